/*
 * Static helpers for recipe text, collections, list sizing, tooltips, locale, clock and device
 * checks, and file copying. The tagged-string readers share one format: optional #PREPTIME{..},
 * #COOKTIME{..}, #CALORIES{..}, #PORTIONS{..}, #MAIN{..}, #STARTER{..} and #DESSERT{..} segments
 * at the front, in that order. Each reader strips the leading segments in turn until the wanted
 * tag starts the string, then cuts out its body. The index and key variants differ only in whether
 * the string comes from an array slot or a map lookup. The class has no fields; isExpensiveDevice
 * sets DeviceInfo.appContext before it reads the device's extra info.
 */
package app.popup;

import app.gemini.TaskDispatcher;

import compat.LocaleCompat;

import app.compat2.TooltipPopup;
import app.compat2.ThemedActivity;

import app.device.DeviceInfo;

import app.tooltip.ColorState;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Holds only static methods and one nested callback interface, so callers never need an instance.
 */
public final class MealUtils {


    /**
     * Starts a new HandlerThread on every call and posts a single TaskDispatcher built with the
     * file and callback to it; the work runs off the caller's thread and the caller returns at
     * once.
     */
    public static void saveBitmapInBackground(File bitmapFile, MealUtils.BitmapCallback callback) {
        HandlerThread handlerThread = new HandlerThread("PdfBackgroundHandler");
        handlerThread.start();

        // The Handler is bound to the new thread's looper, so the posted runnable executes on that
        // background thread.
        Handler handler = new Handler(handlerThread.getLooper());
        handler.post(new TaskDispatcher(5, bitmapFile, callback));
        // quitSafely lets messages already in the queue run before the looper stops, so the posted
        // task still executes and the thread then ends on its own.
        handlerThread.quitSafely();
    }


    /**
     * Receives the Bitmap produced by the task that saveBitmapInBackground posts.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap resource);
    }


    /**
     * Turns ';' into #SEMICOLON# and line breaks into #newline#, so the result holds no ';' and no
     * '\n'; null is returned unchanged. For example "a;b\nc" becomes "a#SEMICOLON#b#newline#c".
     */
    public static String escapeRecipeText(String text){

        if( text != null ) {
            text = text.replace(";", "#SEMICOLON#");
            // The platform separator is replaced before the bare "\n", so a multi-character
            // separator becomes one token instead of leaving a stray character in front of
            // #newline#.
            text = text.replace(System.lineSeparator(), "#newline#" );
            text = text.replace("\n", "#newline#" );
        }

        return text;
    }

    /**
     * Reverses escapeRecipeText: #SEMICOLON# becomes ';' and #newline# becomes
     * System.lineSeparator(). Any literal #SEMICOLON# already in the input also comes back as ';'.
     * Null passes through.
     */
    public static String unescapeRecipeText(String text){

        if( text != null ) {
            text = text.replace("#SEMICOLON#", ";");
            text = text.replace( "#newline#", System.lineSeparator() );
            text = text.replace( "#newline#", "\n" );
        }

        return text;
    }

