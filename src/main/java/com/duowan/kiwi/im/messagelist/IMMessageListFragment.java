package com.duowan.kiwi.im.messagelist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.HUYA.MsgAccompanyNotify;
import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgSessionNotifyComplex;
import com.duowan.HUYA.SessionNotifyType;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.LoadingView;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragmentV4;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.FlowBindUtil;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.mvpbase.BaseView;
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.messagelist.gamecard.presenter.IMAcGameCardPresenter;
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardReceiverViewHolder;
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardSenderViewHolder;
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardUi;
import com.duowan.kiwi.im.messagelist.holder.MsgCommViewBinder;
import com.duowan.kiwi.im.messagelist.viewmodel.IMPrivateCallViewModel;
import com.duowan.kiwi.im.ui.widgets.IMEmojiInputBar;
import com.duowan.kiwi.pay.event.PayCallback;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.dallevex.kiwi.loveletter.api.ILoveLetterComponent;
import com.dallevex.kiwi.loveletter.api.ILoveLetterModule;
import com.dallevex.kiwi.loveletter.api.ILoveLetterUI;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import me.drakeet.multitype.MultiTypeAdapter;

import app.core.ViewInflater;
import app.core.DensityUtil2;
import app.core.MsgSessionViewBase;
import app.core.DensityUtil4;
import app.core.MsgBatch;
import app.core.ServiceCenter2;
import app.core.ArrayUtils2;
import app.core.MessageTimeUtil;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;

public class IMMessageListFragment extends PullListFragmentV4<Object> implements BaseView, IMAcGameCardUi {

    public static final int MIN_SHOW_TIP_NEW_MSG_NUM = 10;
    public static final String TAG = "IM_UI";
    public static final long SHOW_TIMESTAMP_GAP = TimeUnit.MINUTES.toMillis(5);
    public static final int limitAccountTextWidth
            = DensityUtil4.dip2px(311);
    public static final int limitNoAccountTextWidth
            = DensityUtil4.dip2px(243);
    public static final int SCROLL_UNREAD_INVALID = -1;
    public static final int SCROLL_UNREAD_OUT_RANGE = -2;
    public View mChatTipContainer;
    public TextView mChatTipTextView;
    public RelativeLayout mTipsLayout;
    public TextView mTipsTextView;
    public View mTipsClose;
    public View mToolBar;
    public IImComponent mIMService;
    public IMMessageListPresenter mPresenter;
    public TouchRelativeLayout mContainer;
    public IMEmojiInputBar mInputBar;
    public LinearLayout mNewMsgTipContainer;
    public TextView mNewMsgTipTextView;
    public MsgSessionViewBase mActionBarHelper;
    public TimeOutProgressDialogProxy mProgressDialogProxy;
    public FrameLayout mAccompanyContainer;// 陪玩悬浮窗容器
    public ListView mListView;

    public View mHeadView; // headview for loading animation.

    /**
     * the last type of action, used in onInVisibleToUser.
     */
    public LastActionState mLastActionState;
    public KiwiAnimationView mProgressView;
    public List<IImModel.MsgItem> mShowTimeItemList = new ArrayList<>();

    public boolean mIsScrollingToFirstNewMsg = false;
    public boolean mShownNewMsgTip = false;
    public LoadingView mLoadingView;

    public boolean mKeyboardShowing = false;
    public View mLetterBtn;
    public final IMAcGameCardPresenter gameCardPresenter = new IMAcGameCardPresenter(this);

    // 绑定viewmodel
    private void bindViewModel() {
        IMPrivateCallViewModel model = new ViewModelProvider(this).get(IMPrivateCallViewModel.class);
        // The session id is used as the anchor uid for the private-call check and for reports.
        long anchorUid = mPresenter.getMsgSession().getMsgSessionId();
        model.checkIsCanPrivateCall(anchorUid);
        // A null value is treated as false, so the entrance stays hidden until the check answers
        // yes. The show event is reported on every true emission.
        model.isCanPrivateCall().observe(getViewLifecycleOwner(), isCanPrivateCall -> {
            // 控制连麦入口显示
            if (isCanPrivateCall != null) {
                mInputBar.setHeartRoomBtnVisible(isCanPrivateCall);
            } else {
                mInputBar.setHeartRoomBtnVisible(false);
            }
            // 连麦入口展示埋点
            if (isCanPrivateCall != null && isCanPrivateCall) {
                RefInfo refInfo = RefManager.getInstance().getFragmentRef(IMMessageListFragment.this);
                HashMap<String, String> map = new HashMap<>();
                MapUtils.put(map, "anchor_uid", String.valueOf(anchorUid));
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/chat_matching_entrance", refInfo, map);
            }
        });
    }

    /**
     * Find unread Msg
     * 当回话未读消息数>=10的时候，提示“有n条未读消息”，点击跳转至对应消息
     *
     * @param newMsgNum 未读消息数
     */
    private int findUnreadMsgPosition(int newMsgNum, List<IImModel.MsgItem> items) {
        // Returns SCROLL_UNREAD_INVALID when no tip should be shown. It returns
        // SCROLL_UNREAD_OUT_RANGE when the unread count is larger than the loaded items, meaning
        // the first unread message is not loaded yet. Fewer than MIN_SHOW_TIP_NEW_MSG_NUM loaded
        // items never produce a tip.
        if (FP.empty(items)) {
            return SCROLL_UNREAD_INVALID;
        }
        if (items.size() < MIN_SHOW_TIP_NEW_MSG_NUM) {
            return SCROLL_UNREAD_INVALID;
        }
        if (newMsgNum > items.size()) {
            return SCROLL_UNREAD_OUT_RANGE;
        }
        if (newMsgNum < MIN_SHOW_TIP_NEW_MSG_NUM || newMsgNum > items.size()) {
            // newMsgNum > items.size() was already handled above, so this branch only rejects
            // counts below MIN_SHOW_TIP_NEW_MSG_NUM.
            return SCROLL_UNREAD_INVALID;
        }
        // The index of the first unread item, counted from the start of the list. For example, 30
        // loaded items and 12 unread give 30 - 12 = 18.
        return items.size() - newMsgNum;
    }

