/*
 * Full-screen page that loads a room's rank lists for a pid and game id, then shows the list whose
 * rank id matches the requested one in a fragment. onCreate reads the intent extras and sends the
 * query. The result arrives as a GetRoomRankItemByPid event, which either fills the container or
 * shows the error text. The error text also works as a retry button. Getting the network back
 * retries the query until a load has succeeded.
 */
package com.duowan.kiwi.ranklist.rankinteraction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.duowan.HUYA.RoomRankItem;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ranklist.api.IRankInteractionComponent;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.dallevex.mtp.utils.NetworkUtils;
import com.draviria.krouter.annotation.RouterPath;
import com.draviria.krouter.hyaction.RelativeHyAction;

import java.util.Iterator;

import app.core.ServiceCenter2;

/**
 * Description：排行榜
 */

@RouterPath(path = "liverankinglist/", desc = "排行榜")
@RelativeHyAction(hyAction = "liverankinglist")
public class RankListActivity extends KiwiBaseActivity {
    public static final String TAG = "RankListActivity";

    public View mLoading;
    public TextView mErrorView;

    public View mFragmentContainer;
    public View mBack;

    public long mPid;
    public int mGameId = -1;
    public int mRankId = 0;
    /**
     * Set only after the fragment is shown; it stops the retries in onNetworkStatusChanged.
     */
    public boolean mIsLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity registers before sending the query so that the response event can reach
        // onEvent. It unregisters in onDestroy.
        ArkUtils.register(this);
        setContentView(2131493029);
        initView();

        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or missing extras keep the same defaults as the field initialisers.
            mPid = intent.getLongExtra("pid", 0);
            mGameId = intent.getIntExtra("gameid", -1);
            mRankId = intent.getIntExtra("rankid", 0);
        }

        //获取排行榜数据请求
        getRankList(mPid, mGameId);
        initListener();
    }

    private void getRankList(long pid, int gameId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            // Posted to the main thread because onNetworkStatusChanged calls this method from an
            // async thread, and showQueryError changes views.
            ThreadUtils.runOnMainThread(() -> {
                ToastUtil.showToastResId(2131825464);
                showQueryError(2131825464);
            });
            return;
        }
        // No result is returned here; it arrives later as a GetRoomRankItemByPid event.
        ServiceCenter2.getService(IRankInteractionComponent.class).getRankInteractionModule().queryRoomRankItemByPid(pid, gameId);
    }

    private void initListener() {
        // Tapping the error text retries the same pid and game id.
        mErrorView.setOnClickListener(v -> {
            KLog.info(TAG, "try query click");
            getRankList(mPid, mGameId);
        });

        mBack.setOnClickListener(v -> {
            KLog.info(TAG, "back icon click");
            finish();
        });
    }

    private void initView() {
        mLoading = findViewById(R.id.loading_holder);
        mErrorView = (TextView) findViewById(R.id.query_error_tip);
        mFragmentContainer = findViewById(R.id.fragment_container);
        mBack = findViewById(R.id.iv_rank_back);
    }

    /**
     * The back button is visible only in the error state; the success path hides it again.
     */
    private void showQueryError(@StringRes int message) {
        mLoading.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setText(message);
        mFragmentContainer.setVisibility(View.GONE);
        mBack.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onEvent(RankEvents.HideRankInteractionView event) {
        KLog.info(TAG, "onEvent finish");
        finish();
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.Async)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> isAvailable) {
        KLog.info(TAG, "onNetworkStatusChanged: isAvailable: " + isAvailable.newValue);
        //有网络且未加载成功时重试查询
        if (isAvailable.newValue) {
            if (!mIsLoaded) {
                getRankList(mPid, mGameId);
            }
        }
    }

    @de.greenrobot.event.Subscribe(threadMode = de.greenrobot.event.ThreadMode.MainThread)
    public void onEvent(RankEvents.GetRoomRankItemByPid event) {
        boolean success = false;
        // Success needs an ok response with a non-null, non-empty item list.
        if (event.okResponse && null != event.rsp && null != event.rsp.vItems && event.rsp.vItems.size() > 0) {
            RoomRankItem roomRankItem = null;
            Iterator<RoomRankItem> iterator = event.rsp.vItems.iterator();
            // Takes the first non-null item whose iRankId equals mRankId. For example, with
            // mRankId 0 and item ids 3, 0, 5, the second item is chosen.
            while (iterator.hasNext()) {
                RoomRankItem item = iterator.next();
                if (null != item) {
                    if (item.iRankId == mRankId) {
                        roomRankItem = item;
                        break;
                    }
                }
            }
            // No matching rank shows the error without the toast below. mIsLoaded stays false, so
            // getting the network back retries.
            if(null == roomRankItem){
                showQueryError(2131825463);
                return;
            }

            // The component receives the whole list plus the selected item, so the fragment gets
            // every rank from the response.
            ServiceCenter2.getService(IRankInteractionComponent.class).getRankInteractionUI().getRankInteractionMgr().showRankInteractionFragment(getSupportFragmentManager(),
                    R.id.fragment_container, event.rsp.vItems, roomRankItem, 2);
            mLoading.setVisibility(View.GONE);
            mFragmentContainer.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
            mBack.setVisibility(View.GONE);
            mIsLoaded = true;
            success = true;
        }

        // Reached when the response failed or had no items: it shows a toast, then the error
        // state.
        if (!success) {
            ToastUtil.showToast("加载失败");
            showQueryError(2131825463);
        }
    }
}
