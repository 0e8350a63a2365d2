package com.DorreZo.presenter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Hands each touch on a message bubble to its gesture detector. */
public class BubbleTouchListener implements View.OnTouchListener {
    private final GestureDetector mGestureDetector;

    public BubbleTouchListener(GestureDetector gestureDetector) {
        mGestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Whatever the detector returns decides whether this touch counts as consumed.
        return mGestureDetector.onTouchEvent(event);
    }
}
