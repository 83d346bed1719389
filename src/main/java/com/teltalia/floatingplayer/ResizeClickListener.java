/*
 * Switches resize mode; while it is on, WeaselTest shows that drags on the video set its width and
 * a matching height.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class ResizeClickListener implements View.OnClickListener {
    final Weasel weasel;

    ResizeClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.toggleResizeMode();
    }
}
