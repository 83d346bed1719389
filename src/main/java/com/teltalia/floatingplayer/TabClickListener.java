package com.teltalia.floatingplayer;

import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {
    final Weasel weasel;

    TabClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.animateSlide(v, 0, 125, -50);
        ViewUtils.slideIn(weasel.searchButton);
        weasel.appendKeyToSearch((TextView) v);
    }
}
