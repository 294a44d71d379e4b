/*
 * Zero-argument Kotlin function that calls the player manager's static createInstance anew on each
 * invoke; the int constructor argument is ignored.
 */
package app.bridge;

import com.talvafen.panther.sdk.feature.player.manager.BALPlayerManager;

import kotlin.jvm.functions.Function0;

public final class PlayerManagerInvoker implements Function0 {
    public PlayerManagerInvoker() {
    }

    @Override
    public final Object invoke() {
        return BALPlayerManager.createInstance();
    }

    public PlayerManagerInvoker(int ignored) {
    }
}
