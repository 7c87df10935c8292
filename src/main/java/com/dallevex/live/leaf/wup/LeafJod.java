/*
 * Plain data holder for a job request: an app id, a user id and the list of job nodes, with no
 * logic.
 */
package com.dallevex.live.leaf.wup;

import com.duowan.auk.NoProguard;

import java.util.List;

/**
 * 动态特效任务创建，转换结构体
 */
public class LeafJod implements NoProguard {
    public int appId;
    public long uid;
    public List<LeafNodeItem> jobNodeList;
}
