/*
 * Touch listener that resizes the touched view from the finger's horizontal screen position at a
 * fixed aspect ratio; it always returns false, so the view's own touch handling still runs.
 */
package com.teltalia.floatingplayer;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

class ResizeTouchListener implements View.OnTouchListener {
    final Weasel weasel;
    private int startLeft;
    private int startTop;
    private float startTouchX;
    private float startTouchY;

    ResizeTouchListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startLeft = v.getLeft();
                startTop = v.getTop();
                startTouchX = event.getRawX();
                startTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The width is the raw x coordinate, measured from the screen's left edge rather
                // than from the view.
                int width = (int) event.getRawX();
                // Only apply sizes wider than half the screen
                if (width > weasel.maxSize.x / 2) {
                    ViewGroup.LayoutParams params = v.getLayoutParams();
                    params.width = width;
                    // Height follows width at a ratio of about 1.64; e.g. width 640 gives 640 /
                    // 1.641 = 390.
                    params.height = (int) (params.width / 1.6410257f);
                    v.setLayoutParams(params);
                }
                break;
        }
        return false;
    }
}
