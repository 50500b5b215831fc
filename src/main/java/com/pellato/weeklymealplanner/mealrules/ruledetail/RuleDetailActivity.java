/*
 * Form for creating or editing one rule: spinners pick the rule type, condition, target, day,
 * course and meal time, and text fields hold a number and a meal or ingredient name. Every spinner
 * or text change calls updateRuleSummary, which rebuilds the readable summary from the current
 * selections. In edit mode onCreate first fills the controls from the rule list passed in the RULE
 * extra, whose entries are spinner positions stored as text, so the order of each option array
 * must match the stored positions. Listeners are attached only after that loading, and
 * keepMealText lets the target spinner's first callback keep the loaded name instead of clearing
 * it.
 */
package com.pellato.weeklymealplanner.mealrules.ruledetail;

import app.callbacks.TextFormatter;
import app.compat2.RestartingActivity;
import app.compat2.SafeArrayAdapter;
import androidx.core.content.ContextCompat;
import app.ui.handlers.ClickHandler;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;

import java.util.ArrayList;
import java.util.List;

public class RuleDetailActivity extends RestartingActivity {
    /**
     * Filled from the application's ingredientNames (mealNames) and historyKeys (ingredientNames)
     * fields, and used as the autocomplete sources for meal and ingredient targets.
     */
    public ArrayList<String> ingredientNames, mealNames;
    /**
     * True means a target change clears the name input; edit mode sets it false so the loaded name
     * survives one target callback.
     */
    public boolean keepMealText = true;
    public TextView resultText, targetLabel, numberLabel, dayLabel, mealTimeLabel;
    public EditText numberInput;
    public Spinner targetSpinner, conditionSpinner, daySpinner, mealTimeSpinner, courseSpinner, ruleTypeSpinner;
    public String[] ruleTypeOptions, conditionOptions, targetOptions, dayOptions;
    public AutoCompleteTextView mealInput;
    public String[] courseOptions, mealTimeOptions;
    public Button saveButton;


