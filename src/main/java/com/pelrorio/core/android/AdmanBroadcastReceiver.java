/*
 * Wraps a dynamically registered Android BroadcastReceiver that listens for one action and
 * forwards each accepted intent to the subclass's processReceive. A subclass is built with a
 * context and a base action, which is resolved once through getActionWithFlavor. init then
 * registers the receiver, and done unregisters it and drops the context. init returns early once a
 * receiver exists, and both methods return early after done has cleared the context, so an
 * instance registers at most once. When a target is set, intents whose target extra names another
 * target are dropped.
 */
package com.pelrorio.core.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;

import app.bridge.ng;

public abstract class AdmanBroadcastReceiver {
    public static final String TAG = "Adman.AdmanBroadcastReceiver";

    /**
     * Extra keys shared by the senders and the receivers of these broadcasts.
     */
    public static final String NAME_CURRENT_AD = "current_ad";
    public static final String NAME_TYPE = "type";
    public static final String NAME_PLAYING = "playing";
    public static final String NAME_METHOD = "method";
    public static final String NAME_PLAYER_STATE = "player_state";
    public static final String NAME_PLAYER_POSITION = "player_position";
    public static final String NAME_PLAYER_TOTAL = "player_total";
    public static final String NAME_SENDER = "sender";
    public static final String MODULE_ADMAN = "adman";
    public static final String MODULE_ADMAN_VIEW = "adman_view";
    public static final String MODULE_ADMAN_VOICE = "adman_voice";

    /**
     * Base actions; senders and receivers both pass them through getActionWithFlavor, so both
     * sides resolve the same string for the same package.
     */
    public static final String FILTER_ADMAN = "com.pelrorio.adman.admanEvents";
    public static final String FILTER_PLAYER = "com.pelrorio.adman.playerEvents";
    public static final String FILTER_VOICE = "com.pelrorio.adman.voiceEvents";
    public static final String FILTER_PARAMETERS = "com.pelrorio.adman.parametersEvents";
    public static final String FILTER_REQUEST_PARAMETERS = "com.pelrorio.adman.requestParametersEvents";
    public static final String FILTER_CONTROL = "com.pelrorio.adman.controlEvent";
    public static final String NAME_VOICE_RECORDING = "voice_recording";
    public static final String NAME_TARGET = "target";

    protected Context context;
    protected String action;
    protected String target;

    /**
     * Null until init runs, and null again after done.
     */
    public BroadcastReceiver receiver;

    public AdmanBroadcastReceiver(Context context, String action) {
        this(context, action, null);
    }

    /**
     * A null target means this receiver accepts intents for every target.
     */
    public AdmanBroadcastReceiver(Context context, String action, String target) {
        this.context = context;
        this.action = getActionWithFlavor(context, action);
        this.target = target;
    }

    /**
     * Looks up a string resource named event_flavor in the app's own package. getIdentifier
     * returns 0 when no such resource exists, and then the action is returned unchanged. Otherwise
     * the action and the resource value are passed to ng.a.
     */
    public static String getActionWithFlavor(Context context, String action) {
        Resources resources = context.getResources();

        int flavorId = resources.getIdentifier("event_flavor", "string", context.getPackageName());
        String suffix = flavorId == 0 ? null : resources.getString(flavorId);
        return suffix != null ? ng.a(action, suffix) : action;
    }

    public void done() {
        if (context == null) {
            return;
        }
        // Unregistering before the fields are cleared stops the system from delivering to a
        // receiver this object no longer tracks.
        context.unregisterReceiver(receiver);
        receiver = null;
        context = null;
    }

    public void init() {
        if (context == null || receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The target is read as a Serializable extra and cast, so a non-String value
                // throws ClassCastException.
                String receiveTarget = intent != null && intent.hasExtra(NAME_TARGET) ? (String) intent.getSerializableExtra(NAME_TARGET) : null;
                String.format("action %s; target %s;  receive target %s", action, target, receiveTarget);
                // Ignore broadcasts addressed to a different target
                if (target != null && receiveTarget != null && target.compareToIgnoreCase(receiveTarget) != 0) {
                    return;
                }
                // Reached when either side has no target or both match ignoring case, so a
                // receiver for "View" accepts an intent targeted at "view". A broadcast without a
                // target extra reaches every receiver.
                processReceive(context, intent);
            }
        };
        IntentFilter filter = new IntentFilter(action);
        // From API 33 (TIRAMISU), registration takes an export flag; RECEIVER_NOT_EXPORTED limits
        // delivery to broadcasts sent from within the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Registered without a Handler, so the system calls this on the main thread.
     */
    public abstract void processReceive(Context context, Intent intent);
}
