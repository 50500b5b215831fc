package app.ingredients;

import app.auth.CredentialLinker;
import app.callback.ImageStoreHandler;
import app.gemini.CallbackRunnable;
import app.listeners.ClickDispatcher;
import app.listeners.DialogClickListener;
import app.listeners.DialogSaveClickListener;
import app.listeners.MultiActionClickListener3;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import app.recipes.detail.FilterPredicate;
import app.recipes.detail.StringArrayComparator;
import app.ui.handlers.CallbackAdapter;
import app.ui.handlers.CommunityClickListener;
import app.ui.handlers.DispatchRunnable;
import app.ui.handlers.MainMenuClickListener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The shopping list tab of ShoppingList (page 0 of MealPagerAdapter), the sibling of the fridge
 * tab ShoppingFragment. Items come from shoppingList.csv and are shown grouped by section below
 * the three fixed children of the container table. A row is {name, store, quantity, section
 * field, photo}; the section field is "" or "null;section". Ticked-off items move to the
 * previous-items list (oldShoppingList.csv), from where they can be added again. Every change
 * goes to ShoppingService and, through ShoppingList.sendSyncMessages, to the partners.
 */
public class FilterDialogFragment extends Fragment {
    /** Package of the companion shopping list app that shares this list through its provider. */
    public static final String COMPANION_PACKAGE = "com.pellato.sharedfamilyshoppinglist";
    /** Request codes: BarcodeScanner (MainMenuClickListener uses 25) and the camera. */
    public static final int REQUEST_BARCODE = 25;
    public static final int REQUEST_TAKE_PHOTO = 26;

    public SharedPreferences prefs;
    public LayoutInflater inflater;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** CallbackRunnable posts decoded bitmaps here. */
    public final Handler uiHandler = handler;

    // views
    public TableLayout container;
    public TableLayout rowContainer;
    public TableLayout itemContainer;
    public NestedScrollView scrollContainer;
    public NestedScrollView pager;
    public AutoCompleteTextView searchInput;
    public AutoCompleteTextView filterInput;
    public AutoCompleteTextView searchField;
    /** Sort button, shown once there is more than one item. */
    public ImageView loadingView;
    /** The store filter panel and its input, shown while detailsVisible. */
    public View detailsView;
    public AutoCompleteTextView initialCategory;
    public boolean detailsVisible = false;
    /** Set while the search field holds text. */
    public boolean searching = false;
    /** 0 keeps list order, 1 sorts A to Z and 2 Z to A within each section. */
    public int filterMode = 0;
    public boolean isLoaded = false;

    // items
    public final ArrayList<String[]> rows = new ArrayList<>();
    public final ArrayList<String[]> addedItems = rows;
    public final ArrayList<String[]> selections = rows;
    public final ArrayList<String[]> selectedItems = rows;
    /** Row views of items ticked off since the last rebuild; their names are struck through. */
    public final ArrayList<View> removedRows = new ArrayList<>();
    /** Section names; entry 0 is the no-section label (category_selection). */
    public final ArrayList<String> sectionList = new ArrayList<>();
    public final ArrayList<String> sectionNames = sectionList;
    public final ArrayList<String> sections = sectionList;
    public final ArrayList<String> items = sectionList;
    public final ArrayList<String> unitItems = sectionList;
    public final ArrayList<String> spinnerItems = sectionList;
    public final ArrayList<String> selectedFilters = sectionList;
    /** Item name to section (shopping_section_mapping.csv). */
    public final HashMap<String, String> itemCategories = new HashMap<>();
    public final HashMap<String, String> suggestionMap = itemCategories;
    /** Item name to fridge section (fridge_section_mapping.csv), used when an item moves to the fridge. */
    public final HashMap<String, String> itemExtras = new HashMap<>();
    /** Prefix of the section field, looked up under ""; nothing is stored in it, so the prefix is "null". */
    public final HashMap<String, String> notes = new HashMap<>();
    public final HashMap<String, String> extraMap = notes;
    /** Item names offered by the name fields (shopping_suggestions.csv). */
    public final ArrayList<String> titleSuggestions = new ArrayList<>();
    /** Stores (stores.csv), and the list behind the store fields' adapter. */
    public final ArrayList<String> knownNames = new ArrayList<>();
    public final ArrayList<String> addedNames = new ArrayList<>();
    public ArrayAdapter<String> categoryAdapter;
    /** Section chosen in the last add sheet; the next add sheet starts on it. */
    public int spinnerPosition = 0;

    // previous items (oldShoppingList.csv)
    public final ArrayList<String[]> allItems = new ArrayList<>();
    public List<String[]> itemList = new ArrayList<>();
    public HashMap<String, List<String[]>> groupedItems = new HashMap<>();
    public ExpandableListView expandableList;
    public ExpandableItemAdapter adapter;
    /** Sort button of the previous items, shown once there is more than one. */
    public View hintView;
    public int sortIndex = 0;

