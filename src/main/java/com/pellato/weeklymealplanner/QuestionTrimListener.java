/*
 * Listens to a Firebase node. Once the node holds more than minCount children, it maps every id in
 * the questionIds preference through a PrefixIndexRewriter built from the name and the child
 * count, saves the result, and then calls the notify-email helper with the name.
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

// filename: QuestionTrimListener.java
public final class QuestionTrimListener implements ValueEventListener {
  public final MainActivity mainActivity;
  public final int minCount;
  public final String name;

  public QuestionTrimListener(int minCount, MainActivity mainActivity, String name) {
    this.mainActivity = mainActivity;
    this.minCount = minCount;
    this.name = name;
  }

  public final void onCancelled(DatabaseError databaseError) {
    // A cancelled read is only logged, with no retry and no change to preferences.
    Log.w("firebase", "loadPost:onCancelled", databaseError.toException());
  }

  public final void onDataChange(DataSnapshot dataSnapshot) {
    // A missing node returns here and leaves preferences untouched.
    if (!dataSnapshot.exists()) {
      return;
    }
    // getValue is cast to Map, so the node must have children. count is how many there are; three
    // children give 3.
    int count = ((Map<?, ?>) dataSnapshot.getValue()).keySet().size();
    // The test is strictly greater: with minCount 3, three children do nothing and four trigger
    // the rewrite.
    if (count > minCount) {
      MainActivity instance = mainActivity;
      String str = this.name;
      // An absent preference gives an empty string, which split turns into one empty element, so
      // the mapper still runs once.
      String recipeIds = MainActivity.getSharedPrefs(instance).getString("questionIds", "");
      // Map each stored id using the name and entry count
      List<String> listOfIds = (List<String>)
          Arrays.stream(recipeIds.split("###"))
              .map(new PrefixIndexRewriter(str, count))
              .collect(Collectors.toList());
      // The mapped ids are joined again with the same ### separator, so "a###b" stays two entries
      // after mapping.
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
      MainActivity.getSharedPrefs(instance).edit().putString("questionIds", recipeIds).apply();
      // The name goes in the first argument and null in the second; the suggestion listener
      // reverses that order.
      MainActivity.callNotifyEmail(instance, str, null);
    }
  }
}
