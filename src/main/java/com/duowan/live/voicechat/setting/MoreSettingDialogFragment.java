package com.duowan.live.voicechat.setting;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.live.living.component.FunctionEntity;
import com.duowan.live.live.living.component.ui.MenuCommAdapter;
import com.duowan.live.voicechat.introduction.RoomIntroductionDialogFragment;
import com.duowan.live.voicechat.widget.VoiceChatConfirmDialog;
import com.dallevex.ciku.reddot.RedDotManager;
import com.dallevex.ciku.reddot.dao.RedDotData;
import com.dallevex.live.action.IHyActionService;
import com.dallevex.live.common.base.feature.AppFeature;
import com.dallevex.live.hyext.utils.HYExtHelper;
import com.dallevex.live.interact.InteractNetHelper;
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo;
import com.dallevex.live.interact.game.api.bean.ComponentInfo;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.live.liveroom.baselive.LiveApiOption;
import com.dallevex.live.liveroom.report.LiveReportHelper;
import com.dallevex.live.room.api.LiveRoomEvent;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.liveconfig.api.LiveSPConfig;
import com.dallevex.pk.api.IVoiceChatVirtualPK;
import com.dallevex.settingboard.helper.SettingBoardHelper;
import com.dallevex.settingboard.hyaction.MoreFuncCons;
import com.hy.component.im.api.IIm;
import com.hy.component.im.api.IImModel;
import com.hy.component.im.data.UnreadData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import app.core.ChannelInfoProperties;
import app.core.ConversationUpdateEvent;
import app.core.CrashSafeListUtil;
import app.core.LiveBannerConfig;
import app.core.LiveConfigManager;
import com.dallevex.settingboard.hyaction.MoreBeginLiveNoticeAction;
import com.dallevex.settingboard.hyaction.MoreChangeTitleAction;
import com.dallevex.settingboard.hyaction.MoreClearBeckoningAction;
import com.dallevex.settingboard.hyaction.MoreFeedbackAction;
import com.dallevex.settingboard.hyaction.MoreLiveBannerAction;
import com.dallevex.settingboard.hyaction.MoreLiveSpecialEffectAction;
import com.dallevex.settingboard.hyaction.MoreMessageAction;
import com.dallevex.settingboard.hyaction.MoreMicCallAction;
import com.dallevex.settingboard.hyaction.MorePkAddTimeAction;
import com.dallevex.settingboard.hyaction.MorePkStartEndAction;
import com.dallevex.settingboard.hyaction.MorePlayAccompanyAction;
import com.dallevex.settingboard.hyaction.MoreRoomIntroduceAction;
import app.core.ServiceCenter;
import app.core.SpecialEffectsConfig;
import app.core.StatReporter2;
import app.core.VoiceChatPkStopEvent;

/**
 * Bottom sheet of live "more" actions, built from a server entry list and filtered per orientation
 * and feature switch. Each entry's action arrives as a bus event handled on executor 1.
 */
public class MoreSettingDialogFragment extends BaseSupportDialogFragment implements IVoiceChatMoreSettingView, BaseRecyclerAdapter.OnItemClick<BaseComponentInfo>, InteractNetHelper.IFunctionEntryCallback {
    public static final String TAG = "MoreSettingDialogFragment";

    public IVoiceChatMoreSettingPresenter mPresenter;
    public RecyclerView mRecyclerView;
    public MenuCommAdapter mSettingAdapter;
    public boolean mShown;
    public ArrayList<Object> mExtraAction;
    public ExtraItemClick mExtraItemClick;
    public ComponentInfo mMsgComponentInfo;
    public ComponentInfo mBeginLiveNoticeComponentInfo;
    public InteractNetHelper mInteractNetHelper;
    public LiveApiOption mLiveOption;

    /**
     * Reuses the fragment already registered under TAG, so repeated calls don't stack panels; the
     * extra actions are replaced either way.
     */
    public static MoreSettingDialogFragment getInstance(FragmentManager manager, ArrayList<Object> list, ExtraItemClick itemClick) {
        MoreSettingDialogFragment dialogFragment = (MoreSettingDialogFragment) manager.findFragmentByTag(TAG);
        if (dialogFragment == null) {
            dialogFragment = new MoreSettingDialogFragment();
        }
        dialogFragment.setExtraAction(list, itemClick);
        return dialogFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here and not in onCreate because the dialog window exists only once the activity is
        // created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AskInviteStyle;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LiveHostSettingDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.st_more_setting_panel, container, false);
    }