    /**
     * Picks a template from the spinner selections and fills its placeholders with the trimmed
     * name and the chosen texts. An empty name always gives an empty summary. A rule type id other
     * than 0 uses the freqRule template with meal, day and meal time. Type id 0 with condition id
     * 2 uses customRule plus an optional course. Otherwise noMoreThanRule (condition 0) or
     * atLeastRule is filled with the name and a number; for example, name Pasta with number text 3
     * puts Pasta and 3 into the template.
     */
    public static void updateRuleSummary(RuleDetailActivity ruleDetailActivity) {
        String rule;
        boolean textTargetMeal = true;
        String mealName, ruleMealTimeString;
        boolean useMealFrequency = ruleDetailActivity.ruleTypeSpinner.getSelectedItemId() == 0;

        int number = 0;
        mealName = ruleDetailActivity.mealInput.getText().toString().trim();

        if (mealName.length() == 0) {
            rule = "";
        } else if (!useMealFrequency) {

            String dayListText = (String) ruleDetailActivity.daySpinner.getSelectedItem();
            ruleMealTimeString = (String) ruleDetailActivity.mealTimeSpinner.getSelectedItem();

            rule = ruleDetailActivity.getString(R.string.freqRule)
                    .replace("{meal}", mealName).replace("{day}", dayListText).replace("{mealTime}", ruleMealTimeString);

        } else {
            textTargetMeal = ruleDetailActivity.conditionSpinner.getSelectedItemId() == 0;
            ruleDetailActivity.conditionSpinner.getSelectedItemId();
            boolean restrictIngredient = ruleDetailActivity.conditionSpinner.getSelectedItemId() == 2;
            if (restrictIngredient) {

                String dayListText = (String) ruleDetailActivity.daySpinner.getSelectedItem();
                ruleMealTimeString = (String) ruleDetailActivity.mealTimeSpinner.getSelectedItem();

                rule = ruleDetailActivity.getString(R.string.customRule)
                        .replace("{meal}", mealName).replace("{day}", dayListText).replace("{mealTime}", ruleMealTimeString);

                // Position 0 of the course spinner adds nothing, so only later courses are
                // appended: position 3 passes the rule, ". ", the fourth course option and "." to
                // TextFormatter.concat.
                if (ruleDetailActivity.courseSpinner.getSelectedItemPosition() > 0) {
                    rule = TextFormatter.concat(rule, ". ", (String) ruleDetailActivity.courseSpinner.getSelectedItem(), ".");
                }

            } else {
                // Empty or non-numeric text leaves number at 0, so the summary shows 0 rather than
                // failing.
                try {
                    number = Integer.parseInt(ruleDetailActivity.numberInput.getText().toString());
                } catch (Exception e) {
                }

                String ruleNoPlaceholders = (textTargetMeal ? ruleDetailActivity.getString(R.string.noMoreThanRule) : ruleDetailActivity.getString(R.string.atLeastRule));
                rule = ruleNoPlaceholders.replace("{meal}", mealName).replace("{number}", String.valueOf(number));


            }
        }
        ruleDetailActivity.resultText.setText(rule);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule_detail);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.navy_color));
        getSharedPreferences(MainActivity.sharedPrefFile, 0);
        mealNames = ((MealPlannerApp) getApplication()).ingredientNames;
        ingredientNames = ((MealPlannerApp) getApplication()).historyKeys;

        // Without the name lists the autocomplete adapters cannot be built, so the screen hands
        // off to MainActivity and stops here.
        if (mealNames == null || ingredientNames == null) {
            Intent mainInt = new Intent(this, MainActivity.class);
            mainInt.setFlags(268468224);
            startActivity(mainInt);
            return;
        }
        ArrayAdapter<String> mealAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_menu_popup_item_selector, R.id.autoCompleteTV, mealNames);
        ArrayAdapter<String> ingredientAdapter = new ArrayAdapter<String>(this, R.layout.dropdown_menu_popup_item_selector, R.id.autoCompleteTV, ingredientNames);
        // Array order is significant: stored rules and the listeners below refer to options by
        // position, such as condition 2 for the custom case and target 0 for meals.
        this.ruleTypeOptions = new String[]{getString(R.string.freqRuleHint), getString(R.string.customRuleHint)};
        this.conditionOptions = new String[]{getString(R.string.noMoreThanHint), getString(R.string.atLeastHint), getString(R.string.custom)};
        this.targetOptions = new String[]{getString(R.string.meal).toLowerCase(), getString(R.string.ingredient).toLowerCase()};
        this.dayOptions = new String[]{getString(R.string.anyDayHint), getString(R.string.weekdaysHint), getString(R.string.weekendHint), getString(R.string.mondayHint),
                getString(R.string.tuesdayHint), getString(R.string.wednesdayHint), getString(R.string.thursdayHint),
                getString(R.string.friday), getString(R.string.saturday), getString(R.string.sunday)};
        this.courseOptions = new String[]{getString(R.string.starter), getString(R.string.mainCourse), getString(R.string.secondCourse), getString(R.string.dessert)};
        this.mealTimeOptions = new String[]{getString(R.string.lunch).toLowerCase(), getString(R.string.dinner).toLowerCase(), getString(R.string.bothLunchAndDinner).toLowerCase()};
        this.ruleTypeSpinner = (Spinner) findViewById(R.id.ruleType);
        ArrayAdapter<String> ruleTypeAdapter = new SafeArrayAdapter<>(this, R.layout.fullscreen_spinner_item, this.ruleTypeOptions);
        ruleTypeAdapter.setDropDownViewResource(R.layout.fullscreen_spinner_dropdown_item);
        this.ruleTypeSpinner.setAdapter(ruleTypeAdapter);
        this.conditionSpinner = (Spinner) findViewById(R.id.conditionType);
        ArrayAdapter<String> conditionAdapter = new SafeArrayAdapter<>(this, R.layout.fullscreen_spinner_item, this.conditionOptions);
        conditionAdapter.setDropDownViewResource(R.layout.fullscreen_spinner_dropdown_item);
        this.conditionSpinner.setAdapter(conditionAdapter);
        this.targetSpinner = (Spinner) findViewById(R.id.target);
        ArrayAdapter<String> targetAdapter = new SafeArrayAdapter<>(this, R.layout.fullscreen_spinner_item, this.targetOptions);
        targetAdapter.setDropDownViewResource(R.layout.fullscreen_spinner_dropdown_item);
        this.targetSpinner.setAdapter(targetAdapter);
        this.daySpinner = (Spinner) findViewById(R.id.ruleDay);
        ArrayAdapter<String> dayAdapter = new SafeArrayAdapter<>(this, R.layout.fullscreen_spinner_item, this.dayOptions);
        dayAdapter.setDropDownViewResource(R.layout.fullscreen_spinner_dropdown_item);
        this.daySpinner.setAdapter(dayAdapter);
        this.courseSpinner = (Spinner) findViewById(R.id.ruleCourse);
        ArrayAdapter<String> courseAdapter = new SafeArrayAdapter<>(this, R.layout.fullscreen_spinner_item, this.courseOptions);
        courseAdapter.setDropDownViewResource(R.layout.fullscreen_spinner_dropdown_item);
        this.courseSpinner.setAdapter(courseAdapter);
        this.mealTimeSpinner = (Spinner) findViewById(R.id.ruleMealTime);
        ArrayAdapter<String> mealTimeAdapter = new SafeArrayAdapter<>(this, R.layout.fullscreen_spinner_item, this.mealTimeOptions);
        mealTimeAdapter.setDropDownViewResource(R.layout.fullscreen_spinner_dropdown_item);
        this.mealTimeSpinner.setAdapter(mealTimeAdapter);
        this.resultText = (TextView) findViewById(R.id.resultText);
        this.numberLabel = (TextView) findViewById(R.id.numberTag);
        this.numberInput = (EditText) findViewById(R.id.ruleNumber);
        this.dayLabel = (TextView) findViewById(R.id.ruleDayLabel);
        this.mealTimeLabel = (TextView) findViewById(R.id.mealTimeLabel);
        this.targetLabel = (TextView) findViewById(R.id.ruleTarget);
        this.mealInput = (AutoCompleteTextView) findViewById(R.id.ruleInput);
        this.saveButton = (Button) findViewById(R.id.saveRuleButton);
        // Defaults for a new rule are the custom condition, the third meal time option, an
        // ingredient target and a hidden number field.
        this.conditionSpinner.setSelection(2);
        this.mealTimeSpinner.setSelection(2);
        this.targetSpinner.setSelection(1);
        this.numberLabel.setVisibility(View.GONE);
        this.numberInput.setVisibility(View.GONE);


        boolean newRule = getIntent().getBooleanExtra("NEWRULE", true);
        if (!newRule) {
            this.keepMealText = false;

            // Stored layout: 0 rule type, 1 condition, 2 target, 3 day or day#course, 4 meal time,
            // 5 number text, 6 name, 7 summary; a rule with fewer than eight entries or a
            // non-numeric position throws here.
            List<String> rule = (List<String>) getIntent().getSerializableExtra("RULE");
            this.ruleTypeSpinner.setSelection(Integer.parseInt(rule.get(0)));
            this.conditionSpinner.setSelection(Integer.parseInt(rule.get(1)));
            this.targetSpinner.setSelection(Integer.parseInt(rule.get(2)));
            String customRuleString = rule.get(3);

            // custom rules store "day#course"
            if (customRuleString.contains("#")) {
                String[] customArr = customRuleString.split("#");
                this.daySpinner.setSelection(Integer.parseInt(customArr[0]));
                this.courseSpinner.setSelection(Integer.parseInt(customArr[1]));

            } else {
                this.daySpinner.setSelection(Integer.parseInt(rule.get(3)));
                this.courseSpinner.setSelection(0);
            }
            this.mealTimeSpinner.setSelection(Integer.parseInt(rule.get(4)));
            this.numberInput.setText(rule.get(5));
            this.mealInput.setText(rule.get(6));
            // The text watchers are added below, so these setText calls do not recompute the
            // summary; the saved text shows until a spinner callback rebuilds it.
            this.resultText.setText(rule.get(7));

        }

        // Any type other than position 0 forces the custom condition and locks it, and that
        // selection in turn runs the condition listener, which shows the day and meal time fields
        // but leaves the course hidden because the type is not 0.
        this.ruleTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
                RuleDetailActivity ruleDetailActivity = RuleDetailActivity.this;
                if (pos == 0) {
                    ruleDetailActivity.conditionSpinner.setEnabled(true);
                    ruleDetailActivity.conditionSpinner.setClickable(true);
                } else {
                    ruleDetailActivity.conditionSpinner.setSelection(2);
                    ruleDetailActivity.conditionSpinner.setEnabled(false);
                    conditionSpinner.setClickable(false);
                    // custom rule
                    ruleDetailActivity.courseSpinner.setVisibility(View.GONE);
                }
                updateRuleSummary(RuleDetailActivity.this);
            }

            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.targetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
                RuleDetailActivity ruleDetailActivity = RuleDetailActivity.this;
                if (pos == 0) {
                    ruleDetailActivity.targetLabel.setText(ruleDetailActivity.getString(R.string.meal));
                    ruleDetailActivity.mealInput.setHint(ruleDetailActivity.getString(R.string.mealInputHint));
                    ruleDetailActivity.mealInput.setAdapter(mealAdapter);
                    ruleDetailActivity.mealInput.setOnFocusChangeListener(null);
                } else {
                    ruleDetailActivity.targetLabel.setText(ruleDetailActivity.getString(R.string.ingredient));
                    ruleDetailActivity.mealInput.setHint(ruleDetailActivity.getString(R.string.mealInputHint2));
                    // With an ingredient target the suggestion list opens as soon as the input
                    // gains focus, unless the activity is finishing.
                    ruleDetailActivity.mealInput.setAdapter(ingredientAdapter);
                    // Focusing the ingredient input opens its suggestions.
                    ruleDetailActivity.mealInput.setOnFocusChangeListener((view, hasFocus) -> {
                        if (hasFocus && !ruleDetailActivity.isFinishing()) ruleDetailActivity.mealInput.showDropDown();
                    });
                }
                // The first target callback after loading an existing rule only resets the flag,
                // so the loaded name stays; every later target change clears the input.
                if (keepMealText) {
                    ruleDetailActivity.mealInput.setText("");
                } else {
                    ruleDetailActivity.keepMealText = true;
                }
                updateRuleSummary(RuleDetailActivity.this);
            }

            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.conditionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(AdapterView<?> adapterView, View v, int pos, long id) {
                RuleDetailActivity ruleDetailActivity = RuleDetailActivity.this;
                // Position 2 is the day/meal-time form, and the course spinner appears there only
                // for rule type 0; positions 0 and 1 switch to the number field with their own
                // hint and hide the day, course and meal time controls.
                if (pos == 2) {
                    ruleDetailActivity.dayLabel.setVisibility(View.VISIBLE);
                    ruleDetailActivity.daySpinner.setVisibility(View.VISIBLE);
                    if (ruleDetailActivity.ruleTypeSpinner.getSelectedItemPosition() == 0) {
                        ruleDetailActivity.courseSpinner.setVisibility(View.VISIBLE);
                    }
                    ruleDetailActivity.mealTimeLabel.setVisibility(View.VISIBLE);
                    ruleDetailActivity.mealTimeSpinner.setVisibility(View.VISIBLE);
                    ruleDetailActivity.numberLabel.setVisibility(View.GONE);
                    ruleDetailActivity.numberInput.setVisibility(View.GONE);
                } else {
                    ruleDetailActivity.numberLabel.setVisibility(View.VISIBLE);
                    ruleDetailActivity.numberInput.setVisibility(View.VISIBLE);
                    if (pos == 0) {
                        ruleDetailActivity.numberInput.setHint(R.string.NoMoreHint);
                    } else if (pos == 1) {
                        ruleDetailActivity.numberInput.setHint(R.string.atLeastHint2);
                    }
                    ruleDetailActivity.dayLabel.setVisibility(View.GONE);
                    ruleDetailActivity.daySpinner.setVisibility(View.GONE);
                    ruleDetailActivity.courseSpinner.setVisibility(View.GONE);
                    ruleDetailActivity.mealTimeLabel.setVisibility(View.GONE);
                    ruleDetailActivity.mealTimeSpinner.setVisibility(View.GONE);
                }
                updateRuleSummary(RuleDetailActivity.this);
            }

            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.daySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {

                updateRuleSummary(RuleDetailActivity.this);

            }

            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        this.courseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {

                updateRuleSummary(RuleDetailActivity.this);

            }

            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        this.mealTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public final void onItemSelected(AdapterView<?> adapterView, View v, int position, long id) {
                updateRuleSummary(RuleDetailActivity.this);

            }

            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Both text watchers rebuild the summary after each edit, so it follows typing in the
        // number and name inputs.
        this.numberInput.addTextChangedListener(new TextWatcher() {
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public final void afterTextChanged(Editable editable) {
                updateRuleSummary(RuleDetailActivity.this);
            }
        });
        this.mealInput.addTextChangedListener(new TextWatcher() {
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public final void afterTextChanged(Editable editable) {
                updateRuleSummary(RuleDetailActivity.this);
            }
        });
        this.saveButton.setOnClickListener(new ClickHandler(this, 2));
    }
}
