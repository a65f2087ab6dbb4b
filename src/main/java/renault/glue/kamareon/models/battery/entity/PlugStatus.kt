/*
 * Maps integer plug-state codes to named states. from never returns null: null input and any
 * unlisted code go to PLUG_UNKNOWN.
 */
package renault.glue.kamareon.models.battery.entity

enum class PlugStatus(val status: Int) {
    UNPLUGGED(0),
    PLUGGED(1),
    PLUG_ERROR(-1),
    PLUG_UNKNOWN(Int.MIN_VALUE);

    companion object {
        @JvmStatic
        fun from(status: Int?): PlugStatus {
            for(v in values()) {
                if(v.status == status)
                    return v
            }
            return PLUG_UNKNOWN
        }
    }
}
