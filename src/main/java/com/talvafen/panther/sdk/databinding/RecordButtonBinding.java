/*
 * Binds the record_button layout, a LinearLayout root with one required ImageView child. inflate
 * builds the tree and calls bind. bind finds that child by ID and throws a NullPointerException
 * with its resource name when it is absent.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;

public final class RecordButtonBinding implements ViewBinding {
@NonNull
public final LinearLayout rootView;

@NonNull
public final ImageView btnRecording;

public RecordButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRecording) {
    this.rootView = rootView;
    this.btnRecording = btnRecording;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static RecordButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static RecordButtonBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_button, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static RecordButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block has one exit. Either the ImageView is found and the
    // binding is returned, or id still holds R.id.btnRecording for the error message.
    missingId:
    {
        id = R.id.btnRecording;
        ImageView btnRecording = ViewBindings.findChildViewById(rootView, id);
        if (btnRecording == null) {
            break missingId;
        }

        // The cast requires the layout's top element to be a LinearLayout, matching the type of
        // rootView and the return type of getRoot.
        return new RecordButtonBinding((LinearLayout) rootView, btnRecording);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
