/*
 * Runs one of several single-target actions picked by kind, with no argument beyond the target.
 * Small kinds deliver empty or null results to callbacks or poke a UI object, kind 12 loads a
 * bundled recipe JSON into the application's fallbackMap, and kind 13 refreshes billing product
 * and purchase data when the client is connected. Unknown kinds do nothing.
 */
package app.gemini;

import app.compat2.RestartingActivity;
import app.ingredients.ShoppingFragment;
import app.popup.BitmapCallback;
import app.popup.MealUtils;

import com.android.billingclient.api.BillingClient;
import com.pellato.weeklymealplanner.BillingManager;
import com.pellato.weeklymealplanner.MainActivityStringCallback;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Kind comes after the target, matching how CallbackRunnable posts kind 4 for a failed decode.
     */
    public ViewRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((MainActivityStringCallback) this.target).onResult("");
                return;
            case 1:
                {
                    ((DetailActivity) this.target).updateStatusBar();
                    return;
                }
            case 2:
                ((RecipeParser.RecipeCallback) this.target).onRecipeParsed(null, null, null, null, null, null, null, null);
                return;
            case 3:
                ((ShoppingFragment) this.target).setUserVisibleHint(true);
                return;
            case 4:
                ((BitmapCallback) this.target).onBitmap(null);
                return;
            case 5:
                RestartingActivity.recreateSafely((RestartingActivity) this.target);
                return;
            case 12:
                {
                    MealPlannerApp application = (MealPlannerApp) this.target;
                    application.getClass();
                    try {
                        // The raw resource is copied into a StringWriter in chunks of up to 1024
                        // chars, decoded as UTF-8, until read returns -1.
                        InputStream stream = application.getResources().openRawResource(2131755013);
                        Writer writer = new StringWriter();
                        char[] buffer = new char[1024];
                        try {
                            Reader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                            while (true) {
                                int read = reader.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                writer.write(buffer, 0, read);
                            }
                        } finally {
                            // The stream is closed even when reading throws; the outer catch then
                            // still runs and sets an empty map.
                            stream.close();
                        }
                        String json = writer.toString();
                        HashMap recipes = new HashMap<>();
                        JSONObject object = new JSONObject(json);
                        Iterator<String> keys = object.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            try {
                                // Each top-level key is unescaped and trimmed to give the map key,
                                // so two keys that become the same name leave only the one put
                                // last.
                                String name = MealUtils.unescapeRecipeText(key).trim();
                                JSONObject entries = object.getJSONObject(key);
                                Iterator<String> iterator = entries.keys();
                                // Only the first entry of each recipe is used
                                if (iterator.hasNext()) {
                                    // A key whose value is not an object, or whose first entry is
                                    // not an object, throws and is skipped by the catch around
                                    // this key.
                                    JSONObject recipe = entries.getJSONObject(iterator.next());
                                    HashMap fields = new HashMap<>();
                                    try {
                                        // JSONObject.get throws for a missing key, so each field
                                        // is copied only when present and a missing one just
                                        // leaves it out of the map.
                                        Object value = recipe.get("imageUrls");
                                        fields.put("imageUrls", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("ingredients");
                                        fields.put("ingredients", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("instructions");
                                        fields.put("instructions", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("servings");
                                        fields.put("servings", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("url");
                                        fields.put("url", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("prepTime");
                                        fields.put("prepTime", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("cookTime");
                                        fields.put("cookTime", value);
                                    } catch (Exception e) {}
                                    try {
                                        Object value = recipe.get("calories");
                                        fields.put("calories", value);
                                    } catch (Exception e) {}
                                    try {
                                        // A recipe with none of the eight fields is left out of
                                        // the map.
                                        if (!fields.isEmpty()) {
                                            recipes.put(name, fields);
                                        }
                                    } catch (Exception e) {}
                                }
                            } catch (Exception e) {}
                        }
                        // fallbackMap is assigned only after the whole loop, so a partial map from
                        // this path is never stored; a failure in reading or the top-level parse
                        // stores an empty map instead.
                        application.fallbackMap = recipes;
                    } catch (Exception e) {
                        application.fallbackMap = new HashMap<>();
                    }
                    return;
                }
            case 13:
                {
                    BillingManager billingManager = (BillingManager) this.target;
                    BillingClient billingClient = billingManager.billingClient;
                    // An unset billingClient throws UninitializedPropertyAccessException naming
                    // the property, so the throw on the next line is never reached.
                    if (billingClient == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                        throw null;
                    }
                    int connectionState = billingClient.getConnectionState();
                    // Queries run only when the client is connected. Any other state does nothing:
                    // no queries and no status update.
                    if (connectionState == BillingClient.ConnectionState.CONNECTED) {
                        // The in-app and subscription product queries are both issued before the
                        // purchase query, in this order.
                        billingManager.querySkuDetails("inapp", billingManager.inAppSkus);
                        billingManager.querySkuDetails("subs", billingManager.subscriptionSkus);
                        billingManager.queryPurchases(0);
                    }
                    return;
                }
        }
    }
}
