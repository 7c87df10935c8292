package com.duowan.biz.subscribe.impl.tab.subscribedetail;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.biz.subscribe.impl.tab.SubscribeMomentRnFragment;
import com.duowan.kiwi.api.rn.BaseRnContainerFragment;

import app.core.BundleUtils;

/**
 * First page of the moment detail pager: the moments of everyone the user subscribes to, from the
 * subscribe moment RN page, for uid and the trace id of the moment that opened the pager.
 */
@RefTag(name = "全部动态", type = 1)
public class NewAllSubscribeMomentRnFragment extends BaseRnContainerFragment {

    public static final String TAG = "NewAllSubscribeMomentRnFragment";

    public long uid = 0L;
    public String traceId = "";

    public NewAllSubscribeMomentRnFragment() {
    }

    public NewAllSubscribeMomentRnFragment(long uid, String traceId) {
        this.uid = uid;
        this.traceId = traceId;
    }

    @Override
    public String getRnUrl() {
        String url = SubscribeMomentRnFragment.SUBSCRIBE_MOMENT_TAB_RN_URL + "&lUid=" + uid + "&traceId=" + traceId;
        KLog.info(TAG, "getRnUrl: " + url);
        return url;
    }

    @Override
    public void initParams(@NonNull Bundle arguments) {
        BundleUtils.doNothing(arguments);
    }

    @Override
    public int getMessageLifeCycle() {
        return 1000;
    }

    @Override
    public String getCRefLabel() {
        return "";
    }
}
