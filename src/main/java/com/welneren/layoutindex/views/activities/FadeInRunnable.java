/*
 * Fades the assigned view in by animating its alpha from 0 to 1 once over 500 ms.
 */
package com.welneren.layoutindex.views.activities;

import android.animation.ValueAnimator;
import android.view.View;

class FadeInRunnable implements Runnable{
    /**
     * Must be set before run(); each animation frame sets its alpha.
     */
    View view;

    @Override
    public void run() {
        ValueAnimator fadeAnim = ValueAnimator.ofFloat(0, 1f);
        fadeAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator updatedAnimation) {
                view.setAlpha((float) updatedAnimation.getAnimatedValue());
            }
        });
        fadeAnim.setDuration(500);
        fadeAnim.setRepeatMode(ValueAnimator.RESTART);
        fadeAnim.setRepeatCount(0);
        // start() needs a thread with a Looper, such as the main thread.
        fadeAnim.start();
    }
}
