/*
 * Shows a web page in a WebView, with a progress bar while each page loads, and hands the page the
 * user settles on back to the caller. onCreate builds the first URL from the SITE and MEAL extras.
 * The "use this page" menu item returns the WebView's current URL as the LINK extra with RESULT_OK
 * and finishes. Back steps through the WebView's own history before leaving the screen.
 */
package com.pellato.weeklymealplanner.browser;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.pellato.weeklymealplanner.R;

import app.compat2.ThemedActivity;

/**
 * In-app browser for finding a recipe or video page. It opens SITE (a page, or a search URL that
 * MEAL is appended to) or else a web search for MEAL; "use this page" hands the current page back
 * as the result extra LINK.
 */
public class BrowserActivity extends ThemedActivity {
    public static final String SEARCH_URL = "https://www.google.com/search?q=";
    /**
     * Id of the "use this page" item; onOptionsItemSelected matches on it.
     */
    public static final int USE_PAGE = Menu.FIRST;

    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting any WebViewClient keeps followed links loading inside this WebView; this one
        // also shows the progress bar from each page start until that page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

        String site = getIntent().getStringExtra("SITE");
        String meal = getIntent().getStringExtra("MEAL");
        String url;
        // A non-empty SITE wins; MEAL is URL-encoded and appended, so a SITE ending in a query
        // parameter with MEAL "pasta bake" loads that SITE followed by "pasta%20bake".
        if (site != null && site.length() > 0) {
            url = meal != null ? site + Uri.encode(meal) : site;
        } else {
            // Without SITE the page is a web search for MEAL; with no MEAL either, the query is
            // empty.
            url = SEARCH_URL + Uri.encode(meal == null ? "" : meal);
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, USE_PAGE, Menu.NONE, R.string.use_this_page).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == USE_PAGE) {
            // getUrl is null before any page has loaded; then no result is set and the caller
            // receives the default RESULT_CANCELED.
            String link = webView.getUrl();
            if (link != null) {
                setResult(RESULT_OK, new Intent().putExtra("LINK", link));
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first walks back through visited pages and closes the screen only when there is no
        // earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
