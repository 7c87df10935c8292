/*
 * Lists presenter ads inside a view container. On attach it shows the ads cached in
 * AdConfigManager at once, then requests fresh ones. A non-empty reply replaces both the cache and
 * the adapter; an empty reply swaps in an empty adapter and shows the empty view. Tapping an ad
 * opens a confirmation dialog; confirming pushes the ad to the server, and showVerifyResult turns
 * the outcome into a toast and, on success, starts the countdown. Both requests run on the io
 * scheduler, deliver on the main thread and are bound to this container's lifecycle through
 * RxLife.
 */
package com.duowan.live.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.duowan.HUYA.GetPresenterAdReq;
import com.duowan.HUYA.GetPresenterAdRsp;
import com.duowan.HUYA.PresenterAd;
import com.duowan.HUYA.PushPresenterAdReq;
import com.duowan.HUYA.PushPresenterAdRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.VerifyAdReq;
import com.duowan.HUYA.VerifyAdRsp;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.ad.adapter.SimpleAdAdapter;
import com.duowan.live.ad.listener.AdListener;
import com.duowan.live.ad.view.ShowAdDialog;
import com.duowan.live.ad.wup.IAdWupFunction;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.AdConfigManager;
import app.core.StatReporter2;

public class SimpleAdContainer extends BaseViewContainer implements SimpleAdAdapter.SimpleAdapterCallback {
    public static final String TAG = SimpleAdContainer.class.getSimpleName();

    public LinearLayout mLlEmptyView;
    public TextView mTvLearnMore;
    public ListView mCommonListBlock;
    public SimpleAdAdapter mAdapter;
    public UserId mUserId;
    /**
     * Held weakly so the container does not keep the listener alive; it stays null until
     * setListener is called.
     */
    public @Nullable WeakReference<AdListener> mListener;

    public SimpleAdContainer(Context context, UserId userId) {
        super(context);
        this.mUserId = userId;
    }

