/*
 * Handles two buttons in DetailActivity: mode 0 adds a chip, and any other mode opens the in-app
 * browser on a YouTube search for the dish name.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailActivity activity;

    public SearchClickListener(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.mode) {
            case 0:
                String tag = DetailActivity.TAG;
                this.activity.addChip();
                return;
            default:
                // Line breaks become spaces and the ends are trimmed, so "Lentil\nsoup " becomes
                // "Lentil soup", which is encoded as Lentil%20soup and placed after a string
                // resource and "+". An empty name opens the site's home page instead.
                String replace = this.activity.dishNameInput.getText().toString().replace(System.lineSeparator(), " ").trim();
                if (replace.isEmpty()) {
                    str = "https://www.youtube.com";
                } else {
                    str = "https://www.youtube.com/results?search_query=" + this.activity.getString(R.string.arabic_recipes) + "+" + Uri.encode(replace);
                }
                Intent intent = new Intent(this.activity, BrowserActivity.class);
                intent.putExtra("SITE", str);
                // The result comes back to the activity under request code 2.
                this.activity.startActivityForResult(intent, 2);
                return;
        }
    }
}
