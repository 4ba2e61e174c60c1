/*
 * Builds view animations from resource ids through the held context and chains them with
 * listeners. animateAndStartActivity plays a press bounce on a view and starts the next activity,
 * with a slide transition, only once the bounce ends. animateTextChange and crossfadeViews both
 * start an out animation first and set up the in animation inside its end callback, so the second
 * half cannot begin before the first has finished. In both, the new text or target view is
 * revealed in the in animation's start callback.
 */
package com.evreno.mast.core.animation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.evreno.mast.R;

public class AnimationHelper {

    public enum SlideDirection { TOP_TO_BOTTOM, BOTTOM_TO_TOP }
    /**
     * Used by loadAnimation to resolve every animation resource id this class plays.
     */
    private Context context;

    public AnimationHelper(Context context) {
        this.context = context;
    }

    public Animation loadAnimation(int animationRes) {
        return AnimationUtils.loadAnimation(context, animationRes);
    }

    /**
     * The intent is fired from onAnimationEnd, so the press feedback is fully visible first; with
     * finish true the calling activity is closed right after the new one is started.
     */
    public void animateAndStartActivity(final Activity activity, View target, final Intent intent, final boolean finish) {
        Animation a = loadAnimation(R.anim.press_with_bounce);
        a.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {}
            @Override
            public void onAnimationRepeat(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                activity.startActivity(intent);
                // Has to follow startActivity directly so that the slide-right pair replaces the
                // default activity transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                if (finish)
                    activity.finish();
            }
        });

        target.startAnimation(a);
    }

    //view animation listener boilerplate code

    public static class SimpleAnimationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {}
        @Override
        public void onAnimationEnd(Animation animation) {}
        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

    public interface AnimationEndCallback {
        void onEnd();
    }


    public void animateTextChange(final TextView textView, final String text,
                                  final SlideDirection direction) {
        // TOP_TO_BOTTOM pairs slide_out_bottom with slide_in_top, so the old text leaves downward
        // and the new text enters from above; BOTTOM_TO_TOP mirrors both choices.
        final Animation inAnimation = loadAnimation(direction == SlideDirection.TOP_TO_BOTTOM
                ? R.anim.slide_in_top
                : R.anim.slide_in_bottom);
        Animation outAnimation = loadAnimation(direction == SlideDirection.TOP_TO_BOTTOM
                ? R.anim.slide_out_bottom
                : R.anim.slide_out_top);

        outAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden between the two halves so that the old text does not show again before
                // the in animation begins.
                textView.setVisibility(View.INVISIBLE);
                inAnimation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The text is swapped only when the in animation starts, so the whole out
                        // animation still shows the old value.
                        textView.setText(text);
                        textView.setVisibility(View.VISIBLE);
                    }
                });
                textView.startAnimation(inAnimation);
            }
        });
        textView.startAnimation(outAnimation);
    }

    /**
     * Slides fromView out toward the top, sets it GONE so it no longer takes layout space, then
     * slides toView in from the bottom; callback must be non-null because onEnd is called
     * unconditionally.
     */
    public void crossfadeViews(final View fromView, final View toView,
                               final AnimationEndCallback callback) {
        final Animation inAnimation = loadAnimation(R.anim.slide_in_bottom);
        Animation outAnimation = loadAnimation(R.anim.slide_out_top);

        outAnimation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                fromView.setVisibility(View.GONE);
                inAnimation.setAnimationListener(new SimpleAnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        callback.onEnd();
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        // toView becomes visible only as its own animation starts, so it stays
                        // hidden while fromView leaves.
                        toView.setVisibility(View.VISIBLE);
                    }
                });
                toView.startAnimation(inAnimation);
            }
        });
        fromView.startAnimation(outAnimation);
    }

}
