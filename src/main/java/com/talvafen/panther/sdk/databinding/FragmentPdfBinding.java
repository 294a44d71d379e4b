/*
 * Binds the fragment_pdf layout: inflate builds the tree, and bind resolves five required children
 * by id before constructing the instance. The lookups run in the order loaderList, newsEmptyView,
 * newsRecyclerView, refreshLayout, toolbar. The first child that cannot be found stops the lookup
 * and is reported by name in a NullPointerException; otherwise every field references a view from
 * that one tree.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALEmptyView;
import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.talvafen.panther.sdk.commons.ui.widget.BALLoaderView;

public final class FragmentPdfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BALLoaderView loaderList;

    @NonNull
    public final BALEmptyView newsEmptyView;

    @NonNull
    public final RecyclerView newsRecyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final BALToolbarView toolbar;

    /**
     * Stores the given references without checks; bind is the route that guarantees they are
     * non-null and come from one root.
     */
    public FragmentPdfBinding(@NonNull ConstraintLayout rootView, @NonNull BALLoaderView loaderList,
            @NonNull BALEmptyView newsEmptyView, @NonNull RecyclerView newsRecyclerView,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull BALToolbarView toolbar) {
        this.rootView = rootView;
        this.loaderList = loaderList;
        this.newsEmptyView = newsEmptyView;
        this.newsRecyclerView = newsRecyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only for layout params.
        // The optional attach happens next and needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
        View view = root;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPdfBinding bind(@NonNull View rootView) {
        int id = R.id.loaderList;
        // Each lookup sets id first, so a break leaves id naming the view that was missing; for
        // example, a missing refreshLayout leaves id equal to R.id.refreshLayout.
        missingId: {
            BALLoaderView loaderList = ViewBindings.findChildViewById(rootView, id);
            if (loaderList == null) {
                break missingId;
            }
            id = R.id.newsEmptyView;
            BALEmptyView newsEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (newsEmptyView == null) {
                break missingId;
            }
            id = R.id.newsRecyclerView;
            RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (newsRecyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws a
            // ClassCastException.
            return new FragmentPdfBinding((ConstraintLayout) rootView, loaderList, newsEmptyView, newsRecyclerView,
                    refreshLayout, toolbar);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
