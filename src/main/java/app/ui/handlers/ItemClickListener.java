/*
 * Routes a click to one of five actions picked by type: switching the community screen to its
 * second tab, removing an attached player and photo row from a detail screen, opening a calendar
 * popup to pick recipe dates, adding a named section row to a shopping list, or forwarding a
 * shopping-row click to MainActivity. Three untyped slots (widthSpec, spec, appContext) carry each
 * action's own objects and are cast per branch, so constructor arguments must match the chosen
 * type. Any type other than 0 to 3 runs the default branch, which expects a MainActivity target.
 */
package app.ui.handlers;

import app.ingredients.RemoveSectionClickListener;
import app.ingredients.ShoppingFragment;
import app.listeners.ActionClickListener4;
import app.ui2.ClickListenerImpl;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The slot names do not describe their contents. widthSpec always holds a View; spec and
 * appContext hold whatever the chosen branch casts them to.
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 to 3 pick a branch; any other value, negatives included, runs the MainActivity default.
     */
    public final int type;
    public final Object action;
    public final Object appContext;
    public final Object spec;
    public final View widthSpec;

    /**
     * General constructor: view goes to widthSpec, first to spec and second to appContext, the
     * order each branch assumes when casting.
     */
    public ItemClickListener(int type, View view, Object target, Object first, Object second) {
        this.type = type;
        this.action = target;
        this.widthSpec = view;
        this.spec = first;
        this.appContext = second;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object spec = this.spec;
        Object target = this.action;
        View widthSpec = this.widthSpec;
        Object appContext = this.appContext;
        switch (this.type) {
            case 0:
                CommunityActivity communityActivity = (CommunityActivity) target;
                int zero = CommunityActivity.zero;
                // The mirror of TabClickListener case 0: a different hint, active set false, and
                // then a re-filter with the current text so the results follow the tab.
                communityActivity.getFilterInput().setHint(communityActivity.getString(R.string.search_hint_alt));
                communityActivity.active = false;
                ColorStateList defaultColors = communityActivity.defaultTextColors;
                if (defaultColors == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("def");
                    throw null;
                }
                ((TextView) widthSpec).setTextColor(defaultColors);
                // widthSpec is the tab being deselected and gets the stored default colours; spec
                // is the newly selected tab.
                TextView selectedTab = (TextView) spec;
                selectedTab.setTextColor(communityActivity.getResources().getColor(R.color.com_facebook_blue));
                ((TextView) appContext).animate().x(selectedTab.getWidth()).setDuration(100L);
                communityActivity.applyFilter(communityActivity.getFilterInput().getText().toString());
                return;
            case 1:
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) target;
                YouTubePlayerView playerView = (YouTubePlayerView) widthSpec;
                // The player is released before it is dropped from the list and the layout, while
                // it is still reachable.
                playerView.release();
                detailActivity.youTubePlayers.remove(playerView);
                // spec is the row view and appContext its URL key. The same pair is removed from
                // the cache, the view-to-row map and the URL list, so none keeps a stale entry.
                detailActivity.attachmentContainer.removeView((View) spec);
                detailActivity.lookupCache.remove((String) appContext);
                detailActivity.photoRowsByView.remove((View) spec);
                detailActivity.photoUrls.remove((String) appContext);
                return;
            case 2:
                // These slots match the dedicated constructor below, which fixes type 2.
                DateTimeFormatter formatter = (DateTimeFormatter) spec;
                TextView dateTarget = (TextView) widthSpec;
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeActivity = (RecipeDetailActivity) target;
                try {
                    // Nothing is built while the activity is finishing, since showing an
                    // AlertDialog then can fail.
                    if (!recipeActivity.isFinishing()) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(recipeActivity);
                        final View popup = View.inflate(recipeActivity, R.layout.popup_calendar, null);
                        final MaterialCalendarView calendarView = (MaterialCalendarView) popup.findViewById(R.id.calendarView);
                        final DayOfWeek firstDayOfWeek = calendarView.getFirstDayOfWeek();
                        // The preference holds a 0-based day index, and +1 turns it into
                        // DayOfWeek's 1-based value. With nothing stored, the calendar's own first
                        // day is kept: SUNDAY has value 7, so the default is 6 and DayOfWeek.of(7)
                        // gives SUNDAY again. A stored value outside 0 to 6 makes DayOfWeek.of
                        // throw, and the catch below handles it.
                        final DayOfWeek startDay = DayOfWeek.of(recipeActivity.prefs.getInt(recipeActivity.getString(R.string.pref_week_starts_monday),
                                firstDayOfWeek.getValue() - 1) + 1);
                        // apply the stored first day of the week to the calendar
                        calendarView.state().edit().setFirstDayOfWeek(startDay).commit();
                        // Planned dates are marked. A lone today, which is also what an empty
                        // selection saves, stays unmarked so that the first tap picks just that day.
                        if (recipeActivity.localeList.size() > 1 || (recipeActivity.localeList.size() == 1
                                && !recipeActivity.localeList.get(0).equals(app.popup.MealUtils.getTodayDate()))) {
                            for (LocalDate date : recipeActivity.localeList) {
                                CalendarDay day = CalendarDay.from(date);
                                if (day == null) {
                                    continue;
                                }
                                calendarView.setDateSelected(day, true);
                            }
                        }
                        builder.setView(popup);
                        // show() creates and shows the dialog in one call; the buttons are wired
                        // afterwards so that they hold the returned dialog.
                        final AlertDialog dialog = builder.show();
                        popup.findViewById(R.id.button_cancel_time).setOnClickListener(new ClickListenerImpl(2, recipeActivity, dialog));
                        // Save receives the calendar, the formatter and the dateTarget view from
                        // this listener's slots.
                        popup.findViewById(R.id.button_save_time).setOnClickListener(new ActionClickListener4(recipeActivity, dialog, calendarView, formatter, dateTarget));
                    }
                    return;
                }
                catch (Exception exception) {
                    if (!recipeActivity.isFinishing()) {
                        final BottomSheetDialog sheet = (BottomSheetDialog) appContext;
                        if (sheet.isShowing()) {
                            sheet.dismiss();
                        }
                    }
                    Toast.makeText(recipeActivity, recipeActivity.getString(R.string.tue), Toast.LENGTH_LONG).show();
                    return;
                }
            case 3:
                final ShoppingFragment shoppingFragment = (ShoppingFragment) target;
                EditText searchInput = (EditText) widthSpec;
                // Trimmed, so whitespace-only input adds nothing and surrounding spaces are not
                // stored. Names are not checked for duplicates, so the same section can be added
                // twice.
                String section = searchInput.getText().toString().trim();
                if (section.length() != 0) {
                    searchInput.setText(null);
                    View row = ((LayoutInflater) spec).inflate(R.layout.section_item, null);
                    LinearLayout layout = (LinearLayout) appContext;
                    layout.addView(row);
                    // Section rows reuse the item layout with quantity and unit hidden.
                    row.findViewById(R.id.item_quantity).setVisibility(View.GONE);
                    row.findViewById(R.id.item_unit).setVisibility(View.GONE);
                    ((TextView) row.findViewById(R.id.item_title)).setText(section);
                    ((ImageView) row.findViewById(R.id.remove_item))
                            .setOnClickListener(new RemoveSectionClickListener(shoppingFragment, layout, row, section, 1));
                    // The name is recorded after the row is added, so sectionList and the layout
                    // grow in the same order.
                    shoppingFragment.sectionList.add(section);
                }
                return;
            default:
                final MainActivity mainActivity = (MainActivity) target;
                final CheckBox checkBox = (CheckBox) appContext;
                final TextView textView = (TextView) widthSpec;
                // spec is passed on as the row's Map and view is the clicked view itself.
                MainActivity.onShoppingRowClicked(mainActivity, textView, (Map) spec, checkBox, view);
        }
    }

    /**
     * Dedicated constructor for the calendar action: it fixes type 2 and places the formatter,
     * date target and sheet where case 2 casts them.
     */
    public ItemClickListener(RecipeDetailActivity activity, DateTimeFormatter formatter, TextView dateTarget, BottomSheetDialog sheet) {
        this.type = 2;
        this.action = activity;
        this.spec = formatter;
        this.widthSpec = dateTarget;
        this.appContext = sheet;
    }
}
