/*
 * A final class with no members of its own at all.
 */
package app.bridge;

public final class EmptyHelper {
}
