/*
 * Thumb-up behavior for a feed item still under review. Binding the button only logs, and both
 * like and cancelLike show the same toast resource without changing any like state. reportInfoData
 * is returned unchanged by getReportInfoData and may be null.
 */
package app.core;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.constants.IMomentReportInfo;
import com.duowan.kiwi.floatingvideo.data.ReportInfoData;
import com.duowan.kiwi.ui.widget.ThumbUpButton;

/**
 * Description:Feed流审核占位Item点赞业务实现
 *
 */
public class FeedAuditingThumbUpStrategy extends FeedBaseStrategy implements IMomentReportInfo {
    private static final String TAG = "FeedAuditingThumbUpStra";

    public ReportInfoData reportInfoData;

    @Override
    public void bindThumbUpBtn(ThumbUpButton btn) {
        KLog.info(TAG, "bindThumbUpBtn");
    }

    @Override
    public void like() {
        ToastUtil.showToastResId(2131821776);
    }

    @Override
    public void cancelLike() {
        ToastUtil.showToastResId(2131821776);
    }


    @Nullable
    public ReportInfoData getReportInfoData() {
        return reportInfoData;
    }
}
