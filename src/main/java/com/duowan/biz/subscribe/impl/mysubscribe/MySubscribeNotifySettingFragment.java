/*
 * Shows the logged-in user's subscribed presenters as a pull-to-refresh list with a live-push
 * toggle on each row, under a master notification switch. onViewCreated reads the uid and the
 * stored "show_notice" flag, then builds the head rows. onResume and startRefresh request the
 * subscription list, and the answer arrives as bus events: getSubscribeSuccess keeps presenters
 * only, sorts them newest first and appends them to the head rows, but only while the master
 * switch is on. Turning the master switch off goes through a confirmation dialog first. Open/close
 * events from the search fragment update the same Reg objects the list rows wrap.
 */
package com.duowan.biz.subscribe.impl.mysubscribe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.duowan.HUYA.SubscriberStat;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.subscribe.impl.ui.SubscribeNotifySettingSearchFragment;
import com.duowan.biz.subscribe.impl.util.SubscribeViewHelper;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.DialogFragmentHelper;
import app.core.ListIndexUtils;
import app.core.PhonePushConfig;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;

/**
 * 用户通知设置
 */
public class MySubscribeNotifySettingFragment extends PullListFragment<MySubscribeNotifySettingFragment.ItemModel> implements IHuyaRefTracer.RefLabel {

    /**
     * Log tag used by the error logging in the check-change and search-event handlers.
     */
    public static final String TAG = MySubscribeNotifySettingFragment.class.getSimpleName();
    public View mLine;
    public View mSearchDivider;
    public View mSearchLayout;
    public TextView mSearchText;
    public View mSubscribeNotifyTipLayout;
    /**
     * One shared instance, so the bind and silent-set paths can detach it and attach it again
     * around programmatic setChecked calls.
     */
    public MainSwitchListener onMainSwitchChangedListener;

    public long mUid;
    /**
     * Head rows rebuilt by resetHeadData: an optional spacer, the master switch row and a trailing
     * spacer; their ItemModels carry no Reg.
     */
    public List<ItemModel> mHeadViewModelList = new ArrayList<>();  // 头部
    /**
     * Sorted presenter rows (viewType 2), kept even while the master switch is off, so
     * onNotificationsCheckChanged(true) can restore them without a new request.
     */
    public List<ItemModel> mContentViewModelList = new ArrayList<>(); // 内容
    /**
     * Presenter Regs from the last successful load; these are the same instances wrapped by
     * mContentViewModelList, so edits made here show on the next redraw.
     */
    public List<Reg> mCurrentReg; // 当前的reg

    /**
     * Mirrors the persisted "show_notice" flag and decides whether the content rows are appended
     * after the head rows.
     */
    public boolean mMainSwitchData = true; // 是否开启总开关
    public boolean mContainLine;

    /**
     * The listener is cleared before setChecked, so binding a recycled row does not fire
     * onCheckedChanged (which would open the dialog or show a toast); it is set again afterwards.
     */
    public static void bindSettingSubscribeNotifyMainSwitchHolder(SettingSubscribeMainSwitchHolder holder, boolean mainSwitchData, CompoundButton.OnCheckedChangeListener onMainSwitchChangedListener) {
        holder.mainSwitch.setOnCheckedChangeListener(null);
        holder.mainSwitch.setChecked(mainSwitchData);
        holder.mainSwitch.setOnCheckedChangeListener(onMainSwitchChangedListener);
    }

    /**
     * Only rewrites the local relation flags through the IRelation.RelationType helpers; the
     * caller makes the service call.
     */
    private void changeSubNotificationRelation(boolean isChecked, Reg data) {
        if (isChecked) {
            data.relation = IRelation.RelationType.changeToOpenLivePush(data.relation);

        } else {
            data.relation = IRelation.RelationType.changeToCloseLivePush(data.relation);
        }
    }

    /**
     * Builds the holder for viewType 1 and caches its switch view so binding can skip the lookup.
     */
    public static ViewHolder createSettingSubscribeMainSwitchHolder(View itemView) {
        SettingSubscribeMainSwitchHolder holder = new SettingSubscribeMainSwitchHolder(itemView);
        holder.mainSwitch = itemView.findViewById(R.id.settings_main_switch);
        return holder;
    }

    public static SimpleHolder createSimpleHolder(View itemView) {
        return new SimpleHolder(itemView);
    }

