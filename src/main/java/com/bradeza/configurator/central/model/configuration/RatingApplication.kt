package com.bradeza.configurator.central.model.configuration

/**
 * Rating object linked to <see cref="Pages"/>
 */
data class RatingApplication(val mail: String = "", val url: String = "")
