/*
 * Supplies WiredApi objects to Dagger in the same way as the Gigya factory. get() pulls fresh
 * dependencies from the Konfig, PreferencesManager and BuildVariantUtils providers on each call
 * and hands them to newInstance. create() stores the providers untouched, and newInstance()
 * constructs a WiredApi from values the caller has already resolved.
 */
package com.bradeza.configurator.central.model.configuration.wired;

import com.bradeza.configurator.central.model.configuration.Konfig;

import unnamed.BuildVariantUtils;
import dagger.internal.Factory;
import unnamed.PreferencesManager;
import javax.inject.Provider;

public final class WiredApi_Factory implements Factory<WiredApi> {
  private final Provider<Konfig> konfigProvider;

  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<BuildVariantUtils> buildUtilsProvider;

  public WiredApi_Factory(
      Provider<Konfig> konfigProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<BuildVariantUtils> buildUtilsProvider) {
    this.konfigProvider = konfigProvider;
    this.prefsProvider = prefsProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public WiredApi get() {
    // A new WiredApi is built per call; the providers are asked again each time.
    return newInstance(konfigProvider.get(), prefsProvider.get(), buildUtilsProvider.get());
  }

  public static WiredApi_Factory create(
      Provider<Konfig> konfigProvider,
      Provider<PreferencesManager> prefsProvider,
      Provider<BuildVariantUtils> buildUtilsProvider) {
    return new WiredApi_Factory(konfigProvider, prefsProvider, buildUtilsProvider);
  }

  public static WiredApi newInstance(Konfig konfig, PreferencesManager prefs, BuildVariantUtils buildUtils) {
    return new WiredApi(konfig, prefs, buildUtils);
  }
}
