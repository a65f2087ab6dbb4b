package unnamed

import com.pelderio.security.safetynet.models.TimedSecurityInfo
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * on read : fetch the Shared preference LAST_STATUS_SEC
 * parse it and give back
 *
 * on createOrUpdate: convert to json & update shared preference value
 */
class SecurityInfoStore(
  val preferencesManager: PreferencesManager,
  val moshi: Moshi
) : SecurityInfoRepository {
  override fun read(): TimedSecurityInfo? {
    return try {
      // No stored value returns null without parsing.
      val json = preferencesManager.getString("LAST_STATUS_SEC") ?: return null
      val timedSecurityInfo = TimedSecurityInfo.fromJson(moshi, json)
      timedSecurityInfo
    } catch (e: IOException) {
      null
    } catch (e: JsonDataException) {
      null
    }
  }

  override fun createOrUpdate(securityInfo: TimedSecurityInfo) {
    // A failed conversion gives null, leaving the stored value unchanged.
    val json: String? = try {
      securityInfo.toJSON(moshi)
    } catch (e: IOException) {
      null
    } catch (e: JsonDataException) {
      null
    }

    json?.let {
      preferencesManager.setString("LAST_STATUS_SEC", it)
    }
  }
}
