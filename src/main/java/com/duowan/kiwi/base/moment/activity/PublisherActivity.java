/*
 * Runs a screen for writing a moment: text with emoticons, topic and @ mentions, a picture or
 * video list, an optional lottery and an optional accompany skill. onCreate reads a draft from the
 * intent, builds the views, attaches a global-layout listener that infers keyboard state, and then
 * replays the draft into the editor and media adapter. Text edits pass through EditTextWatcher,
 * which keeps the topic and @ offset records aligned with the text, rebuilds their spans and
 * recounts the length. Media chosen elsewhere arrives through MediaChooseListener and is applied
 * via UiHandler messages. Saving and publishing both go through buildDraft, which writes every
 * piece into mDraft.
 */
package com.duowan.kiwi.base.moment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.MomentLuckyDrawInfo;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.moment.impl.R;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.accompany.api.IAccompanyDispatchModule;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.moment.OnExitWarningDlgClickListener;
import com.duowan.kiwi.base.moment.api.IMediaAdapter;
import com.duowan.kiwi.base.moment.api.IMomentInfoComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.base.moment.data.AtBean;
import com.duowan.kiwi.base.moment.data.DataConvertUtils;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.MomentDraftMgr;
import com.duowan.kiwi.base.moment.data.TopicSpan;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.base.moment.fragment.QuitEditWarningDlgFragment;
import com.duowan.kiwi.base.moment.widget.AccompanyFeedContainer;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.base.report.generalinterface.IReportModule;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.draviria.krouter.KRBuilder;

import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ryxq.AccompanyEvents;
import ryxq.AppEvents;
import app.core.EmoticonPackage;
import ryxq.EventCenter;
import ryxq.KeyboardUtil;
import app.core.ListUtils;
import ryxq.MediaAdapter;
import ryxq.MediaChooseDispatcher;
import ryxq.MediaTypes;
import ryxq.MomentDraftChangedEvent;
import ryxq.NonNull2;
import ryxq.NonNull3;
import ryxq.Nullable2;
import ryxq.Route;
import ryxq.RouterUtil;
import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;
import com.duowan.biz.util.ToastUtil;

/**
 * 发布器，支持编辑图文。
 */
@Route(path = "moment/publisher")
public class PublisherActivity extends KiwiBaseActivity implements View.OnClickListener {

    // ---------------------   常量定义区 开始  ---------------------

    private static final String TAG = PublisherActivity.class.getSimpleName();

    private static final int ONE_HY_EMOJI_MAX_LENGTH = 6;
    /**
     * Hard cap that insertEmoticon checks through isContentOverInputLimit. Once the counted length
     * passes 500, emoticon insertion is refused; typed text is not limited by this value.
     */
    private static final int MAX_CONTENT_INPUT_LIMIT = 500;
    /**
     * Soft limit on the counted length. Above 140 the counter turns orange and publish2 refuses to
     * submit, showing a toast or shaking the counter instead; the publish button stays clickable
     * so that warning can appear.
     */
    private static final int MAX_CONTENT_PUBLISH_LIMIT = 140;
    /**
     * Evaluates to 83 because 83 is below 140. insertEmoticon rejects any emoticon that would make
     * mContentHyEmojiCount exceed it.
     */
    private static final int MAX_HY_EMOJI_CNT = Math.min(83, MAX_CONTENT_PUBLISH_LIMIT);
    /**
     * publish2 blocks publishing when the lottery ends within this many minutes of now, that is
     * within 5 * 60 * 1000 = 300000 ms.
     */
    public static final int LOTTERY_TIME_CHECK_IN_MINUTES = 5;

    // MSG_ID start with 0x1
    private static final int MSG_ID_BASE = 1;
    /**
     * Values of Message.what handled by UiHandler, numbered 2 to 6. MSG_ID_BASE itself is never
     * sent.
     */
    private static final int MSG_ID_DELETE_CONTENT = MSG_ID_BASE + 1;
    private static final int MSG_ID_APPEND_MEDIA = MSG_ID_BASE + 2;
    private static final int MSG_ID_RESET_MEDIA = MSG_ID_BASE + 3;
    private static final int MSG_ID_SHOW_KEYBOARD = MSG_ID_BASE + 4;
    private static final int MSG_ID_SHOW_EMOJI_PANEL = MSG_ID_BASE + 5;

    /**
     * Request codes passed to startForResult and matched in onActivityResult. The lottery settings
     * screen uses the literal 6 in both places instead of a named constant.
     */
    public static final int ACTIVITY_REQUEST_CODE_SELECT_TOPIC = 202;
    public static final int ACTIVITY_REQUEST_CODE_BONUS = 203;
    public static final int ACTIVITY_REQUEST_CODE_SELECT_PIC_VIDEO = 204;
    public static final int ACTIVITY_REQUEST_CODE_SELECT_AT = 205;

    // ---------------------   常量定义区 结束  ---------------------


    // ---------------------   成员变量定义区 开始  ---------------------

    /**
     * 主线程消息处理
     */
    private final UiHandler mUiHandler = new UiHandler(this);

    // ---------------------  底栏 相关  ---------------------
    private ImageButton mBtnEmoji;
    /**
     * Its enabled state is recomputed by onMediaFileCntChanged from canAddPicOrVideo whenever the
     * media list changes.
     */
    private ImageButton mBtnPicOrVideo;
    private ImageButton mBtnVoice;
    private ImageButton mBtnVideo;
    private ImageButton mBtnTopic;
    /**
     * The icon switches between the plain and selected bonus drawables depending on whether
     * mMomentLuckyDrawInfo is set; see updateBonusButtonIcon.
     */
    private ImageButton mBtnBones;

    // ---------------------  底栏 相关 end ---------------------
    //

    // ---------------------  键盘 表情板  ---------------------
    // 键盘显示、隐藏状态监听
    private boolean keyboardListenersAttached = false;
    /**
     * Stays false until the first onGlobalLayout records the baseline visible height. That first
     * pass also schedules MSG_ID_SHOW_KEYBOARD so the keyboard opens when the screen first
     * appears.
     */
    private boolean isInitViewHeight = false;
    /**
     * Set by showKeyboard, hideKeyboard and the layout listener. onBackPressed reads it to decide
     * whether to close the keyboard, and onPause copies it into keyboardShowingBak.
     */
    private boolean keyboardShowing = false;
    /**
     * True while the emoticon pager is showing. onBackPressed closes the pager and consumes the
     * press when this is set and the keyboard is not showing.
     */
    private boolean emojiShowing = false;

    /**
     * onPause snapshots keyboardShowing here. onResume turns a true value into
     * isNeedRestoreKeyboard, which the layout listener consumes once to reopen the keyboard when
     * the visible height has not changed.
     */
    private boolean keyboardShowingBak = false;
    private boolean isNeedRestoreKeyboard = false;

    /**
     * Visible frame height at the first layout pass. onResume copies it back into
     * preVisibleHeight, so the next layout pass is compared against the height the screen had when
     * the keyboard was closed.
     */
    private int initVisibleHeight;
    private int preVisibleHeight;
    private int curVisibleHeight;
    private ViewGroup rootLayout;
    /**
     * Added to the root layout's ViewTreeObserver by addKeyboardListener and removed in onDestroy.
     * Its height comparisons are the only way this screen learns that the user opened or closed
     * the soft keyboard.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();
    private FrameLayout mFlEmoji;
    private FrameLayout mFlPicOrVideo;
    private FrameLayout mFlVoice;
    private FrameLayout mFlVideo;
    private FrameLayout mFlTopic;
    private FrameLayout mFlBones;
    /**
     * Forwards pager clicks to onHyEmoticonClick. It is created in initViews after mEmojiPager
     * exists.
     */
    private EmojiClickListener mEmojiClickListener;
    // ---------------------  键盘 表情板 end ---------------------
    //

    // ---------------------  媒体 编辑区  ---------------------
    private RecyclerView mRvMeida;
    /**
     * Created once in initMediaAdapter, which restoreDraftContent calls. Before that it is null,
     * which is why several media methods return early on null.
     */
    private MediaAdapter mMediaAdapter;

    // ---------------------  媒体 编辑区 end ---------------------
    //

    // ---------------------  标题栏 相关 ---------------------

    private Button mBtnPublish;

    // ---------------------  标题栏 相关 end ---------------------
    //

    // ---------------------  输入区 ---------------------
    private ScrollView mSvContent;
    /**
     * The single text field. Its Editable carries both the topic spans and the @ spans, whose
     * offsets live in mTopicTxtRecords and mAtTxtRecords.
     */
    private EditText mEtContent;
    private ViewGroup mPanel;
    /**
     * Obtained from the input-bar component and added to mPanel in initEmojiPager. The code casts
     * it to View, so the implementation must also be a View.
     */
    private ISmilePagerContainer mEmojiPager;
    private ImageView mIvContentCounter;
    private TextView mTvContentCounter;

    // ---------------------  输入区 end ---------------------
    //

    // ---------------------  内容计数  ---------------------
    private int mContentLength;
    /**
     * Half the number of UTF-16 chars that are surrogates or other symbols; see
     * countStandardEmoji. Each counted emoji adds one to mContentLength.
     */
    private int mContentStandEmojiCount;
    /**
     * The text length with emoticon contributions removed, clamped at zero. It is saved across
     * recreation together with the other counts.
     */
    private int mContentLengthExceptEmoji;
    /**
     * Number of emoticons reported by the emoticon module for the current text, clamped at zero.
     * insertEmoticon compares it with MAX_HY_EMOJI_CNT.
     */
    private int mContentHyEmojiCount;

    // ---------------------  内容计数 end ---------------------
    //

    // ---------------------  智能提示相关  ---------------------
    ArrayList<TopicTxt> mTopicTxtRecords = new ArrayList<>(0);
    /**
     * Distinct topic strings the user picked on the topic screen. markSelectedTopics spans every
     * occurrence of each one, the delete logic in beforeTextChanged removes a whole topic on a
     * one-char delete, and buildDraft stores the list in the draft.
     */
    ArrayList<String> mTopicsFromSelect = new ArrayList<>(0);

    /**
     * Can become null, because fromAtBeans returns null for an empty list. Every reader therefore
     * checks for null, and onActivityResult recreates the list before adding to it.
     */
    ArrayList<AtTxtRecord> mAtTxtRecords = new ArrayList<>(0);

    // ---------------------  智能提示相关 end ---------------------
    //

    // ---------------------  其它功能相关  ---------------------

