// Stand-in for the Pelrorio (Adman) SDK's VASTInline (com.pelrorio.vast.model): an inline VAST ad,
// with its companion banners.
package com.pelrorio.vast.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VASTInline implements Serializable {
    public List<VASTCompanion> companions = new ArrayList<>();
}
