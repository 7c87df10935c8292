/*
 * Shows a panel where the current user types a message of at most 20 characters and picks one of
 * several paid options to send it as an item. Once the view exists, it registers for bus events,
 * shows or hides the back arrow from its arguments, fills in avatar and nick, and sends a
 * serialized request. The response supplies the item type and option list, which is posted as a
 * ConsumerList and returns through onSuperWordPanelList to build the grid. Sending passes through
 * a pay confirmation dialog unless a stored flag skips it, then hands the item to the dependency
 * listener and removes the fragment.
 */
package com.dallevex.unity.chat;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ActLoveLantern.ConsumerInfo;
import com.duowan.ActLoveLantern.SuperWordPanel;
import com.duowan.HUYA.ActivityMsgReq;
import com.duowan.HUYA.ActivityMsgRsp;
import com.duowan.HUYA.ActivitySerializedMsg;
import com.duowan.U3D.UnityPresenterInfo;
import com.duowan.U3D.UnitySendRequestInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.unity.IDataDependencyListener;
import com.dallevex.unity.ui.common.HyUnityCircleImageView;
import com.dallevex.unity.userinfo.api.IUserInfoService;
import com.dallevex.unity.virtual.api.IDataResponse;
import com.dallevex.unity.virtual.api.IVirtualService;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import app.core.ViewInflater;
import app.core.UnityManager;
import core.UserBaseInfo;
import app.core.UnityServiceProxy;
import app.core.SuperWordConfig;
import app.core.ClickThrottle3;
import app.core.UnityLog2;
import app.core.GiftConsumeEvent;
import app.core.ServiceCenter2;
import app.core.ConsumerList;
import core.ConsumerAdapter;
import app.core.ListUtils;
import app.core.UnityEventReporter;
import core.DensityUtils;

public class SuperWordFragment extends Fragment implements View.OnTouchListener {
    public static final String TAG = "SuperWordFragment";
    public static final String NEED_BACK = "needBack";
    /**
     * Read from the NEED_BACK argument in showBack; any value above 0 shows the back arrow.
     */
    public int mNeedBack;

    public HyUnityCircleImageView mIvUserAvatar;
    public TextView mTvUserName;
    public TextView mTvStateTime;
    public EditText mEditText;
    public Button mBtnSend;
    public View mExitView;
    public GridView mGridView;
    public ImageView mIvBack;
    public LinearLayout mEditLayout;
    /**
     * Stays null until the first non-empty option list arrives, so the send button does nothing
     * before then.
     */
    public ConsumerAdapter mAdapter;
    /**
     * Set only from the panel response; while it is 0, both setSendBtnEnabled and sendGift refuse
     * to send.
     */
    public int mItemType;

