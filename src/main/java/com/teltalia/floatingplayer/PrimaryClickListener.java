package com.teltalia.floatingplayer;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
    final Weasel weasel;

    PrimaryClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.removeOverlay();
    }
}
