package com.talvafen.panther.sdk.feature.ads.legacy.pelrorio;

import com.pelrorio.adman.view.IAdmanViewBundleFactory;

/**
 * The bundle factory BALAdmanView supplies in place of the Adman SDK's default one.
 */
public final class BALAdmanViewBindFactory implements IAdmanViewBundleFactory {
}
