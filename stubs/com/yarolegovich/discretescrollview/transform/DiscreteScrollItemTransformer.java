/*
 * Stand-in for com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
 * (discrete-scrollview 1.4.9, not served): the transformation applied to an item at a position
 * between -1 (one item left of centre) and 1 (one item right of centre).
 */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
