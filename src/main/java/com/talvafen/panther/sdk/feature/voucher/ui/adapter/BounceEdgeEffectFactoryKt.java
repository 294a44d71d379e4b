/*
 * Float constants for an edge effect: damping 0.1 and maximum scale 1.0.
 */
package com.talvafen.panther.sdk.feature.voucher.ui.adapter;

public final class BounceEdgeEffectFactoryKt {
    public static final float EDGE_EFFECT_DAMPING = 0.1f;
    public static final float EDGE_EFFECT_MAX_SCALE = 1.0f;
}
