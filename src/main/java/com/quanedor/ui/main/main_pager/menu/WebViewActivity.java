package com.quanedor.ui.main.main_pager.menu;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import activity.AppActivity;

/**
 * A web page on the whole screen: the URL it is given as the intent's data or its "url" extra.
 * Without one it opens the feedback page.
 */
public final class WebViewActivity extends AppActivity {
    /** The extra that may carry the URL. */
    public static final String KEY_URL = "url";
    /** The page opened when no URL is given: the portal's feedback form. */
    public static final String FEEDBACK_URL = "https://portal.example/feedback";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        Intent intent = getIntent();
        // The intent's data URI comes before the extra, so a view intent's URL is used even when
        // the extra is set.
        String url = intent.getDataString();
        if (url == null) {
            url = intent.getStringExtra(KEY_URL);
        }
        // The feedback page opens only when both sources are null; an empty extra is passed on as
        // it is.
        webView.loadUrl(url != null ? url : FEEDBACK_URL);
    }
}
