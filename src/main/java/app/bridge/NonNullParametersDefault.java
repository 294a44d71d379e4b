/*
 * Empty interface annotated with ParametersAreNonnullByDefault; it declares no members.
 */
package app.bridge;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullParametersDefault {
}
