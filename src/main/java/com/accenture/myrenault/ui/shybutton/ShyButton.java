/*
 * Implements a button whose top margin follows a NestedScrollView. It inflates a title and an
 * optional icon from XML attributes. Once the host attaches the listener from
 * getScrollChangeListener, scrolling moves the button up from its start margin to a fixed
 * collapsed margin. Past the hide threshold it plays a ButtonAnimation into a floating state, and
 * reverses it when scrolled back. The start margin and threshold are read lazily from the
 * ShyListener, which also receives clicks and supplies the scroll view used to replay the
 * listener.
 */
package com.accenture.myrenault.ui.shybutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.accenture.myrenault.R;

import unnamed.ButtonAnimation;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import unnamed.ViewUtils;

public class ShyButton extends FrameLayout {

    private final AppCompatTextView title;
    private final AppCompatImageView icon;
    /**
     * Inner width of the parent, cached on the first scroll event after the parent is laid out;
     * unfloatButton animates back to it.
     */
    private int parentWidth;
    private int buttonHeight;
    private int buttonTopMargin;
    private ShyListener shyListener;
    private int hideThreshold;
    private int topMargin;
    /**
     * Scroll position as this view tracks it; 0 means the content sits at the top, which
     * setPositionTop checks.
     */
    private int scrollOffset = 0;
    /**
     * True while the button floats; floatButton and unfloatButton check it so an animation starts
     * only on a real change of state.
     */
    public boolean floating;
    private final int collapsedTopMargin;

