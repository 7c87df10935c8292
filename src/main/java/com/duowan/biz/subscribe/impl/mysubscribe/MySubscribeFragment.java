/*
 * Shows a pull-to-refresh list of subscriptions as Reg rows mixed with String month labels, and
 * hands loading, subscribing and unsubscribing to a presenter chosen by the type argument. The
 * presenter answers through the MySubscribeContract.View methods below, which replace the adapter
 * data and then re-evaluate the two notification tip headers. Event-bus handlers apply or roll
 * back live-push relation changes on a Reg and sync the intelligent-notify switch from the push
 * configuration. The presenter is created and attached in onViewCreated, registered in onResume,
 * unregistered in onPause, and detached and nulled in onDestroyView. The Config boolean
 * "show_smart" is shared by the push-config handler, the header switch and the per-row notify
 * button rendering.
 */
package com.duowan.biz.subscribe.impl.mysubscribe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.duowan.HUYA.GetPushConfRsp;
import com.duowan.HUYA.PhonePushConf;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.subscribe.impl.search.SubscribeSearchFragment;
import com.duowan.biz.subscribe.impl.tab.SingleSubscribe;
import com.duowan.biz.subscribe.impl.ui.IntelligentNotifyBottomDialogFragment;
import com.duowan.biz.subscribe.impl.util.SubscribeViewHelper;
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
import com.duowan.kiwi.common.scrollcontroll.StickyListViewAssistant;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.switchs.BaseFloatingSwitch;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.core.ClickGuard;
import app.core.ColorUtils3;
import app.core.DialogFragmentHelper;
import app.core.ListIndexUtils;
import app.core.MapUtils;
import app.core.PhonePushConfig;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;

/**
 * Besides the presenter contract, it acts as a ref label for click reporting and as a Stickyable,
 * so the sticky assistant can ask which positions are month anchors and have the floating date
 * header bound.
 */
public final class MySubscribeFragment extends PullListFragment<Object> implements MySubscribeContract.View, IHuyaRefTracer.RefLabel, StickyListViewAssistant.Stickyable {
    public static final String TAG = MySubscribeFragment.class.getSimpleName();

    /**
     * Bundle keys written by newFragment and read back in onViewCreated.
     */
    public static final String ARGS_PRESENTER_TYPE = "presenter_type";
    public static final String ARGS_UID = "owner_uid";
    public static final String ARGS_FROM_SUBSCRIBE_TAB = "from_subscribe_tab";
    public static final String ARGS_SHOW_SELF_STATE = "show_self_state";
    /**
     * View types returned by getItemViewType; each value is also an index into the array from
     * getItemLayoutIds, so 0 picks the subscription row layout and 1 picks the month row layout.
     */
    public static final int VIEW_TYPE_REG = 0;
    public static final int VIEW_TYPE_TIME = 1;

    /**
     * Null after onDestroyView; startRefresh checks for this before using it.
     */
    public MySubscribeContract.Presenter mPresenter;
    public int mType;
    public long mUid;
    public boolean mFromSubscribe;
    public boolean mFromSubscribeTab;
    /**
     * The true default only lasts until onViewCreated, which overwrites it from the arguments (a
     * missing key reads as false there).
     */
    public boolean mShowSelfState = true;

    public View mStickyView;
    public TextView mStickyTextView;
    public ListView mListView;
    public StickyListViewAssistant mStickyListViewAssistant;
    /**
     * Both tip headers stay null until showNotificationTipsIfNeed inflates them; onScroll treats
     * "both non-null" as meaning the two headers are in the list.
     */
    public View mSubscribeNotifyTipLayout;
    public View mLine;
    public ImageView mIntelligentNotifyIcon;
    public TextView mIntelligentNotifyText;
    public BaseFloatingSwitch mIntelligentNotifySwitch;
    public View mIntelligentNotifyTipLayout;
    public View mSearchLayout;
    public TextView mSearchText;

    /**
     * Linear scan of the adapter data that skips month-label Strings and returns the first Reg
     * whose uid matches, or null when none matches.
     */
    @Nullable
    private Reg findReg(List<Object> data, long uid) {
        if (FP.empty(data)) {
            return null;
        } else {
            Reg reg = null;
            for (Object d : data) {
                if (!(d instanceof Reg)) {
                    continue;
                }
                Reg r = (Reg) d;
                if (r.uid == uid) {
                    reg = r;
                    break;
                }
            }
            return reg;
        }
    }

    /**
     * Single-method function type used to pass the relation rollback conversion into
     * updateOrRevertRelation.
     */
    public interface KConvertFunc<P, R> {
        R apply(P p);
    }