    private final MediaChooseListener mMediaChooseListener = new MediaChooseListener(this);
    /**
     * Lottery setup returned by the lottery settings screen or loaded from the draft. It is null
     * when no lottery is set, and it drives the bonus icon, the end-time check in publish2 and
     * hasContentOrMedia.
     */
    private MomentLuckyDrawInfo mMomentLuckyDrawInfo;
    /**
     * Set once by lockInputForPublish. From then on onClick ignores every click; it is saved and
     * restored so a recreated screen stays locked.
     */
    private volatile boolean mIsPublishing = false;
    /**
     * Counts shakes of the counter. refreshCounterView shakes on its own only while this is still
     * 0, so the automatic shake happens once; publish2 shakes regardless.
     */
    private int mContentCounterAnimaWarningCnt = 0;
    private View mLotteryTipsView;
    /**
     * Incremented on every publish attempt while the text is over the limit, and used to show the
     * toast only on every third attempt.
     */
    private int mOnPublishClickWhenContentTooLongCnt = 0;
    /**
     * Number of over-limit toasts shown so far. publish2 stops toasting after three and shakes the
     * counter instead.
     */
    private int mOnPublishToastWarningCnt = 0;
    /**
     * Set by onLotteryInfoChanged and consumed by the next onWindowFocusChanged. The tip is
     * therefore shown after returning from the lottery screen, once the bonus button has a
     * measured width.
     */
    private boolean mShowLotteryTipsPopUp;

    // ---------------------  其它功能相关 end ---------------------

    private MomentDraft mDraft = null;
    /**
     * True only when the intent carried a MomentDraft. It is saved and restored with the instance
     * state.
     */
    private boolean mIsReEditModule = false;

    /**
     * Together with the two flags below, this decides in hasUnsavedChanges whether back shows the
     * quit dialog. onCreate clears all three after the draft is replayed, because the replay
     * itself sets them.
     */
    private boolean mIsContentChanged = false;
    private boolean mIsMediaChanged = false;
    private boolean mIsMomentLuckSetChanged = false;
    private ImageView mDeleteImage;
    /**
     * The skill attached to the moment. onSkillSelected sets it, the delete icon clears it,
     * showAccompanyFeed keeps a draft's skill only if it is still in mSkills, and buildDraft
     * copies it into the draft.
     */
    private AccompanyMasterSkillDetail mAccompanyMasterSkillDetail;
    /**
     * The user's skills from the last profile response. The popup shows them, and
     * showAccompanyFeed uses them to validate the draft's skill.
     */
    private ArrayList<AccompanyMasterSkillDetail> mSkills;
    private AccompanyFeedContainer mAccompanyFeedContainer;
    /**
     * A single shared instance so the code can detach and reattach it around its own processing in
     * the watcher and in updateAtSpanAt.
     */
    private EditTextWatcher watcher = new EditTextWatcher();

    // ---------------------   成员变量定义区 结束  ---------------------


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Registers this activity for the two @Subscribe handlers, onSkillSelected and
        // onUserMasterProfileResult. onDestroy unregisters it.
        super.onCreate(savedInstanceState);
        EventCenter.getDefault().register(this);

        setContentView(R.layout.activity_publisher);
        // The steps must run in this order. The draft has to be read before restoreDraftContent,
        // the views must exist before the draft text is set, and the keyboard listener needs
        // rootLayout, which initViews assigns.
        loadDraftFromIntent();
        initViews();
        addKeyboardListener();
        restoreDraftContent();

