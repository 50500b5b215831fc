/*
 * Holds one shared table of eleven int values in a fixed order, read without an instance; any
 * caller that indexes it depends on that order.
 */
package com.pellato.weeklymealplanner;

public final class ThemeAttrs {
  public static final int[] themeAttrs =
      new int[] {
        16842901,
          16842904,
          16842923,
          2130904464,
          2130904465,
          2130904466,
          2130904467,
          2130904468,
          2130904469,
          2130904470,
          2130904471
      };
}
