/*
 * Lists the outcomes a fragment reports to its activity through navigate.
 */
package com.pelderio.paymentcard.ui.features.registration

enum class NavigationActionType {
    DONE, CANCEL
}
