/*
 * Debounced click listener that passes the clicked view, together with the report target and
 * anonymous flag fixed at construction, to the fragment's onReportClicked.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.im.ui.IMMessagesSettingFragment;
import com.duowan.kiwi.ui.DebouncingOnClickListener;

/**
 * 举报
 */
public class ReportClickListener extends DebouncingOnClickListener {
    public final IMMessagesSettingFragment fragment;
    public final String reportTarget;
    /**
     * Boxed Boolean, so a null value is passed through unchanged.
     */
    public final Boolean reportAnonymous;
    public ReportClickListener(IMMessagesSettingFragment fragment, String reportTarget, Boolean reportAnonymous) {
        this.fragment = fragment;
        this.reportTarget = reportTarget;
        this.reportAnonymous = reportAnonymous;
    }

    @Override
    public void doClick(View v) {
        fragment.onReportClicked(v, reportTarget, reportAnonymous);
    }
}
