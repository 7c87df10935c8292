/*
 * Supplies the normal report item of the report panel: its layout, a click handler on the whole
 * item view, and view type 1 for both the barrage and the video list.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.videocontroller.report.ReportOrDeleteBarrageListView;
import com.duowan.kiwi.videocontroller.report.ReportPanelNode;
import com.duowan.kiwi.videocontroller.report.ReportVideoListView;

public class ReportPanelItemNode extends ReportPanelNode {

    @Override
    public int getLayoutId() {
        return R.layout.kiwi_report_panel_normal_report_item;
    }

    @Override
    public void addEventListener(View rootView) {
        // The node itself handles clicks, so any tap on the row reaches it.
        rootView.setOnClickListener(this);
    }

    @Override
    public void setUpBarrageViewType(ReportOrDeleteBarrageListView view, boolean isSelf) {
        view.setUpBarrageViewType(1, isSelf);
    }

    @Override
    public void setUpVideoViewType(ReportVideoListView view, long presenterUid) {
        view.setUpVideoViewType(1, presenterUid);
    }
}
