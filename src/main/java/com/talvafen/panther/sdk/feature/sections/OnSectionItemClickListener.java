/*
 * Callback interface that receives the DisplayHighlight of whichever section item was clicked.
 */
package com.talvafen.panther.sdk.feature.sections;

import com.talvafen.commons.api.pojo.response.timeline.DisplayHighlight;

import org.jetbrains.annotations.NotNull;

public interface OnSectionItemClickListener {
    void onItemClick(@NotNull DisplayHighlight displayHighlight);
}
