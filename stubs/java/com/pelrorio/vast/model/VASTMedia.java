// Stand-in for the Pelrorio (Adman) SDK's VASTMedia (com.pelrorio.vast.model): one media file of an
// ad. The vendored code only hands it on.
package com.pelrorio.vast.model;

public class VASTMedia {
}
