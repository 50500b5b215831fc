/*
 * WebViewClient that, once a page finishes loading, sends the WebView's content to the system
 * print service. The job is named from a string resource plus ' Document', and the WebView's print
 * adapter is wrapped in the activity's PrintAdapterWrapper. Any failure is swallowed, so the page
 * stays loaded and no job starts.
 */
package app.recipes.detail;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class PrintingWebViewClient extends WebViewClient {
    public final RecipeDetailActivity activity;

    public PrintingWebViewClient(final RecipeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    // android.webkit.WebViewClient
    @java.lang.Override
    public void onPageFinished(final WebView view, final String url) {
        final int errorState = RecipeDetailActivity.DEFAULT_STATE;
        final RecipeDetailActivity activity = this.activity;
        try {
            final PrintManager printManager = ((PrintManager) activity
                    .getSystemService(Context.PRINT_SERVICE));
            final String jobName = activity.getString(
                    2131820639) + " Document";
            // An empty PrintAttributes builder sets no paper size or other attributes.
            printManager.print(jobName,
                    activity.new PrintAdapterWrapper(view
                            .createPrintDocumentAdapter(jobName)),
                    new PrintAttributes.Builder()
                            .build());
        } catch (final Exception ignored) {
        }
    }
}
