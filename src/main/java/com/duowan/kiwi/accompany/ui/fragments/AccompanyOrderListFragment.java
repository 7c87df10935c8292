/*
 * Shows a slide-up panel that lists accompany orders filtered by the current presenter's uid and
 * fetched through IAccompanyOrderModule. The list sits in a pull-to-refresh list view, with a
 * footer link that opens the order center. onViewCreated starts the first load with startRefresh,
 * which shows loading, no-network and error states. Later reloads call getOrderList(false), which
 * keeps the current list if the request fails. These come from bus refresh events, the network
 * coming back, the panel becoming visible again and OrderManager status changes received while
 * resumed. Listeners come in pairs: the bus and IM red-dot listener are added in onViewCreated and
 * removed in onDestroyView, and the order watcher is added in onResume and removed in onPause.
 */
package com.duowan.kiwi.accompany.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACFilterOrderListReq;
import com.duowan.HUYA.ACFilterOrderListRsp;
import com.duowan.HUYA.ACOrderFilter;
import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.IAccompanyOrderModule;
import com.duowan.kiwi.accompany.impl.order.OnOrderStatusChangedListener;
import com.duowan.kiwi.accompany.impl.order.OrderManager;
import com.duowan.kiwi.accompany.ui.order.OrderListAdapter;
import com.duowan.kiwi.accompany.ui.widget.PageStatusView;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.ImMsgNumInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.channelpage.fragment.BaseSlideUpFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.ServiceCenter2;

public class AccompanyOrderListFragment extends BaseSlideUpFragment implements OnOrderStatusChangedListener {
    /**
     * Resolved once, when the class is first loaded, from the app-wide context rather than the
     * fragment, so it can be read before any fragment is attached; the footer link opens it.
     */
    public static final String OrderCenterUrl = BaseApp.gContext.getString(R.string.order_center_url);

    public PullToRefreshListView mPullToRefreshListView;
    public OrderListAdapter mAdapter;
    public PageStatusView mStatusView;
    public View mFooterView;
    public View mContainerView;
    /**
     * Stays true until the first onVisibleToUser. That first call skips a reload because
     * onViewCreated has already started one. getOrderList also reads it to decide whether a
     * missing presenter shows the empty view.
     */
    public boolean isFirstLoaded = true;

