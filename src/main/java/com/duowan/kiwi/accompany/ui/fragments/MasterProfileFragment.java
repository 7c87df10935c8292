/*
 * Shows a slide-up panel that lists the masters in the current room, the viewer's coin balance
 * with a recharge button, and a count of the viewer's orders with this room's presenter. The
 * master list is drawn only once two separate inputs have arrived: the mic seat list from the
 * meeting module binding and the master profile response delivered as an event. `dataReceiver`
 * caches both and renders when it holds both. `startRefresh` shows the loading state, re-requests
 * the order count and queries the profiles, while order-status changes and refresh events
 * re-request only the count. Everything registered in `onViewCreated` is released in
 * `onDestroyView`.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACFilterOrderListReq;
import com.duowan.HUYA.ACFilterOrderListRsp;
import com.duowan.HUYA.ACOrderFilter;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.MasterProfileInRoomRsp;
import com.duowan.HUYA.MeetingSeat;
import com.duowan.HUYA.ReceptionEvaluateSummary;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.impl.order.OnOrderStatusChangedListener;
import com.duowan.kiwi.accompany.impl.order.OrderManager;
import com.duowan.kiwi.accompany.ui.adapter.MasterProfileListAdapter;
import com.duowan.kiwi.accompany.ui.widget.PageStatusView;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class MasterProfileFragment extends BaseSlideUpFragment implements OnOrderStatusChangedListener {

    public static final String TAG = "MasterProfileFragment";
    public TextView mHyCoinTv;
    public TextView mHyCoinRecharge;
    public RecyclerView mMasterList;
    public MasterProfileListAdapter mAdapter;
    public PageStatusView mStatusView;
    public TextView mMyOrderText;

    /**
     * Acts both as the mic list binder (bound at 277) and as the event subscriber (registered at
     * 276), so it can join the two inputs. Its cached fields survive between calls, so a later
     * seat update re-renders with the last good profile response.
     */
    public ViewBinder<MasterProfileFragment, ArrayList<MeetingSeat>> dataReceiver = new ViewBinder<MasterProfileFragment, ArrayList<MeetingSeat>>() {
        // The latest seat list, the latest non-empty profile response, and a flag that a new
        // response is waiting to be rendered.
        public List<MeetingSeat> meetingSeats = null;
        public MasterProfileInRoomRsp rsp = null;
        public boolean updateProfileResult = false;

        @Override
        public boolean bindView(@NotNull MasterProfileFragment host, ArrayList<MeetingSeat> newValue) {
            // A seat update alone can trigger a render, but only if a profile response has already
            // been cached.
            meetingSeats = newValue;
            tryToZipResult();
            return true;
        }

        // Renders only when both inputs are present. If seats arrive first, nothing is shown until
        // the profile result comes. The scroll to the top happens once per new response, so
        // seat-only updates keep the user's scroll position. This is the only place the loading
        // view is hidden.
        private void tryToZipResult() {
            if (meetingSeats != null && rsp != null) {
                showProfile(rsp, meetingSeats);
                if (updateProfileResult) {
                    updateProfileResult = false;
                    mMasterList.smoothScrollToPosition(0);
                }
                mStatusView.hide();
            }
        }

        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onResult(AccompanyEvent.MasterProfileResult result) {
            // In the error and empty branches the cached `rsp` is left unchanged. The status view
            // then shows the error or empty state instead of a render.
            if (result.rsp == null) {
                mStatusView.showError();
            } else if (FP.empty(result.rsp.vMaster)) {
                mStatusView.showEmpty(2131820653);
            } else {
                this.rsp = result.rsp;
                updateProfileResult = true;
                tryToZipResult();
            }
        }
    };

    /**
     * Each balance value pushed by the user info module is formatted with its unit and written
     * into `mHyCoinTv`. Both views must already be assigned, which is why this runs after their
     * lookups at 281–282.
     */
    private void bindHyCoin() {
        ServiceCenter2.getService(IUserInfoModule.class).bindHuyaCoin(this, new ViewBinder<MasterProfileFragment, BigDecimal>() {
            @Override
            public boolean bindView(@NotNull MasterProfileFragment host, BigDecimal newValue) {
                String hyCoin = DecimalFormatHelper.formatBigDecimalWithUnit(newValue);
                mHyCoinTv.setText(hyCoin);
                return false;
            }
        });

        mHyCoinRecharge.setOnClickListener(v ->{
            ServiceCenter2.getService(IExchangeModule.class).showRechargeView(getActivity(), 4);
            Map<String,String> map = new HashMap<>();
            // The balance is read again at click time and reported as a property alongside the
            // click event.
            MapUtils.put(map,"balance_huyabi", ServiceCenter2.getService(IUserInfoModule.class).getUserProperty().getHuyaCoin().toString());
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/rechargebtn/liveroom-masterlist", map);
        });
    }

    /**
     * Requests the viewer's order list, filtered to the current presenter's uid, and shows only
     * its size. For example, three orders give the label text followed by "(3)", and zero orders
     * give the plain label. A null response or an error leaves the label as it was.
     */
    private void getOrderCount() {
        // Returns early while detached, because the response handler needs the activity for
        // `getString` and the views.
        if (getActivity() == null) {
            return;
        }
        ACFilterOrderListReq req = new ACFilterOrderListReq();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        UserId id = new UserId();
        id.lUid = uid;
        req.tId = id;
        ACOrderFilter filter = new ACOrderFilter();
        filter.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        req.tFilter = filter;
        ServiceCenter2.getService(IAccompanyOrderModule.class).getOrderList(req, new DataCallback<ACFilterOrderListRsp>() {
            @Override
            public void onResponse(ACFilterOrderListRsp response, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response can come back after the panel's activity has gone, so the
                        // UI is touched only while the activity is alive.
                        if (!isActivityDestroyed()) {
                            if (response != null) {
                                int orderCount = response.vOids.size();
                                if (orderCount > 0) {
                                    String format = String.format("%s(%d)", getString(2131826114), orderCount);
                                    mMyOrderText.setText(format);
                                } else {
                                    mMyOrderText.setText(getString(2131826114));
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(@NonNull CallbackError error) {

            }
        });
    }

    /**
     * A null master list or a null evaluation map is replaced with an empty collection, so the
     * adapter never receives null.
     */
    private void showProfile(@NotNull MasterProfileInRoomRsp profile, @NotNull List<MeetingSeat> meetingSeatList) {
        List masters = profile.vMaster == null ? Collections.emptyList() : profile.vMaster;
        Map<Long, ReceptionEvaluateSummary> evaluateSummarys = profile.mpReceptionEvaluate == null ? Collections.emptyMap() : profile.mpReceptionEvaluate;
        mAdapter.setData(masters, meetingSeatList, evaluateSummarys);
    }

    /**
     * The loading state set here is cleared by `tryToZipResult`, or replaced by the error or empty
     * state in `onResult`. This runs both at view creation and on every show.
     */
    private void startRefresh() {
        mStatusView.showLoading();
        getOrderCount();
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().queryMasterProfile();
    }

    /**
     * A finishing activity is treated the same as a destroyed one.
     */
    public boolean isActivityDestroyed() {
        Activity activity = getActivity();
        return activity == null || activity.isDestroyed() || activity.isFinishing();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickOrderToPay(AccompanyEvent.AccompanyOrderListRefresh event) {
        getOrderCount();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131493646, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes, one for one, the mic list binding, event registration, order watcher and coin
        // binding made in `onViewCreated` and `bindHyCoin`.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindMicList(this);
        ArkUtils.unregister(dataReceiver);
        OrderManager.INSTANCE.unregisterOrderStatusWatcher(this);
        ServiceCenter2.getService(IUserInfoModule.class).unBindHuyaCoin(this);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        startRefresh();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Becoming visible refreshes only the order count and the coin balance, not the master
        // list.
        getOrderCount();
        ServiceCenter2.getService(IExchangeModule.class).getHuyaCoinBalance();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // A tap on the backdrop closes the panel. The content container and the status view
        // consume their own clicks below so those taps do not reach this listener.
        rootView.setOnClickListener(v -> hideView());
        mMasterList = (RecyclerView) findViewById(2131300649);
        mAdapter = new MasterProfileListAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMasterList.setLayoutManager(layoutManager);
        mMasterList.setAdapter(mAdapter);
        mMasterList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Items whose view type is not 0 get top, left and right spacing. The last item
                // also gets bottom spacing so the list does not end flush against the panel edge.
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter == null) return;
                int viewType = adapter.getItemViewType(position);
                if (viewType != 0) {
                    outRect.top = getResourceSafely().getDimensionPixelSize(2131165482);
                    outRect.left = getResourceSafely().getDimensionPixelSize(2131165570);
                    outRect.right = getResourceSafely().getDimensionPixelSize(2131165570);
                }
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = getResourceSafely().getDimensionPixelSize(2131165482);
                }
            }
        });

        findViewById(2131302169).setOnClickListener(v -> {/*消费掉点击事件*/});

        mStatusView = (PageStatusView) findViewById(2131302702);
        mStatusView.setOnClickListener(v -> {
            //消费点击事件
        });

        mMyOrderText = (TextView) findViewById(2131303616);
        mMyOrderText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user is shown a login prompt, but only when the context is a
                // `FragmentActivity`. Otherwise the click falls through to the report and event
                // below.
                if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && rootView.getContext() instanceof FragmentActivity) {
                    ServiceCenter2.getService(ILoginUI.class).alert((FragmentActivity) rootView.getContext(), 2131820672);
                    return;
                }
                //我的订单按钮点击事件
                ServiceCenter2.getService(IReportModule.class).event("usr/click/peiwan-masterpanel-myorder/liveroom");
                ArkUtils.send(new AccompanyEvent.AccompanyListFragmentClicked());
                KLog.info(TAG, "on click my order button");
            }
        });

        // The receiver is registered and bound before `startRefresh`, so the profile result event
        // already has a subscriber when it is posted.
        ArkUtils.register(dataReceiver);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindMicList(this, dataReceiver);
        OrderManager.INSTANCE.registerOrderStatusWatcher(this);
        startRefresh();

        mHyCoinRecharge = rootView.findViewById(2131299058);
        mHyCoinTv = rootView.findViewById(2131299060);
        bindHyCoin();
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }

    @Override
    public void onOrderStatusChanged(@Nullable ACOrderInfo oldOrder, @Nullable ACOrderInfo newOrder) {
        getOrderCount();
    }
}
