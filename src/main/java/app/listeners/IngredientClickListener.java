/*
 * Handles three kinds of click, chosen by kind, using four untyped slots whose meaning depends on
 * the kind. Kind 0 removes a video attachment from a DetailActivity, releasing its player and
 * dropping its entries from the activity's maps and URL collection. Kind 1 opens a bottom sheet in
 * a ShoppingFragment for editing an ingredient, prefilled by splitting the row text into a name
 * and an amount. Any other kind puts an ingredient back in a FilterDialogFragment, either reviving
 * a matching struck-out row or inflating a new row under the section its tags name, and then
 * refreshes the summary.
 */
package app.listeners;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ListItemActionListener;
import app.ingredients.ListItemClickListener;
import app.ingredients.PopupMenuClickListener;
import app.ingredients.RowUpdateClickListener;
import app.ingredients.ShoppingFragment;
import app.ingredients.ShoppingItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

public final class IngredientClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Each slot is cast per kind: for 0 they are the YouTube player, the row view and the
     * attachment key; for 1 the text view, a HashMap and a CheckBox; otherwise the ingredient row
     * array, the bottom sheet and a String array whose first item names a new row.
     */
    public final Object owner, first, second, third;

    public IngredientClickListener(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        Object c = third;
        Object b = second;
        Object object = first;
        Object receiver = owner;
        switch (kind) {
            case 0:
                DetailActivity activity = (DetailActivity) receiver;
                activity.getClass();
                YouTubePlayerView player = (YouTubePlayerView) object;
                // release is called before the player is dropped from youTubePlayers, because
                // after removal the activity no longer holds a reference to release it through.
                player.release();
                activity.youTubePlayers.remove(player);
                ViewGroup viewGroup = activity.attachmentContainer;
                viewGroup.removeView((View) b);
                HashMap hashMap = activity.lookupCache;
                String key = (String) c;
                // The same string key is removed from lookupCache and photoUrls, while
                // photoRowsByView is given the row view itself.
                hashMap.remove(key);
                activity.photoRowsByView.remove(b);
                activity.photoUrls.remove(key);
                break;
            case 1:
                ShoppingFragment fragment = (ShoppingFragment) receiver;
                fragment.getClass();
                // A new dialog is built on every click; nothing is reused between clicks.
                BottomSheetDialog dialog = new BottomSheetDialog(fragment.getContext());
                dialog.setContentView(2131427632);
                TextView textView = (TextView) object;
                String fullText = textView.getText().toString();
                String ingredientText = fullText;
                String amountText = null;
                // Split "name (amount)" into name and amount
                if (fullText.contains("(") && fullText.endsWith(")")) {
                    try {
                        // lastIndexOf keeps earlier parentheses in the name, so "Rice (brown) (2
                        // cups)" gives amount "2 cups" and name "Rice (brown)". A space just
                        // before "(" is dropped; any other character is kept. For "(2)" the name
                        // substring throws after the amount is set, so the amount is "2" and the
                        // name stays the whole text.
                        int openParen = fullText.lastIndexOf("(");
                        amountText = fullText.substring(openParen + 1, fullText.length() - 1);
                        ingredientText = fullText.substring(0, fullText.charAt(openParen - 1) == ' ' ? openParen - 1 : openParen);
                    } catch (Exception ignored) {
                    }
                }
                MyEditText editName = (MyEditText) dialog.findViewById(2131231541);
                MyEditText editAmount = (MyEditText) dialog.findViewById(2131231542);
                editName.setText(ingredientText);
                // amountText stays null when the text has no trailing parenthesised part, which
                // leaves the amount field empty.
                editAmount.setText(amountText);
                dialog.findViewById(2131230937).setOnClickListener(new DismissDialogListener(dialog, 3));
                // The confirm listener receives fullText as it was before any edit, along with
                // both edit fields, the map, the checkbox and the source text view.
                dialog.findViewById(2131230945).setOnClickListener(new RenameConfirmListener(dialog, editName, editAmount, (HashMap) b, fullText, (CheckBox) c, textView, 3));
                // A finishing activity skips show(), so no window is shown for an activity that is
                // going away.
                if (!fragment.getActivity().isFinishing()) {
                    dialog.show();
                }
                break;
            default:
                FilterDialogFragment filterFragment = (FilterDialogFragment) receiver;
                String[] ingredientRow = (String[]) object;
                // The row is recorded in selections and the sheet is dismissed before any view
                // work, so both happen whether or not a matching row exists.
                filterFragment.selections.add(ingredientRow);
                ((BottomSheetDialog) b).dismiss();
                ArrayList rows = filterFragment.removedRows;
                View summaryRow = null;
                // Looks for a removed row whose name equals ingredientRow[0] and whose amount
                // equals ingredientRow[1]; the loop does not break, so when several match, the
                // last one is used.
                for (View row : (ArrayList<View>) rows) {
                    TextView nameView = (TextView) row.findViewById(2131231357);
                    TextView amountView = (TextView) row.findViewById(2131231838);
                    if (nameView.getText().toString().equals(ingredientRow[0])) {
                        if (ingredientRow[1].equals(amountView.getText().toString())) {
                            summaryRow = row;
                        }
                    }
                }
                if (summaryRow == null) {
                    // Keep only a single "null;<tag>" entry, otherwise clear the tags
                    String tags = ingredientRow[3];
                    if (tags != null && tags.contains(";")) {
                        // split drops trailing empty strings, so "fish;" yields a single part and
                        // falls to the last else, clearing the tags.
                        String[] parts = ingredientRow[3].split(";");
                        // With three or more parts only the third is kept: "a;b;fish" becomes
                        // "null;fish", and an empty or "null" third part clears the tags.
                        if (parts.length > 2) {
                            String tag = parts[2];
                            if (tag == null || tag.length() <= 0 || parts[2].equals("null")) {
                                ingredientRow[3] = "";
                            } else {
                                ingredientRow[3] = "null;" + parts[2];
                            }
                        } else if (parts.length == 2) {
                            String tag = parts[1];
                            if (tag == null || tag.length() <= 0 || parts[1].equals("null")) {
                                ingredientRow[3] = "";
                            } else {
                                String firstTag = parts[0];
                                if (firstTag == null || firstTag.equals("null") || parts[0].length() == 0) {
                                    ingredientRow[3] = "null;" + parts[1];
                                } else {
                                    ingredientRow[3] = "";
                                }
                            }
                        } else {
                            ingredientRow[3] = "";
                        }
                    } else {
                        ingredientRow[3] = "";
                    }
                    View newRow = filterFragment.inflater.inflate(2131427634, (ViewGroup) null, false);
                    TextView newNameView = (TextView) newRow.findViewById(2131231357);
                    TextView newAmountView = (TextView) newRow.findViewById(2131231838);
                    // The visible name comes from the first item of the third slot's array, while
                    // the amount comes from ingredientRow.
                    newNameView.setText(((String[]) c)[0]);
                    newAmountView.setText(ingredientRow[1]);
                    // An untagged row goes at the end; a tagged row starts out not appending and
                    // switches only when its section header is found below.
                    boolean appendToEnd = ingredientRow[3] == null || ingredientRow[3].length() == 0;
                    // Scanning starts at child index 3, so the loop never treats the container's
                    // first three children as rows or headers.
                    int insertIndex = 3;
                    int i = 3;
                    // Find the position below the matching section header
                    while (true) {
                        if (i >= filterFragment.container.getChildCount()) {
                            break;
                        }
                        View child = filterFragment.container.getChildAt(i);
                        // A child with this id stops the scan, and the new row is then inserted
                        // just before it.
                        if (child.getId() == 2131231293) {
                            break;
                        }
                        if (child.getId() == 2131231841) {
                            String currentTags = ingredientRow[3];
                            if (currentTags == null || currentTags.length() == 0) {
                                break;
                            }
                            // A header matches when "null;" plus its label text equals the
                            // normalized tags, which is why the tags were rewritten into that form
                            // above; insertIndex is bumped so the row lands right after the
                            // header.
                            if (("null;" + ((TextView) child.findViewById(2131231358)).getText().toString()).equals(ingredientRow[3])) {
                                insertIndex++;
                                appendToEnd = true;
                                break;
                            }
                        }
                        insertIndex++;
                        i++;
                    }
                    // When the scan runs off the end, an untagged or matched row is appended, and
                    // a tagged row whose header was not found goes to index 3. Example: with 5
                    // children, tags "null;fish" and no fish header, insertIndex reaches 5 and
                    // appendToEnd is false, so the row is added at 3.
                    if (insertIndex >= filterFragment.container.getChildCount()) {
                        if (appendToEnd) {
                            filterFragment.container.addView(newRow);
                        } else {
                            filterFragment.container.addView(newRow, 3);
                        }
                    } else {
                        filterFragment.container.addView(newRow, insertIndex);
                    }
                    ((ImageView) newRow.findViewById(2131231117)).setOnClickListener(new PopupMenuClickListener(filterFragment, ingredientRow, newRow, 1));
                    newNameView.setOnClickListener(new ShoppingItemClickListener(filterFragment, ingredientRow, newRow, 0));
                    newAmountView.setOnClickListener(new ListItemClickListener(filterFragment, ingredientRow, newRow, 1));
                    filterFragment.updateRowState(ingredientRow, newRow, false);
                    filterFragment.updateRowTags(ingredientRow, newRow);
                    // Only a tagged row whose header was not matched re-runs the filter, using the
                    // search text while searching and null otherwise.
                    if (!appendToEnd) {
                        if (filterFragment.searching) {
                            filterFragment.applyFilter(filterFragment.searchInput.getText());
                        } else {
                            filterFragment.applyFilter(null);
                        }
                    }
                } else {
                    TextView rowNameView = (TextView) summaryRow.findViewById(2131231357);
                    // Only the strike-through flag is cleared; other paint flags are kept.
                    rowNameView.setPaintFlags(rowNameView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    // Once out of removedRows, the row is no longer found by the search above, so
                    // a later click for the same ingredient inflates a new row instead.
                    rows.remove(summaryRow);
                    ((ImageView) summaryRow.findViewById(2131231117)).setOnClickListener(new ListItemActionListener(filterFragment, ingredientRow, summaryRow, 2));
                    rowNameView.setOnClickListener(new RowUpdateClickListener(filterFragment, ingredientRow, summaryRow, 1));
                    filterFragment.updateRowState(ingredientRow, summaryRow, false);
                    filterFragment.updateRowTags(ingredientRow, summaryRow);
                }
                // Runs after both branches, once the row has been placed or revived.
                filterFragment.refreshSummary();
                break;
        }
    }
}
