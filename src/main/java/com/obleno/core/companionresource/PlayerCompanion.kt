/*
 * Declares PlayerCompanion, an internal singleton object with no members.
 */
package com.obleno.core.companionresource

internal object PlayerCompanion
