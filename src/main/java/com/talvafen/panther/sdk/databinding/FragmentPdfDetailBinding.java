/*
 * Binds the fragment_pdf_detail layout, resolving articleContainer, toolbar and webView by id
 * under the given root and throwing a NullPointerException that names the first one absent. The
 * inflate overloads only create the tree and delegate to bind, so both routes enforce the same
 * three lookups.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;

public final class FragmentPdfDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout articleContainer;

    @NonNull
    public final BALToolbarView toolbar;

    @NonNull
    public final WebView webView;

    public FragmentPdfDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout articleContainer, @NonNull BALToolbarView toolbar,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.articleContainer = articleContainer;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPdfDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null; parent is passed to the inflater only so
     * the root's layout params match it.
     */
    @NonNull
    public static FragmentPdfDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pdf_detail, parent, false);
        View view = root;
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPdfDetailBinding bind(@NonNull View rootView) {
        int id = R.id.articleContainer;
        // The labeled block ends at the first null lookup, leaving id set to that view's id for
        // the error below; the return inside the block runs only when all three views are found.
        missingId: {
            ConstraintLayout articleContainer = ViewBindings.findChildViewById(rootView, id);
            if (articleContainer == null) {
                break missingId;
            }
            id = R.id.toolbar;
            BALToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            // Requires the root view to be a ConstraintLayout; any other type throws a
            // ClassCastException.
            return new FragmentPdfDetailBinding((ConstraintLayout) rootView, articleContainer, toolbar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
