/*
 * Routes a dialog button click by kind. Kind 0 applies a date picked in a calendar dialog to
 * DetailActivity, kind 1 adds a typed ingredient amount to a FilterDialogFragment list, and any
 * other kind forwards everything to MainActivity.onLoadWeekButtonClick. The five untyped
 * constructor values are cast per kind at click time, so a value in the wrong slot fails there
 * with a ClassCastException. Kind 1 changes the fragment's addedItems, removedRows and container
 * before calling refresh. Kind 0 changes several DetailActivity fields before either saving or
 * reloading the meal.
 */
package app.listeners;

import android.graphics.Paint;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.views.CapAutoCompleteTextView;
import com.pellato.weeklymealplanner.views.SpecialButton;

import app.ingredients.FilterDialogFragment;
import app.ingredients.RowActionClickListener;
import app.ingredients.RowEditClickListener;
import app.ingredients.RowUpdateClickListener;
import app.ingredients.SectionActionClickListener;
import app.popup.MealUtils;
import app.text.TextJoiner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

/**
 * The fields are untyped, and each kind casts them differently. Kind 0 expects DetailActivity, a
 * dialog, a MaterialCalendarView, a DateTimeFormatter and a Locale. Kind 1 expects
 * FilterDialogFragment, the item array, an AutoCompleteTextView, the sheet and a name array.
 */
