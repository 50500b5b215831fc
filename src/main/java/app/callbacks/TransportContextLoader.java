/*
 * Stateless static helpers that cut a string at an anchor or append to caller-owned
 * StringBuilders, returning the resulting text.
 */
package app.callbacks;

import app.popup.MealUtils;

import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.util.ArrayList;

/**
 * Shared text helpers; the class is stateless.
 */
public final class TransportContextLoader
{
    public TransportContextLoader() {
    }

    public static String substringAfter(int offset, String source, String anchor) {
        // The offset counts from the anchor's start, so ("key=val", "=", 1) gives "val"; a missing
        // anchor makes indexOf return -1, so the cut starts at offset minus 1.
        return source.substring(source.indexOf(anchor) + offset);
    }

    public static String appendEncoded(String value, StringBuilder target) {
        target.append(MealUtils.escapeRecipeText(value));
        return target.toString();
    }

    public static String appendIntChar(StringBuilder target, int value, char ch) {
        target.append(value);
        target.append(ch);
        return target.toString();
    }

    public static StringBuilder appendStringResource(RecipesActivity activity, int resId, StringBuilder target,
            String suffix, ArrayList out) {
        target.append(activity.getString(resId));
        target.append(suffix);
        out.add(target.toString());
        // The filled target is added to out first; a fresh builder is returned for the next entry
        // while target keeps its text.
        return new StringBuilder();
    }
}
