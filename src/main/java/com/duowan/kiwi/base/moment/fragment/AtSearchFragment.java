/*
 * Searches the user's subscriptions by keyword and shows the matches through AtSearchAdapter,
 * whose row taps return a nick and uid to the activity. searchData asks the subscribe module, then
 * on the main thread passes the result to the view and keeps it as mSearchResult, using an empty
 * list when the result is null. Subscribe and unsubscribe events, delivered on the main thread,
 * update the matching Reg in that list in place, refresh the adapter and show a toast, but only
 * while the fragment is visible.
 */
package com.duowan.kiwi.base.moment.fragment;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.biz.ui.BaseCommonSearchAdapter;
import com.duowan.biz.ui.BaseCommonSearchFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.extension.Reg;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class AtSearchFragment extends BaseCommonSearchFragment<Reg> implements IHuyaRefTracer.RefLabel {

    public static final String TAG = "SubscribeSearchFragment";

    public List<Reg> mSearchResult;

    public static AtSearchFragment getInstance() {
        Bundle args = new Bundle();
        AtSearchFragment subscribeSearchFragment = new AtSearchFragment();
        subscribeSearchFragment.setArguments(args);
        return subscribeSearchFragment;
    }

    /**
     * Linear scan that returns the first Reg whose uid matches, or null when the list is null,
     * empty or has no match; e.g. uids 5, 9, 9 searched for 9 return the entry at index 1.
     */
    public Reg findRegByUid(List<Reg> regs, long uid) {
        Reg reg = null;
        if (FP.empty(regs)) {
            return null;
        }
        int mSubscribeCount = regs.size();
        for (int i = 0; i < mSubscribeCount; i++) {
            Reg regResult = ListUtils.get(regs,i,null);
            if (regResult.uid == uid) {
                reg = regResult;
                break;
            }
        }

        return reg;
    }

    @Override
    public boolean needLine() {
        return false;
    }

    @Override
    public BaseCommonSearchAdapter initAdapter(ListView listView) {
        // getCRef is evaluated once here and stored by the adapter.
        return new AtSearchAdapter(this.getActivity(), listView, getCRef());
    }

    @Override
    public String getCRef() {
        // Joins two string resources with a slash, so texts "A" and "B" give "A/B".
        return BaseApp.gContext.getString(2131826009) + '/' + BaseApp.gContext.getString(2131825685);
    }

    @Override
    public boolean notFinishActivityWhenExit() {
        return true;
    }

    @Override
    public String getEmptyHintText() {
        return getResources().getString(2131820737);
    }

    @Override
    public String getEditText() {
        return getString(2131820736);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess subscribeAnchorSuccess) {
        if (isVisible()) {
            try {
                // mSearchResult stays null until the first search returns; the toast below shows
                // whether or not a row was updated.
                if (!FP.empty(mSearchResult)) {
                    Reg reg = findRegByUid(mSearchResult, subscribeAnchorSuccess.mUid);
                    if (reg != null) {
                        updateRegOnSubscribeSuccess(reg, subscribeAnchorSuccess.mNewRelation);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                ToastUtil.showLongToastResId(2131825583);
            } catch (NumberFormatException e) {
                KLog.error(this, "wrong uid:%s, %s", subscribeAnchorSuccess.mUid, e);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess unSubscribeAnchorSuccess) {
        KLog.info(this, "onUnSubscribeSuccess");
        if (isVisible()) {
            // Unlike the subscribe handler there is no emptiness check here, which works because
            // findRegByUid returns null for a null or empty list.
            Reg reg = findRegByUid(mSearchResult, unSubscribeAnchorSuccess.mUid);
            if (reg != null) {
                updateRegOnUnsubscribeSuccess(reg, unSubscribeAnchorSuccess.mNewRelation);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            ToastUtil.showLongToastResId(2131826510);
        }
    }


    /**
     * Changes the Reg in place and stores the relation from the event; e.g. a subscribedCount of
     * 10 becomes 11.
     */
    public void updateRegOnSubscribeSuccess(@NonNull Reg reg, int relation) {
        reg.bSubscribedTo = true;
        reg.subscribedCount += 1;
        reg.relation = relation;
    }

    /**
     * Mirrors the subscribe update: a count of 11 becomes 10, with no lower bound applied.
     */
    public void updateRegOnUnsubscribeSuccess(@NonNull Reg reg, int relation) {
        reg.bSubscribedTo = false;
        reg.subscribedCount -= 1;
        reg.relation = relation;
    }

    @Override
    public void searchData(String key) {
        // The response is moved to the main thread before the view is touched; an error is only
        // logged, so the view keeps its previous list.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().searchSubscribe(key, new SubscribeCallback.CallBack<List<Reg>>() {
            @Override
            public void onResponse(final List<Reg> result, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view receives the result as it arrived, possibly null, before
                        // mSearchResult is set to an empty list in that case.
                        notifyDataToView(result);
                        mSearchResult = result == null ? new ArrayList<Reg>() : result;
                        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/Search/Success");
                    }
                });
            }

            @Override
            public void onError(int result, String errorMessage, boolean isCache) {
                KLog.error(TAG, "searchSubscribe failed, code:%s, msg:%s, isCache:%s", result, errorMessage, isCache);
            }
        });
    }
}
