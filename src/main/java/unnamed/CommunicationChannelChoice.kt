package unnamed

/**
 * Holds the yes and no choices for a communication channel
 */
data class CommunicationChannelChoice(
    val yesChoice: Boolean,
    val nonChoice: Boolean
)
