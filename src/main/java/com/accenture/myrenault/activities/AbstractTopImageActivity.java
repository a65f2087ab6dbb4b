/*
 * Adds no behaviour to TopBarActivity; it only declares the Action type that its subclasses use.
 */
package com.accenture.myrenault.activities;

import unnamed.TopBarActivity;

/**
 * Base of the account screens whose layout has the top bar with the up/close button and the
 * title (toolbar_navigationupclose, toolbar_title); TopBarActivity drives both.
 */
public abstract class AbstractTopImageActivity extends TopBarActivity {

    /** What the top bar's button shows and does: close the screen or go back. */
    public enum Action {
        CLOSE,
        BACK
    }
}
