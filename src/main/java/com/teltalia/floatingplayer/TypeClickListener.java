/*
 * Shows or hides the keyboard rows and the search field together.
 */
package com.teltalia.floatingplayer;

import android.view.View;

class TypeClickListener implements View.OnClickListener {
    final Weasel weasel;

    TypeClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        weasel.cancelHideTimer();
        ViewUtils.slideIn(v);
        weasel.toggleSearchBar();
    }
}
