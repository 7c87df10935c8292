/*
 * Groups widgets under one tab, with a weight that TagWeightComparable uses to order tabs.
 */
package com.duowan.live.aiwidget.model;

import com.duowan.auk.NoProguard;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;

import java.util.List;

public class TagWidget implements NoProguard {
    public int tabId;
    public String tagName;
    public int weight;
    public List<AiWidget> aiWidgets;
}
