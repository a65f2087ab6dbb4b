/*
 * Contract to store and read back one TimedSecurityInfo; read may return null.
 */
package unnamed

import com.pelderio.security.safetynet.models.TimedSecurityInfo

interface SecurityInfoRepository {
    fun createOrUpdate(securityInfo: TimedSecurityInfo)

    fun read(): TimedSecurityInfo?
}
