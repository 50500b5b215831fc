/*
 * Binds one row of the table_item layout, a TableRow with four text columns and a delete image, to
 * typed fields. Both inflate methods build the row without letting the inflater attach it,
 * optionally add it to the parent themselves, and then call bind. bind resolves all five child IDs
 * and returns a binding only if every one of them is present, so each public field can be used
 * without a null check.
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

public final class TableItemBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView calories100Column;

  @NonNull
  public final TextView caloriesServingColumn;

  @NonNull
  public final ImageView deletebutton;

  @NonNull
  public final TextView glycemicIndexColumn;

  @NonNull
  public final TextView ingredientColumn;

  private TableItemBinding(@NonNull TableRow rootView, @NonNull TextView calories100Column,
      @NonNull TextView caloriesServingColumn, @NonNull ImageView deletebutton,
      @NonNull TextView glycemicIndexColumn, @NonNull TextView ingredientColumn) {
    this.rootView = rootView;
    this.calories100Column = calories100Column;
    this.caloriesServingColumn = caloriesServingColumn;
    this.deletebutton = deletebutton;
    this.glycemicIndexColumn = glycemicIndexColumn;
    this.ingredientColumn = ingredientColumn;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.table_item, parent, false);
    // Adding the row only after inflation means parent must be non-null whenever attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run from calories_100_column through ingredient_column, and the first one that
    // returns null ends the block. For example, if both deletebutton and ingredient_column are
    // missing, id holds deletebutton, because its check comes earlier and breaks before
    // ingredient_column is looked up.
    missingId: {
      id = R.id.calories_100_column;
      TextView calories100Column = rootView.findViewById(id);
      if (calories100Column == null) {
        break missingId;
      }

      id = R.id.calories_serving_column;
      TextView caloriesServingColumn = rootView.findViewById(id);
      if (caloriesServingColumn == null) {
        break missingId;
      }

      id = R.id.deletebutton;
      ImageView deletebutton = rootView.findViewById(id);
      if (deletebutton == null) {
        break missingId;
      }

      id = R.id.glycemic_index_column;
      TextView glycemicIndexColumn = rootView.findViewById(id);
      if (glycemicIndexColumn == null) {
        break missingId;
      }

      id = R.id.ingredient_column;
      TextView ingredientColumn = rootView.findViewById(id);
      if (ingredientColumn == null) {
        break missingId;
      }

      // The row root must be a TableRow; a view of any other type that still contains all five IDs
      // fails this cast with ClassCastException.
      return new TableItemBinding((TableRow) rootView, calories100Column, caloriesServingColumn,
          deletebutton, glycemicIndexColumn, ingredientColumn);
    }
    // Only reached after a break, with id set to the missing view, whose resource name is placed
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
