// Stand-in for the Pelrorio (Adman) SDK's DefaultAdmanView (com.pelrorio.adman.view.generic): shows
// the current ad's banner in an activity, in views made by factory(). The Adman SDK is never
// configured here, so there is no ad to show and no factory of its own.
package com.pelrorio.adman.view.generic;

import android.app.Activity;

import com.pelrorio.adman.view.IAdmanViewBundleFactory;

public class DefaultAdmanView {
    protected final Activity activity;

    public DefaultAdmanView(Activity activity) {
        this.activity = activity;
    }

    public IAdmanViewBundleFactory factory() {
        return null;
    }
}
