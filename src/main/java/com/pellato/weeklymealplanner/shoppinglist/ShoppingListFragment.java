/*
 * Shows an editable shopping list as table rows, each with a delete button, next to an optional
 * store column and store filter whose visibility is kept in shared preferences. On every
 * onCreateView a background task reads items, stores and suggestions from three CSV files in the
 * activity's files directory, then merges them into the fragment's lists on the UI thread and adds
 * rows for the loaded items. Adding or deleting an item updates shoppingItems and calls saveData,
 * which hands the complete lists to ShoppingService. Changes made before loading finishes are held
 * through savePending and sent once the task sets loaded. The store filter rebuilds the table from
 * shoppingItems, so that list, not the table, decides which rows can come back.
 */
package com.pellato.weeklymealplanner.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShoppingListFragment extends Fragment {

    /**
     * Marker put in place of each line break in an item's text, so that one item stays one record
     * when stored; rows turn it back into a line break when they display the item.
     */
    public static final String newLineReplacement = "#newline#";
    /**
     * Each entry is a two-element array: the item text with line breaks replaced by the marker,
     * and the store, which may be null or empty. Entries are matched by identity in deleteItem, so
     * rows keep a reference to their own array.
     */
    private final List<String[]> shoppingItems = new ArrayList<>();
    private boolean showStore = false;
    private final ArrayList<String> stores = new ArrayList<>();
    private final ArrayList<String> shoppingItemSuggestion = new ArrayList<>();
    // used to create new records
    LayoutInflater inflater;
    private SharedPreferences mPreferences;
    private AutoCompleteTextView newItem;
    private AutoCompleteTextView storesAutocompleteTextView;
    private ArrayAdapter<String> storeAdapter;
    private TableLayout table;
    /**
     * Set by the load task once saved data is merged; until then saveData only sets savePending,
     * so an early save cannot send lists that lack the stored data.
     */
    private boolean loaded = false;
    private boolean savePending = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Kept for building rows later, in the add dialog, the store filter and the load task's
        // onPostExecute.
        this.inflater = inflater;
        super.onCreate(savedInstanceState);

        View view = inflater.inflate(R.layout.shopping_list_fragment, container, false);

        MobileAds.initialize(this.getContext(), initializationStatus -> {
        });

        AdView adView = view.findViewById(R.id.adViewShoppingList);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The show_store flag read below and written by the checkbox share this preferences file
        // and key.
        mPreferences = getContext().getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);

        storesAutocompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.storesAutoCompleteTextView);

        storeAdapter = new ArrayAdapter<String>
                (getContext(), R.layout.autocomplete_item, R.id.autoCompleteItem, stores);

        storesAutocompleteTextView.setAdapter(storeAdapter);
        storesAutocompleteTextView.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Keeps the table's first child and drops every row after it; with only that child
                // the count is zero and nothing is removed.
                table.removeViews(1, table.getChildCount() - 1);
                // restore filtered store records
                for (final String[] shoppingItem : shoppingItems) {
                    String store = shoppingItem[1];
                    // An empty filter shows every item. Otherwise the store must be non-null and
                    // equal the filter after trimming both, with case counted: filter " Market"
                    // matches store "Market " but not "market", and an item without a store is
                    // hidden.
                    if (s.length() != 0 && (store == null || !store.trim().equals(s.toString().trim())))
                        continue;
                    View tableRow = inflater.inflate(R.layout.shopping_list_record, null, false);

                    TextView item = (TextView) tableRow.findViewById(R.id.item_column);
                    TextView storeColumn = (TextView) tableRow.findViewById(R.id.store_column);
                    item.setText(shoppingItem[0].replaceAll(newLineReplacement, "\n"));
                    storeColumn.setText(store);

                    table.addView(tableRow);
                    // The new row needs its own listener, because deleteItem uses the row to
                    // strike through or remove it.
                    tableRow.findViewById(R.id.deleteShoppingButton).setOnClickListener(v -> deleteItem(shoppingItem, tableRow));
                }
            }
        });

        // Opens the store list on focus even before any text is typed.
        storesAutocompleteTextView.setOnFocusChangeListener((view1, b) -> {
            if (b) {
                storesAutocompleteTextView.showDropDown();
            }
        });

        showStore = mPreferences.getBoolean(getString(R.string.show_store), false);
        View shopLayout = view.findViewById(R.id.shop);
        if (!showStore) {
            shopLayout.setVisibility(View.GONE);
            storesAutocompleteTextView.setVisibility(View.GONE);
        }

        final CheckBox showStoreView = (CheckBox) view.findViewById(R.id.show_store);
        showStoreView.setChecked(showStore);

        // Toggling only shows or hides the store inputs and persists the flag; rows already in the
        // table keep their store column text.
        showStoreView.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                shopLayout.setVisibility(View.VISIBLE);
                storesAutocompleteTextView.setVisibility(View.VISIBLE);
                showStore = true;
            } else {
                shopLayout.setVisibility(View.GONE);
                storesAutocompleteTextView.setVisibility(View.GONE);
                showStore = false;
            }
            mPreferences.edit().putBoolean(getString(R.string.show_store), b).apply();
        });

        newItem = (AutoCompleteTextView) view.findViewById(R.id.new_item);
        newItem.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.autocomplete_item, R.id.autoCompleteItem, shoppingItemSuggestion));

        table = (TableLayout) view.findViewById(R.id.shopping_items);

        view.findViewById(R.id.add_item_button).setOnClickListener(view1 -> addShoppingItem());

        // A new task starts on every view creation, reading the files again and adding their items
        // to the lists this fragment already holds.
        DownloadAsyncTask downloadFileTask = new DownloadAsyncTask(this);
        downloadFileTask.execute();

        return view;
    }

    private void addShoppingItem() {
        // Only the exact empty string stops here; text made only of spaces goes on and is added as
        // a blank item.
        if (newItem.getText().toString().equals(""))
            return;

        shoppingItemSuggestion.add(newItem.getText().toString().trim());
        ((ArrayAdapter<String>) newItem.getAdapter()).add(newItem.getText().toString().trim());
        if (showStore) {
            final AutoCompleteTextView input = new AutoCompleteTextView(getContext());
            input.setAdapter(storeAdapter);
            input.setThreshold(1);
            // The dialog starts with the current filter text, so adding while filtering by a store
            // defaults to that store.
            input.setText(storesAutocompleteTextView.getText());
            input.setHint(getString(R.string.store));

            new AlertDialog.Builder(getContext())
                    .setView(input)
                    .setTitle(getString(R.string.store) + " " + getString(R.string.optional))
                    .setPositiveButton(R.string.ok, (dialog, id) -> {
                        String store = input.getText().toString();

                        // A store joins the suggestion list only when it is non-blank, not already
                        // listed and not the literal text "null"; the item is added with whatever
                        // was typed either way.
                        if (store.trim().length() > 0
                                && !stores.contains(store.trim())
                                && !"null".equals(store.trim())) {
                            stores.add(store.trim());
                            storeAdapter.add(store.trim());
                        }

                        View tableRow = inflater.inflate(R.layout.shopping_list_record, null, false);

                        TextView item = (TextView) tableRow.findViewById(R.id.item_column);
                        TextView storeColumn = (TextView) tableRow.findViewById(R.id.store_column);
                        item.setText(newItem.getText().toString().trim());
                        storeColumn.setText(store.trim());

                        table.addView(tableRow);
                        // The stored text keeps its spaces and only has line breaks swapped for
                        // the marker, while the row shows the trimmed text. The store is stored as
                        // typed, untrimmed and possibly empty.
                        final String[] shoppingItem = {
                                newItem.getText().toString().replaceAll("\n", ShoppingListFragment.newLineReplacement),
                                store};
                        shoppingItems.add(shoppingItem);
                        saveData();
                        // The field is cleared only after its text has been copied into the row
                        // and the record above.
                        newItem.setText("");
                        tableRow.findViewById(R.id.deleteShoppingButton).setOnClickListener(v -> deleteItem(shoppingItem, tableRow));
                    }).show();
        } else {
            View tableRow = inflater.inflate(R.layout.shopping_list_record, null, false);

            TextView item = (TextView) tableRow.findViewById(R.id.item_column);
            TextView storeColumn = (TextView) tableRow.findViewById(R.id.store_column);
            item.setText(newItem.getText().toString().trim());
            // No store is shown, and the record below keeps a null store.
            storeColumn.setText(null);

            table.addView(tableRow);
            final String[] shoppingItem = {
                    newItem.getText().toString().replaceAll("\n", newLineReplacement),
                    null};
            shoppingItems.add(shoppingItem);
            saveData();
            newItem.setText("");
            tableRow.findViewById(R.id.deleteShoppingButton).setOnClickListener(v -> deleteItem(shoppingItem, tableRow));
        }
    }

    /**
     * Sends the whole current lists each time once the saved lists have loaded; earlier calls are
     * held until then. ShoppingService receives them and does any writing, not this fragment.
     */
    private void saveData() {
        if (!loaded) {
            savePending = true;
            return;
        }
        Intent intent = new Intent(getActivity(), ShoppingService.class);
        // The list is declared as List but created as an ArrayList, which is Serializable, so the
        // cast holds.
        intent.putExtra("shoppingList", (Serializable) shoppingItems);
        intent.putStringArrayListExtra("stores", stores);
        intent.putStringArrayListExtra("shoppingItemSuggestion", shoppingItemSuggestion);
        getActivity().startService(intent);
    }

    /**
     * The first press strikes the row's text through and removes the array from shoppingItems,
     * leaving the row visible; a second press finds the array missing and removes the row.
     * contains and remove compare arrays by identity, so only the exact array given to this row
     * matches.
     */
    private void deleteItem(final String[] shoppingItem, View tableRow) {
        if (shoppingItems.contains(shoppingItem)) {
            TextView itemRow = (TextView) tableRow.findViewById(R.id.item_column);
            itemRow.setPaintFlags(itemRow.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            shoppingItems.remove(shoppingItem);
            saveData();
        } else {
            table.removeView(tableRow);
        }
    }

    /**
     * Reads the three files off the UI thread into its own lists, leaving the fragment's lists
     * untouched until onPostExecute merges them on the UI thread.
     */
    private static class DownloadAsyncTask extends AsyncTask<Void, Void, String> {
        /**
         * Held weakly so the task does not keep the fragment alive; both phases stop early when it
         * is gone or detached.
         */
        private final WeakReference<ShoppingListFragment> mActivityRef;
        private final List<String[]> loadedItems = new ArrayList<>();
        private final ArrayList<String> loadedStores = new ArrayList<>();
        private final ArrayList<String> loadedSuggestions = new ArrayList<>();

        DownloadAsyncTask(ShoppingListFragment activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        protected String doInBackground(Void... params) {
            ShoppingListFragment fragment = mActivityRef.get();
            if (fragment == null || fragment.getActivity() == null)
                return null;
            String filesDir = fragment.getActivity().getFilesDir().getPath();
            File file = new File(filesDir + "/shoppingList.csv");
            BufferedReader reader;
            try {
                // Creating an empty file first means the reader below finds a file on first launch
                // instead of failing; when the file already exists the call changes nothing.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                reader = new BufferedReader(new FileReader(file));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().length() <= 0)
                            continue;
                        // A line is trimmed and split on semicolons. "Milk;Shop" gives two fields
                        // and is kept as is, "Milk" gives one and gets a null store, and "Milk;"
                        // also gives one because split drops trailing empty strings. A line with
                        // three or more fields, such as "a;b;c", is skipped.
                        String[] plan = line.trim().split(";");
                        if (plan.length == 1)
                            loadedItems.add(new String[]{plan[0], null});
                        else if (plan.length == 2)
                            loadedItems.add(plan);
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Stores are read one per line; blank lines, repeats and the literal "null" are
            // skipped, the same rules used when adding a store.
            File file2 = new File(filesDir + "/stores.csv");
            try {
                file2.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                reader = new BufferedReader(new FileReader(file2));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().length() > 0 && !loadedStores.contains(line.trim()) && !"null".equals(line.trim())) {
                            loadedStores.add(line.trim());
                        }
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Item suggestions follow the same one-per-line rules as stores.
            File file3 = new File(filesDir + "/shopping_suggestions.csv");
            try {
                file3.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                reader = new BufferedReader(new FileReader(file3));
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (line.trim().length() > 0 && !loadedSuggestions.contains(line.trim()) && !"null".equals(line.trim())) {
                            loadedSuggestions.add(line.trim());
                        }
                    }
                } finally {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            ShoppingListFragment fragment = mActivityRef.get();
            if (fragment == null || fragment.getActivity() == null)
                return;
            // Loaded items are appended after anything the user added while loading, so those
            // earlier rows stay above the loaded rows in the table.
            fragment.shoppingItems.addAll(loadedItems);
            // Merged without repeats, since the user may already have added some of these before
            // loading finished.
            for (String store : loadedStores)
                if (!fragment.stores.contains(store))
                    fragment.stores.add(store);
            for (String suggestion : loadedSuggestions)
                if (!fragment.shoppingItemSuggestion.contains(suggestion))
                    fragment.shoppingItemSuggestion.add(suggestion);
            for (final String[] shoppingItem : loadedItems) {
                View tableRow = fragment.inflater.inflate(R.layout.shopping_list_record, null, false);

                TextView item = (TextView) tableRow.findViewById(R.id.item_column);
                TextView storeColumn = (TextView) tableRow.findViewById(R.id.store_column);
                item.setText(shoppingItem[0].replaceAll(newLineReplacement, "\n"));
                storeColumn.setText(shoppingItem[1]);
                // A store named only in an item record is also added to the store list, trimmed,
                // unless it is blank, already present or the text "null".
                if (shoppingItem[1] != null
                        && shoppingItem[1].trim().length() > 0
                        && !mActivityRef.get().stores.contains(shoppingItem[1].trim())
                        && !"null".equals(shoppingItem[1].trim())) {
                    mActivityRef.get().stores.add(shoppingItem[1].trim());
                }

                mActivityRef.get().table.addView(tableRow);
                tableRow.findViewById(R.id.deleteShoppingButton).setOnClickListener(v -> mActivityRef.get().deleteItem(shoppingItem, tableRow));
            }
            // Set before the pending save so saveData runs instead of deferring again, sending the
            // merged lists that include any items added during loading.
            fragment.loaded = true;
            if (fragment.savePending)
                fragment.saveData();
        }
    }
}
