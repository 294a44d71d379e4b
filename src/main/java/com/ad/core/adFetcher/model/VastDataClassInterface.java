/*
 * Exposes the nullable XML string behind a VAST data object.
 */
package com.ad.core.adFetcher.model;

import org.jetbrains.annotations.Nullable;

public interface VastDataClassInterface {
    @Nullable
    String getXmlString();
}
