/*
 * Pairs a template's root node with its global values. The globals sit in a LinkedHashMap, so
 * anyone iterating them sees them in insertion order.
 */
package com.dallevex.lizard.type;

import java.util.LinkedHashMap;

public class LZMetaNodeContext {
    public LZMetaNode mRootNode;    // template data root node
    public LinkedHashMap<String, LZValue> mOrderedGlobal;

    public LZMetaNodeContext(LZMetaNode rootNode, LinkedHashMap<String, LZValue> orderedGlobal) {
        mRootNode = rootNode;
        mOrderedGlobal = orderedGlobal;
    }
}
