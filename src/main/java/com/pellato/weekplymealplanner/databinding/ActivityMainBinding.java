/*
 * Wraps the views of the main activity layout, which has a drawer at its root, in one object of
 * typed, non-null fields. The caller either inflates the layout through one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which looks up
 * every field's view by resource id, in a fixed order, under the root. It builds the object only
 * when every lookup succeeds, and otherwise throws naming the first id it could not find. The
 * object holds nothing but the view references; it keeps no other state and does not change after
 * construction.
 */
package com.pellato.weekplymealplanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.pellato.weekplymealplanner.R;

import solar.blaz.date.week.WeekDatePicker;

/**
 * Holds the views of R.layout.activity_main. All fields are final and set once by the private
 * constructor, so a layout change means updating the field, the constructor parameter, the bind
 * lookup and the constructor call together.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view passed to bind, kept for getRoot. bind passes the same object here and to
   * drawerLayout, so both fields always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Banner view from the Google Mobile Ads SDK. This class only holds it; loading an ad is left to
   * the code that uses the binding.
   */
  @NonNull
  public final AdView adViewMain;

  @NonNull
  public final ImageView addbutton;

  /**
   * adviewLayout and adviewLayout2 are two distinct ConstraintLayouts found under the ids
   * adview_layout and adview_layout2.
   */
  @NonNull
  public final ConstraintLayout adviewLayout;

  @NonNull
  public final ConstraintLayout adviewLayout2;

  /**
   * Week-strip date picker from the solar.blaz date library. Its type must match the view class
   * declared for R.id.date_picker, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final WeekDatePicker datePicker;

  /**
   * First of 21 ImageViews, delete1 through delete21. Fields, parameters and lookups are ordered
   * by string, so delete10 through delete19 come before delete2, and delete20 and delete21 come
   * before delete3.
   */
  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete10;

  @NonNull
  public final ImageView delete11;

  @NonNull
  public final ImageView delete12;

  @NonNull
  public final ImageView delete13;

  @NonNull
  public final ImageView delete14;

  @NonNull
  public final ImageView delete15;

  @NonNull
  public final ImageView delete16;

  @NonNull
  public final ImageView delete17;

  @NonNull
  public final ImageView delete18;

  @NonNull
  public final ImageView delete19;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete20;

  @NonNull
  public final ImageView delete21;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final ImageView delete4;

  @NonNull
  public final ImageView delete5;

  @NonNull
  public final ImageView delete6;

  @NonNull
  public final ImageView delete7;

  @NonNull
  public final ImageView delete8;

  @NonNull
  public final ImageView delete9;

  /**
   * Unlike every other field, this one is not looked up by id. bind casts the root itself, so it
   * is the same object as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A Button found under R.id.dummy. Like every other field, it is required, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Button dummy;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * Each weekday has seven TextViews: six slot views named breakfast, dinner, evening, lunch,
   * morning and noon, plus one named after the day. The fri, mon, sat, sun, thu, tue and wed
   * groups all follow this pattern.
   */
  @NonNull
  public final TextView friBreakfast;

  @NonNull
  public final TextView friDinner;

  @NonNull
  public final TextView friEvening;

  @NonNull
  public final TextView friLunch;

  @NonNull
  public final TextView friMorning;

  @NonNull
  public final TextView friNoon;

  @NonNull
  public final TextView friday;

  /**
   * LinearLayout under R.id.fullscreen_content. It is separate from scroller, the other
   * LinearLayout field.
   */
  @NonNull
  public final LinearLayout fullscreenContent;

  @NonNull
  public final TextView monBreakfast;

  @NonNull
  public final TextView monDinner;

  @NonNull
  public final TextView monEvening;

  @NonNull
  public final TextView monLunch;

  @NonNull
  public final TextView monMorning;

  @NonNull
  public final TextView monNoon;

  @NonNull
  public final TextView monday;

  /**
   * Plain TextView under R.id.month. It sits next to datePicker, but nothing in this class
   * connects the two.
   */
  @NonNull
  public final TextView month;

  /**
   * Material NavigationView found under R.id.nav_view. It is a descendant of the root
   * DrawerLayout, not the root.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView satBreakfast;

  @NonNull
  public final TextView satDinner;

  @NonNull
  public final TextView satEvening;

  @NonNull
  public final TextView satLunch;

  @NonNull
  public final TextView satMorning;

  @NonNull
  public final TextView satNoon;

  @NonNull
  public final TextView saturday;

  /**
   * scroller is a LinearLayout and scrollview is a ScrollView. The two names differ only in case
   * style, so check the type before swapping them.
   */
  @NonNull
  public final LinearLayout scroller;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView sunBreakfast;

  @NonNull
  public final TextView sunDinner;

  @NonNull
  public final TextView sunEvening;

  @NonNull
  public final TextView sunLunch;

  @NonNull
  public final TextView sunMorning;

  @NonNull
  public final TextView sunNoon;

  @NonNull
  public final TextView sunday;

  @NonNull
  public final TextView thuBreakfast;

  @NonNull
  public final TextView thuDinner;

  @NonNull
  public final TextView thuEvening;

  @NonNull
  public final TextView thuLunch;

  @NonNull
  public final TextView thuMorning;

  @NonNull
  public final TextView thuNoon;

  @NonNull
  public final TextView thursday;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. AppCompat's
   * setSupportActionBar accepts only the androidx type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tueBreakfast;

  @NonNull
  public final TextView tueDinner;

  @NonNull
  public final TextView tueEvening;

  @NonNull
  public final TextView tueLunch;

  @NonNull
  public final TextView tueMorning;

  @NonNull
  public final TextView tueNoon;

  @NonNull
  public final TextView tuesday;

  @NonNull
  public final TextView wedBreakfast;

  @NonNull
  public final TextView wedDinner;

  @NonNull
  public final TextView wedEvening;

  @NonNull
  public final TextView wedLunch;

  @NonNull
  public final TextView wedMorning;

  @NonNull
  public final TextView wedNoon;

  @NonNull
  public final TextView wednesday;

  /**
   * Private, so instances come only from bind. Most parameters share the type TextView or
   * ImageView, so swapping two of them in bind's call would compile and silently mislabel fields.
   * The argument order must match this list exactly.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AdView adViewMain,
      @NonNull ImageView addbutton, @NonNull ConstraintLayout adviewLayout,
      @NonNull ConstraintLayout adviewLayout2, @NonNull WeekDatePicker datePicker,
      @NonNull ImageView delete1, @NonNull ImageView delete10, @NonNull ImageView delete11,
      @NonNull ImageView delete12, @NonNull ImageView delete13, @NonNull ImageView delete14,
      @NonNull ImageView delete15, @NonNull ImageView delete16, @NonNull ImageView delete17,
      @NonNull ImageView delete18, @NonNull ImageView delete19, @NonNull ImageView delete2,
      @NonNull ImageView delete20, @NonNull ImageView delete21, @NonNull ImageView delete3,
      @NonNull ImageView delete4, @NonNull ImageView delete5, @NonNull ImageView delete6,
      @NonNull ImageView delete7, @NonNull ImageView delete8, @NonNull ImageView delete9,
      @NonNull DrawerLayout drawerLayout, @NonNull Button dummy,
      @NonNull ExpandableListView expandableListView, @NonNull TextView friBreakfast,
      @NonNull TextView friDinner, @NonNull TextView friEvening, @NonNull TextView friLunch,
      @NonNull TextView friMorning, @NonNull TextView friNoon, @NonNull TextView friday,
      @NonNull LinearLayout fullscreenContent, @NonNull TextView monBreakfast,
      @NonNull TextView monDinner, @NonNull TextView monEvening, @NonNull TextView monLunch,
      @NonNull TextView monMorning, @NonNull TextView monNoon, @NonNull TextView monday,
      @NonNull TextView month, @NonNull NavigationView navView, @NonNull TextView satBreakfast,
      @NonNull TextView satDinner, @NonNull TextView satEvening, @NonNull TextView satLunch,
      @NonNull TextView satMorning, @NonNull TextView satNoon, @NonNull TextView saturday,
      @NonNull LinearLayout scroller, @NonNull ScrollView scrollview,
      @NonNull TextView sunBreakfast, @NonNull TextView sunDinner, @NonNull TextView sunEvening,
      @NonNull TextView sunLunch, @NonNull TextView sunMorning, @NonNull TextView sunNoon,
      @NonNull TextView sunday, @NonNull TextView thuBreakfast, @NonNull TextView thuDinner,
      @NonNull TextView thuEvening, @NonNull TextView thuLunch, @NonNull TextView thuMorning,
      @NonNull TextView thuNoon, @NonNull TextView thursday, @NonNull Toolbar toolbar,
      @NonNull TextView tueBreakfast, @NonNull TextView tueDinner, @NonNull TextView tueEvening,
      @NonNull TextView tueLunch, @NonNull TextView tueMorning, @NonNull TextView tueNoon,
      @NonNull TextView tuesday, @NonNull TextView wedBreakfast, @NonNull TextView wedDinner,
      @NonNull TextView wedEvening, @NonNull TextView wedLunch, @NonNull TextView wedMorning,
      @NonNull TextView wedNoon, @NonNull TextView wednesday) {
    // The constructor does no checks of its own. Non-null values are guaranteed only because bind
    // returns early on every null lookup.
    this.rootView = rootView;
    this.adViewMain = adViewMain;
    this.addbutton = addbutton;
    this.adviewLayout = adviewLayout;
    this.adviewLayout2 = adviewLayout2;
    this.datePicker = datePicker;
    this.delete1 = delete1;
    this.delete10 = delete10;
    this.delete11 = delete11;
    this.delete12 = delete12;
    this.delete13 = delete13;
    this.delete14 = delete14;
    this.delete15 = delete15;
    this.delete16 = delete16;
    this.delete17 = delete17;
    this.delete18 = delete18;
    this.delete19 = delete19;
    this.delete2 = delete2;
    this.delete20 = delete20;
    this.delete21 = delete21;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.delete6 = delete6;
    this.delete7 = delete7;
    this.delete8 = delete8;
    this.delete9 = delete9;
    // Receives the same reference as rootView; bind casts the root once for each.
    this.drawerLayout = drawerLayout;
    this.dummy = dummy;
    this.expandableListView = expandableListView;
    this.friBreakfast = friBreakfast;
    this.friDinner = friDinner;
    this.friEvening = friEvening;
    this.friLunch = friLunch;
    this.friMorning = friMorning;
    this.friNoon = friNoon;
    this.friday = friday;
    this.fullscreenContent = fullscreenContent;
    this.monBreakfast = monBreakfast;
    this.monDinner = monDinner;
    this.monEvening = monEvening;
    this.monLunch = monLunch;
    this.monMorning = monMorning;
    this.monNoon = monNoon;
    this.monday = monday;
    this.month = month;
    this.navView = navView;
    this.satBreakfast = satBreakfast;
    this.satDinner = satDinner;
    this.satEvening = satEvening;
    this.satLunch = satLunch;
    this.satMorning = satMorning;
    this.satNoon = satNoon;
    this.saturday = saturday;
    this.scroller = scroller;
    this.scrollview = scrollview;
    this.sunBreakfast = sunBreakfast;
    this.sunDinner = sunDinner;
    this.sunEvening = sunEvening;
    this.sunLunch = sunLunch;
    this.sunMorning = sunMorning;
    this.sunNoon = sunNoon;
    this.sunday = sunday;
    this.thuBreakfast = thuBreakfast;
    this.thuDinner = thuDinner;
    this.thuEvening = thuEvening;
    this.thuLunch = thuLunch;
    this.thuMorning = thuMorning;
    this.thuNoon = thuNoon;
    this.thursday = thursday;
    this.toolbar = toolbar;
    this.tueBreakfast = tueBreakfast;
    this.tueDinner = tueDinner;
    this.tueEvening = tueEvening;
    this.tueLunch = tueLunch;
    this.tueMorning = tueMorning;
    this.tueNoon = tueNoon;
    this.tuesday = tuesday;
    this.wedBreakfast = wedBreakfast;
    this.wedDinner = wedDinner;
    this.wedEvening = wedEvening;
    this.wedLunch = wedLunch;
    this.wedMorning = wedMorning;
    this.wedNoon = wedNoon;
    this.wednesday = wednesday;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods
   * without a cast. Pass this to setContentView when the binding came from inflate.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for an activity: the layout is inflated with no parent and not attached.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are not applied. setContentView supplies parameters later.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. Passing a parent with false lets the root's layout_ attributes be read without
   * attaching it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. This way the call returns
    // the layout's own root, the view bind expects, rather than the parent it would return after
    // attaching.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as attachToRoot true while keeping
      // root pointing at the inflated view.
      parent.addView(root);
    }
    // bind runs in both branches, so a layout missing any required id fails here with the
    // NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Takes any root, for example one inflated by a fragment or adapter. The root must be a
   * DrawerLayout and must contain every required id; otherwise bind throws, and no partial binding
   * is ever returned.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup. After a break it still names the view that was
    // missing, which the error path after the block reads.
    int id;
    // Each failed lookup jumps out of this labeled block with break. Control then skips the
    // constructor call and reaches the throw at the end. Only a run in which every lookup succeeds
    // reaches the return inside.
    missingId: {
      id = R.id.adViewMain;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // id. A view of the wrong class under the id throws ClassCastException at this typed
      // assignment instead of taking the null path.
      AdView adViewMain = rootView.findViewById(id);
      if (adViewMain == null) {
        break missingId;
      }

      id = R.id.addbutton;
      ImageView addbutton = rootView.findViewById(id);
      if (addbutton == null) {
        break missingId;
      }

      id = R.id.adview_layout;
      ConstraintLayout adviewLayout = rootView.findViewById(id);
      if (adviewLayout == null) {
        break missingId;
      }

      id = R.id.adview_layout2;
      ConstraintLayout adviewLayout2 = rootView.findViewById(id);
      if (adviewLayout2 == null) {
        break missingId;
      }

      id = R.id.date_picker;
      WeekDatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      // The delete lookups follow string order: delete1, delete10 through delete19, delete2,
      // delete20, delete21, then delete3 through delete9. For example, if delete5 is the first
      // absent view, id holds R.id.delete5 when the break happens.
      id = R.id.delete1;
      ImageView delete1 = rootView.findViewById(id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete10;
      ImageView delete10 = rootView.findViewById(id);
      if (delete10 == null) {
        break missingId;
      }

      id = R.id.delete11;
      ImageView delete11 = rootView.findViewById(id);
      if (delete11 == null) {
        break missingId;
      }

      id = R.id.delete12;
      ImageView delete12 = rootView.findViewById(id);
      if (delete12 == null) {
        break missingId;
      }

      id = R.id.delete13;
      ImageView delete13 = rootView.findViewById(id);
      if (delete13 == null) {
        break missingId;
      }

      id = R.id.delete14;
      ImageView delete14 = rootView.findViewById(id);
      if (delete14 == null) {
        break missingId;
      }

      id = R.id.delete15;
      ImageView delete15 = rootView.findViewById(id);
      if (delete15 == null) {
        break missingId;
      }

      id = R.id.delete16;
      ImageView delete16 = rootView.findViewById(id);
      if (delete16 == null) {
        break missingId;
      }

      id = R.id.delete17;
      ImageView delete17 = rootView.findViewById(id);
      if (delete17 == null) {
        break missingId;
      }

      id = R.id.delete18;
      ImageView delete18 = rootView.findViewById(id);
      if (delete18 == null) {
        break missingId;
      }

      id = R.id.delete19;
      ImageView delete19 = rootView.findViewById(id);
      if (delete19 == null) {
        break missingId;
      }

      id = R.id.delete2;
      ImageView delete2 = rootView.findViewById(id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete20;
      ImageView delete20 = rootView.findViewById(id);
      if (delete20 == null) {
        break missingId;
      }

      id = R.id.delete21;
      ImageView delete21 = rootView.findViewById(id);
      if (delete21 == null) {
        break missingId;
      }

      id = R.id.delete3;
      ImageView delete3 = rootView.findViewById(id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.delete4;
      ImageView delete4 = rootView.findViewById(id);
      if (delete4 == null) {
        break missingId;
      }

      id = R.id.delete5;
      ImageView delete5 = rootView.findViewById(id);
      if (delete5 == null) {
        break missingId;
      }

      id = R.id.delete6;
      ImageView delete6 = rootView.findViewById(id);
      if (delete6 == null) {
        break missingId;
      }

      id = R.id.delete7;
      ImageView delete7 = rootView.findViewById(id);
      if (delete7 == null) {
        break missingId;
      }

      id = R.id.delete8;
      ImageView delete8 = rootView.findViewById(id);
      if (delete8 == null) {
        break missingId;
      }

      id = R.id.delete9;
      ImageView delete9 = rootView.findViewById(id);
      if (delete9 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so there is no null check here. A root of any other class
      // throws ClassCastException at this line rather than the missing-id error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.dummy;
      Button dummy = rootView.findViewById(id);
      if (dummy == null) {
        break missingId;
      }

      // Only the typed lookup is made here. Adapters and listeners for the list are set up by the
      // code that uses the binding.
      id = R.id.expandableListView;
      ExpandableListView expandableListView = rootView.findViewById(id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.fri_breakfast;
      TextView friBreakfast = rootView.findViewById(id);
      if (friBreakfast == null) {
        break missingId;
      }

      id = R.id.fri_dinner;
      TextView friDinner = rootView.findViewById(id);
      if (friDinner == null) {
        break missingId;
      }

      id = R.id.fri_evening;
      TextView friEvening = rootView.findViewById(id);
      if (friEvening == null) {
        break missingId;
      }

      id = R.id.fri_lunch;
      TextView friLunch = rootView.findViewById(id);
      if (friLunch == null) {
        break missingId;
      }

      id = R.id.fri_morning;
      TextView friMorning = rootView.findViewById(id);
      if (friMorning == null) {
        break missingId;
      }

      id = R.id.fri_noon;
      TextView friNoon = rootView.findViewById(id);
      if (friNoon == null) {
        break missingId;
      }

      id = R.id.friday;
      TextView friday = rootView.findViewById(id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.fullscreen_content;
      LinearLayout fullscreenContent = rootView.findViewById(id);
      if (fullscreenContent == null) {
        break missingId;
      }

      // Monday's lookups, like every other day's, run in the order breakfast, dinner, evening,
      // lunch, morning, noon, then the day view. Within one day, the first missing view in that
      // order is the one reported.
      id = R.id.mon_breakfast;
      TextView monBreakfast = rootView.findViewById(id);
      if (monBreakfast == null) {
        break missingId;
      }

      id = R.id.mon_dinner;
      TextView monDinner = rootView.findViewById(id);
      if (monDinner == null) {
        break missingId;
      }

      id = R.id.mon_evening;
      TextView monEvening = rootView.findViewById(id);
      if (monEvening == null) {
        break missingId;
      }

      id = R.id.mon_lunch;
      TextView monLunch = rootView.findViewById(id);
      if (monLunch == null) {
        break missingId;
      }

      id = R.id.mon_morning;
      TextView monMorning = rootView.findViewById(id);
      if (monMorning == null) {
        break missingId;
      }

      id = R.id.mon_noon;
      TextView monNoon = rootView.findViewById(id);
      if (monNoon == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = rootView.findViewById(id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.sat_breakfast;
      TextView satBreakfast = rootView.findViewById(id);
      if (satBreakfast == null) {
        break missingId;
      }

      id = R.id.sat_dinner;
      TextView satDinner = rootView.findViewById(id);
      if (satDinner == null) {
        break missingId;
      }

      id = R.id.sat_evening;
      TextView satEvening = rootView.findViewById(id);
      if (satEvening == null) {
        break missingId;
      }

      id = R.id.sat_lunch;
      TextView satLunch = rootView.findViewById(id);
      if (satLunch == null) {
        break missingId;
      }

      id = R.id.sat_morning;
      TextView satMorning = rootView.findViewById(id);
      if (satMorning == null) {
        break missingId;
      }

      id = R.id.sat_noon;
      TextView satNoon = rootView.findViewById(id);
      if (satNoon == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = rootView.findViewById(id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.scroller;
      LinearLayout scroller = rootView.findViewById(id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.sun_breakfast;
      TextView sunBreakfast = rootView.findViewById(id);
      if (sunBreakfast == null) {
        break missingId;
      }

      id = R.id.sun_dinner;
      TextView sunDinner = rootView.findViewById(id);
      if (sunDinner == null) {
        break missingId;
      }

      id = R.id.sun_evening;
      TextView sunEvening = rootView.findViewById(id);
      if (sunEvening == null) {
        break missingId;
      }

      id = R.id.sun_lunch;
      TextView sunLunch = rootView.findViewById(id);
      if (sunLunch == null) {
        break missingId;
      }

      id = R.id.sun_morning;
      TextView sunMorning = rootView.findViewById(id);
      if (sunMorning == null) {
        break missingId;
      }

      id = R.id.sun_noon;
      TextView sunNoon = rootView.findViewById(id);
      if (sunNoon == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = rootView.findViewById(id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thu_breakfast;
      TextView thuBreakfast = rootView.findViewById(id);
      if (thuBreakfast == null) {
        break missingId;
      }

      id = R.id.thu_dinner;
      TextView thuDinner = rootView.findViewById(id);
      if (thuDinner == null) {
        break missingId;
      }

      id = R.id.thu_evening;
      TextView thuEvening = rootView.findViewById(id);
      if (thuEvening == null) {
        break missingId;
      }

      id = R.id.thu_lunch;
      TextView thuLunch = rootView.findViewById(id);
      if (thuLunch == null) {
        break missingId;
      }

      id = R.id.thu_morning;
      TextView thuMorning = rootView.findViewById(id);
      if (thuMorning == null) {
        break missingId;
      }

      id = R.id.thu_noon;
      TextView thuNoon = rootView.findViewById(id);
      if (thuNoon == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = rootView.findViewById(id);
      if (thursday == null) {
        break missingId;
      }

      // Lookups by the toolbar id return the androidx Toolbar type the field declares. A platform
      // Toolbar in the layout would fail this assignment with a ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tue_breakfast;
      TextView tueBreakfast = rootView.findViewById(id);
      if (tueBreakfast == null) {
        break missingId;
      }

      id = R.id.tue_dinner;
      TextView tueDinner = rootView.findViewById(id);
      if (tueDinner == null) {
        break missingId;
      }

      id = R.id.tue_evening;
      TextView tueEvening = rootView.findViewById(id);
      if (tueEvening == null) {
        break missingId;
      }

      id = R.id.tue_lunch;
      TextView tueLunch = rootView.findViewById(id);
      if (tueLunch == null) {
        break missingId;
      }

      id = R.id.tue_morning;
      TextView tueMorning = rootView.findViewById(id);
      if (tueMorning == null) {
        break missingId;
      }

      id = R.id.tue_noon;
      TextView tueNoon = rootView.findViewById(id);
      if (tueNoon == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = rootView.findViewById(id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wed_breakfast;
      TextView wedBreakfast = rootView.findViewById(id);
      if (wedBreakfast == null) {
        break missingId;
      }

      id = R.id.wed_dinner;
      TextView wedDinner = rootView.findViewById(id);
      if (wedDinner == null) {
        break missingId;
      }

      id = R.id.wed_evening;
      TextView wedEvening = rootView.findViewById(id);
      if (wedEvening == null) {
        break missingId;
      }

      id = R.id.wed_lunch;
      TextView wedLunch = rootView.findViewById(id);
      if (wedLunch == null) {
        break missingId;
      }

      id = R.id.wed_morning;
      TextView wedMorning = rootView.findViewById(id);
      if (wedMorning == null) {
        break missingId;
      }

      id = R.id.wed_noon;
      TextView wedNoon = rootView.findViewById(id);
      if (wedNoon == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = rootView.findViewById(id);
      if (wednesday == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast a second time for
      // the rootView parameter, and the same object also goes in as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, adViewMain, addbutton, adviewLayout,
          adviewLayout2, datePicker, delete1, delete10, delete11, delete12, delete13, delete14,
          delete15, delete16, delete17, delete18, delete19, delete2, delete20, delete21, delete3,
          delete4, delete5, delete6, delete7, delete8, delete9, drawerLayout, dummy,
          expandableListView, friBreakfast, friDinner, friEvening, friLunch, friMorning, friNoon,
          friday, fullscreenContent, monBreakfast, monDinner, monEvening, monLunch, monMorning,
          monNoon, monday, month, navView, satBreakfast, satDinner, satEvening, satLunch,
          satMorning, satNoon, saturday, scroller, scrollview, sunBreakfast, sunDinner, sunEvening,
          sunLunch, sunMorning, sunNoon, sunday, thuBreakfast, thuDinner, thuEvening, thuLunch,
          thuMorning, thuNoon, thursday, toolbar, tueBreakfast, tueDinner, tueEvening, tueLunch,
          tueMorning, tueNoon, tuesday, wedBreakfast, wedDinner, wedEvening, wedLunch, wedMorning,
          wedNoon, wednesday);
    }
    // Reached only after a break, so id names the missing view. getResourceName returns the
    // package:type/entry form, for example com.pellato.weekplymealplanner:id/delete5 for the
    // delete5 case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown directly from bind, and from either inflate overload through it. Nothing catches it
    // here, so the caller, often an activity's onCreate, fails with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
