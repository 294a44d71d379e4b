/*
 * Has no fields or methods; receivers can tell it apart only by type.
 */
package com.talvafen.panther.sdk.feature.favorites;

public final class FavoriteSamplePauseEvent {}
