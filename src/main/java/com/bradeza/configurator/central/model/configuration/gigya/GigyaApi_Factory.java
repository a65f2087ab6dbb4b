/*
 * Supplies GigyaApi objects to Dagger. get() resolves a Konfig, a PreferencesManager and a
 * BuildVariantUtils from the three stored providers on every call and passes them to newInstance,
 * so each call builds a new GigyaApi. create() only wraps the providers without resolving
 * anything. newInstance() builds directly from values that are already resolved.
 */
package com.bradeza.configurator.central.model.configuration.gigya;

import com.bradeza.configurator.central.model.configuration.Konfig;

import unnamed.BuildVariantUtils;
import dagger.internal.Factory;
import unnamed.PreferencesManager;
import javax.inject.Provider;

public final class GigyaApi_Factory implements Factory<GigyaApi> {
  private final Provider<Konfig> konfigProvider;

  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<BuildVariantUtils> buildUtilsProvider;

  public GigyaApi_Factory(
      Provider<Konfig> konfigProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<BuildVariantUtils> buildUtilsProvider) {
    this.konfigProvider = konfigProvider;
    this.prefsProvider = prefsProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public GigyaApi get() {
    // Arguments resolve left to right, so the Konfig provider runs first, then preferences, then
    // build utilities.
    return newInstance(konfigProvider.get(), prefsProvider.get(), buildUtilsProvider.get());
  }

  public static GigyaApi_Factory create(
      Provider<Konfig> konfigProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<BuildVariantUtils> buildUtilsProvider) {
    return new GigyaApi_Factory(konfigProvider, prefsProvider, buildUtilsProvider);
  }

  public static GigyaApi newInstance(Konfig konfig, PreferencesManager prefs, BuildVariantUtils buildUtils) {
    return new GigyaApi(konfig, prefs, buildUtils);
  }
}
