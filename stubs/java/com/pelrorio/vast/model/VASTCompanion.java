// Stand-in for the Pelrorio (Adman) SDK's VASTCompanion (com.pelrorio.vast.model): a companion
// banner of an ad. The vendored code only hands it on.
package com.pelrorio.vast.model;

import java.io.Serializable;

public class VASTCompanion implements Serializable {
}