    // drag and drop
    public int dragMode = 0;
    public View draggedView;
    public String[] dragSourceItem;
    public String[] dropTargetItem;
    public boolean dragEnded = true;
    public boolean autoScrollCancelled = false;
    public Thread autoScrollThread;

    // photos
    /** Item and row of the open item menu. */
    public String[] selectedItem;
    public View selectedView;
    /** Item and row the next photo belongs to. */
    public String[] currentRow;
    public View currentRowView;
    public String imagePath;
    /** Lowercase item name to photo path (shopping_image_mapping.csv). */
    public final HashMap<String, String> imagePaths = new HashMap<>();
    public final HashMap<String, String> shoppingListName = imagePaths;
    /** Photo path to the local copy downloaded from a partner (shopping_image_sync_mapping.csv). */
    public final HashMap<String, String> downloadUrls = new HashMap<>();
    public final HashMap<String, String> imageMapping = downloadUrls;
    public final HashMap<String, String> fileAliases = downloadUrls;
    /** Picks a photo from the gallery; CallbackAdapter kind 1 hands the result to handleImageUri. */
    public ActivityResultLauncher<String> eventLauncher;

    /**
     * True when the companion shopping list app is installed, whose provider then supplies the
     * shared list.
     */
    public static boolean isSupported(PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(COMPANION_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The section of a row: the text after the last ";" of its section field. */
    public static String sectionOf(String[] row) {
        String field = row.length > 3 ? row[3] : null;
        if (field == null || field.equals("null")) {
            return "";
        }
        return field.contains(";") ? field.substring(field.lastIndexOf(';') + 1) : field;
    }

    /** "name (quantity)", or the name alone without a quantity. */
    public static String displayName(String[] row) {
        String name = row[0].replace("#newline#", "\n");
        if (row.length > 2 && MealUtils.isValidValue(row[2]) && !row[2].equals("null")) {
            return name + " (" + row[2] + ")";
        }
        return name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackAdapter(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        this.inflater = inflater;
        prefs = requireContext().getSharedPreferences(MainActivity.sharedPrefFile, 0);
        View view = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
        scrollContainer = pager = (NestedScrollView) view.findViewById(R.id.shopping_list_scroll);
        container = rowContainer = itemContainer = (TableLayout) view.findViewById(R.id.shopping_list_table);
        searchInput = filterInput = searchField = (AutoCompleteTextView) view.findViewById(R.id.shopping_list_search);
        searchInput.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.list_item_autocomplete, R.id.text, titleSuggestions));
        searchInput.addTextChangedListener(new FilterWatcher(this));
        loadingView = (ImageView) view.findViewById(R.id.shopping_list_sort);
        loadingView.setOnClickListener(new MultiActionClickListener3(this, 1));
        loadingView.setVisibility(View.GONE);
        view.findViewById(R.id.shopping_list_add).setOnClickListener(new CommunityClickListener(this, 3));
        view.findViewById(R.id.shopping_list_scan).setOnClickListener(new MainMenuClickListener(this, 5));

        detailsView = view.findViewById(R.id.shopping_list_store_panel);
        initialCategory = (AutoCompleteTextView) view.findViewById(R.id.shopping_list_store_filter);
        categoryAdapter = new ArrayAdapter<>(requireContext(), R.layout.list_item_autocomplete, R.id.text, addedNames);
        initialCategory.setAdapter(categoryAdapter);
        initialCategory.setThreshold(1);
        initialCategory.addTextChangedListener(new FilterWatcher(this));
        detailsVisible = prefs.getBoolean(getString(R.string.show_details), false);
        detailsView.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
        CheckBox showStores = (CheckBox) view.findViewById(R.id.shopping_list_show_stores);
        showStores.setChecked(detailsVisible);
        showStores.setOnCheckedChangeListener(new SettingToggleListener(this, 0));

        expandableList = (ExpandableListView) view.findViewById(R.id.shopping_list_previous);
        hintView = view.findViewById(R.id.shopping_list_previous_sort);
        hintView.setOnClickListener(new ClickDispatcher(this, 3));
        hintView.setVisibility(View.GONE);

        if (sectionList.isEmpty()) {
            sectionList.add(getString(R.string.category_selection));
        }
        new LoadItemsTask(this).execute();
        return view;
    }

    /**
     * Items changed in another screen (hasPendingSave) are read again when the tab is shown.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isLoaded && getActivity() instanceof ShoppingList && ((ShoppingList) getActivity()).hasPendingSave) {
            ((ShoppingList) getActivity()).hasPendingSave = false;
            new LoadItemsTask(this).execute();
        }
    }

    /** A failed backup is ignored so that super.onPause() always runs. */
    @Override
    public void onPause() {
        try {
            if (isLoaded) {
                ((ShoppingList) getActivity()).backupToDatabase(MealUtils.currentTimeSeconds(), allItems, rows, null,
                        knownNames, titleSuggestions, sectionList, itemCategories, null);
            }
        } catch (Exception e) {
        }
        super.onPause();
    }

    /**
     * 25: codes from BarcodeScanner start ShoppingList's lookup chain for the first one, the rest
     * wait in pendingItems. 26: the photo taken for currentRow is attached to it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (requestCode == REQUEST_BARCODE && data != null) {
            ((ShoppingList) getActivity()).onBarcodesScanned(data);
        } else if (requestCode == REQUEST_TAKE_PHOTO && imagePath != null && currentRowView != null) {
            attachPhoto();
        }
    }

    /** Decodes imagePath off the main thread; CredentialLinker then stores it with currentRow. */
    public final void attachPhoto() {
        ImageView indicator = (ImageView) currentRowView.findViewById(R.id.indicator);
        new Thread(new CallbackRunnable(this, new CredentialLinker(this, indicator), imagePath, 2)).start();
    }

    /**
     * Adds an item, or, when one with the same name is listed, asks first and lets
     * AddIngredientListener add the quantities. A section that is empty or the no-section label
     * takes the remembered section of the name; a chosen one is remembered. Nothing happens for
     * an empty name or before the lists are loaded. kind is 0 for every caller.
     */
    public final void addItem(int kind, String name, String quantity, String section, String store) {
        if (name == null || name.trim().length() == 0 || getActivity() == null || getActivity().isFinishing() || !isLoaded) {
            return;
        }
        name = name.trim();
        quantity = quantity == null ? "" : quantity.trim();
        store = store == null ? "" : store.trim();
        ShoppingList shoppingList = (ShoppingList) getActivity();
        // After an unknown barcode, the next added name is stored as the guess for that code.
        if (shoppingList.dataLoaded && shoppingList.pendingCode != null) {
            try {
                FirebaseDatabase.getInstance().getReference().child("barcodeguess").child(shoppingList.pendingCode).setValue(name);
            } catch (Exception e) {
            }
            shoppingList.dataLoaded = false;
        }
        if (!titleSuggestions.contains(name)) {
            titleSuggestions.add(name);
        }
        if (store.length() > 0 && !knownNames.contains(store)) {
            knownNames.add(store);
            addedNames.add(store);
        }
        if (section == null || section.length() == 0 || section.equals(getString(R.string.category_selection))) {
            section = itemCategories.containsKey(name) ? itemCategories.get(name) : "";
        } else {
            itemCategories.put(name, section);
        }
        // position after the last row of the item's section, and whether its header is shown
        boolean inSection = section.length() == 0;
        int index = 3;
        for (int i = 3; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child.getId() == R.id.section_row) {
                if (inSection) {
                    break;
                }
                inSection = ((TextView) child.findViewById(R.id.section_name)).getText().toString().equalsIgnoreCase(section);
            }
            index++;
        }
        for (String[] row : rows) {
            if (row.length > 0 && name.equalsIgnoreCase(row[0])) {
                showMergeSheet(name, quantity, section, inSection, index);
                return;
            }
        }
        String[] item = {name, store, quantity, section.length() > 0 ? "null;" + section : ""};
        rows.add(item);
        if (inSection && !searching) {
            addRowView(item, index);
        } else {
            applyFilter(searchInput.getText());
        }
        refresh();
    }

