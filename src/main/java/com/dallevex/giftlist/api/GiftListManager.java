/*
 * Coordinates the live-room ranking entrances with the host lifecycle. onCreate makes the attached
 * containers visible, with the PK container shown only under the PK entrance flag and channel-type
 * check, and registers for push 1033202. onPause and onResume are forwarded to both containers,
 * and onDestroy unregisters and drops the callback. Pushes on that URI are decoded into a
 * YanZhiHourRankEffectNotice and passed to the Callback. The show methods open ranking dialogs
 * through a weakly held FragmentManager, and setPkLevelContainer must be called before onCreate
 * for that container to become visible.
 */
package com.dallevex.giftlist.api;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.YanZhiHourRankEffectNotice;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.live.multipk.MultiPkProperties;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.giftlist.container.PkLevelContainer;
import com.dallevex.giftlist.container.RankContainer;
import com.dallevex.giftlist.ui.GiftListDialogFragment;
import com.dallevex.giftlist.ui.GiftRankPortraitFragment;
import com.dallevex.giftlist.ui.VoiceChatGiftRankDialogFragment;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

import app.core.ChannelTypeUtils;
import app.core.StatReporter2;

/**
 * <p>
 * 榜单排行管理类
 */
public class GiftListManager extends IManager implements IGiftList, IPushWatcher {

    /**
     * Held weakly so the manager does not keep the fragment manager alive; each show method checks
     * that it is still present before use.
     */
    public WeakReference<FragmentManager> mFragmentManager;
    /**
     * Set from the constructor's start flag; selects the landscape or portrait ranking dialog in
     * showGiftListDialog.
     */
    public boolean mIsLandscape;

    public RankContainer mLoveBeansContainer;
    public PkLevelContainer mPkLevelContainer;
    public Callback mCallback;


    /**
     * @param fm               FragmentManager
     * @param loveBeansManager 新欢乐豆、魅力值入口
     * @param start            直播方式
     */
    public GiftListManager(FragmentManager fm, RankContainer loveBeansManager, boolean start) {
        mFragmentManager = new WeakReference<>(fm);
        mLoveBeansContainer = loveBeansManager;
        mIsLandscape = start;
    }

    /**
     * @param fm    FragmentManager
     * @param start 直播方式
     */
    public GiftListManager(FragmentManager fm, boolean start) {
        // This constructor leaves mLoveBeansContainer null, so every step that touches it is
        // skipped.
        mFragmentManager = new WeakReference<>(fm);
        mIsLandscape = start;
    }


    @Override
    public void startLiveSuccess() {
        if (mPkLevelContainer != null) {
            mPkLevelContainer.onStartLiveSuccess();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (mLoveBeansContainer != null) {
            mLoveBeansContainer.setVisibility(View.VISIBLE);
        }
        if (mPkLevelContainer != null && MultiPkProperties.pkBoardEntranceEnabled.get() && !ChannelTypeUtils.isTypeI(ChannelInfoConfig.getLastLabelId())) {
            mPkLevelContainer.setVisibility(View.VISIBLE);
        }

        // Must be paired with the unregister call in onDestroy using the same URI.
        TransmitService.getInstance()
                .registerWatcher(this, 1033202);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TransmitService.getInstance().unregisterWatcher(this, 1033202);
        // Cleared so that a push arriving after destroy is dropped by the null check in
        // onCastPush.
        mCallback = null;
    }


    @Override
    public void onPause() {
        super.onPause();
        if (mLoveBeansContainer != null) {
            mLoveBeansContainer.onPause();
        }
        if (mPkLevelContainer != null) {
            mPkLevelContainer.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoveBeansContainer != null) {
            mLoveBeansContainer.onResume();
        }
        if (mPkLevelContainer != null) {
            mPkLevelContainer.onResume();
        }
    }

    public GiftListManager setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public GiftListManager setPkLevelContainer(PkLevelContainer pkLevelContainer) {
        mPkLevelContainer = pkLevelContainer;
        return this;
    }

    @Override
    public void showContributionFragment() {
        if (mFragmentManager.get() != null) {
            VoiceChatGiftRankDialogFragment.getInstance(mFragmentManager.get()).show(mFragmentManager.get());
        }
    }

    @Override
    public void showGiftListDialog() {
        if (mFragmentManager.get() != null) {
            StatReporter2.event("Click/Live2/RankingList", "\u70b9\u51fb/\u76f4\u64ad\u95f4\u65b0\u7248/\u699c\u5355");
            if (mIsLandscape) {
                GiftListDialogFragment.getInstance(mFragmentManager.get()).show(mFragmentManager.get());
            } else {
                GiftRankPortraitFragment.getInstance(mFragmentManager.get()).show(mFragmentManager.get());
            }
        }
    }

    @Override
    public void onCastPush(int uri, byte[] bytes) {
        if (uri == 1033202) {
            // The payload is decoded only when a callback exists to receive it.
            if (mCallback != null) {
                YanZhiHourRankEffectNotice yanZhiHourRankEffectNotice = new YanZhiHourRankEffectNotice();
                yanZhiHourRankEffectNotice.readFrom(new JceInputStream(bytes));
                mCallback.onHourRankEffectNotice(yanZhiHourRankEffectNotice);
            }
        }
    }

    public interface Callback {
        void onHourRankEffectNotice(final YanZhiHourRankEffectNotice rankEffectNotice);
    }
}
