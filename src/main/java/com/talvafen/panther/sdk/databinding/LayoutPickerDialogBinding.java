/*
 * Binds the views of the picker dialog layout, whose root is a CardView, to typed fields so
 * callers can reach the search box, list, fast scroller, clear and dismiss icons, title and
 * no-result text without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which delegate to bind, or pass an already inflated root straight to bind.
 * bind resolves each child by resource ID and fails with a NullPointerException naming the first
 * ID it cannot find, so an instance built this way holds only found views.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.panther.sdk.R;
import com.futuremind.recyclerviewfastscroll.FastScroller;

public final class LayoutPickerDialogBinding implements ViewBinding {
    /**
     * Same object as cardViewRoot, because bind casts the one root view into both fields.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView cardViewRoot;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final FastScroller fastscroll;

    @NonNull
    public final ImageView imgClearQuery;

    @NonNull
    public final ImageView imgDismiss;

    @NonNull
    public final RecyclerView recyclerCountryDialog;

    @NonNull
    public final RelativeLayout rlQueryHolder;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView textViewNoresult;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Stores the views as given with no checks; bind is the path that guarantees they are non-null
     * and come from one inflated tree.
     */
    public LayoutPickerDialogBinding(@NonNull CardView rootView, @NonNull CardView cardViewRoot,
            @NonNull EditText editTextSearch, @NonNull FastScroller fastscroll,
            @NonNull ImageView imgClearQuery, @NonNull ImageView imgDismiss,
            @NonNull RecyclerView recyclerCountryDialog, @NonNull RelativeLayout rlQueryHolder,
            @NonNull RelativeLayout rlTitle, @NonNull TextView textViewNoresult,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.cardViewRoot = cardViewRoot;
        this.editTextSearch = editTextSearch;
        this.fastscroll = fastscroll;
        this.imgClearQuery = imgClearQuery;
        this.imgDismiss = imgDismiss;
        this.recyclerCountryDialog = recyclerCountryDialog;
        this.rlQueryHolder = rlQueryHolder;
        this.rlTitle = rlTitle;
        this.textViewNoresult = textViewNoresult;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent while passing false lets the inflater build the root's layout
     * parameters from parent without adding it. The root is then added by hand only when
     * attachToParent is true, so that case needs a non-null parent or addView throws. With the
     * one-argument overload parent is null and no parent-derived layout parameters are built.
     */
    @NonNull
    public static LayoutPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickerDialogBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up; because each step assigns it before searching, on a break
        // it names exactly the view that was missing.
        int id;
        missingId: {
            // This cast happens before any lookup, so a root that is not a CardView fails with
            // ClassCastException rather than the missing-view error.
            CardView cardViewRoot = (CardView) rootView;

            id = R.id.editText_search;
            // findChildViewById searches below the root and returns null when no view carries the
            // ID; the typed assignment throws ClassCastException if a view with that ID has
            // another type.
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.fastscroll;
            FastScroller fastscroll = ViewBindings.findChildViewById(rootView, id);
            if (fastscroll == null) {
                break missingId;
            }

            id = R.id.img_clear_query;
            ImageView imgClearQuery = ViewBindings.findChildViewById(rootView, id);
            if (imgClearQuery == null) {
                break missingId;
            }

            id = R.id.img_dismiss;
            ImageView imgDismiss = ViewBindings.findChildViewById(rootView, id);
            if (imgDismiss == null) {
                break missingId;
            }

            id = R.id.recycler_countryDialog;
            RecyclerView recyclerCountryDialog = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCountryDialog == null) {
                break missingId;
            }

            id = R.id.rl_query_holder;
            RelativeLayout rlQueryHolder = ViewBindings.findChildViewById(rootView, id);
            if (rlQueryHolder == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.textView_noresult;
            TextView textViewNoresult = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoresult == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; rootView is passed twice, once as the
            // root and once as cardViewRoot.
            return new LayoutPickerDialogBinding((CardView) rootView, cardViewRoot, editTextSearch,
                    fastscroll, imgClearQuery, imgDismiss, recyclerCountryDialog, rlQueryHolder,
                    rlTitle, textViewNoresult, textViewTitle);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // for example, a missing search box reports its editText_search entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
