/*
 * Dispatches one View click to one of four actions picked by an integer code fixed at
 * construction: opening an email chooser from the community screen, posting a typed answer into a
 * community conversation, cycling the shopping list's sort order, or building and showing an
 * add-ingredient bottom sheet. The target is stored untyped and cast inside onClick according to
 * the code, so the caller's pairing decides which screen's public fields are read and written.
 * Cases 1 to 3 work directly on the target's fields. Any code outside 0 to 3 falls through the
 * switch and the click does nothing.
 */
package app.ui.handlers;

import app.ingredients.AddItemConfirmListener;
import app.ingredients.AddItemDialogClickListener;
import app.ingredients.AutoSelectWatcher;
import app.ingredients.FilterDialogFragment;
import app.ingredients.HintSpinnerListener;
import app.ingredients.ShoppingFragment;
import app.ingredients.BlankTopDropdownAdapter;
import app.listeners.SheetDismissListener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance serves one of several click actions chosen by type, and action must be the
 * matching object: CommunityActivity for 0, CommunityDetailActivity for 1, ShoppingFragment for 2,
 * FilterDialogFragment for 3. A mismatched pair only fails at click time, with a
 * ClassCastException.
 */
public final class CommunityClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; any value outside 0 to 3 makes a click a no-op.
     */
    public final int type;
    /**
     * Kept as Object and cast per branch, so its runtime class is only checked when a click
     * arrives.
     */
    public final Object action;

    /**
     * The target comes first and the code second, the reverse of ItemClickListener's general
     * constructor.
     */
    public CommunityClickListener(Object target, int type) {
        this.type = type;
        this.action = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final Object target = this.action;
        switch (this.type) {
            case 0:
                CommunityActivity communityActivity = (CommunityActivity) target;
                int zero = CommunityActivity.zero;
                // SENDTO with a bare mailto: URI limits the handlers to email apps, while the
                // recipient and subject travel as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@helpdesk.example"});
                // The subject is the app name and the all-comments label joined by one space.
                intent.putExtra("android.intent.extra.SUBJECT",
                        communityActivity.getString(R.string.app_name) + " " + communityActivity.getString(R.string.all_comments));
                // Wrapping the intent in a chooser titled with the app name lets the user pick the
                // email app on each send.
                communityActivity.startActivity(Intent.createChooser(intent, communityActivity.getString(R.string.app_name)));
                return;

            case 1:
                CommunityDetailActivity detailActivity = (CommunityDetailActivity) target;
                EditText editText = detailActivity.answerInput;
                // Each late-set property is checked before use. An unset one throws
                // UninitializedPropertyAccessException naming it, and the throw null after the
                // call is never reached because that helper always throws.
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("answer");
                    throw null;
                }
                final String answer = editText.getText().toString();
                // An empty answer stores, draws and clears nothing. The text is not trimmed, so
                // whitespace-only input still gets posted.
                if (answer.length() != 0) {
                    String uid = detailActivity.uid;
                    if (uid == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("uid");
                        throw null;
                    }
                    // Built from an empty first field, the current uid, the typed text and true.
                    // The same object is appended to the model below.
                    final CommunityActivity.ConversationMessage conversationMessage = new CommunityActivity.ConversationMessage("", uid, answer, true);
                    // isQuestion decides whether the answer joins the question's or the
                    // suggestion's conversation list; only the chosen one has to be set.
                    if (detailActivity.isQuestion) {
                        CommunityActivity.Question question = detailActivity.question;
                        if (question == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("question");
                            throw null;
                        }
                        question.getConversation().getConversation().add(conversationMessage);
                    } else {
                        CommunityActivity.Suggestion suggestion = detailActivity.suggestion;
                        if (suggestion == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("suggestion");
                            throw null;
                        }
                        suggestion.getConversation().getConversation().add(conversationMessage);
                    }
                    // With a null parent, layout attributes on the row's root are not applied;
                    // addView later gives the row the container's default params. The date column
                    // shows the "now" label instead of a timestamp.
                    View line = detailActivity.getLayoutInflater().inflate(R.layout.community_conversation_line, null);
                    ((TextView) line.findViewById(R.id.item)).setText(answer);
                    ((TextView) line.findViewById(R.id.awn_date)).setText(detailActivity.getString(R.string.awn_now));
                    // The on-screen row is added after the model update, so it appears at the end
                    // of the visible conversation.
                    final ViewGroup viewGroup = detailActivity.conversationTable;
                    if (viewGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("conversationTable");
                        throw null;
                    }
                    viewGroup.addView(line);
                    // The input is cleared last, so if any earlier step throws, the typed text is
                    // still there.
                    TextView textView = detailActivity.answerInput;
                    if (textView != null) {
                        textView.setText("");
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("answer");
                    throw null;
                }
                return;
            case 2:
                ShoppingFragment shoppingFragment = (ShoppingFragment) target;
                // Cycles 0, 1, 2 and back to 0; from 2, (2 + 1) % 3 = 0.
                shoppingFragment.sortOrder = (shoppingFragment.sortOrder + 1) % 3;
                // Re-runs the filter with the current search text so the new order shows at once.
                shoppingFragment.filterItems(shoppingFragment.searchInput.getText());
                return;
            case 3:
                FilterDialogFragment fragment = (FilterDialogFragment) target;
                // The fragment must be attached: the sheet is built on its host activity.
                final FragmentActivity activity = fragment.getActivity();
                final BottomSheetDialog sheet = new BottomSheetDialog(activity);
                sheet.setContentView(R.layout.ingredient_dialog_full);
                final AutoCompleteTextView categoryView = (AutoCompleteTextView) sheet.findViewById(R.id.ingredient_category);
                categoryView.setAdapter(fragment.categoryAdapter);
                // Threshold 1 shows category suggestions after the first typed character.
                categoryView.setThreshold(1);
                // The category is prefilled from the fragment's own category field.
                categoryView.setText(fragment.initialCategory.getText());
                categoryView.setHint(fragment.getString(R.string.category_suggestion));
                // With details hidden the field is GONE and takes no space. It keeps its prefilled
                // text and is still handed to the save listener.
                if (!fragment.detailsVisible) {
                    categoryView.setVisibility(View.GONE);
                }
                final AutoCompleteTextView nameView = (AutoCompleteTextView) sheet.findViewById(R.id.ingredient_name);
                nameView.setAdapter(new ArrayAdapter<>(fragment.getContext(),
                        R.layout.list_item_autocomplete, R.id.text, fragment.titleSuggestions));
                final EditText quantityInput = (EditText) sheet.findViewById(R.id.ingredient_quantity);
                // Adapter over the fragment's unit list; its drop-down layout is set before the
                // spinner receives it.
                final BlankTopDropdownAdapter spinnerAdapter = new BlankTopDropdownAdapter(fragment.getContext(),
                        R.layout.autocomplete_spinner_edittext, fragment.unitItems);
                final Spinner spinner = (Spinner) sheet.findViewById(R.id.ingredient_unit);
                spinnerAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                // Registered before the adapter and the restored spinnerPosition are set, so the
                // listener is already in place when that selection is reported.
                spinner.setOnItemSelectedListener(new HintSpinnerListener(fragment));
                spinner.setAdapter(spinnerAdapter);
                spinner.setSelection(fragment.spinnerPosition);
                // The name watcher gets both the fragment and the spinner it is tied to.
                nameView.addTextChangedListener(new AutoSelectWatcher(fragment, spinner));
                sheet.findViewById(R.id.ingredient_delete_unit).setOnClickListener(new AddItemDialogClickListener(fragment, spinner, 1));
                final EditText unitInput = (EditText) sheet.findViewById(R.id.save_unit);
                sheet.findViewById(R.id.button_cancel_time).setOnClickListener(new SheetDismissListener(sheet, 2));
                // Save receives the input views themselves, not their values, so it reads what is
                // in them at tap time.
                sheet.findViewById(R.id.button_save_time).setOnClickListener(new AddItemConfirmListener(fragment, spinner, sheet, nameView, quantityInput, unitInput, categoryView));
                // Showing a dialog on a finishing activity can fail with a bad window token, so
                // the sheet is only shown while the host is alive; otherwise it is built and
                // dropped.
                if (!fragment.getActivity().isFinishing()) {
                    sheet.show();
                    // Focus moves to the name field once the sheet is visible.
                    nameView.requestFocus();
                }
                return;
        }
    }
}
