/*
 * Floating action button whose icon, selection and click handling come from a ReachButtonState
 * object held in buttonState. init(signal) replaces that state with the result of its
 * handleTransition, lets the new state apply itself to this button, and sends clicks back to
 * whichever state is current. The no-argument init resets the button directly and leaves the
 * stored state unchanged.
 */
package com.accenture.myrenault.features.navigation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.accenture.myrenault.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import unnamed.ReachButtonSignal
import unnamed.ReachButtonState
import unnamed.ReachableContract
import unnamed.triggerAnimation

class ReachableButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FloatingActionButton(context, attrs, defStyleAttr) {

    /**
     * Starts collapsed; each init(signal) derives the next state from the previous one.
     */
    private var buttonState: ReachButtonState = ReachButtonState.CollapsedState()
    var reachableContract: ReachableContract? = null

    fun init(reachButtonSignal: ReachButtonSignal) {
        buttonState = buttonState.handleTransition(reachButtonSignal)
        buttonState.applyState(this)
        // handleClick reads buttonState at click time, so clicks always go to the current state,
        // even though the listener is set again on every init.
        setOnClickListener { handleClick() }
    }

    private fun handleClick() {
        buttonState.handleClick(this)
    }

    fun applyButtonState(selected: Boolean = false) {
        // A null imageResource keeps the icon that is already shown.
        buttonState.imageResource?.let {
            setImageResource(it)
        }
        isSelected = selected
        visibility = View.VISIBLE
        // Visibility and show() are both set so that a button hidden earlier appears again.
        show()
        invalidate()
    }

    fun onLoading() {
        triggerAnimation(this)
    }

    fun onError() {
        // Does nothing when no contract has been assigned.
        reachableContract?.onErrorListener()
    }

    /**
     * Resets flags and the icon without touching buttonState, so the next init(signal) still
     * transitions from the last state.
     */
    fun init() {
        isEnabled = true
        isSelected = false
        setImageResource(R.drawable.ic_reachable_area)
    }
}
