/*
 * Copies an array into a read-only list, throwing NullPointerException at the first null element;
 * an empty array gives an empty list.
 */
package com.zy.gamapp.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
  public static List listOf(Object[] elements) {
    ArrayList list = new ArrayList(elements.length);
    for (Object element : elements) {
      list.add(Objects.requireNonNull(element));
    }
    return Collections.unmodifiableList(list);
  }
}
