package unnamed

import android.content.Context
import com.bradeza.configurator.central.model.configuration.wired.WiredApiConnect
import unnamed.NetworkChecker
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Named
import okhttp3.Cache
import renault.glue.kamareon.network.remoteservices.RxKamereonBffEndpointInterface
import renault.glue.kamareon.network.remoteservices.RxWiredKamereonEndpointInterface

/**
 * Dagger module that builds the BFF and wired endpoint services.
 */
@Module
class KamereonModule {

	companion object {
		private const val BFF_PPRD_ENDPOINT = "https://bff-web-pprd.example"
		private const val BFF_PROD_ENDPOINT = "https://bff-web-prod.example"
	}

	/**
	 * The setting remote.config.url (the host of the configuration, whose servers the other back
	 * ends follow) names the host when set; otherwise any environment that is not recognised as prod
	 * falls back to the pre-production base URL.
	 */
	@Provides
	fun getKamereonBffBaseUrl(buildUtils: BuildVariantUtils, @Named("bffKamereonEnvironment") env: String): String = System.getProperty("remote.config.url") ?: when {
		buildUtils.isProdEnvironment(env) -> BFF_PROD_ENDPOINT
		else -> BFF_PPRD_ENDPOINT
	}

	/**
	 * The base URL uses the environment after the preference override, not the injected name
	 * alone.
	 */
	@Provides
	fun provideKamereonBffService(@Named("bffKamereonEnvironment") env: String,
								  networkMonitor: NetworkChecker,
								  prefs: PreferencesManager,
								  buildUtils: BuildVariantUtils): RxKamereonBffEndpointInterface = RetrofitHelper.makeMoshiWebService(
			networkMonitor,
			RxKamereonBffEndpointInterface::class.java,
			getKamereonBffBaseUrl(buildUtils, getEnvironment(env, buildUtils, prefs)),
			null
	)

	// Valid or dev builds may override the environment through preferences.
	fun getEnvironment(
			@Named("bffKamereonEnvironment") env: String,
			buildUtils: BuildVariantUtils,
			prefs: PreferencesManager
	): String = if (buildUtils.isValidOrDev()) prefs
			.getString("DYNAMIC_BFF_ENV", env).lowercase(Locale.FRANCE) else env

	/**
	 * Unlike the BFF service, this one also gets the Gigya service, an HTTP cache and the wired
	 * connection settings.
	 */
	@Provides
	fun provideWiredProxyService(context: Context,
								 networkMonitor: NetworkChecker,
								 gigyaAPIService: GigyaJwtService,
								 cache: Cache,
								 wiredApi: WiredApiConnect): RxWiredKamereonEndpointInterface = WebServiceFactory.makeMoshiWebService(context,
			networkMonitor, RxWiredKamereonEndpointInterface::class.java, gigyaAPIService, cache, wiredApi)

	/**
	 * A new cache on the app cache directory is built each time this is provided.
	 */
	@Provides
	fun provideCache(context: Context): Cache =  Cache(context.cacheDir, 10L * 1024 * 1024)

}
