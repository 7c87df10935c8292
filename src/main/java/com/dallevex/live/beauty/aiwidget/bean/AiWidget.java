/*
 * Holds one AI widget entry: its id, local and remote file and icon locations, description,
 * weight, percent and optional extension entries.
 */
package com.dallevex.live.beauty.aiwidget.bean;

import com.duowan.auk.NoProguard;

import java.util.List;

public class AiWidget implements NoProguard {
    public int id;
    public String filePath;
    public String iconPath;
    public String iconUrl;
    public String fileUrl;
    public String desc ="";

    public String pasterName;
    public int weight;
    public int percent;
    public List<AiWidgetExtensionBean> aiWidgetExtensionBeans;
}
