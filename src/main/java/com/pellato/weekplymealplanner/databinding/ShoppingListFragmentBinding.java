/*
 * Wraps the shopping_list_fragment layout, whose root is a ScrollView, in an object that holds
 * typed references to eleven of its child views. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or hand an already inflated view straight to
 * bind. bind looks each required ID up once and stores the results in final fields, so later code
 * reads the views from those fields instead of searching the tree again.
 */
package com.pellato.weekplymealplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.pellato.weekplymealplanner.R;

public final class ShoppingListFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adViewShoppingList;

  @NonNull
  public final Button addItemButton;

  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final AutoCompleteTextView newItem;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView shoppingItem;

  @NonNull
  public final TableLayout shoppingItems;

  @NonNull
  public final TableLayout shoppingTable;

  @NonNull
  public final TextView shoppingTitle;

  @NonNull
  public final CheckBox showStore;

  @NonNull
  public final AutoCompleteTextView storesAutoCompleteTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ShoppingListFragmentBinding(@NonNull ScrollView rootView, @NonNull AdView adViewShoppingList,
      @NonNull Button addItemButton, @NonNull ConstraintLayout fullscreenContent,
      @NonNull AutoCompleteTextView newItem, @NonNull TextView shop, @NonNull TextView shoppingItem,
      @NonNull TableLayout shoppingItems, @NonNull TableLayout shoppingTable,
      @NonNull TextView shoppingTitle, @NonNull CheckBox showStore,
      @NonNull AutoCompleteTextView storesAutoCompleteTextView) {
    this.rootView = rootView;
    this.adViewShoppingList = adViewShoppingList;
    this.addItemButton = addItemButton;
    this.fullscreenContent = fullscreenContent;
    this.newItem = newItem;
    this.shop = shop;
    this.shoppingItem = shoppingItem;
    this.shoppingItems = shoppingItems;
    this.shoppingTable = shoppingTable;
    this.shoppingTitle = shoppingTitle;
    this.showStore = showStore;
    this.storesAutoCompleteTextView = storesAutoCompleteTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build the root's layout
    // parameters, so whoever adds the root to a container later decides how it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout parameters matching it; attaching is
    // always deferred here by passing false.
    View root = inflater.inflate(R.layout.shopping_list_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it still holds the ID that was not
    // found. The checks run in the order written, so only the first missing view is reported: if
    // add_item_button and show_store are both absent, the message names add_item_button.
    missingId: {
      id = R.id.adViewShoppingList;
      // findViewById searches rootView and all of its descendants, so each of these views may sit
      // at any depth below the ScrollView.
      AdView adViewShoppingList = rootView.findViewById(id);
      if (adViewShoppingList == null) {
        break missingId;
      }

      id = R.id.add_item_button;
      Button addItemButton = rootView.findViewById(id);
      if (addItemButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      ConstraintLayout fullscreenContent = rootView.findViewById(id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.new_item;
      AutoCompleteTextView newItem = rootView.findViewById(id);
      if (newItem == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = rootView.findViewById(id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shoppingItem;
      TextView shoppingItem = rootView.findViewById(id);
      if (shoppingItem == null) {
        break missingId;
      }

      id = R.id.shopping_items;
      TableLayout shoppingItems = rootView.findViewById(id);
      if (shoppingItems == null) {
        break missingId;
      }

      id = R.id.shoppingTable;
      TableLayout shoppingTable = rootView.findViewById(id);
      if (shoppingTable == null) {
        break missingId;
      }

      id = R.id.shoppingTitle;
      TextView shoppingTitle = rootView.findViewById(id);
      if (shoppingTitle == null) {
        break missingId;
      }

      id = R.id.show_store;
      CheckBox showStore = rootView.findViewById(id);
      if (showStore == null) {
        break missingId;
      }

      id = R.id.storesAutoCompleteTextView;
      AutoCompleteTextView storesAutoCompleteTextView = rootView.findViewById(id);
      if (storesAutoCompleteTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type that still
      // contains all eleven IDs fails here with ClassCastException.
      return new ShoppingListFragmentBinding((ScrollView) rootView, adViewShoppingList,
          addItemButton, fullscreenContent, newItem, shop, shoppingItem, shoppingItems,
          shoppingTable, shoppingTitle, showStore, storesAutoCompleteTextView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
