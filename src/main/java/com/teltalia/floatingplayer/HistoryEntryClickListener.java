/*
 * Replays a tapped history entry: the view's own text becomes the query, the list closes, and the
 * search runs without reordering saved history.
 */
package com.teltalia.floatingplayer;

import android.view.View;
import android.widget.TextView;

class HistoryEntryClickListener implements View.OnClickListener {
    final Weasel weasel;

    HistoryEntryClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        // dragging is set here and not reset, so a second tap can't post a second hideRunnable;
        // the delay counts from this tap.
        if (LicenseUtils.isAlternateKeyEnabled() && !weasel.dragging) {
            weasel.dragging = true;
            weasel.uiHandler.postDelayed(weasel.hideRunnable, LicenseUtils.getCheckIntervalMs());
        }
        TextView textView = (TextView) v;
        weasel.hideHistory();
        weasel.searchFor(textView.getText().toString());
    }
}
