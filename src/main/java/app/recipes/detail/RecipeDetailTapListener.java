/*
 * Action 0 adds one to the servings field. Any other value opens the in-app browser on a YouTube
 * search for the recipe title, awaiting a result.
 */
package app.recipes.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.browser.BrowserActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeDetailTapListener implements View.OnClickListener {
    public final int action;
    public final RecipeDetailActivity activity;

    public RecipeDetailTapListener(RecipeDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RecipeDetailActivity context = this.activity;
                String current = context.servingsInput.getText().toString().trim();
                // An empty field counts as 0, so the first tap shows 1, and "3" becomes "4". The
                // text must parse as an int; parseInt throws on values such as "2.5".
                int newServings = current.isEmpty() ? 0 : Integer.parseInt(current);
                context.servingsInput.setText(String.valueOf(++newServings));
                break;
            default:
                RecipeDetailActivity context2 = this.activity;
                String text = context2.titleInput.getText().toString().replace(System.lineSeparator(), " ").trim();
                // A title "Pad Thai" gives a query of the recipes string, a plus, then
                // "Pad%20Thai". An empty title opens the YouTube home page, and request code 2
                // marks the return.
                String str = !text.isEmpty() ? "https://www.youtube.com/results?search_query=" + context2.getString(R.string.recipes) + "+" + Uri.encode(text) : "https://www.youtube.com";
                Intent intent = new Intent(context2, BrowserActivity.class);
                intent.putExtra("SITE", str);
                context2.startActivityForResult(intent, 2);
                break;
        }
    }
}
