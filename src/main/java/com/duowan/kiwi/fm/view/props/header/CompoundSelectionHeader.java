/*
 * Builds the props panel header that lets the user pick which anchor receives a gift, wrapping an
 * AnchorSelectionView and reacting to its selection changes. On each change it forwards the event
 * to the registered OnSelectionCallbacks and posts a receiver-change event. It then decides which
 * of three controls to show: the detail link, the order button and the fan-guard subscribe view.
 * onAttach registers with the ArkUtils event bus and onDetach unregisters, so the network and
 * login handlers run only between those two calls. getCurAnchorInfo turns the current selection
 * into a PropAnchors whose type depends on the selection's class.
 */
package com.duowan.kiwi.fm.view.props.header;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.fm.view.props.AnchorSelectionView;
import com.duowan.kiwi.fm.view.props.bean.Presenter;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.props.api.bean.PropAnchors;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader;
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo;
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback;
import com.duowan.kiwi.props.impl.view.selection.newbutton.SubscribeFanGuard;
import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.system.AppConstant;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppUtils3;
import app.core.HeaderActionHelper;
import app.core.LoginResult;
import app.core.OnMicAnchorInfo;
import app.core.OnMicUser;
import app.core.ReportHelper2;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

@SuppressLint("AvoidJavaCollection")
public class CompoundSelectionHeader extends RelativeLayout implements FmSelectionHeader {
    public AnchorSelectionView mSelectionView;
    public TextView mSelectedDetail;
    public TextView mBtnOrder;


    public SubscribeFanGuard mSubscribeFanGuard;

    /**
     * Copy-on-write, so a callback may add or remove callbacks while the selection listener is
     * iterating over them.
     */
    @NonNull
    public final CopyOnWriteArrayList<OnSelectionCallback> callbacks = new CopyOnWriteArrayList<>();

    public CompoundSelectionHeader(Context context) {
        super(context);
        initViews(context);
    }

    public CompoundSelectionHeader(Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CompoundSelectionHeader(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this view and wires every listener; each constructor calls it.
     */
    private void initViews(Context context) {
        ViewInflater.inflate(context, R.layout.props_header_compound_selection, this);
        this.mSelectionView = (AnchorSelectionView) findViewById(R.id.roster_view);
        this.mSelectedDetail = findViewById(R.id.tv_detail);

        mSubscribeFanGuard = findViewById(R.id.send_gift_layout);
        // Opens the user card for the current selection, with scene 402 for the presenter and 401
        // otherwise; the report event is sent even when nothing is selected.
        this.mSelectedDetail.setOnClickListener(v -> {
            IAnchorInfo anchor = mSelectionView.getCurAnchorInfo();
            if (anchor != null) {
                showUserCard(anchor.getUid(), anchor.isPresenter() ? 402 : 401);
            }
            ServiceCenter2.getService(IReportModule.class).event("Click/Makefriends/Sendgift/Data");
        });
        // Callbacks receive every change, including a change to null; the rest of the handler runs
        // only for a non-null target.
        this.mSelectionView.addCallback((from, to) -> {
            for (final OnSelectionCallback callback : callbacks) {
                callback.onAnchorChanged(from, to);
            }
            if (null == to) {
                return;
            }
            KLog.info("CompoundSelectionHeader", "on selection changed = (%d,%s)", to.getUid(), to.getName());
            ArkUtils.send(new PropsEvents.FmGiftReceiverChangeEvent());
            final long myUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            // Detail is made visible first so the mic-group branch can hide it again; the other
            // two branches leave it shown.
            mSelectedDetail.setVisibility(View.VISIBLE);
            // A whole-mic selection hides all three controls and selecting yourself hides order
            // and fan-guard. Otherwise, accompany mode shows the order button only for a master
            // anchor, and normal mode shows fan-guard aimed at the selected uid.
            if (to instanceof OnMicAnchorInfo) {
                mBtnOrder.setVisibility(View.INVISIBLE);
                mSelectedDetail.setVisibility(View.INVISIBLE);
                mSubscribeFanGuard.setVisibility(View.INVISIBLE);
            } else if (to.getUid() == myUid) {
                mBtnOrder.setVisibility(View.INVISIBLE);
                mSubscribeFanGuard.setVisibility(View.INVISIBLE);
            } else {
                final IMeetingComponent meetingComponent = ServiceCenter2.getService(IMeetingComponent.class);
                if (meetingComponent.getMeetingModule().isAccompanyMode()) {
                    mBtnOrder.setVisibility(to.isMaster() ? View.VISIBLE : View.INVISIBLE);
                    mSubscribeFanGuard.setVisibility(View.INVISIBLE);
                } else {
                    mBtnOrder.setVisibility(View.INVISIBLE);
                    mSubscribeFanGuard.setVisibility(View.VISIBLE);
                    mSubscribeFanGuard.setSelectUid(getCurAnchorUid());
                }
            }
        });
        mBtnOrder = findViewById(R.id.txt_order);
        mBtnOrder.setOnClickListener(v -> {
            // The order flow needs loginAlert to return true and a current anchor before anything
            // is sent.
            if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(AppUtils3.getActivity(context),
                    R.string.login_prompt_generic)) {
                return;
            }
            IAnchorInfo anchor = mSelectionView.getCurAnchorInfo();
            if (anchor == null) {
                return;
            }
            // The referer is 309 when AppConstant.getPitaya() is true and 0 otherwise; the same
            // value goes into the order event and the report.
            int liveReferer = AppConstant.getPitaya() ? 309 : 0;
            final ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
            final ILiveInfo liveInfo = liveInfoModule.getLiveInfo();
            final String presenterUid = String.valueOf(liveInfo.getPresenterUid());
            ArkUtils.send(new AccompanyEvent.AccompanyOrderToPayClicked(anchor.getUid(), 0, liveReferer, presenterUid, 2));
            ReportHelper2.reportEventWithType("usr/click/order/peiwanroom", 2, liveReferer);
            ArkUtils.send(new PropsEvents.ClosePropertyPage(false));
        });
    }

    /**
     * Shows the card only when this view's context is an Activity; with any other context it does
     * nothing.
     */
    private void showUserCard(long uid, int scene) {
        Context context = getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            return;
        }
        ServiceCenter2.getService(IUserCardComponent.class).getUserCardUI().showUserCard(activity, uid, scene);
    }

