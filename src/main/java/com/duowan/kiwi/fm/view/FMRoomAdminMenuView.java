/*
 * Bottom-anchored admin action menu for an FM room: the constructors inflate the item views,
 * register() and unregister() attach and release a set of data bindings keyed on this view, and
 * the binders show, hide or relabel menu items from PK state, privileges, user role, room mode and
 * permission data. Clicks are forwarded to an AdminMenuViewListener and then hide the menu. The
 * up-mic-request item is the exception: it writes the toggled switch to the server itself.
 * mUpMicRequestSwitchOn is the state shared between the network callbacks and the icon binding,
 * and it is refreshed from the server each time the menu is shown in an official accompany order
 * room. Call register() before the menu is used and unregister() afterwards, so that every bind in
 * bindAll has a matching unbind in unbindAll.
 */
package com.duowan.kiwi.fm.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.GetApplyMasterSeatPrivilegeRsp;
import com.duowan.HUYA.MFVirtualPKInfo;
import com.duowan.HUYA.MakeFriendsPKInfo;
import com.duowan.HUYA.PitayaListPermissionRsp;
import com.duowan.HUYA.SetApplyMasterSeatPrivilegeRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.base.barrage.IPubReportModule;
import com.duowan.kiwi.base.barrage.report.UserLiveRole;
import com.duowan.kiwi.fm.module.api.IFMModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.meeting.impl.wupfunction.WupFunction.FMRoomWupFunction;
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.util.ProtocolExtKt;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;

import app.core.BindingHelper;
import app.core.ServiceCenter2;
import app.core.AppUtils3;

public class FMRoomAdminMenuView extends LinearLayout implements IFMRoomView, View.OnClickListener {
    public static final String TAG = "FMRoomAdminMenuView";
    /**
     * Receives item clicks and visibility changes. While it is null, onClick returns at once, so
     * no item acts and the menu does not hide on click.
     */
    public AdminMenuViewListener mListener;
    public TextView mTvPKAction;
    public TextView mAddPKDurationAction;
    public TextView mClearHeart;
    public TextView mAccompanyAction;
    public TextView mUserOnlineListAction;
    public TextView mOpenIntimacyAction;
    public TextView mUpMicRequestAction;
    /**
     * Local mirror of the server's up-mic request switch. It starts true, is overwritten by
     * getApplyMasterSeatPrivilege and by a successful set, and its binding in bindAll picks the
     * item's icon.
     */
    public DependencyProperty<Boolean> mUpMicRequestSwitchOn = new DependencyProperty<>(true);

    public FMRoomAdminMenuView(Context context) {
        this(context, null);
    }

    public FMRoomAdminMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FMRoomAdminMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Fetches the current switch from the server and stores the value derived by
     * ProtocolExtKt.upMicSwitchOn. On error the switch keeps its previous value and the failure is
     * only logged.
     */
    private void getApplyMasterSeatPrivilege() {
        new FMRoomWupFunction.GetApplyMasterSeatPrivilege() {
            @Override
            public void onResponse(GetApplyMasterSeatPrivilegeRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                mUpMicRequestSwitchOn.set(ProtocolExtKt.upMicSwitchOn(response));
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                KLog.error(TAG, "getApplyMasterSeatPrivilege error: " + error);
            }
        }.execute();
    }

