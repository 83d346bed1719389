package com.teltalia.floatingplayer;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final Weasel weasel;

    ResetClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.slideIn(v);
        weasel.clearSearchHistory();
        weasel.resetPanel();
        weasel.disableHistoryButton();
        weasel.disableView(weasel.resizeButton);
    }
}
