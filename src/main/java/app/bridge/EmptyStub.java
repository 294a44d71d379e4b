/*
 * Final class whose body is empty, declaring no members.
 */
package app.bridge;

public final class EmptyStub {
}
