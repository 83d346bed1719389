/*
 * Closes the overlay for good: WeaselTest shows rootView becoming null, the window detaching and
 * the service stopping itself.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class RemoveClickListener implements View.OnClickListener {
    final Weasel weasel;

    RemoveClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.removeOverlay();
    }
}
