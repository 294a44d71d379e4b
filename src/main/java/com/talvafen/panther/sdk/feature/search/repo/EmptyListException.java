/*
 * Checked exception with no fields or message, identified only by its type.
 */
package com.talvafen.panther.sdk.feature.search.repo;

public final class EmptyListException extends Exception {};
