/*
 * Wraps the play_button layout, whose root ConstraintLayout is the only view this binding exposes,
 * so bind has no child lookups to do. The inflate methods create the view tree and pass its root
 * to bind.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvafen.panther.sdk.R;

public final class PlayButtonBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootView;

public PlayButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
    return rootView;
}

@NonNull
public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static PlayButtonBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.play_button, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static PlayButtonBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation, and it throws
    // a NullPointerException naming the parameter.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    return new PlayButtonBinding((ConstraintLayout) rootView);
}
}
