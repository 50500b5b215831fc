/*
 * Watches a Firebase node. When it holds more than minCount children, it maps each id in the
 * suggestionIds preference through a PrefixIndexMapper built from the name and the child count,
 * saves them, and calls the notify-email helper.
 */
package com.pellato.weeklymealplanner;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SuggestionTrimListener implements ValueEventListener {
  public final MainActivity mainActivity;
  public final String name;
  public final int minCount;

  public SuggestionTrimListener(int minCount, MainActivity mainActivity, String name) {
    this.mainActivity = mainActivity;
    this.minCount = minCount;
    this.name = name;
  }

  public final void onCancelled(DatabaseError databaseError) {
    // A cancelled read is only logged; nothing is retried.
    Log.w("firebase", "loadPost:onCancelled", databaseError.toException());
  }

  public final void onDataChange(DataSnapshot dataSnapshot) {
    if (!dataSnapshot.exists()) {
      return;
    }
    // The snapshot value must be a map; count is its key count, so five children give 5.
    int count = ((Map<?, ?>) dataSnapshot.getValue()).keySet().size();
    // The test is strictly greater: with minCount 5, a node with exactly 5 children is left alone.
    if (count > minCount) {
      MainActivity instance = mainActivity;
      String str = this.name;
      // A missing preference reads as an empty string, and split turns that into one empty element
      // that is still mapped.
      String recipeIds = MainActivity.getSharedPrefs(instance).getString("suggestionIds", "");
      // Map each stored id using the name and entry count
      List<String> listOfIds = (List<String>)
          Arrays.stream(recipeIds.split("###"))
              .map(new PrefixIndexMapper(str, count))
              .collect(Collectors.toList());
      // The mapped ids are joined back with ###, with no separator after the last one, keeping the
      // stored format.
      StringBuilder sb = new StringBuilder();
      Iterator<String> iterator = listOfIds.iterator();
      if (iterator.hasNext()) {
        while (true) {
          sb.append(iterator.next());
          if (!iterator.hasNext()) break;

          sb.append("###");
        }
      }
      recipeIds = sb.toString();
      MainActivity.getSharedPrefs(instance).edit().putString("suggestionIds", recipeIds).apply();
      // Here the name goes in the second argument and null in the first, the opposite of the
      // question listener.
      MainActivity.callNotifyEmail(instance, null, str);
    }
  }
}
