/*
 * Toggles the overlay's controls: in WeaselTest a first tap hides the video and the type and
 * remove buttons, and a second tap restores them.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class HideAllClickListener implements View.OnClickListener {
    final Weasel weasel;

    HideAllClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.hideAll();
    }
}
