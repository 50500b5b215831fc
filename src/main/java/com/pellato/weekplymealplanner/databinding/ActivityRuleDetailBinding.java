/*
 * Binds the activity_rule_detail layout, rooted in a LinearLayoutCompat, to eighteen child views:
 * five spinners, eight text views, two buttons, a toolbar, an EditText and an auto-complete field.
 * inflate creates the tree and delegates to bind. bind resolves each id in turn and throws naming
 * the first one absent, so a constructed binding has no null fields.
 */
package com.pellato.weekplymealplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pellato.weekplymealplanner.R;

public final class ActivityRuleDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView allowedLabel;

  @NonNull
  public final Spinner allowedSpinner;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final Spinner daySpinner;

  @NonNull
  public final Button dummy;

  @NonNull
  public final TextView mealCatLabel;

  @NonNull
  public final AutoCompleteTextView mealCatValue;

  @NonNull
  public final TextView mealLabel;

  @NonNull
  public final Spinner mealSpinner;

  @NonNull
  public final EditText number;

  @NonNull
  public final TextView numberLabel;

  @NonNull
  public final TextView ruleDescription;

  @NonNull
  public final Toolbar ruleToolbar;

  @NonNull
  public final Button saveRule;

  @NonNull
  public final TextView subjectLabel;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Only reachable from bind, after all eighteen lookups have returned non-null views.
   */
  private ActivityRuleDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView allowedLabel, @NonNull Spinner allowedSpinner, @NonNull TextView dayLabel,
      @NonNull Spinner daySpinner, @NonNull Button dummy, @NonNull TextView mealCatLabel,
      @NonNull AutoCompleteTextView mealCatValue, @NonNull TextView mealLabel,
      @NonNull Spinner mealSpinner, @NonNull EditText number, @NonNull TextView numberLabel,
      @NonNull TextView ruleDescription, @NonNull Toolbar ruleToolbar, @NonNull Button saveRule,
      @NonNull TextView subjectLabel, @NonNull Spinner subjectSpinner, @NonNull TextView typeLabel,
      @NonNull Spinner typeSpinner) {
    this.rootView = rootView;
    this.allowedLabel = allowedLabel;
    this.allowedSpinner = allowedSpinner;
    this.dayLabel = dayLabel;
    this.daySpinner = daySpinner;
    this.dummy = dummy;
    this.mealCatLabel = mealCatLabel;
    this.mealCatValue = mealCatValue;
    this.mealLabel = mealLabel;
    this.mealSpinner = mealSpinner;
    this.number = number;
    this.numberLabel = numberLabel;
    this.ruleDescription = ruleDescription;
    this.ruleToolbar = ruleToolbar;
    this.saveRule = saveRule;
    this.subjectLabel = subjectLabel;
    this.subjectSpinner = subjectSpinner;
    this.typeLabel = typeLabel;
    this.typeSpinner = typeSpinner;
  }

  /**
   * The covariant return lets callers use the LinearLayoutCompat type directly.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so no parent supplies layout parameters for the root.
   */
  @NonNull
  public static ActivityRuleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attaching is requested the root is added below,
    // and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_rule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree containing these ids, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static ActivityRuleDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The label marks the block to leave on the first missing view; id then names that view for
    // the message below.
    missingId: {
      // This order decides which id is reported when more than one is missing: allowed_label is
      // checked first and type_spinner last.
      id = R.id.allowed_label;
      TextView allowedLabel = rootView.findViewById(id);
      if (allowedLabel == null) {
        break missingId;
      }

      id = R.id.allowed_spinner;
      Spinner allowedSpinner = rootView.findViewById(id);
      if (allowedSpinner == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = rootView.findViewById(id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.day_spinner;
      Spinner daySpinner = rootView.findViewById(id);
      if (daySpinner == null) {
        break missingId;
      }

      id = R.id.dummy;
      Button dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.meal_cat_label;
      TextView mealCatLabel = rootView.findViewById(id);
      if (mealCatLabel == null) {
        break missingId;
      }

      id = R.id.meal_cat_value;
      AutoCompleteTextView mealCatValue = rootView.findViewById(id);
      if (mealCatValue == null) {
        break missingId;
      }

      id = R.id.meal_label;
      TextView mealLabel = rootView.findViewById(id);
      if (mealLabel == null) {
        break missingId;
      }

      id = R.id.meal_spinner;
      Spinner mealSpinner = rootView.findViewById(id);
      if (mealSpinner == null) {
        break missingId;
      }

      // This id is typed as EditText, so a view of an unrelated class under it makes the
      // assignment throw ClassCastException.
      id = R.id.number;
      EditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_label;
      TextView numberLabel = rootView.findViewById(id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.rule_description;
      TextView ruleDescription = rootView.findViewById(id);
      if (ruleDescription == null) {
        break missingId;
      }

      // The field uses the androidx.appcompat Toolbar class, so a platform Toolbar under
      // rule_toolbar would fail the cast.
      id = R.id.rule_toolbar;
      Toolbar ruleToolbar = rootView.findViewById(id);
      if (ruleToolbar == null) {
        break missingId;
      }

      id = R.id.save_rule;
      Button saveRule = rootView.findViewById(id);
      if (saveRule == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = rootView.findViewById(id);
      if (subjectLabel == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = rootView.findViewById(id);
      if (subjectSpinner == null) {
        break missingId;
      }

      id = R.id.type_label;
      TextView typeLabel = rootView.findViewById(id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      // The root cast is the last check; a layout whose top view is not a LinearLayoutCompat fails
      // here after all lookups have passed.
      return new ActivityRuleDetailBinding((LinearLayoutCompat) rootView, allowedLabel,
          allowedSpinner, dayLabel, daySpinner, dummy, mealCatLabel, mealCatValue, mealLabel,
          mealSpinner, number, numberLabel, ruleDescription, ruleToolbar, saveRule, subjectLabel,
          subjectSpinner, typeLabel, typeSpinner);
    }
    // Runs only after a break, converting the saved numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a half-resolved binding from reaching callers, since every field is
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