    private void findViews() {
        mContainer = (TouchRelativeLayout) findViewById(R.id.root_container);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mContainer.setMAdapter(getAdapter());
        mAccompanyContainer = (FrameLayout) findViewById(R.id.accompany_container);

        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.header_im_message_list_fragment, null);
        mProgressView = mHeadView.findViewById(R.id.im_load_progress_view);
        // Inside a live room, the in-layout toolbar serves as the action bar. Otherwise the action
        // bar is built from the host activity, which must be an AppCompatActivity because of the
        // cast below.
        if (isInLiveRoom()) {
            mToolBar = findViewById(R.id.toolbar);
            mToolBar.setVisibility(View.VISIBLE);
            mActionBarHelper = ServiceCenter2.getService(IImExternalModule.class).createImActionBar2(findViewById(R.id.relative_container));
            mActionBarHelper.reset();
        } else {
            mActionBarHelper = ServiceCenter2.getService(IImExternalModule.class).createImActionBar(getActivity());
        }
        mActionBarHelper.setActionbar(((AppCompatActivity) getActivity()).getSupportActionBar());
        mActionBarHelper.setOnAvatarClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mInputBar.clearFocus();
            }
        });
        mActionBarHelper.setOnCloseClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ViewInflater.trackClick(v);
                if (isInLiveRoom()) {
                    // Inside a live room, back navigation pops this page instead of finishing the
                    // host activity.
                    getActivity().onBackPressed();
                } else {
                    getActivity().finish();
                }
            }
        });

        mActionBarHelper.setOnFollowClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                onSettingClicked(v);
                mInputBar.clearFocus();
                if (mPresenter.getMsgSession().getSessionType() == 1) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/SystemDefinedMessages/Setting");
                } else {
                    ServiceCenter2.getService(IReportModule.class).event("Click/HuyaLetterSession/Setting", MessageTimeUtil.getSessionReportTag(mPresenter.getMsgSession()));
                }
            }
        });

        mActionBarHelper.setOnMessageClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Without a network, the tap does nothing.
                if (!AppUtils3.checkNetwork()) {
                    return;
                }
                mPresenter.subscribe();
            }
        });

        mListView = mPullView.get().getRefreshableView();
        mListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mInputBar.clearFocus();
                // Returning false lets the list keep handling the touch after the input loses
                // focus.
                return false;
            }
        });
        mContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                mInputBar.clearFocus();
            }
        });

        mInputBar = (IMEmojiInputBar) findViewById(R.id.input_bar);
        mInputBar.setOnSendClickListener(new IMEmojiInputBar.OnSendClickListener() {
            @Override
            public boolean onSendClick(String s) {
                return send(s);
            }
        });
        mInputBar.setHeartRoomBtnClickListener(v -> {
            Context context = getContext();
            if (context instanceof FragmentActivity) {
                ServiceCenter2.getService(IHeartRoomComponent.class).getModule()
                        .inviteDialog((FragmentActivity) context, mPresenter.getMsgSession().getMsgSessionId());
            }
            // 连麦入口点击埋点
            RefInfo refInfo = RefManager.getInstance().getFragmentRef(IMMessageListFragment.this);
            HashMap<String, String> map = new HashMap<>();
            MapUtils.put(map, "anchor_uid", String.valueOf(mPresenter.getMsgSession().getMsgSessionId()));
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/chat_matching_entrance", refInfo, map);
        });

        mInputBar.setOnEmojiViewTotallyShowListener(new IMEmojiInputBar.OnEmojiViewTotallyShowListener() {
            @Override
            public void onEmojiViewTotallyShow() {
                // If the last real row is already visible, the emoji panel did not cover new
                // content, so no scroll is needed.
                if (mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount() -
                        mListView.getFooterViewsCount() == getCount() - 1) {
                    return;
                }
                scrollToEndMaxValue();
            }
        });
        mInputBar.setOnTextLineChangeListener(new IMEmojiInputBar.OnTextLineChangeListener() {
            @Override
            public void onLineCountChanged(int lineCount) {
                //do nothing
            }
        });
        mNewMsgTipContainer = (LinearLayout) findViewById(R.id.new_msg_tip_container);
        mNewMsgTipTextView = (TextView) findViewById(R.id.new_msg_tip);

        mChatTipContainer = findViewById(R.id.chat_tip_container);
        mChatTipTextView = (TextView) findViewById(R.id.chat_tip_text);

        mTipsLayout = (RelativeLayout) findViewById(R.id.tips_layout);
        mTipsClose = findViewById(R.id.tips_close);
        mTipsTextView = (TextView) findViewById(R.id.tips_text);
        mTipsClose.setOnClickListener(v -> {
            // Closing the banner hides it and records that the limit tips were dismissed.
            mPresenter.refreshTipsState(false, null);
            mPresenter.recordHideLimitTips(true);
        });
    }

    private Boolean isInLiveRoom() {
        if (getArguments() != null) {
            // The page counts as inside a live room only when session_from is exactly "live", and
            // missing arguments count as outside.
            return "live".equals(getArguments().getString("session_from"));
        } else {
            return false;
        }
    }

    @Override
    public void onItemClick(Object item) {
    }

    private ItemType getItemType(Object item) {
        if (item instanceof IImModel.MsgItem) {
            IImModel.MsgItem msgItem = (IImModel.MsgItem) item;
            KLog.info("MessageTracer", "getItemType: " + msgItem.getMsgType());
            // Types are matched in order. A type 4 message whose iType is not 1 to 5 falls through
            // the later checks and ends as DEFAULT.
            if (msgItem.getMsgType() == -9999) {
                return ItemType.TIP_MSG;
            }

            if (msgItem.getMsgType() == 2) {
                return ItemType.TIP_SESSION_NOTIFY;
            }

            if (msgItem.getMsgType() == 0) {
                // Sender versus self is decided by comparing against the current login uid, so the
                // same item can change type if the logged-in account changes.
                return msgItem.getSndrUid() == getLoginUid() ? ItemType.SELF_MSG : ItemType.OTHER_PEOPLE_MSG;
            }

            if (msgItem.getMsgType() == 3) {
                return msgItem.getSndrUid() == getLoginUid() ? ItemType.SHARE_SELF : ItemType.SHARE_OTHER;
            }

            if (msgItem.getMsgType() == 4) {
                MsgAccompanyNotify msgAccompanyNotify = msgItem.getResolvedData(new MsgAccompanyNotify());

                if (msgAccompanyNotify.iType == 1) {
                    return ItemType.ACCOMPANY_INVITATION;
                } else if (msgAccompanyNotify.iType == 2) {
                    return ItemType.ACCOMPANY_ORDER_NOTIFY;
                } else if (msgAccompanyNotify.iType == 3) {
                    return ItemType.ACCOMPANY_SEEKING_MASTER;
                } else if (msgAccompanyNotify.iType == 4) {
                    return ItemType.ACCOMPANY_RUSH_FOR_ORDER;
                } else if (msgAccompanyNotify.iType == 5) {
                    return msgItem.getSndrUid() == getLoginUid() ? ItemType.ACCOMPANY_GAME_CARD_SENDER : ItemType.ACCOMPANY_GAME_CARD_RECEIVER;
                }
            }
            if (msgItem.getMsgType() == 7) {
                MsgSessionNotifyComplex data = msgItem.getResolvedData(new MsgSessionNotifyComplex());
                // Type 7 with iType 1 is always shown as the sender card, whatever the sender uid
                // is. Other iType values end as DEFAULT.
                if (data.iType == 1) {
                    return ItemType.ACCOMPANY_GAME_CARD_SENDER;
                }
            }

            if (msgItem.getMsgType() == 10) {            // 通知面板
                return ItemType.NOTIFICATION_TYPE;
            }

            // 撤回通知
            if (msgItem.getMsgType() == 99) {
                return ItemType.IM_MSG_TYPE_REVOKE;
            }

            // 心跳派对邀请通知
            if (msgItem.getMsgType() == 12) {
                return ItemType.IM_HEART_NOTIFY;
            }

            // 告白
            if (msgItem.getMsgType() == 13) {
                return msgItem.getSndrUid() == getLoginUid() ? ItemType.IM_LOVE_LETTER_SEND : ItemType.IM_LOVE_LETTER;
            }
        } else if (item instanceof NewMsgTipLine) {
            return ItemType.TIP_MSG_WITH_LINE;
        }


        return ItemType.DEFAULT;
    }

    private long getLoginUid() {
        return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
    }

    @Nullable
    private IImModel.MsgItem getMsgItem(long localMsgId, byte[] datas) {
        // A copy is iterated so concurrent adapter changes cannot break the loop. A match needs
        // both the local id and identical payload bytes.
        for (Object item : getAdapter().getDataSourceCopy()) {
            if (item instanceof IImModel.MsgItem) {
                IImModel.MsgItem msgItem = (IImModel.MsgItem) item;
                if (msgItem.getLocalMsgId() == localMsgId && Arrays.equals(datas, msgItem.getDatas())) {
                    return msgItem;
                }
            }
        }
        return null;
    }

    public void refreshTips(boolean isShowTips, @Nullable String tips) {
        // The banner only shows with non-empty text, and while it shows, the action bar is
        // switched off its online state.
        if (isShowTips && tips != null && !tips.isEmpty()) {
            mTipsLayout.setVisibility(View.VISIBLE);
            mTipsTextView.setText(tips);
            mActionBarHelper.setOnline(false);
        } else {
            mTipsLayout.setVisibility(View.GONE);
            mActionBarHelper.setOnline(true);
        }
    }

    public void refreshWarnTip(boolean need) {
        if (need) {
            mChatTipContainer.setVisibility(View.VISIBLE);
            ServiceCenter2.getService(IReportModule.class).event("Pageview/HuyaLetterSession/BannedTips");
        } else {
            mChatTipContainer.setVisibility(View.GONE);
        }
    }

    public void refreshNotifySwitch(int notify) {
        mActionBarHelper.setUnreadCount(notify);
    }

    public void refreshViewWithSession(IImModel.MsgSession session) {
        // Late callbacks after the activity is finishing or destroyed are ignored, so no views are
        // touched then.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            mActionBarHelper.setUnreadCount(session.getNotifySwitch());
            mActionBarHelper.setName(session.getMsgTitle());
            long loginUid = getLoginUid();
            // The title resource is hidden when the session is the user's own uid.
            if (loginUid == session.getMsgSessionId()) {
                mActionBarHelper.setTitleRes(View.GONE);
            } else {
                mActionBarHelper.setTitleRes(View.VISIBLE);
            }
            mActionBarHelper.bindSession(session);
            mInputBar.setVisibility(session.getSessionType() == 1 ? View.GONE : View.VISIBLE);
            //告白入口
            if (mLetterBtn != null && mInputBar.getVisibility() == View.GONE) {
                mLetterBtn.setVisibility(View.GONE);
            }
            // An empty draft explicitly clears the input, so a reused bar does not keep old text.
            if (!FP.empty(session.getMsgDraft())) {
                SpannableString str = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, session.getMsgDraft());
                mInputBar.setInputSpanString(str);
            } else {
                mInputBar.setInputString("");
            }
            mListView.invalidateViews();
        }
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type) {
        mPresenter.startRefresh(type);
    }

    @Override
    public boolean needEmptyView() {
        return false;
    }

    @Override
    public boolean needRefreshOnVisibleToUser() {
        return isEmpty();
    }

    public void setHeader(boolean isShow) {
        if (isShow) {
            // The parent check keeps the loading header from being added twice, since ListView
            // would otherwise show it twice.
            if (mHeadView.getParent() == null) {
                mListView.addHeaderView(mHeadView);
            }
        } else {
            mListView.removeHeaderView(mHeadView);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_im_message_list_v4;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new IMMessageListPresenter();
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        findViews();
        mPresenter.attachToView(this);
        mIMService = ServiceCenter2.getService(IImComponent.class);
        mLastActionState = LastActionState.NOTHING;
        // The progress dialog times out after 5 seconds. The accompany panel is refreshed whether
        // the dialog timed out or was dismissed normally.
        mProgressDialogProxy = new TimeOutProgressDialogProxy(getActivity(), "",
                TimeUnit.SECONDS.toMillis(5),
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean isTimeout) {
                        mPresenter.refreshAccompany();
                        return Unit.INSTANCE;
                    }
                }
        );

        bindViewModel();
        setupLoveLetter();

        //埋点
        HashMap<String, String> map = new HashMap<>();
        if (getArguments() != null) {
            long uid = getArguments().getLong("session_id");
            MapUtils.put(map, "remote_uid", "" + uid);
            String source = getArguments().getString("session_from");
            if(source!=null) {
                MapUtils.put(map, "source", source);
            }
        }
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/im",map);
    }

    /**
     * 显示发送告白入口
     */
    private void setupLoveLetter() {
        ILoveLetterModule module = ServiceCenter2.getService(ILoveLetterComponent.class).getModule();
        ILoveLetterUI ui = ServiceCenter2.getService(ILoveLetterComponent.class).getUi();
        // The letter button is created lazily on the first allowed emission and reused afterwards.
        // It only shows while the input bar is visible, so system sessions never show it.
        FlowBindUtil.INSTANCE.collect(this, module.getAuthorityFlow(ILoveLetterModule.Scene.IMChat), showLetterBtn -> {
            boolean show = showLetterBtn && mInputBar != null && mInputBar.getVisibility() == View.VISIBLE;
            if (show && mLetterBtn != null) {
                mLetterBtn.setVisibility(View.VISIBLE);
            } else if (show && mLetterBtn == null) {
                Context context = getContext();
                if (context != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ABOVE, R.id.input_bar);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    int dimen = DensityUtil2.dip2px(8);
                    params.setMarginStart(dimen);
                    params.bottomMargin = dimen;
                    // The button is placed above the input bar at the start edge, with an 8 dp
                    // margin.
                    View btn = ui.addImLetterButton(context, mContainer, params);
                    btn.setOnClickListener(v -> {
                        ui.showLetterInputDialog(this, mPresenter.getMsgSession());
                        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/send_love_letter", RefManager.getInstance().getFragmentRef(this));
                    });
                    mLetterBtn = btn;
                }
            } else if (!show) {
                if (mLetterBtn != null) {
                    mLetterBtn.setVisibility(View.GONE);
                }
            }
            if (show) {
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/send_love_letter", RefManager.getInstance().getFragmentRef(this));
            }
            KLog.debug(TAG, "setupLoveLetter show = %s", show);
        });
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        mPresenter.markMessageRead();
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        // The sync key is adjusted only when the last action was a send. Receiving or doing
        // nothing leaves it unchanged.
        if (mLastActionState == LastActionState.SEND_MESSAGE)
            ServiceCenter2.getService(IImComponent.class).adjustSyncKey();
    }

    @Nullable
    public ArkAdapter<Object, ViewHolder> getListAdapter() {
        return getAdapter();
    }

    /**
     * Requires API N because handleMsgExtendVerticalType uses java.util.stream.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(ViewHolder holder, Object item, int position) {
        IImModel.MsgSession session = mPresenter.getMsgSession();
        // Non-MsgItem rows such as NewMsgTipLine get an empty MsgItem, so the shared isShowTime
        // lookups below never see null.
        IImModel.MsgItem msgItem = item instanceof IImModel.MsgItem ? (IImModel.MsgItem) item : new IImModel.MsgItem();

        KLog.info(TAG, "onBindViewHolder getItemType: " + getItemType(getItem(position)));
        // The holder casts below assume onCreateViewHolder produced the holder class matching this
        // type. A mismatch throws ClassCastException.
        switch (getItemType(getItem(position))) {
            case OTHER_PEOPLE_MSG:
                if (holder instanceof IMMessageListHolderCreator.IMMessageHolder) {
                    IMMessageListHolderCreator.IMMessageHolder messageHolder = (IMMessageListHolderCreator.IMMessageHolder)holder;
                    handleMsgExtendVerticalType(messageHolder, msgItem);
                    IMMessageListItemBindFunc.bindIMMessage(getActivity(), messageHolder, msgItem, session, isShowTime(msgItem));
                }
                break;

            case SELF_MSG:
                IMMessageListItemBindFunc.bindSelfMessage(getActivity(), (IMMessageListHolderCreator.IMSelfMessageHolder) holder,
                        mPresenter.getLoginUserAvatar(), msgItem, session, isShowTime(msgItem));
                break;

            case TIP_MSG_WITH_LINE:
                // Binding the tip line means it has scrolled into view, so the floating unread
                // widget is no longer needed.
                hideNewMsgWidget();
                IMMessageListItemBindFunc.showTipWithLine((IMMessageListHolderCreator.IMTipWithLineHolder) holder);
                break;

            case TIP_MSG:
                byte[] b = msgItem.getDatas();
                // The tip text is decoded with the platform default charset. Null data shows an
                // empty tip.
                String content = b != null ? new String(b) : "";
                IMMessageListItemBindFunc.bindIMTipMessage((IMMessageListHolderCreator.IMTipMsgHolder) holder, content);
                break;

            case TIP_SESSION_NOTIFY:
                SessionNotifyType notifyType = WupHelper.parseJce(msgItem.getDatas(), new SessionNotifyType());
                // If the payload fails to parse, an empty tip is shown instead of leaving stale
                // content in a reused holder.
                if (notifyType == null) {
                    IMMessageListItemBindFunc.bindIMTipMessage((IMMessageListHolderCreator.IMTipMsgHolder) holder, "");
                } else {
                    String tips = notifyType.sBody;
                    IMMessageListItemBindFunc.bindSessionNotify(getActivity(), (IMMessageListHolderCreator.IMTipMsgHolder) holder, notifyType);
                }
                break;

            case SHARE_OTHER:
                IMMessageListItemBindFunc.bindShareOtherMessage(getActivity(), (IMMessageListHolderCreator.IMShareOtherMessageHolder) holder,
                        msgItem, session, isShowTime(msgItem));
                break;

            case SHARE_SELF:
                IMMessageListItemBindFunc.bindShareSelfMessage(getActivity(), (IMMessageListHolderCreator.IMShareSelfMessageHolder) holder,
                        mPresenter.getLoginUserAvatar(), msgItem, session, isShowTime(msgItem));
                break;

            case ACCOMPANY_INVITATION:
                IMMessageListItemBindFunc.bindACInvitation(getActivity(), (IMMessageListHolderCreator.IMAccompanyInvitationHolder) holder,
                        msgItem, session, isShowTime(msgItem));
                break;

            case ACCOMPANY_ORDER_NOTIFY:
                IMMessageListItemBindFunc.bindACOrderStatus(getActivity(), (IMMessageListHolderCreator.IMAccompanyOrderNotifyHolder) holder,
                        msgItem, isShowTime(msgItem));
                break;
            case ACCOMPANY_SEEKING_MASTER:
                IMMessageListItemBindFunc.bindSeekingMaster(getActivity(), (IMMessageListHolderCreator.IMAccompanySeekingMasterHolder) holder,
                        msgItem, session, isShowTime(msgItem));
                break;

            case ACCOMPANY_RUSH_FOR_ORDER:
                ((IMRushForOrderViewHolder) holder).onBind(this, msgItem, session, isShowTime(msgItem), mContainer);
                break;

            case ACCOMPANY_GAME_CARD_SENDER:
                ((IMAcGameCardSenderViewHolder) holder).onBindViewHolder(msgItem, position);
                break;

            case ACCOMPANY_GAME_CARD_RECEIVER:
                ((IMAcGameCardReceiverViewHolder) holder).onBindViewHolder(msgItem, session);
                break;

            case NOTIFICATION_TYPE:
                IMMessageListItemBindFunc.bindNotificationType(getActivity(), (IMMessageListHolderCreator.IMNotificationTypeHolder) holder,
                        msgItem, isShowTime(msgItem));
                break;

            case IM_HEART_NOTIFY:
                IMMessageListItemBindFunc.bindHeartNotify((IMMessageListHolderCreator.IMHeartNotifyHolder) holder, msgItem, isShowTime(msgItem));
                break;

            case IM_LOVE_LETTER_SEND:
            case IM_LOVE_LETTER:
                IMMessageListHolderCreator.IMLoveLetterHolder loveLetterHolder = (IMMessageListHolderCreator.IMLoveLetterHolder) holder;
                IMMessageListItemBindFunc.bindLoveLetterMessage(getActivity(), loveLetterHolder, msgItem, session, isShowTime(msgItem));
                break;
            case IM_MSG_TYPE_REVOKE:
                IMMessageListItemBindFunc.bindRecallMessage((IMMessageListHolderCreator.IMTipMsgHolder) holder, msgItem);
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void handleMsgExtendVerticalType(IMMessageListHolderCreator.IMMessageHolder holder, IImModel.MsgItem msgItem) {
        // Only messages with expand type 2 and a non-null action list get the nested action
        // adapter. Other messages leave holder.actionRv untouched.
        MsgCommType msg = WupHelper.parseJce(msgItem.getDatas(), new MsgCommType());
        if (msg != null &&
                msg.vAction != null &&
                msg.iExpandType == 2) {

            // Binders built with a finishing activity would hold a dead context, so binding is
            // abandoned here.
            if (getActivity() == null || getActivity().isFinishing()) {
                if (ArkValue.debuggable()) {
                    KLog.debug("bindIMMessage error: activity is invalid");
                }
                return;
            }

            // A new adapter is created on every bind, so a recycled holder never keeps actions
            // from a previous message.
            MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
            multiTypeAdapter.register(MsgCommViewBinder.MsgCommViewBinderVO.class, new MsgCommViewBinder(getActivity()));
            holder.actionRv.setAdapter(multiTypeAdapter);
            List<MsgCommViewBinder.MsgCommViewBinderVO> res = msg.vAction.stream().map(m ->
                    new MsgCommViewBinder.MsgCommViewBinderVO(m, msgItem.getSndrUid(), msgItem.getMsgId()))
                    .collect(Collectors.toList());
            multiTypeAdapter.setItems(res.isEmpty() ? new ArrayList<>() : res);
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean adapterUseViewHolder() {
        return true;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, and getItemLayoutIds is indexed the same way.
        // Reordering ItemType changes both together, but the two must stay derived from the same
        // enum.
        return getItemType(getItem(position)).ordinal();
    }

    @Override
    public int[] getItemLayoutIds() {
        // There is one layout per ItemType, in ordinal order. The fallback to OTHER_PEOPLE_MSG is
        // only used if the index were out of range.
        int[] itemLayouts = new int[ItemType.values().length];
        for (int i = 0, length = itemLayouts.length; i < length; i++) {
            ArrayUtils2.setInt(itemLayouts, i, ArrayUtils2.get(ItemType.values(), i, ItemType.OTHER_PEOPLE_MSG).resId);
        }

        return itemLayouts;
    }

    @Override
    public ViewHolder onCreateViewHolder(View convertView, int viewType) {
        KLog.info("MsgItemTracer", "onCreateViewHolder: " + getItemType(getItem(viewType)));
        switch (getItemType(getItem(viewType))) {
            case OTHER_PEOPLE_MSG:
                return IMMessageListHolderCreator.newMessageHolder(convertView);
            case SELF_MSG:
                return IMMessageListHolderCreator.newSelfMessageHolder(convertView);
            case TIP_MSG_WITH_LINE:
                return IMMessageListHolderCreator.newTipWithLineHolder(convertView);
            case TIP_MSG:
                return IMMessageListHolderCreator.newTipMsgHolder(convertView);
            case TIP_SESSION_NOTIFY:
                return IMMessageListHolderCreator.newTipMsgHolder(convertView);
            case SHARE_OTHER:
                return IMMessageListHolderCreator.newShareOtherMessageHolder(convertView);
            case SHARE_SELF:
                return IMMessageListHolderCreator.newShareSelfMessageHolder(convertView);
            case ACCOMPANY_INVITATION:
                return IMMessageListHolderCreator.newAccompanyInvitationHolder(convertView);
            case ACCOMPANY_ORDER_NOTIFY:
                return IMMessageListHolderCreator.newAccompanyOrderNotifyHolder(convertView);
            case ACCOMPANY_SEEKING_MASTER:
                return IMMessageListHolderCreator.newAccompanySeekingMasterHolder(convertView);
            case ACCOMPANY_RUSH_FOR_ORDER:
                return new IMRushForOrderViewHolder(convertView);
            case ACCOMPANY_GAME_CARD_SENDER:
                return new IMAcGameCardSenderViewHolder(convertView, gameCardPresenter);
            case ACCOMPANY_GAME_CARD_RECEIVER:
                return new IMAcGameCardReceiverViewHolder(convertView);
            case NOTIFICATION_TYPE:
                return IMMessageListHolderCreator.newNotificationTypeHolder(convertView);
            case IM_HEART_NOTIFY:
                return IMMessageListHolderCreator.newHeartNotifyHolder(convertView);
            case IM_LOVE_LETTER:
                return IMMessageListHolderCreator.newLoveLetterHolder(convertView);
            case IM_LOVE_LETTER_SEND:
                return IMMessageListHolderCreator.newLoveLetterHolder(convertView);
            case IM_MSG_TYPE_REVOKE:
                return IMMessageListHolderCreator.newTipMsgHolder(convertView);
            case DEFAULT:
                return IMMessageListHolderCreator.newDefaultHolder(convertView);
        }
        return null;
    }

    private void hideNewMsgWidget() {
        mNewMsgTipContainer.setVisibility(View.GONE);
        mShownNewMsgTip = true;
    }

    private void showNewMsgWidgetWhenInRange(final int position) {
        mNewMsgTipContainer.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);

        // The badge shows the session's unread count. The tap scrolls past any header rows to the
        // first unread message.
        mNewMsgTipTextView.setText(String.valueOf(mPresenter.getMsgSession().getNewMsgCount()));
        mNewMsgTipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        mListView.smoothScrollToPosition(position + getHeaderViewsCount());
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/NoticeDetail/Unread");
                    }
                });
            }
        });
    }

    private void showNewMsgWidgetWhenOutRange() {
        mNewMsgTipContainer.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);

        mNewMsgTipTextView.setText(String.valueOf(mPresenter.getMsgSession().getNewMsgCount()));
        mNewMsgTipContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag makes tryAddNewMsgTipLine continue paging and then scroll once the
                // first unread message is loaded.
                mIsScrollingToFirstNewMsg = true;
                mListView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollStart();
                    }
                });
                ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/NoticeDetail/Unread");
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateTimestampsFromSend(@NonNull IImModel.MsgItem sendMsgItem) {
        if (!isNeedShowTimeTipMsgItem(sendMsgItem)) {
            return;
        }
        // The first time-eligible item after an empty list always shows its time.
        if (FP.empty(mShowTimeItemList)) {
            ListUtils.add(mShowTimeItemList, sendMsgItem);
            return;
        }

        IImModel.MsgItem itemShown = ListUtils.get(mShowTimeItemList, mShowTimeItemList.size() - 1, null);
        // A send gets a timestamp only if it is more than SHOW_TIMESTAMP_GAP (5 minutes) away from
        // the last item that shows one. For example, if the last stamped item is at 10:00, a send
        // at 10:04 gets no stamp and a send at 10:06 does.
        if (itemShown != null && Math.abs(sendMsgItem.getTime() - itemShown.getTime()) > SHOW_TIMESTAMP_GAP) {
            ListUtils.add(mShowTimeItemList, sendMsgItem);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateTimestampsFromHistory(@NonNull List<IImModel.MsgItem> msgItemList) {
        if (FP.empty(msgItemList)) {
            return;
        }
        // A history load rebuilds the stamps from scratch. The first item is always stamped, even
        // if it is a type that isNeedShowTimeTipMsgItem rejects.
        if (!FP.empty(mShowTimeItemList)) {
            ListUtils.clear(mShowTimeItemList);
        }
        // 拉取历史消息后，时间戳一律第一条更新
        ListUtils.add(mShowTimeItemList, ListUtils.get(msgItemList, 0, null));
        updateTimestampCommon(msgItemList);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateTimestampFromReceive(@NonNull List<IImModel.MsgItem> msgItems) {
        if (FP.empty(msgItems)) {
            return;
        }

        // Received items only seed the list when it is empty. Otherwise they are compared against
        // the last stamped item, which keeps stamps continuous across batches.
        if (FP.empty(mShowTimeItemList)) {
            ListUtils.add(mShowTimeItemList, ListUtils.get(msgItems, 0, null));
        }
        updateTimestampCommon(msgItems);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateTimestampCommon(@NonNull List<IImModel.MsgItem> msgItemList) {
        // The walk compares each item against the most recently stamped one, not the previous
        // item, so a steady stream of messages a minute apart gets a stamp every 5 minutes or
        // more. The input is assumed to be in time order.
        for (IImModel.MsgItem newItem : msgItemList) {
            // Items already stamped are skipped, so reprocessing the same list does not add
            // duplicates.
            if (ListUtils.contains(mShowTimeItemList, newItem)) {
                continue;
            }
            if (!isNeedShowTimeTipMsgItem(newItem)) {
                continue;
            }
            IImModel.MsgItem itemShown = ListUtils.get(mShowTimeItemList,
                    mShowTimeItemList.size() - 1,
                    null);
            if (itemShown != null
                    && Math.abs(newItem.getTime() - itemShown.getTime()) > SHOW_TIMESTAMP_GAP) {
                ListUtils.add(mShowTimeItemList, newItem);
            }
        }
    }

    /**
     * Membership in mShowTimeItemList decides whether a row draws its timestamp.
     */
    private boolean isShowTime(@NonNull IImModel.MsgItem msgItem) {
        return ListUtils.contains(mShowTimeItemList, msgItem);
    }

    /**
     * 是否需要在type前面显示时间戳提示。
     *
     * @param msgItem 待判断的消息
     * @return true，是，false，否
     */
    private boolean isNeedShowTimeTipMsgItem(IImModel.MsgItem msgItem) {
        // Tip, revoke, game-card and default rows never start a new timestamp group.
        ItemType itemType = getItemType(msgItem);
        return itemType == ItemType.SELF_MSG
                || itemType == ItemType.OTHER_PEOPLE_MSG
                || itemType == ItemType.SHARE_OTHER
                || itemType == ItemType.SHARE_SELF
                || itemType == ItemType.ACCOMPANY_INVITATION
                || itemType == ItemType.ACCOMPANY_ORDER_NOTIFY
                || itemType == ItemType.ACCOMPANY_SEEKING_MASTER
                || itemType == ItemType.ACCOMPANY_RUSH_FOR_ORDER
                || itemType == ItemType.NOTIFICATION_TYPE
                || itemType == ItemType.IM_HEART_NOTIFY
                || itemType == ItemType.IM_LOVE_LETTER
                || itemType == ItemType.IM_LOVE_LETTER_SEND;
    }


    private void onSettingClicked(View v) {
        if (getActivity() == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSettingClicked,session:" + mPresenter.getMsgSession());
        }
        RouterHelper.startIMMessagesSetting(getActivity(), mPresenter.getMsgSession());
        ServiceCenter2.getService(IReportModule.class).event("Click/Homepage/More");
    }

    private boolean send(String s) {
        // A positive wait means the send is throttled. The user sees how many seconds remain, and
        // false keeps the text in the input bar.
        int waitSeconds = FrequencyControl.INSTANCE.onMsgSend();
        if (waitSeconds > 0) {
            ToastUtil.showToast(String.format(getResources().getString(
                    R.string.im_send_too_frequency), String.valueOf(waitSeconds)));
            ServiceCenter2.getService(IReportModule.class).event("Status/HuyaLetterTooFast");
            return false;
        }
        boolean sendMsg = mPresenter.sendMsg(s);
        return sendMsg;
    }

    public void onSendNewMsg(List<Object> data, IImModel.MsgItem msgItem) {
        mLastActionState = LastActionState.SEND_MESSAGE;
        updateTimestampsFromSend(msgItem);
        // The timestamp is recorded before the rows are replaced, so the new row binds with its
        // time already decided.
        replaceAll(data);
        notifyDataSetChanged();
        scrollEnd();
    }

    @Override
    @Nullable
    public List<Object> currentDataSource() {
        ArkAdapter<Object, ViewHolder> adapter = getListAdapter();
        return adapter != null ? adapter.getDataSource() : null;
    }

    public void saveDraft() {
        final String str = mInputBar.getInputString();
        // A result code of 200 is treated as success, and anything else is logged as an error.
        mIMService.updateDraftMsgSession(str, mPresenter.getMsgSession(), new IImModel.MsgCallBack<Boolean>() {
            @Override
            public void callBack(int resultCode, Boolean obj) {
                if (resultCode == 200) {
                    KLog.info(TAG, "update draft done:" + obj);
                } else {
                    KLog.error(TAG, "update draft error");
                }
            }
        });
    }

    public void addItemToView(Object item) {
        addItem(item);
    }

    public void setListViewPadding(int padding) {
        int bottom = mListView.getPaddingBottom();
        int left = mListView.getPaddingLeft();
        int right = mListView.getPaddingRight();
        // Only the top padding changes, and the other three sides are kept.
        mListView.setPadding(left, padding, right, bottom);
    }

    public void addAccompanyFragmentToContainer(Fragment fragment) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.accompany_container, fragment);
        // commitAllowingStateLoss lets the accompany panel be swapped even after state was saved,
        // at the cost of losing the change if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    public void setSelectPos(Object fromItem) {
        if (fromItem == null) {
            // With no item, the list jumps to the bottom, and an empty list is left alone.
            if (getCount() != 0) {
                mListView.setSelection(Integer.MAX_VALUE);
            }
        } else {
            int selectPos = ListUtils.indexOf(getAdapter().getDataSource(), fromItem);
            // The selected item is placed right below the header height, so the view stays on the
            // same message after older history is prepended.
            mListView.setSelectionFromTop(selectPos + mListView.getHeaderViewsCount(), mHeadView.getMeasuredHeight());
        }
    }

    public void setProgressDialogState(boolean isShow) {
        if (isShow) {
            mProgressDialogProxy.showProgressing();
        } else {
            mProgressDialogProxy.dismissProgressing();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mProgressView.cancelAnimation();
        // Pending outgoing messages and report records are cleared with the view, so they do not
        // leak into the next chat page.
        ServiceCenter2.getService(IImComponent.class).clearAllOutputMsg();
        ServiceCenter2.getService(IImComponent.class).clearMessageReportMap();
    }

    @Override
    public void onResume() {
        // 未登录则关闭页面
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getActivity().finish();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter detaches in onDestroy, not onDestroyView, so it outlives a view rebuild.
        mPresenter.detachFromView();
    }

    public void updateStrangerSubscribeTip(IImModel.MsgSession session) {
        mActionBarHelper.updateVisibility(getLoginUid(), session);
    }

    public Runnable mScrollToLastItemRunnable = new Runnable() {
        @Override
        public void run() {
            //for header and footer count
            mListView.smoothScrollToPosition(getCount() + getHeaderViewsCount() + getFooterViewsCount());
        }
    };

    @SuppressLint("AvoidExMethodDefaultNull")
    public void notifyReceiveNewMessage(MsgBatch batch) {
        // A batch whose messages are all already shown is dropped, unless hasMore asks for those
        // messages to be removed.
        if (ListUtils.containsAll(getListAdapter().getDataSourceCopy(), batch.messages, false) && !batch.hasMore) {
            KLog.error(TAG, "notifyReceiveNewMessage not work because msg item contains");
            return;
        }
        if(batch.includeSelf){
            for(IImModel.MsgItem msgItem : batch.messages){
                // These flags are only set on batches that include the user's own messages.
                msgItem.isFromPush = true;
                msgItem.needPlayInteractiveEcomticon = true;
            }
        }
        mLastActionState = LastActionState.RECEIVE_MESSAGE;
        // This is measured before the list changes, so it says whether the user was at the bottom
        // before the new messages arrived. Only then does the list follow them.
        boolean scrollToEnd = (mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount() - mListView.getFooterViewsCount() == getCount() - 1);
        updateTimestampFromReceive(batch.messages);
        // When hasMore is true, the batch messages are removed from the list instead of appended.
        if (!batch.hasMore) {
            KLog.info("MsgItemTracer", "addAll: " + ListUtils.get(batch.messages, 0, null).toString());
            addAll(batch.messages);
        } else {
            KLog.info("MsgItemTracer", "removeItem: " + ListUtils.get(batch.messages, 0, null).toString());
            for (Object messageItem : batch.messages) {
                removeItem(messageItem);
            }
        }


        // While recording, the adapter is told not to auto-notify, so the list does not jump under
        // the recording gesture. The pending changes appear on the next notify.
        if (!mContainer.getMRecording()) {
            notifyDataSetChanged();
        } else {       //录音中不立即通知列表刷新
            getAdapter().setNotifyOnChange(false);
        }
        // No auto-scroll happens during recording, even if the user was at the bottom.
        if (scrollToEnd && !mContainer.getMRecording()) {
            mListView.post(mScrollToLastItemRunnable);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyboardStateChanged(IMMessageListActivity.KeyboardEvent event) {
        // Repeated events with the same state are ignored, so only a real change from hidden to
        // shown triggers the scroll.
        if (event.visible == mKeyboardShowing) return;
        if (event.visible) {
            if (mListView != null) {
                // The list is only pushed to the bottom when it was not already there, which
                // avoids a visible jump.
                boolean scrollToEnd = (mListView.getLastVisiblePosition() - mListView.getHeaderViewsCount() -
                        mListView.getFooterViewsCount() == getCount() - 1);
                if (!scrollToEnd) {
                    scrollToEndMaxValue();
                }
            }
        }
        mKeyboardShowing = event.visible;
    }

    public boolean onBackPressed() {
        // Back is consumed only to close the emoji pager, and otherwise the caller handles it.
        boolean consumed = mInputBar.isSmileViewPagerShown();
        if (consumed) {
            mInputBar.clearFocus();
        }
        return consumed;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRechargeSuccess(PayCallback.OnGetEmotionPlayInfoResult event) {
        mInputBar.hideSmileViewPager();
    }

    /**
     * This is a marker row for the "new messages below" divider, and it carries no data.
     */
    public class NewMsgTipLine {
        private NewMsgTipLine() {
        }
    }

    private void scrollToEndMaxValue() {
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Integer.MAX_VALUE is clamped to the last row. The 200 ms delay lets the keyboard
                // or emoji panel finish resizing the list before jumping.
                mListView.setSelection(Integer.MAX_VALUE);
            }
        }, 200);
    }

    @Override
    public void onScrollStateChanged(int scrollState) {
        // No refresh or widget handling happens while the presenter does not allow it.
        if (!mPresenter.isAbleToRefresh()) {
            return;
        }

        if (AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            // The index of mHeadView among the visible children is -1 when it is not attached.
            // Stopping within the first rows then triggers a refresh. The refresh is a ReplaceAll
            // that loads older history.
            if (mFirstVisibleItem <= mListView.indexOfChild(mHeadView) + 1) {
                startRefresh(PullFragment.RefreshType.ReplaceAll);
            }
        } else if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            // The unread widget is dropped once the user drags during an automatic scroll to the
            // first new message.
            if (mIsScrollingToFirstNewMsg) {
                hideNewMsgWidget();
            }
        }
    }

    public void tryAddNewMsgTipLine(List<Object> data, List<IImModel.MsgItem> items, boolean movePullView) {
        // mShownNewMsgTip turns true once the widget has been hidden, so the tip is offered at
        // most once per fragment instance.
        if (FP.empty(items) || mShownNewMsgTip) {
            return;
        }
        IImModel.MsgSession session = mPresenter.getMsgSession();

        // The position indexes items, and the tip line goes into data at that same index. This
        // only lines up while data and items start with the same elements.
        final int position = findUnreadMsgPosition(session.getNewMsgCount(), items);
        KLog.info(TAG, "tryAddNewMsgTipLine,add tip position :" + position);
        if (position == SCROLL_UNREAD_INVALID) {
            KLog.info(TAG, "tryAddNewMsgTipLine ,don't need scroll");
            return;
        }

        // The first unread message is not loaded yet. If the user already tapped the widget,
        // scrollStart keeps pulling older pages until the position falls in range.
        if (position == SCROLL_UNREAD_OUT_RANGE) {//超出一次&&还有更多数据
            if (movePullView) {
                showNewMsgWidgetWhenOutRange();
                if (mIsScrollingToFirstNewMsg) {
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollStart();
                        }
                    });
                }
            } else {
                KLog.error(TAG, "tryAddNewMsgTipLine want more but no more data");
            }
            return;
        }


        // This guard cannot be hit after findUnreadMsgPosition, whose in-range results are always
        // below items.size().
        if (position >= items.size()) {
            return;
        }

        showNewMsgWidgetWhenInRange(position);
        // The marker is inserted into the caller's list before it is flushed, so binding it later
        // hides the floating widget through TIP_MSG_WITH_LINE.
        ListUtils.add(data, position, new NewMsgTipLine());

        // This is reached when the user tapped the out-of-range widget and enough history has now
        // loaded. The flag is cleared so later pages do not scroll again.
        if (mIsScrollingToFirstNewMsg) {
            mIsScrollingToFirstNewMsg = false;
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    hideNewMsgWidget();
                    mListView.smoothScrollToPosition(position + getHeaderViewsCount());
                }
            });
        }

    }

    public void flushDataToView(List<Object> data, PullFragment.RefreshType refreshType) {
        endRefresh(data, refreshType);
    }

    @Override
    public void endRefresh(List<?> data, PullFragment.RefreshType refreshType) {
        // Every loaded MsgItem is registered with QuickOrderFilter, and then its state is queried
        // once for the whole page.
        super.endRefresh(data, refreshType);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "endRefresh filter quickorder");
        }
        if (data != null) {
            for (Object dataItem : data) {
                if (dataItem instanceof IImModel.MsgItem) {
                    IImModel.MsgItem msgItem = (IImModel.MsgItem) dataItem;
                    QuickOrderFilter.INSTANCE.add(msgItem);
                }
            }
            QuickOrderFilter.INSTANCE.queryQuickState();
        }
    }

    @Override
    public void addAll(Collection<?> items) {
        // Appended items are registered with QuickOrderFilter, but no query is made here, unlike
        // endRefresh.
        super.addAll(items);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "addAll filter quickorder");
        }
        if (items != null) {
            for (Object dataItem : items) {
                if (dataItem instanceof IImModel.MsgItem) {
                    IImModel.MsgItem msgItem = (IImModel.MsgItem) dataItem;

                    KLog.info("MsgItemTracer", "addItem: " + msgItem.toString());
                    QuickOrderFilter.INSTANCE.add(msgItem);
                }
            }
        }
    }

    /**
     * This records the last message action. onInVisibleToUser reads it, and it is reset to NOTHING
     * when the view is created.
     */
    public static enum LastActionState {
        NOTHING,                // 复位
        SEND_MESSAGE,           // 发送了消息
        RECEIVE_MESSAGE,        // 收到了消息
    }

    /**
     * The declaration order defines view-type ids through ordinal(). Several types share
     * im_tip_msg_holder, so their holders must all be IMTipMsgHolder, which the bind casts rely
     * on.
     */
    public static enum ItemType {
        OTHER_PEOPLE_MSG(R.layout.im_message_list_item_other_people_message),
        SELF_MSG(R.layout.im_message_list_item_self_message),
        TIP_MSG_WITH_LINE(R.layout.im_message_list_item_tip_with_line),
        TIP_MSG(R.layout.im_tip_msg_holder),
        TIP_SESSION_NOTIFY(R.layout.im_tip_msg_holder),
        NOTIFICATION_TYPE(R.layout.im_message_list_item_notification_type),
        SHARE_OTHER(R.layout.im_message_list_item_share_other_message),
        SHARE_SELF(R.layout.im_message_list_item_share_self_message),
        ACCOMPANY_INVITATION(R.layout.im_message_list_item_accompany_invitation),
        ACCOMPANY_ORDER_NOTIFY(R.layout.im_message_list_item_accompany_order_notify),
        ACCOMPANY_SEEKING_MASTER(R.layout.im_message_list_item_accompany_seeking_master),
        ACCOMPANY_RUSH_FOR_ORDER(R.layout.im_message_list_item_rush_for_order),
        ACCOMPANY_GAME_CARD_SENDER(R.layout.im_message_list_item_ac_game_card_send),
        ACCOMPANY_GAME_CARD_RECEIVER(R.layout.im_message_list_item_ac_game_card_receiver),
        IM_MSG_TYPE_REVOKE(R.layout.im_tip_msg_holder),
        IM_HEART_NOTIFY(R.layout.im_message_list_item_heart_notify),
        IM_LOVE_LETTER(R.layout.im_message_list_item_love_apply),
        IM_LOVE_LETTER_SEND(R.layout.im_message_list_item_love_apply_send),
        DEFAULT(R.layout.im_message_list_item_default);

        public int resId;

        ItemType(int resId) {
            this.resId = resId;
        }
    }
}
