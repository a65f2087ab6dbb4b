package com.accenture.myrenault.di;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;


import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import unnamed.CustomGroupConfigSource;
import unnamed.CustomGroupHandler;
import unnamed.FirebaseConfigSource;
import unnamed.JsonMapper2;
import unnamed.MoshiProvider2;
import unnamed.PhoneVerificationManager;
import unnamed.PreferencesManager;
import unnamed.RemoteConfig;
import unnamed.SafetyNetChecker;
import unnamed.SecurityInfoRepository;
import unnamed.SecurityInfoStore;

/**
 * The start-up's bindings: preferences, build variant, the configuration and wording (back end,
 * cache, shipped assets), the remote flags and the device security check. Each follows the tree's
 * generated factory of the same binding.
 */
@Module
public class StartModule {

    @Provides
    @Singleton
    static PreferencesManager providePreferencesManager(Context context) {
        return PreferencesManager.initAndGetInstance(context);
    }


    @Provides
    static Moshi provideMoshi() {
        return MoshiProvider2.getMoshi();
    }





    /** SessionManagerFactory. */
    @Provides
    static JsonMapper2 provideJsonMapper(Moshi moshi) {
        return new JsonMapper2(moshi);
    }

    @Provides
    @Singleton
    static FirebaseConfigSource provideFirebaseConfigSource(JsonMapper2 jsonMapper) {
        return new FirebaseConfigSource.FirebaseConfigSourceImpl(FirebaseRemoteConfig.getInstance(), jsonMapper);
    }

    /** ConfigurationLoaderFactory, with the user's e-mail as ProvidersModule.provideUserEmail reads it. */
    @Provides
    static CustomGroupHandler provideCustomGroupHandler(FirebaseConfigSource source, PreferencesManager prefs) {
        return new CustomGroupHandler(source, prefs.getLoginId());
    }

    /** ConfigurationManagerFactory. */
    @Provides
    static RemoteConfig provideRemoteConfig(FirebaseConfigSource source, CustomGroupHandler handler) {
        return new CustomGroupConfigSource(source, handler);
    }

    @Provides
    static SecurityInfoRepository provideSecurityInfoRepository(PreferencesManager prefs, Moshi moshi) {
        return new SecurityInfoStore(prefs, moshi);
    }

    /** HelperFactory. */
    @Provides
    static SafetyNetChecker provideSafetyNetChecker(Context context, SecurityInfoRepository store) {
        return new SafetyNetChecker(context, store);
    }

    @Provides
    @Singleton
    static PhoneVerificationManager providePhoneVerificationManager(SafetyNetChecker checker) {
        return new PhoneVerificationManager(checker);
    }
}
