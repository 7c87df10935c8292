/*
 * Settings screen for one chat session: shows the partner's card, pin-to-top, block and
 * do-not-disturb switches, and a report or complaint entry. handleArguments runs in onCreateView
 * and fills mMsgSession and sessionId, which onViewCreated and configView then read. Order lookup,
 * master check, profile request and the relation and notify services answer asynchronously and
 * write back into fields. Switches are re-synced through setters that detach listeners, so a
 * programmatic change does not send another request. The Pitaya variant, chosen by
 * AppConstant.getPitaya(), differs in routing, reporting and which controls appear.
 */
package com.duowan.kiwi.im.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACGetFirstRelationOrderReq;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetACMasterUidReq;
import com.duowan.HUYA.GetACMasterUidRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.PitayaImMsgRepository;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.im.ui.base.IMBaseFragment;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.kiwi.ui.widget.switchs.BaseSettingFloatingSwitch;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.data.exception.DataException;
import com.draviria.krouter.annotation.RouterPath;

import app.core.DialogFactory;
import app.core.ImageBindUtil;
import app.core.ImageConfigConstants;
import app.core.MapUtils;
import app.core.MessageTimeUtil;
import app.core.ReportClickListener;
import app.core.ListUtils;
import app.core.ServiceCenter2;

import de.greenrobot.event.Subscribe;
import io.reactivex.disposables.Disposable;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

@RouterPath(path = "im/imMessageSetting", type = 1, desc = "对话界面设置界面")
public class IMMessagesSettingFragment extends IMBaseFragment {

    public static final String TAG = "IM_UI";

