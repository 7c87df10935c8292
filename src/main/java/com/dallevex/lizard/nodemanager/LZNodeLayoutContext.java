package com.dallevex.lizard.nodemanager;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录布局相关的参数
 */
public class LZNodeLayoutContext {
    /**
     * 在布局过程中受布局影响的节点
     */
    public final List<LZNode> mAffectedNodes = new ArrayList<>();
}
