/*
 * Binds question_item_layout, giving typed access to eight child views plus the root
 * ConstraintLayout. inflate builds the tree and calls bind. bind looks up the children one at a
 * time by resource ID and jumps to a single error path at the first one it cannot find. The root
 * is exposed twice, as rootView and as rootContainer, so both fields refer to the same object.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class QuestionItemLayoutBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

@NonNull
public final LinearLayout answerButtonContainer;

@NonNull
public final ImageView lockImage;

/**
 * Bound from R.id.premium_badge, so the resource ID is spelled differently from this field; search
 * for the underscored form when tracing it in the layout.
 */
@NonNull
public final TextView premiumBadge;

@NonNull
public final ImageView premiumUnlock;

/**
 * This is the same object as rootView, so changes made through either field affect one view.
 */
@NonNull
public final ConstraintLayout rootContainer;

@NonNull
public final TextView tvAllQuestionAnswered;

@NonNull
public final TextView tvQuestionBody;

@NonNull
public final TextView txtQuestionTitle;

@NonNull
public final FrameLayout userAccessLayout;

public QuestionItemLayoutBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayout answerButtonContainer,
                                  @NonNull ImageView lockImage, @NonNull TextView premiumBadge,
                                  @NonNull ImageView premiumUnlock,
                                  @NonNull ConstraintLayout rootContainer,
                                  @NonNull TextView tvAllQuestionAnswered,
                                  @NonNull TextView tvQuestionBody,
                                  @NonNull TextView txtQuestionTitle,
                                  @NonNull FrameLayout userAccessLayout) {
    this.rootView = rootView;
    this.answerButtonContainer = answerButtonContainer;
    this.lockImage = lockImage;
    this.premiumBadge = premiumBadge;
    this.premiumUnlock = premiumUnlock;
    this.rootContainer = rootContainer;
    this.tvAllQuestionAnswered = tvAllQuestionAnswered;
    this.tvQuestionBody = tvQuestionBody;
    this.txtQuestionTitle = txtQuestionTitle;
    this.userAccessLayout = userAccessLayout;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static QuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static QuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false at inflate time and the view is added afterwards, inflate returns
    // the layout's own root whatever the flag, and bind always receives the item view.
    View root = inflater.inflate(R.layout.question_item_layout, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static QuestionItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before testing for null, so a break leaves id set to the first
    // view not found. For example, if premium_badge were missing, answerButtonContainer and
    // lockImage would already be found and the message would name premium_badge.
    missingId:
    {
        id = R.id.answerButtonContainer;
        LinearLayout answerButtonContainer = ViewBindings.findChildViewById(rootView, id);
        if (answerButtonContainer == null) {
            break missingId;
        }

        id = R.id.lockImage;
        ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
        if (lockImage == null) {
            break missingId;
        }

        id = R.id.premium_badge;
        TextView premiumBadge = ViewBindings.findChildViewById(rootView, id);
        if (premiumBadge == null) {
            break missingId;
        }

        id = R.id.premiumUnlock;
        ImageView premiumUnlock = ViewBindings.findChildViewById(rootView, id);
        if (premiumUnlock == null) {
            break missingId;
        }

        // rootContainer is the root itself, so it is obtained by a cast rather than a lookup and
        // cannot lead to the missing-view path.
        ConstraintLayout rootContainer = (ConstraintLayout) rootView;

        id = R.id.tvAllQuestionAnswered;
        TextView tvAllQuestionAnswered = ViewBindings.findChildViewById(rootView, id);
        if (tvAllQuestionAnswered == null) {
            break missingId;
        }

        id = R.id.tvQuestionBody;
        TextView tvQuestionBody = ViewBindings.findChildViewById(rootView, id);
        if (tvQuestionBody == null) {
            break missingId;
        }

        id = R.id.txtQuestionTitle;
        TextView txtQuestionTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtQuestionTitle == null) {
            break missingId;
        }

        id = R.id.userAccessLayout;
        FrameLayout userAccessLayout = ViewBindings.findChildViewById(rootView, id);
        if (userAccessLayout == null) {
            break missingId;
        }

        // The arguments must follow the constructor's parameter order. Four parameters are
        // TextView, two are ImageView and two are ConstraintLayout, so swapping two of the same
        // type would still compile.
        return new QuestionItemLayoutBinding((ConstraintLayout) rootView, answerButtonContainer,
                lockImage, premiumBadge, premiumUnlock, rootContainer, tvAllQuestionAnswered,
                tvQuestionBody, txtQuestionTitle, userAccessLayout);
    }
    // This is reached only through a break, and the message carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