    @Override
    public void addToParent(@NonNull ViewGroup container) {
        HeaderActionHelper.addToParent(this, container);
    }

    @Override
    public void removeFromParent() {
        HeaderActionHelper.removeFromParent(this);
    }

    @Override
    public void addOnSelectionCallback(@Nullable final OnSelectionCallback callback) {
        // Null is ignored, and addIfAbsent keeps a callback from being added twice.
        if (null != callback) {
            callbacks.addIfAbsent(callback);
        }
    }

    @Override
    public void clearOnSelectionCallback() {
        callbacks.clear();
    }

    @Override
    public void removeOnSelectionCallback(@Nullable final OnSelectionCallback callback) {
        if (null != callback) {
            callbacks.remove(callback);
        }
    }

    @Nullable
    @Override
    public IAnchorInfo getAnchorInfo() {
        return this.mSelectionView.getCurAnchorInfo();
    }

    @Nullable
    @Override
    public final PropAnchors getCurAnchorInfo() {
        IAnchorInfo info = mSelectionView.getCurAnchorInfo();
        if (info instanceof OnMicAnchorInfo) {
            return new PropAnchors(((OnMicAnchorInfo) info).getAllUids(), 2, false);
        } else if (info instanceof OnMicUser) {
            return new PropAnchors(new long[]{info.getUid()}, 1, false);
        } else if (info instanceof Presenter) {
            return new PropAnchors(new long[]{info.getUid()}, 0, true);
        }
        return null;
    }

    /**
     * Returns 0 when nothing is selected, and setSelectUid then receives that 0.
     */
    public final long getCurAnchorUid() {
        IAnchorInfo info = mSelectionView.getCurAnchorInfo();
        return info == null ? 0L : info.getUid();
    }

    @Override
    public final void onAttach(final long presenterUid) {
        mSelectionView.onAttach(presenterUid);
        ArkUtils.register(this);
    }

    @Override
    public final void onDetach() {
        mSelectionView.onDetach();
        ArkUtils.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        if (mBtnOrder.getVisibility() == View.VISIBLE) {
            return;
        }

        if (event.newValue && ServiceCenter2.getService(ILoginModule.class).isLogin()) {
            mSubscribeFanGuard.setSelectUid(getCurAnchorUid());
        }
    }

    @Override
    public final void onPositionChange() {
        mSelectionView.onAnchorChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onUserLogin(final LoginResult event) {
        if (mBtnOrder.getVisibility() == View.VISIBLE) {
            return;
        }
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (getCurAnchorUid() != uid) {
            mSubscribeFanGuard.setSelectUid(getCurAnchorUid());
        }
    }

    @Override
    public final void onViewHidden() {
        mSelectionView.onViewHidden();
    }

    @Override
    public final void onViewVisible() {
        mSelectionView.onViewVisible();
    }

    @Override
    public void setExcludeAllMicUsers(boolean isExclude) {
        mSelectionView.setExcludeAllOnMicUser(isExclude);
    }


    @Override
    public void setTargetUid(long targetUid) {
        mSelectionView.setTargetMicUid(targetUid);
    }
}
