package com.teltalia.floatingplayer;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final Weasel weasel;

    RefreshClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.hideKeyboardArea();
        weasel.hideHistory();
        weasel.toggleWebView();
    }
}
