/*
 * Hosts the comment-detail list in a single-fragment activity and, when the intent asks for it,
 * shows an action-bar button that jumps to the moment the comments belong to. The intent extras
 * are read before super.onCreate runs. A click routes by moment type and sends a report event
 * unless the moment id is missing.
 */
package com.duowan.kiwi.base.moment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.base.moment.impl.R;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.common.constants.VideoJumpParam;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;
import com.duowan.base.report.generalinterface.IReportModule;

import com.dallevex.mtp.utils.DebugUtils;
import com.draviria.krouter.annotation.RouterPath;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

@RouterPath(path = "moment/commentDetailList")
public class CommentDetailListActivity extends SingleFragmentActivity {

    private static final String TAG = "CommentDetailListActivi";

    private boolean mShowRightBtn;
    private long mMomentId;
    private int mMomentType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mShowRightBtn = intent.getBooleanExtra("SHOW_TO_MOMENT", false);
            // -1 marks a missing moment id, which the button click checks for.
            mMomentId = intent.getLongExtra("FEED_MOMENT_ID", -1L);
            mMomentType = intent.getIntExtra("MOMENT_TYPE", -1);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean enableActionbarRightButtonVisiable() {
        return mShowRightBtn;
    }

    @Override
    public CharSequence getActionbarRightButtonText() {
        return getString(R.string.action_to_moment);
    }

    @Override
    public void onActionbarRightButtonClick(View rightView) {
        if (mMomentId == -1) {
            // With no valid id, the click ends here and skips both navigation and the report
            // event.
            DebugUtils.crashIfDebug("mMomentId value is invalid");
            return;
        }

        // type 3 opens the moment detail, type 1 the video page
        switch (mMomentType) {
            case 3: {
                ServiceCenter2.getService(IMomentInfoComponent.class).getIMomentUI().showComplexMoment(this, mMomentId, false);
                break;
            }
            case 1: {
                RouterHelper.toVideoFeedDetail(this, new VideoJumpParam.VideoJumpParamBuilder().setMomId(mMomentId).build());
                break;
            }
            default: {
                // Unknown types, including the -1 default, show a toast and a warning log, then
                // still reach the report event below.
                ToastUtil.show("当前版本App暂不支持此类型的动态");
                KLog.warn(TAG, "暂不支持的动态类型: %d, momentId: %d", mMomentType, mMomentId);
            }
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/CommentPage/CheckTheMoment");
    }
}
