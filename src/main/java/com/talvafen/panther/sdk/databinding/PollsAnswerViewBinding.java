/*
 * Binds the polls_answer_view layout, a LinearLayout root that holds a close button and a
 * container LinearLayout. inflate builds the tree from the layout resource and passes it to bind.
 * bind resolves both children by ID and throws if either is absent before wrapping them with the
 * root.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.google.android.material.button.MaterialButton;

public final class PollsAnswerViewBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

@NonNull
public final MaterialButton btnClose;

@NonNull
public final LinearLayout pollsContainer;

public PollsAnswerViewBinding(@NonNull LinearLayout rootView,
                               @NonNull MaterialButton btnClose,
                               @NonNull LinearLayout pollsContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pollsContainer = pollsContainer;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static PollsAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static PollsAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater create layout parameters
    // from it, and the view is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.polls_answer_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static PollsAnswerViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so when several views are missing the error reports
    // btnClose first.
    missingId:
    {
        id = R.id.btnClose;
        MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
            break missingId;
        }

        id = R.id.pollsContainer;
        LinearLayout pollsContainer = ViewBindings.findChildViewById(rootView, id);
        if (pollsContainer == null) {
            break missingId;
        }

        // The cast assumes the layout's top element is a LinearLayout; any other root type raises
        // ClassCastException here.
        return new PollsAnswerViewBinding((LinearLayout) rootView, btnClose, pollsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
