/*
 * Map entry ordered by key whose value can be replaced only after SortedArrayMap.ensureMutable is
 * called on the owning map. equals and hashCode follow the Map.Entry contract and look at key and
 * value, while compareTo looks only at the key.
 */
package app.bridge;

import java.util.Map;

/** Comparable Map.Entry used by SortedArrayMap. */
public final class ComparableEntry
    implements Map.Entry, Comparable {
  public final Comparable key;
  /**
   * Map passed to ensureMutable before every value change.
   */
  public final SortedArrayMap owner;
  public Object value;

  public ComparableEntry(SortedArrayMap owner, Comparable key, Object value) {
    this.owner = owner;
    this.key = key;
    this.value = value;
  }

  public final Comparable getComparableKey() {
    return key;
  }

  @Override
  public final int compareTo(Object obj) {

    // Only ComparableEntry arguments are accepted, others throw ClassCastException; a null key
    // here throws NullPointerException.
    ComparableEntry other = (ComparableEntry) obj;
    return key.compareTo(other.key);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any Map.Entry can match, so an entry of another map with equal key and value is equal to
    // this one.
    if (obj instanceof Map.Entry) {
      Map.Entry other = (Map.Entry) obj;
      return equalsNullSafe(key, other.getKey())
          && equalsNullSafe(value, other.getValue());
    }
    else{
      return false;
    }
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    Comparable comparable = key;
    int keyHash = comparable == null ? 0 : comparable.hashCode();
    Object valueRef = value;
    int valueHash = valueRef != null ? valueRef.hashCode() : 0;
    // XOR of key and value hashes, 0 standing for null, as Map.Entry specifies, so equal entries
    // of any map hash alike.
    return keyHash ^ valueHash;
  }

  @Override
  public final Object setValue(Object value) {
    // ensureMutable runs before the assignment, so if it throws the old value stays.
    SortedArrayMap.ensureMutable(owner);
    Object previous = this.value;
    this.value = value;
    return previous;
  }

  @Override
  public final String toString() {
    String keyString = String.valueOf(key);
    String valString = String.valueOf(value);
    return keyString
        + "=" + valString;
  }

  /**
   * Two nulls are equal, null never equals a non-null, otherwise object1.equals decides.
   */
  public static final boolean equalsNullSafe(Object object1, Object object2) {
    if (object1 == null) {
      return object2 == null;
    }
    return object1.equals(object2);
  }
}
