/*
 * Stand-in for the Gigya socialize SDK v3 (com.gigya.socialize.android.GSAPI), which is not
 * served. The members the app calls to start the SDK and to end a session: it keeps the
 * application context, the API key and the data centre it was started with, and the signed-in
 * session (none until a sign-in sets one).
 */
package com.gigya.socialize.android;

import android.content.Context;

public class GSAPI {

    private static GSAPI instance;

    /** The signed-in session, or null. */
    public GSSession session;

    private Context appContext;
    private String apiKey;
    private String domain;

    public static synchronized GSAPI getInstance() {
        if (instance == null) {
            instance = new GSAPI();
        }
        return instance;
    }

    public void initialize(Context context, String apiKey, String domain) {
        this.appContext = context.getApplicationContext();
        this.apiKey = apiKey;
        this.domain = domain;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getAPIKey() {
        return apiKey;
    }

    public String getDomain() {
        return domain;
    }

    public GSSession getSession() {
        return session;
    }

    public void setSession(GSSession session) {
        this.session = session;
    }

    /** Ends the session. */
    public void logout() {
        session = null;
    }
}
