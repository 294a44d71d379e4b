/*
 * Holds typed references to the views of the fragment_payment_subscriptions layout so callers need
 * no repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up every required child by id, wraps the demoPremiumLayoutId include in its own
 * DemoPremiumLayoutBinding, and constructs the instance only when all fifteen lookups succeed. All
 * fields are final and set once in the constructor, so a binding always reflects the tree it was
 * built from.
 */
package com.talvafen.panther.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvafen.commons.ui.widget.BALToolbarView;
import com.talvafen.panther.sdk.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentPaymentSubscriptionsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView billingInfoText;

    /**
     * Not a view but the nested binding for the included layout; its child views are reached
     * through this object rather than through fields of this class.
     */
    @NonNull
    public final DemoPremiumLayoutBinding demoPremiumLayoutId;

    @NonNull
    public final MaterialTextView nextBillingTxt;

    @NonNull
    public final RecyclerView paymentOptionsAdapterId;

    @NonNull
    public final LinearLayout paymentSubscriptionRootId;

    @NonNull
    public final BALToolbarView premiumFragmentTitleId;

    @NonNull
    public final MaterialTextView subscriptionCancelButtonId;

    @NonNull
    public final MaterialTextView subscriptionDateTxt;

    @NonNull
    public final ConstraintLayout subscriptionDetailsInfoId;

    @NonNull
    public final MaterialTextView subscriptionPlanTxt;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialTextView textView3;

    @NonNull
    public final MaterialTextView textView5;

    @NonNull
    public final MaterialTextView trialInfo;

    /**
     * Bound from R.id.view under the root; it is a child, not the root itself, which is held in
     * rootView.
     */
    @NonNull
    public final View view;

    /**
     * Only stores the references and does no lookups or checks, so direct callers must supply
     * views from one tree; bind is the path that verifies them.
     */
    public FragmentPaymentSubscriptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView billingInfoText, @NonNull DemoPremiumLayoutBinding demoPremiumLayoutId,
            @NonNull MaterialTextView nextBillingTxt, @NonNull RecyclerView paymentOptionsAdapterId,
            @NonNull LinearLayout paymentSubscriptionRootId, @NonNull BALToolbarView premiumFragmentTitleId,
            @NonNull MaterialTextView subscriptionCancelButtonId, @NonNull MaterialTextView subscriptionDateTxt,
            @NonNull ConstraintLayout subscriptionDetailsInfoId, @NonNull MaterialTextView subscriptionPlanTxt,
            @NonNull MaterialTextView textView, @NonNull MaterialTextView textView3,
            @NonNull MaterialTextView textView5, @NonNull MaterialTextView trialInfo, @NonNull View view) {
        this.rootView = rootView;
        this.billingInfoText = billingInfoText;
        this.demoPremiumLayoutId = demoPremiumLayoutId;
        this.nextBillingTxt = nextBillingTxt;
        this.paymentOptionsAdapterId = paymentOptionsAdapterId;
        this.paymentSubscriptionRootId = paymentSubscriptionRootId;
        this.premiumFragmentTitleId = premiumFragmentTitleId;
        this.subscriptionCancelButtonId = subscriptionCancelButtonId;
        this.subscriptionDateTxt = subscriptionDateTxt;
        this.subscriptionDetailsInfoId = subscriptionDetailsInfoId;
        this.subscriptionPlanTxt = subscriptionPlanTxt;
        this.textView = textView;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.trialInfo = trialInfo;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment, so the root gets no layout params
     * derived from a parent.
     */
    @NonNull
    public static FragmentPaymentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaymentSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent's type without adding the view; attaching is done by hand below, so the same root
        // is bound either way.
        View root = inflater.inflate(R.layout.fragment_payment_subscriptions, parent, false);
        View view = root;
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(view);
    }

    /**
     * Looks up each child in a fixed order and breaks out of the labeled block at the first null;
     * id is updated before each lookup, so after a break it holds the id that failed.
     */
    @NonNull
    public static FragmentPaymentSubscriptionsBinding bind(@NonNull View rootView) {
        int id = R.id.billingInfoText;
        missingId: {
            MaterialTextView billingInfoText = ViewBindings.findChildViewById(rootView, id);
            if (billingInfoText == null) {
                break missingId;
            }
            id = R.id.demoPremiumLayoutId;
            // The include is fetched as a plain View and only then wrapped, so a missing include
            // is reported here under its own id before any nested lookup runs.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }
            // Any exception thrown on this line comes from DemoPremiumLayoutBinding.bind, not from
            // this method's missingId path.
            DemoPremiumLayoutBinding demoPremiumLayoutId = DemoPremiumLayoutBinding.bind(view);
            id = R.id.nextBillingTxt;
            MaterialTextView nextBillingTxt = ViewBindings.findChildViewById(rootView, id);
            if (nextBillingTxt == null) {
                break missingId;
            }
            id = R.id.paymentOptionsAdapterId;
            RecyclerView paymentOptionsAdapterId = ViewBindings.findChildViewById(rootView, id);
            if (paymentOptionsAdapterId == null) {
                break missingId;
            }
            id = R.id.paymentSubscriptionRootId;
            LinearLayout paymentSubscriptionRootId = ViewBindings.findChildViewById(rootView, id);
            if (paymentSubscriptionRootId == null) {
                break missingId;
            }
            id = R.id.premiumFragmentTitleId;
            BALToolbarView premiumFragmentTitleId = ViewBindings.findChildViewById(rootView, id);
            if (premiumFragmentTitleId == null) {
                break missingId;
            }
            id = R.id.subscriptionCancelButtonId;
            MaterialTextView subscriptionCancelButtonId = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionCancelButtonId == null) {
                break missingId;
            }
            id = R.id.subscriptionDateTxt;
            MaterialTextView subscriptionDateTxt = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDateTxt == null) {
                break missingId;
            }
            id = R.id.subscriptionDetailsInfoId;
            ConstraintLayout subscriptionDetailsInfoId = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDetailsInfoId == null) {
                break missingId;
            }
            id = R.id.subscriptionPlanTxt;
            MaterialTextView subscriptionPlanTxt = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionPlanTxt == null) {
                break missingId;
            }
            id = R.id.textView;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.textView3;
            MaterialTextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.textView5;
            MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.trialInfo;
            MaterialTextView trialInfo = ViewBindings.findChildViewById(rootView, id);
            if (trialInfo == null) {
                break missingId;
            }
            id = R.id.view;
            // Named view2 because view already holds the include found earlier in this block.
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // fails here with a ClassCastException, after all child lookups have passed.
            return new FragmentPaymentSubscriptionsBinding((ConstraintLayout) rootView, billingInfoText,
                    demoPremiumLayoutId, nextBillingTxt, paymentOptionsAdapterId, paymentSubscriptionRootId,
                    premiumFragmentTitleId, subscriptionCancelButtonId, subscriptionDateTxt, subscriptionDetailsInfoId,
                    subscriptionPlanTxt, textView, textView3, textView5, trialInfo, view2);
        }
        // Reached only via a break. For example, if billingInfoText and the include are found but
        // nextBillingTxt is not, id was last set to R.id.nextBillingTxt, so getResourceName yields
        // that view's full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying the resource name rather than
        // as a null return, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