    public final void addListItem(int kind, String name, String quantity, String section, String store) {
        addItem(kind, name, quantity, section, store);
    }

    public final void addProduct(int kind, String name, String quantity, String section, String store) {
        addItem(kind, name, quantity, section, store);
    }

    public final void addScannedItem(int kind, String name, String quantity, String section, String store) {
        addItem(kind, name, quantity, section, store);
    }

    public final void saveItem(int kind, String name, String quantity, String section, String store) {
        addItem(kind, name, quantity, section, store);
    }

    /** Asks whether a name that is already listed is added again; yes merges through AddIngredientListener. */
    public final void showMergeSheet(String name, String quantity, String section, boolean showRow, int index) {
        BottomSheetDialog sheet = new BottomSheetDialog(requireActivity());
        sheet.setContentView(R.layout.dialog_alert_details);
        ((TextView) sheet.findViewById(R.id.sh_item_details_title)).setText(name);
        ((TextView) sheet.findViewById(R.id.sh_item_details_content)).setText(R.string.shopping_already_listed);
        TextView positive = (TextView) sheet.findViewById(R.id.positive_button);
        TextView negative = (TextView) sheet.findViewById(R.id.negative_button);
        positive.setText(R.string.ok);
        negative.setText(R.string.dialog_cancel);
        negative.setOnClickListener(v -> sheet.dismiss());
        positive.setOnClickListener(new AddIngredientListener(this, sheet, section, null, name, quantity, showRow && !searching, index));
        if (!requireActivity().isFinishing()) {
            sheet.show();
        }
    }

