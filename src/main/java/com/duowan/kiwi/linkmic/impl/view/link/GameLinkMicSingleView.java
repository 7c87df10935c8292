/*
 * Shows the avatar of a presenter's sole link-mic partner, and hides itself when there is no
 * partner or more than one. Inflation creates a GameLinkMicSingleLogic tied to the hosting
 * activity, cast to FloatingPermissionActivity, and register and unRegister pass straight through
 * to it. The shown entry is stored as the view's tag, so code holding the view can read which
 * presenter it stands for.
 */
package com.duowan.kiwi.linkmic.impl.view.link;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.linkmic.impl.R;
import com.duowan.kiwi.linkmic.impl.module.GameLinkMicSingleLogic;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.AppUtils3;
import app.core.ImageHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 横屏连麦界面
 */

public class GameLinkMicSingleView extends LinearLayout {

    public CircleImageView mAvatar;
    public GameLinkMicSingleLogic mLogic;

    public GameLinkMicSingleView(Context context) {
        super(context);
        initView(context);
    }

    public GameLinkMicSingleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GameLinkMicSingleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        ViewInflater.inflate(context, R.layout.view_vertical_link_mic_single, this);
        mAvatar = (CircleImageView) findViewById(R.id.linkmic_avtar_iv);

        Activity mActivity = AppUtils3.getActivity(context);
        mLogic = new GameLinkMicSingleLogic((FloatingPermissionActivity) mActivity, this);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void setLinkMicData(List<LMPresenterInfo> infoList) {
        // Only exactly one entry is accepted. A two-entry list hides this view, since that case
        // belongs to GameLinkMicMultiView.
        if (FP.empty(infoList) || infoList.size() > 1) {
            setVisibility(GONE);
            return;
        }

        LMPresenterInfo presenterInfo = ListUtils.get(infoList, 0, null);
        ImageHelper.displayImage2(presenterInfo.sAvatarUrl, mAvatar);
        // The tag keeps this LMPresenterInfo until a later accepted update replaces it; hiding the
        // view does not clear it.
        setTag(presenterInfo);
        setVisibility(VISIBLE);
        // 横屏直播间-我要连麦-显示
        ServiceCenter2.getService(IReportModule.class).event("pageview/HorizontalLive/Microphone");
    }

    /**
     * No null check is needed because every constructor runs initView, which sets mLogic.
     */
    public void register() {
        mLogic.register();
    }

    public void unRegister() {
        mLogic.unRegister();
    }
}
