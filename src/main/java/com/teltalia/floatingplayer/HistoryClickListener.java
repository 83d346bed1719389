/*
 * Opens or closes the search-history list, which WeaselTest shows as a clear entry followed by
 * saved searches, newest first.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
    final Weasel weasel;

    HistoryClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.slideIn(v);
        weasel.toggleHistory();
    }
}