    /**
     * One throttle gates both the send button and taps on the edit text.
     */
    public ClickThrottle3 mInterval = new ClickThrottle3(500L, 257);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493948, container, false);
        mIvBack = view.findViewById(R.id.ivBack);
        mEditLayout = view.findViewById(R.id.editorLayout);
        mIvUserAvatar = view.findViewById(R.id.ivUserAvatar);
        mTvUserName = view.findViewById(R.id.tvUserName);
        mTvStateTime = view.findViewById(R.id.tvStayTime);
        mEditText = view.findViewById(R.id.editText);
        mGridView = view.findViewById(R.id.gridView);
        mExitView = view.findViewById(R.id.exitView);
        mBtnSend = view.findViewById(R.id.btnSend);
        // Starts disabled because there is no text and no item type yet.
        mBtnSend.setEnabled(false);

        // Paired with onTouch returning true, this consumes touches on the panel background so
        // they do not reach views underneath.
        view.setOnTouchListener(this);

        return view;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public void onDestroy() {
        // Balances the ArkUtils.register in onViewCreated so this fragment stops receiving the bus
        // events it subscribes to.
        ArkUtils.unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void  onSuperWordPanelList(ConsumerList consumerList) {
        if (consumerList == null) {
            return;
        }

        if (consumerList.consumers != null) {
            setGridView(consumerList.consumers);
        }

        setSendBtnEnabled(mEditText.getText().toString());

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGameItemSuccess(GiftConsumeEvent giftConsumeEvent) {
        UnityLog2.info("UnityInfo", "onSendGameItemSuccess");
        if (giftConsumeEvent == null) {
            return;
        }

        // Shows the toast only when the event's item type matches this panel and the current user
        // sent it, so items sent by others are ignored.
        if (giftConsumeEvent.itemType == mItemType && giftConsumeEvent.senderUid == ServiceCenter2.getService(IUserInfoService.class).getUserId().lUid) {
            IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
            if (listener != null) {
                listener.showToast(getString(2131826025));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registering before requestData means the ConsumerList posted from the response has a
        // subscriber.
        ArkUtils.register(this);

        showBack();
        bindData();
        requestData();

        // Back first runs the exit view's click handler, which removes this fragment, then asks
        // the Unity player to show its panel; any exception from that call is dropped.
        mIvBack.setOnClickListener(v -> {
            mExitView.performClick();

            try {
                UnityServiceProxy unityServiceProxy = UnityManager.getInstance().getUnityPlayer();
                if (unityServiceProxy != null) {
                    unityServiceProxy.showSuperWordPanel();
                }
            } catch (Exception e) {
            }
        });

        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        mExitView.setOnClickListener(v -> getFragmentManager().beginTransaction().remove(SuperWordFragment.this).commitAllowingStateLoss());

        mBtnSend.setOnClickListener(v -> {
            // A click that the throttle rejects is dropped without any other effect.
            if (!mInterval.canClick()) {
                return;
            }

            if (mAdapter != null) {
                ConsumerInfo consumerInfo = mAdapter.getSelectedItem();
                if (consumerInfo != null) {
                    // A true flag means the user earlier ticked the checkbox in the pay dialog and
                    // confirmed, so the item is sent without asking again.
                    if (SuperWordConfig.getInstance().getSuperWordPayTipFlag(getContext())) {
                        // 不需要弹窗
                        sendGift(consumerInfo);
                    } else {
                        showDialog(consumerInfo);
                    }
                    UnityEventReporter.reportSendClick(SuperWordConfig.getInstance().getSuperWordPayTipFlag(getContext()) ? 0 : 1); // 0 不需要弹窗，1 需要弹窗
                }
            }

        });

        // Starting unfocusable in touch mode makes the first tap deliver a click instead of
        // silently taking focus, so the click listener below can show the keyboard.
        setInputEditFocused(false);
        mEditText.setOnClickListener(v -> {
            if (!mInterval.canClick()) {
                return;
            }

            if (!mEditText.isFocusableInTouchMode()) {
                setInputEditFocused(true);
            }

        });

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text is capped at 20 characters: pasting to reach 23 gives diff 3, a toast, and
                // replace(20, 23, "") trims the last three. That edit fires this callback again
                // with 20 characters and diff 0.
                int len = 20;
                int diff = s.toString().length() - len;
                if (diff > 0) {
                    IDataDependencyListener dataDependencyListener = UnityManager.getInstance().getDependencyListener();
                    if (dataDependencyListener != null) {
                        dataDependencyListener.showToast(getString(2131826667));
                    }

                    mEditText.getText().replace(s.toString().length() - diff, s.toString().length(), "");
                }

                setSendBtnEnabled(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is consumed; it closes the keyboard and drops focus
                // instead of acting as input.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    setInputEditFocused(false);
                    return true;
                }

                return false;
            }
        });

    }

    private void showBack() {
        mNeedBack = 0;

        Bundle bundle = getArguments();
        if (bundle != null) {
            mNeedBack = bundle.getInt(NEED_BACK, 0);
        }

        UnityLog2.info("UnityInfo", "showBack : " + mNeedBack );
        // GONE rather than INVISIBLE, so the arrow takes no layout space when hidden.
        mIvBack.setVisibility(mNeedBack > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateBg(int pos) {
        // Position 0, position 1 and every other position each get their own background pair for
        // the editor layout and the edit text.
        switch (pos) {
            case 0: {
                mEditLayout.setBackgroundResource(2131236044);
                mEditText.setBackgroundResource(2131236048);

                break;
            }

            case 1: {
                mEditLayout.setBackgroundResource(2131236045);
                mEditText.setBackgroundResource(2131236049);

                break;
            }

            default: {
                mEditLayout.setBackgroundResource(2131236043);
                mEditText.setBackgroundResource(2131236047);
            }

        }

    }

    private void sendGift(ConsumerInfo consumerInfo) {
        String word = mEditText.getText().toString();
        // Nothing is sent with empty text or before the panel response has set an item type.
        if (FP.empty(word)) {
            return;
        }
        if (mItemType == 0) {
            return;
        }

        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        if (listener != null) {
            // The option's iCount is passed as the quantity, with the typed word as the message.
            listener.sendProps(mItemType, consumerInfo.iCount, word, "virtuallive", null);
        }

        // Clearing the text fires the text watcher, which disables the send button again.
        mEditText.setText("");

        UnityLog2.info("UnityInfo", String.format("send gift (%s, %d, %d)", word, mItemType, consumerInfo.iCount));

        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    private void showDialog(ConsumerInfo consumerInfo) {
        SuperWordPayTip superWordPayTip = new SuperWordPayTip();
        Bundle args = new Bundle();
        // The dialog shows the option's lNeed value, passed as a string argument.
        args.putString(SuperWordPayTip.GOLD_PRICE, String.valueOf(consumerInfo.lNeed));
        superWordPayTip.setArguments(args);
        // The lambda captures the option selected at click time, so confirming sends that option
        // even if the grid changes meanwhile.
        superWordPayTip.setCallback(() -> {
            sendGift(consumerInfo);
        });
        superWordPayTip.show(getFragmentManager(), "SuperWordPayTip");

        // Reported only when the dialog is shown, not when the flag skips it.
        UnityEventReporter.reportPayTipShow();
    }

    private void setUserAvatar(String avatar) {
        // Empty values leave whatever the view already shows.
        if (TextUtils.isEmpty(avatar)) {
            return;
        }

        mIvUserAvatar.setImageURI(Uri.parse(avatar));
    }

    private void setUserNick(String nick) {
        if (TextUtils.isEmpty(nick)) {
            return;
        }

        mTvUserName.setText(nick);
    }

    private void setInputEditFocused(boolean focused) {
        if (focused) {
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();

            // The cursor goes to the end of existing text so typing appends.
            if (!FP.empty(mEditText.getText().toString()) ) {
                mEditText.setSelection(mEditText.getText().toString().length());
            }

            try {
                ViewInflater.showKeyboard(mEditText);
            } catch (Exception e) {
                UnityLog2.error("UnityInfo", "hideKeyboard crash");
            }
        } else {
            mEditText.setFocusableInTouchMode(false);
            UnityLog2.info("UnityInfo", "setInputEditFocused false");

            // Hiding the keyboard before clearing focus matches the reverse of the focused branch.
            ViewInflater.hideKeyboard(mEditText);
            mEditText.clearFocus();
        }

    }

    private void setGridView(List<ConsumerInfo> dataList) {
        // An empty or null list leaves the grid and its adapter untouched.
        if (FP.empty(dataList)) {
            return;
        }

        int size = dataList.size();

        // With size 3, the width is 3 * 88dp + 15dp * 2, which is 294dp.
        int itemWidth = size * DensityUtils.dip2px(getActivity(), 88) + DensityUtils.dip2px(getActivity(), 15) * (size - 1);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                itemWidth,
                DensityUtils.dip2px(getActivity(), 110));

        mGridView.setLayoutParams(params);

        // 设置列表项宽
        mGridView.setColumnWidth(DensityUtils.dip2px(getActivity(), 88));
        // 设置列表项水平间距
        mGridView.setHorizontalSpacing(DensityUtils.dip2px(getActivity(), 15));

        // 列表项不拉伸
        mGridView.setStretchMode(GridView.NO_STRETCH);
        // 列数与数据条数一致
        mGridView.setNumColumns(dataList.size());
        // 去掉默认的选中背景
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // The adapter and click listener are created once; later lists only update the adapter's
        // data.
        if (mAdapter != null) {
            mAdapter.update(dataList);
        } else {
            mAdapter = new ConsumerAdapter(getActivity(), dataList);
            mGridView.setAdapter(mAdapter);
            mGridView.setOnItemClickListener((parent, view, position, id) -> {
                // A tap restyles the editor for that position, updates the required time and marks
                // the item selected in the adapter.
                updateBg(position);

                setStateTime(dataList, position);

                mAdapter.setSelectedPosition(position);

            });
        }

        // Each new list resets the time label to the first option.
        setStateTime(dataList, 0);

    }

    /**
     * 设置满足的主播状态最小时长
     */
    private void setStateTime(List<ConsumerInfo> consumerInfos, int position) {
        // A position outside the list, or a null entry, leaves the label unchanged.
        ConsumerInfo consumerInfo = ListUtils.get(consumerInfos, position, null);
        if (consumerInfo == null) {
            return;
        }

        String time = "";
        // Up to 60 the value is shown with the first suffix; above it, integer division converts
        // to the second suffix, so 150 shows as 2 and the remaining 30 are dropped.
        if (consumerInfo.iThird <= 60) {
            time = consumerInfo.iThird + "\u79d2";
        } else {
            time = consumerInfo.iThird / 60 + "\u5206\u949f";
        }

        mTvStateTime.setText(String.format(getString(2131826668), time));
    }

    /**
     * Called both on text changes and after the option list arrives, since either input can change
     * the outcome.
     */
    private void setSendBtnEnabled(String word) {
        boolean enabled = true;
        if (FP.empty(word) || mItemType == 0) {
            // 未选择类型或者没输入文字，都不能发送
            enabled = false;
        }

        mBtnSend.setEnabled(enabled);
    }

    private void requestData() {
        ActivityMsgReq req = new ActivityMsgReq();
        // The request carries the current user, a fixed activity id and the presenter uid. With no
        // presenter info the uid is 0, and with no listener lPid keeps its default.
        req.tUserId = ServiceCenter2.getService(IUserInfoService.class).getUserId();
        req.iActivityId = 20220212;

        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        if (listener != null) {
            UnityPresenterInfo peresenterInfo = listener.getPresenterInfo();
            req.lPid = peresenterInfo != null ? peresenterInfo.presenterUid : 0;
        }

        UnitySendRequestInfo unitySendRequestInfo = new UnitySendRequestInfo();
        unitySendRequestInfo.servant = "wupui";
        unitySendRequestInfo.funcname = "getActivityMsg";
        unitySendRequestInfo.reqClass = "com.duowan.HUYA.ActivityMsgReq";
        unitySendRequestInfo.rspClass = "com.duowan.HUYA.ActivityMsgRsp";
        // The JCE bytes are Base64-encoded into requestJson; the servant, function name and class
        // names tell the service how to route and decode it.
        unitySendRequestInfo.requestJson = Base64.encodeToString(req.toByteArray());

        ServiceCenter2.getService(IVirtualService.class).sendRequest(unitySendRequestInfo, new IDataResponse() {
            @Override
            public void onResponse(byte[] responseBytes) {
                ActivityMsgRsp rsp = JceParser.parseJce(responseBytes, new ActivityMsgRsp());
                if (rsp == null || FP.empty(rsp.vSerializedMsg)) {
                    return;
                }

                for (ActivitySerializedMsg activitySerializedMsg : rsp.vSerializedMsg) {
                    // Only messages with this sub-URI are parsed as a panel; if several match,
                    // each posts a list and the last sets mItemType.
                    if (activitySerializedMsg.iSubUri == 2022021210) {
                        SuperWordPanel superWordPanel = JceParser.parseJce(activitySerializedMsg.vContent, new SuperWordPanel());

                        UnityLog2.info(TAG, "superWordPanel \uff1a " + superWordPanel);

                        if (superWordPanel != null) {
                            mItemType = superWordPanel.iItemType;
                            // Posting through the bus, not updating views here, makes
                            // onSuperWordPanelList apply the list on the main thread.
                            ArkUtils.send(new ConsumerList(superWordPanel.vList));
                        }
                    }
                }

            }
        });

    }

    private void bindData() {
        IDataDependencyListener listener = UnityManager.getInstance().getDependencyListener();
        if (listener != null) {
            UserBaseInfo userBaseInfo = listener.getUserBaseInfo();
            if (userBaseInfo != null) {
                setUserAvatar(userBaseInfo.avatarUrl);
                setUserNick(userBaseInfo.nickName);
            }

        }

    }

}
