/*
 * Empty final class with no fields or methods, so instances carry no data.
 */
package com.talvafen.commons.events;

public final class OfflineEvent {
}
