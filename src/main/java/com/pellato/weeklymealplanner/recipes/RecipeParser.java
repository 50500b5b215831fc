/*
 * Turns a recipe source into ingredient lines, instructions, servings, image URLs, times and
 * calories, and delivers them through a RecipeCallback. For a URL, fetchRecipeInBackground starts
 * a fresh HandlerThread on which fetchAndParseUrl downloads the page and reads the first JSON-LD
 * block typed Recipe (or HowTo for the steps). It then falls back to itemprop markup, then to a
 * host-specific parse* method, and finally may ask GeminiKt for the data. Each parse* method
 * scrapes with fixed marker strings and index arithmetic inside try blocks, so an unmatched marker
 * only leaves that field null; results are posted to the main looper. storeRecipeAndNotify writes
 * a successful result to Firebase under a per-install key before calling the listener, and
 * findClosingBracket, findClosingTag and indexesOf are the shared string scanners.
 */
package com.pellato.weeklymealplanner.recipes;

import app.ui.handlers.FilterPredicate;
import app.ui.handlers.TaskRunnable;

import app.listeners.DeferredActionTask;
import app.listeners.IngredientTextFunction;
import app.listeners.PredicateFilter;
import app.listeners.PredicateFilter2;
import app.listeners.StringFilter;
import app.listeners.StringTransform;
import app.listeners.StringTransform2;
import app.listeners.TextFormatter;

import app.recipes.detail.BlockingStringFunction;
import app.recipes.detail.DivContentExtractor;
import app.recipes.detail.IngredientTextCleaner;
import app.recipes.detail.IngredientTextCleaner2;
import app.recipes.detail.IngredientTextFilter;
import app.recipes.detail.IngredientTextMapper;
import app.recipes.detail.NutritionLoadTask;
import app.recipes.detail.RecipeDeferredActionTask;
import app.recipes.detail.RecipeJsonCallback;
import app.recipes.detail.RecipeRefreshTask2;
import app.recipes.detail.RecipeReloadTask;
import app.recipes.detail.RecipeRetryTask;
import app.recipes.detail.RecipeSaveTask;
import app.recipes.detail.RecipeSaveTask2;
import app.recipes.detail.RecipeSaveTask3;
import app.recipes.detail.RecipeSaveTask4;
import app.recipes.detail.RecipeSaveWithIdTask;
import app.recipes.detail.RecipeTask;
import app.recipes.detail.RecipeUpdateRunnable;
import app.recipes.detail.RecipeUpdateRunnable2;
import app.recipes.detail.SpanTextFunction;
import app.recipes.detail.TextCleaner;
import app.recipes.detail.TextFilterPredicate;
import app.recipes.detail.UlContentExtractor;

import compat.LocaleCompat;

import app.popup.MealUtils;

import app.compat2.ThemedActivity;

import app.gemini.GeminiKt;

import json.internal.JsonUtils;

import app.util.ArrayHelper;

import app.gemini.ActivityActionRunnable;

import app.text.HtmlCleaner;

import app.service.StringService;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.Html;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;

