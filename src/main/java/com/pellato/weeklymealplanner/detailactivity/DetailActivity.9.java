package com.pellato.weeklymealplanner.detailactivity;

import media.PlanEvent;
import app.ingredients.FilterDialogFragment;
import app.popup.MealUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;
import com.pellato.weeklymealplanner.views.SpecialButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DetailActivity extends app.compat2.RestartingActivity implements v0.a_2.a_3<Cursor> {

    public AutoCompleteTextView ingredientInput;
    public SpecialButton actionButton;
    public final ArrayList<String[]> items = new ArrayList<>();
    public LinearLayout containerLayout;
    public List<String> ingredientEntries = new ArrayList<>();
    public ExpandableListView expandableList;
    public boolean autoScrollStopped = false;
    public WebView webView;
    public YouTubePlayerView youTubePlayerView;
    public boolean hasIngredients = false;
    public ArrayList<String[]> pantryItems = new ArrayList<>();
    public String downloadToken;
    public FlexboxLayout tagLayout;
    public List<String> connectionList;
    public Handler handler;
    public Handler backgroundHandler;
    public PlanEvent videoPlayer;
    public HashMap<String, String> sectionMapping;
    public boolean pendingRefresh = false;

    /**
     * These request codes tell the result and permission callbacks apart, so they must stay
     * distinct.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 12300;
    private final static int REQUEST_PERMISSION_CAMERA = 1000;
    private static final int REQUEST_TAKE_PHOTO_PERMISSION = 123000;

    public final ArrayList<YouTubePlayerView> youTubePlayers = new ArrayList<>();
    public final ArrayList<PlanEvent> playerList = new ArrayList<>();

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.detail, menu);
        // Favorite and delete come from the shared menu resource but are hidden on this screen.
        menu.findItem(R.id.action_favorite).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);
        return true;
    }

    @Override
    public final void onDestroy() {
        // The WebView history and cache are cleared and it is destroyed before super.onDestroy().
        // Setting it to null makes later null checks skip it.
        if(webView != null) {
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        if(youTubePlayerView != null) {
            // Each player call is guarded separately, so an exception from one does not skip the
            // rest.
            try {
                youTubePlayerView.d();
            } catch (Exception e) { /* Do nothing  */ }
        }

        for(YouTubePlayerView youTubePlayerView : youTubePlayers) {
            try {
                youTubePlayerView.d();
            } catch (Exception e) { /* Do nothing  */ }
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent() calls return it rather than the launching
        // intent.
        setIntent(intent);
    }

    public static final class LoadDataTask extends AsyncTask<Void, Void, String> {
        public final WeakReference<DetailActivity> activityReference;

        public LoadDataTask(DetailActivity context) {
            activityReference = new WeakReference<>(context);
        }

        @Override
        public final String doInBackground(Void... voids) {
            // The weak reference lets the activity be collected while the task is pending. Nothing
            // is read once it is gone or finishing.
            if (activityReference.get() != null && !activityReference.get().isFinishing()) {

                // Shopping list items
                File file = new File(activityReference.get().getFilesDir().getPath() + "/shoppingList.csv");
                try {
                    file.createNewFile();
                }
                catch (IOException ignored) { }
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        // Each line is guarded separately, so a malformed line skips only itself.
                        try {
                            if (line.trim().length() > 0) {
                                // The line is trimmed and split on ";". String.split drops
                                // trailing empty fields, so "Milk;;" yields one field, not three.
                                String[] content = line.trim().split(";");
                                // A one-field line still gets a null second element so later code
                                // can read index 1 without a bounds check. Example: "Milk;2 l"
                                // becomes {"Milk", "2 l"}. A line with more than five fields is
                                // silently dropped.
                                if (content.length==1) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), null});
                                }
                                else if (content.length==2) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1])});
                                }
                                else if (content.length==3) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2])});
                                }
                                else if (content.length==4) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2]), MealUtils.unescapeRecipeText(content[3])});
                                }
                                else if (content.length==5) {
                                    activityReference.get().pantryItems.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2]), MealUtils.unescapeRecipeText(content[3]), MealUtils.unescapeRecipeText(content[4])});
                                }
                            }
                        } catch (Exception ignored) { }
                    }
                } catch (IOException ignored) { }

                // Fridge items
                File file2 = new File(activityReference.get().getFilesDir().getPath() + "/fridgeItems.csv");
                try {
                    file2.createNewFile();
                }
                catch (IOException ignored) { }
                try (BufferedReader br = new BufferedReader(new FileReader(file2))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        try {
                            if (line.trim().length() > 0) {
                                String[] content = line.trim().split(";");
                                // Fridge lines accept one to three fields; any line with more is
                                // dropped. Items read here fill "items", while shopping list lines
                                // above fill "pantryItems".
                                if (content.length==1) {
                                    activityReference.get().items.add(new String[]{MealUtils.unescapeRecipeText(content[0]), null});
                                }
                                else if (content.length==2) {
                                    activityReference.get().items.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1])});
                                }
                                else if (content.length==3) {
                                    activityReference.get().items.add(new String[]{MealUtils.unescapeRecipeText(content[0]), MealUtils.unescapeRecipeText(content[1]), MealUtils.unescapeRecipeText(content[2])});
                                }
                            }
                        } catch (Exception ignored) { }
                    }
                } catch (IOException ignored) { }

                // Read shopping section mapping
                File file3 = new File(activityReference.get().getFilesDir().getPath() + "/shopping_section_mapping.csv");
                try {
                    file3.createNewFile();
                }
                catch (IOException ignored) { }
                // The map is replaced before reading, so it is non-null and empty even when the
                // file cannot be read.
                activityReference.get().sectionMapping = new HashMap<>();
                try (BufferedReader br = new BufferedReader(new FileReader(file3))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        try {
                            if (line.trim().length() > 0) {
                                // The raw line is split and each field is trimmed on its own. A
                                // line without ";" throws on content[1] and is skipped. Fields
                                // past the second are ignored, and a repeated key keeps the last
                                // line's value.
                                String[] content = line.split(";");
                                activityReference.get().sectionMapping.put(MealUtils.unescapeRecipeText(content[0].trim()), MealUtils.unescapeRecipeText(content[1].trim()));
                            }
                        } catch (Exception ignored) { }
                    }
                } catch (IOException ignored) { }

            }
            return null;
        }

        @Override
        public final void onPostExecute(String result) {
            if (activityReference.get() != null && !activityReference.get().isFinishing()) {
                try {
                    // If the check throws, this is treated the same as an unsupported device and
                    // hasIngredients is set directly.
                    boolean hasOCR = FilterDialogFragment.isSupported(activityReference.get().getPackageManager());
                    if (hasOCR) {
                        v0.a_2.a(activityReference.get()).b(1, activityReference.get());
                    }
                    else {
                        activityReference.get().hasIngredients = true;
                    }
                } catch (Exception e) {
                    activityReference.get().hasIngredients = true;
                }

                // With no fridge items, no adapter is set and the list stays empty.
                if (activityReference.get().items.size() > 0) {
                    ArrayList<String> expandableListTitle;
                    ArrayList<String> entries = new ArrayList<>();
                    for (String[] itemArr : activityReference.get().items) {
                        String name = itemArr[0];
                        if (itemArr.length > 1) {
                            // A quantity is appended only when it is present and not the literal
                            // text "null": {"Eggs", "6"} shows "Eggs (6)", and {"Eggs", null}
                            // shows "Eggs".
                            if (itemArr[1] != null && itemArr[1].trim().length() > 0 && !itemArr[1].equals("null"))
                                name += " (" + itemArr[1] + ")";
                        }
                        entries.add(name);
                    }
                    String parentGroup = activityReference.get().getString(R.string.shopping_content_category);
                    // All fridge entries go under a single group keyed by the localized category
                    // title.
                    expandableListTitle = new ArrayList<>(Collections.singleton(parentGroup));
                    HashMap<String, List<String>> expandableListDetail = new HashMap<>();
                    expandableListDetail.put(parentGroup, entries);

                    ShoppingGroupAdapter shoppingGroupAdapter = new ShoppingGroupAdapter(activityReference.get(), expandableListTitle, expandableListDetail);
                    activityReference.get().expandableList.setAdapter(shoppingGroupAdapter);
                    activityReference.get().expandableList.setOnGroupClickListener(new app.listeners.ExpandableGroupResizer(this));
                }


            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_shopping) {
            final HashMap<String, Boolean> checkMap = new HashMap<>();
            android.app.ProgressDialog busyDialog;
            final androidx.appcompat.app.b_2 dialog =
                    new androidx.appcompat.app.b_2.a_2(DetailActivity.this).a();
            final View root = LayoutInflater.from(DetailActivity.this).inflate(R.layout.detail_shopping_select, null);
            // This is the list sent with the request: "{S}" markers are removed, and blank entries
            // and entries containing " (blank)" are dropped. The rows below are built from the
            // unfiltered entries, so both can differ in count.
            List<String> list = ingredientEntries.stream().map(s -> s.replace("{S}", "")).filter(s -> (s.trim().length() > 0 && !s.contains(" (blank)"))).collect(java.util.stream.Collectors.toList());

            boolean hasEntries = false;
            for(String s : ingredientEntries) {
                View row;
                TextView textView;
                CheckBox checkBox;
                try {
                    // Only the text before the first "#" is shown and used as the key in checkMap.
                    String ingredient = s.split("#")[0];
                    row = LayoutInflater.from(DetailActivity.this).inflate(R.layout.detail_shopping_select_ingredient, null, false);
                    textView = row.findViewById(R.id.ingredient_name);
                    textView.setText(ingredient);

                    String name = ingredient;

                    // Strip a trailing "(...)" part from the name
                    String[] y;
                    if (name.contains("(") && name.endsWith(")")) {

                        try {
                            int indx = name.lastIndexOf("(");
                            y = new String[2];
                            y[1] = name.substring(indx+1, name.length()-1);
                            // Keeps the text before the last "(" minus one more character,
                            // assuming a single space before it: "Tomatoes (400 g)" gives
                            // "Tomatoes". A name starting with "(" makes the end index -1 and
                            // throws, so the name is left whole.
                            y[0] = name.substring(0, indx-1);

                            name = y[0];
                        }
                        catch (Exception ignored) {

                        }
                    }

                    checkBox = row.findViewById(R.id.checkBox);
                    // A row is unchecked when its stripped name matches a shopping list or fridge
                    // item (trimmed, case-insensitive). Otherwise it keeps the layout's default
                    // state.
                    boolean pantryHasItem = false;
                    for (String[] y2 : this.pantryItems) {
                        if (name.trim().equalsIgnoreCase(y2[0].trim())) {
                            checkBox.setChecked(false);
                            pantryHasItem = true;
                            break;
                        }
                    }
                    if (!pantryHasItem) {
                        for (String[] y2 : this.items) {
                            if (name.trim().equalsIgnoreCase(y2[0].trim())) {
                                checkBox.setChecked(false);
                                pantryHasItem = true;
                                break;
                            }
                        }
                    }
                    // The key is the full ingredient text, including any "(...)" part removed from
                    // name above.
                    checkMap.put(ingredient, checkBox.isChecked());
                    checkBox.setOnCheckedChangeListener(new app.listeners.CheckChangeListener(1, checkMap, ingredient));

                    ((android.widget.TableLayout)root.findViewById(R.id.table_layout)).addView(row);
                }
                catch(Exception ignored) {
                    // A failing row is left out and does not count toward hasEntries.
                    continue;
                }
                // A failure here only loses the edit button; the row stays in and still counts.
                try {
                    row.findViewById(R.id.edit).setOnClickListener(new app.listeners.EditNameDialogListener(DetailActivity.this, textView, checkMap, checkBox, 1));
                }
                catch(Exception ignored) {

                }
                hasEntries = true;
            }
            dialog.h(root);
            // Cancel
            root.findViewById(R.id.button_list_cancel).setOnClickListener(new app.listeners.DialogDismissListener2(dialog, 0));
            root.findViewById(R.id.button_list_ok).setOnClickListener(new app.listeners.DispatchClickListener(this, dialog, checkMap,0));

            // The spinner and request start only when at least one row was built. The selection
            // dialog is handed to the callback instead of being shown here.
            if (hasEntries && !isFinishing()) {
                busyDialog = new android.app.ProgressDialog(DetailActivity.this);
                busyDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                busyDialog.setTitle(getString(R.string.loading_please_wait));
                busyDialog.setMessage(getString(R.string.process_shopping_list));
                busyDialog.setIndeterminate(true);
                busyDialog.setCanceledOnTouchOutside(false);
                busyDialog.show();

                app.gemini.GeminiKt.requestShoppingList(DetailActivity.this, list, new app.listeners.IngredientListLoadCallback(DetailActivity.this, busyDialog, checkMap, root, dialog));
            }
        }
        // The superclass result is returned even when the shopping item was handled.
        return super.onOptionsItemSelected(item);
    }

    public static final class ShoppingGroupAdapter extends BaseExpandableListAdapter {

        public final ArrayList<String> expandableListTitle;
        public final DetailActivity activity;
        public final HashMap<String, List<String>> expandableListDetail;

        public ShoppingGroupAdapter(DetailActivity activity, ArrayList<String> expandableListTitle,
                             HashMap<String, List<String>> expandableListDetail) {
            this.expandableListTitle = expandableListTitle;
            this.activity = activity;
            this.expandableListDetail = expandableListDetail;
        }

        @Override
        public final int getGroupCount() {
            return this.expandableListTitle.size();
        }

        @Override
        public final Object getGroup(int groupPosition) {
            return this.expandableListTitle.get(groupPosition);
        }

        @Override
        public final boolean hasStableIds() {
            // Ids are plain positions, so they are not stable across changes.
            return false;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            int count = 0;
            try {
                // A missing group or list throws and is counted as zero children.
                count = this.expandableListDetail.get(this.expandableListTitle.get(groupPosition)).size();
            }
            catch (Exception ignored) { }
            return count;
        }

        @SuppressLint("InflateParams")
        @Override
        public final View getGroupView(int listPosition, boolean isExpanded,
                                       View convertView, ViewGroup parent) {
            String listTitle = (String) getGroup(listPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) activity.
                        getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.detail_shopping_group, null);
            }
            TextView listTitleTextView = convertView
                    .findViewById(R.id.list_group);
            listTitleTextView.setTypeface(null, Typeface.BOLD);
            listTitleTextView.setText(listTitle);
            return convertView;
        }

        @Override
        public final Object getChild(int groupPosition, int expandedListPosition) {
            String group = this.expandableListTitle.get(groupPosition);
            return this.expandableListDetail.get(group).get(expandedListPosition);
        }

        @Override
        public final long getGroupId(int listPosition) {
            return listPosition;
        }

        @Override
        public final long getChildId(int listPosition, int expandedListPosition) {
            return expandedListPosition;
        }

        @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
        @Override
        public final View getChildView(int listPosition, int expandedListPosition,
                                       boolean isLastChild, View convertView, ViewGroup parent) {
            final String expandedListText = (String) getChild(listPosition, expandedListPosition);
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.detail_shopping_item, null);
            }
            final TextView expandedListTextView = convertView
                    .findViewById(R.id.expandedListItem);

            final ImageView deleteButton = convertView
                    .findViewById(R.id.deleteButton);

            // The listener is set again on every bind, so a recycled view points at its current
            // text view.
            deleteButton.setOnClickListener(new app.listeners.ItemClickListener3(1, this, expandedListTextView));

            expandedListTextView.setText(expandedListText);
            return convertView;
        }

        @Override
        public final boolean isChildSelectable(int listPosition, int expandedListPosition) {
            return true;
        }

    }

    public interface CompletionCallback {
        void onComplete();
    }

    @Override
    public final void onPause() {
        if(webView != null) {
            webView.onPause();
        }
        try {
            if (videoPlayer != null) {
                // The main player is paused only while its container is shown. A null container
                // throws and is swallowed, which also skips the loop below.
                if (containerLayout.getVisibility() == View.VISIBLE) {
                    videoPlayer.pause();
                }
            }

            for (PlanEvent player : playerList) {
                player.pause();
            }
        }
        catch(Exception ignored) {

        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                // A cancelled request delivers an empty result array, which is treated the same as
                // a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePicture();
                }
                break;
            case REQUEST_TAKE_PHOTO_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    try {
                        Uri photoURI = FileProvider.d(DetailActivity.this, createImageFile());
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                    }
                    catch (Exception ignored) {
                        if (!isFinishing())
                            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(webView != null) {
            webView.onResume();
        }
    }

    @Override
    public final void onStop() {
        // Unlike onPause, this call is outside the try, so an exception from it propagates.
        if(videoPlayer!= null) {
            videoPlayer.pause();
        }
        try {
            for (PlanEvent player : playerList) {
                player.pause();
            }
        }
        catch(Exception ignored) {

        }
        super.onStop();
    }

    /**
     * Returns without sending when there are no connections. If encoding fails, no message is
     * built and the counter is not touched.
     */
    public final synchronized void triggerFridgeMessages(List<String[]> items) {
        try {
            if (connectionList == null || connectionList.isEmpty()) {
                return;
            }
            List<String> messages = new ArrayList<>();
            if (items != null) {
                try {
                    messages.add("FridgeItems+" + ShoppingService.encodeFridgeItems(items));
                }
                catch (Exception ignored) { }
            }

            // One timestamp is shared by every recipient of the same message.
            long ts = System.currentTimeMillis();
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("messages");
            for (String message : messages) {
                ((MealPlannerApp) getApplication()).pendingMessageCount++;
                for (String item : connectionList) {
                    try {
                        // Each recipient's push is guarded separately, so one failure does not
                        // stop the others.
                        ref.child(item).push().setValue(new MainActivity.Message(message, "SHOPPINGLISTMODIF", downloadToken, ts));
                    } catch (Exception ignored) { }
                }
            }
        }
        catch (Exception ignored) { }
    }

    public final void triggerMessages(List<String[]> items) {
        try {
            if (connectionList == null || connectionList.isEmpty()) {
                return;
            }
            List<String> messages = new ArrayList<>();
            if (items != null) {
                // An encoding failure here falls to the outer catch, so nothing is sent and
                // nothing is counted.
                messages.add("ShoppingItems+" + ShoppingService.encodeShoppingItems(items));
            }

            long ts = System.currentTimeMillis();
            DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("messages");
            for (String message : messages) {
                ((MealPlannerApp) getApplication()).pendingMessageCount++;
                for (String item : connectionList) {
                    // The four fields are written one at a time under a fresh push key instead of
                    // as one object.
                    DatabaseReference msgRef = ref.child(item).push();
                    msgRef.child("message").setValue(message);
                    msgRef.child("type").setValue("SHOPPINGLISTMODIF");
                    msgRef.child("user_from").setValue(downloadToken);
                    msgRef.child("timestamp").setValue(ts);
                }
            }
        } catch (Exception ignored) { }
    }
}
