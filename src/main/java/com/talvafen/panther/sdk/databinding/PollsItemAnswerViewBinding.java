/*
 * Binds the polls_item_answer_view layout, exposing a progress bar and two text views inside a
 * ConstraintLayout root. The inflate overloads produce the view tree and delegate to bind. bind
 * resolves the three children by ID in order and constructs the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class PollsItemAnswerViewBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final ProgressBar pollsProgress;

@NonNull
public final TextView txtPoll;

@NonNull
public final TextView txtPollPercentage;

public PollsItemAnswerViewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ProgressBar pollsProgress, @NonNull TextView txtPoll,
                                   @NonNull TextView txtPollPercentage) {
    this.rootView = rootView;
    this.pollsProgress = pollsProgress;
    this.txtPoll = txtPoll;
    this.txtPollPercentage = txtPollPercentage;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static PollsItemAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static PollsItemAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated layout itself rather than the parent,
    // so bind receives the item's own root.
    View root = inflater.inflate(R.layout.polls_item_answer_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static PollsItemAnswerViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so at a break it names the view that failed. For
    // example, if txtPoll is absent, pollsProgress has already been found and id equals
    // R.id.txtPoll.
    missingId:
    {
        id = R.id.pollsProgress;
        ProgressBar pollsProgress = ViewBindings.findChildViewById(rootView, id);
        if (pollsProgress == null) {
            break missingId;
        }

        id = R.id.txtPoll;
        TextView txtPoll = ViewBindings.findChildViewById(rootView, id);
        if (txtPoll == null) {
            break missingId;
        }

        id = R.id.txtPollPercentage;
        TextView txtPollPercentage = ViewBindings.findChildViewById(rootView, id);
        if (txtPollPercentage == null) {
            break missingId;
        }

        return new PollsItemAnswerViewBinding((ConstraintLayout) rootView, pollsProgress, txtPoll,
                txtPollPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