        // Setting the draft text fires EditTextWatcher, which sets mIsContentChanged, and
        // restoreMedia sets mIsMediaChanged. Clearing the flags here means an untouched reopened
        // draft is not treated as edited.
        mIsContentChanged = false;
        mIsMediaChanged = false;
        mIsMomentLuckSetChanged = false;
        // The result comes back as AccompanyEvents.UserMasterProfileResult on
        // onUserMasterProfileResult, which shows or hides the skill area.
        requestAccompanyProfile();
    }

    /**
     * Only an extra under "moment_draft" whose value is a MomentDraft switches the screen into
     * re-edit mode. Anything else leaves mDraft null, and buildDraft then creates a new draft.
     */
    private void loadDraftFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializableExtra = intent.getSerializableExtra("moment_draft");
            if (serializableExtra instanceof MomentDraft) {
                mDraft = (MomentDraft) serializableExtra;
                mIsReEditModule = true;
            }
        }
    }

    /**
     * Only re-attaches the layout listener. addKeyboardListener returns early when it is already
     * attached, so this cannot add a second copy.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        addKeyboardListener();
    }

    /**
     * Activity 销毁后自动 restore 时，用于数据存取
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // @ records are saved as bare AtBeans and media as MediaEntity lists, because spans and
        // adapter items cannot go into the Bundle. onRestoreInstanceState rebuilds both.
        super.onSaveInstanceState(outState);

        outState.putBoolean("keyboardShowing", keyboardShowing);
        outState.putBoolean("emojiShowing", emojiShowing);
        outState.putBoolean("keyboardShowingBak", keyboardShowingBak);
        outState.putBoolean("isNeedRestoreKeyboard", isNeedRestoreKeyboard);
        outState.putParcelableArrayList("mTopicTxtRecords", mTopicTxtRecords);
        outState.putStringArrayList("mTopicsFromSelect", mTopicsFromSelect);
        outState.putParcelableArrayList("mAtTxtRecords", AtTxtRecord.toAtBeans(mAtTxtRecords));

        outState.putInt("mContentLengthExceptEmoji", mContentLengthExceptEmoji);
        outState.putInt("mContentStandEmojiCount", mContentStandEmojiCount);
        outState.putInt("mContentHyEmojiCount", mContentHyEmojiCount);
        outState.putInt("mContentLength", mContentLength);
        outState.putBoolean("mIsPublishing", mIsPublishing);
        outState.putSerializable("mMomentLuckyDrawInfo", mMomentLuckyDrawInfo);
        outState.putInt("mContentCounterAnimaWarningCnt", mContentCounterAnimaWarningCnt);
        outState.putInt("mOnPublishClickWhenContentTooLongCnt", mOnPublishClickWhenContentTooLongCnt);
        outState.putInt("mOnPublishToastWarningCnt", mOnPublishToastWarningCnt);

        // The adapter may still be null if the state is saved before restoreDraftContent ran.
        // toMediaEntities then yields null and nothing is stored for media.
        List<IMediaAdapter.MediaInfo> mediaInfos = mMediaAdapter == null ? null : mMediaAdapter.getMediaInfos();
        outState.putParcelableArrayList("__mediaInfos", toMediaEntities(mediaInfos));

        outState.putSerializable("mDraft", mDraft);
        outState.putBoolean("mIsReEditModule", mIsReEditModule);

        outState.putBoolean("mIsContentChanged", mIsContentChanged);
        outState.putBoolean("mIsMediaChanged", mIsMediaChanged);
        outState.putBoolean("mIsMomentLuckSetChanged", mIsMomentLuckSetChanged);
    }

    /**
     * 从被销毁重建后，跳转至此
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the values restored here replace anything that onCreate took
        // from the intent draft, including mDraft itself.
        super.onRestoreInstanceState(savedInstanceState);
        keyboardShowing = savedInstanceState.getBoolean("keyboardShowing");
        emojiShowing = savedInstanceState.getBoolean("emojiShowing");
        keyboardShowingBak = savedInstanceState.getBoolean("keyboardShowingBak");
        isNeedRestoreKeyboard = savedInstanceState.getBoolean("isNeedRestoreKeyboard");
        mTopicTxtRecords = savedInstanceState.getParcelableArrayList("mTopicTxtRecords");
        mTopicsFromSelect = savedInstanceState.getStringArrayList("mTopicsFromSelect");
        mAtTxtRecords = AtTxtRecord.fromAtBeans(savedInstanceState.<AtBean>getParcelableArrayList("mAtTxtRecords"));

        // The restored records carry no spans attached to the current Editable, so the topic and @
        // spans are rebuilt over the text the EditText restored on its own.
        markSelectedTopics();
        markAtSpans();

        // 恢复计数
        mContentLengthExceptEmoji = savedInstanceState.getInt("mContentLengthExceptEmoji");
        mContentStandEmojiCount = savedInstanceState.getInt("mContentStandEmojiCount");
        mContentHyEmojiCount = savedInstanceState.getInt("mContentHyEmojiCount");
        mContentLength = savedInstanceState.getInt("mContentLength");

        mIsPublishing = savedInstanceState.getBoolean("mIsPublishing");
        mMomentLuckyDrawInfo = (MomentLuckyDrawInfo) savedInstanceState.getSerializable("mMomentLuckyDrawInfo");
        updateBonusButtonIcon();
        mContentCounterAnimaWarningCnt = savedInstanceState.getInt("mContentCounterAnimaWarningCnt");
        mOnPublishClickWhenContentTooLongCnt = savedInstanceState.getInt("mOnPublishClickWhenContentTooLongCnt");
        mOnPublishToastWarningCnt = savedInstanceState.getInt("mOnPublishToastWarningCnt");

        // Relies on mMediaAdapter already existing. It was created in onCreate through
        // restoreDraftContent, which runs before this callback.
        restoreMedia(savedInstanceState.<MediaEntity>getParcelableArrayList("__mediaInfos"));

        mDraft = (MomentDraft) savedInstanceState.getSerializable("mDraft");
        mIsReEditModule = savedInstanceState.getBoolean("mIsReEditModule");

        // These are read after restoreMedia, whose call to onMediaFileCntChanged sets
        // mIsMediaChanged. Restoring them last keeps the saved values rather than that side
        // effect.
        mIsContentChanged = savedInstanceState.getBoolean("mIsContentChanged");
        mIsMediaChanged = savedInstanceState.getBoolean("mIsMediaChanged");
        mIsMomentLuckSetChanged = savedInstanceState.getBoolean("mIsMomentLuckSetChanged");
    }

    /**
     * The lottery tip needs mFlBones to have a measured width, so it waits for the window to
     * regain focus after the lottery screen returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mShowLotteryTipsPopUp) {
            showLotteryTips();
            mShowLotteryTipsPopUp = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compares the next layout pass against the keyboard-closed baseline, so a keyboard that
        // is still open when the screen resumes is seen as showing.
        preVisibleHeight = initVisibleHeight;

        if (keyboardShowingBak) {
            isNeedRestoreKeyboard = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // onResume turns this snapshot into isNeedRestoreKeyboard.
        keyboardShowingBak = keyboardShowing;
    }

    /**
     * With unsaved changes, back only opens the quit dialog. Otherwise an open keyboard is hidden
     * and the activity still closes on the same press, while an open emoji panel is closed and the
     * press is consumed.
     */
    @Override
    public void onBackPressed() {
        KLog.debug(TAG, "onBackPressed() keyboardShowing:%s", keyboardShowing);
        if (hasUnsavedChanges()) {
            showQuitWarningDialog();
        } else {
            if (keyboardShowing) {
                hideKeyboard();
            } else if (emojiShowing) {
                hideEmojiPanel();
                return;
            }
            super.onBackPressed();
        }
    }

    /**
     * The dialog reports two independent choices. save writes the draft on a worker thread, and
     * exit dismisses the dialog and finishes; save without exit keeps the user on the screen.
     */
    private void showQuitWarningDialog() {
        final QuitEditWarningDlgFragment dialog = new QuitEditWarningDlgFragment();
        dialog.setListener(new OnExitWarningDlgClickListener() {
            @Override
            public void onClick(boolean save, boolean exit) {
                if (save) {
                    buildDraft();
                    // The worker thread gets a clone, so later edits to mDraft on the main thread
                    // cannot change what is being saved.
                    final MomentDraft draft = mDraft._clone();
                    ThreadUtils.runAsync(new Runnable() {
                        @Override
                        public void run() {
                            // A draft with nothing in it is deleted by its local id instead of
                            // being stored. Either way MomentDraftChangedEvent reports the outcome
                            // through isEmpty.
                            boolean isEmpty = isDraftEmpty(draft);
                            if (isEmpty) {
                                MomentDraftMgr.INSTANCE.deleteCacheByLocalId(draft.getLocalId());
                            } else {
                                MomentDraftMgr.INSTANCE.saveOrUpdateCache(draft);
                            }
                            // 通知草稿状态变化
                            AppEvents.post(new MomentDraftChangedEvent(draft, isEmpty));
                        }
                    });
                }

                if (exit) {
                    dialog.dismiss();
                    finish();
                }
            }
        });
        dialog.show(getFragmentManager(), QuitEditWarningDlgFragment.class.getSimpleName());
    }

    /**
     * Empty means all four parts are absent: no text, no media, no lottery and no accompany skill.
     */
    private boolean isDraftEmpty(@NonNull3 MomentDraft draft) {
        return TextUtils.isEmpty(draft.getContent()) && FP.empty(draft.getMediaList()) && draft.getLuckyDrawInfo() == null && draft.getAccompanyMasterSkillDetail() == null;
    }

    /**
     * Nothing can be lost unless there is text, media or a lottery. When there is, any one of the
     * three change flags counts as unsaved. A skill alone does not count here.
     */
    private boolean hasUnsavedChanges() {
        boolean hasContentOrMedia = hasContentOrMedia();
        if (!hasContentOrMedia) {
            return false;
        }

        boolean result = mIsContentChanged || mIsMediaChanged || mIsMomentLuckSetChanged;
        return result;
    }

    /**
     * Reads the live EditText and adapter rather than mContentLength, so whitespace-only text
     * still counts as content.
     */
    private boolean hasContentOrMedia() {
        List<IMediaAdapter.MediaInfo> mediaInfos = mMediaAdapter == null ? null : mMediaAdapter.getMediaInfos();
        int mediaCnt = mediaInfos == null ? 0 : mediaInfos.size();
        return !TextUtils.isEmpty(mEtContent.getText().toString()) || mMomentLuckyDrawInfo != null || mediaCnt > 0;
    }

    /**
     * Unregisters from MediaChooseDispatcher so media picked after the screen closes no longer
     * reaches this activity's handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventCenter.getDefault().unregister(this);
        removeKeyboardListener();
        MediaChooseDispatcher.INSTANCE.unregister(mMediaChooseListener);
    }

    /**
     * 各个点击事件返回接收
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code alone; resultCode is not checked. A cancelled topic
        // or @ screen is therefore told apart only by missing or empty extras.
        super.onActivityResult(requestCode, resultCode, data);
        String topic = null;

        switch (requestCode) {
            case PublisherActivity.ACTIVITY_REQUEST_CODE_SELECT_TOPIC:
                // 话题
                topic = data == null ? null : data.getStringExtra("topic");
                // A topic already in mTopicsFromSelect is not added again, but its text is still
                // inserted. afterTextChanged then spans every occurrence through
                // markSelectedTopics.
                KLog.debug(TAG, "onActivityResult - topic: %s -- > topic:%s", data, topic);
                if (!TextUtils.isEmpty(topic)) {
                    if (!ListUtils.contains(mTopicsFromSelect, topic)) {
                        ListUtils.add(mTopicsFromSelect, topic);
                    }
                    insertTextAtCursor(topic);
                }
                break;
            case PublisherActivity.ACTIVITY_REQUEST_CODE_SELECT_AT:
                // at
                String at = data == null ? null : data.getStringExtra("atText");
                // A missing uid defaults to 0.
                long uid = data == null ? 0 : data.getLongExtra("uid", 0);
                KLog.debug(TAG, "onActivityResult - at: %s -- > at:%s", data, at);
                if (!TextUtils.isEmpty(at)) {
                    // Positions 0 and 0 mark an @ that has not been placed yet. markAtSpans finds
                    // its text just before the cursor and fills in the real offsets. The trailing
                    // space lets updateAtSpanAt detect when that space is deleted and remove the
                    // whole mention.
                    AtBean atBean = new AtBean(at, 0, 0);
                    atBean.atUid = uid;
                    AtTxtRecord atTxtRecord = new AtTxtRecord(atBean, null);
                    if (mAtTxtRecords == null) {
                        mAtTxtRecords = new ArrayList<>(0);
                    }
                    // contains relies on AtTxtRecord.equals, which compares the beans, so a
                    // mention equal to an existing record is not added twice.
                    if (!ListUtils.contains(mAtTxtRecords, atTxtRecord)) {
                        ListUtils.add(mAtTxtRecords, atTxtRecord);
                    }
                    insertTextAtCursor(at + " ");
                }
                break;
            case PublisherActivity.ACTIVITY_REQUEST_CODE_BONUS:
                KLog.debug(TAG, "onActivityResult - bonus: %s", data);

                break;
            case PublisherActivity.ACTIVITY_REQUEST_CODE_SELECT_PIC_VIDEO:
                KLog.debug(TAG, "onActivityResult - pic/video: %s", data);
                break;
            // Matches the 6 used in onClick. A null result clears the lottery and resets the icon
            // without setting mIsMomentLuckSetChanged; a non-null result goes through
            // onLotteryInfoChanged.
            case 6:
                // 抽奖设置
                KLog.debug(TAG, "onActivityResult - lottery settings: %s", data);
                if (data != null) {
                    mMomentLuckyDrawInfo = data.getParcelableExtra("lottery");
                    onLotteryInfoChanged();
                } else {
                    mMomentLuckyDrawInfo = null;
                    mBtnBones.setImageDrawable(getResources().getDrawable(R.drawable.moment_bonus));
                }
                break;
        }
    }

    /**
     * Marks the lottery as changed even when the returned value is null. The tip popup is armed
     * only when a lottery is actually set.
     */
    private void onLotteryInfoChanged() {
        updateBonusButtonIcon();
        if (mMomentLuckyDrawInfo != null) {
            mShowLotteryTipsPopUp = true;
        }
        mIsMomentLuckSetChanged = true;
    }

    /**
     * Also called after state restore and draft replay, so the icon follows the current value
     * however it was set.
     */
    private void updateBonusButtonIcon() {
        if (mMomentLuckyDrawInfo != null) {
            mBtnBones.setImageDrawable(getResources().getDrawable(R.drawable.moment_bonus_selected));
        } else {
            mBtnBones.setImageDrawable(getResources().getDrawable(R.drawable.moment_bonus));
        }
    }

    /**
     * Replaces the current selection when start is valid, not after end, and end is before the
     * text end. Otherwise the text is appended. For example, with "abc" and the cursor at 3, end
     * equals the length, so "xyz" is appended, which gives the same result as inserting at the
     * cursor.
     */
    private void insertTextAtCursor(String text) {
        if (mEtContent == null || text == null) {
            return;
        }
        int s = mEtContent.getSelectionStart();
        int e = mEtContent.getSelectionEnd();
        Editable editable = mEtContent.getEditableText();
        if (s >= 0 && s <= e && e < editable.length()) {
            editable.replace(s, e, text);
        } else {
            editable.append(text);
        }
    }

    /**
     * View.OnClickListener
     */
    @Override
    public void onClick(View v) {
        // 正在提交过程中，忽略后续点击事件
        if (mIsPublishing) {
            // Once lockInputForPublish has run, the screen ignores every further click.
            return;
        }

        // Each bottom-bar action matches both the icon id and its surrounding frame id, so a tap
        // anywhere in the cell triggers it.
        int id = v.getId();
        if (id == R.id.et_content) {
            // 内容输入框
            KLog.debug(TAG, "et_content clicked.");
            // 暂无处理逻辑

        } else if (id == R.id.btn_emoji || id == R.id.fl_btn_emoji) {
            // 点击： 底栏表情
            KLog.debug(TAG, "panel btn emoji clicked.");
            // Hiding the keyboard and opening the panel are staggered inside toggleEmojiPanel.
            toggleEmojiPanel();

        } else if (id == R.id.btn_pic || id == R.id.fl_btn_pic) {
            // 点击： 底栏 图片
            KLog.debug(TAG, "panel btn pic/video clicked.");
            // Whether the picker opens at all depends on the current media count and list style;
            // see pickPicOrVideo.
            pickPicOrVideo();

            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/album");
        } else if (id == R.id.btn_voice || id == R.id.fl_btn_voice) {
            // 点击： 底栏 语音
            KLog.debug(TAG, "panel btn voice clicked.");
            // 暂无处理逻辑

        } else if (id == R.id.btn_video || id == R.id.fl_btn_video) {
            // 点击： 底栏 视频
            KLog.debug(TAG, "panel btn video clicked.");
            pickVideo();

        } else if (id == R.id.btn_topic || id == R.id.fl_btn_topic) {
            // 点击： 底栏 话题
            KLog.debug(TAG, "panel btn topic clicked.");
            // SINGLE_TOP avoids stacking a second topic screen. The chosen topic comes back under
            // ACTIVITY_REQUEST_CODE_SELECT_TOPIC.
            RouterUtil.build("moment/topic").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).startForResult(this, PublisherActivity.ACTIVITY_REQUEST_CODE_SELECT_TOPIC);

            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/tags");
        } else if (id == R.id.btn_bonus || id == R.id.fl_btn_bonus) {
            // 点击： 底栏 红包
            KLog.debug(TAG, "panel btn bonus clicked.");

            // The current lottery, if any, is passed along so the settings screen can edit it. The
            // result returns under code 6.
            KRBuilder builder = RouterUtil.build("moment/lotterySettings");
            builder.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            if (mMomentLuckyDrawInfo != null) {
                builder.withParcelable("lottery", (Parcelable) mMomentLuckyDrawInfo);
            }
            builder.startForResult(this, 6);

            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/luckydraw");

        } else if (com.duowan.biz.ui.R.id.actionbar_right_btn == id) {
            // 点击： 发送 按钮
            KLog.debug(TAG, "publish clicked!");
            // Reached only while not publishing, because of the guard at the top.
            publish2();
        } else if (R.id.iv_delete == id) {
            // Drops the linked skill from the UI and from the value that buildDraft copies. The
            // skill list in mSkills is kept.
            mAccompanyFeedContainer.reset();
            mDeleteImage.setVisibility(View.GONE);
            mAccompanyMasterSkillDetail = null;
        }
    }

    /**
     * The checks run in order: the lottery end time first, then the length limit. Only when both
     * pass does it lock the UI, build the draft, schedule the upload and finish.
     */
    private void publish2() {

        if (mMomentLuckyDrawInfo != null) {
            // lEndTime is treated as seconds and multiplied to milliseconds. A lottery ending at
            // now + 299 s fails, because now + 300000 ms is later than its end.
            Date endTime = new Date(mMomentLuckyDrawInfo.lEndTime * 1000L);
            long checkTime = System.currentTimeMillis() + LOTTERY_TIME_CHECK_IN_MINUTES * 60 * 1000;
            if (checkTime > endTime.getTime()) {
                ToastUtil.show(getString(R.string.toast_check_lottery_time, LOTTERY_TIME_CHECK_IN_MINUTES));
                return;
            }
        }

        // toast 与 Counter 动画互斥
        boolean hasToast = false;
        // Over the limit, publish attempts 1 and 2 shake the counter, 3 shows a toast, 4 and 5
        // shake, 6 toasts, and so on. After the third toast, at attempt 9, every attempt shakes,
        // since mOnPublishToastWarningCnt is no longer below 3.
        if (mContentLength > MAX_CONTENT_PUBLISH_LIMIT) {
            // 每三次click，才显示一次
            if ((++mOnPublishClickWhenContentTooLongCnt) % 3 == 0) {
                // 最多提示3次
                if ((mOnPublishToastWarningCnt++) < 3) {
                    ToastUtil.show(R.string.publisher_content_too_long_warning);
                    hasToast = true;
                }
            }

            if (!hasToast) {
                // 那就晃一下
                shakeCounter();
            }
        } else {
            // 第一步，disable UI
            lockInputForPublish();

            // 第二步，构建Draft
            buildDraft();

            // 第三步，提交
            mRvMeida.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KLog.debug(TAG, "publish() content = %s | media:%s | luckyDrawInfo:%s", mDraft.getContent(), mDraft.getMediaList(), mDraft.getLuckyDrawInfo());
                    ServiceCenter2.getService(IMomentInfoComponent.class).publishMoment(mDraft);
                }
            }, 300);

            // 第四步，关闭Activity
            finish();
        }

    }

    /**
     * Disables editing before the draft is built, so nothing can change between building and
     * sending it.
     */
    private void lockInputForPublish() {
        mIsPublishing = true;

        // fields
        mEtContent.setEnabled(false);
        mBtnPublish.setClickable(false);
        mRvMeida.setEnabled(false);
        if (mMediaAdapter != null) {
            mMediaAdapter.setEditLocked(true);
        }
    }

    private void buildDraft() {
        // 目前只按开头的空格修正 @ 的位置
        String content = mEtContent.getText().toString();

        int nonSpaceIndex = 0;
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) != ' ') {
                nonSpaceIndex = i;
                break;
            }
        }

        content = content.trim();
        if (nonSpaceIndex != 0 && mAtTxtRecords != null) {
            for (AtTxtRecord atTxtRecord : new ArrayList<>(mAtTxtRecords)) {
                atTxtRecord.bean.start = atTxtRecord.bean.start - nonSpaceIndex;
                atTxtRecord.bean.end = atTxtRecord.bean.end - nonSpaceIndex;
                if (atTxtRecord.bean.start < 0 || atTxtRecord.bean.end < 0) {
                    // This removes from the list while the loop walks a copy of it.
                    ListUtils.remove(mAtTxtRecords, atTxtRecord);
                }
            }
        }
        // Needs mMediaAdapter to be non-null, which holds once onCreate has run
        // restoreDraftContent.
        ArrayList<MediaEntity> mediaEntityList = toMediaEntities(mMediaAdapter.getMediaInfos());
        ArrayList<UploadItem> items = DataConvertUtils.convertMediaEntityList2UploadItemList(mediaEntityList);
        // A draft opened from the intent is updated in place rather than replaced, so the same
        // object, with its local id, is saved or deleted later.
        if (mDraft == null) {
            mDraft = new MomentDraft(content, items);
        } else {
            mDraft.setContent(content);
            mDraft.setMediaList(items);
        }
        // Stamps the build time on every save or publish, not only on retries.
        mDraft.setRetryTime(System.currentTimeMillis());
        mDraft.setLuckyDrawInfo(mMomentLuckyDrawInfo);
        mDraft.setTopics(mTopicsFromSelect);
        mDraft.setAts(AtTxtRecord.toAtBeans(mAtTxtRecords));
        mDraft.setAccompanyMasterSkillDetail(mAccompanyMasterSkillDetail);
    }

    /**
     * Null input gives null output, which callers store as is. Entries that are null or have no
     * MediaEntity are skipped, so the result can be shorter than the input.
     */
    private ArrayList<MediaEntity> toMediaEntities(List<IMediaAdapter.MediaInfo> mediaInfos) {
        if (mediaInfos == null) {
            return null;
        }
        ArrayList<MediaEntity> mediasToPublish = new ArrayList<>(mediaInfos.size());
        for (IMediaAdapter.MediaInfo mediaInfo : mediaInfos) {
            if (mediaInfo != null && mediaInfo.getMediaEntity() != null) {
                ListUtils.add(mediasToPublish, mediaInfo.getMediaEntity());
            }
        }
        return mediasToPublish;
    }

    // --------------------- 键盘显示、隐藏监听处理 开始  ---------------------

    protected void addKeyboardListener() {
        // The flag prevents double registration when both onCreate and onNewIntent call this
        // method.
        if (keyboardListenersAttached) {
            return;
        }
        keyboardListenersAttached = true;

        if (rootLayout == null) {
            rootLayout = (ViewGroup) findViewById(R.id.layout_root);
        }

        // Every layout pass of the root then reaches KeyboardLayoutListener, which is how keyboard
        // show and hide are noticed.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Removes the listener only if it was attached, and resets the flag so addKeyboardListener
     * could attach it again.
     */
    protected void removeKeyboardListener() {
        if (keyboardListenersAttached) {
            if (null != keyboardLayoutListener) {
                rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
            }
            keyboardListenersAttached = false;
        }
    }

    // --------------------- 键盘显示、隐藏监听处理 结束  ---------------------

    private void initViews() {
        // title
        setTitle(R.string.moment_publisher_title);
        // title : Publish Button
        mBtnPublish = (Button) findViewById(com.duowan.biz.ui.R.id.actionbar_right_btn);
        // The publish button belongs to the shared action bar layout and may be absent, so every
        // use of mBtnPublish is null-checked.
        if (mBtnPublish != null) {
            mBtnPublish.setVisibility(View.VISIBLE);
            mBtnPublish.setText(R.string.moment_publish);
            mBtnPublish.setOnClickListener(this);
        }

        // root layout
        rootLayout = (ViewGroup) findViewById(R.id.layout_root);

        // body
        mSvContent = (ScrollView) findViewById(R.id.sv_content);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mRvMeida = (RecyclerView) findViewById(R.id.rv_media_content);

        // panel
        mPanel = (ViewGroup) findViewById(R.id.rl_opt_panel);
        // panel : counter
        mIvContentCounter = (ImageView) findViewById(R.id.iv_content_counter);
        mTvContentCounter = (TextView) findViewById(R.id.tv_content_counter);
        // panel : buttons
        mFlEmoji = (FrameLayout) findViewById(R.id.fl_btn_emoji);
        mBtnEmoji = (ImageButton) findViewById(R.id.btn_emoji);

        mFlPicOrVideo = (FrameLayout) findViewById(R.id.fl_btn_pic);
        mBtnPicOrVideo = (ImageButton) findViewById(R.id.btn_pic);

        mFlVoice = (FrameLayout) findViewById(R.id.fl_btn_voice);
        mBtnVoice = (ImageButton) findViewById(R.id.btn_voice);

        mFlVideo = (FrameLayout) findViewById(R.id.fl_btn_video);
        mBtnVideo = (ImageButton) findViewById(R.id.btn_video);

        mFlTopic = (FrameLayout) findViewById(R.id.fl_btn_topic);
        mBtnTopic = (ImageButton) findViewById(R.id.btn_topic);

        mFlBones = (FrameLayout) findViewById(R.id.fl_btn_bonus);
        mBtnBones = (ImageButton) findViewById(R.id.btn_bonus);
        mLotteryTipsView = findViewById(R.id.lottery_tips);

        // 初始化 表情板
        initEmojiPager();
        // The pager must exist before packages are loaded into it and before the click listener is
        // set below.
        loadEmoticonPackages();

        // 滑动列表监听，更新UI表现
        setupScrollTouchListener();

        // The counter and publish button are first computed from the empty field.
        // restoreDraftContent recomputes both once draft text and media are in place.
        updateContentCounter();

        refreshPublishButton();

        // 隐藏语音按钮
        mFlVoice.setVisibility(View.GONE);

        // content
        mEtContent.setOnClickListener(this);
        // The watcher is attached only here, after the views are set up. Text set later, including
        // the draft replay, goes through it.
        mEtContent.addTextChangedListener(watcher);

        // panel buttons
        mBtnEmoji.setOnClickListener(this);
        // Each button's parent receives a TouchDelegate that widens its hit area; see
        // extendTouchArea.
        extendTouchArea(mBtnEmoji);
        mBtnPicOrVideo.setOnClickListener(this);
        extendTouchArea(mBtnPicOrVideo);
        mBtnVoice.setOnClickListener(this);
        extendTouchArea(mBtnVoice);
        mBtnVideo.setOnClickListener(this);
        extendTouchArea(mBtnVideo);
        mBtnTopic.setOnClickListener(this);
        extendTouchArea(mBtnTopic);
        mBtnBones.setOnClickListener(this);
        extendTouchArea(mBtnBones);

        // smile panel
        mEmojiClickListener = new EmojiClickListener();
        // Both normal and emoticon clicks end in onHyEmoticonClick.
        mEmojiPager.setOnItemClickListener(mEmojiClickListener);

        // 陪玩技能关联区
        mAccompanyFeedContainer = (AccompanyFeedContainer) findViewById(R.id.accompany_feed);
        // Starts the skill area empty. A selection or the profile response fills it later.
        mAccompanyFeedContainer.reset();
        mDeleteImage = (ImageView) findViewById(R.id.iv_delete);
        mDeleteImage.setOnClickListener(this);
    }

    // --------------------- 表情播放器 显示处理 开始  ---------------------

    private void initEmojiPager() {
        // 使用 inputbar 的表情板
        mEmojiPager = ServiceCenter2.getService(IInputBarComponent.class).getUI().createSmilePagerContainer(this);

        // The component's return value is used both as the pager interface and as a plain View in
        // the panel layout.
        View emojiPager = (View) mEmojiPager;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the pager under the bottom button bar inside the relative layout of mPanel.
        lp.addRule(RelativeLayout.BELOW, R.id.ll_panel);
        emojiPager.setLayoutParams(lp);
        mPanel.addView(emojiPager, lp);
    }

    private void loadEmoticonPackages() {
        // Asks the emoticon module for packages with argument 0 and hands the whole list to the
        // pager.
        List<EmoticonPackage> supportPackages = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackages(0);
        mEmojiPager.setEmoticonPackage(supportPackages);
    }

    // --------------------- 表情播放器 显示处理 结束  ---------------------

    private void updateContentCounter() {
        // Counting must finish before the view refresh, because refreshCounterView reads
        // mContentLength.
        countContentLength();
        refreshCounterView();
    }

    /**
     * lengthExceptEmoji = module length - hy count - 2 * standard count, clamped at 0, and the
     * total then adds each emoji once. For example, if the module reports 10 for text with 2
     * emoticons and 1 standard emoji, lengthExceptEmoji = 10 - 2 - 2 = 6 and mContentLength = 6 +
     * 2 + 1 = 9.
     */
    private void countContentLength() {
        String content = mEtContent.getText().toString();

        mContentHyEmojiCount = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmojiCount(content);
        mContentHyEmojiCount = mContentHyEmojiCount < 0 ? 0 : mContentHyEmojiCount;
        mContentStandEmojiCount = countStandardEmoji(content);

        mContentLengthExceptEmoji = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getLengthExceptEmoji(content) - mContentHyEmojiCount - (mContentStandEmojiCount * 2);
        mContentLengthExceptEmoji = mContentLengthExceptEmoji < 0 ? 0 : mContentLengthExceptEmoji;

        mContentLength = mContentLengthExceptEmoji + mContentHyEmojiCount + mContentStandEmojiCount;
    }

    /**
     * The counter shows the raw number and turns orange above the publish limit. It only warns and
     * does not block typing.
     */
    private void refreshCounterView() {
        mTvContentCounter.setText(String.format("%s", mContentLength));
        if (mContentLength > MAX_CONTENT_PUBLISH_LIMIT) {
            mTvContentCounter.setTextColor(getResources().getColor(R.color.color_ffa900));
            // Any earlier shake, including one from publish2, raises the counter above 0 and stops
            // this automatic shake.
            if (mContentCounterAnimaWarningCnt < 1) {
                // 摇晃一次
                shakeCounter();
            }
        } else {
            mTvContentCounter.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        }
    }

    /**
     * Every shake is counted, which is what limits the automatic shake in refreshCounterView to
     * once.
     */
    private void shakeCounter() {
        mContentCounterAnimaWarningCnt++;
        mTvContentCounter.startAnimation(shakeAnimation(10, 100));
    }

    /**
     * Moves the view from 0 to 10 px on x and from -5 to 5 px on y. CycleInterpolator repeats that
     * motion counts times within the duration, so the call in shakeCounter gives 10 cycles in 100
     * ms.
     */
    public static Animation shakeAnimation(int counts, int durationMillisTime) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, -5, 5);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(durationMillisTime);
        return translateAnimation;
    }


    /**
     * Counts UTF-16 chars whose type is SURROGATE or OTHER_SYMBOL and halves the total with
     * integer division. An emoji made of a surrogate pair scores 2 and counts as 1, while one lone
     * BMP symbol char scores 1 and counts as 0.
     */
    private int countStandardEmoji(String text) {
        int totalUnicode = 0;

        for (int i = 0; i < text.length(); i++) {
            int br = text.charAt(i);

            int type = Character.getType(br);

            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                totalUnicode++;
            }
        }

        return totalUnicode / 2;
    }

    /**
     * The button is disabled only when the text is blank and there is no media. Text over the
     * limit keeps it clickable so publish2 can warn on each attempt.
     */
    private void refreshPublishButton() {
        if (mBtnPublish == null) {
            return;
        }
        // Uses trimmed text, so a field of spaces with no media leaves publishing disabled even
        // though mContentLength may be above 0.
        String content = mEtContent == null ? "" : mEtContent.getText().toString();

        if (mContentLength <= 0 || content.trim().isEmpty()) {
            // 没文字时，是否有媒体内容
            int mediaCount = mMediaAdapter == null ? 0 : mMediaAdapter.getMediaCount();
            if (mediaCount > 0) {
                mBtnPublish.setClickable(true);
                mBtnPublish.setTextColor(getResources().getColor(R.color.color_ffa900));
            } else {
                mBtnPublish.setClickable(false);
                mBtnPublish.setTextColor(getResources().getColor(R.color.color_cccccc));
            }
        } else {
            if (mContentLength > MAX_CONTENT_PUBLISH_LIMIT) {
                mBtnPublish.setClickable(true);
                mBtnPublish.setTextColor(getResources().getColor(R.color.color_ffa900));
            } else {
                mBtnPublish.setClickable(true);
                mBtnPublish.setTextColor(getResources().getColor(R.color.color_ffa900));
            }
        }
    }

    /**
     * 以草稿打开时，还原 草稿 状态
     */
    private void restoreDraftContent() {
        // Draft text goes through matchText so emoticon codes in it come back as image spans, and
        // counting then sees the same content the user wrote.
        if (mDraft != null) {
            String draftContent = mDraft.getContent();
            SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(this, draftContent);
            mEtContent.setText(spannableString);
            restoreDraftTopicsAndAts();
            markSelectedTopics();
            markAtSpans();

            // restore完毕后，光标移至末位
            mEtContent.setSelection(draftContent.length());

            // The counter is refreshed explicitly after the cursor move, once the topic and @
            // spans have been placed.
            updateContentCounter();

        }

        // The adapter is created whether or not there is a draft. The media listener is registered
        // only after it exists, because incoming media is applied to the adapter.
        initMediaAdapter();
        MediaChooseDispatcher.INSTANCE.register(mMediaChooseListener);
        if (mDraft != null) {
            List<UploadItem> mediaList = mDraft.getMediaList();
            List<MediaEntity> mediaEntities = DataConvertUtils.convertUploadItemList2MediaEntityList(mediaList);
            restoreMedia(mediaEntities);
        }

        // Takes the lottery from the draft, which may be null, and syncs the icon.
        if (mDraft != null) {
            mMomentLuckyDrawInfo = mDraft.getLuckyDrawInfo();
            updateBonusButtonIcon();
        }
        // Shows the bonus button when a lottery is present or the user may post one. This method
        // never hides it.
        updateBonusVisibility();

        // refreshes publish button also.
        refreshPublishButton();
    }

    /**
     * Replaces the topic list with a copy of the draft's topics. The @ records are rebuilt without
     * spans; markAtSpans, called next, attaches them.
     */
    private void restoreDraftTopicsAndAts() {
        ArrayList<String> draftTopics = mDraft.getTopics();
        mTopicsFromSelect = new ArrayList<>(0);
        if (draftTopics != null) {
            ListUtils.addAll(mTopicsFromSelect, draftTopics, false);
        }
        mAtTxtRecords = AtTxtRecord.fromAtBeans(mDraft.getAts());
    }

    /**
     * A vertical movement of more than 50 px between finger down and finger up counts as a scroll
     * and closes both the keyboard and the emoji panel. The listener returns false so the
     * ScrollView still handles the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setupScrollTouchListener() {
        View.OnTouchListener touchListener = new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float upY = event.getY();
                        KLog.debug(TAG, String.format("mSvContent keyDown %s--->%s | delta: %s", downY, upY, upY - downY));
                        if (Math.abs(upY - downY) > 50.f) {
                            // ScrollView 出现滚动变化，收起键盘 和 表情版
                            hideInputMethod();
                            hideEmojiPanel();
                        }
                        break;
                }

                return false;
            }
        };

        // Only the ScrollView gets this listener; touches on the bottom panel do not close the
        // keyboard this way.
        mSvContent.setOnTouchListener(touchListener);
    }

    /**
     * 扩大底栏按钮的touch区域
     */
    private void extendTouchArea(final View view) {
        // The cast assumes each button sits directly in a View parent.
        final View parent = (View) view.getParent();
        // Posted so the hit rect is read after layout, when the view has real bounds.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                // Grows the rect by 100 px on every side. A parent holds only one TouchDelegate,
                // so a later call on the same parent replaces an earlier one.
                bounds.top -= 100;
                bounds.left -= 100;
                bounds.bottom += 100;
                bounds.right += 100;
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /**
     * 图片按钮： 跳到系统图库
     */
    private void pickPicOrVideo() {
        // An empty list allows up to 9 images. With 4 images already chosen the picker allows 9 -
        // 4 = 5 more. When the list holds video or GIF, style is not 1 and nothing opens.
        int mediaCount = mMediaAdapter.getMediaCount();
        if (0 == mediaCount) {
            ServiceCenter2.getService(IHuyaMedia.class).pickMedia(this, 9, MediaTypes.image());
        } else {
            // 当前为图片列表时，才允许继续选图
            if (1 == mMediaAdapter.getStyle()) {
                ServiceCenter2.getService(IHuyaMedia.class).pickMedia(this, 9 - mediaCount, MediaTypes.image());
            }
        }
    }

    /**
     * 视频按钮： 跳到系统图库
     */
    private void pickVideo() {
        // An empty list allows a single video, with duration and size limits read from dynamic
        // config with defaults 30 and 50. The else branch runs only when the list already has at
        // least one item.
        int mediaCount = mMediaAdapter.getMediaCount();
        if (0 == mediaCount) {
            ServiceCenter2.getService(IHuyaMedia.class).pickMedia(this, 1, MediaTypes.videoForPick(), ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_second", 30), ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_max_size", 50));
        } else {
            // 当前为视频列表时，才允许继续选视频
            if (2 == mMediaAdapter.getStyle()) {
                ServiceCenter2.getService(IHuyaMedia.class).pickMedia(this, 1 - mediaCount, MediaTypes.videoForPick(), ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_second", 30), ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_max_size", 50));
            }
        }
    }


    /**
     * 触发显示、隐藏表情板
     */
    private void toggleEmojiPanel() {
        // The panel opens 140 ms after the keyboard is asked to hide. showKeyboard and
        // hideEmojiPanel cancel that pending message if the user toggles again first.
        if (!mEmojiPager.isVisible()) {
            // 隐藏键盘
            hideKeyboard();

            // 显示表情板
            mUiHandler.sendEmptyMessageDelayed(MSG_ID_SHOW_EMOJI_PANEL, 140);
            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/emoji", "展开");
        } else {
            // 隐藏表情板
            hideEmojiPanel();

            showKeyboard();
            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/emoji", "收起");
        }
    }

    /**
     * showKeyboard records here whether the emoji panel was open when the keyboard was requested.
     */
    boolean mEmojiShowBeforeKeyboard = false;

    /**
     * Cancels any pending show of the emoji panel so the panel cannot appear over a keyboard that
     * was just requested.
     */
    private void showKeyboard() {
        mEmojiShowBeforeKeyboard = emojiShowing;
        mUiHandler.removeMessages(MSG_ID_SHOW_EMOJI_PANEL);

        if (mEtContent != null) {
            KeyboardUtil.showSoftInput(mEtContent);
        }
        keyboardShowing = true;
    }

    /**
     * Only updates the flag and asks the input method to hide. The layout listener confirms the
     * change on a later pass.
     */
    private void hideKeyboard() {
        if (mEtContent != null) {
            KeyboardUtil.hideSoftInput(mEtContent);
        }
        keyboardShowing = false;
    }

    /**
     * Clears the selected state on both the button and the pager as well as hiding the pager.
     */
    private void hideEmojiPanel() {
        mUiHandler.removeMessages(MSG_ID_SHOW_EMOJI_PANEL);

        emojiShowing = false;
        if (mBtnEmoji != null) {
            mBtnEmoji.setSelected(false);
        }
        if (mEmojiPager != null) {
            mEmojiPager.setVisible(false);
            mEmojiPager.setSelected(false);
        }
    }

    /**
     * Reached through MSG_ID_SHOW_EMOJI_PANEL, after the delay set in toggleEmojiPanel.
     */
    private void showEmojiPanel() {
        emojiShowing = true;
        if (mBtnEmoji != null) {
            mBtnEmoji.setSelected(true);
        }
        if (mEmojiPager != null) {
            mEmojiPager.setVisible(true);
        }
    }

    /**
     * Two reserved codes are handled specially, and every other code is inserted as an emoticon
     * span.
     */
    public void onHyEmoticonClick(String code) {
        KLog.debug(TAG, "onClickSmile() -> %s", code);
        if (("delete_key").compareTo(code) == 0) {
            // 退格键
            deleteEmoticonChar();
        } else if (("none_key").compareTo(code) == 0) {
            // 透明按键，不处理
        } else {
            // 普通的code
            insertEmoticon(code);

            mEtContent.invalidate();
        }

    }

    /**
     * Deletes by sending a synthetic DEL key to the EditText, so the deletion passes through
     * EditTextWatcher just like a real backspace and gets the same topic and @ handling.
     */
    private void deleteEmoticonChar() {
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, keyEvent);
    }

    /**
     * Two limits apply in order: the total input cap, checked silently, then the emoticon count
     * cap, which shows a toast. The span is inserted at the selection start and the cursor is
     * moved past it, and any exception during insertion is swallowed.
     */
    private void insertEmoticon(String code) {
        if (isContentOverInputLimit()) {
            // 完全不接受输入
            return;
        }

        if (mContentHyEmojiCount + 1 > MAX_HY_EMOJI_CNT) {
            // 表情数量超限，拦截
            ToastUtil.show(R.string.publisher_content_toomany_hyemoji_warning);
            return;
        }

        int s = mEtContent.getSelectionStart();

        SpannableString spannableString = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(this, code);

        Editable editable = mEtContent.getText();
        try {
            if (editable == null) {
                mEtContent.append(spannableString);
                mEtContent.setSelection(spannableString.length());
            } else {
                editable.insert(s, spannableString);
                mEtContent.setSelection(s + spannableString.length());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Recounts first, so the check uses the current text rather than counts from the last watcher
     * pass.
     */
    private boolean isContentOverInputLimit() {
        updateContentCounter();
        return mContentLength > MAX_CONTENT_INPUT_LIMIT;
    }

    /**
     * OnTextChangeWatcher & OnSelectTopicResultWatcher funcs
     */

    private void updateTopicSpans(Editable editable, int start, int lengthBefore, int lengthAfter) {
        // Offsets describe the text before the change, because this is called from
        // beforeTextChanged.
        int recordSize = mTopicTxtRecords.size();
        if (recordSize <= 0) {
            return;
        }

        // Iterates from the end because updateTopicSpanAt may remove the record at the current
        // index. Going backwards keeps the lower indices valid.
        for (int i = recordSize - 1; i >= 0; i--) {
            updateTopicSpanAt(i, editable, start, lengthBefore, lengthAfter);
        }
    }

    /**
     * Same backward walk as updateTopicSpans, plus a null check because mAtTxtRecords can be null.
     */
    private void updateAtSpans(Editable editable, int start, int lengthBefore, int lengthAfter) {
        if (mAtTxtRecords == null) {
            return;
        }
        int recordSize = mAtTxtRecords.size();
        if (recordSize <= 0) {
            return;
        }

        for (int i = recordSize - 1; i >= 0; i--) {
            updateAtSpanAt(i, editable, start, lengthBefore, lengthAfter);
        }
    }

    /**
     * For a topic at 5..10: an edit at 12 is ignored; an edit starting at 5 through 10 drops the
     * record and its span; replacing 3 chars from 3 (3 + 3 = 6 ≥ 5) also drops it; inserting 2
     * chars at 1 shifts it to 7..12.
     */
    private void updateTopicSpanAt(int index, Editable editable, int start, int lengthBefore, int lengthAfter) {
        TopicTxt cursor = ListUtils.get(mTopicTxtRecords, index, null);
        if (cursor == null) {
            ListUtils.removeAt(mTopicTxtRecords, index);
            return;
        }

        if (start > cursor.end) {
            // 变动在后面，忽略
            return;
        }

        if (cursor.start <= start && start <= cursor.end) {
            // 变动在中间，移除影响
            ListUtils.remove(mTopicTxtRecords, cursor);
            editable.removeSpan(cursor.span);
        } else if (start < cursor.start && start + lengthBefore >= cursor.start) {
            // 变动覆盖两头，移除影响
            ListUtils.remove(mTopicTxtRecords, cursor);
            editable.removeSpan(cursor.span);
        } else if (start < cursor.start && start + lengthBefore < cursor.start) {
            // 修改位置在当前TopicId前面，影响offset
            shiftTopicTxt(lengthBefore, lengthAfter, cursor);
        } else {
            Log.e(TAG, "dev-test-et -- WTF status !");
        }
    }


    /**
     * Decides, for one @ record, whether an edit leaves it, shifts it, or destroys it. For an
     * insertion realBeforeLen is 0, so only the insertion point matters. A single deletion at the
     * end of the name, or of the space after it, removes the whole mention.
     */
    private void updateAtSpanAt(int index, Editable editable, int start, int beforeLen, int afterLen) {
        AtTxtRecord cursor = ListUtils.get(mAtTxtRecords, index, null);
        if (cursor == null) {
            // This drops the empty slot from the @ list at its own index.
            ListUtils.removeAt(mAtTxtRecords, index);
            return;
        }
        int realBeforeLen;
        int realStart;
        if (beforeLen > 0) {
            realStart = start;
            realBeforeLen = beforeLen;
        } else {
            realStart = start - beforeLen;
            realBeforeLen = 0;
        }


        // Deleting the space right after "@bob" at 0..4 gives start = 4, deleteStart = 4 - 4 + 1 =
        // 1, and a posted delete of 0..4, which removes the whole name once the space is gone. The
        // delete is posted so it runs after the current edit finishes, outside the watcher
        // callback.
        if (beforeLen == 1 && start == cursor.bean.end && mEtContent.getText().charAt(start) == ' ') {
            // 刚好删除@昵称后面的空格,把@和昵称全部删了
            mEtContent.removeTextChangedListener(watcher);
            int deleteStart = start - cursor.bean.txt.length() + 1 >= 0 ? start - cursor.bean.txt.length() + 1 : 0;
            mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ID_DELETE_CONTENT, deleteStart - 1, start));
            mEtContent.addTextChangedListener(watcher);
            ListUtils.remove(mAtTxtRecords, cursor);
            editable.removeSpan(cursor.span);
        } else if (realStart >= cursor.bean.end && realStart + realBeforeLen >= cursor.bean.end) {
            // 变动在昵称的后面,不影响
            return;
        } else if (realStart > cursor.bean.start && realStart < cursor.bean.end
                || realStart + realBeforeLen > cursor.bean.start && realStart + realBeforeLen < cursor.bean.end) {
            // 变动在昵称的中间，删除昵称
            if (beforeLen == 1 && realStart + realBeforeLen == cursor.bean.end) {
                //删除昵称的最后一位，连昵称一起全部删掉
                mEtContent.removeTextChangedListener(watcher);
                // Deleting the last char of "@bob" at 0..4 gives start = 3 and deleteStart = 0, so
                // the posted delete of 0..3 clears the remaining "@bo".
                int deleteStart = start - cursor.bean.txt.length() + 1 >= 0 ? start - cursor.bean.txt.length() + 1 : 0;
                mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ID_DELETE_CONTENT, deleteStart, start));
                mEtContent.addTextChangedListener(watcher);
            }
            ListUtils.remove(mAtTxtRecords, cursor);
            editable.removeSpan(cursor.span);
        } else if (realStart <= cursor.bean.start && realStart + realBeforeLen <= cursor.bean.start) {
            // 变动在昵称的前面，需要移动
            shiftAtBean(beforeLen, afterLen, cursor.bean);
        } else if (realStart <= cursor.bean.start && realStart + realBeforeLen >= cursor.bean.end) {
            // 变动包括了整个AtBean，删除
            ListUtils.remove(mAtTxtRecords, cursor);
            editable.removeSpan(cursor.span);
        } else {
            Log.e(TAG, "dev-test-et -- WTF status !");
            AppEvents.reportError("%s", new Object[]{"calculate at error"});
        }
    }

    /**
     * Shifts both ends by the net change. Replacing 3 chars with 1 gives delta -2, so a topic at
     * 10..14 moves to 8..12.
     */
    private void shiftTopicTxt(int beforeLength, int afterLength, TopicTxt model) {
        int delta = afterLength - beforeLength;
        int start = model.start + delta;
        int end = model.end + delta;

        model.start = start;
        model.end = end;
    }

    /**
     * Same arithmetic as shiftTopicTxt, applied to the AtBean offsets.
     */
    private void shiftAtBean(int beforeLength, int afterLength, AtBean model) {
        int delta = afterLength - beforeLength;
        int start = model.start + delta;
        int end = model.end + delta;

        model.start = start;
        model.end = end;
    }

    /**
     * Adds a new record and span for every occurrence of every picked topic, searching from the
     * end of the previous match. The loop ends only when indexOf finds no further occurrence.
     */
    private void markSelectedTopics() {
        Editable editable = mEtContent.getText();

        if (mTopicsFromSelect != null) {
            for (String topic : mTopicsFromSelect) {
                int searchStart = -1;

                // 处理所有的匹配Topic
                do {
                    // On the first pass searchStart is -1, which indexOf treats as 0.
                    int startIndex = editable.toString().indexOf(topic, searchStart);
                    if (startIndex < 0) {
                        break;
                    }
                    int endIndex = startIndex + topic.length();
                    TopicSpan topicSpan = new TopicSpan("selected_topic");
                    TopicTxt topicTxt = new TopicTxt(topic, startIndex, endIndex, topicSpan);
                    topicTxt.selected = true;
                    ListUtils.add(mTopicTxtRecords, topicTxt);
                    editable.setSpan(topicSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // 跳过当前的topic
                    searchStart = endIndex;
                } while (searchStart >= 0);
            }
        }
    }

    /**
     * Handles three cases. An unplaced mention (0,0) is located by the last occurrence of its text
     * before the cursor. A record without a span gets one over start plus its text length. A
     * record with a span has a marker re-applied only when both offsets are inside the text. An
     * invalid cursor stops processing of all remaining records.
     */
    private void markAtSpans() {
        Editable editable = mEtContent.getText();

        if (mAtTxtRecords != null) {
            for (AtTxtRecord txt : mAtTxtRecords) {
                if (txt.bean.start == txt.bean.end && txt.bean.end == 0) {
                    //那就是直接点@按钮选的，给他设置位置
                    int selectionStart = mEtContent.getSelectionStart();
                    if (selectionStart >= 0 && selectionStart <= editable.toString().length()) {
                        String content = editable.toString().substring(0, selectionStart);
                        //@就在当前的光标的前面
                        int atBeanStart = content.lastIndexOf(txt.bean.txt);

                        if (atBeanStart >= 0) {
                            int atBeanEnd = atBeanStart + txt.bean.txt.length();
                            TopicSpan topicSpan = new TopicSpan("at");
                            txt.bean.start = atBeanStart;
                            txt.bean.end = atBeanEnd;
                            txt.span = topicSpan;
                            editable.setSpan(topicSpan, atBeanStart, atBeanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    } else {
                        break;
                    }
                } else {
                    if (txt.span == null) {
                        // 有可能被删除了
                        int startIndex = txt.bean.start;
                        int endIndex = txt.bean.start + txt.bean.txt.length();
                        TopicSpan topicSpan = new TopicSpan("at");
                        txt.span = topicSpan;
                        editable.setSpan(topicSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        if (txt.bean.start < editable.length() && txt.bean.end < editable.length()) {
                            editable.setSpan("at", txt.bean.start, txt.bean.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
    }


    /**
     * ------------------------------------------------------------
     * 键盘显示、隐藏监听处理 set
     */
    class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Decides keyboard state from the visible window height. A taller frame means the keyboard
         * hid and a shorter one means it showed, with the difference as its height; going from
         * 1920 to 1100 reports 820.
         */
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            // r will be populated with the coordinates of your view that area still visible.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            // The first pass only records baselines and opens the keyboard, so there is nothing to
            // compare yet.
            if (!isInitViewHeight) {
                isInitViewHeight = true;
                preVisibleHeight = r.height();
                curVisibleHeight = preVisibleHeight;
                initVisibleHeight = preVisibleHeight;
                mUiHandler.sendEmptyMessageDelayed(MSG_ID_SHOW_KEYBOARD, 0);
            } else {
                curVisibleHeight = r.height();

                if (curVisibleHeight != preVisibleHeight) {
                    if (curVisibleHeight > preVisibleHeight) {
                        // keyboard hiding
                        onKeyboardHidden();
                    } else if (curVisibleHeight < preVisibleHeight) {
                        // keyboard showing.
                        onKeyboardShown(preVisibleHeight - curVisibleHeight);
                    }
                } else if (isNeedRestoreKeyboard) {
                    isNeedRestoreKeyboard = false;
                    mUiHandler.sendEmptyMessageDelayed(MSG_ID_SHOW_KEYBOARD, 0);
                }
            }

            KLog.debug(TAG, String.format("onGlobalLayout: %s | preVisibleHeight %s --> curVisibleHeight: %s", initVisibleHeight, preVisibleHeight, curVisibleHeight));

            // The baseline moves on every pass, so each pass is compared only with the one just
            // before it.
            preVisibleHeight = curVisibleHeight;
        }
    }

    /**
     * Closes the emoji panel so it and the keyboard never show at the same time, and focuses the
     * editor so typing reaches it.
     */
    protected void onKeyboardShown(int keyboardHeight) {
        Log.e("dev-test", "onShowKeyboard H: " + keyboardHeight);
        keyboardShowing = true;
        hideEmojiPanel();
        mEtContent.requestFocus();
        mSvContent.invalidate();
    }

    /**
     * Clears focus from the editor when the keyboard closes.
     */
    protected void onKeyboardHidden() {
        Log.e("dev-test", "onHideKeyboard");
        keyboardShowing = false;
        mEtContent.clearFocus();
        mSvContent.invalidate();
    }

    /**
     * 键盘显示、隐藏监听处理 end
     * ------------------------------------------------------------
     */


    private void updateBonusVisibility() {
        // Can only make the bonus button visible. If the layout starts it hidden, users without
        // lottery access and without a lottery never see it.
        IMomentModule momentModule = ServiceCenter2.getService(IMomentModule.class);
        if (mMomentLuckyDrawInfo != null || momentModule.isUserAccessToPostMomentLottery()) {
            mFlBones.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Positions the tip relative to the bonus cell, shows it, and hides it again after 3000 ms.
     * With a cell 120 px wide and dp20 resolving to 40 px, rightMargin = 60 - 40 = 20.
     */
    private void showLotteryTips() {
        mLotteryTipsView.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLotteryTipsView.getLayoutParams();
        lp.rightMargin = mFlBones.getWidth() / 2 - (int) getResources().getDimension(R.dimen.dp20);
        mLotteryTipsView.setLayoutParams(lp);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                mLotteryTipsView.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * 根据媒体列表计算列表样式：0 无效，1 图片，2 视频，3 GIF
     */
    private int getMediaStyle(List<IMediaAdapter.MediaInfo> mediaInfos) {
        // Null or empty media gives style 0, which updateMediaRecyclerStyle ignores, so the
        // current layout is kept.
        if (mediaInfos == null || mediaInfos.size() == 0) {
            return 0;
        }

        // 取第一项作为基准，应确保媒体列表无混合情况
        MediaEntity mediaEntity = ListUtils.get(mediaInfos, 0, null).getMediaEntity();
        // The value of a() on the first item is compared with MediaTypes.video, image and gif. Its
        // match sets the style for the whole list.
        int fileType = mediaEntity.a();

        int newMomentStyle = 0;
        if (MediaTypes.video() == fileType) {
            newMomentStyle = 2;
        } else if (MediaTypes.image() == fileType) {
            newMomentStyle = 1;
        } else if (MediaTypes.gif() == fileType) {
            newMomentStyle = 3;
        }

        if (newMomentStyle == 0) {
            // 不符合已知规则
            KLog.warn(TAG, "getNewRvStyle() Err ! unknown fileType:%s", fileType);
        } else {
            // A mixed list is only logged. The style still comes from the first item.
            boolean isSameType = true;
            int noneSameTypeWarning = fileType;
            for (IMediaAdapter.MediaInfo mediaInfo : mediaInfos) {
                int tempFileType = mediaInfo.getMediaEntity().a();
                noneSameTypeWarning = tempFileType;
                isSameType = isSameType & tempFileType == fileType;
            }

            if (!isSameType) {
                // 出现了两种类型的文件在列表中同时出现
                KLog.warn(TAG, "getNewRvStyle() Err ! type confuse : %s <-> %s ", fileType, noneSameTypeWarning);
            }
        }

        return newMomentStyle;
    }

    /**
     * Style 0 or an unchanged style leaves everything as it is. Style 1 uses a 3-column grid with
     * drag reordering, while styles 2 and 3 use a linear list with dragging detached.
     */
    void updateMediaRecyclerStyle(int newStyle) {
        if (mMediaAdapter == null) {
            return;
        }

        int oldStyle = mMediaAdapter.getStyle();

        KLog.warn(TAG, "updateMediaRecyclerViewStyleIfNeed() Style: %s --> %s", oldStyle, newStyle);
        if (oldStyle == newStyle) {
            return;
        }

        if (newStyle == 0) {
            // 无效样式，不做处理
            return;
        } else {
            switch (newStyle) {
                case 1:
                    // 已选取过图片，切换为图片编辑列表
                    mMediaAdapter.setStyle(1);
                    // grid style
                    mRvMeida.setLayoutManager(new GridLayoutManager(this, 3));
                    // 切换为GridMode, 贴附十字拖拽手势
                    mMediaAdapter.itemTouchHelper.attachToRecyclerView(mRvMeida);
                    break;
                case 2:
                    // 已选取过视频，切换为视频编辑列表
                    mMediaAdapter.setStyle(2);
                    // linear style
                    mRvMeida.setLayoutManager(new LinearLayoutManager(this));
                    // 切换为LinearMode, 取消十字拖拽手势
                    mMediaAdapter.itemTouchHelper.attachToRecyclerView(null);
                    break;
                case 3:
                    // 已选取过GIF，item处理同视频列表
                    mMediaAdapter.setStyle(3);

                    mRvMeida.setLayoutManager(new LinearLayoutManager(this));
                    // 切换为LinearMode, 取消十字拖拽手势
                    mMediaAdapter.itemTouchHelper.attachToRecyclerView(null);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs only once. The adapter starts in grid mode with drag attached, which matches the image
     * style.
     */
    private void initMediaAdapter() {
        if (mMediaAdapter == null) {
            mMediaAdapter = new MediaAdapter(this);
            mRvMeida.setAdapter(mMediaAdapter);
            mRvMeida.setLayoutManager(new GridLayoutManager(this, 3));
            // 切换为GridMode, 贴附十字拖拽手势
            mMediaAdapter.itemTouchHelper.attachToRecyclerView(mRvMeida);
        }
    }

    /**
     * Replaces the whole media list, recomputes the layout style from the result, and goes through
     * onMediaFileCntChanged, which also marks the media as changed.
     */
    private void restoreMedia(List<? extends MediaEntity> mediaEntities) {
        if (mMediaAdapter == null) {
            return;
        }

        mMediaAdapter.setMediaEntities(mediaEntities);
        int fixedStyle = getMediaStyle(mMediaAdapter.getMediaInfos());
        updateMediaRecyclerStyle(fixedStyle);
        mMediaAdapter.notifyDataSetChanged();
        onMediaFileCntChanged();
    }

    /**
     * Refuses new media while one video is present or 9 images are present. Otherwise it appends
     * without checking types, so the first item keeps deciding the style.
     */
    private void appendMedia(List<? extends MediaEntity> mediaEntities) {
        if (mMediaAdapter == null) {
            return;
        }

        int style = mMediaAdapter.getStyle();
        int count = mMediaAdapter.getMediaCount();
        // With 9 images already in the list, a further append is dropped here even if the picker
        // returned more.
        if (2 == style && count >= 1) {
            // 已经有视频的情况下，追加逻辑应该忽略
            return;
        } else if (1 == style && count >= 9) {
            return;
        }

        mMediaAdapter.appendMediaEntities(mediaEntities);
        int fixedStyle = getMediaStyle(mMediaAdapter.getMediaInfos());
        updateMediaRecyclerStyle(fixedStyle);
        mMediaAdapter.notifyDataSetChanged();
        onMediaFileCntChanged();
    }

    /**
     * 媒体数量变化时，更新按钮状态
     */
    public void onMediaFileCntChanged() {

        // Both views exist only after initViews and initMediaAdapter. An early call does nothing,
        // not even setting the change flag.
        if (mBtnPicOrVideo == null || mMediaAdapter == null) {
            return;
        }

        if (mBtnPicOrVideo != null) {
            boolean canPicOrVideo = canAddPicOrVideo();
            mBtnPicOrVideo.setEnabled(canPicOrVideo);
        }

        if (mBtnVideo != null) {
            boolean canVideo = canAddVideo();
            mBtnVideo.setEnabled(canVideo);
        }

        refreshPublishButton();
        // Any media change, including a draft replay, counts as an edit. onCreate clears it
        // afterwards.
        mIsMediaChanged = true;
    }

    /**
     * An empty list or an image list below 9 may take more. With 3 images it returns true, with 9
     * it returns false, and any video or GIF list returns false.
     */
    private boolean canAddPicOrVideo() {
        int style = mMediaAdapter.getStyle();
        int count = mMediaAdapter.getMediaCount();
        return count <= 0 || (1 == style && count < 9);
    }

    /**
     * count < 1 together with count > 0 cannot hold, so this is true only when the list is empty.
     */
    private boolean canAddVideo() {
        int style = mMediaAdapter.getStyle();
        int count = mMediaAdapter.getMediaCount();
        return count <= 0 || (2 == style && count < 1);
    }

    /**
     * Delivered on the main thread by the event bus. A null detail is ignored, and a non-null one
     * replaces the current skill and shows the delete icon.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSkillSelected(AccompanyMasterSkillDetail detail) {
        if (null != detail) {
            mAccompanyMasterSkillDetail = detail;
            mAccompanyFeedContainer.setAccompany(detail, false);
            mDeleteImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fires the request only; the reply arrives through onUserMasterProfileResult.
     */
    private void requestAccompanyProfile() {
        ServiceCenter2.getService(IAccompanyDispatchModule.class).acGetUserMasterProfile();
    }

    /**
     * A missing response or an empty skill list hides the area. Otherwise the skills are kept in
     * mSkills and the area is shown.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserMasterProfileResult(AccompanyEvents.UserMasterProfileResult rsp) {
        if (rsp.response == null) {
            hideAccompanyFeed();
        } else {
            mSkills = rsp.response.data.vSkill;
            if (null != mSkills && mSkills.size() > 0) {
                showAccompanyFeed();
            } else {
                hideAccompanyFeed();
            }
        }
    }

    /**
     * Clicking the area opens the skill popup preselecting the current skill's id, else the first
     * skill's id, else 0. It then reloads the draft's skill and keeps it only if an id in mSkills
     * matches, which replaces any skill selected before the response arrived.
     */
    private void showAccompanyFeed() {
        mAccompanyFeedContainer.setVisibility(View.VISIBLE);
        mAccompanyFeedContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class).event("usr/click/edituserfeed-add_skill");
                int itemId = 0;
                if (null != mAccompanyMasterSkillDetail && null != mAccompanyMasterSkillDetail.tBase) {
                    itemId = mAccompanyMasterSkillDetail.tBase.iId;
                } else if (null != mSkills && !mSkills.isEmpty()) {
                    AccompanyMasterSkillDetail detail = ListUtils.get(mSkills, 0, null);
                    if (null != detail) {
                        itemId = detail.tBase.iId;
                    }
                }
                mAccompanyFeedContainer.showPopupWindow(itemId, mSkills);
            }
        });
        mAccompanyMasterSkillDetail = mDraft == null ? null : mDraft.getAccompanyMasterSkillDetail();
        if (null != mAccompanyMasterSkillDetail) {
            boolean isExisted = false;
            for (AccompanyMasterSkillDetail detail : mSkills) {
                if (mAccompanyMasterSkillDetail.tBase.iId == detail.tBase.iId) {
                    mAccompanyFeedContainer.setAccompany(mAccompanyMasterSkillDetail, false);
                    mDeleteImage.setVisibility(View.VISIBLE);
                    isExisted = true;
                    break;
                }
            }
            if (!isExisted) {
                mAccompanyMasterSkillDetail = null;
            }
        }
    }

    private void hideAccompanyFeed() {
        mAccompanyFeedContainer.setVisibility(View.GONE);
        mDeleteImage.setVisibility(View.GONE);
    }

    /**
     * Inner Classes
     */

    /**
     * 主线程事件处理
     */
    static class UiHandler extends Handler {

        /**
         * A weak reference, so queued or delayed messages do not keep a closed activity alive.
         * When it has been collected, the message is dropped.
         */
        final WeakReference<PublisherActivity> activityRef;

        public UiHandler(PublisherActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PublisherActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case MSG_ID_SHOW_KEYBOARD:
                    // 恢复键盘显示
                    activity.showKeyboard();
                    break;
                case MSG_ID_SHOW_EMOJI_PANEL:
                    // 显示表情
                    activity.showEmojiPanel();
                    break;

                case MSG_ID_DELETE_CONTENT:
                    try {
                        // The offsets come from updateAtSpanAt or the watcher and are applied
                        // after the triggering edit. An out-of-range pair is caught and logged
                        // instead of crashing.
                        activity.mEtContent.getText().delete(msg.arg1, msg.arg2);
                    } catch (Exception e) {
                        KLog.warn(TAG, "delete content Err, content: %s", activity.mEtContent);
                    }
                    break;

                case MSG_ID_APPEND_MEDIA:
                    try {
                        // The cast is unchecked. Any failure while appending is swallowed, and the
                        // publish button is refreshed only on success.
                        List<? extends MediaEntity> mediaEntities = (List<? extends MediaEntity>) msg.obj;
                        activity.appendMedia(mediaEntities);
                        activity.refreshPublishButton();
                    } catch (Exception e) {
                    }
                    break;

                case MSG_ID_RESET_MEDIA:
                    try {
                        // Same pattern as the append case, but the list is replaced.
                        List<? extends MediaEntity> mediaEntities = (List<? extends MediaEntity>) msg.obj;
                        activity.restoreMedia(mediaEntities);
                        activity.refreshPublishButton();
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }

    /**
     * EditText
     */
    class EditTextWatcher implements TextWatcher {

        /**
         * Runs before the text changes, so the topic and @ offsets are adjusted against the old
         * text. A one-char delete that lands at the end of a picked topic schedules removal of the
         * rest of that topic. For example, with "abT12" and topic "T12" at 2..5, deleting at 4
         * posts a delete of 2..4.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
            if (!mEtContent.isCursorVisible()) {
                mEtContent.moveCursorToVisibleOffset();
            }
            Editable editable = mEtContent.getText();
            updateTopicSpans(editable, start, lengthBefore, lengthAfter);
            updateAtSpans(editable, start, lengthBefore, lengthAfter);
            mEtContent.removeTextChangedListener(this);
            if (lengthBefore == 1 && lengthAfter == 0 && editable.length() > 0) {
                //删除状态
                String content = editable.toString();
                String intercept = content.substring(0, start + lengthBefore);
                for (int i = 0; i < mTopicsFromSelect.size(); i++) {
                    String topic = ListUtils.get(mTopicsFromSelect, i, null);
                    if (topic != null && intercept.endsWith(topic)) {
                        //把#topics删除
                        int deleteStart = start - topic.length() + 1 >= 0 ? start - topic.length() + 1 : 0;
                        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ID_DELETE_CONTENT, deleteStart, start));
                        break;
                    }
                }
            }
            mEtContent.addTextChangedListener(this);
            // Any edit marks the content as changed, including programmatic ones such as the draft
            // replay.
            mIsContentChanged = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
            // Typing a single '@' hides the keyboard and opens the @ picker; the chosen name comes
            // back through onActivityResult.
            if (lengthAfter == 1 && mEtContent.getText().charAt(start) == '@') {
                KeyboardUtil.hideSoftInput(mEtContent);
                RouterUtil.build("moment/atSubscribe").startForResult(PublisherActivity.this, PublisherActivity.ACTIVITY_REQUEST_CODE_SELECT_AT);
            }
        }

        /**
         * After each change the spans are rebuilt, the length is recounted and the button state
         * refreshed. The watcher is detached meanwhile so this work cannot call back into it.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // content
            mEtContent.removeTextChangedListener(this);
            markSelectedTopics();
            markAtSpans();
            updateContentCounter();
            refreshPublishButton();
            mEtContent.addTextChangedListener(this);
        }

    }

    /**
     * Pairs an @ bean with the span placed for it in the text. equals compares only the beans,
     * which is what the contains checks in onActivityResult rely on.
     */
    static class AtTxtRecord {
        public AtBean bean;
        public TopicSpan span;

        public AtTxtRecord(AtBean bean, TopicSpan span) {
            this.bean = bean;
            this.span = span;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public boolean equals(@NonNull2 Object o) {
            if (o instanceof AtTxtRecord) {
                return this.bean.equals(((AtTxtRecord) o).bean);
            }
            return false;
        }

        /**
         * An empty or null list gives null rather than an empty list, so drafts and saved state
         * may hold null for the mentions.
         */
        public static ArrayList<AtBean> toAtBeans(List<AtTxtRecord> records) {
            if (FP.empty(records)) {
                return null;
            }
            ArrayList<AtBean> atBeans = new ArrayList<>();
            for (AtTxtRecord atTxtRecord : records) {
                ListUtils.add(atBeans, atTxtRecord.bean);
            }
            return atBeans;
        }

        /**
         * Rebuilds records without spans and returns null for empty input. Callers must call
         * markAtSpans afterwards to attach spans.
         */
        public static ArrayList<AtTxtRecord> fromAtBeans(List<AtBean> atBeans) {
            if (FP.empty(atBeans)) {
                return null;
            }
            ArrayList<AtTxtRecord> records = new ArrayList<>();
            for (AtBean atBean : atBeans) {
                ListUtils.add(records, new AtTxtRecord(atBean, null));
            }
            return records;
        }
    }

    /**
     * Only the offsets, the text and the selected flag are parcelled. The span is not written, and
     * reading creates a new TopicSpan that is not attached to any text.
     */
    static class TopicTxt implements Parcelable {
        int start;
        int end;
        String text;
        TopicSpan span;
        boolean selected = false;

        protected TopicTxt(Parcel in) {
            start = in.readInt();
            end = in.readInt();
            text = in.readString();
            selected = in.readByte() != 0;
            span = new TopicSpan("selected_topic_restore_create");
        }

        public TopicTxt(String text, int start, int end, TopicSpan span) {
            this.text = text;
            this.start = start;
            this.end = end;
            this.span = span;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(start);
            dest.writeInt(end);
            dest.writeString(text);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<TopicTxt> CREATOR = new Creator<TopicTxt>() {
            @Override
            public TopicTxt createFromParcel(Parcel in) {
                return new TopicTxt(in);
            }

            @Override
            public TopicTxt[] newArray(int size) {
                return new TopicTxt[size];
            }
        };
    }

    /**
     * Registered in restoreDraftContent and unregistered in onDestroy. Each callback only posts a
     * message, so the adapter is changed on the handler's thread, the thread on which the activity
     * created mUiHandler.
     */
    static class MediaChooseListener implements MediaChooseDispatcher.Listener {

        final WeakReference<PublisherActivity> activityRef;

        public MediaChooseListener(PublisherActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAppend(@NonNull3 List<? extends MediaEntity> mediaEntities) {
            PublisherActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.mUiHandler.sendMessage(activity.mUiHandler.obtainMessage(MSG_ID_APPEND_MEDIA, mediaEntities));
        }

        @Override
        public void onReset(@Nullable2 List<? extends MediaEntity> mediaEntities) {
            PublisherActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.mUiHandler.sendMessage(activity.mUiHandler.obtainMessage(MSG_ID_RESET_MEDIA, mediaEntities));
        }
    }

    /**
     * Plain codes and emoticon objects both end in onHyEmoticonClick, keyed by code. Long clicks
     * are ignored.
     */
    class EmojiClickListener implements ISmilePagerContainer.OnItemClickListener {

        @Override
        public void onCodeClick(String code) {
            onHyEmoticonClick(code);
        }

        @Override
        public void onEmoticonClick(ExpressionEmoticon emoticon) {
            onHyEmoticonClick(emoticon.getCode());
        }

        @Override
        public void onEmoticonLongClick(ExpressionEmoticon emoticon) {

        }
    }

}
