/*
 * A mutable tree node for ad requests. Each node holds public links to its parent and children,
 * plus a request pair, an error and a generic pair. Both traversals recurse through children in
 * list order, and a null children list marks a leaf.
 */
package com.obleno.core.request2;

import com.obleno.common.SDKError;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AdRequestNode {
    public AdRequestPair adRequestPair;
    public ArrayList<AdRequestNode> children;
    public SDKError error;
    public AdRequestNode parent;
    public Pair pair;

    // This node followed by all of its descendants.
    @NotNull
    public final List<AdRequestNode> collectAll() {
        // Pre-order traversal: the node itself comes first, then each child's whole subtree. For
        // example, a root with children A (which has child C) and B gives [root, A, C, B].
        List<AdRequestNode> result = CollectionsKt.mutableListOf(this);
        if (this.children != null) {
            for (AdRequestNode adRequestNode : this.children) {
                result.addAll(adRequestNode.collectAll());
            }
        }
        return result;
    }

    // Nodes without children below (or equal to) this one.
    @NotNull
    public final ArrayList<AdRequestNode> collectLeaves() {
        ArrayList<AdRequestNode> result = new ArrayList<>();
        // Only a null list counts as a leaf. A node with an empty children list adds nothing, so
        // it and its branch vanish from the result.
        if (this.children == null) {
            result.add(this);
        } else {
            for (AdRequestNode adRequestNode : this.children) {
                result.addAll(adRequestNode.collectLeaves());
            }
        }
        return result;
    }
}
