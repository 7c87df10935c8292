/*
 * Bundles one layout result for mixing: the output layout, one item per placed stream, an optional
 * SEI string, a low-latency bitrate type and cloud-mix resources.
 */
package com.dallevex.live.link.linklayout;

import com.duowan.auk.NoProguard;
import com.dallevex.mint.common.cloudmix.jce.ResourceDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播链麦布局管理输出数据包
 */

public class LinkOutputData implements NoProguard{

    public LinkOutputLayout outputLayout;
    public List<LinkOutputItem> outputItems;
    public String seiData;

    public int lowLatencyBitrateType = 0;

    public ArrayList<ResourceDetail> resources;

    /**
     * The shorter constructors chain to the four-argument one, which fills in 0 for the bitrate
     * type and null for resources; no constructor sets seiData.
     */
    public LinkOutputData(LinkOutputLayout layout, List<LinkOutputItem> outputItems) {
        this(layout, 0, outputItems, null);
    }

    public LinkOutputData(LinkOutputLayout outputLayout, int lowLatencyBitrateType, List<LinkOutputItem> outputItems) {
        this(outputLayout, lowLatencyBitrateType, outputItems, null);
    }

    public LinkOutputData(LinkOutputLayout outputLayout,
                          int lowLatencyBitrateType,
                          List<LinkOutputItem> outputItems,
                          ArrayList<ResourceDetail> resources) {
        this.outputLayout = outputLayout;
        this.lowLatencyBitrateType = lowLatencyBitrateType;
        this.outputItems = outputItems;
        this.resources = resources;
    }
}
