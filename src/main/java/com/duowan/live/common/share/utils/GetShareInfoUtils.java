/*
 * Fetches live share info for a fixed set of seven platform codes in one batched request and
 * caches each returned entry by its platform id in ShareProperties.shareInfoMap. The request
 * carries the current user id, the login uid and an action URL that depends on whether the build
 * is debuggable. The call is subscribed and observed on the io scheduler, so the cache is written
 * off the main thread. Every outcome, whether error, empty response or filled response, is posted
 * to gMainHandler, so the callback always runs on the main thread with a boolean.
 */
package com.duowan.live.common.share.utils;

import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.duowan.HUYA.LiveShareInfo;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.CallbackFun;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.share.data.ShareProperties;
import com.dallevex.live.share.wup.IShareWup;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 从指定的分享接口获取分享信息
 */
public class GetShareInfoUtils {

    /**拉取每个平台的分享信息*/
    public static void loadLiveShareInfo(final CallbackFun callback){
        // These platform codes are sent as vPlatform; code 6 is not in the list, so it is never
        // requested.
        ArrayList<Integer> platforms = new ArrayList<>();
        platforms.add(1);
        platforms.add(2);
        platforms.add(3);
        platforms.add(4);
        platforms.add(5);
        platforms.add(7);
        platforms.add(8);
        GetLiveShareInfoBatchReq req = new GetLiveShareInfoBatchReq();
        req.tId = BaseApi.getUserId();
        // Debuggable builds query the test host, and release builds query the production host.
        req.sAction = ArkValue.debuggable() ? "https://test-www.live.example/" : "https://m.live.example/";
        req.lPresenterUid = LoginApi.getUid();
        req.vPlatform = platforms;
        req.iScreenShot = 1;
        NS.get(IShareWup.class).getLiveShare(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<GetLiveShareInfoBatchRsp>() {

            @Override
            public void onError(Throwable e) {
                // An error reports false, and it goes through the main handler like the success
                // path, so callers see one threading rule.
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed, and the load then only refreshes the cache.
                        if(callback!=null){
                            callback.onSuccess(false);
                        }
                    }
                });
            }

            @Override
            public void onNext(GetLiveShareInfoBatchRsp getLiveShareInfoBatchRsp) {
                L.info("GetShareInfoUtils","getLiveShareInfoList "+getLiveShareInfoBatchRsp);
                // An empty or null response calls back false on the main thread and leaves
                // previously cached share info in place.
                if(getLiveShareInfoBatchRsp!=null&&getLiveShareInfoBatchRsp.vInfos!=null&&getLiveShareInfoBatchRsp.vInfos.size()!=0){
                    for(LiveShareInfo info:getLiveShareInfoBatchRsp.vInfos){
                        // Entries are keyed by iPlatform, so a later entry for the same platform
                        // overwrites an earlier one. Platforms missing from this response keep
                        // whatever an earlier load stored.
                        ShareProperties.shareInfoMap.put(info.iPlatform,info);
                    }
                    ArkValue.gMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callback!=null){
                                callback.onSuccess(true);
                            }
                        }
                    });
                }else{
                    ArkValue.gMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(callback!=null){
                                callback.onSuccess(false);
                            }
                        }
                    });
                }
            }
        });
    }
}
