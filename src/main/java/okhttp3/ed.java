/*
 * Declares an empty final class with no fields or methods, so it carries no state or behavior.
 */
package okhttp3;

public final class ed {
}