    /** Inflates a row for item and puts it at index, or at the end for a negative index. */
    public final View addRowView(String[] item, int index) {
        View view = inflater.inflate(R.layout.shopping_item_row, null, false);
        TextView name = (TextView) view.findViewById(R.id.item_name);
        TextView store = (TextView) view.findViewById(R.id.item_amount);
        name.setText(displayName(item));
        if (item.length > 1 && MealUtils.isValidValue(item[1]) && !item[1].equals("null")) {
            store.setText(item[1]);
        }
        if (index < 0 || index >= container.getChildCount()) {
            container.addView(view);
        } else {
            container.addView(view, index);
        }
        view.findViewById(R.id.more_button).setOnClickListener(new PopupMenuClickListener(this, item, view, 0));
        name.setOnClickListener(new ShoppingItemClickListener(this, item, view, 0));
        store.setOnClickListener(new ShoppingItemClickListener(this, item, view, 1));
        bindRow(item, view, false);
        attachRowListeners(item, view);
        return view;
    }

    /**
     * Rebuilds the rows below the three fixed children from the items that match the search text
     * and, while stores are shown, the store filter. Sections come in name order with the
     * unsectioned items first; filterMode sorts within a section. Struck-through rows are gone
     * afterwards.
     */
    public final void applyFilter(Editable filter) {
        synchronized (this) {
            if (container == null) {
                return;
            }
            if (container.getChildCount() > 3) {
                container.removeViews(3, container.getChildCount() - 3);
            }
            removedRows.clear();
            searching = filter != null && filter.toString().trim().length() > 0;
            // Rows can be dragged only while the whole list shows in its own order.
            String store = detailsVisible && initialCategory != null ? initialCategory.getText().toString().trim() : "";
            dragMode = searching || filterMode != 0 || store.length() > 0 ? 1 : 0;
            FilterPredicate byName = new FilterPredicate(filter, 2);
            TreeMap<String, List<String[]>> bySection = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            bySection.put("", new ArrayList<>());
            for (String[] row : rows) {
                if (row == null || row.length == 0 || !byName.test(row)) {
                    continue;
                }
                if (store.length() > 0 && !(row.length > 1 && row[1] != null && store.equalsIgnoreCase(row[1].trim()))) {
                    continue;
                }
                String section = sectionOf(row);
                List<String[]> group = bySection.get(section);
                if (group == null) {
                    group = new ArrayList<>();
                    bySection.put(section, group);
                }
                group.add(row);
            }
            for (Map.Entry<String, List<String[]>> entry : bySection.entrySet()) {
                List<String[]> group = entry.getValue();
                if (group.isEmpty()) {
                    continue;
                }
                if (entry.getKey().length() > 0) {
                    View header = inflater.inflate(R.layout.shopping_section_header, null, false);
                    ((TextView) header.findViewById(R.id.section_name)).setText(entry.getKey());
                    container.addView(header);
                }
                if (filterMode == 1) {
                    Collections.sort(group, new ItemOrderComparator(0));
                } else if (filterMode == 2) {
                    Collections.sort(group, new ReportOrderComparator(0));
                }
                for (String[] row : group) {
                    addRowView(row, -1);
                }
            }
        }
    }

    public final void applyFilter() {
        applyFilter(searchInput == null ? null : searchInput.getText());
    }

