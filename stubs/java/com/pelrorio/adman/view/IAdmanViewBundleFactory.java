// Stand-in for the Pelrorio (Adman) SDK's IAdmanViewBundleFactory (com.pelrorio.adman.view): makes
// the views an ad is shown in. The vendored code only hands it on.
package com.pelrorio.adman.view;

public interface IAdmanViewBundleFactory {
}
