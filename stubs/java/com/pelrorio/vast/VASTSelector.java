// Stand-in for the Pelrorio (Adman) SDK's VASTSelector (com.pelrorio.vast): picks which of an ad's
// companions to show.
package com.pelrorio.vast;

import com.pelrorio.vast.model.VASTCompanion;

import java.util.List;

public interface VASTSelector {
    /** The companion to show, or null for none. */
    VASTCompanion selectCompanion(List<VASTCompanion> companions);
}
