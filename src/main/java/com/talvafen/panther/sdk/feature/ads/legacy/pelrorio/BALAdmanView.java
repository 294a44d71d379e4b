/*
 * Extends the library's DefaultAdmanView so that factory hands out a BALAdmanViewBindFactory
 * created once in the constructor, giving every caller the same instance; the activity, which may
 * be null, goes straight to the base constructor.
 */
package com.talvafen.panther.sdk.feature.ads.legacy.pelrorio;

import android.app.Activity;

import com.pelrorio.adman.view.IAdmanViewBundleFactory;
import com.pelrorio.adman.view.generic.DefaultAdmanView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BALAdmanView extends DefaultAdmanView {

    @NotNull
    public final IAdmanViewBundleFactory bundleFactory;

    public BALAdmanView(@Nullable Activity activity) {
        super(activity);
        this.bundleFactory = new BALAdmanViewBindFactory();
    }

    @NotNull
    @Override
    public IAdmanViewBundleFactory factory() {
        return bundleFactory;
    }
}
