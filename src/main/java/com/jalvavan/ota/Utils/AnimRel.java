/*
 * A RelativeLayout that gives press feedback: on touch down it shrinks to 94% scale and fades to
 * 0.8 alpha over 200 ms, and on release or cancel it animates back to full size and opacity over
 * 250 ms. Touch handling only starts these animations and then hands the event to the normal
 * RelativeLayout handling, so clicks still fire. Both animations share the animatorSet field, and
 * each one cancels the other before starting. When the window becomes visible again, scale and
 * alpha are reset to 1, so a view left mid-press comes back at rest.
 */
package com.jalvavan.ota.Utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class AnimRel extends RelativeLayout {

    /**
     * Pressed alpha and pressed scale; FROM_VALUE is the rest value for both scale and alpha.
     */
    private static final float ALPHA_VALUE = 0.8f;
    private static final float TO_VALUE = 0.94f;
    private static final float FROM_VALUE = 1.0f;

    /**
     * The running press or release animation. Each call cancels it and builds a new set with fixed
     * start values, so releasing mid-press restarts from 0.94 and 0.8.
     */
    private AnimatorSet animatorSet = new AnimatorSet();

    public AnimRel(Context context) {
        super(context);
        init();
    }

    public AnimRel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimRel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AnimRel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Being clickable makes View's onTouchEvent return true on ACTION_DOWN, so this view keeps
     * receiving the later UP or CANCEL that starts the release animation.
     */
    private void init() {
        setClickable(true);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only the visible transition resets; hiding the window leaves the current scale and alpha
        // alone.
        if (visibility == View.VISIBLE) {
            setAlpha(FROM_VALUE);
            setScaleX(FROM_VALUE);
            setScaleY(FROM_VALUE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or non-clickable views get no animation, but the event still reaches super.
        if (isClickable() && isEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animOne(this);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                animNormal(this);
            } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                animNormal(this);
            }
        }
        // Returning super's result keeps the standard press, click and long-click handling.
        return super.onTouchEvent(event);
    }

    /**
     * Release animation, the reverse of animOne: scale 0.94 to 1.0 and alpha 0.8 to 1.0.
     */
    private void animNormal(View v) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        ObjectAnimator scX = ObjectAnimator.ofFloat(v, "scaleX", TO_VALUE, FROM_VALUE);
        ObjectAnimator scY = ObjectAnimator.ofFloat(v, "scaleY", TO_VALUE, FROM_VALUE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", ALPHA_VALUE, FROM_VALUE);
        // play().with() runs scale X, scale Y and alpha at the same time, all using the duration
        // set on the whole set.
        animatorSet.play(scX).with(scY).with(alpha);
        animatorSet.start();
    }

    private void animOne(View v) {
        animatorSet.cancel();
        animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        ObjectAnimator scX = ObjectAnimator.ofFloat(v, "scaleX", FROM_VALUE, TO_VALUE);
        ObjectAnimator scY = ObjectAnimator.ofFloat(v, "scaleY", FROM_VALUE, TO_VALUE);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(v, "alpha", FROM_VALUE, ALPHA_VALUE);
        animatorSet.play(scX).with(scY).with(alpha);
        animatorSet.start();
    }

}
