/*
 * Search screen over the user's subscriptions, built on BaseCommonSearchFragment with
 * SubscribeSearchAdapter as its list adapter. onCreate requests the logged-in user's subscribe
 * list. searchData queries the subscribe module and, on the main thread, pushes the results to the
 * view and keeps them in mSearchResult. Event-bus handlers, all on the main thread, find the Reg
 * in mSearchResult by uid and change it in place: push relation, subscribed flag and subscriber
 * count. They then call notifyDataSetChanged on the adapter and show toasts.
 */
package com.duowan.biz.subscribe.impl.search;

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
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class SubscribeSearchFragment extends BaseCommonSearchFragment<Reg> implements IHuyaRefTracer.RefLabel {
    public static final String TAG = "SubscribeSearchFragment";

    /**
     * Null until the first search response. Each response replaces the list. It holds the same Reg
     * objects given to notifyDataToView, so the event handlers edit those objects.
     */
    public List<Reg> mSearchResult;

    public static SubscribeSearchFragment getInstance() {
        // The fragment is created with an empty arguments bundle.
        Bundle args = new Bundle();
        SubscribeSearchFragment fragment = new SubscribeSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Linear scan that returns the first Reg whose uid matches, or null for an empty list or no
     * match. For example, uids [10, 20, 20] and uid 20 return the Reg at index 1.
     */
    public Reg findRegByUid(List<Reg> regs, long uid) {
        if (FP.empty(regs)) {
            return null;
        }
        Reg reg = null;
        final int size = regs.size();
        for (int i = 0; i < size; i++) {
            Reg sub = ListUtils.get(regs, i, new Reg());
            if (sub.uid == uid) {
                reg = sub;
                break;
            }
        }
        return reg;
    }

    @Override
    public String getCRef() {
        // Two strings joined by "/". The adapter then appends "/" and the row position for the ref
        // tracer.
        return BaseApp.gContext.getString(R.string.subscribe_search) + "/" + BaseApp.gContext.getString(R.string.title_subscribe_anchor_list);
    }

    @Override
    public String getEditText() {
        return getResources().getString(R.string.ybz_subscribe_anchor_nick_search);
    }

    @Override
    public BaseCommonSearchAdapter initAdapter(ListView listView) {
        return new SubscribeSearchAdapter(getActivity(), listView, getCRef());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request uses the logged-in uid. Nothing in this class reads its result.
        ServiceCenter2.getService(ISubscribeBaseModule.class).getSubscribeList(ServiceCenter2.getService(ILoginModule.class).getUid(), false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubNotificationCheckChangeOpen(OpenLivePushEvent event) {
        // Only a successful change while the activity is alive and results exist updates a row.
        // Other events are ignored.
        if (event.isSuccess && getActivity() != null && !getActivity().isFinishing() && !FP.empty(mSearchResult)) {
            final Reg reg = findRegByUid(mSearchResult, event.uid);
            if (reg == null) {
                return;
            }
            // The event's newRelation overwrites the relation the adapter already toggled on tap.
            updateLivePushState(reg, event.newRelation);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubNotificationCheckChangeOpenClose(CloseLivePushEvent event) {
        if (event.isSuccess && getActivity() != null && !getActivity().isFinishing() && !FP.empty(mSearchResult)) {
            final Reg reg = findRegByUid(mSearchResult, event.uid);
            if (reg == null) {
                return;
            }
            updateLivePushState(reg, event.newRelation);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail event) {
        if (!this.isVisible()) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess event) {
        // Events that arrive while the fragment is hidden are dropped, so the Reg objects in
        // mSearchResult stay unchanged.
        if (!this.isVisible()) {
            return;
        }

        try {
            if (!FP.empty(mSearchResult)) {
                final Reg reg = findRegByUid(mSearchResult, event.mUid);
                if (reg != null) {
                    updateRegOnSubscribeSuccess(reg, event.mNewRelation);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // The success toast is shown even when no Reg in the results matches the uid.
            ToastUtil.showLongToastResId(R.string.tip_subcribe_success);
        } catch (NumberFormatException e) {
            KLog.error(SubscribeSearchFragment.this, "wrong uid:%s, %s", event.mUid, e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail event) {
        if (!this.isVisible()) {
            return;
        }
        ToastUtil.showToastResId(R.string.tip_unsubcribe_fail);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        KLog.info(this,"onUnSubscribeSuccess");
        if (!this.isVisible()) {
            return;
        }

        // There is no emptiness check here: findRegByUid returns null for a null or empty
        // mSearchResult itself.
        final Reg reg = findRegByUid(mSearchResult, event.mUid);
        if (reg != null) {
            updateRegOnUnsubscribeSuccess(reg, event.mNewRelation);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        ToastUtil.showLongToastResId(R.string.tip_unsubcribe_success);
    }

    @Override
    public void searchData(String keyword) {
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().searchSubscribe(keyword, new SubscribeCallback.CallBack<List<Reg>>() {
            @Override
            public void onResponse(final List<Reg> o, Object object) {
                // Both the view and mSearchResult are updated on the main thread, the same thread
                // the event handlers use to read mSearchResult.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataToView(o);
                        // A null response is passed unchanged to notifyDataToView, while
                        // mSearchResult stores an empty list instead.
                        List<Reg> result = o == null ? new ArrayList<Reg>() : o;
                        mSearchResult = result;
                        ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/Search/Success");
                    }
                });

            }

            // Errors are logged; the view and mSearchResult keep the previous search's data.
            @Override
            public void onError(int code, String msg, boolean isForceShow) {
                // On error, the view and mSearchResult keep the previous search's data.
                KLog.error(TAG, "searchSubscribe failed, code:%s, msg:%s, isCache:%s", code, msg, isForceShow);
            }
        });
    }

    /**
     * @param reg       订阅对象
     * @param relation 订阅推送状态
     */
    public void updateLivePushState(@NonNull Reg reg, int relation) {
        // Only the relation is replaced. The subscribed flag and count stay as they are.
        reg.relation = relation;
    }

    public void updateRegOnSubscribeSuccess(@NonNull Reg reg, int relation) {
        reg.bSubscribedTo = true;
        // For example, a count of 41 becomes 42 and the subscribed flag turns on.
        reg.subscribedCount++;
        reg.relation = relation;
    }

    public void updateRegOnUnsubscribeSuccess(@NonNull Reg reg, int relation) {
        reg.bSubscribedTo = false;
        // For example, a count of 42 becomes 41 and the subscribed flag turns off.
        reg.subscribedCount--;
        reg.relation = relation;
    }
}
