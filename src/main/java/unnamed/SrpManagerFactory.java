/*
 * Dependency-injection factory that builds a new SrpService on every get call and fills its four
 * fields from their providers. Nothing is cached between calls.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.bradeza.configurator.central.model.configuration.TargetApi;

import renault.glue.kamareon.srp.SrpEndpointInterface;

public final class SrpManagerFactory implements Factory {
  private final Provider<SrpEndpointInterface> srpEndpointProvider;

  private final Provider<PreferencesManager> prefsProvider;

  private final Provider<TargetApi> targetApiProvider;

  private final Provider<BuildVariantUtils> buildUtilsProvider;

  public SrpManagerFactory(Provider<SrpEndpointInterface> srpEndpointProvider,
      Provider<PreferencesManager> prefsProvider, Provider<TargetApi> targetApiProvider,
      Provider<BuildVariantUtils> buildUtilsProvider) {
    this.srpEndpointProvider = srpEndpointProvider;
    this.prefsProvider = prefsProvider;
    this.targetApiProvider = targetApiProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public final Object get() {
    // The no-argument constructor runs before any field is set, so it sees all four fields
    // unassigned.
    SrpService instance = new SrpService();
    // The providers are read in this order: endpoint, preferences, target API, build utilities.
    instance.srpEndpoint = srpEndpointProvider.get();
    instance.prefs = prefsProvider.get();
    instance.targetApi = targetApiProvider.get();
    instance.buildUtils = buildUtilsProvider.get();
    return instance;
  }
}
