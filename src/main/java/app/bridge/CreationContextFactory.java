/*
 * Injectable factory that keeps the application context and two clocks, and builds a
 * CreationContext for any backend name on demand.
 */
package app.bridge;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.CreationContext;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.time.Monotonic;
import com.google.android.datatransport.runtime.time.WallTime;

import javax.inject.Inject;

public class CreationContextFactory {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    @Inject
    public CreationContextFactory(Context applicationContext, @WallTime Clock clock, @Monotonic Clock clock2) {
        this.context = applicationContext;
        this.wallClock = clock;
        this.monotonicClock = clock2;
    }

    public CreationContext newCreationContext(String backendName) {
        // Arguments go to CreationContext.create in the order context, wall clock, monotonic
        // clock, name.
        return CreationContext.create(this.context, this.wallClock, this.monotonicClock, backendName);
    }
}
