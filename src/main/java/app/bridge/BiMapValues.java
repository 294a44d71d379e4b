/*
 * Returns the values view of a Guava BiMap through a static helper.
 */
package app.bridge;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapValues {

  public static Collection values(BiMap input) {
    return input.values();
  }
}
