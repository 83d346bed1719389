/*
 * Runs the typed query: it starts the licence-limit timer once when enabled, then searches and
 * records the search field's text in history.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final Weasel weasel;

    SearchClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        if (LicenseUtils.isAlternateKeyEnabled() && !weasel.dragging) {
            weasel.dragging = true;
            // postDelayed counts from this tap, not from when the page finishes loading.
            weasel.uiHandler.postDelayed(weasel.hideRunnable, LicenseUtils.getCheckIntervalMs());
        }
        // With an empty field this only shows the info_search hint: nothing loads and no history
        // is written.
        weasel.searchAndSave(weasel.searchText.getText().toString());
    }
}
