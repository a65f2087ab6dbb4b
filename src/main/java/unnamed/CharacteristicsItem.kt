package unnamed

/** One labelled row of the characteristics screen; a missing wording or value stays null. */
data class CharacteristicsItem(
    val label: String?,
    val value: String?
)
