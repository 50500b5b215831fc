/*
 * Handles a view click with one of five actions, chosen by type and using target and extra. The
 * actions are: opening or downloading a community attachment image in the app's external Pictures
 * directory, showing a subtype-choice dialog in a DetailActivity, selecting a day in the monthly
 * calendar and loading its meals, closing a recipe bottom sheet together with its activity, or
 * passing the click to MainActivity. The only checked failure is an IOException from creating the
 * local image file, and sneakyThrow rethrows it unchanged. Uninitialized late-bound fields throw
 * through Intrinsics at the point where they are read.
 */
package app.ui.handlers;

import app.listeners.DialogDismissClickListener;
import app.listeners.DialogConfirmClickListener;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverviewDayViewHolder;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity.SheetListener;

import app.gemini.MultiTaskRunnable2;

import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.CalendarView;

import java.time.LocalDate;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import app.callback.ImageStoreHandler;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Click listener that runs one of several actions on target and extra, selected by type.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 select specific branches; every other value falls to the default branch, which
     * expects a MainActivity target and an AlertDialog extra.
     */
    public final int type;
    public final Object target;
    /**
     * Its type depends on the branch: a file name String (0), a Locale (1), a MonthlyOverview (2),
     * a BottomSheetDialog that may be null (3), or an AlertDialog (default).
     */
    public final Object extra;

    public ActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only IOException is caught, and it is rethrown as is; every other exception leaves
        // onClick untouched.
        try {
            switch (this.type) {
                case 0: {
                    String obj;
                    CommunityDetailActivity communityDetailActivity = (CommunityDetailActivity) this.target;
                    // Picks the storage folder segment for the download; it must agree with the id
                    // chosen just below.
                    String str = communityDetailActivity.isQuestion ? "question" : "suggestion";
                    if (communityDetailActivity.isQuestion) {
                        CommunityActivity.Question question = communityDetailActivity.question;
                        if (question != null) {
                            obj = question.getId();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("question");
                            throw null;
                        }
                    } else {
                        CommunityActivity.Suggestion suggestion = communityDetailActivity.suggestion;
                        if (suggestion != null) {
                            obj = suggestion.getId();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("suggestion");
                            throw null;
                        }
                    }
                    String str3 = (String) this.extra;
                    // extra is a bare file name placed under the activity's external Pictures
                    // directory.
                    File file = new File(communityDetailActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), str3);
                    // An existing file is opened directly; only if openImage returns false is it
                    // downloaded again. A missing file is first created empty and then downloaded.
                    if (file.exists()) {
                        if (!communityDetailActivity.openImage(file)) {
                            // The file already exists here, so createNewFile returns false and
                            // changes nothing; the download receives the same File.
                            file.createNewFile();
                            String str4 = communityDetailActivity.language;
                            if (str4 != null) {
                                // FileSaveCallback opens the file only if the download reports
                                // true.
                                ImageStoreHandler.downloadCommunityFile(str, str4, obj, str3, file, new FileSaveCallback(communityDetailActivity, file));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("language");
                                throw null;
                            }
                        }
                        return;
                    } else {
                        // Creates an empty placeholder before the download starts; an IOException
                        // here goes to the outer catch.
                        file.createNewFile();
                        String str5 = communityDetailActivity.language;
                        if (str5 != null) {
                            ImageStoreHandler.downloadCommunityFile(str, str5, obj, str3, file, new FileSaveFallbackCallback(communityDetailActivity, file));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("language");
                            throw null;
                        }
                    }
                }
                case 1: {
                    String mealExtra = DetailActivity.EXTRA_MEAL;
                    DetailActivity detailActivity = (DetailActivity) this.target;
                    detailActivity.getClass();
                    // Builds the dialog from the add-ingredient layout, reusing it here as a
                    // subtype chooser.
                    AlertDialog.Builder builder = new AlertDialog.Builder(detailActivity);
                    View inflate = View.inflate(detailActivity, R.layout.add_ingredient_popup, null);
                    ((TextView) inflate.findViewById(R.id.nutrient_text)).setHeight(0);
                    ((TextView) inflate.findViewById(R.id.calorie_text)).setHeight(0);
                    // Height 0 together with INVISIBLE collapses the nutrient and calorie lines;
                    // INVISIBLE on its own would still keep their space.
                    inflate.findViewById(R.id.nutrient_text).setVisibility(View.INVISIBLE);
                    inflate.findViewById(R.id.calorie_text).setVisibility(View.INVISIBLE);
                    Spinner spinner = (Spinner) inflate.findViewById(R.id.carbohydrate_cut_spinner);
                    // The order of the labels sets the spinner positions 0 to 3 that the confirm
                    // listener later reads through the spinner.
                    String[] subtypeLabel = new String[4];
                    subtypeLabel[0] = detailActivity.getString(R.string.subtype_label_general);
                    subtypeLabel[1] = detailActivity.getString(R.string.subtype_label_main);
                    subtypeLabel[2] = detailActivity.getString(R.string.turkish);
                    subtypeLabel[3] = detailActivity.getString(R.string.general_sauces);
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(detailActivity, R.layout.simple_spinner_item_worklist, subtypeLabel);
                    adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item_worklist);
                    spinner.setAdapter(adapter);
                    // Preselects the label that matches the activity's current subtype text; for
                    // example, text equal to the subtype_label_main string gives position 1, and
                    // text matching no label gives indexOf -1.
                    spinner.setSelection(Arrays.asList(subtypeLabel).indexOf(detailActivity.subtypeLabel.getText().toString()));
                    // The view goes to the builder before show() is called. The button listeners are
                    // attached afterwards because they need the dialog that show() returns.
                    builder.setView(inflate);
                    AlertDialog dialog = builder.show();
                    inflate.findViewById(R.id.dialog_cancel_button).setOnClickListener(new DialogDismissClickListener(dialog, 0));
                    // The confirm listener (kind 1) receives the activity, the shown dialog, the
                    // spinner and the Locale passed in as extra.
                    inflate.findViewById(R.id.dialog_add_button).setOnClickListener(new DialogConfirmClickListener(detailActivity, dialog, spinner, (Locale) this.extra, 1));
                    return;
                }
                case 2: {
                    MonthlyOverviewDayViewHolder monthlyOverviewDayViewHolder = (MonthlyOverviewDayViewHolder) this.target;
                    // Only days that belong to the displayed month react; in- and out-dates from
                    // neighbouring months ignore the click.
                    if (monthlyOverviewDayViewHolder.getDay().getPosition() == DayPosition.MonthDate) {
                        MonthlyOverview monthlyOverview = (MonthlyOverview) this.extra;
                        // Clicking the date that is already selected does nothing.
                        if (!Intrinsics.areEqual(monthlyOverview.selectedDate, monthlyOverviewDayViewHolder.getDay().getDate())) {
                            // The old selection is kept so that its cell can be redrawn once the
                            // new date is stored.
                            LocalDate selectedDate = monthlyOverview.selectedDate;
                            monthlyOverview.selectedDate = monthlyOverviewDayViewHolder.getDay().getDate();
                            CalendarView calendarView = monthlyOverviewDayViewHolder.calendarView;
                            if (calendarView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                                throw null;
                            }
                            // The new date is redrawn first and then the previous one, if any; for
                            // example, moving from the 3rd to the 10th rebinds both cells, so only
                            // the 10th shows as selected.
                            calendarView.notifyDateChanged(monthlyOverviewDayViewHolder.getDay().getDate());
                            if (selectedDate != null) {
                                CalendarView currentCalendarView = monthlyOverviewDayViewHolder.calendarView;
                                if (currentCalendarView != null) {
                                    currentCalendarView.notifyDateChanged(selectedDate);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                                    throw null;
                                }
                            }
                            try {
                                monthlyOverview.loadMealsForDate(monthlyOverviewDayViewHolder.getDay().getDate());
                                Unit unit = Unit.INSTANCE;
                            } catch (Exception e) {
                                // If loading the meals throws, a MultiTaskRunnable2 (kind 3) is posted to
                                // the main looper to run 500 ms later.
                                new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable2(3, monthlyOverview, monthlyOverviewDayViewHolder), 500L);
                            }
                        }
                    }
                    return;
                }
                case 3: {
                    // The activity is the SheetListener's outer instance.
                    Activity activity = ((SheetListener) this.target).this$0;
                    if (!activity.isFinishing()) {
                        BottomSheetDialog sheetDialog = (BottomSheetDialog) this.extra;
                        // A null or hidden sheet skips dismissal, but finish() runs in every case.
                        if (sheetDialog != null && sheetDialog.isShowing()) {
                            sheetDialog.dismiss();
                        }
                    }
                    activity.finish();
                    return;
                }
                default: {
                    // Every type other than 0 to 3 lands here.
                    AlertDialog copyDialog = (AlertDialog) this.extra;
                    MainActivity.onCopyCancelClicked((MainActivity) this.target, copyDialog, view);
                    return;
                }
            }
        } catch (IOException e) {
            // sneakyThrow always throws, so the throw keyword here is never reached; it only lets
            // the compiler accept this as the end of the path.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, the cast to T is not checked at runtime, so a checked exception
        // escapes without being declared.
        throw (T) thrown;
    }
}
