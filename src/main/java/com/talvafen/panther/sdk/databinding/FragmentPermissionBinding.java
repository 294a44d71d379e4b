/*
 * Binds the fragment_permission layout into six typed view references plus its ConstraintLayout
 * root. Callers get an instance through inflate, which creates the tree and calls bind, or through
 * bind on an existing tree. bind checks the children in declaration order and throws a
 * NullPointerException naming the first missing id, so no instance exists with a null field.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALButton;
import com.talvafen.panther.sdk.R;

public final class FragmentPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BALButton permissionActivate;

    @NonNull
    public final ImageView permissionImage;

    @NonNull
    public final LinearLayout permissionImageContainer;

    @NonNull
    public final BALButton permissionSkip;

    @NonNull
    public final TextView permissionSubtitle;

    @NonNull
    public final TextView permissionTitle;

    /**
     * Assigns the references as given without lookups; bind is what checks them, so direct callers
     * must pass views from one tree.
     */
    public FragmentPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull BALButton permissionActivate, @NonNull ImageView permissionImage,
            @NonNull LinearLayout permissionImageContainer, @NonNull BALButton permissionSkip,
            @NonNull TextView permissionSubtitle, @NonNull TextView permissionTitle) {
        this.rootView = rootView;
        this.permissionActivate = permissionActivate;
        this.permissionImage = permissionImage;
        this.permissionImageContainer = permissionImageContainer;
        this.permissionSkip = permissionSkip;
        this.permissionSubtitle = permissionSubtitle;
        this.permissionTitle = permissionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root carries no layout params derived from a parent and is
     * never attached.
     */
    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_permission, parent, false);
        View view = root;
        // Attaching is done here rather than by the inflater, and it requires parent to be
        // non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPermissionBinding bind(@NonNull View rootView) {
        int id = R.id.permissionActivate;
        // id is reassigned before each lookup; if, say, permissionImageContainer is absent, the
        // break leaves id at R.id.permissionImageContainer and the message names that view.
        missingId: {
            BALButton permissionActivate = ViewBindings.findChildViewById(rootView, id);
            if (permissionActivate == null) {
                break missingId;
            }
            id = R.id.permissionImage;
            ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
            if (permissionImage == null) {
                break missingId;
            }
            id = R.id.permissionImageContainer;
            LinearLayout permissionImageContainer = ViewBindings.findChildViewById(rootView, id);
            if (permissionImageContainer == null) {
                break missingId;
            }
            id = R.id.permissionSkip;
            BALButton permissionSkip = ViewBindings.findChildViewById(rootView, id);
            if (permissionSkip == null) {
                break missingId;
            }
            id = R.id.permissionSubtitle;
            TextView permissionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (permissionSubtitle == null) {
                break missingId;
            }
            id = R.id.permissionTitle;
            TextView permissionTitle = ViewBindings.findChildViewById(rootView, id);
            if (permissionTitle == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so bind fails with a ClassCastException on a
            // root of another type even when all six children exist.
            return new FragmentPermissionBinding((ConstraintLayout) rootView, permissionActivate, permissionImage,
                    permissionImageContainer, permissionSkip, permissionSubtitle, permissionTitle);
        }
        // Reached only by a break out of the block above; a successful bind returns before this
        // line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
