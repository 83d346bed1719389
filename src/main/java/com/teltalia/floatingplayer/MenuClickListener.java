package com.teltalia.floatingplayer;

import android.view.View;

class MenuClickListener implements View.OnClickListener {
    final Weasel weasel;

    MenuClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.toggleSearchBar();
    }
}
