/*
 * Dagger factory that builds a ConfigRepository from four injected providers. Each get call asks
 * every provider for its instance and constructs a new repository. The raw Factory type makes get
 * return Object.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ServiceFactory implements Factory {
   private final Provider<Context> contextProvider;
   private final Provider<ConfService> serviceProvider;
   private final Provider<AssetReader> storageProvider;
   private final Provider<WordingAssetSource> settingsProvider;

   public ServiceFactory(Provider<Context> contextProvider, Provider<ConfService> serviceProvider, Provider<AssetReader> storageProvider, Provider<WordingAssetSource> settingsProvider) {
      this.contextProvider = contextProvider;
      this.serviceProvider = serviceProvider;
      this.storageProvider = storageProvider;
      this.settingsProvider = settingsProvider;
   }

   @Override
   public final Object get() {
      // Argument order must match the ConfigRepository constructor: context, ConfService,
      // AssetReader, WordingAssetSource.
      return new ConfigRepository(this.contextProvider.get(), this.serviceProvider.get(), this.storageProvider.get(), this.settingsProvider.get());
   }
}
