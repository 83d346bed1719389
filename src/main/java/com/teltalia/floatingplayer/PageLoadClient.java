/*
 * WebViewClient that ends the loading state when a page finishes: it hides the loading text, then
 * either hides everything when keyboardVisible is set, as DelayedStartTask does, or reveals and
 * focuses the web view and enables the controls.
 */
package com.teltalia.floatingplayer;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

class PageLoadClient extends WebViewClient {
    final Weasel weasel;

    PageLoadClient(Weasel weasel) {
        this.weasel = weasel;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        weasel.hideLoadingText();
        if (weasel.keyboardVisible) {
            weasel.hideAll();
            return;
        }
        weasel.showWebView();
        weasel.webView.requestFocus(View.FOCUS_DOWN);
        weasel.enableNavButtons();
        weasel.enableTypeButton();
        List<String> history = SearchHistory.loadHistory(weasel.getApplicationContext());
        // Null and empty history both leave the history button untouched.
        if (history != null && !history.isEmpty()) {
            weasel.enableHistoryButton();
        }
    }
}
