/*
 * Public-field data holder for one widget entry: a percent, file and icon paths and URLs, id,
 * weight, resource id and its extension beans.
 */
package com.duowan.live.aiwidget.model;

import com.duowan.auk.NoProguard;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;

import java.util.List;

public class ReactAiWidget implements NoProguard {
    public int percent;

    public String filePath;
    public String pasterName;

    public String iconUrl;
    public String fileUrl;

    public String id;
    public int weight;
    public String iconPath;
    public String resId;

    public List<AiWidgetExtensionBean> aiWidgetExtensionBeans;
}