public final class DialogClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object activity;
    public final Object dialog;
    public final View card;
    public final Object secondaryText;
    public final Object strArr;

    public DialogClickListener(Object object, Object object2, View view, Object object3, Object object4, int n) {
        this.kind = n;
        this.activity = object;
        this.dialog = object2;
        this.card = view;
        this.secondaryText = object3;
        this.strArr = object4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // For the forwarding kind, dialog is a SpecialButton, card a
                // CapAutoCompleteTextView, secondaryText a String and strArr an ImageView. The
                // clicked view is passed last.
                ImageView icon = (ImageView)this.strArr;
                SpecialButton button = (SpecialButton)this.dialog;
                CapAutoCompleteTextView input = (CapAutoCompleteTextView)this.card;
                MainActivity.onLoadWeekButtonClick((MainActivity)this.activity, button, input, (String)this.secondaryText, icon, view);
                return;
            }
            case 1: {
                FilterDialogFragment fragment = (FilterDialogFragment)this.activity;
                String text = ((AutoCompleteTextView)this.card).getText().toString();
                // The item array is changed in place: index 1 takes the typed amount, and index 3
                // is rewritten below. The same array object is what goes into addedItems and is
                // shared with the row listeners.
                String[] item = (String[])this.dialog;
                item[1] = text;
                fragment.addedItems.add(item);
                ((com.google.android.material.bottomsheet.BottomSheetDialog)this.secondaryText).dismiss();
                ArrayList removedRows = fragment.removedRows;
                View existing = null;
                // A removed row matches when both its name and amount texts equal item[0] and
                // item[1]. The loop does not stop early, so the last match wins.
                for (View row : (ArrayList<View>) removedRows) {
                    TextView nameView = (TextView)row.findViewById(2131231357);
                    TextView amountView = (TextView)row.findViewById(2131231838);
                    if (nameView.getText().toString().equals(item[0]) && item[1].equals(amountView.getText().toString())) {
                        existing = row;
                    }
                }
                if (existing == null) {
                    // The section is normalised to "null;<name>" or "". For example, "a;b;Soups"
                    // and "null;Soups" give "null;Soups", while "Main;Soups", "Soups", "a;b;null"
                    // and "a;;" give "". In "a;;", split drops the trailing empty parts and leaves
                    // one element.
                    String section = item[3];
                    if (section != null && section.contains(";")) {
                        String[] sectionParts = item[3].split(";");
                        if (sectionParts.length > 2 && sectionParts[2] != null && sectionParts[2].length() > 0 && !sectionParts[2].equals("null")) {
                            item[3] = "null;" + sectionParts[2];
                        } else if (sectionParts.length == 2) {
                            if (sectionParts[1] != null && sectionParts[1].length() > 0 && !sectionParts[1].equals("null")) {
                                if (sectionParts[0] == null || sectionParts[0].equals("null") || sectionParts[0].length() == 0) {
                                    item[3] = "null;" + sectionParts[1];
                                } else {
                                    item[3] = "";
                                }
                            } else {
                                item[3] = "";
                            }
                        } else {
                            item[3] = "";
                        }
                    } else {
                        item[3] = "";
                    }
                    View row = fragment.inflater.inflate(2131427634, null, false);
                    TextView nameView = (TextView)row.findViewById(2131231357);
                    TextView amountView = (TextView)row.findViewById(2131231838);
                    // The visible name comes from strArr[0], not item[0].
                    nameView.setText(((String[])this.strArr)[0]);
                    amountView.setText(item[1]);
                    // A row with no section is already placed; one with a section is placed only
                    // if its header is found.
                    boolean sectionReady = item[3] == null || item[3].length() == 0;
                    // Finds the insert position: before the end marker, or right after the matching section header.
                    int index = 3;
                    // The scan stops at the end marker or at a section header. With no section it
                    // stops at the first header, so the row lands above all sections. With a
                    // section it stops just below the header whose label, prefixed with "null;",
                    // equals item[3].
                    while (index < fragment.container.getChildCount()) {
                        View child = fragment.container.getChildAt(index);
                        if (child.getId() == 2131231293) {
                            break;
                        }
                        if (child.getId() == 2131231841) {
                            if (item[3] == null || item[3].length() == 0) {
                                break;
                            }
                            if (("null;" + ((TextView)child.findViewById(2131231358)).getText().toString()).equals(item[3])) {
                                index++;
                                sectionReady = true;
                                break;
                            }
                        }
                        index++;
                    }
                    // If the scan runs past the last child, a row with no section is appended at
                    // the end. A row whose header was not found is inserted at position 3,
                    // straight after the skipped children.
                    if (index >= fragment.container.getChildCount()) {
                        if (sectionReady) {
                            fragment.container.addView(row);
                        } else {
                            fragment.container.addView(row, 3);
                        }
                    } else {
                        // The row goes in before the end marker, before the first header, or
                        // directly below its matching header.
                        fragment.container.addView(row, index);
                    }
                    ((ImageView)row.findViewById(2131231117)).setOnClickListener(new RowUpdateClickListener(fragment, item, row, 2));
                    nameView.setOnClickListener(new SectionActionClickListener(fragment, item, row, 1));
                    amountView.setOnClickListener(new RowActionClickListener(fragment, item, row, 3));
                    fragment.bindRow(item, row, false);
                    fragment.bindRowSection(item, row);
                    // Only a row placed without its section header triggers a re-filter. The
                    // current search text is used while searching, otherwise null.
                    if (!sectionReady) {
                        if (fragment.searching) {
                            fragment.applyFilter(fragment.searchInput.getText());
                        } else {
                            fragment.applyFilter(null);
                        }
                    }
                } else {
                    // A matching removed row is restored instead of adding a new one: its
                    // strike-through is cleared, other paint flags are kept, and it leaves removedRows.
                    TextView nameView = (TextView)existing.findViewById(2131231357);
                    nameView.setPaintFlags(nameView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    removedRows.remove(existing);
                    ((ImageView)existing.findViewById(2131231117)).setOnClickListener(new RowEditClickListener(fragment, item, existing, 2));
                    nameView.setOnClickListener(new ActionClickListener3(8, existing, item, fragment));
                    fragment.bindRow(item, existing, false);
                    fragment.bindRowSection(item, existing);
                }
                // The fragment is refreshed on both the add and the restore path.
                fragment.refresh();
                return;
            }
            case 0: {
                DetailActivity detail = (DetailActivity)this.activity;
                ((androidx.appcompat.app.AlertDialog)this.dialog).dismiss();
                LocalDate date = ((MaterialCalendarView)this.card).getSelectedDate().getDate();
                // Picking the date that is already selected only closes the dialog.
                if (!date.equals(detail.selectedDate)) {
                    detail.selectedDate = date;
                    detail.dateLabel.setText(((DateTimeFormatter)this.secondaryText).format(date));
                    detail.persistOnly = true;
                    boolean hasDish = MealUtils.isValidValue(detail.dishNameInput.getText().toString());
                    Locale locale = (Locale)this.strArr;
                    // When the dish name field holds a valid value, the meal is saved first and
                    // DetailCallbacks2 receives the new date and locale. Otherwise the keys are
                    // recomputed here and the meal is reloaded.
                    if (hasDish) {
                        detail.saveMeal(null, false, new DetailCallbacks2(detail, date, locale), 0);
                    } else {
                        // weekStart is the Monday of the picked date's week, since the French week
                        // starts on Monday. dayKey is its epoch day, plus 7 when the date moved by
                        // dayShift falls after that week's Sunday. For example, a Saturday with
                        // dayShift 2 lands on the next Monday, so 7 is added.
                        LocalDate shifted = date.plusDays(detail.dayShift);
                        LocalDate weekStart = date.with(WeekFields.of(Locale.FRANCE).dayOfWeek(), 1L);
                        int extra = shifted.isAfter(weekStart.plusDays(6L)) ? 7 : 0;
                        detail.dayKey = weekStart.toEpochDay() + extra;
                        DayOfWeek firstDay = WeekFields.of(locale).getFirstDayOfWeek();
                        // The stored start day is 0-based with Monday as 0, and it defaults to the
                        // locale's first day minus one; adding 1 gives a DayOfWeek value. For a
                        // Sunday-first locale: 7 - 1 = 6, then 6 + 1 = 7, which is Sunday.
                        DayOfWeek startDay = DayOfWeek.of(detail.preferences.getInt(detail.getString(2131820544), firstDay.getValue() - 1) + 1);
                        // dayIndex counts days from the start day to the selected date, from 0 to
                        // 6. With a Sunday start (7) and a Wednesday date (3), (3 - 7 + 7) % 7 =
                        // 3.
                        int dayIndex = (detail.selectedDate.getDayOfWeek().getValue() - startDay.getValue() + 7) % 7;
                        Integer slot = detail.slotIndex;
                        if (slot != null) {
                            // There are three slots per day. The slot keeps its place within the
                            // day and moves to the new day: slot 5 with dayIndex 3 becomes 3 * 3 +
                            // 5 % 3 = 11.
                            detail.slotIndex = dayIndex * 3 + slot.intValue() % 3;
                        } else {
                            // categoryKey needs at least two dot-separated parts. Its second part
                            // is kept, and the first is replaced by dayIndex + 1.
                            String[] keyParts = detail.categoryKey.split("\\.");
                            String prefix = TextJoiner.appendAll(new StringBuilder().append(dayIndex + 1).append("."), keyParts[1], ".");
                            Map<String, String> meals = ((MealPlannerApp)detail.getApplication()).recipesById.get(detail.dayKey);
                            // The suffix is the largest third key part among that day's meals
                            // sharing the prefix, with a minimum of 1. For prefix "3.x." and keys
                            // "3.x.1" and "3.x.4", the new key is "3.x.4".
                            int highest = 1;
                            if (meals != null) {
                                for (String key : meals.keySet()) {
                                    String[] parts = key.split("\\.");
                                    if (prefix.equals(parts[0] + "." + parts[1] + ".") && Integer.parseInt(parts[2]) > highest) {
                                        highest = Integer.parseInt(parts[2]);
                                    }
                                }
                            }
                            detail.categoryKey = prefix + highest;
                        }
                        detail.loadMeal();
                        detail.dateLabel.requestFocus();
                        // After loadMeal, focus moves to the date label, and DetailLoadTask is
                        // posted to run 200 ms later.
                        detail.handler.postDelayed(new DetailLoadTask(detail, 0), 200L);
                    }
                }
                return;
            }
        }
    }
}
