package com.accenture.myrenault.features.enginestart.events

/**
 * Enum class used to identify request code on EngineStart
 *
 * @property code the code associated to an enum
 */
enum class EngineStartRequestCode(val code: Int) {
    INFORMATION_AIR_CON_SYSTEM_STYLE(0),
    INFORMATION_LEGAL_REQUIREMENT(1),
    INFORMATION_AIR_CON_CONTROL(2)
}
