/*
 * Shows the app's rule list as one table row per rule, opens RuleDetailActivity to create or edit
 * a rule, and applies each returned rule to both the list and its row. rules is the same list
 * object as the application's weekPlan, and table children are added in the same order as rules,
 * so a rule's list index is also its row index. Each change goes through saveRulesAndNotify, which
 * sends the rules as a message to each user in the CONNECTIONLIST extra and then starts
 * RuleService to write them to storage. The name lists and rules must be present in the
 * application object, or onCreate hands off to MainActivity.
 */
package com.pellato.weeklymealplanner.mealrules;

import app.compat2.RestartingActivity;
import app.listeners.DialogActionClickListener;
import app.listeners.DialogOpenClickListener;
import app.listeners.DispatchClickListener;
import app.listeners.ItemClickListener3;
import app.listeners.MultiActionClickListener2;
import app.listeners.RowActionClickListener;
import app.ui.handlers.MainMenuClickListener;
import app.ui2.ClickListenerImpl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.mealrules.ruledetail.RuleDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RulesActivity extends RestartingActivity {
    /**
     * Request code for the create flow; code 1 is used for edits started by editRule.
     */
    public static final int NEW_RULE_REQUEST_CODE = 0;

    /**
     * Same object as the application's weekPlan after onCreate, so adds and sets here change that
     * list directly.
     */
    public List<List<String>> rules;
    public ArrayList<String> ingredientNames;
    public ArrayList<String> mealNames;
    public SharedPreferences prefs;
    public TableLayout rulesTable;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A rule's last element is its display text, and the new row is appended at the end of the
        // table, keeping rows and rules in the same order.
        if (resultCode == RESULT_OK && requestCode == NEW_RULE_REQUEST_CODE) {
            // new rule
            List<String> rule = resultData.getStringArrayListExtra("RULE");
            rules.add(rule);
            String lastRuleText = rule.get(rule.size() - 1);
            // generate view
            View ruleRowView = LayoutInflater.from(this).inflate(
                    R.layout.row_list, null, false);
            TextView rowTW = (TextView) ruleRowView.findViewById(R.id.ruleText);
            rowTW.setText(lastRuleText);
            rulesTable.addView(ruleRowView);
            saveRulesAndNotify();
            final ImageView choicesIcon = (ImageView) ruleRowView.findViewById(R.id.choicesIcon);
            final List<String> finalRule = rule;
            final View finalRuleRowView = ruleRowView;

            // The listeners receive the rule list object and its row view.
            choicesIcon.setOnClickListener(new DialogOpenClickListener(this, finalRule, finalRuleRowView, 3));
            rowTW.setOnClickListener(new ItemClickListener3(2, this, finalRule));
        } else if (resultCode == RESULT_OK && requestCode == 1) {
            // edited rule
            List<String> rule = resultData.getStringArrayListExtra("RULE");
            int ruleIndex = resultData.getIntExtra("INDEX", -1);
            rules.set(ruleIndex, rule);
            String ruleText = rule.get(rule.size() - 1);
            View currentRow = rulesTable.getChildAt(ruleIndex);
            TextView ruleLabel = (TextView) currentRow.findViewById(R.id.ruleText);
            ruleLabel.setText(ruleText);
            saveRulesAndNotify();
            final ImageView choicesIcon = (ImageView) currentRow.findViewById(R.id.choicesIcon);
            final List<String> finalRule2 = rule;
            final View finalCurrentRow = currentRow;
            // The row's listeners are replaced so they hold the new list object that is now stored
            // in rules, rather than the one it replaced.
            choicesIcon.setOnClickListener(new RowActionClickListener(this, finalRule2, finalCurrentRow, 2));
            ruleLabel.setOnClickListener(new DialogActionClickListener(1, this, finalRule2));

        }
    }

    /**
     * Finds the rule's position, writes the name lists back to the application fields they were
     * read from in onCreate (where RuleDetailActivity reads them), and opens the detail screen
     * with NEWRULE false, the index and the rule itself. The result comes back through
     * onActivityResult with request code 1.
     */
    public final void editRule(List<String> rule) {
        // The rule is matched by identity, so rules with equal contents each resolve to their own
        // index.
        int ruleIndex = -1;
        for (int i = 0; i < rules.size(); i++) {
            if (rules.get(i) == rule) {
                ruleIndex = i;
                break;
            }
        }
        // A row whose rule left the list (a delete removed an equal rule in its place) falls back
        // to the first equal rule.
        if (ruleIndex < 0) {
            // When even no equal rule is left, indexOf gives -1 and that index is sent as is.
            ruleIndex = rules.indexOf(rule);
        }

        Intent openEditRuleIntent = new Intent(this, RuleDetailActivity.class);
        openEditRuleIntent.putExtra("NEWRULE", false);
        ((MealPlannerApp) getApplication()).ingredientNames = mealNames;
        ((MealPlannerApp) getApplication()).historyKeys = ingredientNames;
        openEditRuleIntent.putExtra("INDEX", ruleIndex);
        openEditRuleIntent.putExtra("RULE", (Serializable) rule);
        startActivityForResult(openEditRuleIntent, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String lastRuleText;
        TextView rowTW;
        List<String> rule2;
        View ruleRowView;
        setContentView(R.layout.activity_rules);
        prefs = getSharedPreferences(MainActivity.sharedPrefFile, 0);
        getWindow().setStatusBarColor(getResources().getColor(R.color.tab_colour));
        // The local name lists are swapped relative to the application field names:
        // ingredientNames comes from historyKeys and mealNames from ingredientNames.
        ingredientNames = ((MealPlannerApp) getApplication()).historyKeys;
        mealNames = ((MealPlannerApp) getApplication()).ingredientNames;
        rulesTable = (TableLayout) findViewById(R.id.mealRulesTable);

        rules = ((MealPlannerApp) getApplication()).weekPlan;

        // Returning here skips building rows and registering the menu and back handlers, since
        // each of them needs the loaded data.
        if (mealNames == null || ingredientNames == null || rules == null) {
            // app data is not loaded; restart from the main activity
            Intent mainActivityIntent = new Intent(this, MainActivity.class);
            mainActivityIntent.setFlags(268468224);
            startActivity(mainActivityIntent);
            return;
        }

        // make a view for each rule
        for (List<String> rule3 : rules) {
            lastRuleText = rule3.get(rule3.size() - 1);
            ruleRowView = LayoutInflater.from(this).inflate(R.layout.row_list, null, false);
            rowTW = (TextView) ruleRowView.findViewById(R.id.ruleText);

            rowTW.setText(lastRuleText);
            rulesTable.addView(ruleRowView);

            rule2 = rule3;
            final View finalRuleRowView2 = ruleRowView;
            final ImageView choicesIcon = (ImageView) finalRuleRowView2.findViewById(R.id.choicesIcon);

            choicesIcon.setOnClickListener(new DispatchClickListener(this, rule2, ruleRowView, 2));
            rowTW.setOnClickListener(new ClickListenerImpl(0, this, rule2));
        }
        // if first visit, show 'create a rule' message
        boolean firstVisit = prefs.getBoolean(getString(R.string.toggleColourShortcut), true);
        if (firstVisit) {
            com.google.android.material.bottomsheet.BottomSheetDialog toggleDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
            toggleDialog.setContentView(R.layout.layout_dialog);

            TextView toggleMessage = (TextView) toggleDialog.findViewById(R.id.toggle_message);
            toggleMessage.setText(R.string.createRuleTitle);
            TextView timeRuleMessage = (TextView) toggleDialog.findViewById(R.id.timeRuleMsg);
            timeRuleMessage.setText(R.string.createRuleMessage);
            toggleDialog.findViewById(R.id.timeMealTag).setVisibility(View.INVISIBLE);
            TextView dismissButton = (TextView) toggleDialog.findViewById(R.id.buttonDone);
            dismissButton.setText(R.string.okHint);
            toggleDialog.findViewById(R.id.buttonDone).setOnClickListener(new MultiActionClickListener2(2, this, toggleDialog));

            // A dialog is shown only while the activity is not finishing, since showing one on a
            // finishing activity can fail.
            if (!isFinishing()) {
                toggleDialog.show();
            }
        }
        findViewById(R.id.menu).setOnClickListener(new MainMenuClickListener(this, 2));
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Enabled from the start, so it replaces the default back behaviour: the list is stored
        // back into weekPlan and a result is set before finishing.
        OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                Intent finalIntent = new Intent();
                ((MealPlannerApp) getApplication()).weekPlan = rules;
                setResult(-1, finalIntent);
                finish();
            }
        };
        onBackPressedDispatcher.addCallback(backCallback);
    }

    /**
     * The notify step runs first and is wrapped in its own catch, so a missing CONNECTIONLIST
     * extra or any Firebase error skips only the messages; the local save below still runs. Every
     * message in one call shares a single timestamp, and retryCount rises once per call that has
     * at least one user.
     */
    public final void saveRulesAndNotify() {
        try {
            List<String> userList = (List<String>) getIntent().getSerializableExtra("CONNECTIONLIST");
            if (!userList.isEmpty()) {
                ((MealPlannerApp) getApplication()).retryCount++;
                long timestamp = System.currentTimeMillis();
                DatabaseReference firebaseRef = FirebaseDatabase.getInstance().getReference().child("messages");
                for (String user : userList) {
                    // push creates a new child under messages/<user>, so each save adds a message
                    // rather than overwriting the last one.
                    DatabaseReference oneMessageRef = firebaseRef.child(user).push();
                    oneMessageRef.child("message").setValue("Rules+" + RuleService.toCsv(rules));
                    oneMessageRef.child("type").setValue("RULESMODIF");
                    oneMessageRef.child("user_from").setValue(getIntent().getStringExtra("UID"));
                    oneMessageRef.child("timestamp").setValue(timestamp);
                }
            }
        } catch (Exception ignored) {

        }
        Intent saveIntent = new Intent(this, RuleService.class);
        ((MealPlannerApp) getApplication()).weekPlan = rules;
        saveIntent.putExtra("rules", true);
        startService(saveIntent);
    }
}