    /**
     * The search bar shows the search fragment in fl_mysetting_search under the tag
     * "SectionSearchFragment"; the open/close push event handlers look up that same tag.
     */
    private void initSearchAction() {
        findViewById(R.id.tv_day_night_cover).setVisibility(View.GONE);
        mSearchText = findViewById(R.id.search_name);
        mSearchText.setText(getString(R.string.search_game));
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragmentHelper.showInContainer(false, getActivity(), R.id.fl_mysetting_search, SubscribeNotifySettingSearchFragment.getInstance(), "SectionSearchFragment");
            }
        });
    }

    private void initTipLayout() {
        // Inflated with the list as parent so it gets suitable layout params, but not attached;
        // showNotificationTipsIfNeed adds it as a list header.
        mSubscribeNotifyTipLayout = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.item_setting_search_tips_layout, mPullView.get().getRefreshableView(), false);
    }


    /**
     * position indexes the full adapter data, head rows included, so getItem returns the very row
     * that was bound; head rows have no Reg, which is why null is logged and ignored. The local
     * relation changes first so the row state matches, then the service call and the click report
     * follow.
     */
    private void onSubNotificationCheckChanged(int position, boolean isChecked) {
        ItemModel itemModel = getItem(position);
        Reg data = itemModel.reg;
        if (data == null) {
            KLog.error(TAG, "onSubNotificationCheckChanged,data is null when position is " + position);
            return;
        }
        changeSubNotificationRelation(isChecked, data);
        if (isChecked) {
            ServiceCenter2.getService(IRelation.class).openLivePush(data.uid);

        } else {
            ServiceCenter2.getService(IRelation.class).closeLivePush(data.uid);
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/LivePush/List");
    }

    /**
     * With system notifications disabled the head becomes [spacer(0), switch(1), spacer(0)];
     * otherwise it is [switch(1), spacer(0)]. It needs a non-null activity, which holds when
     * called from onViewCreated.
     */
    private void resetHeadData() {
        // 总的开关
        ListUtils.clear(mHeadViewModelList);

        ItemModel itemModel = new ItemModel(1);
        boolean isNotificationsEnable = NotificationManagerCompat.from(getActivity()).areNotificationsEnabled();
        if (!isNotificationsEnable) {
            ListUtils.add(mHeadViewModelList, new ItemModel(0));
            mContainLine = true;
        }

        ListUtils.add(mHeadViewModelList, itemModel);
        ListUtils.add(mHeadViewModelList, new ItemModel(0));
    }

    /**
     * Sets the switch back without calling MainSwitchListener, so onNotificationsCheckChanged does
     * not run and the preference is not written.
     */
    private void setMainSwitchSilent(CompoundButton buttonView, boolean isChecked) {
        buttonView.setOnCheckedChangeListener(null);
        buttonView.setChecked(isChecked);
        buttonView.setOnCheckedChangeListener(onMainSwitchChangedListener);
    }

    /**
     * Runs after the user has already flipped the switch off. Positive ("iknow") keeps pushes on
     * and silently sets the switch back to on. Negative commits the change through
     * onNotificationsCheckChanged(false). Cancel also restores the switch to on.
     */
    private void showMainSwitchDialog(CompoundButton buttonView) {
        // Skips the dialog when the host activity is gone or closing, where showing a window would
        // fail.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setMessage(R.string.subscribe_notify_dialog_tips);
        builder.setPositiveButton(R.string.iknow, true);
        builder.setNegativeButton(R.string.no);
        builder.setCancelable(false);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg) {
                setMainSwitchSilent(buttonView, true);
            }
        });

        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //选择确定
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    setMainSwitchSilent(buttonView, true);
                    ToastUtil.showToastResId(R.string.subscribe_notify_turn_off_only_pk);
                    ServiceCenter2.getService(IReportModule.class).event("Click/LivePushSwitchPopup/LessPush");

                } else {
                    onNotificationsCheckChanged(false);
                    ServiceCenter2.getService(IReportModule.class).event("Click/LivePushSwitchPopup/Close");
                }
            }
        });
        builder.create().show();
        // Page view is reported once per dialog shown, whatever the user then picks.
        ServiceCenter2.getService(IReportModule.class).event("Pageview/LivePushSwitchPopup");
    }

    /**
     * Uses the push module's check. The first time notifications are found off, the tip is
     * inflated and added as a list header; the adapter is removed and set again so the ListView
     * wraps it together with the new header. Once added, the header is never removed; later calls
     * only resize it and change its visibility.
     */
    private void showNotificationTipsIfNeed() {
        boolean enable = ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(getActivity());
        if (!enable) {

            if (mSubscribeNotifyTipLayout == null) {
                initTipLayout();
                mPullView.get().getRefreshableView().setAdapter(null);
                mPullView.get().getRefreshableView().addHeaderView(mSubscribeNotifyTipLayout);
                mPullView.get().getRefreshableView().setAdapter(getAdapter());
            }
            // The tip is clickable only when the push module says the settings screen can be
            // opened directly; otherwise any earlier click listener is removed.
            if (ServiceCenter2.getService(IPushModule.class).isCanDirectStartNotificationSetting(getActivity())) {
                mSubscribeNotifyTipLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(getActivity());
                        RefInfo curRefInfo = UnbindViewRefs.takeUnbindViewRef("通知权限开启入口");
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/MySubscribe/NotificationSwitchClose", curRefInfo);
                    }
                });
            } else {
                mSubscribeNotifyTipLayout.setOnClickListener(null);
            }

            // Reuses the existing layout params when present and creates new ones otherwise; the
            // shown height is 45dp converted to pixels.
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) mSubscribeNotifyTipLayout.getLayoutParams();
            if (mSubscribeNotifyTipLayout.getLayoutParams() == null) {
                layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.gContext, 45f));
                mSubscribeNotifyTipLayout.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = DensityUtil.dip2px(BaseApp.gContext, 45f);
            }
            mSubscribeNotifyTipLayout.setVisibility(View.VISIBLE);
        } else if (mSubscribeNotifyTipLayout != null) {
            //隐藏
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) mSubscribeNotifyTipLayout.getLayoutParams();
            if (mSubscribeNotifyTipLayout.getLayoutParams() == null) {
                layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.gContext, 1f));
                mSubscribeNotifyTipLayout.setLayoutParams(layoutParams);
            } else {
                layoutParams.height = DensityUtil.dip2px(BaseApp.gContext, 1f);

            }
            mSubscribeNotifyTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current push settings, including the flag just written by
     * onNotificationsCheckChanged.
     */
    private void syncPushStatus() {
        PhonePushConfig.syncPushConfig();
    }

    @Override
    public String getCRef() {
        return BaseApp.gContext.getString(R.string.from_ref_smart_mine_live_push_list);
    }

    @Override
    public int[] getItemLayoutIds() {
        // Entries are ordered to match the viewType values 0 (spacer), 1 (master switch) and 2
        // (presenter row).
        return new int[] {R.layout.item_simple, R.layout.setting_subscribe_notify_main_switch, R.layout.item_subscribe_notify_setting};
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the model at that position, so head and content rows can be
        // mixed freely in the adapter data.
        ItemModel itemModel = getItem(position);
        return itemModel.viewType;
    }

    /**
     * A response for a different uid (for example after a login change) empties the list instead
     * of showing another user's data. Non-presenter subscriptions are dropped. An empty result
     * shows the head rows with the empty tip.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getSubscribeSuccess(SubscribeCallback.GetSubscribeToPresenterExListSuccess event) {
        if (event.mOwnerUid != mUid) {
            endRefresh(Collections.<ItemModel>emptyList());
            return;
        }

        List<Reg> data = new ArrayList<>();

        for (SubscriberStat subscriberStat : event.mMySubscribe) {
            Reg reg = new Reg(subscriberStat);
            // 只要主播的。
            if (reg.mIsPresenter) {
                ListUtils.add(data, reg);
            }
        }
        mCurrentReg = data;
        if (FP.empty(data)) {
            ListUtils.clear(mContentViewModelList);
            showEmpty(MySubscribeContract.EmptyReason.None);

        } else {
            ListUtils.clear(mContentViewModelList);
            for (Reg datum : data) {
                ListUtils.add(mContentViewModelList, new ItemModel(2, datum));
            }
            // 排序
            Collections.sort(mContentViewModelList, new Comparator<ItemModel>() {
                @Override
                public int compare(ItemModel o1, ItemModel o2) {
                    if (o1.reg != null && o2.reg != null) {
                        // Comparing o2 with o1 sorts by subscribeTime descending: times 100 and
                        // 300 put the 300 row first.
                        return Long.valueOf(o2.reg.subscribeTime).compareTo(o1.reg.subscribeTime);
                    }
                    return Integer.MIN_VALUE;
                }
            });

            List<ItemModel> finalData = new ArrayList<>();
            ListUtils.addAll(finalData, mHeadViewModelList, false);
            // While the master switch is off only the head rows are shown, but
            // mContentViewModelList is still refreshed for a later switch-on.
            if (mMainSwitchData) {
                ListUtils.addAll(finalData, mContentViewModelList, false);
            }
            endRefresh(finalData);

        }
    }

    @Override
    public boolean needRefreshOnViewCreated() {
        return super.needRefreshOnViewCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.setting_subscribe_notify_main_listfragment, container, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(View itemView, int viewType) {
        // Dispatches by type: 2 gets the subscription holder from SubscribeViewHelper, 1 the
        // master switch holder, and anything else the plain holder.
        int newType = getItemViewType(viewType);
        switch (newType) {
            case 2:
                return SubscribeViewHelper.createHolder(itemView);
            case 1:
                return createSettingSubscribeMainSwitchHolder(itemView);
            default:
                return createSimpleHolder(itemView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMySubscribeFail(SubscribeCallback.GetSubscribeToPresenterExListFail event) {
        // Same uid guard as the success handler. hasPrivilege true maps to UnknownError and false
        // to NoPrivilege; showEmpty treats both as a load failure.
        if (event.mOwnerUid != mUid) {
            endRefresh(Collections.<ItemModel>emptyList());
            return;
        }
        showEmpty(event.hasPrivilege ? MySubscribeContract.EmptyReason.UnknownError : MySubscribeContract.EmptyReason.NoPrivilege);
    }

    /**
     * Saves the flag under "show_notice", the key onViewCreated reads, then toasts, reports and
     * syncs the push config. The list is rebuilt from the cached head and content rows with no new
     * request: off shows the head only, on shows head plus content.
     */
    public void onNotificationsCheckChanged(boolean isChecked) {
        mMainSwitchData = isChecked;
        Config.getInstance(BaseApp.gContext).setBoolean("show_notice", isChecked);
        ToastUtil.showLongToastResId(isChecked ? R.string.open_subscribe_nofity_success : R.string.close_subscribe_nofity_success);
        ServiceCenter2.getService(IReportModule.class).event("Click/My/Set/SubsribeSwitch", (isChecked ? "on" : "off"));
        this.syncPushStatus();
        if (!isChecked) {
            endRefresh(mHeadViewModelList);
        } else {
            List<ItemModel> result = new ArrayList<ItemModel>();
            ListUtils.addAll(result, mHeadViewModelList, false);
            ListUtils.addAll(result, mContentViewModelList, false);
            endRefresh(result);
        }
    }

    @Override
    public void onResume() {
        // Checks the tip again on every resume, since the user may have changed system
        // notification settings elsewhere, then requests a fresh list; the result comes back
        // through getSubscribeSuccess or onMySubscribeFail.
        super.onResume();
        showNotificationTipsIfNeed();
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getMySubscribeInfoList(mUid, false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSearchDialogHide(SubscribeNotifySettingSearchFragment.HideSearchEvent event) {
        // Redraws the rows so toggles changed in the search fragment, which were applied to the
        // shared Reg objects by the push events, show up here.
        if (getAdapter() != null) {
            notifyDataSetChanged();
        }

    }

    //搜索出来的。
    @Subscribe
    public void onSubNotificationCheckChangeOpen(OpenLivePushEvent event) {
        // Acts only while the search fragment found by tag is visible and a list has loaded; the
        // first Reg with the event's uid gets its relation opened. Exceptions are logged, not
        // thrown.
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentByTag("SectionSearchFragment"); //通过tag得到fragment
            if (FP.empty(mCurrentReg) || myFragment == null || !myFragment.isVisible()) {
                return;
            }
            for (Reg reg : mCurrentReg) {
                if (reg.uid == event.uid) {
                    changeSubNotificationRelation(true, reg);
                    break;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * Counterpart of the open handler: same guards, but it closes the live-push relation on the
     * first Reg with a matching uid.
     */
    @Subscribe
    public void onSubNotificationCheckChangeOpenClocse(CloseLivePushEvent event) {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Fragment myFragment = getActivity().getSupportFragmentManager().findFragmentByTag("SectionSearchFragment"); //通过tag得到fragment
            if (FP.empty(mCurrentReg) || myFragment == null || !myFragment.isVisible()) {
                return;
            }
            for (Reg reg : mCurrentReg) {
                if (reg.uid == event.uid) {
                    changeSubNotificationRelation(false, reg);
                    break;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The uid is read before any request so the uid guards in the result handlers compare
        // against the current login.
        mUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        mLine = view.findViewById(R.id.line);
        mSearchDivider = view.findViewById(R.id.tv_day_night_cover);
        mSearchLayout = view.findViewById(R.id.ll_search_part);
        // A newly created view has a new ListView, so the tip is cleared and inflated and added
        // again when needed.
        mSubscribeNotifyTipLayout = null;
        mMainSwitchData = Config.getInstance(BaseApp.gContext).getBoolean("show_notice", true);
        // The listener must exist before any bind, which passes it to the master switch row.
        onMainSwitchChangedListener = new MainSwitchListener();
        initSearchAction();
        resetHeadData();
        mSearchDivider.setVisibility(View.GONE);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
    }

    public void showEmpty(MySubscribeContract.EmptyReason reason) {
        // For None, the head rows stay visible so the master switch stays reachable with no
        // subscriptions. Any other reason shows the network error text with an empty list.
        if (reason == MySubscribeContract.EmptyReason.None) {
            setEmptyTextResIdWithType(R.string.empty_subscribe_tips, PullAbsListFragment.EmptyType.NO_CONTENT);
            endRefresh(mHeadViewModelList);
        } else {
            setEmptyTextResIdWithType(R.string.network_error_prompt, PullAbsListFragment.EmptyType.LOAD_FAILED);
            endRefresh(Collections.<ItemModel>emptyList());
        }
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        // Visibility changes cause no reload; onResume already sends the request.
        return false;
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type) {
        // The refresh type is ignored; each pull sends the same request, and the list updates only
        // when the result event arrives.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getMySubscribeInfoList(mUid, false);

    }


    @Override
    public void onBindViewHolder(ViewHolder holder, ItemModel data, final int position) {
        switch (data.viewType) {
            case 1:
                // The switch state comes from mMainSwitchData, not from the row model.
                bindSettingSubscribeNotifyMainSwitchHolder((SettingSubscribeMainSwitchHolder) holder, mMainSwitchData, onMainSwitchChangedListener);
                break;
            case 2: {
                final Reg reg = data.reg;
                if (reg == null) {
                    break;
                }

                // The listener captures this row's position for onSubNotificationCheckChanged. The
                // last argument is true only for the final adapter row: with a count of 5,
                // position 4.
                SubscribeViewHelper.bindSubscribeItem((SubscribeViewHelper.SettingSubscribeNotifyHolder) holder, reg, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        onSubNotificationCheckChanged(position, isChecked);
                    }
                }, position == getCount() - 1);
                break;
            }
        }

    }

    @Override
    public void onItemClick(@Nullable ItemModel item) {
        if (item ==null) {
            return;
        }
        if (item.viewType == 2 && item.reg != null) {
            // Records the row index of this Reg in the adapter data as the ref before navigating.
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), item.reg)));
            if (item.reg.mIsPresenter) {
                // Presenters open through the springboard using a model parsed from the Reg, and
                // the card click is reported with the game id, uid and trace id; other users open
                // their personal home.
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), ServiceCenter2.getService(ISpringBoard.class).parseModelReg(item.reg, "reg", "mine/subscribeList"));
                ServiceCenter2.getService(ISPringBoardHelper.class).reportClickCardWithLabel(getCRef(), getCRef(), "Subscribe/SubscriptionManagement/LivePushList", item.reg.gameId, item.reg.uid, item.reg.traceId);

            } else {
                RouterHelper.goPersonalHome(getActivity(), item.reg.uid, item.reg.nick, item.reg.avatar);
            }
        }
    }


    /**
     * Turning the switch on takes effect at once; turning it off waits for the confirmation
     * dialog.
     */
    public class MainSwitchListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //默认状态是开启的
            if (isChecked) {
                onNotificationsCheckChanged(true);
            } else {
                showMainSwitchDialog(buttonView);
            }
        }

    }

    /**
     * Holder for viewType 0 spacer rows and any type other than 1 or 2.
     */
    public static class SimpleHolder extends ViewHolder {
        public SimpleHolder(View v) {
            super(v);
        }
    }

    public static class SettingSubscribeMainSwitchHolder extends ViewHolder {
        public BaseFloatingSwitch mainSwitch;

        public SettingSubscribeMainSwitchHolder(View v) {
            super(v);
        }
    }

    /**
     * One adapter row: viewType 0 is a spacer, 1 the master switch, 2 a presenter row; reg is set
     * only for type 2.
     */
    public class ItemModel {
        @Nullable
        public Reg reg;
        public int viewType;

        public ItemModel(int viewType) {
            this.viewType = viewType;
        }

        public ItemModel(int viewType, @Nullable Reg reg) {
            this.viewType = viewType;
            this.reg = reg;
        }
    }
}
