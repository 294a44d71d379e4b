/*
 * Function that sets field p of the captured CoroutineLiveData to null and returns Unit; calling
 * it again just writes null again.
 */
package okhttp3;

import androidx.lifecycle.CoroutineLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class en implements Function0 {
    public final CoroutineLiveData liveData;

    public en(CoroutineLiveData coroutineLiveData) {
        this.liveData = coroutineLiveData;
    }

    @Override
    public final Object invoke() {
        this.liveData.p = null;
        return Unit.INSTANCE;
    }
}