    @Override
    public void onViewCreated(View contentView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        initViews();
        initData();
    }

    @Override
    public void onCreatePresenter() {
        if (mPresenter == null) {
            mPresenter = new VoiceChatMoreSettingPresenterImpl(this);
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroyPresenter() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        // The panel closes itself when paused, so it never survives going to background.
        if (!isHidden()) {
            dismiss();//dismiss the dialog by himself
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width and anchored to the bottom with a transparent window, so only the
            // layout's own background shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        // Allows state loss because dismiss is also reached from onPause and bus events that can
        // arrive after state is saved.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.menu_list);
        mSettingAdapter = new MenuCommAdapter();
        mSettingAdapter.setIMenuFunCons(MoreFuncCons.getInstance());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        // Reassigns the same view found above; either lookup alone gives the same list.
        mRecyclerView = (RecyclerView) findViewById(R.id.menu_list);
        mRecyclerView.setLayoutManager(layoutManager);
        mSettingAdapter.setOnItemClick(this);
        mRecyclerView.setAdapter(mSettingAdapter);
    }

    private void initData() {
        mInteractNetHelper = new InteractNetHelper(getActivity());
        // The live id is cast to int, so ids above Integer.MAX_VALUE wrap to other values.
        int presenterUid = (int) LiveConfigManager.getInstance().getLiveId();
        // Results come back through onFunctionEntryData on this fragment.
        mInteractNetHelper.getFunctionEntryList("more_setting_board", presenterUid, 6, this, this);
    }

    public void show(FragmentManager manager) {
        // mShown guards the gap between show() and the fragment being added, so two quick calls
        // open only one panel.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, TAG);
    }

    public void hide() {
        // Does nothing unless the panel is both added and marked shown; hidden panels ignore
        // repeated hide calls.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    public boolean isShow() {
        return mShown;
    }

    @Override
    public void updateMicItem(boolean bSpeaker) {
        LiveConfigManager.getInstance().setFlagO(bSpeaker);
        mSettingAdapter.notifyDataSetChanged();
    }

    @IASlot(executorID = 1)
    public void onMoreLiveBannerAction(MoreLiveBannerAction event) {
        hide();
    }

    @IASlot(executorID = 1)
    public void onConversationUpdateNotify(ConversationUpdateEvent event) {
        updateUnreadNumber();
    }

    private void updateUnreadNumber() {
        IIm im = ServiceCenter.getInstance().getService(IIm.class);
        if (im != null) {
            im.getNewMsgItemCount(new IImModel.MsgCallBack<UnreadData>() {
                @Override
                public void callBack(int code, UnreadData unreadData) {
                    // The callback may arrive before the message entry has been loaded, in which
                    // case the count is dropped until the next update.
                    if (mMsgComponentInfo != null && unreadData != null) {
                        mMsgComponentInfo.mMsgNumber = unreadData.getCount();
                        if (mSettingAdapter != null) {
                            mSettingAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }
    }

    @IASlot(executorID = 1)
    public void onMoreFeedbackAction(MoreFeedbackAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
    }

    @IASlot(executorID = 1)
    public void onMoreRoomIntroduceAction(MoreRoomIntroduceAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
        mPresenter.showRoomIntroduction2();
    }

    @IASlot(executorID = 1)
    public void onMoreClearBeckoningAction(MoreClearBeckoningAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        mPresenter.clearBeckoning();
    }

    @IASlot(executorID = 1)
    public void onMorePlayAccompanyAction(MorePlayAccompanyAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
        mPresenter.showPlayAccompany(getActivity().getSupportFragmentManager());
    }

    @IASlot(executorID = 1)
    public void onEndLiving(LiveRoomEvent.EndLiving event) {
        hide();
    }

    @IASlot(executorID = 1)
    public void onMorePkAddTimeAction(MorePkAddTimeAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        showPkTimePicker(true);
    }

    @IASlot(executorID = 1)
    public void onMorePkStartEndAction(MorePkStartEndAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        // Either a real or a virtual PK counts as running; a real PK takes priority when stopping.
        boolean isPkRunning = FunSwitch.getInstance().voiceChatPk.get() || FunSwitch.getInstance().vcVirtualPk.get();
        if (isPkRunning) {
            if (FunSwitch.getInstance().voiceChatPk.get()) {
                ArkUtils.send(new VoiceChatPkStopEvent(0, false));
            } else if (FunSwitch.getInstance().vcVirtualPk.get()) {
                IVoiceChatVirtualPK virtualPKApi = null;
                if (mLiveOption != null) {
                    virtualPKApi = mLiveOption.getApi(IVoiceChatVirtualPK.class);
                }
                if (virtualPKApi != null) {
                    virtualPKApi.onStopPk();
                }
            }
        } else {
            showPkTimePicker(false);
        }
        hide();
    }

    @IASlot(executorID = 1)
    public void onMoreBeginLiveNoticeAction(MoreBeginLiveNoticeAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
        mPresenter.showBeginLiveNotice(getActivity().getSupportFragmentManager(), mBeginLiveNoticeComponentInfo, mSettingAdapter);

    }

    @IASlot(executorID = 1)
    public void onMoreMicCallAction(MoreMicCallAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        // Toggles the stored flag and persists it before showing the toast, so the toast reflects
        // the new state.
        boolean enableAudioFocus = !LiveProperties.enableAudioFocus.get();
        LiveSPConfig.setEnableAudioFocus(enableAudioFocus);
        LiveProperties.enableAudioFocus.set(enableAudioFocus);

        ToastUtil3.show(enableAudioFocus ? R.string.audio_focus_enabled : R.string.audio_focus_disabled);
        mSettingAdapter.notifyDataSetChanged();
    }

    @IASlot(executorID = 1)
    public void onMoreMessageAction(MoreMessageAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
        mPresenter.openMessage(getActivity());
    }

    @IASlot(executorID = 1)
    public void onMoreLiveSpecialEffectAction(MoreLiveSpecialEffectAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
        // The extension id comes from config; an empty value is passed through unchanged.
        HYExtHelper.openExtByType(SpecialEffectsConfig.specialEffectsExtUuidProperty.get(), getActivity().getSupportFragmentManager(), null, null);
        StatReporter2.event("usr/click/specialeffectslab", "用户/点击/特效实验室");
    }

    @IASlot(executorID = 1)
    public void onMoreChangeTitleAction(MoreChangeTitleAction event) {
        if (mPresenter == null) {
            L.info(TAG, "onItemClick presenter is null");
            return;
        }
        hide();
    }

    @Override
    public void onFunctionEntryData(@Nullable ArrayList<FunctionEntity> arrayList) {
        // A null or empty list leaves the current entries as they are rather than clearing them.
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        List<BaseComponentInfo> itemData = SettingBoardHelper.Companion.initData(arrayList);
        List<BaseComponentInfo> showData = new ArrayList<>();
        for (BaseComponentInfo item : itemData) {
            if (item instanceof ComponentInfo) {
                ComponentInfo componentInfo = (ComponentInfo) item;
                // Entries drop when disabled for the current orientation, or when the accompany
                // entry's feature is off.
                if ((componentInfo.disablePortrait == 1 && !isLandscape())
                        || (componentInfo.disableLandscape == 1 && isLandscape())
                        || (!FunSwitch.getInstance().voiceChatAccompanyEnabled.get() && "HYLMoreActionPlayAccompany".equals(componentInfo.mSpecialFlag))) {
                    continue;
                }
                // With PK available, add-time shows only while a PK runs; without PK, both PK
                // entries are removed.
                if (FunSwitch.getInstance().voiceChatPkEnabled.get() && AppFeature.pkFeatureEnabled) {
                    boolean isPkOpen = FunSwitch.getInstance().voiceChatPk.get() || FunSwitch.getInstance().vcVirtualPk.get();
                    if (!isPkOpen && "HYLMoreActionFriendMultiPKAddTimes".equals(componentInfo.mSpecialFlag)) {
                        continue;
                    }
                } else {
                    if ("HYLMoreActionFriendMultiPKAddTimes".equals(componentInfo.mSpecialFlag)
                            || "HYLMoreActionFriendMultiPKStartEnd".equals(componentInfo.mSpecialFlag)) {
                        continue;
                    }
                }
                String id = LiveBannerConfig.liveBannerExtUuidProp.get();
                L.info(TAG, "appendItemDatas: liveBannerExtId " + id);
                // The banner entry needs a configured extension id, else it has nothing to open.
                if (TextUtils.isEmpty(id) && "HYLMoreActionLiveBanner".equals(componentInfo.mSpecialFlag)) {
                    continue;
                }
                // Keeps references to the message and invite entries so their badge counts can be
                // changed later in place.
                if ("HYLMoreActionChatMessage".equals(componentInfo.mSpecialFlag)) {
                    mMsgComponentInfo = componentInfo;
                }
                if ("HYLMoreActionLiveInvite".equals(componentInfo.mSpecialFlag)) {
                    mBeginLiveNoticeComponentInfo = componentInfo;
                }
                CrashSafeListUtil.add(showData, item);
                // Only ComponentInfo entries that survive filtering are counted as panel views;
                // other item types pass through unfiltered.
                LiveReportHelper.INSTANCE.reportPvMorePanel(componentInfo.sTitle);
            } else {
                CrashSafeListUtil.add(showData, item);
            }
        }
        mSettingAdapter.setDatas(showData);
        mSettingAdapter.notifyDataSetChanged();
        // Refreshes the unread badge now that the message entry may have just been set.
        updateUnreadNumber();
    }

    @Override
    public void onItemClick(BaseComponentInfo componentInfo, int itemPosition) {
        // Type 3 entries and non-ComponentInfo items get no click handling here.
        if (componentInfo.getType() != 3 && componentInfo instanceof ComponentInfo) {
            ComponentInfo data = (ComponentInfo) componentInfo;
            IHyActionService actionService = ServiceCenter.getInstance().getService(IHyActionService.class);
            if (actionService != null) {
                actionService.onComponentInfoClick(data, "More", getActivity());
            }

            // An iRedId of 0 means the entry has no red dot to consume.
            if (data.iRedId != 0) {
                RedDotManager.getInstance().consumeRedDot(data.iRedId, RedDotData.VANISH_COND_CLICK);
            }
            if (data.hide) {
                hide();
            }
            LiveReportHelper.INSTANCE.reportClickMorePanel(data.sTitle);
            if (TextUtils.equals(data.sExtUuid, ChannelInfoProperties.payLiveSettingExtProp.get())) {
                LiveReportHelper.INSTANCE.reportClickBeginLiveModelEntry();
            }
        }
    }

    @Override
    public void showClearBeckoningConfirm() {

        VoiceChatConfirmDialog.Builder builder = new VoiceChatConfirmDialog.Builder(getActivity())
                .content(R.string.empty_becokning_beat)
                .cancelText(R.string.cancel)
                .confirmText(R.string.confirm)
                .confirmTextColor(getResources().getColor(R.color._FF496BFE))
                .cancelTextColor(getResources().getColor(R.color._FF496BFE));
        builder.onConfirm(new VoiceChatConfirmDialog.OnClickCallback() {
            @Override
            public boolean onClick2() {
                LiveConfigManager configManager = LiveConfigManager.getInstance();
                // Returning false keeps the confirm dialog open when config isn't ready, so
                // nothing is cleared without a session time.
                if (!configManager.isConfigured()) {
                    return false;
                }
                if (mPresenter != null) {
                    mPresenter.clearHeartbeat(configManager.getSessionTime());
                }
                hide();
                return true;
            }
        });
        builder.onCancel(new VoiceChatConfirmDialog.OnClickCallback() {
            @Override
            public boolean onClick2() {
                hide();
                return true;
            }
        });
        builder.show();
    }

    @Override
    public void showRoomIntroduction() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        RoomIntroductionDialogFragment.getInstance(fragmentManager).show(fragmentManager);
    }

    public interface ExtraItemClick {
    }

    public void setExtraAction(ArrayList<Object> list, ExtraItemClick itemClick) {
        mExtraAction = list;
        mExtraItemClick = itemClick;
    }

    private void showPkTimePicker(boolean isAdd) {
        IVoiceChatVirtualPK virtualPKApi = null;
        if (mLiveOption != null) {
            virtualPKApi = mLiveOption.getApi(IVoiceChatVirtualPK.class);
        }
        if (virtualPKApi != null) {
            // The panel is hidden both right away and again when the picker returns; the second
            // hide is a no-op if already hidden.
            virtualPKApi.showPkTimePicker(isAdd, new IVoiceChatVirtualPK.PkTimePickerSelectedListener() {
                @Override
                public void onTimeSelect(int time) {
                    hide();
                }
            }, getActivity().getSupportFragmentManager());
            hide();
        }
    }

    public void setLiveOption(LiveApiOption mLiveOption) {
        this.mLiveOption = mLiveOption;
    }
}