import java.util.stream.Collectors;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;
import java.util.Stack;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecipeParser {

    /**
     * Used only in storeRecipeAndNotify: a failed parse is reported to the errors node only when
     * FilterPredicate(url, 1) holds for none of these entries and the URL does not contain
     * "google".
     */
    public static final String[] knownSiteHosts = {"cojelila.pl", "woolworths.com.au", "youtube", "google", "instagram", "pinterest", "tiktok", "1000.menu", "servingdumplings.com/pl", "alaantkoweblw.pl"};

    /**
     * Receives one parse result; any argument may be null when that part was not found. In
     * storeRecipeAndNotify the summary argument is filled from the cleaned cached title, not from
     * recipe text.
     */
    public interface RecipeCallback {
        void onRecipeParsed(List<String> ingridients, String instructions, Integer servings, List<String> images, String prepTime, String cookTime, String nutritionTable, String summary);
    }

    /**
     * Entry point for URL imports. fetchAndParseUrl does blocking network I/O, which Android does
     * not allow on the main thread, so it runs on a new looper thread created for this one call.
     */
    public static void fetchRecipeInBackground(final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle, final boolean useAiAsFallback) {
        if (url == null) {
            // A null url is answered at once by posting ActivityActionRunnable with code 4 to the
            // main looper; no background thread is started.
            new Handler(Looper.getMainLooper()).post(new ActivityActionRunnable(listener, 4));
            return;
        }
        HandlerThread handlerThread = new HandlerThread("recipeBackgroundHandler");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(() -> fetchAndParseUrl(context, listener, url, cachedTitle, useAiAsFallback));
        // quitSafely still delivers messages that are already due, so the task posted above runs
        // before the looper stops and the thread ends by itself afterwards.
        handlerThread.quitSafely();
    }

    /**
     * Same one-shot thread pattern as fetchRecipeInBackground; the PDF work itself is done by
     * TaskRunnable on the new thread.
     */
    public static void parsePdfInBackground(final ThemedActivity context, final File pdf, final RecipeCallback listener) {
        HandlerThread handlerThread = new HandlerThread("recipePdfBackgroundHandler");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(new TaskRunnable(context, listener, pdf, 1));
        handlerThread.quitSafely();
    }

    /**
     * Same one-shot thread pattern, handing the bitmap to DeferredActionTask on the new thread.
     */
    public static void loadImageInBackground(final Context context, final Bitmap img, final RecipeCallback listener) {
        HandlerThread handlerThread = new HandlerThread("recipeImageBackgroundHandler");
        handlerThread.start();
        new Handler(handlerThread.getLooper()).post(new DeferredActionTask(context, listener, img, 3));
        handlerThread.quitSafely();
    }

    /**
     * Must run off the main thread. Each extraction stage has its own try block, so a failure
     * leaves that field null or partly built and the next stage still runs. Every path that
     * finishes here posts a task to the main looper, hands off to a parse* method, or calls
     * GeminiKt, and then returns.
     */
    public static void fetchAndParseUrl(final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle, final boolean useAiAsFallback) {

        String pageContent = null;
        try {
            String encoding = null;
            // The only host read as Windows-1251; every other page is decoded with the Scanner's
            // default charset.
            if (url.contains("russianfood.com"))
                encoding = "Windows-1251";
            URLConnection urlConnection = new URL(url).openConnection();
            Scanner s;
            if (encoding == null)
                s = new Scanner(urlConnection.getInputStream());
            else
                s = new Scanner(urlConnection.getInputStream(), encoding);
            try {
                // "\\Z" matches only at the end of input, so next() returns the whole body as one
                // token. An empty body makes next() throw, the outer catch leaves pageContent
                // null, and the failure branch below is taken.
                s.useDelimiter("\\Z");
                pageContent = s.next();
            } finally {
                // Closing the Scanner also closes the connection's input stream; an error while
                // closing is ignored so it cannot discard content already read.
                try {
                    s.close();
                } catch (Exception nw) {
                }
            }
        } catch (Exception w) {
        }

        // A missing or invalid page posts RecipeDeferredActionTask with code 0 to the main looper
        // and no parsing is tried.
        if (!MealUtils.isValidValue(pageContent)) {
            new Handler(Looper.getMainLooper()).post(new RecipeDeferredActionTask(listener, 0));
            return; // could not get recipe from url
        }

        // This host skips the JSON-LD path entirely; its page text goes straight to
        // parseRussianFood.
        if (url.contains("russianfood.com")) {
            parseRussianFood(pageContent, context, listener, url, cachedTitle);
            return;
        }

        // Decodes the hexadecimal character references for '/' and '+' so URLs and text inside the
        // JSON read plainly.
        pageContent = pageContent.replace("&#x2F;", "/");
        pageContent = pageContent.replace("&#x2B;", "+");
        boolean parsable = false;
        String temp = "";
        try {
            // temp gets the body of the first JSON-LD script: from the first '>' after the type
            // attribute up to the first "</script>" after it. parsable is set as soon as such a
            // block exists and later decides whether temp goes to the JSON parser.
            int startInd = pageContent.indexOf("application/ld+json");
            if (startInd != -1) {
                String scriptPart = pageContent.substring(startInd);
                temp = scriptPart.substring(scriptPart.indexOf(">") + 1, scriptPart.indexOf("</script>"));
                parsable = true;

                // Spaces are removed before matching, so both "@type":"Recipe" and "@type":
                // "Recipe" count. When the page has a Recipe type somewhere but the first block
                // lacks it, the following blocks are read in turn until one has it.
                if (pageContent.replace(" ", "").contains("\"@type\":\"Recipe\"") && !temp.replace(" ", "").contains("\"@type\":\"Recipe\"")) {
                    // window always starts at a '>' past the current type marker, so the next
                    // indexOf finds the following block, not the same one. If no later block
                    // exists, indexOf gives -1, substring throws, and the catch ends the search
                    // with temp holding the last block read.
                    String window = scriptPart.substring(scriptPart.indexOf(">"));
                    while (startInd != -1 && !temp.replace(" ", "").contains("\"@type\":\"Recipe\"")) {
                        startInd = window.indexOf("application/ld+json");
                        window = window.substring(startInd);
                        temp = window.substring(window.indexOf(">") + 1, window.indexOf("</script>"));
                        window = window.substring(window.indexOf(">"));
                    }
                    // parsable now reflects whether the block finally chosen carries the Recipe
                    // type.
                    parsable = temp.replace(" ", "").contains("\"@type\":\"Recipe\"");
                }
            }
            // "fl oz" becomes the single token "fl_oz", which isMeasureUnit accepts as one unit,
            // and en dashes become hyphens. These replacements are skipped when the block search
            // above ended by exception.
            temp = temp.replaceAll("&amp;", "&");
            temp = temp.replaceAll("fl oz", "fl_oz");
            temp = temp.replace('–', '-');
        } catch (Exception e) {
        }
        if (url.contains("masala.tv"))
            temp = temp.replace("Â", "");

        List<String> ingridients = null; // extract ingridients
        try {
            // "recipeIngredient" wins over "ingredients" when both keys appear. The text after the
            // key's colon must start a JSON array, and when the text from the key onward contains
            // "itemprop" the markup fallback below is used instead.
            int ingrInd = temp.indexOf("\"recipeIngredient\"");
            int ingrInd1 = temp.indexOf("\"ingredients\"");
            if (ingrInd != -1 || ingrInd1 != -1) {
                String s;
                if (ingrInd == -1)
                    s = temp.substring(ingrInd1);
                else
                    s = temp.substring(ingrInd);
                s = s.substring(s.indexOf(":") + 1).trim();
                if (s.startsWith("[") && !s.contains("itemprop")) {
                    int start = s.indexOf("[");
                    // end is the index of the matching ']' with nesting counted; if the brackets
                    // never balance it is -1, substring throws, and ingridients stays null for the
                    // fallback.
                    int end = findClosingBracket(start, s);
                    String items = s.substring(start + 1, end);
                    // Whitespace is flattened and spaces beside quotes are dropped, so "2 eggs",
                    // "1 cup milk" becomes "2 eggs","1 cup milk" and splits cleanly on the
                    // quote-comma-quote separator.
                    items = items.replaceAll("\\s", " ");
                    items = items.replace("\n", " ");
                    items = items.replaceAll("( )+", " ");
                    items = items.replace("\" ", "\"");
                    items = items.replace(" \"", "\"");
                    items = items.trim();
                    // A nested array such as [["a","b"]] still has one bracket pair after the
                    // outer one is cut; it is removed here.
                    if (items.startsWith("[") && items.endsWith("]")) {
                        items = items.substring(1, items.length() - 1);
                        items = items.trim();

                        if (url.contains("masala.tv")) {
                            // For this host the first array element is dropped by cutting through
                            // the first comma.
                            items = items.substring(items.indexOf(",") + 1);
                        }
                    }
                    // Splitting on the quote-comma-quote separator leaves the opening quote on the
                    // first piece and the closing quote on the last; the map chain receives them
                    // as they are.
                    final String[] str = items.split("\",\"");
                    // Each piece passes through a fixed sequence of map steps, each seeing the
                    // previous step's output, so reordering the chain changes the result.
                    ingridients = (List) Arrays.stream(str).map(new IngredientTextMapper(6)).map(new StringTransform2(11)).map(new TextCleaner(13)).map(new IngredientTextFunction(17)).map(new IngredientTextCleaner(11)).map(new StringTransform(11)).map(new IngredientTextMapper(9)).map(new app.listeners.IngredientTextMapper(10)).map(new TextFormatter(14)).collect(Collectors.toList());
                }
            }
            // Runs when the JSON path produced nothing. It records which itemprop ingredient
            // marker the page uses: quoted, unquoted, or the table-row form.
            if (!MealUtils.isNotEmptyList(ingridients)) {
                // fall back to ingredients marked with itemprop in the page markup
                boolean hasRecipeIngredient = pageContent.contains("itemprop=\"recipeIngredient\">");
                boolean hasIngredients = pageContent.contains("itemprop=\"ingredients\">");
                String marker = "itemprop=\"ingredients\">";
                boolean hasUnquotedRecipeIngredient = pageContent.contains("itemprop=recipeIngredient>");
                boolean hasUnquotedIngredients = pageContent.contains("itemprop=ingredients>");
                boolean hasIngredientRow = pageContent.contains("<tr itemprop=\"recipeIngredient\" class=\"Ingredient\">");
                // Table rows end each item at "</tr>"; when only unquoted markers exist an item
                // ends at the next '<'; otherwise it ends at the next closing tag.
                String endMarker = hasIngredientRow ? "</tr>" : !hasRecipeIngredient && !hasIngredients ? "<" : "</";
                if (hasRecipeIngredient || hasIngredients || hasUnquotedRecipeIngredient || hasUnquotedIngredients || hasIngredientRow) {
                    ArrayList<String> found = new ArrayList<>();
                    // Marker precedence: table row, then quoted recipeIngredient, then quoted
                    // ingredients (the initial value), then unquoted recipeIngredient, then
                    // unquoted ingredients.
                    if (hasRecipeIngredient) {
                        marker = "itemprop=\"recipeIngredient\">";
                    } else if (!hasIngredients) {
                        marker = hasUnquotedRecipeIngredient ? "itemprop=recipeIngredient>" : hasUnquotedIngredients ? "itemprop=ingredients>" : "";
                    }
                    if (hasIngredientRow) {
                        marker = "<tr itemprop=\"recipeIngredient\" class=\"Ingredient\">";
                    }
                    // With a lone unquoted marker neither branch below applies and ingridients
                    // stays null.
                    ArrayList<Integer> markerInds = indexesOf(pageContent, marker);
                    // Several occurrences mean the attribute sits on each ingredient element. Each
                    // item's text runs from the end of the marker to endMarker, so an li element
                    // carrying the quoted recipeIngredient attribute with the text "2 eggs" yields
                    // "2 eggs".
                    if (markerInds.size() > 1) {
                        for (Integer ind : markerInds) {
                            String part = pageContent.substring(ind + marker.length());
                            found.add(part.substring(0, part.indexOf(endMarker)));
                        }
                        // Items from the markup get their own map chain, longer than the JSON
                        // path's.
                        ingridients = (List) found.stream().map(new IngredientTextCleaner2(9)).map(new TextCleaner(9)).map(new IngredientTextFilter(9)).map(new IngredientTextFunction(14)).map(new IngredientTextCleaner2(10)).map(new TextCleaner(10)).map(new IngredientTextFilter(10)).map(new IngredientTextFunction(15)).map(new IngredientTextCleaner(8)).map(new StringTransform(9)).map(new TextFormatter(12)).collect(Collectors.toList());
                    } else if (hasRecipeIngredient || hasIngredients || hasIngredientRow) {
                        // single marker on the list element: take its <li> items up to the closing tag
                        String before = pageContent.substring(0, markerInds.get(0));
                        // The tag name is read back from the last '<' before the marker up to the
                        // first space; for a ul element with a class and the ingredients attribute
                        // it is "ul". listPart runs to the first "</ul", and each bare "<li>"
                        // inside gives its text up to the next "</". List items that carry
                        // attributes are not matched.
                        String tag = before.substring(before.lastIndexOf("<") + 1).split(" ")[0];
                        String after = pageContent.substring(markerInds.get(0));
                        String listPart = after.substring(0, after.indexOf("</" + tag));
                        for (Integer ind : indexesOf(listPart, "<li>")) {
                            String item = listPart.substring(ind + 4);
                            found.add(item.substring(0, item.indexOf("</")).trim());
                        }
                        ingridients = (List) found.stream().map(new StringTransform2(10)).map(new IngredientTextCleaner2(11)).map(new TextCleaner(11)).map(new IngredientTextFilter(11)).map(new IngredientTextFunction(16)).map(new IngredientTextCleaner(9)).map(new StringTransform(10)).map(new IngredientTextMapper(7)).map(new app.listeners.IngredientTextMapper(9)).collect(Collectors.toList());
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            if (MealUtils.isNotEmptyList(ingridients)) {
                // A final cleanup chain applied to the list, whichever path produced it.
                ingridients = (List) ingridients.stream().map(new IngredientTextCleaner2(12)).map(new TextCleaner(12)).map(new IngredientTextFilter(12)).collect(Collectors.toList());
            }
        } catch (Exception w) {
        }

        // When the chosen block has no steps, temp is rebuilt from the first JSON-LD script. If
        // the page has a HowTo type and that first block is not typed Recipe, later blocks are
        // scanned until one typed HowTo is found.
        if (!temp.contains("\"recipeInstructions\"")) {
            // get instructions on recipes that have schema @ type as Recipe separate from schema HowTo
            try {
                // temp is reset to "", so a page with no JSON-LD leaves it empty. From here on,
                // servings, the image search and the JSON parse for name and times all read the
                // block chosen in this branch, not the Recipe block chosen earlier.
                temp = "";
                int startInd = pageContent.indexOf("application/ld+json");
                if (startInd != -1) {
                    String scriptPart = pageContent.substring(startInd);
                    temp = scriptPart.substring(scriptPart.indexOf(">") + 1, scriptPart.indexOf("</script>"));
                    if (pageContent.replace(" ", "").contains("\"@type\":\"HowTo\"") && !temp.replace(" ", "").contains("\"@type\":\"Recipe\"")) {
                        String window = scriptPart.substring(scriptPart.indexOf(">"));
                        // Same window walk as the Recipe search; a missing next block throws, the
                        // catch ends the loop, and the replacements after it are skipped.
                        while (startInd != -1) {
                            if (temp.replace(" ", "").contains("\"@type\":\"HowTo\"")) {
                                break;
                            }
                            startInd = window.indexOf("application/ld+json");
                            window = window.substring(startInd);
                            temp = window.substring(window.indexOf(">") + 1, window.indexOf("</script>"));
                            window = window.substring(window.indexOf(">"));
                        }
                    }
                }
                temp = temp.replaceAll("&amp;", "&");
                temp = temp.replaceAll("fl oz", "fl_oz");

            } catch (Exception e) {
            }
            if (url.contains("masala.tv"))
                temp = temp.replace("Â", "");
        }

        String instructions = null; // extract instructions
        try {
            // The "step" key is used only when "recipeInstructions" is absent and the block is
            // typed HowTo.
            int instInd = temp.indexOf("\"recipeInstructions\"");
            if (instInd == -1) {
                if (temp.replace(" ", "").contains("\"@type\":\"HowTo\"")) {
                    instInd = temp.indexOf("\"step\"");
                }
            }
            if (instInd != -1) {
                String s = temp.substring(instInd);
                s = s.substring(s.indexOf(":") + 1).trim();
                // Three value shapes are handled: an array of steps, a single string, or a single
                // object.
                if (s.startsWith("[")) {
                    int start = s.indexOf("[");
                    int end = findClosingBracket(start, s);
                    String steps = s.substring(start + 1, end);

                    steps = steps.replaceAll("\\s", " ");
                    steps = steps.replace("\n", " ");
                    steps = steps.replaceAll("( )+", " ");
                    // Spaces around braces are removed so adjacent step objects are separated by
                    // exactly "},{".
                    steps = steps.replace("} ", "}");
                    steps = steps.replace(" {", "{");
                    steps = steps.trim();
                    if (steps.startsWith("[") && steps.endsWith("]"))
                        steps = steps.substring(1, steps.length() - 1).trim();
                    List<String> inst;
                    // Objects joined by "},{", or a lone HowToStep object, are split as objects.
                    // Otherwise the array is treated as plain strings and split on a closing quote
                    // followed by a comma.
                    if (steps.contains("},{") || indexesOf(steps, "\"HowToStep\"").size() == 1) {
                        inst = (List) Arrays.stream(steps.split("\\},\\{")).filter(new TextFilterPredicate(1)).map(new IngredientTextCleaner(10)).filter(new PredicateFilter2(3)).collect(Collectors.toList());
                    } else {
                        final String[] str = steps.split("\",");
                        inst = (List) Arrays.stream(str).map(new IngredientTextMapper(8)).filter(new PredicateFilter2(3)).collect(Collectors.toList());
                    }
                    // Numbering: a single step is kept as is. Otherwise step n becomes
                    // "n.<br>step<br><br>" and the last becomes "n.<br>step", so ["Mix","Bake"]
                    // gives "1.<br>Mix<br><br>2.<br>Bake". If the first of several steps already
                    // starts with "1", all steps are joined with "<br><br>" and no numbers are
                    // added.
                    int cnt = 1;
                    instructions = "";
                    for (String line : inst) {
                        if (inst.size() == 1)
                            instructions = line;
                        else if (inst.size() == cnt)
                            instructions = instructions + cnt + "." + "<br>" + line;
                        else {
                            if (cnt == 1 && line.trim().startsWith("1")) {
                                for (int j = 0; j < inst.size(); j++) {
                                    if (j == inst.size() - 1)
                                        instructions = instructions + inst.get(j);
                                    else
                                        instructions = instructions + inst.get(j) + "<br>" + "<br>";
                                }
                                break;
                            } else
                                instructions = instructions + cnt + "." + "<br>" + line + "<br>" + "<br>";
                        }
                        cnt++;
                    }

                    instructions = HtmlCleaner.Formatter.format(instructions);
                } else if (s.startsWith("\"")) {
                    // instructions given as a single string
                    String quoted = s.substring(1);
                    // The step text is everything up to the next double quote.
                    instructions = quoted.substring(0, quoted.indexOf("\"")).trim();
                } else {
                    // instructions given as a single object, take its first quoted value
                    int objectEnd = s.indexOf("}");
                    if (objectEnd != -1)
                        s = s.substring(0, objectEnd);
                    instructions = s.substring(s.indexOf(" \"") + 1, s.indexOf("\",")).replace("\"", "");
                }
                instructions = HtmlCleaner.Formatter.format(instructions);
            }
            // Html.fromHtml turns the <br> tags into line breaks and decodes entities, giving
            // plain text.
            instructions = Html.fromHtml(instructions).toString();

        } catch (Exception e) {
        }
        // A closing tag that survives the conversion means markup was captured instead of steps,
        // so the text is dropped.
        if (MealUtils.isValidValue(instructions) && instructions.contains("</"))
            instructions = null;


        Integer servings = null; // extract servings
        try {
            // The yield runs to the first comma, and every character other than digits and '.' is
            // stripped. "recipeYield":"4 servings", gives 4, and "recipeYield":["4","4 servings"]
            // also gives 4 because the cut stops after the first element. A value like 4.5 makes
            // parseInt throw and servings stays null.
            int servingsInt = temp.indexOf("\"recipeYield\"");
            if (servingsInt != -1) {
                String s = temp.substring(servingsInt);
                int endInd = s.indexOf(",");
                s = s.substring(0, endInd);
                s = s.replaceAll("[^\\d.]", "");
                servings = Integer.parseInt(s);
            } else {
                // Markup fallback: the value is the text between the first '>' after the attribute
                // and the next "</".
                servingsInt = pageContent.indexOf("itemprop=\"recipeYield\"");
                if (servingsInt != -1) {
                    String s = pageContent.substring(servingsInt);
                    int endInd = s.indexOf("</");
                    int startInd = s.indexOf(">") + 1;
                    s = s.substring(startInd, endInd);
                    servings = Integer.parseInt(s.replaceAll("[^\\d.]", ""));
                }
            }
        } catch (Exception e) {
        }

        ArrayList<String> images = null;
        try {
            // Only the first http URL after the "image" key is considered, ending at the next
            // quote. It is kept only if it ends in png, jpg or jpeg, all lower or all upper case.
            // The list exists as soon as the key is found and is set to null below if it stays
            // empty.
            int imageInd = temp.indexOf("\"image\"");
            if (imageInd != -1) {
                images = new ArrayList<>();
                String usefulPart = temp.substring(imageInd);
                if (usefulPart.contains("http")) {
                    usefulPart = usefulPart.substring(usefulPart.indexOf("http"));
                    usefulPart = usefulPart.substring(0, usefulPart.indexOf("\""));
                    try {
                        if (usefulPart.endsWith(".png") || usefulPart.endsWith(".jpg") || usefulPart.endsWith(".jpeg") || usefulPart.endsWith(".PNG") || usefulPart.endsWith(".JPG") || usefulPart.endsWith(".JPEG")) {
                            images.add(HtmlCleaner.Formatter.format(usefulPart));
                        }
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
        }

        try {
            // Inline "image:" URLs in the step text are moved to images when they end in a picture
            // extension and are removed from the text in every case. The copy has tabs and
            // newlines turned into spaces so each URL ends at the first space; start + 6 skips
            // "image:" and keeps the "http" part.
            if (MealUtils.isValidValue(instructions) && instructions.contains("image:http")) {
                String copy = instructions.replace("\n", " ");
                copy = copy.replace("\t", " ");
                ArrayList<Integer> matches = indexesOf(copy, "image:http");
                for (Integer start : matches) {
                    String img = copy.substring(start + 6);
                    if (img.contains(" ")) {
                        int spaceInd = img.indexOf(" ");
                        img = img.substring(0, spaceInd);
                    }
                    if (img.endsWith(".png") || img.endsWith(".jpg") || img.endsWith(".jpeg") || img.endsWith(".PNG") || img.endsWith(".JPG") || img.endsWith(".JPEG")) {
                        if (images == null) {
                            images = new ArrayList<>();
                        }
                        images.add(HtmlCleaner.Formatter.format(img));
                    }
                    // The URL is cut from the copy but removed from instructions. The two differ
                    // only in tabs and newlines, so the same text is found.
                    instructions = instructions.replace("image:" + img, "");
                }
            }
            // Same handling for the spaced form "image: ", skipping seven characters.
            if (MealUtils.isValidValue(instructions) && instructions.contains("image: http")) {
                String copy = instructions.replace("\n", " ");
                copy = copy.replace("\t", " ");
                ArrayList<Integer> matches = indexesOf(copy, "image: http");
                for (Integer start : matches) {
                    String img = copy.substring(start + 7);
                    if (img.contains(" ")) {
                        int spaceInd = img.indexOf(" ");
                        img = img.substring(0, spaceInd);
                    }
                    if (img.endsWith(".png") || img.endsWith(".jpg") || img.endsWith(".jpeg") || img.endsWith(".PNG") || img.endsWith(".JPG") || img.endsWith(".JPEG")) {
                        if (images == null) {
                            images = new ArrayList<>();
                        }
                        images.add(HtmlCleaner.Formatter.format(img));
                    }
                    instructions = instructions.replace("image: " + img, "");
                }
            }

            // "url:" links are only stripped from the text, never collected; start + 4 skips the
            // prefix.
            if (MealUtils.isValidValue(instructions) && instructions.contains("url:http")) {
                String copy = instructions.replace("\n", " ");
                copy = copy.replace("\t", " ");
                ArrayList<Integer> matches = indexesOf(copy, "url:http");
                for (Integer start : matches) {
                    String url1 = copy.substring(start + 4);
                    if (url1.contains(" ")) {
                        int spaceInd = url1.indexOf(" ");
                        url1 = url1.substring(0, spaceInd);
                    }
                    instructions = instructions.replace("url:" + url1, "");
                }
            }
            // Spaced form "url: ", skipping five characters.
            if (MealUtils.isValidValue(instructions) && instructions.contains("url: http")) {
                String copy = instructions.replace("\n", " ");
                copy = copy.replace("\t", " ");
                ArrayList<Integer> matches = indexesOf(copy, "url: http");
                for (Integer start : matches) {
                    String url1 = copy.substring(start + 5);
                    if (url1.contains(" ")) {
                        int spaceInd = url1.indexOf(" ");
                        url1 = url1.substring(0, spaceInd);
                    }
                    instructions = instructions.replace("url: " + url1, "");
                }
            }
            if (MealUtils.isValidValue(instructions) && instructions.contains("image:null")) {
                instructions = instructions.replace("image:null", "");
            }
            // Drops one trailing comma left behind by the removals.
            if (MealUtils.isValidValue(instructions) && instructions.endsWith(",")) {
                instructions = instructions.substring(0, instructions.length() - 1);
            }
        } catch (Exception e) {
        }
        // An empty image list is reported as null, so receivers need only a null check.
        if (!MealUtils.isNotEmptyList(images)) {
            images = null;
        }

        String prepTime = null, cookTime = null, nutritionTable = null;
        String recipeName = null;
        // Only when a block was chosen above: temp is parsed whole, so malformed or trailing text
        // throws and name, times and calories all stay null.
        if (parsable) {
            try {
                JSONObject jObject;
                temp = temp.trim();
                // For a top-level array only the first element is read. "name" is read with
                // getString before the other fields, so a block without a name throws and also
                // skips prepTime, cookTime and calories.
                if (temp.startsWith("[")) {
                    JSONArray jArray = new JSONArray(temp);
                    recipeName = ((JSONObject) jArray.get(0)).getString("name");
                    try {
                        prepTime = jArray.getJSONObject(0).getString("prepTime");
                    } catch (Exception e) {
                    }
                    try {
                        cookTime = jArray.getJSONObject(0).getString("cookTime");
                    } catch (Exception e) {
                    }
                    try {
                        // nutritionTable holds only the calories string from the nutrition object.
                        nutritionTable = jArray.getJSONObject(0).getJSONObject("nutrition").getString("calories");
                    } catch (Exception e) {
                    }
                } else {
                    jObject = new JSONObject(temp);
                    recipeName = jObject.getString("name");
                    try {
                        prepTime = jObject.getString("prepTime");
                    } catch (Exception e) {
                    }
                    try {
                        cookTime = jObject.getString("cookTime");
                    } catch (Exception e) {
                    }
                    try {
                        nutritionTable = jObject.getJSONObject("nutrition").getString("calories");
                    } catch (Exception e) {
                    }
                }
                // Removes the characters Firebase Realtime Database forbids in keys ('.', '#',
                // '$', '[', ']'), plus ';' and newlines, matching the cleaning of the cached title
                // in storeRecipeAndNotify.
                if (recipeName != null)
                    recipeName = recipeName.replace(".", "");
                recipeName = recipeName == null ? null : recipeName.replace("#", "");
                recipeName = recipeName == null ? null : recipeName.replace("$", "");
                recipeName = recipeName == null ? null : recipeName.replace("[", "");
                recipeName = recipeName == null ? null : recipeName.replace("]", "");
                recipeName = recipeName == null ? null : recipeName.replace(";", "");
                recipeName = recipeName == null ? null : recipeName.replace("\n", "");

            } catch (Exception e1) {
            }
        }

        // With neither ingredients nor steps, the first host substring that matches picks a
        // dedicated scraper. That scraper posts its own result, so this method returns.
        if (!MealUtils.isNotEmptyList(ingridients) && !MealUtils.isValidValue(instructions)) {
            if (url.contains("eda.ru")) {
                parseEda(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("recettescookeo.com")) {
                parseCookeo(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("bosh.tv")) {
                parseBoshTv(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("ekoladan.se")) {
                parseEkoladan(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("kwestiasmaku.com")) {
                parseKwestiaSmaku(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("aniagotuje.pl")) {
                parseAniaGotuje(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("projectgezond.nl")) {
                parseProjectGezond(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("homechef.com")) {
                parseHomeChef(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("slimmingworld.co.uk")) {
                parseSlimmingWorld(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("zuckerjagdwurst.com")) {
                parseZuckerJagdwurst(pageContent, context, listener, url, cachedTitle);
                return;
            }
            if (url.contains("ichkoche.at")) {
                parseIchKoche(pageContent, context, listener, url, cachedTitle);
                return;
            }
        }

        // If anything was found, or AI support is missing, or the caller turned the fallback off,
        // the partial result goes to RecipeUpdateRunnable2 on the main looper, with
        // useAiAsFallback passed along.
        if (MealUtils.isNotEmptyList(ingridients) || MealUtils.isValidValue(instructions) || !GeminiKt.isAiSupported(context) || !useAiAsFallback) {
            new Handler(Looper.getMainLooper()).post(new RecipeUpdateRunnable2(context, listener, servings, url, instructions, recipeName, prepTime, cookTime, nutritionTable, images, ingridients, useAiAsFallback));
            return;
        }

        // Otherwise the AI request needs urlMainPart from JsonUtils.parseOrNull. A null result
        // ends with RecipeTask on the main looper instead.
        String urlMainPart = JsonUtils.parseOrNull(url);
        if (urlMainPart == null) {
            new Handler(Looper.getMainLooper()).post(new RecipeTask(context, listener, servings, url, instructions, recipeName, prepTime, cookTime, nutritionTable, images, ingridients, useAiAsFallback));
            return;
        }

        // The callback is preloaded with every partial value found so far, alongside the request
        // for urlMainPart.
        GeminiKt.requestRecipeInfo(context, urlMainPart, new RecipeJsonCallback(context, listener, servings, url, nutritionTable, instructions, recipeName, prepTime, cookTime, images, ingridients, useAiAsFallback));
    }

    /**
     * The ingredient div holds the servings in its first paragraph and all ingredients, separated
     * by "<br />", in its second. The result goes to RecipeRetryTask with code 0;
     * parseSlimmingWorld uses the same task class with code 1.
     */
    public static void parseEkoladan(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        Integer servings = null;
        try {
            if (pageContent.contains("recipeDetailsIngredientsText")) {
                // 28 is the length of the class marker, so the portion starts right after it; it
                // is then cut at the first "</div>".
                String ingridientsPortion = pageContent.substring(pageContent.indexOf("recipeDetailsIngredientsText") + 28);
                ingridientsPortion = ingridientsPortion.substring(0, ingridientsPortion.indexOf("</div>"));

                // Servings are the digits of the first paragraph, so "<p>4 servings" gives 4.
                String servingsPortion = ingridientsPortion.substring(0, ingridientsPortion.indexOf("</p>"));
                servingsPortion = servingsPortion.substring(servingsPortion.indexOf("<p>"));
                servings = Integer.parseInt(servingsPortion.replaceAll("[^\\d.]", ""));

                // Skips past the servings paragraph and takes the inner text of the next
                // paragraph.
                String allIngredPortion = ingridientsPortion.substring(ingridientsPortion.indexOf("</p>") + 4);
                allIngredPortion = allIngredPortion.substring(allIngredPortion.indexOf("<p>") + 3, allIngredPortion.indexOf("</p>"));
                final String split[] = allIngredPortion.split("<br />");
                ingridients = (List) Arrays.stream(split).map(new IngredientTextFunction(4)).map(new StringTransform(3)).map(new IngredientTextMapper(1)).map(new app.listeners.IngredientTextMapper(3)).map(new TextFormatter(5)).map(new StringTransform2(2)).map(new IngredientTextCleaner2(1)).map(new TextCleaner(0)).map(new IngredientTextFunction(5)).map(new IngredientTextCleaner(1)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            int endInd;
            // The step text is the content of the first div after the description marker, up to
            // its first "</div>", converted from HTML to plain text.
            int descrInd = pageContent.indexOf("recipeDetails__description");
            if (descrInd != -1) {
                instructions = pageContent.substring(descrInd);
                int startInd = instructions.indexOf("<div");
                endInd = instructions.indexOf("</div>");
                instructions = instructions.substring(startInd, endInd).trim();

                startInd = 1 + instructions.indexOf(">");
                instructions = instructions.substring(startInd).trim();
                instructions = Html.fromHtml(instructions).toString();
            }
        } catch (Exception e) {
            // On any failure the half-built text is discarded rather than passed on.
            instructions = null;
        }
        if (MealUtils.isValidValue(instructions) && instructions.contains("</"))
            instructions = null;

        new Handler(Looper.getMainLooper()).post(new RecipeRetryTask(context, listener, url, ingridients, instructions, servings, cachedTitle, 0));
    }

    /**
     * Scraper for pages that carry ingredients in meta content attributes and steps as HowToStep
     * chunks; servings may be given as a range. Posts RecipeReloadTask.
     */
    public static void parseIchKoche(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            if (pageContent.contains("<span class=\"indgr\">")) {
                String ingr = pageContent.substring(pageContent.indexOf("<span class=\"indgr\">"));

                // Splitting on the meta content marker makes each piece after the first begin with
                // one ingredient's content value.
                ingridients = (List) Arrays.stream(ArrayHelper.slice(0, ingr.split("meta itemprop=\"recipeIngredient\" content=\""))).map(new TextCleaner(2)).map(new app.listeners.IngredientTextMapper(5)).map(new TextFormatter(7)).map(new StringTransform2(4)).map(new IngredientTextCleaner2(3)).map(new TextCleaner(3)).map(new IngredientTextFilter(3)).map(new IngredientTextFunction(7)).map(new IngredientTextCleaner(3)).map(new IngredientTextMapper(3)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            // Steps are the pieces of the text after the instructions attribute, split on
            // "HowToStep". If the attribute is missing, substring(-1) throws and instructions
            // stays null. The numbering loop below works the same way as in fetchAndParseUrl.
            List<String> inst = (List) Arrays.stream(pageContent.substring(pageContent.indexOf("itemprop='recipeInstructions'")).split("HowToStep")).filter(new PredicateFilter(1)).map(new IngredientTextFunction(6)).filter(new PredicateFilter2(3)).collect(Collectors.toList());
            int cnt = 1;
            instructions = "";
            for (String line : inst) {
                if (inst.size() == 1)
                    instructions = line;
                else if (inst.size() == cnt)
                    instructions = instructions + cnt + "." + "<br>" + line;
                else {
                    if (cnt == 1 && line.trim().startsWith("1")) {
                        for (int j = 0; j < inst.size(); j++) {
                            if (j == inst.size() - 1)
                                instructions = instructions + inst.get(j);
                            else
                                instructions = instructions + inst.get(j) + "<br>" + "<br>";
                        }
                        break;
                    } else
                        instructions = instructions + cnt + "." + "<br>" + line + "<br>" + "<br>";
                }
                cnt++;
            }

            // Here HTML is converted first and HtmlCleaner formats the plain text afterwards, the
            // reverse of the order in fetchAndParseUrl.
            instructions = android.text.Html.fromHtml(instructions).toString();
            instructions = HtmlCleaner.Formatter.format(instructions);
        } catch (Exception e) {
        }

        Integer servings = null;
        try {
            // The text after the span's opening marker, up to "</", is cut at the first hyphen or
            // en dash, so a range keeps its lower bound: ">4-6 servings" becomes ">4" and then 4.
            String servs = pageContent.substring(pageContent.indexOf("<span itemprop=\"recipeYield\""));
            int tagLngth = "<span itemprop=\"recipeYield\"".length();
            servs = servs.substring(tagLngth, servs.indexOf("</"));
            if (servs.contains("-"))
                servs = servs.substring(0, servs.indexOf("-"));
            if (servs.contains("–"))
                servs = servs.substring(0, servs.indexOf("–"));
            servs = servs.replaceAll("[^\\d.]", "");
            servings = Integer.parseInt(servs);
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeReloadTask(context, listener, url, ingridients, instructions, servings, cachedTitle));
    }

    /**
     * Reads JSON embedded in the page as an escaped string, so every quote in the markers is
     * preceded by a backslash.
     */
    public static void parseSlimmingWorld(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null;
        try {
            if (pageContent.contains("\\\"ingredients\\\":")) {
                // 16 is the length of the escaped "ingredients" key with its colon. The list is
                // the text between the next '[' and the first ']'.
                String ingr = pageContent.substring(pageContent.indexOf("\\\"ingredients\\\":") + 16);
                ingr = ingr.substring(ingr.indexOf("[") + 1);
                ingr = ingr.substring(0, ingr.indexOf("]"));
                ArrayList<String> list = new ArrayList<>();
                int ind = 0;
                // Splits by hand on the five-character escaped separator (backslash, quote, comma,
                // backslash, quote) and adds the final piece when none remains. For the text
                // \"a\",\"b\" the pieces are \"a and b\", so the outer escaped quotes stay for the
                // map chain.
                while (true) {
                    int nextInd = ingr.indexOf("\\\",\\\"", ind);
                    if (nextInd == -1) {
                        list.add(ingr.substring(ind));
                        break;
                    }
                    list.add(ingr.substring(ind, nextInd));
                    ind = nextInd + 5;
                }
                ingridients = (List) list.stream().map(new IngredientTextFunction(9)).map(new StringTransform(6)).map(new IngredientTextMapper(4)).map(new TextFormatter(9)).map(new StringTransform2(7)).map(new IngredientTextCleaner2(6)).map(new TextCleaner(6)).map(new IngredientTextFilter(5)).map(new IngredientTextFunction(10)).filter(new StringFilter(1)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            int instInd = pageContent.indexOf("\\\"method\\\":[");
            if (instInd != -1) {
                // 12 is the length of the escaped "method" key with its colon and bracket. The
                // steps are everything up to the first ']', with quotes removed after formatting.
                String s = pageContent.substring(instInd + 12);
                int end = s.indexOf("]");
                s = s.substring(0, end);
                s = HtmlCleaner.Formatter.format(s);
                instructions = s.replace("\"", "").trim();
            }
        } catch (Exception w) {
        }

        Integer servings = null; // extract servings
        try {
            int servingsInt = pageContent.indexOf("\\\"servings\\\":");
            if (servingsInt != -1) {
                // 13 is the length of the escaped "servings" key with its colon; the value ends at
                // the next comma.
                String s = pageContent.substring(servingsInt + 13);
                int endInd = s.indexOf(",");
                s = s.substring(0, endInd);
                s = s.replaceAll("[^\\d.]", "");
                servings = Integer.parseInt(s);
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeRetryTask(context, listener, url, ingridients, instructions, servings, cachedTitle, 1));
    }

    /**
     * Reads only ingredients and servings; RecipeSaveWithIdTask receives no instructions.
     */
    public static void parseHomeChef(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            if (pageContent.contains("itemprop='recipeIngredient'")) {
                // The portion is cut at the first "</p>" after the first marker, when there is
                // one.
                String ingr = pageContent.substring(pageContent.indexOf("itemprop='recipeIngredient'"));
                if (ingr.contains("</p>"))
                    ingr = ingr.substring(0, ingr.indexOf("</p>"));

                ingridients = (List) Arrays.stream(ArrayHelper.slice(0, ingr.split("itemprop='recipeIngredient'>"))).map(new TextFormatter(17)).map(new TextCleaner(17)).map(new IngredientTextFilter(15)).map(new IngredientTextCleaner(15)).map(new StringTransform(13)).map(new IngredientTextMapper(13)).map(new app.listeners.IngredientTextMapper(13)).map(new TextFormatter(18)).map(new StringTransform2(16)).map(new IngredientTextCleaner2(16)).map(new StringTransform2(15)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        Integer servings = null;
        try {
            // The servings number comes before the marker: the text back to the nearest single
            // quote. For content='4 servings' followed by the marker, that leaves "4".
            int inst = pageContent.indexOf(" servings' itemprop='recipeYield'");
            if (inst != -1) {
                inst = pageContent.indexOf(" servings' itemprop='recipeYield'");
                String servs = pageContent.substring(0, inst);
                inst = servs.lastIndexOf("'");
                servs = servs.substring(inst + 1);
                servs = servs.replaceAll("[^\\d.]", "");
                servings = Integer.parseInt(servs);
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeSaveWithIdTask(context, listener, url, ingridients, servings, cachedTitle));
    }

    /**
     * Each field is a div bounded by findClosingTag, and its items are split on "<li>". Posts
     * RecipeRefreshTask2.
     */
    public static void parseKwestiaSmaku(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            if (pageContent.contains("<div class=\"field field-name-field-skladniki")) {
                String ingr = pageContent.substring(pageContent.indexOf("<div class=\"field field-name-field-skladniki"));
                // findClosingTag gives the index of the div's matching close, so the portion
                // covers the whole field, including nested elements.
                int endInd = findClosingTag(ingr);
                String ingrPortion = ingr.substring(0, endInd);
                ingridients = (List) Arrays.stream(ArrayHelper.slice(0, ingrPortion.split("<li>"))).map(new StringTransform2(5)).map(new IngredientTextFunction(8)).map(new IngredientTextCleaner(4)).map(new StringTransform(5)).map(new app.listeners.IngredientTextMapper(6)).map(new TextFormatter(8)).map(new StringTransform2(6)).map(new IngredientTextCleaner2(5)).map(new TextCleaner(5)).map(new IngredientTextFilter(4)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            int instInd = pageContent.indexOf("<div class=\"field field-name-field-przygotowanie");
            if (instInd != -1) {
                String ingr = pageContent.substring(instInd);
                int endInd = findClosingTag(ingr);
                String ingrPortion = ingr.substring(0, endInd);

                List<String> inst = (List) Arrays.stream(ArrayHelper.slice(0, ingrPortion.split("<li>"))).map(new IngredientTextCleaner2(4)).map(new TextCleaner(4)).collect(Collectors.toList());
                // Numbering as in fetchAndParseUrl, but System.lineSeparator() takes the place of
                // <br>; this text never passes through Html.fromHtml.
                int cnt = 1;
                instructions = "";
                for (String line : inst) {
                    if (inst.size() == 1)
                        instructions = line;
                    else if (inst.size() == cnt)
                        instructions = instructions + cnt + "." + System.lineSeparator() + line;
                    else {
                        if (cnt == 1 && line.trim().startsWith("1")) {
                            for (int j = 0; j < inst.size(); j++) {
                                if (j == inst.size() - 1)
                                    instructions = instructions + inst.get(j);
                                else
                                    instructions = instructions + inst.get(j) + System.lineSeparator() + System.lineSeparator();
                            }
                            break;
                        } else
                            instructions = instructions + cnt + "." + System.lineSeparator() + line + System.lineSeparator() + System.lineSeparator();
                    }
                    cnt++;
                }
                instructions = HtmlCleaner.Formatter.format(instructions);
            }
        } catch (Exception e) {
        }

        Integer servings = null; // extract servings
        try {
            int servingsInt = pageContent.indexOf("<div class=\"field field-name-field-ilosc-porcji");
            if (servingsInt != -1) {
                // 47 is the marker's length; servings are the digits up to the next "</div".
                String s = pageContent.substring(servingsInt + 47);
                int endInd = s.indexOf("</div");
                s = s.substring(0, endInd);
                s = s.replaceAll("[^\\d.]", "");
                servings = Integer.parseInt(s);
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeRefreshTask2(context, listener, url, ingridients, instructions, servings, cachedTitle));
    }

    /**
     * Each section is found by its heading text and read from the first <ul> after it. No servings
     * are read; RecipeUpdateRunnable gets ingredients and steps.
     */
    public static void parseProjectGezond(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            if (pageContent.contains("Dit heb je nodig")) {
                String ingr = pageContent.substring(pageContent.indexOf("Dit heb je nodig"));
                // If the heading exists but no list follows, indexOf gives -1, substring throws,
                // and the field stays null.
                int start = ingr.indexOf("<ul>");
                int end = ingr.indexOf("</ul>");
                String ingrPortion = ingr.substring(start, end);
                ingridients = (List) Arrays.stream(ArrayHelper.slice(0, ingrPortion.split("<li>"))).map(new TextCleaner(18)).map(new IngredientTextFilter(1)).map(new IngredientTextFunction(3)).map(new IngredientTextCleaner(0)).map(new StringTransform(2)).map(new IngredientTextMapper(0)).map(new app.listeners.IngredientTextMapper(2)).map(new TextFormatter(4)).map(new StringTransform2(1)).map(new IngredientTextCleaner2(0)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            int instInd = pageContent.indexOf("Zo maak je het");
            if (instInd != -1) {
                String ingr = pageContent.substring(instInd);
                int start = ingr.indexOf("<ul>");
                int end = ingr.indexOf("</ul>");
                String ingrPortion = ingr.substring(start, end);
                List<String> inst = (List) Arrays.stream(ArrayHelper.slice(0, ingrPortion.split("<li>"))).map(new IngredientTextFilter(16)).map(new IngredientTextFunction(22)).collect(Collectors.toList());
                int cnt = 1;
                instructions = "";
                for (String line : inst) {
                    if (inst.size() == 1)
                        instructions = line;
                    else if (inst.size() == cnt)
                        instructions = instructions + cnt + "." + System.lineSeparator() + line;
                    else {
                        if (cnt == 1 && line.trim().startsWith("1")) {
                            for (int j = 0; j < inst.size(); j++) {
                                if (j == inst.size() - 1)
                                    instructions = instructions + inst.get(j);
                                else
                                    instructions = instructions + inst.get(j) + System.lineSeparator() + System.lineSeparator();
                            }
                            break;
                        } else
                            instructions = instructions + cnt + "." + System.lineSeparator() + line + System.lineSeparator() + System.lineSeparator();
                    }
                    cnt++;
                }
                instructions = HtmlCleaner.Formatter.format(instructions);
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeUpdateRunnable(context, listener, url, ingridients, instructions, cachedTitle));
    }

    /**
     * Reads the list after the ingredients heading, the text after the preparation heading, and a
     * servings list item. Posts RecipeSaveTask with code 0; parseRussianFood uses the same class
     * with code 1.
     */
    public static void parseCookeo(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        Integer servings = null;
        try {
            if (pageContent.contains("<h3>Ingrédients</h3><ul>")) {
                // The items are the pieces between "</li>" closings in the first list after the
                // heading.
                String ingr = pageContent.substring(pageContent.indexOf("<h3>Ingrédients</h3><ul>") + "<h3>Ingrédients</h3><ul>".length());
                ingr = ingr.substring(0, ingr.indexOf("</ul>"));
                ingridients = (List) Arrays.stream(ingr.split("</li>")).map(new StringTransform(4)).map(new IngredientTextMapper(2)).map(new app.listeners.IngredientTextMapper(4)).map(new TextFormatter(6)).map(new StringTransform2(3)).map(new IngredientTextCleaner2(2)).map(new TextCleaner(1)).map(new IngredientTextFilter(2)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        try {
            if (MealUtils.isNotEmptyList(ingridients)) {
                // A second pass over a non-empty list, applied separately from the main chain.
                ingridients = (List) ingridients.stream().map(new IngredientTextCleaner(2)).collect(Collectors.toList());
            }
        } catch (Exception w) {
        }

        String instructions = null; // extract instructions
        try {
            int descrInd = pageContent.indexOf("<h3>Préparation</h3>");
            if (descrInd != -1) {
                instructions = pageContent.substring(descrInd);
                // The steps run from the heading to the first "</span>". They are kept only if
                // that stretch ends with a closing paragraph tag.
                int endInd = instructions.indexOf("</span>");
                instructions = instructions.substring(0, endInd).trim();
                if (instructions.endsWith("</p>")) {
                    instructions = android.text.Html.fromHtml(instructions).toString();
                } else {
                    instructions = null;
                }
            }
        } catch (Exception e) {
            instructions = null;
        }
        if (MealUtils.isValidValue(instructions) && instructions.contains("</"))
            instructions = null;

        try {
            int servingsInt = pageContent.indexOf("<li class=\"servings\">");
            if (servingsInt != -1) {
                // 21 is the length of the servings list-item opening tag.
                String s = pageContent.substring(servingsInt + 21);
                int endInd = s.indexOf("</li");
                s = s.substring(0, endInd);
                s = s.replaceAll("[^\\d.]", "");
                servings = Integer.parseInt(s);
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeSaveTask(context, listener, url, ingridients, instructions, servings, cachedTitle, 0));
    }

    /**
     * Reads only ingredients, from spans inside the ingredients div bounded by findClosingTag, and
     * hands them to NutritionLoadTask.
     */
    public static void parseAniaGotuje(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            if (pageContent.contains("<div id=\"recipeIngredients\"")) {
                String ingr = pageContent.substring(pageContent.indexOf("<div id=\"recipeIngredients\""));
                int endIndex = findClosingTag(ingr);
                ingr = ingr.substring(0, endIndex);
                String[] split = ingr.split("<span itemprop=\"recipeIngredient\">");
                ingridients = (List) Arrays.stream(ArrayHelper.slice(0, split)).map(new StringTransform(7)).map(new app.listeners.IngredientTextMapper(7)).map(new StringTransform2(8)).map(new IngredientTextCleaner2(7)).map(new TextCleaner(7)).map(new IngredientTextFilter(6)).map(new IngredientTextFunction(11)).map(new IngredientTextCleaner(5)).map(new StringTransform(8)).map(new IngredientTextMapper(5)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new NutritionLoadTask(context, listener, url, ingridients, cachedTitle));
    }

    /**
     * Takes the first "ingredients" JSON array up to its first ']' and splits it on every comma,
     * so an item containing a comma becomes two pieces. A missing key throws and leaves the list
     * null.
     */
    public static void parseEda(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            String ingr = pageContent.substring(pageContent.indexOf("\"ingredients\":"));
            ingr = ingr.substring(ingr.indexOf("[") + 1, ingr.indexOf("]"));
            final String split[] = ingr.split(",");

            // One StringService per call, used by the BlockingStringFunction step for every item
            // in the stream.
            StringService Mts = new StringService();
            ingridients = (List) Arrays.stream(split).map(new TextFormatter(11)).map(new StringTransform2(9)).map(new BlockingStringFunction(Mts)).map(new IngredientTextFilter(8)).map(new IngredientTextFunction(13)).map(new IngredientTextCleaner(7)).collect(Collectors.toList());
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeSaveTask3(context, listener, url, ingridients, cachedTitle));
    }

    /**
     * Each "Ingredients" heading marks one section. Its index feeds DivContentExtractor for the
     * ingredients and UlContentExtractor for the steps, so a page with several sections yields
     * merged lists.
     */
    public static void parseBoshTv(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        String instructions = null; // extract instructions
        try {
            if (pageContent.contains("<h3>Ingredients</h3>")) {
                ArrayList<Integer> ingredStartInds = indexesOf(pageContent, "<h3>Ingredients</h3>");
                List<String> ingrUls = (List) ingredStartInds.stream().map(new DivContentExtractor(pageContent)).collect(Collectors.toList());
                List<String> ingrUlList = new ArrayList<>();
                for (String ingrUl : ingrUls)
                    ingrUlList.addAll(Arrays.asList(ingrUl.split("</li><li>")));
                ingridients = (List) ingrUlList.stream().map(new IngredientTextMapper(10)).map(new app.listeners.IngredientTextMapper(11)).map(new TextFormatter(15)).map(new StringTransform2(13)).map(new IngredientTextCleaner2(14)).map(new IngredientTextFilter(13)).map(new IngredientTextFunction(19)).map(new IngredientTextCleaner(13)).collect(Collectors.toList());

                List<String> instrUls = (List) ingredStartInds.stream().map(new UlContentExtractor(pageContent)).collect(Collectors.toList());
                instrUls = (List) instrUls.stream().map(new TextCleaner(14)).filter(new PredicateFilter(3)).map(new IngredientTextFunction(18)).map(new IngredientTextCleaner(12)).collect(Collectors.toList());
                // Numbering as in parseKwestiaSmaku; an empty result becomes null so receivers see
                // no steps.
                int cnt = 1;
                instructions = "";
                for (String stepLine : instrUls) {
                    if (instrUls.size() == 1)
                        instructions = stepLine;
                    else if (instrUls.size() == cnt)
                        instructions = instructions + cnt + "." + System.lineSeparator() + stepLine;
                    else {
                        if (cnt == 1 && stepLine.trim().startsWith("1")) {
                            for (int j = 0; j < instrUls.size(); j++) {
                                if (j == instrUls.size() - 1)
                                    instructions = instructions + instrUls.get(j);
                                else
                                    instructions = instructions + instrUls.get(j) + System.lineSeparator() + System.lineSeparator();
                            }
                            break;
                        } else
                            instructions = instructions + cnt + "." + System.lineSeparator() + stepLine + System.lineSeparator() + System.lineSeparator();
                    }
                    cnt++;
                }
                instructions = HtmlCleaner.Formatter.format(instructions);
                if (instructions.isEmpty())
                    instructions = null;
            }
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeSaveTask4(context, listener, url, ingridients, instructions, cachedTitle));
    }

    /**
     * Called from fetchAndParseUrl for its host, with no JSON-LD step. Reads ingredient rows by
     * their id prefix, steps and title from single-quoted data attributes, and portions from a
     * span. Posts RecipeSaveTask with code 1 and the title taken from the page.
     */
    public static void parseRussianFood(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            String ingrTable = pageContent.substring(pageContent.indexOf("<table class=\"ingr\""));
            int endInd = ingrTable.indexOf("</table>");
            ingrTable = ingrTable.substring(0, endInd);
            // Each index of the row id prefix is passed to SpanTextFunction together with the
            // table text.
            ArrayList<Integer> inds = indexesOf(ingrTable, "\"ingr_tr_");

            ingridients = (List) inds.stream().map(new SpanTextFunction(ingrTable)).map(new TextFormatter(10)).map(new IngredientTextCleaner2(8)).map(new TextCleaner(8)).map(new IngredientTextFilter(7)).map(new IngredientTextFunction(12)).map(new IngredientTextCleaner(6)).collect(Collectors.toList());
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            // The steps are the text between the first two single quotes after the attribute name.
            String descr = pageContent.substring(pageContent.indexOf("data-description"));
            instructions = descr.substring(descr.indexOf("'") + 1);
            instructions = instructions.substring(0, instructions.indexOf("'"));
            instructions = HtmlCleaner.Formatter.format(instructions);
        } catch (Exception e) {
        }

        // The page's own title replaces cachedTitle when the attribute is found; otherwise
        // cachedTitle passes through unchanged.
        String cachedTitleCopy = cachedTitle;
        try {
            String name = pageContent.substring(pageContent.indexOf("data-title"));
            cachedTitleCopy = name.substring(name.indexOf("'") + 1);
            try {
                cachedTitleCopy = cachedTitleCopy.substring(0, cachedTitleCopy.indexOf("'"));
                cachedTitleCopy = HtmlCleaner.Formatter.format(cachedTitleCopy);
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }

        Integer servings = null; // extract servings
        try {
            String servs = pageContent.substring(pageContent.indexOf("<span class=\"portion\">"));
            // 22 skips the portion span's opening tag. The end index includes the '<' of the
            // closing tag, which the digit filter removes; ranges keep their lower bound as in
            // parseIchKoche.
            String s = servs.substring(22, servs.indexOf("</") + 1);
            if (s.contains("-"))
                s = s.substring(0, s.indexOf("-"));
            if (s.contains("–"))
                s = s.substring(0, s.indexOf("–"));
            s = s.replaceAll("[^\\d.]", "");
            servings = Integer.parseInt(s);
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeSaveTask(context, listener, url, ingridients, instructions, servings, cachedTitleCopy, 1));
    }

    /**
     * Reads ingredients from a card module div, steps from its ordered list, and servings from a
     * yield div. Posts RecipeSaveTask2.
     */
    public static void parseZuckerJagdwurst(String pageContent, final ThemedActivity context, final RecipeCallback listener, final String url, final String cachedTitle) {
        List<String> ingridients = null; // extract ingridients
        try {
            if (pageContent.contains("<div class=\"card-module--ingredients")) {
                String ingr = pageContent.substring(pageContent.indexOf("<div class=\"card-module--ingredients"));
                int end = findClosingTag(ingr);
                ingr = ingr.substring(0, end);

                // The attribute is matched with its exact casing, "itemProp".
                ingridients = (List) Arrays.stream(ArrayHelper.slice(0, ingr.split("itemProp=\"recipeIngredient\""))).map(new IngredientTextMapper(11)).map(new TextFormatter(16)).map(new StringTransform2(14)).map(new IngredientTextCleaner2(15)).map(new TextCleaner(16)).map(new IngredientTextFunction(20)).map(new IngredientTextCleaner(14)).map(new StringTransform(12)).map(new IngredientTextMapper(12)).map(new app.listeners.IngredientTextMapper(12)).collect(Collectors.toList());
            }
        } catch (Exception e) {
        }

        String instructions = null; // extract instructions
        try {
            String instr = pageContent.substring(pageContent.indexOf("<div class=\"card-module--instructions"));
            // The steps run from the first <li> in the instructions block to the end of the list,
            // so inner list tags remain and Html.fromHtml turns them into text.
            instructions = instr.substring(instr.indexOf("<li>") + 4);
            instructions = instructions.substring(0, instructions.indexOf("</li></ol>"));

            instr = android.text.Html.fromHtml(instructions).toString();
            instructions = HtmlCleaner.Formatter.format(instr);
        } catch (Exception e) {
        }

        Integer servings = null; // extract servings
        try {
            String servs = pageContent.substring(pageContent.indexOf("<div itemProp=\"recipeYield\">"));
            // 28 is the length of the yield div's opening tag.
            String s = servs.substring(28, servs.indexOf("</") + 1);
            if (s.contains("-"))
                s = s.substring(0, s.indexOf("-"));
            if (s.contains("–"))
                s = s.substring(0, s.indexOf("–"));
            s = s.replaceAll("[^\\d.]", "");
            servings = Integer.parseInt(s);
        } catch (Exception e) {
        }

        new Handler(Looper.getMainLooper()).post(new RecipeSaveTask2(context, listener, url, ingridients, instructions, servings, cachedTitle));
    }

    /**
     * Stores a parsed result and always finishes by calling the listener on the calling thread,
     * whether or not anything was written.
     */
    public static void storeRecipeAndNotify(Context context, final RecipeCallback listener, final String url, List<String> ingridients, String instructions, Integer servings, String cachedTitle, List<String> images, String prepTime, String cookTime, String nutritionTable, final boolean rateLimitReached) {
        if (!MealUtils.isNotEmptyList(ingridients) && !MealUtils.isValidValue(instructions)) { // unable to parse page
            // A failure is reported only when rateLimitReached is set. push() adds a new child
            // with a generated key each time, so repeated failures add repeated entries.
            if (rateLimitReached && !url.contains("google") && Arrays.stream(knownSiteHosts).noneMatch(new FilterPredicate(url, 1))) {
                FirebaseDatabase.getInstance().getReference().child("errors").push().setValue("version5.29.1 unable to handle site - ".concat(url));
            }
        } else if (MealUtils.isValidValue(cachedTitle)) {
            try {
                // The title becomes a database key, so the characters Firebase keys forbid ('.',
                // '#', '$', '[', ']') are removed, plus ';' and newlines, before
                // MealUtils.escapeRecipeText is applied.
                String cachedTitleFin = cachedTitle;
                cachedTitleFin = cachedTitleFin.replace(".", "");
                cachedTitleFin = cachedTitleFin.replace("#", "");
                cachedTitleFin = cachedTitleFin.replace("$", "");
                cachedTitleFin = cachedTitleFin.replace("[", "");
                cachedTitleFin = cachedTitleFin.replace("]", "");
                cachedTitleFin = cachedTitleFin.replace(";", "");
                cachedTitleFin = cachedTitleFin.replace("\n", "");


                Locale local;
                // On API 24 and later the first entry of the configuration's locale list is used;
                // earlier versions have only the single locale field. Its language code becomes a
                // path segment.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    local = LocaleCompat.firstLocale(context.getResources().getConfiguration().getLocales());
                } else {
                    local = context.getResources().getConfiguration().locale;
                }

                SharedPreferences sharedPreferences = context.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
                // A random per-install key is created once and persisted with apply(), so later
                // writes from this install go to the same child.
                String key = sharedPreferences.getString("dbref", "");
                if (key.length() == 0) {
                    key = UUID.randomUUID().toString();
                    sharedPreferences.edit().putString("dbref", key).apply();
                }

                // Path: siterecipes, then language, then the escaped title, then the install key.
                // Each non-null field below is written as its own child.
                DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference().child("siterecipes").child(local.getLanguage()).child(MealUtils.escapeRecipeText(cachedTitleFin)).child(key);
                if (instructions != null)
                    dbRef.child("instructions").setValue(instructions);
                if (servings != null)
                    dbRef.child("servings").setValue(servings);
                if (ingridients != null) {
                    // Lists are joined with '#': ["2 eggs","1 cup milk"] becomes "2 eggs#1 cup
                    // milk", with no separator after the last item.
                    StringBuilder joinedIngridients = new StringBuilder();
                    Iterator<String> ingridientIterator = ingridients.iterator();
                    while (ingridientIterator.hasNext()) {
                        joinedIngridients.append(ingridientIterator.next());
                        if (ingridientIterator.hasNext())
                            joinedIngridients.append("#");
                    }
                    dbRef.child("ingredients").setValue(joinedIngridients.toString());
                }
                if (images != null) {
                    StringBuilder joinedImages = new StringBuilder();
                    Iterator<String> imageIterator = images.iterator();
                    while (imageIterator.hasNext()) {
                        joinedImages.append(imageIterator.next());
                        if (imageIterator.hasNext())
                            joinedImages.append("#");
                    }
                    dbRef.child("imageUrls").setValue(joinedImages.toString());
                }
                if (cookTime != null)
                    dbRef.child("cookTime").setValue(cookTime);
                if (prepTime != null)
                    dbRef.child("prepTime").setValue(prepTime);
                if (nutritionTable != null)
                    dbRef.child("calories").setValue(nutritionTable);

                // Every stored entry gets approved set to the string "false", not a boolean.
                dbRef.child("approved").setValue("false");
                dbRef.child("url").setValue(url);

            } catch (Exception nw) {
            }
        }

        // instructionsForDisplay is built from cachedTitle: formatted, unescaped, with "&39"
        // turned into an apostrophe, then decoded as HTML. It stays null when there is no title.
        String instructionsForDisplay = null;
        if (cachedTitle != null) {
            instructionsForDisplay = HtmlCleaner.Formatter.format(cachedTitle);
            instructionsForDisplay = HtmlCleaner.Unescaper.unescape(instructionsForDisplay);
            instructionsForDisplay = instructionsForDisplay.replace("&39", "'");
            instructionsForDisplay = Html.fromHtml(instructionsForDisplay).toString();
        }

        // The cleaned title is passed as the summary argument.
        listener.onRecipeParsed(ingridients, instructions, servings, images, prepTime, cookTime, nutritionTable, instructionsForDisplay);
    }

    /**
     * Returns the index of the ']' that closes the '[' at i, counting nesting but not quotes, so
     * brackets inside strings count too. For "[a,[b]],c" and i = 0 it returns 6. It returns -1
     * when i is negative, the character at i is not '[', or the brackets never balance.
     */
    public static int findClosingBracket(int i, String s) {
        if (i < 0)
            return -1;
        if (s.charAt(i) != '[')
            return -1;
        Stack<Integer> stack = new Stack<Integer>();
        for (; i < s.length(); i++) {
            if (s.charAt(i) == '[')
                stack.push((int) s.charAt(i));
            else if (s.charAt(i) == ']') {
                stack.pop();
                if (stack.empty())
                    return i;
            }
        }
        return -1;
    }

    /**
     * The same scan for braces: for "{a{b}}x" and i = 0 it returns 5.
     */
    public static int findClosingBrace(int i, String s) {
        if (i < 0)
            return -1;
        if (s.charAt(i) != '{')
            return -1;
        Stack<Integer> stack = new Stack<Integer>();
        for (; i < s.length(); i++) {
            if (s.charAt(i) == '{')
                stack.push((int) s.charAt(i));
            else if (s.charAt(i) == '}') {
                stack.pop();
                if (stack.empty())
                    return i;
            }
        }
        return -1;
    }

    /**
     * s must start with '<'. Each '<' not followed by '/' opens a level, except br and img tags,
     * and each "</" closes one.
     * Returns the index of the '<' of the tag that closes the first one. Example:
     * "<div><p>x</p></div>" gives 13. Returns -1 if the levels never balance.
     */
    public static int findClosingTag(String s) {
        if (s.charAt(0) != '<')
            return -1;
        Stack<Integer> stack = new Stack<Integer>();
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '<' && s.charAt(i + 1) != '/') {
                // br and img never get a closing tag, so pushing them would leave the depth count
                // one too high.
                if (!isVoidTag(s, i))
                    stack.push((int) s.charAt(i));
            } else if (s.charAt(i) == '<') {
                stack.pop();
                if (stack.empty())
                    return i;
            }
        }
        return -1;
    }

    /**
     * Looks at up to four characters after '<', lowercased, and matches "br" or "img" followed by
     * nothing or a non-word character. "<br/>" and "<img src" match; "<b>" and "<bra" do not. (?s)
     * lets '.' cross newlines, so "<br" followed by a newline matches.
     */
    private static boolean isVoidTag(String s, int i) {
        String rest = s.substring(i + 1, Math.min(s.length(), i + 5)).toLowerCase(Locale.ROOT);
        return rest.matches("(?s)(br|img)(\\W.*)?");
    }

    /**
     * True for any word of at most two characters, and for words made only of consonant letters
     * and dots in Latin (Y counts as a consonant), Greek or Cyrillic. Also true for a fixed list
     * of unit words compared ignoring case (one compared exactly), for words containing "liter",
     * and for words starting with "gram". "tbsp" and "g" are true, "Butter" is false, and "fl_oz"
     * matches the token made in fetchAndParseUrl.
     */
    public static boolean isMeasureUnit(final String word) {
        return word.length() <= 2 || word.toUpperCase().matches("[QWRTYPSDFGHJKLZXCVBNM.]+") || word.toLowerCase().matches("[βγδζθκλμνξπρστφχψ.]+") || word.toLowerCase().matches("[бвгджзклмнпрстфхцчшщ.]+") || word.equalsIgnoreCase("pound") || word.equalsIgnoreCase("pounds") || word.equalsIgnoreCase("ounce") || word.equalsIgnoreCase("ounces") || word.equalsIgnoreCase("cups") || word.equalsIgnoreCase("cup") || word.equalsIgnoreCase("can") || word.equalsIgnoreCase("cans") || word.equalsIgnoreCase("tablespoon") || word.equalsIgnoreCase("tablespoons") || word.equalsIgnoreCase("package") || word.equalsIgnoreCase("teaspoon") || word.equalsIgnoreCase("teaspoons") || word.equalsIgnoreCase("slices") || word.equalsIgnoreCase("galon") || word.equalsIgnoreCase("gram") || word.equalsIgnoreCase("gramas") || word.equalsIgnoreCase("kilogram") || word.equalsIgnoreCase("milligram") || word.equalsIgnoreCase("cuillère") || word.equalsIgnoreCase("sachet") || word.equalsIgnoreCase("pièce") || word.equalsIgnoreCase("colheres") || word.equalsIgnoreCase("zehe/n") || word.equalsIgnoreCase("zehe") || word.equalsIgnoreCase("zehen") || word.equalsIgnoreCase("clove") || word.equalsIgnoreCase("cloves") || word.equalsIgnoreCase("teentje") || word.equalsIgnoreCase("teentjes") || word.equalsIgnoreCase("bunch") || word.equalsIgnoreCase("bunches") || word.equalsIgnoreCase("tranche") || word.equalsIgnoreCase("tranches") || word.equalsIgnoreCase("grammes") || word.equalsIgnoreCase("gousses") || word.equalsIgnoreCase("c.à.c.") || word.equalsIgnoreCase("c.à.c") || word.equalsIgnoreCase("c.à.s.") || word.equalsIgnoreCase("c.à.s") || word.equalsIgnoreCase("tasse/n") || word.equalsIgnoreCase("tasse") || word.equalsIgnoreCase("tassen") || word.equalsIgnoreCase("punch") || word.equalsIgnoreCase("punches") || word.equalsIgnoreCase("sprigs") || word.equalsIgnoreCase("grams") || word.equalsIgnoreCase("cdas.") || word.equalsIgnoreCase("cdas") || word.equalsIgnoreCase("cda.") || word.equalsIgnoreCase("cda") || word.equalsIgnoreCase("gramo") || word.equalsIgnoreCase("taza") || word.equalsIgnoreCase("unidad") || word.equalsIgnoreCase("gramos") || word.equalsIgnoreCase("unidades") || word.equalsIgnoreCase("chorro") || word.equalsIgnoreCase("chorros") || word.equalsIgnoreCase("pizca") || word.equalsIgnoreCase("pizcas") || word.equalsIgnoreCase("c.à") || word.equalsIgnoreCase("eetlepel") || word.equalsIgnoreCase("koffielepel") || word.equalsIgnoreCase("eetlepels") || word.equalsIgnoreCase("koffielepels") || word.equalsIgnoreCase("bussel") || word.equalsIgnoreCase("bussels") || word.equalsIgnoreCase("zakje") || word.equalsIgnoreCase("zakjes") || word.equals("lžíce") || word.toLowerCase().contains("liter") || word.equalsIgnoreCase("c.à.") || word.toLowerCase().startsWith("gram") || word.equalsIgnoreCase("stange/n") || word.equalsIgnoreCase("stange") || word.equalsIgnoreCase("stangen") || word.equalsIgnoreCase("esslöffel") || word.equalsIgnoreCase("teelöffel") || word.equalsIgnoreCase("stück") || word.equalsIgnoreCase("zweig/e") || word.equalsIgnoreCase("zweige") || word.equalsIgnoreCase("zweig") || word.equalsIgnoreCase("scheibe/n") || word.equalsIgnoreCase("scheibe") || word.equalsIgnoreCase("scheiben") || word.equalsIgnoreCase("rametto") || word.equalsIgnoreCase("fedd") || word.equalsIgnoreCase("litr") || word.equalsIgnoreCase("łyżeczki") || word.equalsIgnoreCase("colher") || word.equalsIgnoreCase("cucharada") || word.equalsIgnoreCase("cucharadas") || word.equalsIgnoreCase("konzervy") || word.equalsIgnoreCase("lžička") || word.equalsIgnoreCase("lžičky") || word.equalsIgnoreCase("tube/n") || word.equalsIgnoreCase("tube") || word.equalsIgnoreCase("tuben") || word.equalsIgnoreCase("handvoll") || word.equalsIgnoreCase("fl_oz") || word.equalsIgnoreCase("cucharilla") || word.equalsIgnoreCase("cucharaditas") || word.equalsIgnoreCase("tazas") || word.equalsIgnoreCase("kilo") || word.equalsIgnoreCase("dientes") || word.equalsIgnoreCase("cucharadita") || word.equalsIgnoreCase("c/c") || word.equalsIgnoreCase("c/s") || word.equalsIgnoreCase("c/n") || word.equalsIgnoreCase("tenen") || word.equalsIgnoreCase("žlička") || word.equalsIgnoreCase("žlici") || word.equalsIgnoreCase("stroužek") || word.equalsIgnoreCase("stroužky") || word.equalsIgnoreCase("šálky") || word.equalsIgnoreCase("šálka") || word.equalsIgnoreCase("diente") || word.equalsIgnoreCase("hojas") || word.equalsIgnoreCase("prisen") || word.equalsIgnoreCase("prise") || word.equalsIgnoreCase("dose/n") || word.equalsIgnoreCase("dosen") || word.equalsIgnoreCase("dose") || word.equalsIgnoreCase("oz.") || word.equalsIgnoreCase("szklanki") || word.equalsIgnoreCase("sztuka") || word.equalsIgnoreCase("unid") || word.equalsIgnoreCase("unid.");
    }

    /**
     * Returns every start index of key in str in ascending order. The search resumes one past each
     * hit, so overlapping matches count: "aaa" with "aa" gives [0, 1]. With no match the list is
     * empty.
     */
    public static ArrayList<Integer> indexesOf(String str, String key) {
        ArrayList<Integer> indexes = new ArrayList<Integer>();
        int lastIndex = 0;
        lastIndex = str.indexOf(key, lastIndex);
        while (lastIndex >= 0) {
            indexes.add(lastIndex);
            lastIndex++;
            lastIndex = str.indexOf(key, lastIndex);
        }
        return indexes;
    }

    /**
     * True when the first character parses as a decimal digit; Integer.parseInt also accepts
     * non-ASCII decimal digits. A lone '+' or '-', empty input or null input throws inside the try
     * and gives false.
     */
    public static boolean startsWithDigit(final String s) {
        boolean digitStart = false;
        try {
            int fistLetterVal = Integer.parseInt(String.valueOf(s.charAt(0)));
            if (fistLetterVal >= 0) {
                digitStart = true;
            }
        } catch (Exception w) {
        }
        return digitStart;
    }

    /**
     * Newlines count as commas, then each piece goes through the map chain, so "flour,
     * sugar\nsalt" gives three pieces. String.split drops trailing empty pieces, so "a,b," gives
     * two. Empty input returns a new empty list without mapping.
     */
    public static List<String> splitCommaList(String instruction) {
        if (instruction.isEmpty())
            return new ArrayList<>();
        final String split[] = instruction.replace("\n", ",").split(",");
        return (List) Arrays.stream(split).map(new app.listeners.IngredientTextMapper(8)).map(new TextFormatter(13)).map(new StringTransform2(12)).map(new IngredientTextCleaner2(13)).map(new TextCleaner(15)).map(new IngredientTextFilter(14)).map(new IngredientTextFunction(21)).collect(Collectors.toList());
    }
}