    /**
     * Relation code for the partner. It is read by IRelation.RelationType.isBlack and replaced by
     * block callbacks and onBlackChanged.
     */
    public int userRelation;
    public LinearLayout mUserCardContainer;
    public CircleImageView mHeadIconView;
    public TextView mNikeNameView;
    public TextView mSignView;
    public BaseSettingFloatingSwitch mBlackFloatingSwitch;
    public BaseSettingFloatingSwitch mNotifyFloatingSwitch;
    public TextView mReportView;
    public IImModel.MsgSession mMsgSession = new IImModel.MsgSession();
    public String avatarUrl, nikeName, sign, mOrderId;
    /**
     * notifyType 1 means the do-not-disturb switch shows checked, per updateNotify. Sessions of
     * type 1 and 4 hide the user card, the block switch and the report entry.
     */
    public int sessionType, notifyType;
    /**
     * Set only in queryIsMaster's callback. When true, configMaster shows the order complaint
     * entry and its click opens the complaint page.
     */
    public boolean mMaster;
    public CompoundButton.OnCheckedChangeListener mBlackSwitchCheckedListener, mNotifySwitchCheckedListener;
    public TextView mAccompanyOrderSetting;
    /**
     * Partner uid for this session, used as the target uid for requests, routes and reports.
     */
    public long sessionId;
    /**
     * Looked up once when the class is initialised and shared by all instances.
     */
    public static final IImComponent imService = ServiceCenter2.getService(IImComponent.class);
    public static final IRelation relationService = ServiceCenter2.getService(IRelation.class);
    /**
     * Holds the most recent pin-to-top subscription so onDestroyView can dispose it before the
     * view goes away.
     */
    @Nullable public Disposable request;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_im_messages_setting, container, false);
        // Must run before onViewCreated, which reads mMsgSession and sessionId set by this call.
        handleArguments(getArguments());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stays null when the pin switch was never toggled, since the listener is the only place
        // it is assigned.
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUserCardContainer = view.findViewById(R.id.ll_user_card_container);
        mUserCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first binding treats the partner as a non-presenter; onGetSign rebinds the
                // click once the profile reports the real flag.
                doSkip(sessionId, false);
            }
        });
        mHeadIconView = view.findViewById(R.id.view_head_icon);
        mNikeNameView = view.findViewById(R.id.tv_nikename);
        mSignView = view.findViewById(R.id.tv_sign);
        mReportView = view.findViewById(R.id.tv_message_setting_report);
        BaseSettingFloatingSwitch stickTopFloatingSwitch = view.findViewById(R.id.stick_top_floating_switch);
        if (AppConstant.getPitaya()) {
            stickTopFloatingSwitch.setVisibility(View.VISIBLE);
            // The checked state is restored before the listener is attached, so showing the saved
            // pin state sends no request.
            stickTopFloatingSwitch.setChecked(mMsgSession.getUserTop() > 0);
            stickTopFloatingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                String sessionId = String.valueOf(mMsgSession.getMsgSessionId());
                // 1 pins and 2 unpins on the server. The result is observed on the main thread
                // because the callback touches the switch and shows toasts.
                request = PitayaImMsgRepository.INSTANCE.setAcMsgTopUser(isChecked ? 1 : 2, sessionId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response, e) -> {
                            // On failure the switch is flipped back without firing this listener,
                            // so UI and server state match again.
                            if (e != null) {
                                ToastUtil.showToast(e.getMessage());
                                stickTopFloatingSwitch.setCheckStatusSilently(!isChecked);
                            } else {
                                ServiceCenter2.getService(INewReportModule.class)
                                        .eventWithProps(isChecked ? "usr/click/set-top/msgsetting" : "usr/click/cancel-top/msgsetting",
                                                Collections.singletonMap("hisuid", sessionId));
                            }
                        });
            });
        } else {
            stickTopFloatingSwitch.setVisibility(View.GONE);
        }
        mBlackFloatingSwitch = view.findViewById(R.id.black_floating_switch);
        // Listeners are kept in fields so setBlackFloatingSilence and setNotifyFloatingSilence can
        // detach and reattach them.
        mBlackFloatingSwitch.setOnCheckedChangeListener(mBlackSwitchCheckedListener = (buttonView, isChecked) -> doBlackChange(isChecked));
        mNotifyFloatingSwitch = view.findViewById(R.id.notify_floating_switch);
        mNotifyFloatingSwitch.setOnCheckedChangeListener(mNotifySwitchCheckedListener = (buttonView, isChecked) -> doNotifyChange(isChecked));
        mAccompanyOrderSetting = view.findViewById(R.id.tv_accompany_order_setting);
        mAccompanyOrderSetting.setOnClickListener(v -> {
            // Clicks do nothing unless mMaster is set. An empty or null mOrderId is sent as "".
            if (mMaster) {
                if (TextUtils.isEmpty(mOrderId)) {
                    RouterHelper.accompanyComplaint(getActivity(), sessionId, "", 0);
                } else {
                    RouterHelper.accompanyComplaint(getActivity(), sessionId, mOrderId, 0);
                }
            }
        });
        // Runs last because it changes visibility and listeners on the views bound above.
        configView();
    }

    /**
     * Called from queryIsMaster's main-thread callback once the master lookup answers.
     */
    private void configMaster() {
        if (mMaster) {
            mAccompanyOrderSetting.setText("订单投诉");
            mAccompanyOrderSetting.setVisibility(View.VISIBLE);
        } else {
            mAccompanyOrderSetting.setVisibility(View.GONE);
        }
    }

    private void configView() {
        // Type 1 and 4 sessions get no report entry. The order entry stays hidden, and its click
        // is replaced to open order message settings.
        if (mMsgSession.getSessionType() == 1 || mMsgSession.getSessionType() == 4) {
            mReportView.setVisibility(View.GONE);
            mAccompanyOrderSetting.setVisibility(View.GONE);
            mAccompanyOrderSetting.setOnClickListener(v -> RouterHelper.accompanyOrderMsgSetting(getActivity()));
        } else {
            mReportView.setVisibility(View.VISIBLE);
            mAccompanyOrderSetting.setVisibility(View.GONE);
            // The callback already arrives on the main thread but is posted again and guarded by
            // isAdded, because the fragment may be detached while the request runs. The label
            // depends on the variant. The listener is built with this fragment, the order id and
            // the skill flag.
            queryOrderId((orderId, hasSkill) -> {
                AndroidSchedulers.mainThread().scheduleDirect(() -> {
                    if (!isAdded()) {
                        return;
                    }
                    if (!AppConstant.getPitaya()) {
                        mReportView.setText(BaseApp.gContext.getResources().getString(R.string.report));
                    } else {
                        mReportView.setText(BaseApp.gContext.getResources().getString(R.string.report_complaint));
                    }
                    mReportView.setOnClickListener(new ReportClickListener(IMMessagesSettingFragment.this, orderId, hasSkill));
                });
                // The callback's declared return type is Void, so the lambda must return null.
                return null;
            });
            // The master lookup, and with it the complaint entry, only happens outside the Pitaya
            // variant.
            if (!AppConstant.getPitaya()) {
                queryIsMaster(sessionId);
            }
        }
    }

    /**
     * Handles the event posted by updateSign on the main thread. It shows the fetched signature
     * and rebinds the card click with the presenter flag.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGetSign(SignInfoEvent event) {
        mSignView.setText(event.getSign());
        mUserCardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSkip(sessionId, event.isPresenter());
            }
        });
    }

    /**
     * Inner event class that carries the profile signature and presenter flag from updateSign to
     * onGetSign.
     */
    public class SignInfoEvent {
        @NonNull
        public String sign;
        public boolean presenter;

        public SignInfoEvent(@NonNull String sign, boolean presenter) {
            this.sign = sign;
            this.presenter = presenter;
        }

        public String getSign() {
            return sign;
        }

        public boolean isPresenter() {
            return presenter;
        }
    }

    /**
     * Copies the session's values into the plain fields that the update methods read. If there are
     * no arguments or no session, the host activity is finished.
     */
    private void handleArguments(Bundle arguments) {
        if (arguments == null) {
            KLog.error(TAG, "No arguments found!");
            getActivity().finish();
            return;
        }
        mMsgSession = arguments.getParcelable("im_msg_session");
        if (mMsgSession == null) {
            // Keeps a non-null session so onViewCreated and configView can still call its getters
            // while the activity finishes.
            mMsgSession = new IImModel.MsgSession();
            // No session id, there is nothing we can do.
            getActivity().finish();
            return;
        }
        sessionId = mMsgSession.getMsgSessionId();
        sessionType = mMsgSession.getSessionType();
        avatarUrl = mMsgSession.getMsgIcon();
        nikeName = mMsgSession.getMsgTitle();
        // Starts empty; filled later through the profile lookup and onGetSign.
        sign = "";
        notifyType = mMsgSession.getNotifySwitch();
        userRelation = mMsgSession.getUserRelation();
    }

    private void setBlackFloatingSilence(boolean blackSilent) {
        // Returns early when the switch already matches. Otherwise the listener is detached around
        // setChecked so a state sync does not call doBlackChange.
        if (blackSilent == mBlackFloatingSwitch.isSwitchChecked()) {
            return;
        }
        mBlackFloatingSwitch.setOnCheckedChangeListener(null);
        mBlackFloatingSwitch.setChecked(blackSilent);
        mBlackFloatingSwitch.setOnCheckedChangeListener(mBlackSwitchCheckedListener);
    }

    /**
     * Same pattern as the block switch, so syncing notifyType does not call doNotifyChange.
     */
    private void setNotifyFloatingSilence(boolean notifySilent) {
        if (notifySilent == mNotifyFloatingSwitch.isSwitchChecked()) {
            return;
        }
        mNotifyFloatingSwitch.setOnCheckedChangeListener(null);
        mNotifyFloatingSwitch.setChecked(notifySilent);
        mNotifyFloatingSwitch.setOnCheckedChangeListener(mNotifySwitchCheckedListener);
    }

    /**
     * Opens the partner's page. A uid of 0 or no attached activity does nothing. Pitaya always
     * opens the personal home and reports to_uid. Otherwise a presenter opens the live room for
     * that uid, and anyone else opens the personal home after the reference tracer is updated.
     */
    private void doSkip(long uid, boolean isPresenter) {
        KLog.info(TAG, "doSkip session id:" + uid + ",is presenter:" + isPresenter);
        if (uid == 0 || getActivity() == null) {
            return;
        }

        if (AppConstant.getPitaya()) {
            RouterHelper.goPersonalHome(getActivity(), uid, nikeName, avatarUrl);
            HashMap<String, String> paramMap = new HashMap<>();
            MapUtils.put(paramMap, "to_uid", uid + "");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/NoticeCenter/NoticeDetail/More/Homepage", paramMap);
        } else {
            if (isPresenter) {
                GameLiveInfo info = new GameLiveInfo();
                info.lUid = uid;
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), ServiceCenter2.getService(ISpringBoard.class).parseGameLiveInfo(info, "0"));
            } else {
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef(getCRef());
                RouterHelper.goPersonalHome(getActivity(), uid, nikeName, avatarUrl);
            }
            ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/NoticeDetail/More/Homepage");
        }
    }

    /**
     * Fixed source label given to the reference tracer before opening a personal home.
     */
    private String getCRef(){
        return "聊天设置";
    }

    /**
     * Sends a one-element uid list; the partner counts as master when the returned list contains
     * that uid. Errors are only logged, so mMaster keeps its value and the entry stays as it was.
     */
    private void queryIsMaster(long uid) {

        GetACMasterUidReq req = new GetACMasterUidReq();
        ArrayList<Long> uidList = new ArrayList<Long>();
        ListUtils.add(uidList, uid);
        req.vUid = uidList;

        new AccompanyWupFunction.GetACMasterUid(req) {
            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                KLog.error(TAG, "queryIsMaster onerror");
            }

            @Override
            public void onResponse(GetACMasterUidRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                ThreadUtils.runOnMainThread(() -> {
                    // For example, vUid [1001, 2002] with uid 2002 gives index 1, so mMaster is
                    // true. A null response or list gives false.
                    mMaster = response != null && response.vUid != null && ListUtils.indexOf(response.vUid, uid) != -1;
                    configMaster();
                });
            }
        }.execute();
    }

    /**
     * Queries by the partner's uid. FirstRelationOrderTask posts the callback to the main thread,
     * passing ("", false) on error.
     */
    private void queryOrderId(@NonNull Function2<String, Boolean, Void> callback) {
        ACGetFirstRelationOrderReq req = new ACGetFirstRelationOrderReq();
        req.lUid2 = sessionId;
        FirstRelationOrderTask callbackTask = new FirstRelationOrderTask(this, req, callback);
        callbackTask.execute();
    }

    /**
     * Logs the current field values so state can be checked after visibility, notify and block
     * changes.
     */
    private void displayInfo() {
        final String info = "IMMessagesSettingFragment info:{"
                + "sessionType=" + sessionType
                + ", notifyType=" + notifyType
                + ", userRelation=" + userRelation
                + ", avatarUrl='" + avatarUrl + '\'' + ", nikeName='" + nikeName + '\'' + ", sign='" + sign + '\'' + '}';
        KLog.info(TAG, info);
    }

    /**
     * Re-applies card, notify and block state from the fields. It runs each time the fragment
     * becomes visible, so remote changes made meanwhile show up.
     */
    private void update() {
        updateUserCard();
        updateNotify();
        updateBlack();
    }

    private void updateBlack() {
        // Same hidden-session rule as configView, applied here to the block switch.
        if (sessionType == 1 || sessionType == 4) {
            mBlackFloatingSwitch.setVisibility(View.GONE);
        } else {
            setBlackFloatingSilence(IRelation.RelationType.isBlack(userRelation));
        }
    }

    private void updateNotify() {
        // Uses the silent setter so syncing the switch does not send a notify change back to the
        // server.
        setNotifyFloatingSilence(notifyType == 1);
    }

    private void updateUserCard() {
        if (sessionType == 1 || sessionType == 4) {
            mUserCardContainer.setVisibility(View.GONE);
        } else {
            setHeadIcon(avatarUrl);
            mNikeNameView.setText(nikeName);
            mSignView.setText(sign);
            // Sends a fresh profile request on every card refresh, which means on every
            // onVisibleToUser.
            updateSign();
        }
    }

    private void updateSign() {
        GetUserProfileReq req = new GetUserProfileReq();
        req.tId = WupHelper.getUserId();
        req.lUid = sessionId;
        new KiwiUserUiWupFunction.getUserProFile(req) {
            @Override
            public void onError(DataException error, Transporter<?, ?> request) {
                super.onError(error, request);
                KLog.error(TAG, "updateSign getUserProFile errpr:" + error);
            }

            @Override
            public void onResponse(GetUserProfileRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                // A null anywhere in the profile chain throws and is caught. The event is then
                // still sent with "" and false, so the card shows an empty signature.
                String sign = "";
                boolean isPresenter = false;
                try {
                    sign = response.tUserProfile.tUserBase.sSign;
                    isPresenter = (response.tUserProfile.tPresenterBase.iIsPresenter == 1);
                } catch (Exception e) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, e);
                    }
                }
                // Sent through the event bus; onGetSign receives it on the main thread.
                ArkUtils.send(new SignInfoEvent(sign, isPresenter));
            }
        }.execute();
    }

    private void setHeadIcon(String url) {
        ImageBindUtil.displayImageWithTag(
                url,
                url,
                mHeadIconView,
                ImageConfigConstants.DisplayConfigs.profileConfig,
                null);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        displayInfo();
        // Logs first and then refreshes, so the log shows the state the UI is built from.
        update();
    }

    @Override
    public void onNotifyChanged(long sessionId, int newSwitchType) {
        super.onNotifyChanged(sessionId, newSwitchType);
        // Ignores changes for other sessions. For this one, the stored value is replaced and only
        // the notify switch is re-synced.
        if (sessionId == this.sessionId) {
            notifyType = newSwitchType;
            KLog.info(TAG, "onNotifyChanged");
            displayInfo();
            updateNotify();
        }
    }

    @Override
    public void onBlackChanged(long sessionId, boolean isBlack) {
        super.onBlackChanged(sessionId, isBlack);
        if (sessionId == this.sessionId) {
            if (isBlack) {
                // Block state is carried inside userRelation, so it is changed through the
                // RelationType helpers instead of being overwritten.
                userRelation = IRelation.RelationType.changeToBlack(userRelation);
            } else {
                userRelation = IRelation.RelationType.changeToUnBlack(userRelation);
            }
            KLog.info(TAG, "onBlackChanged");
            displayInfo();
            updateBlack();
        }
    }

    private void doBlackChange(boolean isChecked) {

        // Unchecking unblocks at once; checking first asks for confirmation in a dialog.
        if (!isChecked) {
            relationService.deleteBlack(sessionId, new IImModel.MsgCallBack<Integer>() {
                @Override
                public void callBack(int resCode, Integer newRelationType) {
                    if (resCode == 200) {
                        // The service's relation code is stored only on resCode 200. On other
                        // codes the switch stays where the user left it.
                        userRelation = newRelationType.intValue();
                    }
                }
            });
            ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/NoticeDetail/More/Cancel");
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // Confirm sends the block request and reports it. Cancel turns the switch back off
                // silently, so no unblock request is sent.
                DialogFactory.createBlackDialog(activity, () -> {
                    relationService.addBlack(sessionId, new IImModel.MsgCallBack<Integer>() {
                        @Override
                        public void callBack(int resCode, Integer newRelationType) {
                            if (resCode == 200) {
                                userRelation = newRelationType.intValue();
                            }
                        }
                    });
                    ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/NoticeDetail/More/Defriend");
                }, () -> {
                    setBlackFloatingSilence(false);
                }).show(activity, null);
            }
        }

        // The on/off tag follows the switch and is reported whether or not the dialog is later
        // confirmed.
        if (isChecked) {
            ServiceCenter2.getService(IReportModule.class).event("Click/HuyaLetterSession/Setting/Blacklist", "开");
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/HuyaLetterSession/Setting/Blacklist", "关");
        }

    }

    private void doNotifyChange(boolean isChecked) {
        // Checked sends 1 and unchecked sends 0. On 200 the server's returned value is stored and
        // reported; any other code only shows a toast.
        imService.settingMsgSessionNotify(isChecked ? 1 : 0, sessionId, new IImModel.MsgCallBack<Integer>() {
            @Override
            public void callBack(int errorCode, Integer newSwitchType) {

                if (errorCode == 200) {
                    notifyType = newSwitchType;
                    reportNotifyChange(newSwitchType);
                } else {
                    ToastUtil.showToast("设置失败");
                }
            }
        });

        String tagName = isChecked ? "开" : "关";
        // Type 1 sessions report under a separate event name from all other session types.
        if (mMsgSession.getSessionType() == 1) {
            ServiceCenter2.getService(IReportModule.class).event("Click/SystemDefinedMessages/Setting/DonotdisturbSwitch", tagName);
        } else {
            ServiceCenter2.getService(IReportModule.class).event("Click/HuyaLetterSession/Setting/DonotdisturbSwitch", tagName);
        }
    }

    private void reportNotifyChange(int newSwitchType) {
        String event;
        // Value 0 means notifications are on. Turning the switch off (0) reports OpenNotice, and 1
        // reports CloseNotice. The tag is built from relation, session type and uid.
        if (newSwitchType == 0) {
            event = "Click/NoticeCenter/NoticeDetail/More/OpenNotice";
        } else {
            event = "Click/NoticeCenter/NoticeDetail/More/CloseNotice";
        }
        ServiceCenter2.getService(IReportModule.class).event(event, MessageTimeUtil.getReportTag(userRelation, sessionType, sessionId));
    }


    /**
     * Runs the report action. Pitaya opens the complaint page with the order id, mode 0 when the
     * partner has skills and 2 otherwise, and logs two events. The other variant opens the IM
     * report page for the whole session.
     */
    public final void onReportClicked(View view, String orderId, boolean hasSkill) {
        if (AppConstant.getPitaya()){
            RouterHelper.accompanyComplaint(getActivity(), sessionId, orderId, hasSkill ? 0 : 2);
            ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/complaint/im_set", Collections.singletonMap("to_uid", String.valueOf(sessionId)));
            ServiceCenter2.getService(IReportModule.class).eventWithProps("Click/HuyaLetterSession/Setting/Report", Collections.singletonMap("to_uid", String.valueOf(sessionId)));
        } else {
            RouterHelper.imReport(view.getContext(), mMsgSession);
            ServiceCenter2.getService(IReportModule.class).event("Click/HuyaLetterSession/Setting/Report");
        }
    }
}