    // Local date-time of the default zone read as UTC epoch seconds; falls back to the Tokyo zone
    public static long getCurrentTimestamp() {
        // Example: at 12:00 UTC in a zone at +02:00, the local time 14:00 is read as if it were
        // UTC, so the result is 7200 larger than currentTimeSeconds().
        try
        {
            Clock defaultClock = Clock.systemDefaultZone();
            long currentTimeMillis = System.currentTimeMillis();
            long seconds = Math.floorDiv(currentTimeMillis, 1000L);
            // Splits the millisecond clock into whole seconds and a nanosecond remainder with
            // floorDiv/floorMod, so 1999 ms gives 1 s and 999000000 ns; toEpochSecond later drops
            // the nanoseconds.
            Instant instant = Instant.ofEpochSecond(seconds, Math.floorMod(currentTimeMillis, 1000) * 1000000L);
            ZoneOffset offset = defaultClock.getZone().getRules().getOffset(instant);
            return LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset).toEpochSecond(ZoneOffset.UTC);

        } catch (Exception exceptionObj) {
            ZoneId tokyoZone = ZoneId.of("Asia/Tokyo");
            Objects.requireNonNull(tokyoZone, "zone");

            Clock tokyoClock = Clock.system(tokyoZone);
            long currentTimeMillis = System.currentTimeMillis();
            long seconds = Math.floorDiv(currentTimeMillis, 1000L);
            Instant instant = Instant.ofEpochSecond(seconds, Math.floorMod(currentTimeMillis, 1000) * 1000000L);
            ZoneOffset offset = tokyoClock.getZone().getRules().getOffset(instant);
            return LocalDateTime.ofEpochSecond(instant.getEpochSecond(), instant.getNano(), offset).toEpochSecond(ZoneOffset.UTC);
        }
    }

    /**
     * Integer division truncates, so 1999 ms gives 1.
     */
    public static long currentTimeSeconds()
    {
        return System.currentTimeMillis() / 1000;
    }

    public static long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }


    /**
     * Sizes the list to show every group row plus the children of open groups, as the state will
     * be once calculatedForIndex has been toggled. An index outside the group range measures the
     * current state. Example: 3 groups of 50 px, divider 2 px, group 1 closed with two 40 px
     * children, index 1: 150 + 80 + 2*2 = 234.
     */
    public static void adjustListViewHeight(ExpandableListView listView, int calculatedForIndex){
        //get listview ExpandableListAdapter
        ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
        int totalHeight = 0;
        // Children are measured at the list's current width; if the list has not been laid out yet
        // that width is 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            // Counts a group's children when exactly one holds: the group is expanded, or it is
            // the group about to flip. An open group that is about to close is therefore skipped,
            // and a closed one that is about to open is counted.
            if ( (listView.isGroupExpanded(i) && i != calculatedForIndex )
                    || (!listView.isGroupExpanded(i) && i == calculatedForIndex )
            ) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of groups; with no groups this term is negative.
        int height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // Any result under 10 px, including an empty adapter, is replaced by 200 px so the list
        // never collapses to nothing.
        if (height < 10) {
            height = 200;
        }
        params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Shows a non-interactive tooltip with the given text below the anchor. It returns silently if
     * the activity is finishing or the popup cannot be built. Later failures are swallowed step by
     * step, so a failing window setting does not stop the tooltip from showing.
     */
    public static void showTooltip(Activity activity, final View anchorView, String text) {
        TooltipPopup t;

        try {
            if (activity.isFinishing()) {
                return;
            }

            Typeface tf = Typeface.DEFAULT;
            int color = activity.getResources().getColor(R.color.App_DarkGray);
            ColorState colorState = new ColorState(text, tf, color);

            TooltipPopup.TooltipPopupBuilder tooltip = new TooltipPopup.TooltipPopupBuilder(activity);
            tooltip.anchor = anchorView;
            tooltip.content = colorState;
            tooltip.gravity = Gravity.BOTTOM;

            // Any exception while reading resources or building the popup ends the call without a
            // tooltip.
            t = tooltip.build();
        } catch (Exception e2){
            return;
        }

        PopupWindow window = t.window;

        // Not focusable and not touchable, so touches and key events go to the views underneath,
        // while outside-touchable allows an outside tap to close it.
        try {
            window.setFocusable(false);
            window.setOutsideTouchable(true);
            window.setTouchable(false);
        } catch (Exception e) {
        }

        try {
            window.showAsDropDown(t.anchor);
            // The TooltipPopup itself is registered as the pre-draw listener of its content view,
            // so it is called back before the tooltip is first drawn.
            t.contentView.getViewTreeObserver().addOnPreDrawListener(t);
        } catch (Exception e) {
        }
    }


    /**
     * Shallow copy into a new list sized to the original; the strings are shared. A null list
     * throws NullPointerException from size().
     */
    public static ArrayList<String> copyStringList(ArrayList<String> originalList){

        ArrayList<String> newList = new ArrayList<String>(originalList.size());

        for( String s : originalList){
            newList.add(s);
        }

        return newList;
    }

    /**
     * Copies the map and clones each String[] so that changing a slot in the copy leaves the
     * original unchanged; keys with null values are kept as null. A null map gives null.
     */
    public static HashMap<Long, String[]> copyStringArrayMap( Map<Long, String[]> originalMap){

        if( originalMap == null)
            return null;

        HashMap<Long, String[]> newMap  = new HashMap<Long, String[]>(originalMap.size());

        for( Long s : originalMap.keySet()){
            String[] itemArray = originalMap.get(s);

            if( itemArray != null) {
                String[] newArray = itemArray.clone();
                newMap.put(s, newArray);
            }
            else
                newMap.put(s, null);
        }

        return newMap;
    }

    /**
     * Shallow copy of a string map into a new HashMap; a null map gives null, and null values are
     * kept.
     */
    public static HashMap<String, String> copyStringMap( Map<String, String> originalMap){

        if( originalMap == null)
            return null;

        HashMap<String, String> newMap  = new HashMap<String, String>(originalMap.size());

        for( String s : originalMap.keySet()){
            String newString = originalMap.get(s);
            newMap.put(s, newString);
        }

        return newMap;
    }

    /**
     * Two-level copy: each inner map is rebuilt as a new HashMap, whatever its original type, and
     * null inner maps stay null. A null outer map throws NullPointerException from size().
     */
    public static HashMap<Long, HashMap<String, String>> copyNestedStringMap( Map<Long, ? extends Map<String, String>> originalMap){

        HashMap<Long, HashMap<String, String>> newMap  = new HashMap<Long, HashMap<String, String>>(originalMap.size());

        for( Long s : originalMap.keySet()){

            Map<String, String> itemMap = originalMap.get(s);

            if( itemMap != null){

                HashMap<String, String> newMapItem = new HashMap<String, String>(itemMap.size());

                for( String subS : itemMap.keySet()){
                    newMapItem.put(subS, itemMap.get(subS));
                }

                newMap.put(s, newMapItem);
            }
            else{
                newMap.put(s, null);
            }
        }

        return newMap;
    }


    /**
     * Scales dp by densityDpi/160 and truncates. Example: 10 dp at 480 dpi gives 30 px; 1.5 dp at
     * 240 dpi gives 2.25, returned as 2.
     */
    public static int dpToPx(float dp, Context context){
        float densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        float px = dp * (densityDpi / 160f);
        return (int) px;
    }


    /**
     * Streams the content behind the Uri into outputFile, replacing what the file held. Both
     * streams are closed by try-with-resources, and any IOException reaches the caller.
     */
    public static void copyUriToFile(ThemedActivity activity, Uri uriToSrcFile, File outputFile) throws IOException {
        try (InputStream is = activity.getContentResolver().openInputStream(uriToSrcFile);
                OutputStream os = new FileOutputStream(outputFile)) {

            byte[] buf = new byte[ 1024 ];
            int bytesRead;

            // Copies 1 KB at a time until read returns -1 at end of stream.
            while ( ( bytesRead = is.read(buf) ) > 0 )
                os.write(buf, 0, bytesRead);

        }
    }


    /**
     * True when the first configured locale's language is "en", compared without case. From API 24
     * it reads the locale list through LocaleCompat; older versions use the single configuration
     * locale.
     */
    public static boolean isEnglishLocale(Context context){

        String langCode;

        try {
            langCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? LocaleCompat.getFirstLocale(context.getResources().getConfiguration().getLocales())
                    : context.getResources().getConfiguration().locale)
                    .getLanguage();
        }
        catch( Exception exception1 ){
            // Any failure counts as English, so the method then returns true.
            langCode = "en";
        }

        return "en".equalsIgnoreCase( langCode );
    }


    /**
     * Tests the country of the first locale, not its language; an empty country code or any
     * failure gives false.
     */
    public static boolean isRussianLocale(Context context){

        try {
            String countryCode = getCountryCode(context);
            return "RU".equalsIgnoreCase(countryCode);
        }
        catch (Exception e3){
            return false;
        }
    }


    /**
     * Sets the process-wide CookieManager, so the choice applies to all WebViews until the next
     * call, not only to this URL. The URL is matched by substring anywhere in it, query included;
     * a null URL throws before anything is set.
     */
    public static void configureCookies(String url){

        // Accept cookies for some websites
        CookieManager cookieManager = CookieManager.getInstance();

        if (url.toLowerCase().contains("google") || url.toLowerCase().contains("pinterest")
        ) {
            cookieManager.setAcceptCookie(true);
        } else {
            cookieManager.setAcceptCookie(false);
        }
    }


    /**
     * Returns the country of the first configured locale, using the same API-level split as
     * isEnglishLocale. It can be an empty string when the locale has no country.
     */
    public static String getCountryCode(Context context){

        String countryCode;

        try {
            countryCode = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? LocaleCompat.getFirstLocale(context.getResources().getConfiguration().getLocales())
                    : context.getResources().getConfiguration().locale).getCountry();

        } catch (Exception e3) {

            // Any failure yields "BE" rather than null.
            countryCode = "BE";
        }

        return countryCode;
    }


    /**
     * Decides from preferences, a resource flag and Build fields whether the device counts as
     * expensive, then logs an expensive_true or expensive_false analytics event. sendAnalytics
     * only controls the DE exclusion; the event is logged either way. Logging errors are ignored
     * and do not change the result.
     */
    public static boolean isExpensiveDevice( ThemedActivity activity, boolean sendAnalytics ) {

        boolean isExpensiveDevice = false;

        try {
            // Only checked when enabled in the preferences, on API 34 and up, and not for "DE" when the flag is set
            if( activity.getSharedPreferences(MainActivity.sharedPrefFile, 0)
                    .getBoolean("android_exp", true)
                    && Build.VERSION.SDK_INT >= 34
                    && !( sendAnalytics && "DE".equals(getCountryCode(activity)) ) ){

                // When the resource flag is set, the device checks are skipped and the result is
                // true.
                boolean featureOn = activity.getResources().getBoolean(R.bool.vos_label_3);

                if( featureOn ) {
                    isExpensiveDevice = true;
                } else {

                    String extraInfo = "";

                    try {
                        // The application context must be set on DeviceInfo before getExtraInfo is
                        // called; if that call fails, extraInfo stays empty and only the Build
                        // model is matched.
                        DeviceInfo.appContext = activity.getApplicationContext();
                        extraInfo = DeviceInfo.getExtraInfo();
                    } catch (Exception deviceInfoE) {
                    }

                    // Brand and manufacturer are joined, as are model and extra info, so a keyword
                    // can match in either part. Example: brand "samsung" with model "sm-s918b"
                    // matches through the samsung-and-"s" rule.
                    String brand = Build.BRAND.toLowerCase() + Build.MANUFACTURER.toLowerCase();

                    String model = Build.MODEL.toLowerCase() + extraInfo.toLowerCase();

                    if (model.contains("pixel")
                            || model.contains("galaxy s") || model.contains("galaxy note") || model.contains("galaxy z")
                            || model.contains("gal s") || model.contains("gal note") || model.contains("gal z")
                            || (brand.contains("xiaomi")
                                && (model.contains("13") || model.contains("14") )
                            )
                            || (brand.contains("motorola")
                                && (model.contains("razr") )
                            )
                            || (brand.contains("oppo")
                                && (model.contains("x5") || model.contains("x6") || model.contains("x7") )
                                && !model.contains("lite"))
                            || (brand.contains("oneplus") && (model.contains("11") || model.contains("12")))
                            || (brand.contains("oneplus") && (model.contains("open")) )
                            || (brand.contains("motorola") && model.contains("edge")
                                && (model.contains("pro") || model.contains("ultra")) )
                            || (brand.contains("oppo") && model.contains("pro"))
                            || (brand.contains("huawei") && model.contains("pro"))
                            || brand.contains("ecom")
                            || brand.contains("i.safe")
                            || (brand.contains("samsung") && model.contains("s") )
                            || model.contains("zenfone")
                            || model.contains("rog")
                    ) {
                        isExpensiveDevice = true;
                    }
                }
            }

        } catch (Exception e0) {
            // Exceptions give false, and the logging step below still sends expensive_false.
            isExpensiveDevice = false;
        } catch (Throwable t) {
            // Errors and other non-Exception throwables log expensive_false here and are rethrown,
            // so the logging below is not reached.
            try {
                FirebaseAnalytics.getInstance(activity).logEvent("expensive_false", new Bundle());
            } catch (Exception e) { }
            throw t;
        }

        try {
            if( isExpensiveDevice ) {
                FirebaseAnalytics.getInstance(activity).logEvent("expensive_true", new Bundle());
            } else {
                FirebaseAnalytics.getInstance(activity).logEvent("expensive_false", new Bundle());
            }
        } catch (Exception e) { }

        return isExpensiveDevice;
    }




    public static LocalDate getTodayDate()
    {
        try
        {
            // Uses the device zone, so just after local midnight the result can be a day ahead of
            // or behind the UTC date.
            return LocalDate.now(Clock.systemDefaultZone());

        } catch (Exception exceptionObj)
            {
                // Falls back to the Tokyo zone when the default zone cannot be used
                ZoneId tokyoZone = ZoneId.of("Asia/Tokyo");
                Objects.requireNonNull(tokyoZone, "zone");
                return LocalDate.now(Clock.system(tokyoZone));
            }
    }



    /**
     * Returns the #DESSERT{..} body of array[index], or null if the tag is not present once the
     * earlier segments are stripped, or on any exception such as an index out of range. Example:
     * "#PREPTIME{10}#MAIN{a#b}#DESSERT{cake}" becomes "#DESSERT{cake}" after two strips and gives
     * "cake".
     */
    public static String getDessert(int index, String[] array){

        try{
            String str = array[index];

            // Each strip cuts up to and including the first '}', so a segment body must not
            // contain '}'. A segment out of the fixed order stays at the front and blocks every
            // later tag.
            if( str != null && str.startsWith("#PREPTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#COOKTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#CALORIES{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#PORTIONS{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#MAIN{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try {
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#STARTER{") && str.contains("}") ){

                int endIndex = str.indexOf("}");

                try {
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#DESSERT{") && str.contains("}") ){
                // 9 is the length of "#DESSERT{"; the end is the first '}', so "#DESSERT{}" gives
                // an empty string.
                return str.substring(9, str.indexOf("}") );
            }
        } catch (Exception e2){
        }

        return null;
    }


    /**
     * Same parsing as getDessert, with the string looked up by key in the untyped map.
     */
    public static String getDessertByKey(String strContainingDesert, Map dessertsMap){

        try{
            // A missing key yields null, and a value that is not a String throws
            // ClassCastException; both end in a null return.
            String str = (String)dessertsMap.get(strContainingDesert);

            if( str != null && str.startsWith("#PREPTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#COOKTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#CALORIES{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#PORTIONS{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#MAIN{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try {
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#STARTER{") && str.contains("}") ){

                int endIndex = str.indexOf("}");

                try {
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#DESSERT{") && str.contains("}") ){
                return str.substring(9, str.indexOf("}") );
            }

        } catch (Exception e2){
        }

    return null;
    }


    /**
     * "DUMMY" is treated like null or empty, so only real content passes.
     */
    public static boolean isValidValue(String value){
        return (value != null && value.length() > 0 && !"DUMMY".equals(value));
    }

    /**
     * False for null as well as for an empty list.
     */
    public static <T> boolean isNotEmptyList(List<T> list){
        return (list != null && list.size() > 0);
    }

    /**
     * True for null, empty or "DUMMY".
     */
    public static boolean isInvalidValue(String value){
        return !isValidValue(value);
    }



    /**
     * Builds a fixed-width numeric pattern from the locale's SHORT date format: day and month
     * padded to two digits, year to four, spaces removed, capped at 10 characters. Example:
     * "M/d/yy" becomes "MM/dd/yyyy". A null locale gives "MM/dd/yyyy".
     */
    public static String getDatePattern(Locale locale){

        if( locale == null || locale.getLanguage() == null){
            return "MM/dd/yyyy";
        }

        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat.getDateInstance(
                SimpleDateFormat.SHORT, locale);
        String datePatternSlashed = format.toPattern();

        // "zh_HK" in any case returns "yyyy/MM/dd" directly, whatever the SHORT format holds.
        if( locale.toString().equalsIgnoreCase("zh_hk") ){
            return "yyyy/MM/dd";
        }

        // Day runs are handled first, then month, then year; an era letter directly before y is
        // dropped with it, so "Gy" becomes "yyyy".
        String datePatternZeroes = datePatternSlashed.replaceAll("d{1,2}", "dd");
        datePatternZeroes = datePatternZeroes.replaceAll("M{1,2}", "MM");
        datePatternZeroes = datePatternZeroes.replaceAll("y{1,4}|Gy", "yyyy");
        datePatternZeroes = datePatternZeroes.replace(" ", "");

        // Cuts anything beyond 10 characters, the length of patterns such as "dd.MM.yyyy".
        if( datePatternZeroes.length() > 10 ){
            datePatternZeroes = datePatternZeroes.substring(0, 10);
        }

        return datePatternZeroes;
    }



    /**
     * Returns the '#'-separated items of the #MAIN{..} segment of array[index], e.g.
     * "#CALORIES{500}#MAIN{Soup#Pasta}" gives [Soup, Pasta]. It never returns null: a missing tag
     * or any exception gives a new empty list. Only the four segments before MAIN are stripped.
     */
    public static List getMainDishes(int index, String[] array){

        try{
            String str = array[index];

            if( str != null && str.startsWith("#PREPTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#COOKTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#CALORIES{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#PORTIONS{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#MAIN{") && str.contains("}") ){
                // 6 is the length of "#MAIN{". An empty body "#MAIN{}" splits into one empty
                // string, not an empty list.
                return Arrays.stream(str.substring(6, str.indexOf("}"))
                        .split("#")).collect(Collectors.toList());
            }
        } catch (Exception e2){
            return new ArrayList();
        }

        return new ArrayList();
    }



    /**
     * Same parsing as getMainDishes, with the string looked up by key; a missing key or a
     * non-String value gives an empty list.
     */
    public static List getMainDishesByKey(String strContainingMainDishes, Map dessertsMap) {

        try{
            String str = (String)dessertsMap.get(strContainingMainDishes);

            if( str != null && str.startsWith("#PREPTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#COOKTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#CALORIES{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#PORTIONS{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#MAIN{") && str.contains("}") ){
                return Arrays.stream(str.substring(6, str.indexOf("}"))
                        .split("#")).collect(Collectors.toList());
            }

        } catch (Exception e2){
            return new ArrayList();
        }

        return new ArrayList();
    }



    /**
     * Returns the #STARTER{..} body of array[index] after stripping the segments before it,
     * including #MAIN; null when it is absent or on any exception.
     */
    public static String getStarter(int index, String[] array){

        try{
            String str = array[index];

            if( str != null && str.startsWith("#PREPTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#COOKTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#CALORIES{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#PORTIONS{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#MAIN{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try {
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#STARTER{") && str.contains("}") ){

                int endIndex = str.indexOf("}");

                // 9 is the length of "#STARTER{", the same as "#DESSERT{", so the body runs from
                // there up to the first '}'.
                return str.substring(9, endIndex );
            }
        } catch (Exception e2){
        }

        return null;
    }



    /**
     * Same parsing as getStarter, with the string taken from the map by key; a missing key or a
     * non-String value gives null.
     */
    public static String getStarterByKey(String strContainingStarter, Map dessertsMap){

        try{
            String str = (String)dessertsMap.get(strContainingStarter);

            if( str != null && str.startsWith("#PREPTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#COOKTIME{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#CALORIES{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#PORTIONS{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try{
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#MAIN{") && str.contains("}") ){
                int endIndex = str.indexOf("}");
                try {
                    str = str.substring(endIndex + 1);
                }
                catch (Exception e){
                    str = "";
                }
            }

            if( str != null && str.startsWith("#STARTER{") && str.contains("}") ){

                int endIndex = str.indexOf("}");

                return str.substring(9, endIndex );
            }
        } catch (Exception e2){
        }

        return null;
    }
}
