/*
 * Offers one static method whose body is empty and does nothing.
 */
package app.bridge;

public final class NoopHelper {
  public static void noop() {
  }
}
