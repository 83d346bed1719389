/*
 * Handles an on-screen key: the tapped TextView's label picks the edit, so "(x)" deletes one
 * character, "(X)" clears everything, and other labels are typed.
 */
package com.teltalia.floatingplayer;

import android.view.View;
import android.widget.TextView;

class KeyClickListener implements View.OnClickListener {
    final Weasel weasel;

    KeyClickListener(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.animateSlide(v, 0, 125, -50);
        ViewUtils.slideIn(weasel.searchButton);
        weasel.appendKeyToSearch((TextView) v);
    }
}
