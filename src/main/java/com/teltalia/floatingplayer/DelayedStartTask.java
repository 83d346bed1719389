/*
 * Runnable that resets the floating window to its idle logo screen, but only when a web view
 * exists and the alternate key check passes; otherwise it does nothing.
 */
package com.teltalia.floatingplayer;

class DelayedStartTask implements Runnable {
    final Weasel weasel;

    DelayedStartTask(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void run() {
        if (weasel.webView != null && LicenseUtils.isAlternateKeyEnabled()) {
            // Set first so that a page load finishing afterwards hides everything instead of
            // showing the web view, as PageLoadClient checks this flag.
            weasel.keyboardVisible = true;
            weasel.hideWebView();
            weasel.clearWebView();
            weasel.hideLoadingText();
            weasel.prepareSearch();
            weasel.disableView(weasel.hideAllButton);
            weasel.showLogo();
            ViewUtils.slideInDelayed(weasel.logoButton);
            weasel.clearSearchText();
            weasel.hideKeyboardArea();
            ViewUtils.showToast(weasel.getApplicationContext(), R.string.info_buy);
            weasel.dragging = weasel.searchStarted = false;
        }
    }
}
