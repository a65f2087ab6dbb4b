/*
 * Builds one shared Moshi instance lazily on first use. Konfig gets a default-value wrapper that
 * yields null on decoding errors. Dates are read as RFC 3339 text, with null passed through.
 */
package unnamed

import com.bradeza.configurator.central.model.configuration.Konfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date

object MoshiProvider2 {

	private val moshiLazy = lazy {
		Moshi.Builder()
				.add(DefaultValueAdapter.newFactory(Konfig::class.java))
				.add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
				.add(AdapterFactory())
				.build()
	}

	@JvmStatic
	val moshi: Moshi
		get() = moshiLazy.value

}