    /**
     * First call: the name is struck through and the item leaves the list for the previous
     * items, while its row stays. A later call on that row removes it, and a section header left
     * without rows goes too. Items match by identity.
     */
    public final void toggleItemChecked(String[] item, View view) {
        if (rows.contains(item)) {
            TextView name = (TextView) view.findViewById(R.id.item_name);
            name.setPaintFlags(name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            rows.remove(item);
            removedRows.add(view);
            for (int i = allItems.size() - 1; i >= 0; i--) {
                if (allItems.get(i)[0].equalsIgnoreCase(item[0])) {
                    allItems.remove(i);
                }
            }
            allItems.add(0, item.clone());
            showPreviousItems();
            refresh();
        } else {
            container.removeView(view);
            removedRows.remove(view);
            for (int i = container.getChildCount() - 1; i >= 3; i--) {
                View child = container.getChildAt(i);
                boolean last = i == container.getChildCount() - 1;
                if (child.getId() == R.id.section_row && (last || container.getChildAt(i + 1).getId() == R.id.section_row)) {
                    container.removeView(child);
                }
            }
        }
    }

    public final void removeEntries(String[] item, View view) {
        toggleItemChecked(item, view);
    }

    public final void updateItemView(String[] item, View view) {
        toggleItemChecked(item, view);
    }

    /**
     * Bottom sheet to edit name, quantity, store and section; DialogSaveClickListener writes the
     * changes into the item.
     */
    public final void showEditDialog(String[] item, View view) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(getActivity());
        sheet.setContentView(R.layout.bottom_sheet_add_item);
        Spinner spinner = (Spinner) sheet.findViewById(R.id.section_spinner);
        ArrayAdapter<String> sectionAdapter = new BlankTopDropdownAdapter(getContext(), R.layout.spinner_item_large, sectionList);
        sectionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_large);
        spinner.setAdapter(sectionAdapter);
        spinner.setOnItemSelectedListener(new HintSpinnerListener(this));
        int position = sectionList.indexOf(sectionOf(item));
        spinner.setSelection(position > 0 ? position : 0);
        AutoCompleteTextView nameInput = (AutoCompleteTextView) sheet.findViewById(R.id.edit_name);
        nameInput.setAdapter(new ArrayAdapter<>(getContext(), R.layout.list_item_autocomplete, R.id.text, titleSuggestions));
        nameInput.setText(item[0]);
        EditText quantityInput = (EditText) sheet.findViewById(R.id.edit_amount);
        quantityInput.setText(item.length > 2 && item[2] != null && !item[2].equals("null") ? item[2] : "");
        AutoCompleteTextView storeInput = (AutoCompleteTextView) sheet.findViewById(R.id.quantity_edit);
        storeInput.setAdapter(categoryAdapter);
        storeInput.setText(item.length > 1 && item[1] != null && !item[1].equals("null") ? item[1] : "");
        storeInput.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
        sheet.findViewById(R.id.item_hint).setVisibility(View.GONE);
        sheet.findViewById(R.id.manage_sections_button).setOnClickListener(new AddItemDialogClickListener(this, spinner, 1));
        sheet.findViewById(R.id.cancel_button).setOnClickListener(v -> sheet.dismiss());
        sheet.findViewById(R.id.confirm_button).setOnClickListener(new DialogSaveClickListener(this, sheet, item, nameInput,
                quantityInput, storeInput, spinner, (TextView) view.findViewById(R.id.item_name)));
        sheet.show();
    }

    public final void editRow(String[] item, View view) {
        showEditDialog(item, view);
    }

    public final void handleItemClick(String[] item, View view) {
        showEditDialog(item, view);
    }

    /** Opens the item menu (photo, camera, move to the fridge, remove photo) for the row. */
    public final void handleItemsClick(String[] item, View row) {
        new PopupMenuClickListener(this, item, row, 0).onClick(row.findViewById(R.id.more_button));
    }

    public final void handleItemAction(String[] item, View row) {
        handleItemsClick(item, row);
    }

    public final void toggleRow(String[] item, View row) {
        handleItemsClick(item, row);
    }

    /**
     * Shows the photo mark of a row with a photo (item[4]); tapping it opens the photo. A photo
     * that is not on this device is fetched from the shared storage unless it was just taken.
     */
    public final void bindRow(String[] item, View view, boolean justTaken) {
        ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
        View background = view.findViewById(R.id.list_products_indicator_background);
        String photo = item.length > 4 ? item[4] : null;
        if (!MealUtils.isValidValue(photo)) {
            indicator.setVisibility(View.GONE);
            background.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        background.setVisibility(View.VISIBLE);
        indicator.setOnClickListener(new ClickActionListener(0, this, photo));
        File file = new File(photo);
        if (!file.exists() && downloadUrls.containsKey(photo)) {
            file = new File(downloadUrls.get(photo));
        }
        if (file.exists()) {
            loadImage(file.getAbsolutePath(), bitmap -> {
                if (bitmap != null) {
                    indicator.setImageBitmap(bitmap);
                }
            });
        } else if (!justTaken && getActivity() instanceof ShoppingList && MealUtils.isValidValue(((ShoppingList) getActivity()).uid)) {
            ImageStoreHandler.checkSharedFileExists(((ShoppingList) getActivity()).uid, photo,
                    new ShoppingImageCallback(this, photo, indicator, item));
        }
    }

    public final void updateRowState(String[] item, View view, boolean justTaken) {
        bindRow(item, view, justTaken);
    }

    /** A long press on the name drags the row; the row takes drops of rows of the same section. */
    public final void attachRowListeners(String[] item, View view) {
        View name = view.findViewById(R.id.item_name);
        View inner = (View) name.getParent();
        name.setOnLongClickListener(new DragStartListener(this, inner, item));
        inner.setOnDragListener(new DragHandler(this, inner, item));
    }

    public final void setupRow(String[] item, View view) {
        attachRowListeners(item, view);
    }

    public final void bindRowSection(String[] item, View view) {
        attachRowListeners(item, view);
    }

    public final void updateRowTags(String[] item, View view) {
        attachRowListeners(item, view);
    }

    public final void bindRowDetails(String[] item, View view) {
        attachRowListeners(item, view);
    }

    /**
     * Saves every list through ShoppingService (the data go in MealPlannerApp fields, the intent
     * carries only flags) and sends the items to the partners. Without the service the shopping
     * list is written directly.
     */
    public final void refresh() {
        if (getActivity() == null) {
            return;
        }
        if (loadingView != null) {
            loadingView.setVisibility(rows.size() > 1 ? View.VISIBLE : View.GONE);
        }
        ArrayList<String[]> shoppingItems = new ArrayList<>(rows);
        try {
            ((ShoppingList) getActivity()).sendSyncMessages(shoppingItems, null, imagePaths, null, null);
        } catch (Exception e) {
        }
        try {
            MealPlannerApp app = (MealPlannerApp) getActivity().getApplication();
            Intent intent = new Intent(getActivity(), ShoppingService.class);
            app.dayRows = shoppingItems;
            intent.putExtra("shoppingList", true);
            app.snapshotRows = new ArrayList<>(allItems);
            intent.putExtra("oldShoppingList", true);
            app.pendingIds = new ArrayList<>(knownNames);
            intent.putExtra("stores", true);
            app.selectedIds = new ArrayList<>(titleSuggestions);
            intent.putExtra("shoppingItemSuggestion", true);
            app.draftValues = new HashMap<>(itemCategories);
            intent.putExtra("sectionMapping", true);
            app.cache = new HashMap<>(imagePaths);
            intent.putExtra("imageMapping", true);
            getActivity().startService(intent);
        } catch (Exception ex) {
            try (BufferedWriter writer = new BufferedWriter(new FileWriter(new File(getActivity().getFilesDir(), "shoppingList.csv")))) {
                writer.write(ShoppingService.buildShoppingListCsv(shoppingItems));
                prefs.edit().putLong("lastShoppingEdit", MealUtils.getCurrentTimestamp()).apply();
            } catch (Exception e) {
            }
        }
    }

    public final void refreshList() {
        refresh();
    }

    public final void refreshSummary() {
        refresh();
    }

    public final void refreshTotals() {
        refresh();
    }

    public final void saveRows() {
        refresh();
    }

    /**
     * Shows the previous items, sorted as sortIndex says, as the one group of the expandable
     * list. ExpandableItemAdapter hides a group's last child, so a spacer row goes last.
     */
    public final void showPreviousItems() {
        if (expandableList == null || getContext() == null) {
            return;
        }
        itemList = new ArrayList<>(allItems);
        if (sortIndex == 1) {
            Collections.sort(itemList, new NameComparator(0));
        } else if (sortIndex == 2) {
            Collections.sort(itemList, new StringArrayComparator(1));
        }
        itemList.add(new String[]{""});
        String title = getString(R.string.old_items);
        groupedItems = new HashMap<>();
        groupedItems.put(title, itemList);
        if (adapter == null) {
            ArrayList<String> groups = new ArrayList<>();
            groups.add(title);
            adapter = new ExpandableItemAdapter(this, groups, groupedItems);
            expandableList.setAdapter(adapter);
            // Inside the scroll view the list shows all its rows only at their full height.
            expandableList.setOnGroupClickListener((parent, v, group, id) -> {
                MealUtils.adjustListViewHeight(parent, group);
                return false;
            });
        } else {
            adapter.setChildren(groupedItems);
            adapter.notifyDataSetChanged();
        }
        hintView.setVisibility(allItems.size() > 1 ? View.VISIBLE : View.GONE);
        expandableList.setVisibility(allItems.isEmpty() ? View.GONE : View.VISIBLE);
        if (expandableList.isGroupExpanded(0)) {
            MealUtils.adjustListViewHeight(expandableList, -1);
        }
    }

    /**
     * A previous item was tapped: a sheet asks for the store (when stores are shown), and
     * DialogClickListener puts the item back on the list.
     */
    public final void selectItem(String[] item) {
        if (getActivity() == null || getActivity().isFinishing() || item == null || item.length == 0
                || !MealUtils.isValidValue(item[0])) {
            return;
        }
        String[] row = new String[Math.max(item.length, 4)];
        for (int i = 0; i < row.length; i++) {
            row[i] = i < item.length && item[i] != null ? item[i] : "";
        }
        BottomSheetDialog sheet = new BottomSheetDialog(getActivity());
        sheet.setContentView(R.layout.shopping_readd_sheet);
        ((TextView) sheet.findViewById(R.id.sh_item_details_title)).setText(displayName(row));
        AutoCompleteTextView storeInput = (AutoCompleteTextView) sheet.findViewById(R.id.readd_store);
        storeInput.setAdapter(categoryAdapter);
        storeInput.setText(row[1].equals("null") ? "" : row[1]);
        storeInput.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
        sheet.findViewById(R.id.negative_button).setOnClickListener(v -> sheet.dismiss());
        sheet.findViewById(R.id.positive_button).setOnClickListener(new DialogClickListener(this, row, storeInput, sheet,
                new String[]{displayName(row)}, 1));
        sheet.show();
    }

    /** A new file in the app's pictures folder; imagePath is set to it. */
    public final File createImageFile() throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File file = new File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "JPEG_" + UUID.randomUUID() + stamp + "_.jpg");
        file.createNewFile();
        imagePath = file.getAbsolutePath();
        return file;
    }

    /** Decodes path off the main thread and hands the bitmap (or null) to callback on the main thread. */
    public final void loadImage(String path, BitmapCallback callback) {
        new Thread(new CallbackRunnable(this, callback, path, 2)).start();
    }

    /** Takes a photo for the item of the open menu; onActivityResult attaches it. */
    public final void openCamera() {
        if (getActivity() == null || getActivity().isFinishing() || selectedItem == null) {
            return;
        }
        currentRow = selectedItem;
        currentRowView = selectedView;
        try {
            Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".fileprovider",
                    createImageFile());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            Toast.makeText(getActivity(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }

    /** A photo picked from the gallery is copied into a new file and attached to the item of the open menu. */
    public final void handleImageUri(Uri uri) throws IOException {
        if (uri == null || selectedItem == null || selectedView == null) {
            return;
        }
        currentRow = selectedItem;
        currentRowView = selectedView;
        File file = createImageFile();
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        attachPhoto();
    }

    /** Runs applyFilter on every change of the search or store filter text. */
    public static final class FilterWatcher implements TextWatcher {
        public final FilterDialogFragment fragment;

        public FilterWatcher(FilterDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (fragment.isLoaded) {
                fragment.applyFilter(fragment.searchInput.getText());
            }
        }
    }

    /**
     * Reads the shopping list files off the main thread, holding the fragment weakly, then shows
     * them. Missing files are created empty first.
     */
    public static final class LoadItemsTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<FilterDialogFragment> fragmentRef;
        public final ArrayList<String[]> loadedRows = new ArrayList<>();
        public final ArrayList<String[]> loadedHistory = new ArrayList<>();
        public final ArrayList<String> loadedStores = new ArrayList<>();
        public final ArrayList<String> loadedSuggestions = new ArrayList<>();
        public final ArrayList<String> loadedSections = new ArrayList<>();
        public final HashMap<String, String> loadedSectionMapping = new HashMap<>();
        public final HashMap<String, String> loadedFridgeMapping = new HashMap<>();
        public final HashMap<String, String> loadedImagePaths = new HashMap<>();
        public final HashMap<String, String> loadedDownloads = new HashMap<>();

        public LoadItemsTask(FilterDialogFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /** Non-empty lines of a file in the app's files directory. */
        public static List<String> readLines(File dir, String name) {
            ArrayList<String> lines = new ArrayList<>();
            File file = new File(dir, name);
            try {
                file.createNewFile();
            } catch (IOException e) {
            }
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().length() > 0) {
                        lines.add(line.trim());
                    }
                }
            } catch (IOException e) {
            }
            return lines;
        }

        /** Rows of 1 to 5 ";"-separated fields, padded to four; longer lines are dropped. */
        public static void readRows(List<String> lines, List<String[]> out) {
            for (String line : lines) {
                String[] split = line.split(";");
                if (split.length > 5) {
                    continue;
                }
                String[] row = new String[Math.max(split.length, 4)];
                for (int i = 0; i < row.length; i++) {
                    row[i] = i < split.length ? MealUtils.unescapeRecipeText(split[i]) : "";
                }
                if (split.length == 1) {
                    row[1] = null;
                }
                out.add(row);
            }
        }

        /** Blank, "null" and repeated lines are skipped. */
        public static void readNames(List<String> lines, List<String> out) {
            for (String line : lines) {
                if (!"null".equals(line) && !out.contains(line)) {
                    out.add(line);
                }
            }
        }

        /** "key;value" lines; a line without a value is skipped. */
        public static void readMapping(List<String> lines, Map<String, String> out) {
            for (String line : lines) {
                String[] split = line.split(";");
                if (split.length > 1) {
                    out.put(MealUtils.unescapeRecipeText(split[0].trim()), MealUtils.unescapeRecipeText(split[1].trim()));
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            FilterDialogFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                return null;
            }
            File dir = fragment.getActivity().getFilesDir();
            readRows(readLines(dir, "shoppingList.csv"), loadedRows);
            readRows(readLines(dir, "oldShoppingList.csv"), loadedHistory);
            readNames(readLines(dir, "stores.csv"), loadedStores);
            readNames(readLines(dir, "shopping_suggestions.csv"), loadedSuggestions);
            readNames(readLines(dir, "shoppingSections.csv"), loadedSections);
            readMapping(readLines(dir, "shopping_section_mapping.csv"), loadedSectionMapping);
            readMapping(readLines(dir, "fridge_section_mapping.csv"), loadedFridgeMapping);
            readMapping(readLines(dir, "shopping_image_mapping.csv"), loadedImagePaths);
            readMapping(readLines(dir, "shopping_image_sync_mapping.csv"), loadedDownloads);
            // The sort button shows once there is more than one item.
            if (loadedRows.size() > 1) {
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 6));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            FilterDialogFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isDestroyed()) {
                return;
            }
            fragment.rows.clear();
            fragment.rows.addAll(loadedRows);
            // The fridge tab's import (ShoppingFragment.showImportDialog) reads the list and its sections from there.
            ((MealPlannerApp) fragment.getActivity().getApplication()).dayRows = new ArrayList<>(loadedRows);
            ((MealPlannerApp) fragment.getActivity().getApplication()).draftValues = new HashMap<>(loadedSectionMapping);
            fragment.allItems.clear();
            fragment.allItems.addAll(loadedHistory);
            fragment.knownNames.clear();
            fragment.knownNames.addAll(loadedStores);
            fragment.addedNames.clear();
            fragment.addedNames.addAll(loadedStores);
            for (String[] row : loadedRows) {
                if (row.length > 1 && MealUtils.isValidValue(row[1]) && !"null".equals(row[1].trim())
                        && !fragment.addedNames.contains(row[1].trim())) {
                    fragment.addedNames.add(row[1].trim());
                }
            }
            fragment.categoryAdapter.notifyDataSetChanged();
            fragment.titleSuggestions.clear();
            fragment.titleSuggestions.addAll(loadedSuggestions);
            String noSection = fragment.getString(R.string.category_selection);
            fragment.sectionList.clear();
            fragment.sectionList.add(noSection);
            for (String section : loadedSections) {
                if (!"[none]".equals(section) && !section.equals(noSection)) {
                    fragment.sectionList.add(section);
                }
            }
            fragment.itemCategories.clear();
            fragment.itemCategories.putAll(loadedSectionMapping);
            fragment.itemExtras.clear();
            fragment.itemExtras.putAll(loadedFridgeMapping);
            fragment.imagePaths.clear();
            fragment.imagePaths.putAll(loadedImagePaths);
            fragment.downloadUrls.clear();
            fragment.downloadUrls.putAll(loadedDownloads);
            fragment.isLoaded = true;
            fragment.applyFilter(fragment.searchInput.getText());
            fragment.showPreviousItems();
        }
    }

    /**
     * Moves an item {name, quantity, fridge section} to the fridge: appends it to
     * fridgeItems.csv through ShoppingService, sends it to the partners and lets the fridge tab
     * reload.
     */
    public static final class FilterTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<ShoppingList> activityRef;
        public final String[] item;
        public final ArrayList<String[]> fridgeItems = new ArrayList<>();

        public FilterTask(ShoppingList activity, String[] item) {
            activityRef = new WeakReference<>(activity);
            this.item = item;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ShoppingList activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return null;
            }
            for (String line : LoadItemsTask.readLines(activity.getFilesDir(), "fridgeItems.csv")) {
                String[] split = line.split(";");
                if (split.length == 1) {
                    fridgeItems.add(new String[]{MealUtils.unescapeRecipeText(split[0]), null, ""});
                } else if (split.length == 2) {
                    fridgeItems.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]), ""});
                } else if (split.length == 3) {
                    fridgeItems.add(new String[]{MealUtils.unescapeRecipeText(split[0]), MealUtils.unescapeRecipeText(split[1]),
                            MealUtils.unescapeRecipeText(split[2])});
                }
            }
            fridgeItems.add(new String[]{item[0], item[1] == null ? "" : item[1], item[2] == null ? "" : item[2]});
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            ShoppingList activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.sendSyncMessages(null, fridgeItems, null, null, null);
            Intent intent = new Intent(activity, ShoppingService.class);
            ((MealPlannerApp) activity.getApplication()).mealRows = fridgeItems;
            intent.putExtra("fridgeList", true);
            activity.startService(intent);
            activity.hasPendingSync = true;
        }
    }
}
