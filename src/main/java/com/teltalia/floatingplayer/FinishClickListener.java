package com.teltalia.floatingplayer;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Weasel weasel;

    FinishClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.toggleResizeMode();
    }
}
