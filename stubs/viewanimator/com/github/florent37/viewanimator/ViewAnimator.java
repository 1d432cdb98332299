/*
 * Stand-in for ViewAnimator, which no registry here serves: the members the app calls, played
 * with ObjectAnimator.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {

    public interface Listener {
        void run();
    }

    private final View view;
    private float[] translationX = {0f, 0f};
    private long duration = 300L;
    private Listener onStart;
    private Listener onStop;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public ViewAnimator translationX(float... values) {
        translationX = values;
        return this;
    }

    public ViewAnimator duration(long millis) {
        duration = millis;
        return this;
    }

    public ViewAnimator onStart(Listener listener) {
        onStart = listener;
        return this;
    }

    public ViewAnimator onStop(Listener listener) {
        onStop = listener;
        return this;
    }

    public ViewAnimator start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX).setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (onStart != null) onStart.run();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (onStop != null) onStop.run();
            }
        });
        animator.start();
        return this;
    }
}
