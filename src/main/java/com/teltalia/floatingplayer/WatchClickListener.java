/*
 * Toggles the video view after closing the keyboard and history; the resize button is enabled only
 * while the video shows.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class WatchClickListener implements View.OnClickListener {
    final Weasel weasel;

    WatchClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.hideKeyboardArea();
        weasel.hideHistory();
        weasel.toggleWebView();
    }
}
