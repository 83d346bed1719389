package com.teltalia.floatingplayer;

import android.view.MotionEvent;
import android.view.View;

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
            case 0:
                startLeft = v.getLeft();
                startTop = v.getTop();
                startTouchX = event.getRawX();
                startTouchY = event.getRawY();
                break;
            case 2:
                int width = (int) event.getRawX();
                // Only apply sizes wider than half the screen
                if (width > weasel.maxSize.x / 2) {
                    weasel.webLayoutParams = v.getLayoutParams();
                    weasel.webLayoutParams.width = width;
                    weasel.webLayoutParams.height = (int) ((float) weasel.webLayoutParams.width / 1.6410257f);
                    v.setLayoutParams(weasel.webLayoutParams);
                    break;
                }
                break;
        }
        return false;
    }
}
