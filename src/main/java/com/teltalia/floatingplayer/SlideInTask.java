/*
 * Runnable wrapper that plays ViewUtils.slideIn on its view, used for delayed posting.
 */
package com.teltalia.floatingplayer;

import android.view.View;

final class SlideInTask implements Runnable {
    final View view;

    SlideInTask(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        ViewUtils.slideIn(view);
    }
}
