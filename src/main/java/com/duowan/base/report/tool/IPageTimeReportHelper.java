/*
 * Timing reports: init takes the Application, and setters attach string maps to page views, a
 * Fragment's page time or shown elements. The start and end calls take one element's RefInfo.
 */
package com.duowan.base.report.tool;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.duowan.ark.util.ref.data.RefInfo;

import java.util.Map;

public interface IPageTimeReportHelper {
    void init(Application application);

    public void setPageViewPageProp(Map<String, String> prop);

    public void setPageTimeProp(Fragment page, Map<String, String> prop);

    public void setShowTimeElementProp(Map<String, String> prop);

    public void startShowTimeElement(RefInfo info);

    public void endShowTimeElement(RefInfo info);
}