    /**
     * Settles an optimistic live-push change made by the notify button. On success the row's
     * relation is set to the server's newRelation. On failure the conversion undoes the local
     * change. Example: the button closes push via changeToCloseLivePush; if the close fails,
     * changeToOpenLivePush restores the open state. The list redraws only when the stored relation
     * actually changed. A uid that is no longer in the list is ignored.
     */
    private void updateOrRevertRelation(long uid, boolean isSuccess, int newRelation, KConvertFunc<Integer, Integer> convertToOldRelation) {
        List<Object> data = getAdapter().getDataSource();
        Reg reg = findReg(data, uid);
        if (reg == null) {
            return;
        }

        boolean needUpdate;
        if (isSuccess) {
            if (reg.relation != newRelation) {
                reg.relation = newRelation;
                needUpdate = true;
            } else {
                needUpdate = false;
            }
        } else {
            int oldRelation = convertToOldRelation.apply(reg.relation);
            if (oldRelation != reg.relation) {
                reg.relation = oldRelation;
                needUpdate = true;
            } else {
                needUpdate = false;
            }
        }

        if (needUpdate) {
            notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubNotificationCheckChangeOpen(OpenLivePushEvent event) {
        // The rollback ends in notifyDataSetChanged on the list, so it is skipped once the
        // activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // An open request failing means the row must go back to closed, so the rollback direction
        // is the opposite of the requested change.
        updateOrRevertRelation(event.uid, event.isSuccess, event.newRelation, integer -> IRelation.RelationType.changeToCloseLivePush(integer));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubNotificationCheckChangeOpenClose(CloseLivePushEvent event) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Mirror of the open case: a failed close is rolled back by reopening the relation
        // locally.
        updateOrRevertRelation(event.uid, event.isSuccess, event.newRelation, integer -> IRelation.RelationType.changeToOpenLivePush(integer));
    }

    /**
     * Only the first entry of type 3 decides the smart-push state. The result is stored in Config,
     * where initTipLayout and every row's notify button read it, and it is pushed to the header
     * switch without firing its listener.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetPhonePushConfResponse(SubscribeCallback.GetPhonePushConf event) {
        if (event == null) {
            return;
        }
        GetPushConfRsp response = event.respone;
        if (response == null) {
            return;
        }
        ArrayList<PhonePushConf> confs = response.vConfs;
        if (!FP.empty(confs)) {
            for (PhonePushConf conf : confs) {
                // type 3 is the smart live push switch; a switch value of 0 means it is on
                if (conf.iType == 3) {
                    boolean isOpen = conf.iSwitch == 0;
                    Config.getInstance(BaseApp.gContext).setBoolean("show_smart", isOpen);
                    setSwitchCheckStatusSilently(isOpen);
                    return;
                }
            }
        }
        // A response whose list is empty or has no type-3 entry is treated as the smart switch
        // being off.
        Config.getInstance(BaseApp.gContext).setBoolean("show_smart", false);
        setSwitchCheckStatusSilently(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setValidTime(Integer.MAX_VALUE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.subscribe_fragment_my_subscribe, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mStickyView = findViewById(R.id.sticky_view);
        mStickyTextView = mStickyView.findViewById(R.id.tv_date);
        mLine = findViewById(R.id.line_list_bottom);
        mSearchLayout = findViewById(R.id.rl_search_bar);
        mSearchText = (TextView) findViewById(R.id.search_text);
        mSearchText.setText(getString(R.string.subscribe_search_my_subscribe));
        // The shared search-bar layout carries a keyword container that this screen does not use.
        findViewById(R.id.keyword_flex_container).setVisibility(View.GONE);

        // The inner ListView of the pull view is what receives header views, sticky handling and
        // scroll-to-top.
        mListView = mPullView.get().getRefreshableView();
        mListView.setDividerHeight(0);
        mStickyListViewAssistant = new StickyListViewAssistant(mStickyView, mListView, this);
        // Clearing these when a view is created makes showNotificationTipsIfNeed inflate and add
        // fresh headers to this new list; headers from an earlier view belonged to the old
        // ListView.
        mSubscribeNotifyTipLayout = null;
        mIntelligentNotifyTipLayout = null;

        // This depends on the arguments set by newFragment; a fragment created without them would
        // fail here on the null Bundle.
        Bundle args = getArguments();
        mType = args.getInt(ARGS_PRESENTER_TYPE);
        mUid = args.getLong(ARGS_UID);
        mFromSubscribeTab = args.getBoolean(ARGS_FROM_SUBSCRIBE_TAB);
        mShowSelfState = args.getBoolean(ARGS_SHOW_SELF_STATE);
        setEmptyTextResIdWithType(R.string.subscribe_empty_tip_default, EmptyType.NO_CONTENT);

        // The presenter must exist before the prefetch below and before onResume, which registers
        // it and refreshes data.
        mPresenter = PresenterProvider.createPresenter(mType);
        mPresenter.attachToView(this);

        // Prefetched data and the search bar apply only when the logged-in user is viewing their
        // own list and self state is enabled.
        if (isSelf() && mShowSelfState) {
            mPresenter.refreshUsePreFetchData();
            mSearchLayout.setVisibility(View.VISIBLE);
        } else {
            mSearchLayout.setVisibility(View.GONE);
        }
        mSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefInfo info = UnbindViewRefs.takeUnbindViewRef("搜索框");
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/Subscribe/AllSubscribe/Search", info);
                // The search fragment opens inside the activity's float_root_container instead of
                // as a separate screen.
                DialogFragmentHelper.showInContainer(false, getActivity(), R.id.float_root_container, SubscribeSearchFragment.getInstance(), "BaseCommonSearchFragmen");
            }
        });
    }

    /**
     * True only while logged in and only when the login uid equals the uid this list belongs to.
     */
    private boolean isSelf() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()
                && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == mUid;
    }

    /**
     * The parameters go into the arguments Bundle rather than fields, so the framework keeps them
     * across fragment recreation.
     */
    public static MySubscribeFragment newFragment(int type, long uid, boolean fromSubscribeTab, boolean showSelfState) {
        MySubscribeFragment fragment = new MySubscribeFragment();
        Bundle b = new Bundle();
        b.putInt(ARGS_PRESENTER_TYPE, type);
        b.putLong(ARGS_UID, uid);
        b.putBoolean(ARGS_FROM_SUBSCRIBE_TAB, fromSubscribeTab);
        b.putBoolean(ARGS_SHOW_SELF_STATE, showSelfState);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Overload that keeps the self state (notify buttons, tips and search) turned on.
     */
    public static MySubscribeFragment newFragment(int type, long uid, boolean fromSubscribeTab) {
        return newFragment(type, uid, fromSubscribeTab, true);
    }

    private void initTipLayout() {
        // Inflating with the list as parent but not attached gives this view list layout params.
        // The second header has no parent and so no params; showNotificationTipsIfNeed creates
        // them when they are missing.
        mSubscribeNotifyTipLayout = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.subscribe_layout_subcribe_tip, mListView, false);
        mIntelligentNotifyTipLayout = LayoutInflater.from(BaseApp.gContext).inflate(R.layout.subscribe_layout_intelligent_notify_tip, null, false);
        mIntelligentNotifyText = mIntelligentNotifyTipLayout.findViewById(R.id.tv_tip);
        mIntelligentNotifyIcon = mIntelligentNotifyTipLayout.findViewById(R.id.iv_tip_info);
        mIntelligentNotifySwitch = mIntelligentNotifyTipLayout.findViewById(R.id.intelligent_notify_switch);
        // Before any push-config response arrives, the switch starts from the stored value,
        // defaulting to on.
        boolean isOpenInConfig = Config.getInstance(BaseApp.gContext).getBoolean("show_smart", true);
        // The silent setter keeps this initial state from running the click handler, which would
        // report an event and sync the config.
        setSwitchCheckStatusSilently(isOpenInConfig);
        mIntelligentNotifyIcon.setOnClickListener(this::onIntelligentNotifyIconClick);
        mIntelligentNotifySwitch.setOnCheckedChangeListener(this::onIntelligentNotifySwitchClick);
    }

    /**
     * A user toggle updates the header text, reports the new status, stores it in "show_smart" and
     * syncs the push config. It then redraws the list on a later loop pass so every row's notify
     * button is rendered again for the new mode.
     */
    private void onIntelligentNotifySwitchClick(CompoundButton buttonView, boolean isChecked) {
        String statusStr = getString(isChecked ? R.string.intelligent_notify_opened : R.string.intelligent_notify_close);
        mIntelligentNotifyText.setText(statusStr);
        Map<String, String> properties = new HashMap<>();
        MapUtils.put(properties, "status", isChecked ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/intellect_live_tips", properties);
        Config.getInstance(BaseApp.gContext).setBoolean("show_smart", isChecked);
        PhonePushConfig.syncPushConfig();
        mListView.post(MySubscribeFragment.this::notifyDataSetChanged);
    }

    private void onIntelligentNotifyIconClick(View v) {
        // Shows an explanatory bottom dialog with a no-op button callback; requireNonNull throws
        // if the fragment is no longer attached.
        IntelligentNotifyBottomDialogFragment.Companion.show(Objects.requireNonNull(getActivity()), getString(R.string.intelligent_notify), getString(R.string.intelligent_notify_msg), v1 -> {
        });
    }

    /**
     * Keeps exactly one tip header visible. The permission tip shows when system notifications are
     * off and the list has rows; otherwise the intelligent-notify tip shows. The hidden header is
     * set to GONE and shrunk to a 1 px or 1 dp height, while the visible one gets 45 dp. Nothing
     * happens when self state is off.
     */
    private void showNotificationTipsIfNeed() {
        if (!mShowSelfState) {
            return;
        }

        if (mSubscribeNotifyTipLayout == null || mIntelligentNotifyTipLayout == null) {
            initTipLayout();
            // Header views are added with the adapter detached and then the adapter is set again,
            // so the list rebuilds its header-wrapping adapter; this block runs only once per
            // fragment view because both tip layouts are non-null afterwards.
            mListView.setAdapter(null);
            mListView.addHeaderView(mSubscribeNotifyTipLayout);
            mListView.addHeaderView(mIntelligentNotifyTipLayout);
            mListView.setAdapter(getAdapter());
        }
        // getCount() > 0 keeps the permission tip off an empty list, which falls into the else
        // branch and shows the intelligent tip.
        if (!ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(getActivity()) && getCount() > 0) {
            // The tip only opens the system notification settings when the push module reports it
            // can start them directly; otherwise the tip shows but does nothing on click.
            if (ServiceCenter2.getService(IPushModule.class).isCanDirectStartNotificationSetting(getActivity())) {
                mSubscribeNotifyTipLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(IPushModule.class).startNotificationSettingCompact(getActivity());
                        RefInfo refInfo = UnbindViewRefs.takeUnbindViewRef("通知权限开启入口");
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/MySubscribe/NotificationSwitchClose", refInfo);
                    }
                });
                mStickyListViewAssistant.setHideThreshold(-1);
            } else {
                mSubscribeNotifyTipLayout.setOnClickListener(null);
            }
            mLine.setVisibility(View.VISIBLE);
            if (mSubscribeNotifyTipLayout != null && mIntelligentNotifyTipLayout != null) {
                AbsListView.LayoutParams params1 = (AbsListView.LayoutParams) mSubscribeNotifyTipLayout.getLayoutParams();
                if (mSubscribeNotifyTipLayout.getLayoutParams() == null) {
                    // 45 dp converted to pixels for the current screen density.
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.gContext, 45));
                    mSubscribeNotifyTipLayout.setLayoutParams(params);
                } else {
                    params1.height = DensityUtil.dip2px(BaseApp.gContext, 45);
                }
                AbsListView.LayoutParams params2 = (AbsListView.LayoutParams) mIntelligentNotifyTipLayout.getLayoutParams();
                if (mIntelligentNotifyTipLayout.getLayoutParams() == null) {
                    // A height of 1 is in raw pixels here, while the other collapsed case below
                    // uses 1 dp.
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1);
                    mIntelligentNotifyTipLayout.setLayoutParams(params);
                } else {
                    params2.height = 1;
                }
                mSubscribeNotifyTipLayout.setVisibility(View.VISIBLE);
                mIntelligentNotifyTipLayout.setVisibility(View.GONE);
            }
        } else {
            if (mSubscribeNotifyTipLayout != null && mIntelligentNotifyTipLayout != null) {
                AbsListView.LayoutParams params1 = (AbsListView.LayoutParams) mSubscribeNotifyTipLayout.getLayoutParams();
                if (mSubscribeNotifyTipLayout.getLayoutParams() == null) {
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.gContext, 1));
                    mSubscribeNotifyTipLayout.setLayoutParams(params);
                } else {
                    params1.height = DensityUtil.dip2px(BaseApp.gContext, 1);
                }
                AbsListView.LayoutParams params2 = (AbsListView.LayoutParams) mIntelligentNotifyTipLayout.getLayoutParams();
                if (mIntelligentNotifyTipLayout.getLayoutParams() == null) {
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(BaseApp.gContext, 45));
                    mIntelligentNotifyTipLayout.setLayoutParams(params);
                } else {
                    params2.height = DensityUtil.dip2px(BaseApp.gContext, 45);
                }
                mSubscribeNotifyTipLayout.setVisibility(View.GONE);
                mIntelligentNotifyTipLayout.setVisibility(View.VISIBLE);
                // The show event for the intelligent tip is reported on every pass through this
                // branch, including each resume and data update.
                ServiceCenter2.getService(INewReportModule.class).event("show/intellect_live_tips");
            }
            mStickyListViewAssistant.setHideThreshold(-1);
            mLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(Object data) {
        if (data != null && data instanceof Reg && getActivity() != null) {
            // The ref index comes from a copy of the data source, so later list changes do not
            // affect the reported position.
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(
                    getCRef(),
                    String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), data))
            );
            int position = getPosition(data);
            mPresenter.reportOnItemClick(position);
            Reg reg = (Reg) data;
            if (reg.mIsPresenter && reg.isLiving) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), ServiceCenter2.getService(ISpringBoard.class).parseModelReg(reg, "reg", "mine/subscribeList"));
                if (getActivity() instanceof SingleSubscribe) {
                    ServiceCenter2.getService(IReportModule.class).event("click/homepage/subListCopy", "Anchor");
                }
                ServiceCenter2.getService(ISPringBoardHelper.class).reportClickCardWithLabel(getCRef(), getCRef(), "Subscribe/SubscriptionManagement/AllSubscribeList", reg.gameId, reg.uid, reg.traceId);
            } else {
                RouterHelper.goPersonalHome(getActivity(), reg.uid, reg.nick, reg.avatar);
                if (getActivity() instanceof SingleSubscribe) {
                    ServiceCenter2.getService(IReportModule.class).event("click/homepage/subListCopy", "Viewer");
                }
            }
            // mFromSubscribe is not set anywhere in this class, so this report runs only if it
            // becomes true elsewhere.
            if (mFromSubscribe) {
                ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/List");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof String ? VIEW_TYPE_TIME : VIEW_TYPE_REG;
    }

    @Override
    public int[] getItemLayoutIds() {
        //noinspection RedundantArrayCreation
        return new int[]{
                R.layout.subscribe_layout_subscribe_item,
                R.layout.subscribe_layout_time_item
        };
    }

    @Override
    public void bindViewInfo(View view, Object data, int position) {
        if (mType == 2) {
            mStickyListViewAssistant.setViewPosition(view, position);
        }
        if (data instanceof Reg) {
            Reg reg = (Reg) data;
            if (ArkValue.debuggable()) {
                KLog.debug(this, "anchor:%s, subscribeState:%b", reg.nick, reg.bSubscribedTo);
            }
            int notifyVisibility = isSelf() && mShowSelfState ? View.VISIBLE : View.GONE;
            SubscribeViewHelper.updateItemView(view, reg, mType == 1, notifyVisibility);
            setSubscribeBtnClickListener(view, data, reg);
            if (notifyVisibility == View.VISIBLE) {
                setNotifyBtnClickListener(view, reg);
            }
            View iconView = view.findViewById(androidx.constraintlayout.widget.R.id.image);
            // Tapping the avatar always opens the personal home page, even for a live presenter
            // whose row click would start the live entry.
            iconView.setOnClickListener(v -> RouterHelper.goPersonalHome(getActivity(), reg.uid, reg.nick, reg.avatar));
        } else {
            // Any non-Reg item is cast to String, which matches the month-label view type; another
            // type here would throw ClassCastException.
            String month = (String) data;
            TextView tvMonth = view.findViewById(R.id.tv_date);
            tvMonth.setText(month);
        }
    }

    /**
     * The tag and the captured reg refer to the same item from this bind; cancel reads the tag and
     * subscribe uses the captured reg. Nothing happens when the login alert returns false.
     */
    private void setSubscribeBtnClickListener(View view, Object data, Reg reg) {
        final View subscribeBtn = view.findViewById(R.id.subscribe_btn);
        subscribeBtn.setTag(data);
        subscribeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), reg)), getString(R.string.subscribe_subscribe));
                if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(getActivity(), R.string.subscribe_dialog_subscribe_message)) {
                    return;
                }
                mPresenter.reportOnCancelRegClick();
                if (reg.bSubscribedTo) {
                    cancelSubscribe((Reg) v.getTag());
                } else {
                    doSubscribe(reg);
                }
            }
        });
        subscribeBtn.setFocusable(false);
    }

    /**
     * Renders the button for the row's current state first; a click then changes the relation
     * locally before the request is sent. The server result arrives through the open or close
     * events handled by updateOrRevertRelation.
     */
    private void setNotifyBtnClickListener(View view, final Reg reg) {
        final View notifyBtn = view.findViewById(R.id.notify_btn);
        final TextView notifyText = view.findViewById(R.id.subscribe_notify_text);
        setNotifyBtnIntelligently(view, reg);
        notifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLivePushClose = IRelation.RelationType.isCloseLivePush(reg.relation);
                boolean isOldLivePushClose = IRelation.RelationType.isCloseLivePush(reg.relation);
                boolean isOpenInConfig = Config.getInstance(BaseApp.gContext).getBoolean("show_smart", true);
                // Both states are read at click time, so a change in the system permission or the
                // smart switch takes effect without rebinding.
                boolean isNotificationEnabled = ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(BaseApp.gContext);
                // Order of guards: no network shows a toast, a rapid repeat click is dropped, and
                // a row that is not subscribed gets a toast. Only after all three does the
                // relation change.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showLongToastResId(R.string.notify_network_error_msg);
                    return;
                }
                if (ClickGuard.isRapidClick()) {
                    return;
                }
                if (!IRelation.RelationType.isSubscribeTo(reg.relation)) {
                    ToastUtil.showToastResId(R.string.notify_unsubscribed_msg);
                    return;
                }
                final Map<String, String> properties = new HashMap<>();
                // With notifications on and smart mode on, the button can only switch push off,
                // and the disabled style then blocks further clicks until a rebind. If push is
                // already closed nothing changes here, but the click is still reported below.
                if (isNotificationEnabled && isOpenInConfig) {
                    if (!isOldLivePushClose) {//开->关
                        setNotifyContainerEnabledStyle(view, false);
                        notifyText.setText(R.string.subscribe_notify_intelligent_off);
                        reg.relation = IRelation.RelationType.changeToCloseLivePush(reg.relation);
                        ServiceCenter2.getService(IRelation.class).closeLivePush(reg.uid);
                    }
                } else {
                    // In every other mode the button toggles: closed becomes open and open becomes
                    // closed, and the label shows whether system notifications are on.
                    if (isLivePushClose) {//关->开
                        reg.relation = IRelation.RelationType.changeToOpenLivePush(reg.relation);
                        if (isNotificationEnabled) {
                            notifyText.setText(R.string.subscribe_notify_intelligent_open);
                        } else {
                            notifyText.setText(R.string.subscribe_notify_all);
                        }
                        notifyText.setTextColor(ColorUtils3.getColor(R.color.notify_text_color_normal));
                        notifyBtn.setSelected(false);
                        ServiceCenter2.getService(IRelation.class).openLivePush(reg.uid);
                    } else {//开->关
                        reg.relation = IRelation.RelationType.changeToCloseLivePush(reg.relation);
                        notifyText.setText(R.string.subscribe_notify_intelligent_off);
                        if (isNotificationEnabled) {
                            notifyText.setText(R.string.subscribe_notify_intelligent_close);
                        } else {
                            notifyText.setText(R.string.subscribe_notify_intelligent_off);
                        }
                        notifyText.setTextColor(ColorUtils3.getColor(R.color.notify_text_color_selected));
                        notifyBtn.setSelected(true);
                        ServiceCenter2.getService(IRelation.class).closeLivePush(reg.uid);
                    }
                }
                // Both branches fall through to report the click with the anchor uid.
                MapUtils.put(properties, "anchor_uid", reg.uid + "");
                ServiceCenter2.getService(INewReportModule.class).eventWithProps("Click/Subscribe/AllSubscribe/LivePushButton", properties);
            }
        });
    }

    @Override
    public long getOwnerUid() {
        return mUid;
    }

    @Override
    public boolean isStickyAnchorItem(int position) {
        return getItemViewType(position) == VIEW_TYPE_TIME;
    }

    @Override
    public void bindStickyView(int position) {
        // Called by the sticky assistant with an anchor position, so the cast to String matches
        // isStickyAnchorItem.
        mStickyTextView.setText((String) getItem(position));
    }

    @Override
    public void onResume() {
        // The tips are re-evaluated on every resume because notification permission may have
        // changed in system settings while the screen was paused. Push config is requested again
        // so the switch can follow server state.
        super.onResume();
        mPresenter.register();
        mPresenter.refreshData(mUid, false);
        showNotificationTipsIfNeed();
        ServiceCenter2.getService(IImComponent.class).getPhonePushConf();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (mType != 2) {
            return;
        }
        // When self state is shown, the list carries two header views (notify tip and
        // intelligent-notify tip) added in showNotificationTipsIfNeed, so the first visible index
        // is shifted by 2 to map it onto adapter data positions used by the sticky assistant;
        // without them no shift is applied. Only type 2 lists use sticky month headers.
        int headerCount = mSubscribeNotifyTipLayout != null && mIntelligentNotifyTipLayout != null ? 2 : 0;
        mStickyListViewAssistant.onScroll(view, firstVisibleItem - headerCount, visibleItemCount, totalItemCount);
    }

    /**
     * Mirrors onResume: the presenter stops receiving events while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unregister();
    }

    /*---------------MySubscribeContract.View interface implementation-------------------*/

    @Override
    public void updateData(@NonNull List<?> data) {
        // The tips come after endRefresh because the permission tip depends on getCount() of the
        // new data.
        endRefresh(data);
        showNotificationTipsIfNeed();
    }

    @Override
    public void subscribeSuccess() {
        notifyDataSetChanged();
        showNotificationTipsIfNeed();
        if (isVisibleToUser()) {
            ToastUtil.showLongToastResId(R.string.subscribe_subscribe_success);
        }
    }

    @Override
    public void subscribeFail(String msg, int code) {
        // Wraps the code and message into a fail event with uid 0 for the shared subscribe-failure
        // handling, only while the page is visible.
        if (isVisibleToUser()) {
            SubscribeCallback.SubscribeAnchorFail subscribeAnchorFail = new SubscribeCallback.SubscribeAnchorFail(0L, code, msg);
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail(true, subscribeAnchorFail);
        }
    }

    @Override
    public void unSubscribeSuccess(@NonNull List<?> data) {
        // Unsubscribing can remove rows, so the whole list is replaced with the data the presenter
        // supplies.
        replaceAll(data);
        showNotificationTipsIfNeed();
        if (isVisibleToUser()) {
            ToastUtil.showLongToastResId(R.string.subscribe_unsubscribe_success);
        }
    }

    /**
     * Same as the overload below but without the presenter's name.
     */
    public void showRequestNotifyDialog() {
        if (isVisibleToUser()) {
            ServiceCenter2.getService(ISPringBoardHelper.class).onSubscribed(getActivity());
        }
    }

    @Override
    public void showRequestNotifyDialog(String presenterName) {
        if (isVisibleToUser()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "showRequestNotifyDialog presenterName:%s", presenterName);
            }
            ServiceCenter2.getService(ISPringBoardHelper.class).onSubscribed(getActivity(), presenterName);
        }
    }

    @Override
    public void unSubscribeFail() {
        if (isVisibleToUser()) {
            ToastUtil.showToastResId(R.string.subscribe_unsubscribe_failed);
        }
    }

    @Override
    public void showEmpty(MySubscribeContract.EmptyReason reason) {
        if (reason == MySubscribeContract.EmptyReason.None) {
            setEmptyTextResIdWithType(R.string.subscribe_empty_tip_default, EmptyType.NO_CONTENT);
        } else if (reason == MySubscribeContract.EmptyReason.NoPrivilege) {
            setEmptyTextResIdWithType(R.string.subscribe_empty_tip_no_privilege, EmptyType.NO_CONTENT);
        } else {
            setEmptyTextResIdWithType(R.string.subscribe_error_tip, EmptyType.LOAD_FAILED);
        }
        endRefresh(new ArrayList<>());
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        // After onDestroyView the presenter is null, so the refresh is ended at once to stop the
        // pull indicator, and a crash is raised only in debug builds.
        if (mPresenter == null) {
            endRefresh(null, refreshType);
            ArkUtils.crashIfDebug("[startRefresh] error, mPresenter is null, uid=%d, type=%d, refreshType=%s", mUid, mType, refreshType);
        } else {
            mPresenter.refreshData(mUid, false);
        }
    }

    @Override
    public void onLogoutFinish() {
        // Rows are redrawn so the per-row state follows the logged-out session, which also makes
        // isSelf false.
        notifyDataSetChanged();
    }

    @Override
    public void onLoginSuccess() {
        // A new login can change whose list this is, so the data is replaced entirely.
        startRefresh(PullFragment.RefreshType.ReplaceAll);
    }

    /*---------------------------------------------------------------------------------------*/


    private void doSubscribe(Reg reg) {
        if (reg == null) {
            return;
        }
        // The request goes through the presenter, whose result comes back via subscribeSuccess or
        // subscribeFail.
        mPresenter.doSubscribe(reg.uid);
        if (getActivity() instanceof SingleSubscribe) {
            ServiceCenter2.getService(IReportModule.class).event("click/homepage/subListCopy/sub", reg.mIsPresenter ? "Anchor" : "Viewer");
        }
        if (mFromSubscribe) {
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/AllSubscribe/Subscribe");
        }
    }

    private void cancelSubscribe(Reg reg) {
        if (reg == null) {
            return;
        }
        // The activity is passed along with the presenter flag to the presenter's cancel flow; the
        // outcome returns via unSubscribeSuccess or unSubscribeFail.
        mPresenter.cancelSubscribe(getActivity(), reg.uid, reg.mIsPresenter);
        if (getActivity() instanceof SingleSubscribe) {
            ServiceCenter2.getService(IReportModule.class).event("click/homepage/subListCopy/suboff", reg.mIsPresenter ? "Anchor" : "Viewer");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach comes before nulling so the presenter drops its view reference while it is still
        // reachable.
        mPresenter.detachFromView();
        mPresenter = null;
        KLog.info("MySubscribeFragment", "[onDestroyView] set mPresenter=null");
    }

    /**
     * Disabling also turns off the notify button, and a disabled view does not run its click
     * listener. Example: in smart mode a closed row is bound disabled at 50% icon alpha, so its
     * button cannot be pressed.
     */
    private void setNotifyContainerEnabledStyle(View container, boolean enable) {
        View notifyBtn = container.findViewById(R.id.notify_btn);
        TextView notifyText = container.findViewById(R.id.subscribe_notify_text);
        ImageView imageView = container.findViewById(R.id.subscribe_notify_image);
        imageView.setEnabled(enable);
        notifyBtn.setEnabled(enable);
        if (enable) {
            imageView.setAlpha(1f);
            notifyText.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.notify_text_color_normal));
        } else {
            imageView.setAlpha(0.5f);
            notifyText.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.notify_text_color_disable));
        }
    }

    /**
     * Picks one of two string resources depending on the flag.
     */
    private void setNotifyContainerText(View container, boolean isSelected, int selectedText, int normalText) {
        TextView notifyText = container.findViewById(R.id.subscribe_notify_text);
        if (isSelected) {
            notifyText.setText(selectedText);
        } else {
            notifyText.setText(normalText);
        }
    }

    /**
     * Chooses the style and label for three modes. With notifications on and smart on, a closed
     * row is disabled with the "off" text and an open row shows "intelligent open". With
     * notifications on and smart off, the button stays enabled and toggles between close and open
     * texts. With notifications off, it stays enabled and toggles between off and all.
     */
    private void setNotifyBtnIntelligently(View container, Reg reg) {
        boolean isLivePushClose = IRelation.RelationType.isCloseLivePush(reg.relation);
        boolean isOldLivePushClose = IRelation.RelationType.isCloseLivePush(reg.relation);
        boolean isOpenInConfig = Config.getInstance(BaseApp.gContext).getBoolean("show_smart", true);
        if (ServiceCenter2.getService(IPushModule.class).isNotificationEnabled(BaseApp.gContext)) {
            if (isOpenInConfig) {
                setNotifyContainerEnabledStyle(container, !isOldLivePushClose);
                setNotifyContainerText(container, isOldLivePushClose, R.string.subscribe_notify_intelligent_off, R.string.subscribe_notify_intelligent_open);
            } else {
                setNotifyContainerEnabledStyle(container, true);
                setNotifyContainerText(container, isLivePushClose, R.string.subscribe_notify_intelligent_close, R.string.subscribe_notify_intelligent_open);
            }
        } else {
            setNotifyContainerEnabledStyle(container, true);
            setNotifyContainerText(container, isLivePushClose, R.string.subscribe_notify_intelligent_off, R.string.subscribe_notify_all);
        }
    }

    @Override
    public void postScrollToTop() {
        // Posting defers the jump until the list has processed pending layout, such as a data
        // replace done just before.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(0);
            }
        });
    }

    @Override
    public void setStickyEnable(boolean isEnable) {
        mStickyListViewAssistant.setEnabled(isEnable);
        // INVISIBLE rather than GONE keeps the sticky header's space, so the layout does not shift
        // when it is toggled.
        mStickyView.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // Each time the page becomes visible, its ref is made the current page for later click
        // refs.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage(getCRef());
    }

    /**
     * The listener is removed around setChecked so that programmatic changes skip reporting and
     * config sync. Before initTipLayout the switch is null and only the Config value set by
     * callers applies; initTipLayout reads it later.
     */
    private void setSwitchCheckStatusSilently(boolean isChecked) {
        if (mIntelligentNotifySwitch != null) {
            mIntelligentNotifySwitch.setOnCheckedChangeListener(null);
            mIntelligentNotifySwitch.setChecked(isChecked);
            mIntelligentNotifySwitch.setOnCheckedChangeListener(this::onIntelligentNotifySwitchClick);
        }

    }

    @Override
    public String getCRef() {
        // The ref label depends on the presenter type: 3 uses the all-subscribe ref, 1 appends the
        // my-subscribe name, and any other type repeats the start-subscribe string twice.
        if (mType == 3) {
            return getString(R.string.subscribe_c_ref_all);
        } else if (mType == 1) {
            return getString(R.string.subscribe_c_ref_all) + "/" + getString(R.string.my_subscribe);
        } else {
            return getString(R.string.c_start_subscribe) + "/" + getString(R.string.c_start_subscribe);
        }
    }

    /**
     * Counts subscription rows only, skipping month labels; for example, data of [month, reg, reg,
     * month, reg] gives 3.
     */
    public int getSubscribeCount() {
        int subscribeCount = 0;
        for (int i = 0; i < getCount(); i++) {
            if (getItemViewType(i) == VIEW_TYPE_REG) {
                subscribeCount++;
            }
        }
        return subscribeCount;
    }
}
