/*
 * Binds the activity_detail layout, whose root is a ScrollView, to seventeen child views: an ad
 * view, buttons, text views, auto-complete fields, tables and an inner constraint layout. The
 * inflate overloads produce the view tree and pass it to bind. bind checks the ids one at a time
 * in a fixed order and stops at the first one it cannot find. Once a binding exists, callers reach
 * the views through its public final fields.
 */
package com.pellato.weekplymealplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.pellato.weekplymealplanner.R;

public final class ActivityDetailBinding implements ViewBinding {
  /**
   * The ScrollView root is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AdView adViewDetail;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView catLabel;

  @NonNull
  public final AutoCompleteTextView categoryValue;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final ConstraintLayout fullscreenContent;

  @NonNull
  public final TableLayout ingredientsTable;

  @NonNull
  public final AutoCompleteTextView mealValue;

  @NonNull
  public final AutoCompleteTextView newIngredient;

  @NonNull
  public final TextView searchRecipe;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView textViewCalories100;

  @NonNull
  public final TextView textViewCaloriesServing;

  @NonNull
  public final TextView textViewGlycemicIndex;

  @NonNull
  public final TextView textViewIngredient;

  @NonNull
  public final TextView titleMeal;

  /**
   * Private, so that every instance goes through bind and arrives with all seventeen views set.
   */
  private ActivityDetailBinding(@NonNull ScrollView rootView, @NonNull AdView adViewDetail,
      @NonNull Button button, @NonNull TextView catLabel,
      @NonNull AutoCompleteTextView categoryValue, @NonNull TextView detailTitle,
      @NonNull Button finishButton, @NonNull ConstraintLayout fullscreenContent,
      @NonNull TableLayout ingredientsTable, @NonNull AutoCompleteTextView mealValue,
      @NonNull AutoCompleteTextView newIngredient, @NonNull TextView searchRecipe,
      @NonNull TableLayout tableLayout, @NonNull TextView textViewCalories100,
      @NonNull TextView textViewCaloriesServing, @NonNull TextView textViewGlycemicIndex,
      @NonNull TextView textViewIngredient, @NonNull TextView titleMeal) {
    this.rootView = rootView;
    this.adViewDetail = adViewDetail;
    this.button = button;
    this.catLabel = catLabel;
    this.categoryValue = categoryValue;
    this.detailTitle = detailTitle;
    this.finishButton = finishButton;
    this.fullscreenContent = fullscreenContent;
    this.ingredientsTable = ingredientsTable;
    this.mealValue = mealValue;
    this.newIngredient = newIngredient;
    this.searchRecipe = searchRecipe;
    this.tableLayout = tableLayout;
    this.textViewCalories100 = textViewCalories100;
    this.textViewCaloriesServing = textViewCaloriesServing;
    this.textViewGlycemicIndex = textViewGlycemicIndex;
    this.textViewIngredient = textViewIngredient;
    this.titleMeal = titleMeal;
  }

  /**
   * Returns the ScrollView type rather than plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters from
    // parent without adding the root yet.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Adding happens here instead, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree, not only one from inflate, as long as every id below is
   * present under rootView.
   */
  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that failed; only a run
    // with no breaks reaches the return inside.
    missingId: {
      // Lookups run in a fixed order, so when several views are absent, the first one in this
      // order, starting with the ad view, is the one reported.
      id = R.id.adViewDetail;
      AdView adViewDetail = rootView.findViewById(id);
      if (adViewDetail == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.catLabel;
      TextView catLabel = rootView.findViewById(id);
      if (catLabel == null) {
        break missingId;
      }

      id = R.id.category_value;
      AutoCompleteTextView categoryValue = rootView.findViewById(id);
      if (categoryValue == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = rootView.findViewById(id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // ScrollView, including inside this constraint layout.
      id = R.id.fullscreen_content;
      ConstraintLayout fullscreenContent = rootView.findViewById(id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.ingredients_table;
      TableLayout ingredientsTable = rootView.findViewById(id);
      if (ingredientsTable == null) {
        break missingId;
      }

      // findViewById casts to the declared type, so a view of an unrelated class under an id typed
      // as AutoCompleteTextView fails here with ClassCastException.
      id = R.id.meal_value;
      AutoCompleteTextView mealValue = rootView.findViewById(id);
      if (mealValue == null) {
        break missingId;
      }

      id = R.id.new_ingredient;
      AutoCompleteTextView newIngredient = rootView.findViewById(id);
      if (newIngredient == null) {
        break missingId;
      }

      id = R.id.search_recipe;
      TextView searchRecipe = rootView.findViewById(id);
      if (searchRecipe == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.textView_calories100;
      TextView textViewCalories100 = rootView.findViewById(id);
      if (textViewCalories100 == null) {
        break missingId;
      }

      id = R.id.textView_calories_serving;
      TextView textViewCaloriesServing = rootView.findViewById(id);
      if (textViewCaloriesServing == null) {
        break missingId;
      }

      id = R.id.textView_glycemic_index;
      TextView textViewGlycemicIndex = rootView.findViewById(id);
      if (textViewGlycemicIndex == null) {
        break missingId;
      }

      id = R.id.textView_ingredient;
      TextView textViewIngredient = rootView.findViewById(id);
      if (textViewIngredient == null) {
        break missingId;
      }

      id = R.id.title_meal;
      TextView titleMeal = rootView.findViewById(id);
      if (titleMeal == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root cast fails if the layout's
      // top view is not a ScrollView.
      return new ActivityDetailBinding((ScrollView) rootView, adViewDetail, button, catLabel,
          categoryValue, detailTitle, finishButton, fullscreenContent, ingredientsTable, mealValue,
          newIngredient, searchRecipe, tableLayout, textViewCalories100, textViewCaloriesServing,
          textViewGlycemicIndex, textViewIngredient, titleMeal);
    }
    // Reached only after a break; the resource name in package:type/name form points the message
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a partial binding, since every field
    // is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
