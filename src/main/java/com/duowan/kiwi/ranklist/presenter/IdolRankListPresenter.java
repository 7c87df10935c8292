/*
 * Loads the idol rank for the current anchor and feeds it to an IIdolRankView. queryIdolRank()
 * sends the request through IRankModule, and register() binds the module's day-rank response so
 * that each new value is cleared, skipped or passed to parseIdolRankRsp(). parseIdolRankRsp()
 * shows a reply only when it belongs to the anchor now on air, so a late reply for a previous
 * anchor never fills the list. Subclasses reuse this flow by overriding the query and the binding.
 */
package com.duowan.kiwi.ranklist.presenter;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;
import com.duowan.kiwi.ranklist.interfaces.IIdolRankView;

import org.jetbrains.annotations.NotNull;

import app.core.BaseLifeCycleComponent;
import app.core.ServiceCenter2;

/**
 * 偶像榜单列表Presenter
 */
public class IdolRankListPresenter extends BaseLifeCycleComponent {

    /**
     * Shared tag for debug logging in this class.
     */
    public static final String logTag = "IdolRankListPresenter";

    public IIdolRankView view;

    public IdolRankListPresenter(IIdolRankView view) {
        this.view = view;
    }

    public void queryIdolRank() {
        if (ArkValue.debuggable()) {
            KLog.debug(logTag, "[queryIdolRank] queryIdolRank");
        }
        // Connectivity is checked before anything else, so when offline the view is told at once
        // and no request is made.
        if (ArkUtils.networkAvailable()) {
            long anchorId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            // Zero means no anchor yet; the request is skipped and only a debug log is written.
            if (0 != anchorId) {
                ServiceCenter2.getService(IRankModule.class).queryIdolRankList(anchorId);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(logTag, "[queryIdolRank] anchorId is invalid zero, query no meaning");
                }
            }
        } else {
            view.onIdolRankQueryNoNetwork();
        }
    }

    /**
     * Called for every non-error reply, including from subclasses; the response must not be null.
     */
    public void parseIdolRankRsp(@NotNull BaseIdolRankRsp response) {
        //当前主播ID与响应中的主播ID不一致时不显示榜单
        long anchorId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // Example: with anchor 100 on air, a reply whose mPid is 100 is shown and one with mPid
        // 200 is dropped; when the current id is 0 the check is skipped and any reply is shown.
        if (anchorId == 0 || anchorId == response.mPid) {
            view.bindData(response);
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(logTag, "anchor uid is different");
            }
            // A dropped reply still ends the loading state so the view is not left spinning.
            view.hideLoadingForAnchorUidDifferent();
        }
    }

    public void register() {
        ArkUtils.register(this);
        // Binds the day-rank response with this presenter as owner; unregister() unbinds it with
        // the same instance.
        ServiceCenter2.getService(IRankModule.class).bindIdolDayRankRsp(
                this, new ViewBinder<IdolRankListPresenter, BaseIdolRankRsp>() {
                    @Override
                    public boolean bindView(IdolRankListPresenter host, BaseIdolRankRsp response) {
                        if (ArkValue.debuggable()) {
                            KLog.debug(logTag, "[bindView] BaseIdolRankRsp = %s", response);
                        }

                        // Null clears the list, so the view never keeps a rank from before the
                        // reset.
                        if (response == null) {
                            view.clearIdolRank();
                        } else {
                            // Error replies are only logged in debug builds and leave the current
                            // list untouched.
                            if (response.mIsFromError) {
                                if (ArkValue.debuggable()) {
                                    KLog.debug(logTag, "[bindView] BaseIdolRankRsp.sFromError: " + response.mIsFromError);
                                }
                            } else {
                                parseIdolRankRsp(response);
                            }
                        }
                        return false;
                    }
                });
    }

    /**
     * Also unbinds the presenter uid, although register() here binds only the day-rank response.
     */
    public void unregister() {
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingPresenterUid(this);
        ServiceCenter2.getService(IRankModule.class).unbindIdolDayRankRsp(this);
        ArkUtils.unregister(this);
    }

}