    /**
     * Kept in a field so that onDestroyView can remove the same instance it added;
     * notifyMessageChanged only builds it while the field is null, which prevents a second
     * registration.
     */
    public Function1<ImMsgNumInfo, Unit> mImMsgNumListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.accompany_fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping either PageView or ContainerView closes the panel through hideView.
        mContainerView = findViewById(R.id.PageView);
        mContainerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });

        findViewById(R.id.ContainerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideView();
            }
        });
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_list);
        mStatusView = (PageStatusView) findViewById(R.id.page_status_view);
        mStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumes clicks on the status view.
            }
        });
        // Registered before startRefresh so that AccompanyOrderListRefresh and network-change
        // events reach onRefresh and onNetworkChanged; onDestroyView unregisters it.
        ArkUtils.register(AccompanyOrderListFragment.this);
        // Needs mStatusView, so it must stay after the findViewById above.
        startRefresh();

        initFooterView();
        notifyMessageChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ArkUtils.unregister(this);
        // Removes the exact instance that notifyMessageChanged added; clearing the field lets the
        // next onViewCreated register a fresh listener.
        ServiceCenter2.getService(IImComponent.class).getUiModule().removeImRedDotListener(mImMsgNumListener);
        mImMsgNumListener = null;
    }

    private void initFooterView() {
        // If the activity is gone no footer is inflated, and mFooterView stays as it was.
        if(isActivityDestroyed()){
            return;
        }
        // Inflated with no parent because it is attached later, as a ListView footer, in the
        // response handler.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.view_order_item_footer, null);

        //前往订单中心
        TextView footerView = (TextView)mFooterView.findViewById(R.id.txt_order_center);
        String myOrderString = getString(R.string.text_my_order);
        String mangeString = getString(R.string.order_mange);
        // The text is the manage string, a space, then the my-order string, and only the my-order
        // part is coloured. For example, with "A" and "BC" the text is "A BC", startIndex is 2 and
        // endIndex is 4. indexOf finds the first match, so if the my-order text also appears
        // inside the manage text, the colour lands on that earlier copy.
        String msg = mangeString + " " + myOrderString;
        SpannableStringBuilder builder = new SpannableStringBuilder(msg);
        int startIndex = msg.indexOf(myOrderString);
        int endIndex = startIndex + myOrderString.length();

        ForegroundColorSpan bcSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_4686f1));
        // INCLUSIVE_EXCLUSIVE makes text inserted at the span's start take the colour, while text
        // appended at its end does not.
        builder.setSpan(bcSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        footerView.setText(builder);

        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at click time, because the activity may have finished after the
                // footer was built.
                if(isActivityDestroyed()){
                    return;
                }
                ServiceCenter2.getService(ISpringBoard.class).iStart(
                        getActivity(), OrderCenterUrl);
            }
        });

    }

    /**
     * Runs only while no listener exists. Each red-dot update redraws the rows of the current
     * adapter, and nothing happens before the first non-empty response has created mAdapter.
     */
    private void notifyMessageChanged(){
        if(mImMsgNumListener == null){
            mImMsgNumListener = new Function1<ImMsgNumInfo, Unit>() {
                @Override
                public Unit invoke(ImMsgNumInfo imMsgNumInfo) {
                    if(mAdapter != null){
                        mAdapter.notifyDataSetChanged();
                    }
                    return null;
                }
            };
            ServiceCenter2.getService(IImComponent.class).getUiModule().addImRedDotListener(mImMsgNumListener);
        }
    }

    /**
     * With no network it shows a toast and the no-network message and sends no request. Otherwise
     * it shows loading and requests with showError true, so a failure replaces the loading state
     * with an error message.
     */
    public void startRefresh() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.no_network);
            mStatusView.showEmpty(R.string.no_network);
            return;
        }
        mStatusView.showLoading();
        getOrderList(true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefresh(AccompanyEvent.AccompanyOrderListRefresh event) {
        startRefresh();
    }

    /**
     * The request carries the logged-in uid in tId and the presenter uid in the filter, with
     * iGetDetail set to 1. showError true lets failures overwrite mStatusView; false leaves
     * whatever is shown.
     */
    public void getOrderList(final boolean showError){
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A presenter uid of 0 means there is no presenter to filter by. The empty view is shown
        // before the first visibility or when errors are shown, so later silent reloads keep the
        // old list.
        if(pid == 0){
            if(isFirstLoaded || showError){
                showEmptyView();
            }
            return;
        }
        ACFilterOrderListReq orderListReq = new ACFilterOrderListReq();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        UserId userId = new UserId();
        userId.lUid = uid;
        orderListReq.tId = userId;
        ACOrderFilter orderFilter = new ACOrderFilter();
        orderFilter.lPid = pid;
        orderFilter.iGetDetail = 1;
        orderListReq.tFilter = orderFilter;
        ServiceCenter2.getService(IAccompanyOrderModule.class).getOrderList(orderListReq, new DataCallback<ACFilterOrderListRsp>() {
            @Override
            public void onError(@NonNull CallbackError error) {
                // Posted to the main thread because it touches views. With showError false nothing
                // changes, so a failed silent reload keeps the previous list on screen.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(showError){
                            mStatusView.showEmpty(R.string.get_order_list_exception);
                        }
                    }
                });

            }

            @Override
            public void onResponse(final ACFilterOrderListRsp response, Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(response != null){
                            // Drops responses that arrive after the activity has finished, before
                            // any view or adapter is touched.
                            if(isActivityDestroyed()){
                                return;
                            }
                            FragmentActivity activity = getActivity();
                            List orderInfoList = response.tOrderList;
                            if(orderInfoList != null && orderInfoList.size() > 0){
                                mStatusView.hide();
                                // Each non-empty response builds a new adapter holding only these
                                // orders, so a reload replaces the list instead of appending to
                                // it.
                                mAdapter = new OrderListAdapter(activity);
                                mAdapter.addData(orderInfoList);
                                mPullToRefreshListView.getRefreshableView().setAdapter(mAdapter);
                                // Removing before adding keeps exactly one footer, however many
                                // responses arrive.
                                mPullToRefreshListView
                                        .getRefreshableView().removeFooterView(mFooterView);
                                mPullToRefreshListView
                                        .getRefreshableView().addFooterView(mFooterView);
                            }else{
                                // An empty or null order list shows the empty view even on a
                                // silent reload, unlike the error path, which keeps the old list.
                                showEmptyView();
                            }
                        }else{
                            showEmptyView();
                        }
                    }
                });
            }
        });
    }

    /**
     * Used both when there is no presenter and when a response has no orders.
     */
    public void showEmptyView() {
        mStatusView.showEmpty(R.string.user_order_list_empty);
    }

    /**
     * This runs on the main thread, because getOrderList can touch views directly as well as from
     * its main-thread callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> isConnected) {
        // Only a change to available triggers a silent reload; losing the network leaves the list
        // unchanged.
        boolean isAvailable = isConnected.newValue;
        if (isAvailable) {
            getOrderList(false);
        }
    }

    @Override
    public int getMessageLifeCycle() {
        return 4;
    }

    @Override
    public boolean isDynamicallyRecyclable() {
        return false;
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // On the first visibility the load from onViewCreated is already running, so only later
        // visibility changes reload, silently.
        if(!isFirstLoaded){
            getOrderList(false);
        }
        isFirstLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Watching only while resumed means status changes during a pause trigger no reload.
        OrderManager.INSTANCE.registerOrderStatusWatcher(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        OrderManager.INSTANCE.unregisterOrderStatusWatcher(this);
    }

    @Override
    public void onOrderStatusChanged(@Nullable ACOrderInfo iNewOrder, @Nullable ACOrderInfo iOldOrder) {
        // Both order arguments are ignored; any change reloads the whole list silently.
        getOrderList(false);
    }

    /**
     * A fragment with no activity, because it is detached or not yet attached, counts as
     * destroyed.
     */
    public boolean isActivityDestroyed() {
        Activity activity = getActivity();
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            return true;
        }
        return false;
    }
}
