/*
 * Lists three toggle event names of the form bal.<feature>.toggle. SLEEP_TIMER shares its segment
 * with BALOpenEvents.SLEEP_TIMER and differs from it only by the .toggle suffix.
 */
package com.talvafen.panther.sdk.analytics.events;

import com.talvafen.analytics.BALBaseEvents;

import org.jetbrains.annotations.NotNull;

public final class BALToggleEvents extends BALBaseEvents {
    @NotNull
    public static final String TOGGLE_SUFFIX = ".toggle";
    @NotNull
    public static final String CASTING = "bal.casting.toggle";
    @NotNull
    public static final String SLEEP_TIMER = "bal.sleep_timer.toggle";
    @NotNull
    public static final String OFFLINE_SWITCH = "bal.offline_switch.toggle";
    @NotNull
    public static final BALToggleEvents INSTANCE = new BALToggleEvents();
}
