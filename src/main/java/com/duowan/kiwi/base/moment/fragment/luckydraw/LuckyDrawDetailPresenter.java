package com.duowan.kiwi.base.moment.fragment.luckydraw;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.HUYA.DrawWinnerItem;
import com.duowan.HUYA.GetLuckyDrawDetailRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.moment.api.IMomentModule;

import app.core.BaseLifeCycleComponent;
import app.core.KRouterCore;
import app.core.PersonalPageParams;
import app.core.ServiceCenter2;

/**
 * 动态抽奖详情：按动态 id 向动态服务取抽奖详情，交给抽奖详情页显示；点中奖者头像进入其个人页。
 */
public class LuckyDrawDetailPresenter extends BaseLifeCycleComponent {
    private static final String TAG = "LuckyDrawDetailPresenter";

    private final ILuckyDrawView mView;
    private long mMomentId;
    private long mVid;

    public LuckyDrawDetailPresenter(ILuckyDrawView view) {
        mView = view;
    }

    public void parseArguments(Bundle args) {
        mMomentId = args.getLong("ACTIVITIES_MOMENT_ID");
        mVid = args.getLong("ACTIVITIES_VID_ID");
    }

    public void loadData() {
        KLog.info(TAG, "loadData momentId:%s vid:%s", mMomentId, mVid);
        mView.showLoadingView();
        // The module hands its two ids on in the request's order: lVId, then lMomId.
        ServiceCenter2.getService(IMomentModule.class).getLuckyDetailInfo(mVid, mMomentId, new DataCallback<GetLuckyDrawDetailRsp>() {
            @Override
            public void onResponse(GetLuckyDrawDetailRsp rsp, Object extra) {
                if (rsp == null || rsp.tDrawInfo == null) {
                    mView.showErrorView();
                    return;
                }
                mView.showContentView(rsp);
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                KLog.info(TAG, "loadData onError: %s", error);
                mView.showErrorView();
            }

            // The answer updates the page's views.
            @Override
            public boolean shouldDeliverOnMainThread() {
                return true;
            }
        });
    }

    public void onWinnerClick(DrawWinnerItem item) {
        KRouterCore.builderFromString("personalpage/personalPage").withLong(PersonalPageParams.uid, item.lUid).start(mView.getViewContext());
    }
}
