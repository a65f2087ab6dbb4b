/*
 * Holds the sign-up body that PersonService.register sends, serialized by Gson under the given
 * names, and implements data binding's Observable so that views can listen to it. The public
 * fields have no setters, so code that changes a field must call notifyChange itself for listeners
 * to hear about it.
 */
package unnamed;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import com.google.gson.annotations.SerializedName;

import com.pelderio.personrepo.sharedmodels.request.Purpose;

import java.util.List;

public final class SignupRequest implements Observable {

    @SerializedName("subApiKey")
    public String subApiKey;

    @SerializedName("login")
    public String login;

    @SerializedName("password")
    public String password;

    @SerializedName("civility")
    public String civility;

    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("locale")
    public String locale;

    @SerializedName("termsConditionAcceptance")
    public boolean termsConditionAcceptance;

    @SerializedName("purposes")
    public List<Purpose> purposes;

    @SerializedName("loginType")
    public String loginType;

    /**
     * transient keeps the registry out of Gson output; each method recreates it if the field is
     * ever null.
     */
    private transient PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    /**
     * Shares the instance lock with add and remove, so listeners cannot be added or removed while
     * a notification runs on another thread.
     */
    public final synchronized void notifyChange(int fieldId) {
        if (this.callbacks == null) {
            this.callbacks = new PropertyChangeRegistry();
        }
        this.callbacks.notifyCallbacks(this, fieldId, null);
    }

    @Override
    public final synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listeners) {
        if (this.callbacks == null) {
            this.callbacks = new PropertyChangeRegistry();
        }
        this.callbacks.add(listeners);
    }

    @Override
    public final synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback listeners) {
        // With no registry there is nothing to remove, so the null field is left as it is.
        if (this.callbacks != null) {
            this.callbacks.remove(listeners);
        }

    }
}
