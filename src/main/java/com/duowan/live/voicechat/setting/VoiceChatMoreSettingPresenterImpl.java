package com.duowan.live.voicechat.setting;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.BasePresenter;
import com.dallevex.accompany.VoiceChatPlayAccompanyDialogFragment;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.beginlive.preference.BeginLiveConfig;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.statistics.core.StatisticsContent;
import com.hy.component.im.api.IIMNavigation;

import java.lang.ref.WeakReference;

import app.core.RefreshBeginLiveNoticeEvent;
import app.core.ClearBeckoningRequest;
import app.core.VoiceChatActionError;
import app.core.VoiceChatActionHolder;
import app.core.ServiceCenter;
import app.core.StatReporter2;

/**
 * Reports clicks and reacts to mic seat results; holds the view weakly so the dialog can be
 * collected while events still arrive.
 */
public class VoiceChatMoreSettingPresenterImpl extends BasePresenter implements IVoiceChatMoreSettingPresenter {
    private static final String TAG = "VoiceChatMoreSettingPresenterImpl";
    public WeakReference<IVoiceChatMoreSettingView> viewRef;

    public VoiceChatMoreSettingPresenterImpl(IVoiceChatMoreSettingView view) {
        viewRef = new WeakReference<>(view);
    }

    public final boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void clearHeartbeat(long sessionTime) {
        ArkUtils.send(new ClearBeckoningRequest(sessionTime));
        StatReporter2.event("Click/Makefriends/More/Emptyheartbeat", "点击/交友/更多/清空心动值");
    }

    @Override
    public void showPlayAccompany(FragmentManager fragmentManager) {
        StatisticsContent sc = new StatisticsContent();
		sc.put("uid", LoginApi.getUid());
		sc.put("time", System.currentTimeMillis());
		StatReporter2.event("Click/Menu/Peiwan/PushOrder", "点击/菜单/陪玩/派单", null, sc);
        VoiceChatPlayAccompanyDialogFragment.getInstance(fragmentManager).show(fragmentManager);
    }

    @Override
    public void showBeginLiveNotice(FragmentManager fragmentManager, ComponentInfo componentInfo, RecyclerView.Adapter settingAdapter) {
        StatReporter2.event("Usr/Click/Livenotice/Live", "用户/点击/开播提醒弹窗/开播中");
        // Only the first open clears the "new" flag and hides the badge; later opens only report
        // the click.
        if (BeginLiveConfig.isNewFlag(BeginLiveConfig.NewFlag.Begin_Live_Notice)) {
            BeginLiveConfig.setNewFlag(BeginLiveConfig.NewFlag.Begin_Live_Notice, false);
            ArkUtils.send(new RefreshBeginLiveNoticeEvent());
            // -1 is the badge value set once the notice has been seen.
            componentInfo.mMsgNumber = -1;
            settingAdapter.notifyDataSetChanged();
            ArkUtils.send(new RefreshBeginLiveNoticeEvent());
        }
    }

    @Override
    public void openMessage(FragmentActivity activity) {
        IIMNavigation immodule = ServiceCenter.getInstance().getService(IIMNavigation.class);
        if (immodule != null && activity != null) {
            immodule.conversationList(activity);
            StatReporter2.event("Click/Makefriends/Letter", "点击/交友/私信");
        }
    }

    @IASlot(executorID = 1)
    public void onMicSeatActionFail(VoiceChatActionError event) {
        if (!isViewAttached() || event == null) {
            return;
        }
        if (event.error != null) {
            // Timeouts get a generic network message; other errors show the server message only if
            // there is one.
            if (event.error instanceof TimeoutError) {
                ToastUtil3.show(ArkValue.gContext.getString(R.string.net_error));
            } else if (!TextUtils.isEmpty(event.message)) {
                ToastUtil3.show(event.message);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onMicSeatActionSuccess(VoiceChatActionHolder event) {
        if (!isViewAttached() || event == null || event.request == null) {
            L.info(TAG, "onMicSeatActionSuccess but view or rsp is null");
            return;
        }

        // Only actions 10 and 11 change the mic item; 11 turns the speaker on, 10 turns it off.
        if (event.request.action != 11 && event.request.action != 10) {
            L.info(TAG, "not this action ignore");
            return;

        }

        // Ignores seat changes aimed at other users.
        if (event.request.uid != LoginApi.getUid()) {
            L.info(TAG, "rsp.req.mOperatedUid != LoginApi.getUid() ignore");
            return;

        }

        boolean bSpeaker = (event.request.action == 11) ? true : false;
        // Re-reads the weak reference; the view may have been collected since the attach check.
        viewRef.get().updateMicItem(bSpeaker);
    }

    @Override
    public void clearBeckoning() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showClearBeckoningConfirm();
        }
    }

    @Override
    public void showRoomIntroduction2() {
        if (viewRef != null && viewRef.get() != null) {
            viewRef.get().showRoomIntroduction();
        }
    }

}
