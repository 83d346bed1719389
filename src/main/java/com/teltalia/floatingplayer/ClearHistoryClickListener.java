/*
 * Handles a tap on the history list's clear entry: it wipes saved searches, empties the panel,
 * then disables the history and resize buttons.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {
    final Weasel weasel;

    ClearHistoryClickListener(Weasel weasel) {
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
