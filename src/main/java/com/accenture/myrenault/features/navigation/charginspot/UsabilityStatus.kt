/*
 * Two usability states, each carrying its lowercase string value.
 */
package com.accenture.myrenault.features.navigation.charginspot

enum class UsabilityStatus(val value: String) { USABLE("usable"), UNUSABLE("unusable") }
