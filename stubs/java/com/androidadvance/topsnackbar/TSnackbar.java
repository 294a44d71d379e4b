// Small working replacement of the top snackbar library (com.androidadvance.topsnackbar, not served
// here) for this app's calls: a message bar with an optional action button, added at the top of the
// given container and removed again after its duration.
package com.androidadvance.topsnackbar;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_LONG = 0;
    private static final long LONG_DURATION_MS = 3500;
    private static final int DISMISS_EVENT_ACTION = 1;
    private static final int DISMISS_EVENT_TIMEOUT = 2;

    private final ViewGroup parent;
    private final SnackbarLayout view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Callback callback;

    /** Messages are shown on top of the view's nearest enclosing FrameLayout. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        // The duration argument is ignored in this stub, so every bar is removed after
        // LONG_DURATION_MS. The library's bar keeps the length it is given, including staying
        // until it is dismissed when the length is indefinite.
        View current = view;
        while (!(current instanceof FrameLayout) && current.getParent() instanceof View) {
            current = (View) current.getParent();
        }
        return new TSnackbar((ViewGroup) current, text);
    }

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        view = new SnackbarLayout(parent);
        view.messageView.setText(text);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public View getView() {
        return view;
    }

    public TSnackbar setActionTextColor(int color) {
        view.actionView.setTextColor(color);
        return this;
    }

    /** The action runs the listener and dismisses the bar. */
    public TSnackbar setAction(CharSequence text, View.OnClickListener listener) {
        view.actionView.setText(text);
        view.actionView.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(DISMISS_EVENT_ACTION);
        });
        return this;
    }

    /** Shows the drawable left of the message, scaled to a square of the given size in dp. */
    public TSnackbar setIconLeft(int drawableRes, float sizeDp) {
        Drawable drawable = view.getContext().getDrawable(drawableRes);
        if (drawable != null) {
            int size = (int) (sizeDp * view.getResources().getDisplayMetrics().density);
            drawable.setBounds(0, 0, size, size);
        }
        view.messageView.setCompoundDrawables(drawable, null, null, null);
        return this;
    }

    public TSnackbar setIconPadding(int padding) {
        view.messageView.setCompoundDrawablePadding(padding);
        return this;
    }

    public TSnackbar setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void show() {
        // The bar is added at once, with no queue, so two bars can overlap. The library passes
        // each bar through its manager so that only one shows at a time.
        parent.addView(view);
        handler.postDelayed(() -> dismiss(DISMISS_EVENT_TIMEOUT), LONG_DURATION_MS);
    }

    private void dismiss(int event) {
        if (view.getParent() == null) return;
        handler.removeCallbacksAndMessages(null);
        parent.removeView(view);
        if (callback != null) callback.onDismissed(this, event);
    }

    public static class Callback {
        public void onDismissed(TSnackbar snackbar, int event) {
        }
    }

    /** The bar: the message text ({@code R.id.snackbar_text}) and the action button ({@code R.id.snap}). */
    public static class SnackbarLayout extends LinearLayout {
        final TextView messageView;
        final Button actionView;

        SnackbarLayout(ViewGroup parent) {
            super(parent.getContext());
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            messageView = new TextView(getContext());
            messageView.setId(R.id.snackbar_text);
            addView(messageView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            actionView = new Button(getContext());
            actionView.setId(R.id.snap);
            addView(actionView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
