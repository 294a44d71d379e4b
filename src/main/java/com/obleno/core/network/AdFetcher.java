/*
 * Abstracts ad network calls. fetch loads a URL and hands its callback a ResultIO holding either a
 * string paired with a multi-valued string map, or an Error. eventFetch sends a URL with an
 * optional MacroContext and an optional callback taking a Boolean and a String. cancelAll aborts
 * pending work.
 */
package com.obleno.core.network;

import com.ad.core.macro.MacroContext;
import com.ad.core.utils.phone.ResultIO;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdFetcher {
    void cancelAll();

    void eventFetch(@NotNull String str, @Nullable MacroContext macroContext, @Nullable Function2<? super Boolean, ? super String, Unit> function2);

    void fetch(@NotNull String str, @Nullable Double d, @NotNull Function1<? super ResultIO<Pair<String, Map<String, List<String>>>, Error>, Unit> function1);
}
