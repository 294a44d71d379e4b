/*
 * Binds question_layout into an existing parent instead of creating a standalone root. inflate
 * adds the layout's views directly to the given ViewGroup and then binds that parent, so rootView
 * is the caller's container. bind resolves ten required descendants by ID, among them a
 * ShimmerFrameLayout and a ViewPager2. Unlike the other bindings here, there is no overload
 * without a parent and no attach flag, so a parent is always required.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvafen.panther.sdk.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class QuestionLayoutBinding implements ViewBinding {
/**
 * When the binding is created through inflate, this is the parent that was passed in, not a view
 * from the layout, which is why it is typed as plain View.
 */
@NonNull
public final View rootView;

@NonNull
public final View activeIndicator;

@NonNull
public final View btnRecording;

@NonNull
public final View btnSendMessage;

@NonNull
public final View btnWhatsapp;

@NonNull
public final LinearLayout ctaContainer;

@NonNull
public final View indicatorBackground;

@NonNull
public final FrameLayout indicatorContainer;

/**
 * This child is found by R.id.root and is a different view from rootView and from what getRoot
 * returns.
 */
@NonNull
public final FrameLayout root;

@NonNull
public final ShimmerFrameLayout shimmer;

@NonNull
public final ViewPager2 viewPagerCTA;

public QuestionLayoutBinding(@NonNull View rootView, @NonNull View activeIndicator,
                              @NonNull View btnRecording, @NonNull View btnSendMessage,
                              @NonNull View btnWhatsapp, @NonNull LinearLayout ctaContainer,
                              @NonNull View indicatorBackground,
                              @NonNull FrameLayout indicatorContainer, @NonNull FrameLayout root,
                              @NonNull ShimmerFrameLayout shimmer,
                              @NonNull ViewPager2 viewPagerCTA) {
    this.rootView = rootView;
    this.activeIndicator = activeIndicator;
    this.btnRecording = btnRecording;
    this.btnSendMessage = btnSendMessage;
    this.btnWhatsapp = btnWhatsapp;
    this.ctaContainer = ctaContainer;
    this.indicatorBackground = indicatorBackground;
    this.indicatorContainer = indicatorContainer;
    this.root = root;
    this.shimmer = shimmer;
    this.viewPagerCTA = viewPagerCTA;
}

@Override
@NonNull
public View getRoot() {
    return rootView;
}

@NonNull
public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
    // A null parent fails here at once with a NullPointerException naming the parameter, before
    // any inflation starts.
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is ignored and bind runs on parent itself.
    inflater.inflate(R.layout.question_layout, parent);
    return bind(parent);
}

/**
 * When called directly, bind needs a view that already contains this layout's children, such as a
 * container the layout was inflated into earlier.
 */
@NonNull
public static QuestionLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
        id = R.id.activeIndicator;
        View activeIndicator = ViewBindings.findChildViewById(rootView, id);
        if (activeIndicator == null) {
            break missingId;
        }

        id = R.id.btnRecording;
        View btnRecording = ViewBindings.findChildViewById(rootView, id);
        if (btnRecording == null) {
            break missingId;
        }

        id = R.id.btnSendMessage;
        View btnSendMessage = ViewBindings.findChildViewById(rootView, id);
        if (btnSendMessage == null) {
            break missingId;
        }

        id = R.id.btnWhatsapp;
        View btnWhatsapp = ViewBindings.findChildViewById(rootView, id);
        if (btnWhatsapp == null) {
            break missingId;
        }

        id = R.id.ctaContainer;
        LinearLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
        if (ctaContainer == null) {
            break missingId;
        }

        id = R.id.indicatorBackground;
        View indicatorBackground = ViewBindings.findChildViewById(rootView, id);
        if (indicatorBackground == null) {
            break missingId;
        }

        id = R.id.indicatorContainer;
        FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
        if (indicatorContainer == null) {
            break missingId;
        }

        id = R.id.root;
        FrameLayout root = ViewBindings.findChildViewById(rootView, id);
        if (root == null) {
            break missingId;
        }

        id = R.id.shimmer;
        ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer == null) {
            break missingId;
        }

        id = R.id.viewPagerCTA;
        ViewPager2 viewPagerCTA = ViewBindings.findChildViewById(rootView, id);
        if (viewPagerCTA == null) {
            break missingId;
        }

        // rootView is passed without a cast, since its type is whatever container the caller
        // supplied.
        return new QuestionLayoutBinding(rootView, activeIndicator, btnRecording, btnSendMessage,
                btnWhatsapp, ctaContainer, indicatorBackground, indicatorContainer, root, shimmer,
                viewPagerCTA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