    @Override
    public void init() {
        // Inflates into this container itself; child views are looked up only later, in
        // onAttachedToWindow.
        LayoutInflater.from(getContext()).inflate(2131494395, this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        mCommonListBlock = findViewById(R.id.list_common_ads);
        mLlEmptyView = findViewById(R.id.ll_show_ad_container);
        mTvLearnMore = findViewById(R.id.tv_learn_more_container);
        // Acts only if a listener was set and has not been collected. The cast requires a
        // FragmentActivity context to get the fragment manager.
        mTvLearnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    AdListener l = mListener.get();
                    if (l != null) {
                        l.showAd(((FragmentActivity) SimpleAdContainer.this.getContext()).getSupportFragmentManager(),
                                "https://blog.example/product/319");
                    }
                }

            }
        });

        // Cached ads are shown at once so the list is not blank while the request is pending. With
        // no cached data no adapter is set, and only the empty view is visible.
        List<PresenterAd> data = AdConfigManager.getInstance().getPresenterAds();
        if (data != null && !data.isEmpty()) {
            mAdapter = new SimpleAdAdapter(this, getContext(), data);
            mCommonListBlock.setAdapter(mAdapter);
        }
        mLlEmptyView.setVisibility(FP.empty(data) ? View.VISIBLE : View.GONE);
        mCommonListBlock.setVisibility(FP.empty(data) ? View.GONE : View.VISIBLE);

        // 主动获取
        onRefresh(false);
    }


    /**
     * On a null or empty reply the cache is left untouched, so ads cached earlier reappear on the
     * next attach; only non-empty data is written back to AdConfigManager.
     */
    public void onPresenterAdResponse(GetPresenterAdRsp response) {
        if (response == null || response.data == null || response.data.isEmpty()) {
            mAdapter = new SimpleAdAdapter(this, getContext(), new ArrayList<PresenterAd>());
            mCommonListBlock.setAdapter(mAdapter);
            mCommonListBlock.setVisibility(View.GONE);
            mLlEmptyView.setVisibility(View.VISIBLE);
        } else {
            AdConfigManager.getInstance().setPresenterAds(response.data, false);
            mAdapter = new SimpleAdAdapter(this, getContext(), response.data);
            mCommonListBlock.setAdapter(mAdapter);

            mLlEmptyView.setVisibility(View.GONE);
            mCommonListBlock.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With showLoading set, the list is cleared to an empty adapter before the request, while
     * visibility stays as it was. On error the current list is kept and the failure is only
     * logged.
     */
    public void onRefresh(boolean showLoading) {
        // 刷新数据
        if (showLoading) {
            mAdapter = new SimpleAdAdapter(this, getContext(), new ArrayList<PresenterAd>());
            mCommonListBlock.setAdapter(mAdapter);
        }

        //向服务端请求数据
        final GetPresenterAdReq request = new GetPresenterAdReq();
        request.tId = mUserId;
        // The presenter id sent is the user's own lUid, so mUserId must be set.
        request.lPid = mUserId.lUid;
        NS.get(IAdWupFunction.class)
                .getPresenterAd(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as((LifecycleOwner) this))
                .subscribe(new WupObserver<GetPresenterAdRsp>() {

                    @Override
                    public void onError(Throwable t) {
                        L.error(TAG, "getPresenterAd->onError:%s ", t.getMessage());
                    }

                    @Override
                    public void onNext(GetPresenterAdRsp response) {
                        if (response != null) {
                            L.info(TAG, "getPresenterAd->onResponse... %s", response);
                            onPresenterAdResponse(response);
                        } else {
                            L.info(TAG, "getPresenterAd->onResponse... null");
                        }
                    }
                });

    }

    public void setListener(AdListener listener) {
        mListener = new WeakReference<>(listener);
    }

    @Override
    public void onAdClick(final PresenterAd data) {
        // 确认弹框
        ShowAdDialog dialog = ShowAdDialog.create(getContext());
        dialog.setConfirmListener(new ShowAdDialog.ConfirmClickListener() {
            @Override
            public void onClick(View v) {
                // 校验
                final VerifyAdReq adReq = new VerifyAdReq();
                // The ad's frequency is sent as the string rid, and the verify request is wrapped
                // in a push request with lTime 0.
                adReq.rid = String.valueOf(data.frequency);
                adReq.id = data.id;
                adReq.uid = mUserId.lUid;
                adReq.tId = mUserId;
                final PushPresenterAdReq pushPresenterAdReq = new PushPresenterAdReq();
                pushPresenterAdReq.tId = mUserId;
                pushPresenterAdReq.tVerify = adReq;
                pushPresenterAdReq.lTime = 0;
                NS.get(IAdWupFunction.class)
                        .pushPresenterAd(pushPresenterAdReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as((LifecycleOwner) SimpleAdContainer.this))
                        .subscribe(new WupObserver<PushPresenterAdRsp>() {
                            @Override
                            public void onError(Throwable t) {
                                L.error(TAG, "pushPresenterAd->onError:%s ", t.getMessage());

                                // A network failure becomes a VerifyAdRsp with code -1 and the
                                // error message, so it gets the same toast path as a server-side
                                // rejection.
                                VerifyAdRsp rsp = new VerifyAdRsp();
                                rsp.code = -1;
                                rsp.message = t.getMessage();
                                rsp.ad = null;
                                rsp.data = null;

                                showVerifyResult(rsp);
                            }

                            @Override
                            public void onNext(PushPresenterAdRsp response) {
                                if (response != null) {
                                    L.info(TAG, "pushPresenterAd->onResponse... %s", response);
                                    // If tAdInfo is null, showVerifyResult shows the generic
                                    // failure text.
                                    showVerifyResult(response.tAdInfo);
                                } else {
                                    L.info(TAG, "pushPresenterAd->onResponse... null");
                                }
                            }
                        });

                // The click statistic is recorded on each confirm, whatever the push result.
                StatReporter2.event("Click/live2/AdPlugin/Adshow",
                        "\u70b9\u51fb/\u76f4\u64ad\u753b\u9762/\u5e7f\u544a\u63d2\u4ef6/\u5c55\u793a\u5e7f\u544a\u786e\u8ba4");
            }
        });
        dialog.show();
    }

    /**
     * A null response shows the generic failure string. Any code other than 200 shows the server
     * message, or the generic string if that message is empty; for example, code -1 with an empty
     * message shows the generic string. Code 200 shows the success text, starts CountdownHelper
     * with the returned ad and redraws the list.
     */
    public final void showVerifyResult(VerifyAdRsp response) {
        if (response == null) {
            ToastUtil3.show(2131823783);
        } else if (response.code != 200) {
            ToastUtil3.show(TextUtils.isEmpty(response.message) ?
                    getContext().getString(2131823783) :
                    response.message);
        } else {
            ToastUtil3.show(2131823784);
            // 启动定时器
            CountdownHelper.getInstance().start(response.ad);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public AbsPresenter createPresenter() {
        return null;
    }
}
