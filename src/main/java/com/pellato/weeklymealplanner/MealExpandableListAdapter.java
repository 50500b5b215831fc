/*
 * Adapter for an expandable list whose groups are label strings and whose children are names
 * looked up by group label in a replaceable map. Each child row gets three handlers: a tap that
 * opens the meal's detail or removes it from the reserve, a long press that starts a drag, and a
 * drop listener. The drop listener swaps the dragged week-plan or snack entry with the reserve
 * entry under the finger. These handlers share fields with MainActivity (draggingSnackId,
 * regularDrop, startSwapWeek, dropFinished, reserveDrop). So the long press must reset them before
 * a drag starts, and a drop records the changed weeks and reloads the selected week.
 */
package com.pellato.weeklymealplanner;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class MealExpandableListAdapter extends BaseExpandableListAdapter {
    public final MainActivity activity;
    public final List<String> groups;
    /**
     * setChildren only swaps the reference and nothing here calls notifyDataSetChanged, so the
     * list needs a refresh after a new map is set.
     */
    public HashMap<String, List<String>> children;

    public MealExpandableListAdapter(MainActivity activity, List<String> groups, HashMap<String, List<String>> children) {
        this.activity = activity;
        this.groups = groups;
        this.children = children;
    }

    public final void setChildren(HashMap<String, List<String>> map) {
        this.children = map;
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Requires a list for the group label in children. This method has no fallback, unlike
        // getChildrenCount, which falls back to 0.
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String childName = (String) getChild(groupPosition, childPosition);
        String prefFile = MainActivity.sharedPrefFile;
        MainActivity mainActivity = this.activity;
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences(prefFile, 0);
        // hide_tooltip is read as an int that defaults to 0, and only the value 0 makes the row's
        // parent take the saved tint.
        int hideTooltip = sharedPreferences.getInt(mainActivity.getString(R.string.hide_tooltip), 0);
        View view = convertView;
        if (view == null) {
            // The row is inflated with no parent, so layout params on the root of weekplan_item
            // are not applied. Recycled rows skip this step.
            view = ((LayoutInflater) mainActivity.getSystemService("layout_inflater")).inflate(R.layout.weekplan_item, (ViewGroup) null);
        }
        if (hideTooltip == 0) {
            try {
                int color = mainActivity.getResources().getColor(R.color.colorSecondary);
                // The saved color defaults to colorSecondary and passes through adjustAlpha before
                // use. Any failure, such as a missing view, leaves the row untinted.
                int adjustAlpha = MainActivity.adjustAlpha(sharedPreferences.getInt(mainActivity.getString(R.string.color), color));
                ((View) view.findViewById(R.id.day_of_week_label).getParent()).setBackgroundColor(adjustAlpha);
            } catch (Exception ignored) {
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.day_of_week_label);
        ImageView imageView = (ImageView) view.findViewById(R.id.month_label);
        ((View) textView.getParent()).setOnTouchListener(new SwipeTouchListener(mainActivity) {
            public final WeakReference<MainActivity> activityRef;

            {
                // The activity is reached through a WeakReference and checked again on each
                // callback, so no handler acts on a cleared or finishing activity.
                this.activityRef = new WeakReference<>(MealExpandableListAdapter.this.activity);
            }

            @Override
            public final void onLongPressAt(View itemView) {
                if (this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
                    return;
                }
                // The clip carries no data; the dragged row travels as the drag's local state
                // instead.
                ClipData newPlainText = ClipData.newPlainText("", "");
                View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(itemView);
                // Clearing draggingSnackId and regularDrop marks this as a reserve drag, so a drop
                // on another reserve row takes neither swap branch. startSwapWeek records the week
                // in which the drag began.
                this.activityRef.get().draggingSnackId = null;
                this.activityRef.get().regularDrop = false;
                this.activityRef.get().startSwapWeek = this.activityRef.get().selectedWeek;
                try {
                    // A failed startDrag is ignored, and the fields reset above stay as they are.
                    itemView.startDrag(newPlainText, dragShadowBuilder, itemView, 0);
                } catch (Exception ignored) {
                }
            }

            @Override
            public final void onTapAt(View itemView, MotionEvent motionEvent) {
                boolean rtl;
                if (this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
                    return;
                }
                ConstraintLayout constraintLayout = (ConstraintLayout) itemView;
                TextView label = (TextView) constraintLayout.getChildAt(0);
                // touchX is relative to the tapped row, while getLeft and getRight are relative to
                // the icon's parent. The comparison therefore assumes the icon sits directly
                // inside this row.
                float touchX = motionEvent.getX();
                // When the icon is hidden, every tap opens the detail.
                if (imageView.getVisibility() == View.VISIBLE) {
                    // A tap on the icon side removes the meal from the reserve, elsewhere it opens the detail
                    boolean opensDetail = true;
                    if (this.activityRef.get().getWindow().getDecorView().getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                        rtl = false;
                    } else {
                        rtl = true;
                    }
                    // In left-to-right layouts a tap at or past the icon's left edge counts as the
                    // icon side; in right-to-left layouts, a tap at or before its right edge does.
                    // For example, with the icon's left at 300 px, a tap at x 320 removes the meal
                    // and a tap at 100 opens the detail.
                    float edge = rtl ? imageView.getRight() : imageView.getLeft();
                    if ((!rtl && touchX >= edge) || (rtl && touchX <= edge)) {
                        opensDetail = false;
                    }
                    if (opensDetail) {
                        this.activityRef.get().openDetail(label, null, null, null, null);
                        return;
                    } else {
                        // The reserve entry is identified only by the row's displayed text.
                        this.activityRef.get().removeFromReserve(label.getText().toString());
                        return;
                    }
                }
                this.activityRef.get().openDetail(label, null, null, null, null);
            }
        });
        ((View) textView.getParent()).setOnDragListener(new DragListener(mainActivity));
        textView.setText(childName);
        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        try {
            // A missing group list (NullPointerException) or an out-of-range group position
            // (IndexOutOfBoundsException) gives 0 children instead of an exception.
            return this.children.get(this.groups.get(groupPosition)).size();
        } catch (Exception ignored) {
            return 0;
        }
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    @SuppressLint({"InflateParams"})
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String groupName = this.groups.get(groupPosition);
        View view = convertView;
        if (convertView == null) {
            view = ((LayoutInflater) this.activity.getSystemService("layout_inflater")).inflate(R.layout.weekplan_group, (ViewGroup) null);
        }
        TextView textView = (TextView) view.findViewById(R.id.month_number_label);
        // Style 1 is Typeface.BOLD, and a null typeface keeps the default family.
        textView.setTypeface(null, 1);
        textView.setText(groupName);
        return view;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Drop target for reserve rows that reads and writes MainActivity fields through a
     * WeakReference. The action codes are the DragEvent constants: 1 STARTED, 2 LOCATION, 3 DROP,
     * 4 ENDED, 5 ENTERED and 6 EXITED.
     */
    public static final class DragListener implements View.OnDragListener {
        public final WeakReference<MainActivity> activityRef;

        public DragListener(MainActivity mainActivity) {
            this.activityRef = new WeakReference<>(mainActivity);
        }

        @Override
        public final boolean onDrag(View view, DragEvent dragEvent) {
            if (this.activityRef.get() == null || this.activityRef.get().isFinishing()) {
                // Returning true even when the activity is gone keeps this view receiving the rest
                // of the drag without touching any state.
                return true;
            }
            int action = dragEvent.getAction();
            if (action != 1) {
                if (action != 2) {
                    // DROP clears the highlight first. It then runs the snack swap or the
                    // week-plan swap, depending on which flag the drag set up.
                    if (action == 3) {
                        view.setForeground(null);
                        if (this.activityRef.get().draggingSnackId != null) {
                            // A snack was dropped on a reserve item: swap them
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            String droppedName = ((TextView) constraintLayout.getChildAt(0)).getText().toString();
                            int index = 0;
                            // Linear search for the first reserve entry with the row's text. Both
                            // extraMeals and extraDetails are indexed with the result below, so
                            // the text must be present in extraMeals.
                            while (index < this.activityRef.get().extraMeals.size() && !droppedName.equals(this.activityRef.get().extraMeals.get(index))) {
                                index++;
                            }
                            // snackPlan must already hold a map for startSwapWeek, while
                            // snackPlanDetail gets one created on demand below.
                            String previousName = this.activityRef.get().snackPlan.get(this.activityRef.get().startSwapWeek).get(this.activityRef.get().draggingSnackId);
                            this.activityRef.get().snackPlan.get(this.activityRef.get().startSwapWeek).put(this.activityRef.get().draggingSnackId, droppedName);
                            boolean wasEmpty = previousName == null || previousName.length() == 0;
                            // An empty snack slot takes the reserve meal and the reserve shrinks
                            // by one, while a filled slot trades places with it. For example, with
                            // extraMeals [Pasta, Soup] and a slot holding Salad, a drop on Soup
                            // gives the slot Soup and leaves extraMeals as [Pasta, Salad].
                            if (wasEmpty) {
                                this.activityRef.get().extraMeals.remove(index);
                            } else {
                                this.activityRef.get().extraMeals.set(index, previousName);
                            }
                            if (!this.activityRef.get().snackPlanDetail.containsKey(this.activityRef.get().startSwapWeek)) {
                                this.activityRef.get().snackPlanDetail.put(this.activityRef.get().startSwapWeek, new HashMap<>());
                            }
                            String previousDetail = this.activityRef.get().snackPlanDetail.get(this.activityRef.get().startSwapWeek).get(this.activityRef.get().draggingSnackId);
                            // The detail at index is read before extraDetails changes, so meals
                            // and details stay aligned by position.
                            this.activityRef.get().snackPlanDetail.get(this.activityRef.get().startSwapWeek).put(this.activityRef.get().draggingSnackId, this.activityRef.get().extraDetails.get(index));
                            if (wasEmpty) {
                                this.activityRef.get().extraDetails.remove(index);
                            } else {
                                this.activityRef.get().extraDetails.set(index, previousDetail);
                            }
                            this.activityRef.get().modifTypes.add("SNACKPLANMODIF");
                            // Clearing draggingSnackId ends the snack drag, so a later drop is not
                            // handled as one.
                            this.activityRef.get().draggingSnackId = null;
                        } else if (this.activityRef.get().regularDrop) {
                            // A week plan meal was dropped on a reserve item: swap them
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            TextView draggedView = (TextView) dragEvent.getLocalState();
                            TextView targetView = (TextView) constraintLayout.getChildAt(0);
                            // The local state is the dragged week-plan TextView, and indexMapping
                            // gives its slot in the week arrays. A view with no mapping fails when
                            // the Integer is unboxed.
                            int slot = this.activityRef.get().indexMapping.get(draggedView).intValue();
                            String droppedName = targetView.getText().toString();
                            int index = 0;
                            while (index < this.activityRef.get().extraMeals.size() && !droppedName.equals(this.activityRef.get().extraMeals.get(index))) {
                                index++;
                            }
                            // A week without a plan gets new 21-entry name and detail arrays
                            // before its slot is read.
                            if (!this.activityRef.get().weekPlan.containsKey(this.activityRef.get().startSwapWeek)) {
                                this.activityRef.get().weekPlan.put(this.activityRef.get().startSwapWeek, new String[21]);
                            }
                            if (!this.activityRef.get().weekPlanDetail.containsKey(this.activityRef.get().startSwapWeek)) {
                                this.activityRef.get().weekPlanDetail.put(this.activityRef.get().startSwapWeek, new String[21]);
                            }
                            String previousName = this.activityRef.get().weekPlan.get(this.activityRef.get().startSwapWeek)[slot];
                            this.activityRef.get().weekPlan.get(this.activityRef.get().startSwapWeek)[slot] = droppedName;
                            // Same swap rule as for snacks: an empty slot uses up the reserve
                            // entry, and a filled slot is exchanged with it.
                            boolean wasEmpty = previousName == null || previousName.length() == 0;
                            if (wasEmpty) {
                                this.activityRef.get().extraMeals.remove(index);
                            } else {
                                this.activityRef.get().extraMeals.set(index, previousName);
                            }
                            String previousDetail = this.activityRef.get().weekPlanDetail.get(this.activityRef.get().startSwapWeek)[slot];
                            this.activityRef.get().weekPlanDetail.get(this.activityRef.get().startSwapWeek)[slot] = this.activityRef.get().extraDetails.get(index);
                            if (wasEmpty) {
                                this.activityRef.get().extraDetails.remove(index);
                            } else {
                                this.activityRef.get().extraDetails.set(index, previousDetail);
                            }
                            this.activityRef.get().modifTypes.add("WEEKPLANMODIF");
                        }
                        // This runs after either swap and also when neither flag is set. It marks
                        // the extras as changed, records the selected week and also the start week
                        // when the two differ, then reloads the selected week.
                        this.activityRef.get().modifTypes.add("EXTRASMODIF");
                        this.activityRef.get().modifWeeks.add(this.activityRef.get().selectedWeek);
                        if (this.activityRef.get().selectedWeek != this.activityRef.get().startSwapWeek) {
                            this.activityRef.get().modifWeeks.add(this.activityRef.get().startSwapWeek);
                        }
                        this.activityRef.get().loadWeek(this.activityRef.get().selectedWeek, true, false);
                        // dropFinished is raised here and on ENDED, and cleared on STARTED.
                        this.activityRef.get().dropFinished = true;
                        return true;
                    }
                    if (action != 4) {
                        if (action != 5) {
                            if (action != 6) {
                                return true;
                            }
                            // EXITED clears reserveDrop and removes the highlight, which only
                            // week-plan drags set.
                            this.activityRef.get().reserveDrop = false;
                            if (this.activityRef.get().regularDrop) {
                                view.setForeground(null);
                            }
                        } else {
                            // ENTERED flags a pending reserve drop. For week-plan drags it also
                            // highlights this row with square_selected and clears the list-wide
                            // highlight.
                            this.activityRef.get().reserveDrop = true;
                            if (this.activityRef.get().regularDrop) {
                                view.setForeground(this.activityRef.get().getResources().getDrawable(R.drawable.square_selected));
                                this.activityRef.get().expandableListView.setForeground(null);
                            }
                        }
                        return true;
                    }
                    // ENDED clears every highlight and raises dropFinished whether or not a drop
                    // took place, then calls autoScroll one last time.
                    view.setForeground(null);
                    this.activityRef.get().expandableListView.setForeground(null);
                    this.activityRef.get().dropFinished = true;
                    this.activityRef.get().autoScroll(view, dragEvent);
                } else {
                    // LOCATION only passes the current drag position to autoScroll.
                    this.activityRef.get().autoScroll(view, dragEvent);
                }
                return true;
            }
            // STARTED clears dropFinished so that a later DROP or ENDED can mark completion.
            this.activityRef.get().dropFinished = false;
            return true;
        }
    }
}