    public ShyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.button_shy, this, true);
        title = getRootView().findViewById(R.id.title_button_shy);
        icon = getRootView().findViewById(R.id.icon_button_shy);
        View shyButtonLayout = getRootView().findViewById(R.id.shy_button_layout);
        // The -1 values mean not known yet; the scroll listener fills parentWidth, topMargin and
        // hideThreshold on its first usable event.
        parentWidth = -1;
        // getHeight is 0 before the first layout pass, so the scroll listener refreshes this
        // whenever it measures a positive height.
        buttonHeight = getHeight();
        collapsedTopMargin = (int) getResources().getDimension(R.dimen.profile_shy_button_top_margin);
        topMargin = -1;
        hideThreshold = -1;
        floating = false;

        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ShyButton);

        // Styleable index 2 is the title colour, with black as the default; index 1 is the title
        // text and index 0 the icon drawable.
        title.setTextColor(styledAttributes.getColor(2, ContextCompat.getColor(getContext(), android.R.color.black)));
        title.setText(styledAttributes.getText(1));

        int iconResource = styledAttributes.getResourceId(0, -1);

        // A missing icon attribute reads as -1, which sets the icon to GONE so it takes no space.
        if (iconResource != -1) {
            icon.setImageResource(iconResource);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }

        styledAttributes.recycle();
        shyButtonLayout.setOnClickListener(this::onButtonClicked);
    }

    private void onButtonClicked(View view) {
        if (shyListener != null) {
            shyListener.onButtonClick();
        }
    }

    public void setText(String text) {
        title.setText(text);
    }

    public int getButtonTopMargin() {
        return buttonTopMargin;
    }

    public void setButtonTopMargin(int buttonTopMargin) {
        this.buttonTopMargin = buttonTopMargin;
    }

    private void setTopMargin(int topMargin) {
        // Only a changed margin replays the scroll listener with the current scrollOffset, so the
        // layout is recomputed at once; a ShyListener must already be set, because its scroll view
        // is passed in.
        if (this.topMargin != topMargin) {
            this.topMargin = topMargin;
            getScrollChangeListener().onScrollChange(getShyListener().getScrollView(), 0, scrollOffset, 0, 0);
        }
    }

    public void setPositionTop(int topMargin) {
        // Takes effect only while the content sits at the top; once scrolled, the listener owns
        // the margin.
        if (this.scrollOffset == 0) {
            setTopMargin(topMargin);
        }
    }

    // Re-applies the stored top margin and switches the button to its floating state
    public void setFloatingButtonState(boolean makeSticky) {
        if (makeSticky) {
            // Cleared first so the guard in floatButton passes and the float animation plays again
            // after the stored margin is applied.
            floating = false;
            RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) getLayoutParams();
            llp.setMargins(llp.leftMargin, buttonTopMargin, llp.rightMargin, llp.bottomMargin);
            setLayoutParams(llp);
            floatButton();
        }
    }

    private ShyListener getShyListener() {
        return shyListener;
    }

    public void setShyListener(ShyListener shyListener) {
        this.shyListener = shyListener;
    }

    private final NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {

        @Override
        public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            int offset = scrollView.computeVerticalScrollOffset();
            int dy = scrollY - oldScrollY;
            // The real offset is used when scrolling up or standing still, or when the stored
            // value has fallen behind it. If the stored value is ahead while scrolling down, it
            // grows by dy instead: stored 120, real 100, dy 10 gives 130.
            if (dy <= 0) {
                scrollOffset = offset;
            } else if (offset < scrollOffset) {
                scrollOffset += dy;
            } else {
                scrollOffset = offset;
            }

            // Tracking happens before this return, so the offset stays current while the button is
            // hidden.
            if (getVisibility() == View.GONE) {
                return;
            }
            // Width is the parent's width minus its start and end padding; while the parent is not
            // laid out, the event is skipped and the button does not move.
            if (parentWidth <= 0) {
                View parent = (View) ShyButton.this.getParent();
                parentWidth = parent.getWidth() - ViewCompat.getPaddingStart(parent) - ViewCompat.getPaddingEnd(parent);
                if (parentWidth <= 0) {
                    return;
                }
            }
            if (buttonHeight != getHeight() && getHeight() > 0) {
                buttonHeight = getHeight();
            }
            // Loaded once from the listener and then kept; with no listener they stay -1.
            if (hideThreshold < 0 && getShyListener() != null) {
                hideThreshold = getShyListener().getHideThreshold();
            }
            if (topMargin < 0 && getShyListener() != null) {
                topMargin = getShyListener().getTopMargin();
            }
            // The cast requires the parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            // Example with topMargin 200, collapsedTopMargin 40 and hideThreshold 300. Offset 100
            // is below 160, so the margin is 100. Offset 200 gives margin 40, not floating. Offset
            // 270 reaches 260 and floats the button at margin 40.
            if (scrollOffset < topMargin - collapsedTopMargin) {
                buttonTopMargin = topMargin - scrollOffset;
                unfloatButton();
            } else {
                if (scrollOffset >= hideThreshold - collapsedTopMargin) {
                    floatButton();
                } else {
                    unfloatButton();
                }
                buttonTopMargin = collapsedTopMargin;
            }
            layoutParams.setMargins(layoutParams.leftMargin, buttonTopMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            setLayoutParams(layoutParams);
        }

    };

    public NestedScrollView.OnScrollChangeListener getScrollChangeListener() {
        return scrollChangeListener;
    }


    /**
     * Implemented by the host: supplies the start margin, the hide threshold and the scroll view,
     * and handles clicks on the inner layout.
     */
    public interface ShyListener {
        int getHideThreshold();

        int getTopMargin();

        void onButtonClick();

        NestedScrollView getScrollView();
    }

    final void unfloatButton() {
        // Fades the title back in and animates the button toward the parent width over 300 ms;
        // does nothing when the button is not floating.
        if (floating) {
            title.setVisibility(View.VISIBLE);
            title.animate().alpha(1).setDuration(300);
            floating = false;
            Animation buttonAnimation = new ButtonAnimation(this, parentWidth);
            buttonAnimation.setDuration(300);
            startAnimation(buttonAnimation);
        }
    }

    final void floatButton() {
        if (!floating) {
            // Resets the title alpha before animating toward the cached button height.
            ViewUtils.resetAlpha(title);
            floating = true;
            Animation buttonAnimation = new ButtonAnimation(ShyButton.this, buttonHeight);
            buttonAnimation.setDuration(300);
            buttonAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // empty
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // When floating a button, its height might be inaccurate
                    // To fix it, we relaunch an animation if the height is different
                    if (buttonHeight != getHeight()) {
                        buttonHeight = getHeight();
                        animation.setDuration(200);
                        ButtonAnimation buttonAnimation = (ButtonAnimation) animation;
                        buttonAnimation.targetWidth = getWidth();
                        buttonAnimation.targetHeight = buttonHeight;
                        // Restarts this same animation with the new targets; the listener stays
                        // attached, so each 200 ms rerun ends with the same check and stops once
                        // the height stops changing.
                        animation.start();
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    // empty
                }
            });
            startAnimation(buttonAnimation);
        }
    }
}