    /**
     * Asks the server to set the switch to on. The local value changes only in onResponse, so a
     * failed request leaves the icon showing the old state. Any server message is toasted on both
     * the success and the error path.
     */
    private void setApplyMasterSeatPrivilege(boolean on) {
        new FMRoomWupFunction.SetApplyMasterSeatPrivilege(on) {
            @Override
            public void onResponse(SetApplyMasterSeatPrivilegeRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                if (!TextUtils.isEmpty(response.sMessage)) {
                    ToastUtil.showToast(response.sMessage);
                }
                // Stores the requested value, not a field read from the response.
                mUpMicRequestSwitchOn.set(on);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // An error may still carry a decoded response. When it is the expected type and
                // has a message, that message is toasted so the user sees the server's reason.
                WupError wupError = AppUtils3.getWupError(error);
                if (wupError != null) {
                    if (wupError.mResponse instanceof SetApplyMasterSeatPrivilegeRsp) {
                        SetApplyMasterSeatPrivilegeRsp response = (SetApplyMasterSeatPrivilegeRsp) wupError.mResponse;
                        String message = response.sMessage;
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showToast(message);
                        }
                    }
                }
                KLog.error(TAG, "setApplyMasterSeatPrivilege error: " + error);
            }
        }.execute();
    }

    /**
     * Routes a click to the listener by view id. The container itself is also registered in
     * initView, so a click on its background matches no branch and only hides the menu.
     */
    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_clear_heart) {
            mListener.onClearHeart();
        } else if (id == R.id.tv_pk_action) {
            mListener.onPKAction();
        } else if (id == R.id.tv_accompany_action) {
            mListener.onAccompanyAction();
        } else if (id == R.id.tv_pk_add_duration_action) {
            mListener.onAddPKDuration();
        } else if (id == R.id.tv_user_online_list_action) {
            mListener.onUserOnlineList();
        } else if (id == R.id.tv_open_intimacy_action) {
            mListener.onOpenIntimacy();
        } else if (id == R.id.tv_up_mic_request_action) {
            // Example: with the switch currently true, the request asks for false, and the icon
            // flips only after the server accepts it.
            boolean switchOn = !mUpMicRequestSwitchOn.get();
            setApplyMasterSeatPrivilege(switchOn);
            AccompanyRoomStatKt.reportClickedUpMicRequestSwitchOn(switchOn);
        }
        // Runs after every branch, so any handled click closes the menu with the fade animation.
        setVisible(false);
    }

    /**
     * Called from register(). Every binding made here is keyed on this view and stays active until
     * unbindAll releases it by the same key.
     */
    public final void bindAll() {
        ServiceCenter2.getService(IFMModule.class).getPKModule().bindPKInfo(this, new ViewBinder<FMRoomAdminMenuView, MakeFriendsPKInfo>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, MakeFriendsPKInfo makeFriendsPKInfo) {
                // No PK at all: reset the label to the first text and hide the add-duration item.
                if (makeFriendsPKInfo == null) {
                    mTvPKAction.setText(2131821896);
                    mAddPKDurationAction.setVisibility(View.GONE);
                } else {
                    // Only a PK whose lPid is the current presenter changes the items; for any
                    // other lPid the previous state stays. Example: iStatus 1 or 2 gives the first
                    // label and hides add-duration, while iStatus 3 gives the second label and
                    // shows add-duration when the dynamic config flag (default true) is on.
                    if (makeFriendsPKInfo.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                        if (makeFriendsPKInfo.iStatus == 1
                                || makeFriendsPKInfo.iStatus == 2) {
                            mTvPKAction.setText(2131821896);
                            mAddPKDurationAction.setVisibility(View.GONE);
                        } else {
                            mTvPKAction.setText(2131821889);
                            // When the flag is false, the add-duration visibility is left as it
                            // was.
                            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_live_show_pk_add_duration", true)) {
                                mAddPKDurationAction.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Applies the same rules as the PK binder but reads lPid and iStatus from tRoom. A null
        // info or a null tRoom resets the items. Both binders write the same two views, so the
        // latest update from either one wins.
        ServiceCenter2.getService(IFMModule.class).getPKModule().bindVirtualPKInfo(this, new ViewBinder<FMRoomAdminMenuView, MFVirtualPKInfo>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, MFVirtualPKInfo makeFriendsPKInfo) {
                if (makeFriendsPKInfo != null && makeFriendsPKInfo.tRoom != null) {
                    if (makeFriendsPKInfo.tRoom.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                        if (makeFriendsPKInfo.tRoom.iStatus == 1
                                || makeFriendsPKInfo.tRoom.iStatus == 2) {
                            mTvPKAction.setText(2131821896);
                            mAddPKDurationAction.setVisibility(View.GONE);
                        } else {
                            mTvPKAction.setText(2131821889);
                            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("huya_live_show_pk_add_duration", true)) {
                                mAddPKDurationAction.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    mTvPKAction.setText(2131821896);
                    mAddPKDurationAction.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // The PK action is shown only in room mode 0 and with PK privilege
        Runnable checkPkAction = () -> {
            // Reads the current room mode and privilege from the modules instead of a bound value,
            // so each of the three triggers below gives the same result for the same state.
            boolean isAudioRoom = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getRoomMode() == 0;
            boolean hasPkPrivilege = ServiceCenter2.getService(IFMModule.class).getPKModule().hasPkPrivilege();
            mTvPKAction.setVisibility(!isAudioRoom || !hasPkPrivilege ? View.GONE : View.VISIBLE);
        };
        // The PK item's visibility is re-evaluated whenever the PK privilege, the virtual PK
        // privilege or the room mode changes.
        ServiceCenter2.getService(IFMModule.class).getPKModule().bindHasPKPrivilege(this, new ViewBinder<FMRoomAdminMenuView, Boolean>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, Boolean hasPrivilege) {
                checkPkAction.run();
                return false;
            }
        });
        ServiceCenter2.getService(IFMModule.class).getPKModule().bindHasVirtualPKPrivilege(this, new ViewBinder<FMRoomAdminMenuView, Boolean>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, Boolean hasPrivilege) {
                checkPkAction.run();
                return false;
            }
        });
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindRoomMode(this, new ViewBinder<FMRoomAdminMenuView, Integer>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, Integer roomMode) {
                checkPkAction.run();
                return false;
            }
        });
        // With dispatch privilege, the accompany item follows the room mode and is shown only when
        // the mode is 1. Without the privilege it is hidden.
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().bindHasDispatchOrderPrivilege(this, new ViewBinder<FMRoomAdminMenuView, Boolean>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, Boolean hasDispatchPrivilege) {
                if (hasDispatchPrivilege) {
                    // FMRoomAdminMenuView.this is needed because a plain this here would be the
                    // anonymous binder, and the key must be the view so that unbindAll can release
                    // it.
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindRoomMode(FMRoomAdminMenuView.this,
                            new ViewBinder<FMRoomAdminMenuView, Integer>() {
                        @Override
                        public boolean bindView(FMRoomAdminMenuView view, Integer roomMode) {
                            mAccompanyAction.setVisibility(roomMode != 1 ? View.GONE : View.VISIBLE);
                            return false;
                        }
                    });
                } else {
                    mAccompanyAction.setVisibility(View.GONE);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IPubReportModule.class).bindUserRole(this, new ViewBinder<FMRoomAdminMenuView, UserLiveRole>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, UserLiveRole value) {
                // Role levels up to 5 get the clear item unless the room mode is 1. Higher levels
                // never see it.
                if (value.getRoleLevel() <= 5) {
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindRoomMode(FMRoomAdminMenuView.this,
                            new ViewBinder<FMRoomAdminMenuView, Integer>() {
                        @Override
                        public boolean bindView(FMRoomAdminMenuView view, Integer roomMode) {
                            mClearHeart.setVisibility(roomMode == 1 ? View.GONE : View.VISIBLE);
                            return false;
                        }
                    });
                } else {
                    mClearHeart.setVisibility(View.GONE);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IPresenterInfoModule.class).bindPermission(this, new ViewBinder<FMRoomAdminMenuView, PitayaListPermissionRsp>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, PitayaListPermissionRsp rsp) {
                // Updates are ignored while the view is detached, and a null response keeps the
                // current visibility. An iReturnCode above 0 shows the online list item; 0 or
                // below hides it.
                if (isAttachedToWindow()) {
                    if (rsp == null) {
                        return false;
                    }
                    mUserOnlineListAction.setVisibility(rsp.iReturnCode > 0 ? View.VISIBLE : View.GONE);
                }
                return false;
            }
        });
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindRoomMode(this, new ViewBinder<FMRoomAdminMenuView, Integer>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView view, Integer roomMode) {
                // In room modes 0 and 2 the intimacy item is always visible and its label reflects
                // the privilege. Every other mode hides the item.
                if (roomMode == 0 || roomMode == 2) {
                    // The binding key here is this view, so unBindHasIntimacy in unbindAll
                    // releases it.
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasIntimacy(FMRoomAdminMenuView.this,
                            new ViewBinder<FMRoomAdminMenuView, Boolean>() {
                        @Override
                        public boolean bindView(FMRoomAdminMenuView view, Boolean hasIntimacyPrivilege) {
                            mOpenIntimacyAction.setVisibility(View.VISIBLE);
                            if (hasIntimacyPrivilege) {
                                mOpenIntimacyAction.setText(2131821882);
                            } else {
                                mOpenIntimacyAction.setText(2131821883);
                            }
                            return false;
                        }
                    });
                } else {
                    mOpenIntimacyAction.setVisibility(View.GONE);
                }
                return false;
            }
        });
        BindingHelper.bindingView(this, mUpMicRequestSwitchOn, new ViewBinder<FMRoomAdminMenuView, Boolean>() {
            @Override
            public boolean bindView(FMRoomAdminMenuView viewBinder, Boolean upMicRequestOn) {
                // Picks one of two top drawables by switch state. The zeros clear the start, end
                // and bottom drawables.
                int topImage = upMicRequestOn
                        ? 2131234894 : 2131234893;
                mUpMicRequestAction.setCompoundDrawablesWithIntrinsicBounds(0, topImage, 0, 0);
                return false;
            }
        });
    }

    /**
     * Subscribes to ArkUtils events and starts the bindings; unregister() undoes both.
     */
    @Override
    public void register() {
        ArkUtils.register(this);
        bindAll();
    }

    /**
     * Called each time the menu is shown. In an official accompany order room it refreshes the
     * switch from the server and shows the item; in any other room it hides the item.
     */
    public final void updateUpMicRequestVisibility() {
        if (ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().isOfficialAccompanyOrderRoom()) {
            getApplyMasterSeatPrivilege();
            mUpMicRequestAction.setVisibility(View.VISIBLE);
        } else {
            mUpMicRequestAction.setVisibility(View.GONE);
        }
    }

    public void setListener(AdminMenuViewListener listener) {
        mListener = listener;
    }

    /**
     * Animates the menu in with a slide up or out with a vertical fade. The real visibility is set
     * in the animator callback, and the listener is told there, so callers learn of the change
     * only when the animator reports it.
     */
    public void setVisible(boolean visible) {
        Animator animatorAction;
        if (visible) {
            animatorAction = NodeVisible.createSlideUpAnimator(this, true, new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean isVisible) {
                    setVisibility(isVisible ? VISIBLE : GONE);
                    if (mListener != null) {
                        mListener.onVisibleChanged(isVisible);
                    }
                }
            });
            // Refreshes the up-mic item while the show animation is being set up, before it
            // starts.
            updateUpMicRequestVisibility();
        } else {
            animatorAction = NodeVisible.createVerticalFadeAnimator(this, false, new NodeVisible.OnVisibleChangedListener() {
                @Override
                public void onVisibleChanged(boolean isVisible) {
                    setVisibility(isVisible ? VISIBLE : GONE);
                    if (mListener != null) {
                        mListener.onVisibleChanged(isVisible);
                    }
                }
            });
        }
        animatorAction.setTarget(this);
        animatorAction.start();
    }

    /**
     * Called from the constructor. Bottom gravity stacks the items at the bottom of the container,
     * and the root click listener lets a tap on the empty area dismiss the menu.
     */
    public final void initView(Context context) {
        setGravity(Gravity.BOTTOM);
        setOnClickListener(this);
        // attachToRoot is true, so the layout's views become children of this view and the
        // findViewById calls below resolve.
        LayoutInflater.from(context).inflate(2131493578, this, true);
        mTvPKAction = findViewById(R.id.tv_pk_action);
        mTvPKAction.setOnClickListener(this);
        mAccompanyAction = findViewById(R.id.tv_accompany_action);
        mAccompanyAction.setOnClickListener(this);
        mClearHeart = findViewById(R.id.tv_clear_heart);
        mClearHeart.setOnClickListener(this);
        mAddPKDurationAction = findViewById(R.id.tv_pk_add_duration_action);
        mAddPKDurationAction.setOnClickListener(this);
        mUserOnlineListAction = findViewById(R.id.tv_user_online_list_action);
        mUserOnlineListAction.setOnClickListener(this);
        mOpenIntimacyAction = findViewById(R.id.tv_open_intimacy_action);
        mOpenIntimacyAction.setOnClickListener(this);
        mUpMicRequestAction = findViewById(R.id.tv_up_mic_request_action);
        mUpMicRequestAction.setOnClickListener(this);
    }

    /**
     * Counterpart of register(): leaves the event bus and drops the bindings.
     */
    @Override
    public void unregister() {
        ArkUtils.unregister(this);
        unbindAll();
    }

    /**
     * Releases the bindings made in bindAll, using this view as the key for each source.
     */
    public final void unbindAll() {
        ServiceCenter2.getService(IFMModule.class).getPKModule().unBindVirtualPKInfo(this);
        ServiceCenter2.getService(IFMModule.class).getPKModule().unBindPKInfo(this);
        ServiceCenter2.getService(IFMModule.class).getPKModule().unBindHasPKPrivilege(this);
        ServiceCenter2.getService(IFMModule.class).getPKModule().unBindHasVirtualPKPrivilege(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindHasIntimacy(this);
        ServiceCenter2.getService(IAccompanyComponent.class).getDispatchModule().unbindHasDispatchOrderPrivilege(this);
        ServiceCenter2.getService(IPubReportModule.class).unbindUserRole(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindRoomMode(this);
        ServiceCenter2.getService(IPresenterInfoModule.class).unBindPermission(this);
        BindingHelper.unbinding(this, mUpMicRequestSwitchOn);
    }

    /**
     * Implemented by the menu's host. onVisibleChanged comes from the animation callbacks and the
     * other methods come from onClick.
     */
    public interface AdminMenuViewListener {

        void onVisibleChanged(boolean isVisibleNow);

        void onOpenIntimacy();

        void onClearHeart();

        void onPKAction();

        void onAccompanyAction();

        void onAddPKDuration();

        void onUserOnlineList();
    }
}
