/*
 * Binds one row of the shopping_list_record layout, a TableRow that holds a delete image and item
 * and store text columns, to typed fields. inflate creates the row without attaching it unless
 * asked, then hands it to bind. bind checks the three child IDs and builds the binding only when
 * all of them are found.
 */
package com.pellato.weekplymealplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pellato.weekplymealplanner.R;

public final class ShoppingListRecordBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final ImageView deleteShoppingButton;

  @NonNull
  public final TextView itemColumn;

  @NonNull
  public final TextView storeColumn;

  private ShoppingListRecordBinding(@NonNull TableRow rootView,
      @NonNull ImageView deleteShoppingButton, @NonNull TextView itemColumn,
      @NonNull TextView storeColumn) {
    this.rootView = rootView;
    this.deleteShoppingButton = deleteShoppingButton;
    this.itemColumn = itemColumn;
    this.storeColumn = storeColumn;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_record, parent, false);
    // As in the other inflate methods, parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any of the three lookups returns null, control breaks out of the block with id still
    // naming that view, and the lines after the block throw NullPointerException carrying its
    // resource name.
    missingId: {
      id = R.id.deleteShoppingButton;
      ImageView deleteShoppingButton = rootView.findViewById(id);
      if (deleteShoppingButton == null) {
        break missingId;
      }

      id = R.id.item_column;
      TextView itemColumn = rootView.findViewById(id);
      if (itemColumn == null) {
        break missingId;
      }

      id = R.id.store_column;
      TextView storeColumn = rootView.findViewById(id);
      if (storeColumn == null) {
        break missingId;
      }

      // The row root must itself be a TableRow, so binding a view of any other type fails at this
      // cast.
      return new ShoppingListRecordBinding((TableRow) rootView, deleteShoppingButton, itemColumn,
          storeColumn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
