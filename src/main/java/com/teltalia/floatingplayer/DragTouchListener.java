/*
 * Touch listener that drags the floating window: a press records the window position and raw touch
 * point, and each move offsets the window by the finger's travel and relays it out.
 */
package com.teltalia.floatingplayer;

import android.view.MotionEvent;
import android.view.View;

class DragTouchListener implements View.OnTouchListener {
    final Weasel weasel;
    private int startWindowX;
    private int startWindowY;
    private float startTouchX;
    private float startTouchY;

    DragTouchListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startWindowX = weasel.windowParams.x;
                startWindowY = weasel.windowParams.y;
                startTouchX = event.getRawX();
                startTouchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-relative and do not shift as the window itself moves;
                // e.g. start x 100 with the touch going from 300 to 340 gives x 140.
                weasel.windowParams.x = startWindowX + (int) (event.getRawX() - startTouchX);
                weasel.windowParams.y = startWindowY + (int) (event.getRawY() - startTouchY);
                weasel.windowManager.updateViewLayout(weasel.rootView, weasel.windowParams);
                break;
            default:
                handled = false;
        }
        return handled;
    }
}
