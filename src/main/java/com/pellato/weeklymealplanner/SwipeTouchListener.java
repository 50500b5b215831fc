/*
 * Turns raw touches into tap, long-press and horizontal-swipe callbacks. onTouch records the
 * touched view and passes each event to a GestureDetector, whose inner listener calls the hook
 * methods. Subclasses override the empty hooks they need, while vertical flings and double taps
 * set off nothing.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * Gesture callbacks get no View, so the view from the latest onTouch is kept here for onTapAt
     * and onLongPressAt.
     */
    public View currentView;

    public SwipeTouchListener(Context context) {
        int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The device touch slop is the smallest distance that counts as a swipe.
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(touchSlop));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        currentView = v;
        // The detector's result is returned as-is; because onDown returns true, the view keeps
        // getting move and up events.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * These hooks are empty, so a subclass that doesn't override them ignores the gesture.
     */
    public void onTapAt(View v, MotionEvent event) {}
    public void onLongPressAt(View v) {}

    public void onSwipeLeft() {}
    public void onSwipeRight() {}

    public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * The threshold is in pixels per second, the unit GestureDetector uses for fling velocity.
         */
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;
        public final int touchSlop;

        public SwipeGestureListener(int touchSlop) {
            this.touchSlop = touchSlop;
        }

        @Override
        public final boolean onSingleTapUp(MotionEvent e) {
            onTapAt(currentView, e);
            return super.onSingleTapUp(e);
        }

        @Override
        public final boolean onDown(MotionEvent e) {
            // Returning true here is what lets the detector follow the rest of the gesture;
            // returning false would stop flings and taps from being reported.
            return true;
        }

        @Override
        public final boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public final void onLongPress(MotionEvent e) {
            onLongPressAt(currentView);
            super.onLongPress(e);
        }

        @Override
        public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // e1 can be null on some platform versions; any exception is swallowed and the fling
            // is dropped.
            try {
                float diffY = e2.getY() - e1.getY();
                float diffX = e2.getX() - e1.getX();

                // The horizontal movement has to be the larger one. For example, diffX -150, diffY
                // 20, velocityX -800 and a slop of 24 give onSwipeLeft.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > touchSlop && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    // A qualifying vertical fling is recognized but does nothing.
                    if (Math.abs(diffY) > touchSlop && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        // Vertical swipes are ignored
                    }
                }
            } catch (Exception ignored) {
            }
            // The method returns false in every case, so a fling is never reported as consumed.
            return false;
        }
    }

}
