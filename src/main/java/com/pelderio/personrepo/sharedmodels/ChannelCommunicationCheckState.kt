/*
 * Maps a pair of yes/no selection flags to one of three states, and gives each state the text used
 * as an agreement value. Both `from` overloads look for the state whose two flags match exactly.
 * Any pair with no match falls back to DEFAULT.
 */
package com.pelderio.personrepo.sharedmodels

import com.pelderio.personrepo.sharedmodels.request.Purpose.PurposeValue
import unnamed.CommunicationChannelChoice

enum class ChannelCommunicationCheckState(
    private val isYesChoiceSelected: Boolean,
    private val isNoChoiceSelected: Boolean
) : PurposeValue {
    CHECKED(isYesChoiceSelected = true, isNoChoiceSelected = false) {
        override fun toPurposeValue(): String = "YES"
    },
    UNCHECKED(isYesChoiceSelected = false, isNoChoiceSelected = true) {
        override fun toPurposeValue(): String = "NO"
    },
    DEFAULT(isYesChoiceSelected = false, isNoChoiceSelected = false) {
        override fun toPurposeValue(): String = "UNDEFINED"
    };

    companion object {
        fun from(
            isYesChoiceSelected: Boolean,
            isNoChoiceSelected: Boolean
        ): ChannelCommunicationCheckState {
            // Only exact flag pairs match, so yes=true with no=true matches no entry and returns
            // DEFAULT, the same result as false/false.
            return values().find { value ->
                value.isNoChoiceSelected == isNoChoiceSelected && value.isYesChoiceSelected == isYesChoiceSelected
            } ?: DEFAULT
        }

        /**
         * Same lookup as above, with the flags read from the choice's `yesChoice` and `nonChoice`.
         */
        fun from(choice: CommunicationChannelChoice): ChannelCommunicationCheckState {
            return values().find { value ->
                value.isNoChoiceSelected == choice.nonChoice && value.isYesChoiceSelected == choice.yesChoice
            } ?: DEFAULT
        }
    }
}
