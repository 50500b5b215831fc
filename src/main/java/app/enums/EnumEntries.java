/*
 * List of an enum's constants that also implements a_2.
 */
package app.enums;

import S7.a_2;

import java.util.List;

public interface EnumEntries<E extends Enum<E>> extends List<E>, a_2 {
}
