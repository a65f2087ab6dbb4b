/*
 * Shows a web page in a WebView with a title bar, a progress bar and back, forward, refresh and
 * close buttons handled by the methods that take a View. onCreate prefers an "offline_url" extra
 * over "url" and shows a modal loader. It then installs a WebChromeClient that hides the loader
 * once progress reaches 25 and drives the bar, and a WebViewClient that re-shows the loader on
 * http navigation and hides it when a page finishes. The back key walks WebView history before
 * closing the activity.
 */
package com.pelderio.myrui.activities;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.pelderio.myrui.R;

import unnamed.LoaderDialogFragment;
import androidx.appcompat.app.AppCompatActivity;

public class WebviewActivity extends AppCompatActivity {

    static final String TAG = WebviewActivity.class.getName();
    ProgressBar progressBar;
    WebView webView;
    TextView titleView;
    /**
     * Title from the intent. When it is null or empty, the page's own title is shown instead, as
     * set in onReceivedTitle.
     */
    String title;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        String offlineUrl = getIntent().getStringExtra("offline_url");
        // A missing or empty offline_url falls back to url. When both extras are set, the offline
        // one is loaded.
        url = TextUtils.isEmpty(offlineUrl) ? url : offlineUrl;
        title = getIntent().getStringExtra("title");
        titleView = findViewById(R.id.webview_title);
        titleView.setText(title);
        progressBar = findViewById(R.id.webview_loading_pb);
        progressBar.setMax(100);
        webView = findViewById(R.id.external_site_webview);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        LoaderDialogFragment.showLoader(getSupportFragmentManager());
        // The animated setProgress(int, boolean) overload needs API 24, so it is used only on this
        // branch. Older devices take the plain setProgress branch below.
        if (Build.VERSION.SDK_INT >= 25) {
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // hideLoader runs on every progress event at or above 25, for example at 25,
                    // 60 and 100, not just once.
                    if (newProgress >= 25) {
                        LoaderDialogFragment.hideLoader(getSupportFragmentManager());
                    }
                    // This branch only hides the bar at 100 and never sets it VISIBLE again. After
                    // the first page completes, later progress values update an invisible bar.
                    if (newProgress < 100) {
                        progressBar.setProgress(newProgress, true);
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String newTitle) {
                    // A title passed in the intent wins. Only when there is none does the page
                    // title replace it.
                    if (TextUtils.isEmpty(title)) {
                        titleView.setText(newTitle);
                    }
                }
            });
        } else {
            webView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    if (newProgress >= 25) {
                        LoaderDialogFragment.hideLoader(getSupportFragmentManager());
                    }
                    // Both 0 and 100 hide the bar, and every value from 1 to 99 shows it again, so
                    // each new load re-shows the bar on older devices.
                    if (newProgress > 0 && newProgress < 100) {
                        progressBar.setProgress(newProgress);
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String newTitle) {
                    if (TextUtils.isEmpty(title)) {
                        titleView.setText(newTitle);
                    }
                }
            });
        }
        webView.setWebViewClient(new WebViewClient() {


            // Runs on each history change, so each arrow icon turns black when the WebView can
            // move that way and grey when it cannot.
            @Override
            public void doUpdateVisitedHistory(WebView view, String newUrl, boolean isReload) {
                ((AppCompatImageButton) findViewById(R.id.iv_webview_back))
                        .setImageResource(webView.canGoBack() ?
                                R.drawable.ic_keyboard_arrow_left_black_24px :
                                R.drawable.ic_keyboard_arrow_left_grey_24px);
                ((AppCompatImageButton) findViewById(R.id.iv_webview_next))
                        .setImageResource(webView.canGoForward() ?
                                R.drawable.ic_keyboard_arrow_right_black_24px :
                                R.drawable.ic_keyboard_arrow_right_grey_24px);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // URLs starting with "http", which includes https, re-show the loader. Other
                // schemes are still passed to loadUrl. Returning true tells the WebView the load
                // is handled here, so every link opens in this same WebView.
                if (request.getUrl().toString().startsWith("http")) {
                    LoaderDialogFragment.showLoader(getSupportFragmentManager());
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loader shown by shouldOverrideUrlLoading or onCreate once a page has
                // finished loading.
                LoaderDialogFragment.hideLoader(getSupportFragmentManager());
            }
        });
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple-window support off, new-window requests are not given separate windows.
        webView.getSettings().setSupportMultipleWindows(false);
        webView.loadUrl(url);
    }

    /**
     * Calls the superclass directly and skips the override below, so close leaves the activity
     * even when the WebView has history.
     */
    public void webviewClose(View v) {
        super.onBackPressed();
    }

    /**
     * Does nothing at the start of history, matching the grey arrow icon.
     */
    public void webviewBack(View v) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void webviewNext(View v) {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    public void webviewRefresh(View v) {
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
