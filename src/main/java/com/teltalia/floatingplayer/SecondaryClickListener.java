package com.teltalia.floatingplayer;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
    final Weasel weasel;

    SecondaryClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.showKeyboard();
    }
}
