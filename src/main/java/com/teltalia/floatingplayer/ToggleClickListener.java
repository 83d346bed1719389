package com.teltalia.floatingplayer;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final Weasel weasel;

    ToggleClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.slideIn(v);
        weasel.toggleHistory();
    }
}
