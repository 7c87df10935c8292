/*
 * Composing screen for a moment: an editor with an emoji panel, topic and @ mentions highlighted
 * with spans, a media list of images or a single video, and an optional accompany-skill card;
 * publishing starts PublisherService with a draft built from all of these. Each text edit passes
 * through ContentTextWatcher, which shifts or drops topic and @ records before the change and then
 * re-applies spans, recounts the length and refreshes the publish button afterwards. Deletions
 * that the watcher decides on, media picks and keyboard or panel requests are all posted to
 * UiHandler, so they run after the current callback returns. Keyboard visibility is inferred from
 * changes in the visible window height. onCreate reads the draft before initView and
 * initDataOrRestoreDraft, so the views and the draft both exist when the draft is restored.
 */
package com.dallevex.pitaya.moment.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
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
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;
import com.duowan.HUYA.AccompanyMasterSkillDetail;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.moment.api.IMomentAccompany;
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment;
import com.duowan.kiwi.base.moment.data.AtBean;
import com.duowan.kiwi.base.moment.data.DataConvertUtils;
import com.duowan.kiwi.base.moment.data.MomentDraft;
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft;
import com.duowan.kiwi.base.moment.data.TopicSpan;
import com.duowan.kiwi.base.moment.data.UploadItem;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.duowan.kiwi.inputbar.api.SmilePageFactory;
import com.duowan.kiwi.inputbar.api.view.ISmilePagerContainer;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.google.gson.JsonObject;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable;
import com.gyf.immersionbar.ImmersionBar;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.pitaya.accompany.widget.SkillOptionPopupWindow;
import com.dallevex.pitaya.moment.adapter.PublishMediaAdapter;
import com.dallevex.pitaya.moment.widget.AccompanyFeedView;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.KRouterCore;
import app.core.ViewInflater;
import app.core.MediaFileType;
import app.core.ServiceCenter2;
import app.core.GetUserMasterProfileEvent;
import app.core.ListUtils;
import app.core.EmoticonPackage;

/**
 * A place to publish moment
 */
@RouterPath(path = "pitayamoment/publisher")
public class PitayaPublisherActivity extends KiwiBaseActivity implements View.OnClickListener {

    public static final String TAG = PitayaPublisherActivity.class.getSimpleName();

    /**
     * Counted length above which doInputEmoji refuses to insert more emoji;
     * MAX_CONTENT_PUBLISH_LIMIT is the length above which publish() keeps the user on the screen
     * instead of sending.
     */
    public static final int MAX_CONTENT_INPUT_LIMIT = 500;//最多输入500个字数
    public static final int MAX_CONTENT_PUBLISH_LIMIT = 140;//至多可发布的字数
    public static final int ONE_HY_EMOJI_MAX_LENGTH = 6;
    //根据 给定的码牌最大数 和 最多发布的字数限制，算出允许多少个码牌
    public static final int MAX_HY_EMOJI_CNT = Math.min(83, MAX_CONTENT_PUBLISH_LIMIT);

    /**
     * Request codes matched in onActivityResult; 203 and 204 are only logged there, and 206 has no
     * case, so picked media reach the screen through mMediaChooseListener callbacks.
     */
    public static final int ACTIVITY_REQUEST_CODE_SELECT_TOPIC = 202;//返回话题
    public static final int ACTIVITY_REQUEST_CODE_BONUS = 203;//返回分红
    public static final int ACTIVITY_REQUEST_CODE_SELECT_PIC_VIDEO = 204;//返回图片或视频

    public static final int ACTIVITY_REQUEST_CODE_SELECT_AT = 205;//返回At选择结果
    public static final int ACTIVITY_REQUEST_CODE_SELECT_IMG = 206;//图片/视频选择


    /**
     * View references are bound in initView; most methods assume they are non-null after onCreate.
     */
    public ViewGroup rootLayout;
    public EditText mEtContent;  // content
    public ScrollView mSvContent;  // content scroller
    public RecyclerView mRvMeida;  // media manager
    public ViewGroup mPanel;  // bottom panel for choose emojis, pic ...
    public TextView mBtnPublish;  // publish button
    public TextView mTvContentCounter;  // content input counter
    public ImageButton mBtnPicOrVideo;  // photo or video
    public ImageButton mBtnEmoji;  // emoji
    public ImageButton mBtnVideo;  //video
    public ImageButton mBtnTopic;  //topic
    public ISmilePagerContainer mEmojiPager;  // emoji smile viewer
    public EmojiClickListener mEmojiClickListener;  // emoji smile click listener
    /**
     * Created once in initMediaRecyclerViewStyle; the media methods return early while it is still
     * null, so it must exist before draft media are replayed.
     */
    public PublishMediaAdapter mPublishMediaAdapter;

    public AccompanyFeedView mAccompanyFeedView;
    public ImageView mDeleteImage;

    /**
     * Handler that keeps only a weak reference to the activity, so messages still queued after the
     * screen is gone neither keep it alive nor touch its views.
     */
    public static class UiHandler extends Handler {
        public final WeakReference<PitayaPublisherActivity> activityRef;

        public UiHandler(PitayaPublisherActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity may already have been collected; the message is then dropped.
            PitayaPublisherActivity activity = activityRef.get();
            if (null == activity) {
                return;
            }

            switch (msg.what) {
                case MSG_ID_APPEND_MEDIA: {
                    try {
                        // msg.obj is the list posted by MediaChooseListener; any exception from
                        // the unchecked cast or the adapter is ignored, and the publish button is
                        // then not refreshed.
                        activity.onAppendMedias((List<? extends MediaEntity>) msg.obj);
                        activity.updatePublishBtnStatus();
                    } catch (Exception e) {

                    }
                    break;
                }
                case MSG_ID_RESET_MEDIA: {
                    try {
                        activity.onResetMedias((List<? extends MediaEntity>) msg.obj);
                        activity.updatePublishBtnStatus();
                    } catch (Exception e) {

                    }
                    break;
                }
                case MSG_ID_DELETE_CONTENT: {
                    try {
                        // arg1 and arg2 are the start and end of the range chosen inside the
                        // watcher; deleting here, after the watcher callback has returned, raises
                        // a fresh round of watcher callbacks for this change.
                        activity.mEtContent.getText().delete(msg.arg1, msg.arg2);
                    } catch (Exception e) {
                        KLog.warn(TAG, "delete content Err, content: %s", activity.mEtContent);
                    }
                    break;
                }
                // Posted by the layout listener on the first layout and when a keyboard restore is
                // pending after onResume.
                case MSG_ID_SHOW_KEYBOARD:
                    activity.showKeyboard();
                    break;
                // Posted with a delay by switchEmojiPager; showKeyboard and hideEmojiPager remove
                // it, so a panel request that is still pending is cancelled.
                case MSG_ID_SHOW_EMOJI_PANEL:
                    activity.showEmojiPager();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A Handler built with no looper argument binds to the thread that constructs the activity.
     */
    public final UiHandler mUiHandler = new UiHandler(this);
    /**
     * Keeps the layout listener from being added twice when both onCreate and onNewIntent attach
     * it.
     */
    public boolean keyboardListenersAttached = false;
    /**
     * Heights of the window's visible frame: the baseline is taken on the first layout, and the
     * previous and current values are compared on every later layout to detect the keyboard
     * opening or closing.
     */
    public int initVisibleHeight;
    public int curVisibleHeight;
    public int preVisibleHeight;
    public boolean isInitViewHeight = false;
    public boolean keyboardShowing = false;//是否显示键盘
    public boolean emojiShowing = false;//表情面板是否显示

    /**
     * Keyboard state copied in onPause; onResume turns it into isNeedRestoreKeyboard so the
     * keyboard is reopened once the layout settles.
     */
    public boolean keyboardShowingBak = false;
    public boolean isNeedRestoreKeyboard = false;
    /**
     * Set when returning through request code 0 with the keyboard up, so the next layout pass is
     * not read as a keyboard event.
     */
    public boolean bAfterGetPicVideo = false;

    /**
     * One occurrence of a topic in the editor text, covering characters start to end (end
     * exclusive), together with the span that highlights it. Only start, end, txt and the flag are
     * parcelled; reading back creates a new TopicSpan. topicHeightLightIfNeed later removes
     * records that have isFromSelect set and rebuilds them from the text.
     */
    public static class TopicTxt implements Parcelable {
        public String txt;//当前topic的文本
        public int start;//topic在Editable中的开始位置
        public int end;//topic在Editable中的结束位置
        public TopicSpan span;//topic对应的Span
        public boolean isFromSelect = false;//是否来自于话题选择界面

        public TopicTxt(String txt, int start, int end, TopicSpan span) {
            this.txt = txt;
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
            // The write order here must match the read order in the Parcel constructor: start,
            // end, txt, then the flag byte.
            dest.writeInt(start);
            dest.writeInt(end);
            dest.writeString(txt);
            dest.writeByte((byte) (this.isFromSelect ? 1 : 0));
        }

        public TopicTxt(Parcel in) {
            this.start = in.readInt();
            this.end = in.readInt();
            txt = in.readString();
            this.isFromSelect = in.readByte() != 0;
            this.span = new TopicSpan("selected_topic_restore_create");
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
     * mTopicsFromSelect holds the topic titles returned by the topic screen; mTopicTxtRecords
     * holds one TopicTxt for each place such a title appears in the text.
     */
    public ArrayList<TopicTxt> mTopicTxtRecords = new ArrayList<>(0);
    public ArrayList<String> mTopicsFromSelect = new ArrayList<>(0);
    /**
     * Pairs an AtBean (text, start, end, uid) with the span drawn over it; the span stays null
     * until heightLightAtIfNeed finds the text.
     */
    public static class AtTxtRecord {
        public AtBean bean;
        public TopicSpan span;
        public AtTxtRecord(AtBean bean, TopicSpan span) {
            this.bean = bean; this.span = span;
        }

        /**
         * Wraps each bean in a record with a null span; null or empty input gives an empty list,
         * never null, so mAtTxtRecords can be iterated safely.
         */
        @NonNull
        public static ArrayList<AtTxtRecord> getAtBeanInnerListFromBeans(@Nullable List<AtBean> beans) {
            ArrayList<AtTxtRecord> records = new ArrayList<>();
            if (FP.empty(beans)) {
                return records;
            } else {
                for (AtBean bean : beans) {
                    ListUtils.add(records, new AtTxtRecord(bean, null));
                }
            }
            return records;
        }

        /**
         * Inverse of the method above, except that null or empty input returns null; the saved
         * state and the draft then carry a null list instead of an empty one.
         */
        public static ArrayList<AtBean> getAtBeanListFromInner(List<AtTxtRecord> records) {
            if (FP.empty(records)) return null;

            ArrayList<AtBean> beans = new ArrayList<>();
            for (AtTxtRecord record : records) {
                ListUtils.add(beans, record.bean);
            }
            return beans;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof AtTxtRecord) {
                // Equality depends only on the bean, so the contains check in onActivityResult
                // compares mentions by AtBean.equals, not by span.
                return this.bean.equals(((AtTxtRecord) obj).bean);
            }

            return false;
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
    @NonNull
    public ArrayList<AtTxtRecord> mAtTxtRecords = new ArrayList<>(0);

    /**
     * Message ids for UiHandler, which evaluate to 2 through 6.
     */
    public static final int MSG_ID_BASE = 0x1;
    public static final int MSG_ID_DELETE_CONTENT = MSG_ID_BASE + 1;
    public static final int MSG_ID_APPEND_MEDIA = MSG_ID_BASE + 2;
    public static final int MSG_ID_RESET_MEDIA = MSG_ID_BASE + 3;
    public static final int MSG_ID_SHOW_KEYBOARD = MSG_ID_BASE + 4;
    public static final int MSG_ID_SHOW_EMOJI_PANEL = MSG_ID_BASE + 5;

    /**
     * Added to ImagesObservable.INSTANCE in initDataOrRestoreDraft and removed in onDestroy.
     */
    public final MediaChooseListener mMediaChooseListener = new MediaChooseListener(this);

    public int mContentLengthExceptEmoji;  //无论W还是E，每个字符都默认1
    public int mContentStandEmojiCount;  //标准emoji（每个占2个字符类型，所以下面除2）
    public int mContentHyEmojiCount;  //虎牙码牌
    public int mContentLength;  //总字数 = 普通字符(包含空格) + 标准emoji + 虎牙码牌

    /**
     * Set once the publish service has been started; onClick ignores every click while it is true.
     */
    public volatile boolean mIsPublishing = false;//发布中标记

    public int mContentCounterAnimaWarningCnt = 0;//内容输入过多提示动画的播放次数
    /**
     * publish() shows a toast on every third click while the content is too long, and
     * mOnPublishToastWarningCnt caps those toasts at three.
     */
    public int mOnPublishClickWhenContentTooLongCnt = 0;//发布按钮点击累计次数，用于限制提示频率
    public int mOnPublishToastWarningCnt = 0;//toast累计播放次数
    /**
     * The draft passed in for re-editing, if any; updateDraft replaces it with a fresh draft just
     * before publishing.
     */
    public PitayaMomentDraft mDraft = null;
    /**
     * The three change flags are set by edits and cleared at the end of onCreate, so restoring a
     * draft does not count as a change.
     */
    public boolean mIsReEditModule = false;
    public boolean mIsContentChanged = false;
    public boolean mIsMediaChanged = false;
    public boolean mIsMomentLuckSetChanged = false;

    /**
     * Skills from the master-profile response; the selected skill in mAccompanyMasterSkillDetail
     * is what goes into the draft.
     */
    public ArrayList<AccompanyMasterSkillDetail> mSkills;

    public AccompanyMasterSkillDetail mAccompanyMasterSkillDetail;

    /**
     * A single watcher instance, so every remove and add call targets the same listener.
     */
    public ContentTextWatcher watcher = new ContentTextWatcher();
    /**
     * Intent extra; a nonzero value makes publish() report the source as "mycenter" instead of
     * "index".
     */
    public int entryFrom = 0;

    public boolean mEmojiShowBeforeKeyboard = false;
    /**
     * Configures the status bar through ImmersionBar: content fits the system windows, dark
     * status-bar icons, keyboard-aware adjustment and a fixed bar color. Returns false after doing
     * so.
     */
    @Override
    public boolean useImmersionMode() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .keyboardEnable(true)
            .statusBarColorInt(Color.parseColor("#FAFAFA"))
            .init();
        return false;
    }


    /**
     * Static listener on the ImagesObservable.INSTANCE singleton that holds the activity only
     * weakly, so the singleton does not keep a finished screen alive. Both callbacks only post
     * messages, so the media changes are applied on the handler's thread.
     */
    public static class MediaChooseListener implements ImagesObservable.ImageListener {
        public final WeakReference<PitayaPublisherActivity> activityRef;

        public MediaChooseListener(PitayaPublisherActivity ref) {
            activityRef = new WeakReference<>(ref);
        }
        @Override
        public void appendPickedMedias(@NotNull List<? extends MediaEntity> mediaEntities) {
            PitayaPublisherActivity activity = activityRef.get();
            if (null != activity) {
                // Appended picks go through onAppendMedias, which enforces the image and video
                // caps; updatePickedMedias goes through onResetMedias and replaces the whole list.
                activity.mUiHandler.sendMessage(activity.mUiHandler.obtainMessage(MSG_ID_APPEND_MEDIA, mediaEntities));
            }
        }

        @Override
        public void updatePickedMedias(@Nullable List<? extends MediaEntity> mediaEntities) {
            PitayaPublisherActivity activity = activityRef.get();
            if (null != activity) {
                activity.mUiHandler.sendMessage(activity.mUiHandler.obtainMessage(MSG_ID_RESET_MEDIA, mediaEntities));
            }
        }
    }



    /**
     * Static and local emoticon clicks both go to onHyEmoticonClick, passing the escape string or
     * the path; the dynamic, delete and jump callbacks do nothing here, and deletion arrives as
     * the "delete_key" id instead.
     */
    public class EmojiClickListener implements ISmilePagerContainer.OnItemClickListener {

        @Override
        public void onStaticSmileClick(ExpressionEmoticon smileEmoticon, View item) {
            PitayaPublisherActivity.this.onHyEmoticonClick(smileEmoticon.sEscape);
        }

        @Override
        public void onDynamicSmileClick(ExpressionEmoticon smileEmoticon) {
        }

        @Override
        public void onLocalSmileClick(String path) {
            PitayaPublisherActivity.this.onHyEmoticonClick(path);
        }

        @Override
        public void onDelete() {
        }

        @Override
        public void onJumpBtnClick(ExpressionEmoticon smileEmoticon) {
        }
    }

    public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Infers the keyboard from the visible frame height. Example: a baseline of 2000 that
         * drops to 1200 calls onShowKeyboard(800), and a later return to 2000 calls
         * onHideKeyboard.
         */
        @Override
        public void onGlobalLayout() {
            // Skips one pass after the picker return, only copying the current height into the
            // previous one, so the height change caused by hiding the keyboard there does not fire
            // the callbacks.
            if (bAfterGetPicVideo) {
                bAfterGetPicVideo = false;
                PitayaPublisherActivity.this.preVisibleHeight = PitayaPublisherActivity.this.curVisibleHeight;
                return;
            }

            Rect r = new Rect();
            PitayaPublisherActivity.this.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(r);

            // On the first layout the baseline is recorded and the keyboard is requested through a
            // message, so the editor opens with the keyboard shown.
            if (!isInitViewHeight) {
                isInitViewHeight = true;
                initVisibleHeight = r.height();
                preVisibleHeight = curVisibleHeight = initVisibleHeight;
                mUiHandler.sendEmptyMessageDelayed(MSG_ID_SHOW_KEYBOARD, 0);
            } else {
                curVisibleHeight = r.height();
                if (curVisibleHeight != preVisibleHeight) {
                    if (curVisibleHeight > preVisibleHeight) {
                        PitayaPublisherActivity.this.onHideKeyboard();
                    } else if (curVisibleHeight < preVisibleHeight) {
                        PitayaPublisherActivity.this.onShowKeyboard(preVisibleHeight - curVisibleHeight);
                    }

                } else {
                    // The height is unchanged but onResume asked for the keyboard back, so it is
                    // reopened once, now that the layout is stable.
                    if (PitayaPublisherActivity.this.isNeedRestoreKeyboard) {
                        isNeedRestoreKeyboard = false;
                        mUiHandler.sendEmptyMessageDelayed(MSG_ID_SHOW_KEYBOARD, 0);
                    }
                }
            }
            KLog.debug(TAG, String.format("onGlobalLayout: %s | preVisibleHeight %s --> curVisibleHeight: %s",
                initVisibleHeight, preVisibleHeight, curVisibleHeight));
            // Stores the height for the next comparison; onResume resets it to the baseline.
            preVisibleHeight = curVisibleHeight;
        }
    }

    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new KeyboardLayoutListener();

    /**
     * Idempotent because of the flag; looks up the root view itself if initView has not yet bound
     * it.
     */
    public void attachKeyboardListeners() {
        if (keyboardListenersAttached) {
            return;
        }
        keyboardListenersAttached = true;

        if (null == rootLayout) {
            rootLayout = findViewById(R.id.root_layout);
        }

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }


    /**
     * Does nothing unless attach ran first; called from onDestroy so the observer does not keep
     * calling into a destroyed activity.
     */
    public void disAttachKeyboardListeners() {
        if (!keyboardListenersAttached) {
            return;
        }

        if (keyboardLayoutListener != null) {
            rootLayout.getViewTreeObserver()
                .removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        keyboardListenersAttached = false;
    }

    /**
     * 编辑框文本改变时监听
     */
    public class ContentTextWatcher implements TextWatcher {
        /**
         * Runs before the edit while start, count and after still describe the old text, so topic
         * and @ positions are adjusted here, before the change.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
            // Keeps the cursor visible while the user edits.
            if (!mEtContent.isCursorVisible()) {
                mEtContent.moveCursorToVisibleOffset();
            }
            Editable content = mEtContent.getText();
            topicUnHeightLightIfNeed(content, start, count, after);
            unHeightLightAtIfNeed(content, start, count, after);

            mEtContent.removeTextChangedListener(this);
            // A single-character backspace (count 1, after 0). If the text up to and including the
            // deleted character ends with a selected topic, the rest of that topic is deleted too.
            // Example: in "#abc#", deleting index 4 gives start 4, a prefix of "#abc#" and a topic
            // length of 5, so the range [0,4) is posted; after the character is gone, that range
            // holds the remaining "#abc".
            if (count == 1 && after == 0 && content.length() > 0) { //if start deleting
                String currentContent = content.toString().substring(0, start + count);
                for (int ii = 0; ii < mTopicsFromSelect.size(); ++ii) {
                    String topic = ListUtils.get(mTopicsFromSelect, ii, null);
                    if (null != topic && currentContent.endsWith(topic)) {
                        //delete topic as a whole
                        int delStart = (start - topic.length() + 1 < 0) ? 0 : (start - topic.length() + 1);
                        int delEnd = start;
                        // Posted instead of deleted at once, because the Editable is still in the
                        // middle of the current change.
                        mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ID_DELETE_CONTENT, delStart, delEnd));
                        break;
                    }
                }
            }

            mEtContent.addTextChangedListener(this);
            mIsContentChanged = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 1) {
                Editable content = mEtContent.getText();
                char currentChar = content.charAt(start);
                if (currentChar == '@') {//输入@时跳转选择@对象
                    ViewInflater.hideSoftInput(mEtContent);
                    KRouterCore.builderFromString("moment/atSubscribe")
                        .startForResult(PitayaPublisherActivity.this, ACTIVITY_REQUEST_CODE_SELECT_AT);
                }
            }
        }

        /**
         * The watcher detaches itself so that setting spans does not call back into it. The
         * counter runs before the button because updatePublishBtnStatus reads mContentLength.
         */
        @Override
        public void afterTextChanged(Editable s) {
            mEtContent.removeTextChangedListener(this);
            topicHeightLightIfNeed();
            heightLightAtIfNeed();
            updateContentCounter();
            updatePublishBtnStatus();
            mEtContent.addTextChangedListener(this);
        }
    }

    /**
     * Draws spans for @ records. A record at 0,0 is new from onActivityResult: its text is
     * searched for as the last occurrence before the cursor, because appendTopicOrAt has just
     * inserted it there. Example: with "hi xyz " and the cursor at 7, "xyz" is found at 3 and gets
     * the range [3,6). A positioned record without a span, such as one restored from a draft, is
     * spanned over start plus its text length.
     */
    private void heightLightAtIfNeed() {
        Editable content = mEtContent.getText();
        Iterator<AtTxtRecord> iterator = ListUtils.iterator(mAtTxtRecords);
        while (iterator.hasNext()) {
            AtTxtRecord record = iterator.next();
            AtBean bean = record.bean;
            int start = bean.start;
            int end = bean.end;
            if (start == end && end == 0) {  // 新加入的@还没有位置，在光标前查找它
                int curLoc = mEtContent.getSelectionStart();
                if (curLoc < 0 || curLoc > content.toString().length()) {
                    // A cursor outside the text ends the whole pass, and the remaining records
                    // stay unspanned until the next edit.
                    break;
                }
                String leftStr = content.toString().substring(0, curLoc);
                int safeStart = leftStr.lastIndexOf(bean.txt);
                if (safeStart >= 0) {
                    int safeEnd = safeStart + bean.txt.length();
                    TopicSpan depend = new TopicSpan("at");
                    bean.start = safeStart;
                    bean.end = safeEnd;
                    record.span = depend;
                    content.setSpan(depend, safeStart, safeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (null == record.span) {
                    int start_ = bean.start;
                    int end_ = start_ + bean.txt.length();
                    TopicSpan depend = new TopicSpan("at");
                    record.span = depend;
                    content.setSpan(depend, start_, end_, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else if (record.bean.start < content.length() && record.bean.end < content.length()) {
                    content.setSpan("at", bean.start, bean.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    /**
     * Rebuilds topic highlighting from scratch. It drops every record that came from selection,
     * along with its span, then spans each occurrence of each selected title. Example: the title
     * "#a#" in "#a# x #a#" is found at 0, giving [0,3); the search resumes at 3 and finds 6,
     * giving [6,9); the next search returns -1, and that break ends the loop.
     */
    private void topicHeightLightIfNeed() {
        Editable content = mEtContent.getText();
        if (null == mTopicsFromSelect) return;
        // Walks backwards so that removing an index does not skip the next record.
        for (int ii = mTopicTxtRecords.size() - 1; ii >= 0; --ii) {
            TopicTxt old = mTopicTxtRecords.get(ii);
            if (null != old && old.isFromSelect) {
                content.removeSpan(old.span);
                mTopicTxtRecords.remove(ii);
            }
        }
        for (String topic : mTopicsFromSelect) {
            int tmpIdx = -1;
            do {
                int foundIdx = content.toString().indexOf(topic, tmpIdx);
                if (foundIdx < 0) break;
                tmpIdx = foundIdx + topic.length();
                TopicSpan topicSpan = new TopicSpan("selected_topic");
                TopicTxt txt = new TopicTxt(topic, foundIdx, tmpIdx, topicSpan);
                txt.isFromSelect = true;
                ListUtils.add(mTopicTxtRecords, txt);
                content.setSpan(topicSpan, foundIdx, tmpIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } while (tmpIdx >= 0);
        }
    }

    /**
     * Adjusts every topic record for the coming change; it walks backwards because records may be
     * removed during the walk.
     */
    private void topicUnHeightLightIfNeed(Editable s, int start, int count, int after) {
        int topicTxtSize = mTopicTxtRecords.size();
        if (topicTxtSize <= 0) return;
        for (int ii = topicTxtSize-1; ii >= 0; --ii) {
            topicUnHeightLightOneIfNeed(ii, s, start, count, after);
        }
    }

    private void topicUnHeightLightOneIfNeed(int idx, Editable s, int start, int count, int after) {
        // A null slot is simply dropped. A change starting after the topic's end leaves it alone.
        // A change starting inside the topic (end included), or one that starts before it and
        // reaches its start, removes the record and its span. A change wholly before it shifts the
        // topic. Example: a topic at [10,15) with 3 characters inserted at 2 moves to [13,18).
        // Records that came from selection are recreated in afterTextChanged anyway.
        TopicTxt topic = ListUtils.get(mTopicTxtRecords, idx, null);
        if (null == topic) {
            ListUtils.remove(mTopicTxtRecords, idx);
            return;
        }
        if (start > topic.end) {
            return;
        }
        if (topic.start <= start && start <= topic.end) {
            ListUtils.remove(mTopicTxtRecords, topic);
            s.removeSpan(topic.span);
        } else {
            if (start < topic.start && start + count >= topic.start) {
                ListUtils.remove(mTopicTxtRecords, topic);
                s.removeSpan(topic.span);
            } else if (start < topic.start && start + count < topic.start) {
                updateTopicTxtLocation(count, after, topic);
            } else {
                Log.e(TAG, "cwj-test-et -- WTF status !");
            }
        }
    }

    /**
     * Same pass for @ records, walking backwards so removals during the walk do not skip records.
     */
    private void unHeightLightAtIfNeed(Editable s, int start, int count, int after) {
        int atTxt_Size = mAtTxtRecords.size();
        if (atTxt_Size <= 0) {
            return;
        }

        for (int ii = atTxt_Size - 1; ii >= 0; --ii) {
            unHeightLightAtOneIfNeed(ii, s, start, count, after);
        }
    }

    private void unHeightLightAtOneIfNeed(int idx, Editable s, int start, int count, int after) {
        AtTxtRecord record = ListUtils.get(mAtTxtRecords, idx, null);
        if (null == record) {
            ListUtils.remove(mAtTxtRecords, idx);
            return;
        }

        // End of the replaced range; for a pure insertion, where count is 0, it equals start.
        int realEnd = count > 0 ? start + count : start;

        // 如果 删除到了 @XXX 结束位置后的空格，同时 count==1，
        // 则整体删除之前的@XXX, 并移除@XXX的Span
        if (count == 1 && start == record.bean.end && mEtContent.getText().charAt(start) == ' ') {
            mEtContent.removeTextChangedListener(watcher);
            int delStart = (start - record.bean.txt.length() + 1 >= 0) ? (start - record.bean.txt.length() + 1) : 0;
            int delEnd = start;
            mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ID_DELETE_CONTENT, delStart - 1, delEnd));
            mEtContent.addTextChangedListener(watcher);
            // The record and its span are dropped at once; the posted delete removes the text
            // later.
            ListUtils.remove(mAtTxtRecords, record);
            s.removeSpan(record.span);
        } else {
            // A change that starts and ends at or after the mention's end cannot touch it.
            if (start >= record.bean.end && realEnd >= record.bean.end) {
                return;
            }
            if ((start <= record.bean.start || start >= record.bean.end)
                && (realEnd <= record.bean.start || realEnd >= record.bean.end)) {
                // A change wholly before the mention shifts it. Example: a mention at [5,9) with 2
                // characters deleted at 0 (count 2, after 0) has realEnd 2, which is not past 5,
                // so it moves to [3,7).
                if (start <= record.bean.start && realEnd <= record.bean.start) { //在@之前
                    updateAtTxtLocation(count, after, record.bean);
                } else if (start <= record.bean.start && realEnd >= record.bean.end) {
                    ListUtils.remove(mAtTxtRecords, record);
                    s.removeSpan(record.span);
                } else {
                    Log.e(TAG, "cwj-test-et -- WTF status !");
                    ArkUtils.crashIfDebug("%s", "calculate at error");
                }
            } else {
                // The change falls inside the mention, so the mention is broken. When the last
                // character is backspaced, the rest is deleted as well. Example: text of length 4
                // at [3,7) with index 6 deleted: realEnd is 7, the posted range is [3,6), and the
                // whole mention disappears.
                if (count == 1 && realEnd == record.bean.end) {
                    mEtContent.removeTextChangedListener(watcher);
                    int delStart = (start - record.bean.txt.length() + 1 >= 0) ? (start - record.bean.txt.length() + 1) : 0;
                    int delEnd = start;
                    mUiHandler.sendMessage(mUiHandler.obtainMessage(MSG_ID_DELETE_CONTENT, delStart, delEnd));
                    mEtContent.addTextChangedListener(watcher);
                }
                ListUtils.remove(mAtTxtRecords, record);
                s.removeSpan(record.span);
            }
        }
    }

    private void updateTopicTxtLocation(int delCount, int addCount, TopicTxt topic) {
        // The shift is the characters added minus the characters removed: positive for insertions,
        // negative for deletions.
        int offset = addCount - delCount;
        int newStart = topic.start + offset;
        int newEnd = topic.end + offset;
        topic.start = newStart;
        topic.end = newEnd;
    }

    private void updateAtTxtLocation(int delCount, int addCount, AtBean at) {
        int offset = addCount - delCount;
        int newStart = at.start + offset;
        int newEnd = at.end + offset;
        at.start = newStart;
        at.end = newEnd;
    }

    /**
     * Called by the layout listener when the visible height grows; the editor loses focus so the
     * cursor stops blinking without the keyboard.
     */
    public void onHideKeyboard() {
        Log.e("cwj-test", "onHideKeyboard");
        keyboardShowing = false;
        mEtContent.clearFocus();
        mSvContent.invalidate();
    }

    /**
     * The keyboard and the emoji panel exclude each other, so the panel is closed whenever the
     * keyboard appears; the height is only logged.
     */
    public void onShowKeyboard(int keyboardHeight) {
        Log.e("cwj-test", "onShowKeyboard H: " + keyboardHeight);
        keyboardShowing = true;
        hideEmojiPager();
        mEtContent.requestFocus();
        mSvContent.invalidate();
    }

    private ArrayList<MediaEntity> convertUiMediaInfos2MediaEntityList(List<PublishMediaAdapter.MediaInfo> mediaInfos) {
        // Null input returns null; entries that are null or have no entity are skipped, so the
        // result can be shorter than the input.
        if (null == mediaInfos) return null;

        ArrayList<MediaEntity> mediaEntities = new ArrayList<>(mediaInfos.size());
        for (PublishMediaAdapter.MediaInfo info : mediaInfos) {
            if (null == info || null == info.getMediaEntity()) {
                continue;
            }
            ListUtils.add(mediaEntities, info.getMediaEntity());
        }

        return mediaEntities;
    }

    private void updateContentCnt() {
        // Each Hy emoji and each standard emoji counts as one character. If the module reported a
        // length of 10 for text holding 2 Hy emoji and 1 surrogate-pair emoji, the plain count
        // would be 10 − 2 − 2 = 6 and the total 6 + 2 + 1 = 9. Negative results from the module
        // are clamped to 0.
        String content = mEtContent.getText().toString();
        mContentHyEmojiCount = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmojiCount(content);
        if (mContentHyEmojiCount < 0) {
            mContentHyEmojiCount = 0;
        }
        mContentStandEmojiCount = getStandEmojiCnt(content);
        mContentLengthExceptEmoji = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getLengthExceptEmoji(content)
            - mContentHyEmojiCount
            - mContentStandEmojiCount * 2;
        if (mContentLengthExceptEmoji < 0) mContentLengthExceptEmoji = 0;
        mContentLength = mContentLengthExceptEmoji + mContentHyEmojiCount + mContentStandEmojiCount;
    }

    private void updateContentCounter() {
        // Recomputes the counts, then shows them; several input paths rely on this to refresh
        // mContentLength before reading it.
        updateContentCnt();
        updateContentCounterUI();
    }

    private void updateContentCounterUI() {
        // Above the publish limit the counter changes color, and it shakes only while no shake has
        // yet been counted; publish() can still start further shakes directly.
        mTvContentCounter.setText(String.format("%s", mContentLength));
        if (mContentLength > MAX_CONTENT_PUBLISH_LIMIT) {
            mTvContentCounter.setTextColor(getResources().getColor(R.color.title_color));
            if (mContentCounterAnimaWarningCnt < 1) { //防止过度提醒
                startContentTooLongAnimaWarning();
            }
        } else {
            mTvContentCounter.setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    private void initSmilePager() {
        // The pager is placed below R.id.header inside the bottom panel; it must exist before
        // initNetHyEmoji loads packages and before initView sets its click listener.
        mEmojiPager = SmilePageFactory.createSmilePagerContainer(this, 3);
        View view = (View) mEmojiPager;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.header);
        view.setLayoutParams(params);
        mPanel.addView(view, params);
    }

    private void initNetHyEmoji() {
        // Loads the emoticon packages for moments into the pager created by initSmilePager.
        List<EmoticonPackage> emoticonPackages =
            ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonPackagesForMoment(3, 0);
        mEmojiPager.setEmoticonPackage(emoticonPackages);
    }

    private void showKeyboard() {
        // Removes any pending panel message first, so a delayed panel cannot open over the
        // keyboard; the flag is set now, before the layout listener confirms it.
        mEmojiShowBeforeKeyboard = emojiShowing;
        mUiHandler.removeMessages(MSG_ID_SHOW_EMOJI_PANEL);
        if (null != mEtContent) {
            ViewInflater.showSoftInput(mEtContent);
        }
        keyboardShowing = true;
    }

    private void hideKeyboard() {
        // Clears the flag at once; the layout listener's onHideKeyboard later does the same once
        // the height grows.
        if (null != mEtContent) {
            ViewInflater.hideSoftInput(mEtContent);
        }
        keyboardShowing = false;
    }

    private void showEmojiPager() {
        emojiShowing = true;
        if (null != mBtnEmoji) {
            mBtnEmoji.setSelected(true);
        }
        if (null != mEmojiPager) {
            mEmojiPager.setVisible(true);
        }
    }

    private void hideEmojiPager() {
        // Cancels a pending delayed show as well, so closing wins over an earlier open request.
        mUiHandler.removeMessages(MSG_ID_SHOW_EMOJI_PANEL);
        emojiShowing = false;
        if (null != mBtnEmoji) {
            mBtnEmoji.setSelected(false);
        }
        if (null != mEmojiPager) {
            mEmojiPager.setVisible(false);
            mEmojiPager.setSelected(false);
        }
    }

    private void switchEmojiPager() {
        // Opening hides the keyboard, then shows the panel after 0x8C (140) milliseconds so the
        // two do not overlap; closing hides the panel and brings the keyboard back. Each direction
        // is reported with its own label.
        if (!mEmojiPager.isVisible()) {
            hideKeyboard();
            mUiHandler.sendEmptyMessageDelayed(MSG_ID_SHOW_EMOJI_PANEL, 0x8C);
            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/emoji", "展开");
        } else {
            hideEmojiPager();
            showKeyboard();
            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/emoji", "收起");
        }
    }

    private void doInputEmoji(String resId) {
        // isContentCntLimited refreshes the counts first, so the Hy emoji count checked next is
        // current.
        if (isContentCntLimited()) { // 防止内容输入长度超出限制
            return;
        }

        if (mContentHyEmojiCount + 1 > MAX_HY_EMOJI_CNT) {
            ToastUtil.showToastResId(R.string.pty_publisher_emoji_toomuch);
            return;
        }

        int start = mEtContent.getSelectionStart();
        SpannableString smile =
            ServiceCenter2.getService(IEmoticonComponent.class).getModule().getExclusiveSpannableString(this, resId);
        Editable editable = mEtContent.getText();
        // The emoji span is inserted at the cursor and the cursor moves past it; the insertion
        // runs through the watcher like typed text, and any exception here is ignored.
        try {
            if (editable == null) {
                mEtContent.append(smile);
                mEtContent.setSelection(smile.length());
            } else {
                editable.insert(start, smile);
                mEtContent.setSelection(start + smile.length());
            }
        } catch (Exception e) {

        }

    }

    /* 模拟用户点击软键盘上的回退按钮，删除光标前的字符（如果选中了字符，则删除选中的字符） */
    private void doDeleteContent() {
        // The delete goes through the editor's normal key handling, so the watcher's whole-topic
        // and whole-mention deletion applies to the panel's delete key too.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    private boolean isContentCntLimited() {
        // Has side effects: the counter text and color are refreshed before the comparison.
        updateContentCounter();
        return mContentLength > MAX_CONTENT_INPUT_LIMIT;
    }

    private int getStandEmojiCnt(String content) {
        // Counts characters whose type is OTHER_SYMBOL or SURROGATE and halves the total, treating
        // each emoji as a surrogate pair. Example: "a😀" has two surrogate chars, giving 1; a lone
        // "©" is a single OTHER_SYMBOL and gives 1/2 = 0.
        int standEmojiCnt = 0;
        for (int ii = 0; ii < content.length(); ++ii) {
            int charType = Character.getType(content.charAt(ii));
            if (charType == Character.OTHER_SYMBOL || charType == Character.SURROGATE) {
                ++standEmojiCnt;
            }
        }

        return standEmojiCnt / 2;
    }

    public void onHyEmoticonClick(String resId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onClickSmile() -> %s", resId);
        }
        // "delete_key" deletes a character, "none_key" is ignored, and any other id is inserted as
        // an emoticon.
        if ("delete_key".compareTo(resId) == 0) {
            doDeleteContent();
        } else if ("none_key".compareTo(resId) != 0) {
            doInputEmoji(resId);
            mEtContent.invalidate();
        }
    }

    private void gotoSelectImage() {
        // At most 9 images. Once media are present, only the image style may add more, and the
        // picker is asked for the remaining slots; for example, 4 images chosen lets the picker
        // take 5.
        int realSize = mPublishMediaAdapter.getDataCnt(); // 已经选择了多少个

        if (realSize != 0) {
            int realStyle = mPublishMediaAdapter.getStyle();
            if (realStyle != 1) {
                return;
            }

            ServiceCenter2.getService(IHuyaMedia.class)
                .pickMedia(this, 9 - realSize, MediaFileType.imageType(), ACTIVITY_REQUEST_CODE_SELECT_IMG);
        } else {
            ServiceCenter2.getService(IHuyaMedia.class)
                .pickMedia(this, 9, MediaFileType.imageType(), ACTIVITY_REQUEST_CODE_SELECT_IMG);
        }

    }

    private void gotoSelectVideo() {
        // At most one video. The limits passed to the picker come from dynamic config, with
        // defaults of 30 and 50, and are read again on every click.
        int realSize = mPublishMediaAdapter.getDataCnt();

        if (realSize != 0) {
            int realStyle = mPublishMediaAdapter.getStyle();
            if (realStyle != 2) {
                return;
            }

            int maxRecordDuration = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_second", 30);
            int videoMaxSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_max_size", 50);
            ServiceCenter2.getService(IHuyaMedia.class)
                .pickMedia(this, 1 - realSize, MediaFileType.videoPickType(),
                    maxRecordDuration, videoMaxSize, ACTIVITY_REQUEST_CODE_SELECT_IMG);
        } else {
            int maxRecordDuration = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_second", 30);
            int videoMaxSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hy_camera_video_max_size", 50);
            ServiceCenter2.getService(IHuyaMedia.class)
                .pickMedia(this, 1, MediaFileType.videoPickType(),
                    maxRecordDuration, videoMaxSize, ACTIVITY_REQUEST_CODE_SELECT_IMG);
        }
    }

    public void onMediaFileCntChanged() {
        // Refreshes which picker buttons are enabled and the publish button, then marks the media
        // as changed.
        if (null == mPublishMediaAdapter) {
            return;
        }
        if (mBtnPicOrVideo != null) {
            boolean picSelBtnEnable = isPicSelBtnEnable();
            mBtnPicOrVideo.setEnabled(picSelBtnEnable);
        }

        if (mBtnVideo != null) {
            boolean videoBtnEnable = isVideoBtnEnable();
            mBtnVideo.setEnabled(videoBtnEnable);
        }
        updatePublishBtnStatus();
        mIsMediaChanged = true;
    }

    private int getNewRvStyle(List<PublishMediaAdapter.MediaInfo> mediaInfos) {
        // Picks the list style from the first entry's file type: 1 image, 2 video, 3 linear style,
        // and 0 for an empty list or an unknown type. Mixed types are only logged; the first entry
        // still decides.
        if (null == mediaInfos || mediaInfos.size() == 0) return 0;

        MediaEntity firstEntity = ListUtils.get(mediaInfos, 0, null).getMediaEntity();
        int firstType = firstEntity.fileType;
        int newStyle = 0;
        if (MediaFileType.videoType() == firstType) {
            newStyle = 2;
        } else if (MediaFileType.imageType() == firstType) {
            newStyle = 1;
        } else if (MediaFileType.linearStyleType() == firstType) {
            newStyle = 3;
        }

        if (newStyle == 0) {
            KLog.warn(TAG, "getNewRvStyle() Err ! unknown fileType:%s", firstType);
        } else {
            boolean allSame = true;
            int currType = firstType;
            for (PublishMediaAdapter.MediaInfo info : mediaInfos) {
                MediaEntity mediaEntity = info.getMediaEntity();
                currType = mediaEntity.fileType;
                if (currType != firstType) {
                    allSame = false;
                }
            }
            if (!allSame) {
                KLog.warn(TAG, "getNewRvStyle() Err ! type confuse : %s <-> %s ", firstType, currType);
            }
        }

        return newStyle;
    }

    public void updateMediaRecyclerViewStyleIfNeed(int newStyle) {
        // Style 1 uses a 3-column grid with drag-to-reorder attached; styles 2 and 3 use a
        // vertical list with dragging detached. Style 0, the result for an empty list, leaves both
        // the style and the layout manager as they were.
        if (null == mPublishMediaAdapter) return;

        int oldStyle = mPublishMediaAdapter.getStyle();
        KLog.warn(TAG, "updateMediaRecyclerViewStyleIfNeed() Style: %s --> %s", oldStyle, newStyle);
        if (oldStyle == newStyle) return;

        switch (newStyle) {
            case 0: {
                break;
            }
            case 1: {
                mPublishMediaAdapter.setStyle(1);
                mRvMeida.setLayoutManager(new GridLayoutManager(this, 3));
                mPublishMediaAdapter.itemTouchHelper.attachToRecyclerView(mRvMeida);
                break;
            }
            case 2: {
                mPublishMediaAdapter.setStyle(2);
                mRvMeida.setLayoutManager(new LinearLayoutManager(this));
                mPublishMediaAdapter.itemTouchHelper.attachToRecyclerView(null);
                break;
            }
            case 3: {
                mPublishMediaAdapter.setStyle(3);
                mRvMeida.setLayoutManager(new LinearLayoutManager(this));
                mPublishMediaAdapter.itemTouchHelper.attachToRecyclerView(null);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The order matters: the draft is read before the views are built, the keyboard listener is
     * attached before the first layout, the draft is restored into the built views, and the change
     * flags are cleared only after the restore has set them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        setContentView(R.layout.pty_publisher_second_activity);

        // 获取传过来的草稿
        getDraftParam();

        initView(); //构建 Editor 对象, 并 映射手势操作
        attachKeyboardListeners();
        initDataOrRestoreDraft();
        mIsContentChanged = false;
        mIsMediaChanged = false;
        mIsMomentLuckSetChanged = false;
        Intent intent = getIntent();
        entryFrom = intent.getIntExtra("entryFrom", 0);
        getAccompanySkill();

        ServiceCenter2.startService(IPitayaMoment.class);
    }

    private void getAccompanySkill() {
        // The profile request answers asynchronously through a GetUserMasterProfileEvent on
        // EventBus, handled by onUserMasterProfileResult.
        ServiceCenter2.getService(IMomentAccompany.class).acGetUserMasterProfile();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserMasterProfileResult(GetUserMasterProfileEvent result) {
        ACGetUserMasterProfileRsp response = result.response;
        if (response == null) {
            hideAccompanyFeedContainer();
        } else {
            mSkills = response.data.vSkill;
            if (mSkills != null && mSkills.size() > 0) {
                showAccompanyFeedContainer();
            } else {
                hideAccompanyFeedContainer();
            }
        }
    }

    /**
     * Hides the skill card together with its delete icon.
     */
    private void hideAccompanyFeedContainer() {
        mAccompanyFeedView.setVisibility(View.GONE);
        mDeleteImage.setVisibility(View.GONE);
    }

    /**
     * Clicking the card opens the skill popup, preselecting the chosen skill's id, else the first
     * skill's id, else 0. A skill saved in the draft is shown again only if its id is still among
     * the returned skills; otherwise it is cleared, so it is not published.
     */
    private void showAccompanyFeedContainer() {
        mAccompanyFeedView.setVisibility(View.VISIBLE);
        mAccompanyFeedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(IReportModule.class).event("usr/click/edituserfeed-add_skill");
                int skillId = 0;
                if (mAccompanyMasterSkillDetail != null && mAccompanyMasterSkillDetail.tBase != null) {
                    skillId = mAccompanyMasterSkillDetail.tBase.iId;
                } else if (mSkills != null && !mSkills.isEmpty()) {
                    AccompanyMasterSkillDetail firstSkill = ListUtils.get(mSkills, 0, null);
                    if (firstSkill != null) {
                        skillId = firstSkill.tBase.iId;
                    }
                }
                showPopupWindow(skillId, mSkills, mAccompanyFeedView);
            }
        });

        // 草稿中的技能仍在技能列表里时才恢复展示
        mAccompanyMasterSkillDetail = mDraft == null ? null : mDraft.getContent().getMasterSkillDetail();
        if (mAccompanyMasterSkillDetail != null) {
            boolean found = false;
            for (AccompanyMasterSkillDetail skill : mSkills) {
                if (mAccompanyMasterSkillDetail.tBase.iId == skill.tBase.iId) {
                    mAccompanyFeedView.setAccompany(mAccompanyMasterSkillDetail, true);
                    mDeleteImage.setVisibility(View.VISIBLE);
                    found = true;
                    break;
                }
            }
            if (!found) {
                mAccompanyMasterSkillDetail = null;
            }
        }
    }

    private void showPopupWindow(int skillId, ArrayList<AccompanyMasterSkillDetail> skills, ViewGroup anchor) {
        // The confirm callback returns null to satisfy the Kotlin-style lambda type; the keyboard
        // is closed once the popup is shown.
        SkillOptionPopupWindow window = new SkillOptionPopupWindow(this, skillId, skills);
        window.setOnConfirmClick(detail -> {
            onSkillSelected(detail);
            return null;
        });
        window.showFromBottom(anchor);
        hideKeyboard();
    }

    private void onSkillSelected(AccompanyMasterSkillDetail detail) {
        // A null selection from the popup is ignored, so the previous skill stays.
        if (detail != null) {
            mAccompanyMasterSkillDetail = detail;
            mAccompanyFeedView.setAccompany(detail, true);
            mDeleteImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tells a drag from a tap on the content scroller by the vertical distance between down and
     * up. Example: down at 300 and up at 420 is a move of 120, which is over 50, so the keyboard
     * and the emoji panel are hidden; a smaller move toggles the soft keyboard. Returning false
     * lets the scroll view still handle the events.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setHideKeyboardEmojiWhenScroll() {
        View.OnTouchListener onTouchListener = new View.OnTouchListener() {
            float y = 0f;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upY = event.getY();
                        KLog.debug(TAG, String.format("mSvContent keyDown %s--->%s | delta: %s",
                            y, upY, upY - y));
                        if (Math.abs(upY - y) > 50) {
                            hideSoftKeyboard();
                            hideEmojiPager();
                        } else {
                            InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(
                                INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, 0);
                        }
                        break;
                }
                return false;
            }
        };
        mSvContent.setOnTouchListener(onTouchListener);
    }

    /**
     * Binds every view, creates the emoji pager before its listener is set, and sets the counter
     * and button state for the initial text; it must run before any method that touches these
     * fields.
     */
    private void initView() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.pty_publisher_title);
        title.getPaint().setFakeBoldText(true);

        //返回
        ((ImageView) findViewById(R.id.back_icon_id)).setOnClickListener(this::onBackButtonClick);

        //标题 右边发布按钮
        mBtnPublish = findViewById(R.id.btnSubmit);
        if (null != mBtnPublish) {
            mBtnPublish.setVisibility(View.VISIBLE);
            mBtnPublish.setText(R.string.pty_publisher_publish);
            mBtnPublish.setOnClickListener(this);
        }

        rootLayout = findViewById(R.id.root_layout);
        mSvContent = (ScrollView) findViewById(R.id.ll_content);
        mEtContent = findViewById(R.id.et_content);
        mRvMeida = findViewById(R.id.rv_select_img);
        mPanel = findViewById(R.id.panel);
        mTvContentCounter = findViewById(R.id.tv_inputCount);
        mBtnEmoji = findViewById(R.id.btn_emoji);
        mBtnPicOrVideo = findViewById(R.id.btn_picture);
        mBtnVideo = findViewById(R.id.btn_video);
        mBtnTopic = findViewById(R.id.btn_topic);

        initSmilePager(); //初始化 表情面板
        initNetHyEmoji(); //加载 网络获得的虎牙码牌
        setHideKeyboardEmojiWhenScroll();
        updateContentCounter();  //设置 内容统计器
        updatePublishBtnStatus(); //设置 发布按钮状态

        mEtContent.setOnClickListener(this);
        mEtContent.addTextChangedListener(watcher);

        mBtnEmoji.setOnClickListener(this);
        expendViewClickArea2AllParent(mBtnEmoji);  //增加 按钮触摸范围

        mBtnPicOrVideo.setOnClickListener(this);
        expendViewClickArea2AllParent(mBtnPicOrVideo);

        mBtnVideo.setOnClickListener(this);
        expendViewClickArea2AllParent(mBtnVideo);

        mBtnTopic.setOnClickListener(this);
        expendViewClickArea2AllParent(mBtnTopic);

        mEmojiClickListener = new EmojiClickListener();
        mEmojiPager.setOnItemClickListener(mEmojiClickListener);

        mAccompanyFeedView = findViewById(R.id.accompanyFeedView);
        mAccompanyFeedView.reset();
        mDeleteImage = findViewById(R.id.iv_delete_image);
        mDeleteImage.setOnClickListener(this);

    }

    /**
     * 图片选择布局按钮的状态
     */
    private boolean isPicSelBtnEnable() {
        // Enabled when the list is empty, or when it is an image grid with fewer than 9 items; for
        // example, 9 images disable it.
        int firstType = mPublishMediaAdapter.getStyle();
        int realSize = mPublishMediaAdapter.getDataCnt();
        return realSize <= 0 || (1 == firstType && realSize < 9);
    }

    /**
     * 视频选择布局按钮的状态
     */
    private boolean isVideoBtnEnable() {
        // Since the video style holds at most one item, this is true only when the list is empty.
        int firstType = mPublishMediaAdapter.getStyle();
        int realSize = mPublishMediaAdapter.getDataCnt();
        return realSize <= 0 || (2 == firstType && realSize < 1);
    }

    private void expendViewClickArea2AllParent(View btn) {
        // Posted to the parent so it runs after layout, when the button has real bounds; the hit
        // area grows by 100 px on every side through the parent's TouchDelegate.
        final View parent = (View) btn.getParent();
        parent.post(new Runnable() {

            @Override
            public void run() {
                Rect bounds = new Rect();
                btn.getHitRect(bounds);
                bounds.top -= 100;
                bounds.left -= 100;
                bounds.bottom += 100;
                bounds.right += 100;
                parent.setTouchDelegate(new TouchDelegate(bounds, btn));
            }
        });
    }

    private void initDataOrRestoreDraft() {
        // For a draft, the text is converted to emoji spans, the topic and @ lists are restored
        // and highlighted, the cursor goes to the end and the counts are refreshed. The adapter is
        // then always created and the picker listener registered; the draft media are replayed
        // only after the adapter exists, because onResetMedias returns early without it.
        if (null != mDraft) {
            String content = mDraft.getContent().getText();
            SpannableString spannableString =
                ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(this, content);
            mEtContent.setText(spannableString);
            restoreSelTopicAndAt();
            topicHeightLightIfNeed();
            heightLightAtIfNeed();
            mEtContent.setSelection(content.length());
            updateContentCounter();
        }
        initMediaRecyclerViewStyle();

        ImagesObservable.INSTANCE.addListener(mMediaChooseListener);
        if (mDraft != null) {
            onResetMedias(DataConvertUtils.convertUploadItemList2MediaEntityList(mDraft.getMedias()));
        }

        updatePublishBtnStatus(); // 再 设置 发布按钮状态
    }

    private void restoreSelTopicAndAt() {
        // Replaces both lists outright; restored @ records keep the draft's positions but have
        // null spans until heightLightAtIfNeed runs.
        List<String> topicList = mDraft.getContent().getTopics();
        mTopicsFromSelect = new ArrayList<>(0);
        if (null != topicList) {
            ListUtils.addAll(mTopicsFromSelect, topicList, false);
        }

        mAtTxtRecords = AtTxtRecord.getAtBeanInnerListFromBeans(mDraft.getContent().getAts());
    }

    private boolean isHaveDraft() {
        // True when the editor has any text, even whitespace, or the media list has at least one
        // entry.
        List<PublishMediaAdapter.MediaInfo> mediaInfos = null == mPublishMediaAdapter ? null : mPublishMediaAdapter.getMediaInfos();
        int mediaInfoCnt = null == mediaInfos ? 0 : mediaInfos.size();
        return (!TextUtils.isEmpty(mEtContent.getText().toString())
            || mediaInfoCnt > 0);
    }

    private boolean isNeedShowQuitWarning() {
        // The quit warning is shown exactly when there is something that would be lost.
        return isHaveDraft();
    }

    private boolean isEmptyDraft(@NotNull MomentDraft draft){
        return TextUtils.isEmpty(draft.getContent()) && FP.empty(draft.getMediaList())
                && draft.getLuckyDrawInfo() == null && draft.getAccompanyMasterSkillDetail() == null;
    }


    private void initMediaRecyclerViewStyle() {
        // Creates the adapter once, with the image-grid layout and drag support as the starting
        // style.
        if (null == mPublishMediaAdapter) { //不存在就新建
            mPublishMediaAdapter = new PublishMediaAdapter(this);
            mRvMeida.setAdapter(mPublishMediaAdapter);
            mRvMeida.setLayoutManager(new GridLayoutManager(this, 3));
            mPublishMediaAdapter.itemTouchHelper.attachToRecyclerView(mRvMeida);
        }
    }

    //////////////////////////// 跳转 //////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A topic title is added to the selected list only if it is new, then inserted at the
        // cursor; afterTextChanged then spans each place it appears. An @ result becomes a bean at
        // 0,0, so heightLightAtIfNeed locates it before the cursor. It is inserted with a trailing
        // space, and a mention equal to an existing one is not recorded twice, although its text
        // is still inserted.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_REQUEST_CODE_SELECT_TOPIC: {
                String topicTitle = null == data ? null : data.getStringExtra("topic");
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityResult - topic: %s -- > topic:%s", data, topicTitle);
                }
                if (!TextUtils.isEmpty(topicTitle)) {
                    if (!ListUtils.contains(mTopicsFromSelect, topicTitle)) {
                        ListUtils.add(mTopicsFromSelect, topicTitle);
                    }
                    appendTopicOrAt(topicTitle);
                }
                break;
            }
            case ACTIVITY_REQUEST_CODE_BONUS: {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityResult - bonus: %s", data);
                }
                break;
            }
            case ACTIVITY_REQUEST_CODE_SELECT_PIC_VIDEO: {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityResult - pic/video: %s", data);
                }
                break;
            }
            case ACTIVITY_REQUEST_CODE_SELECT_AT: {
                String atTxt = null == data ? null : data.getStringExtra("atText");
                long atUid = null == data ? 0 : data.getLongExtra("uid", 0);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityResult - at: %s -- > at:%s", data, atTxt);
                }

                if (!TextUtils.isEmpty(atTxt)) {
                    AtBean atBean = new AtBean(atTxt, 0, 0); //插入后从光标位置重新计算 Span 位置
                    atBean.atUid = atUid;  // 赋值 uid
                    AtTxtRecord record = new AtTxtRecord(atBean, null);
                    if (!ListUtils.contains(mAtTxtRecords, record)) {
                        ListUtils.add(mAtTxtRecords, record);
                    }
                    appendTopicOrAt(atTxt + " ");
                }
                break;
            }
            case 0: {
                // Request code 0 hides an open keyboard and marks the next layout pass to be
                // skipped, or else closes the emoji panel.
                if (keyboardShowing) {
                    hideKeyboard();
                    bAfterGetPicVideo = true;

                } else if (emojiShowing) {
                    hideEmojiPager();
                }
                break;
            }
            default:
                break;
        }
    }

    private void showQuitWarning() {
        // The positive button discards the draft by calling the base onBackPressed directly, which
        // skips this class's override so the dialog does not open again; the negative button only
        // closes the dialog.
        KiwiAlert.Builder builder = new KiwiAlert.Builder(this);
        builder.setMessage("确定要退出吗");
        builder.setPositiveButton("不保存");
        builder.setNegativeButton("取消");
        builder.setOnClickListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    PitayaPublisherActivity.super.onBackPressed();
                }
            }
        });
        KiwiAlert alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onBackPressed() keyboardShowing:%s", keyboardShowing);
        }
        if (isNeedShowQuitWarning()) {
            showQuitWarning();
        } else if (keyboardShowing) {
            hideKeyboard();
        } else if (emojiShowing) {
            hideEmojiPager();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (mIsPublishing) {
            return; //发布中禁止操作
        }

        int id = v.getId();
        if (id == R.id.et_content) {    //输入框点击响应
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "et_content clicked.");
            }

        } else if (id == R.id.btn_emoji) {    //表情按钮点击响应
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "panel btn emoji clicked.");
            }
            switchEmojiPager();
        } else if (id == R.id.btn_picture) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "panel btn pic/video clicked.");
            }
            gotoSelectImage();
            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/album");
        } else if (id == R.id.btn_video) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "panel btn video clicked.");
            }
            gotoSelectVideo();
        } else if (id == R.id.btn_topic) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "panel btn topic clicked.");
            }
            KRBuilder kRouter = KRouterCore.builderFromString("moment/topic");
            kRouter.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            kRouter.startForResult(this, ACTIVITY_REQUEST_CODE_SELECT_TOPIC);
            ServiceCenter2.getService(IReportModule.class).event("click/momenteditor/tags");
        } else if (R.id.btnSubmit == id) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "publish clicked!");
            }
            publish();
        }  else if (R.id.iv_delete_image == id) {  //删除分享的技能展示
            // Removing the skill card also clears the selected skill, so it is left out of the
            // draft.
            mAccompanyFeedView.reset();
            mDeleteImage.setVisibility(View.GONE);
            mAccompanyMasterSkillDetail = null;
        }
    }

    /**
     * 更新发布按钮状态
     */
    private void updatePublishBtnStatus() {
        // Enabled when the text has non-blank content with a positive counted length, or when any
        // media are present. Content over the publish limit still enables the button, so that
        // publish() can give its too-long warnings.
        if (mBtnPublish == null) {
            return;
        }

        String content = mEtContent == null ? "" : mEtContent.getText().toString();

        if (mContentLength > 0 && !content.trim().isEmpty()) {
            if (mContentLength > MAX_CONTENT_PUBLISH_LIMIT) {
                mBtnPublish.setEnabled(true);
                mBtnPublish.setTextColor(Color.parseColor("#222426"));
            } else {
                mBtnPublish.setEnabled(true);
                mBtnPublish.setTextColor(Color.parseColor("#222426"));
            }
        } else {
            int mediaCnt = mPublishMediaAdapter == null ? 0 : mPublishMediaAdapter.getDataCnt();
            if (mediaCnt > 0) {
                mBtnPublish.setEnabled(true);
                mBtnPublish.setTextColor(Color.parseColor("#222426"));
            } else {
                mBtnPublish.setEnabled(false);
                mBtnPublish.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }
    }

    private void startContentTooLongAnimaWarning() {
        // Counting the shake here stops updateContentCounterUI from shaking again after the first
        // time.
        ++mContentCounterAnimaWarningCnt;
        mTvContentCounter.startAnimation(shakeAnimation(10, 100));
    }

    public static Animation shakeAnimation(int counts, int durationMillis) {
        // Moves from (0,−5) to (10,5), with a CycleInterpolator repeating the motion `counts`
        // times within the duration; shakeAnimation(10, 100) runs ten cycles in 100 ms.
        Animation translateAnimation = new TranslateAnimation(0, 10,-5, 5);
        Interpolator interpolator = new CycleInterpolator(counts);
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(durationMillis);
        return translateAnimation;
    }

    /**
     * Over the publish limit the screen stays open: clicks 3, 6 and 9 show a toast, other clicks
     * shake the counter, and from click 12 on the toast cap of 3 turns every third click back into
     * a shake; each refusal is reported with result "1". Otherwise the draft is rebuilt; with a
     * network its emoji escapes are converted, PublisherService is started with it, and the
     * attempt is reported with result "0". The finally block closes the screen unless keepEditing
     * was set, which covers the over-limit and no-network cases.
     */
    @SuppressLint("CheckResult")
    private void publish() {
        // toast  event report
        boolean keepEditing = false;
        try {
            boolean isTooLong = false;
            String source = "index";
            if (entryFrom != 0) {
                source = "mycenter";
            }

            if (mContentLength > MAX_CONTENT_PUBLISH_LIMIT) {
                // 内容过长时留在编辑页
                keepEditing = true;
                if ((++mOnPublishClickWhenContentTooLongCnt) % 3 == 0) {
                    isTooLong = true;
                    if ((mOnPublishToastWarningCnt++) < 3) {
                        ToastUtil.showToastResId(R.string.pty_publisher_content_too_long);
                    } else {
                        isTooLong = false; //超过最大 toast 显示次数，改为播放提示动画
                    }
                }

                if (!isTooLong) {
                    startContentTooLongAnimaWarning();
                }
                boolean hasSkill = mAccompanyMasterSkillDetail != null;
                JsonObject object = new JsonObject();
                object.addProperty("result", "1");
                object.addProperty("source", source);
                object.addProperty("has_skill", hasSkill? "1":"0");
                ServiceCenter2.getService(IReportModule.class).eventDelegate("usr/click/sendbtn/sendmoving").put("prop", object.toString()).send();
                return;
            }

            // Must run first: the log line and the service intent both read the draft that
            // updateDraft rebuilds.
            updateDraft();
            KLog.debug(TAG, "publish() content = %s | media:%s | luckyDrawInfo:%s",
                mDraft.getContent(), mDraft.getMedias(), mDraft.getContent().getLuckyDrawInfo());
            boolean isNetAvailable = NetworkUtils.isNetworkAvailable();
            if (isNetAvailable) {

                mDraft.getContent().setText(ServiceCenter2.getService(IEmoticonComponent.class)
                    .getModule().transformEng2ChsEmo(mDraft.getContent().getText())); //转换表情转义符

                //启动发布服务
                Intent intent = new Intent(PitayaPublisherActivity.this, PublisherService.class);
                intent.putExtra("draft", mDraft);
                startService(intent);
                mIsPublishing = true;
                boolean hasSkill = mAccompanyMasterSkillDetail != null;
                JsonObject object = new JsonObject();
                object.addProperty("result", "0");
                object.addProperty("source", source);
                object.addProperty("has_skill", hasSkill? "1":"0");
                ServiceCenter2.getService(IReportModule.class).eventDelegate("usr/click/sendbtn/sendmoving").put("prop", object.toString()).send();
                hideKeyboard();
            } else {
                ToastUtil.showToast("没有网络，请检查网络设置");
                keepEditing = true;
            }
        } catch (Exception e) {
            KLog.error(TAG, "publish fail:%s", e.getMessage());
        }finally {
            // The screen is closed in every other case, including when an exception occurs.
            if (!keepEditing) {
                finish();
            }
        }
    }

    private void updateDraft() {
        // trim() removes leading whitespace, so @ positions are shifted by the count of leading
        // spaces, and mentions that would start before 0 are dropped. Example: "  hi @x" has its
        // first non-blank at 2, so a mention at [5,7) becomes [3,5). Text that is all spaces
        // leaves the index at 0 and shifts nothing.
        int firstNoBlankIdx = 0;
        for (int ii = 0; ii < mEtContent.getText().toString().length(); ++ii) {
            if (mEtContent.getText().toString().charAt(ii) != ' ') {
                firstNoBlankIdx = ii;
                break;
            }
        }
        String currContent = mEtContent.getText().toString().trim();
        if (firstNoBlankIdx != 0) {
            Iterator<AtTxtRecord> iterator = ListUtils.iterator(mAtTxtRecords);
            while (iterator.hasNext()) {
                AtTxtRecord record = iterator.next();
                int newStart = (record.bean.start -= firstNoBlankIdx);
                int newEnd = (record.bean.end -= firstNoBlankIdx);
                if (newStart < 0 || newEnd < 0) {
                    iterator.remove();
                }
            }
        }

        List<PublishMediaAdapter.MediaInfo> mediaInfos = mPublishMediaAdapter.getMediaInfos();
        ArrayList<MediaEntity> mediaList = convertUiMediaInfos2MediaEntityList(mediaInfos);
        ArrayList<UploadItem> uploadItems = DataConvertUtils.convertMediaEntityList2UploadItemList(mediaList);
        // The draft bundles the trimmed text, the media converted to upload items, the selected
        // topics, the mentions (null when there are none) and the chosen skill.
        mDraft = new PitayaMomentDraft(currContent, uploadItems, mTopicsFromSelect,
            AtTxtRecord.getAtBeanListFromInner(mAtTxtRecords), mAccompanyMasterSkillDetail);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("keyboardShowing", keyboardShowing);
        outState.putBoolean("emojiShowing", emojiShowing);
        outState.putBoolean("keyboardShowingBak", keyboardShowingBak);
        outState.putBoolean("isNeedRestoreKeyboard", isNeedRestoreKeyboard);

        outState.putParcelableArrayList("mTopicTxtRecords", mTopicTxtRecords);
        outState.putStringArrayList("mTopicsFromSelect", mTopicsFromSelect);
        ArrayList<AtBean> atList = AtTxtRecord.getAtBeanListFromInner(mAtTxtRecords);
        outState.putParcelableArrayList("mAtTxtRecords", atList);
        outState.putInt("mContentLengthExceptEmoji", mContentLengthExceptEmoji);
        outState.putInt("mContentStandEmojiCount", mContentStandEmojiCount);
        outState.putInt("mContentHyEmojiCount", mContentHyEmojiCount);
        outState.putInt("mContentLength", mContentLength);

        outState.putBoolean("mIsPublishing", mIsPublishing);

        outState.putInt("mContentCounterAnimaWarningCnt", mContentCounterAnimaWarningCnt);
        outState.putInt("mOnPublishClickWhenContentTooLongCnt", mOnPublishClickWhenContentTooLongCnt);
        outState.putInt("mOnPublishToastWarningCnt", mOnPublishToastWarningCnt);
        ArrayList<MediaEntity> mediaEntityList = convertUiMediaInfos2MediaEntityList(null == mPublishMediaAdapter ? null : mPublishMediaAdapter.getMediaInfos());
        outState.putParcelableArrayList("__mediaInfos", mediaEntityList);

        outState.putParcelable("mDraft", mDraft);
        outState.putBoolean("mIsReEditModule", mIsReEditModule);

        outState.putBoolean("mIsContentChanged", mIsContentChanged);
        outState.putBoolean("mIsMediaChanged", mIsMediaChanged);
        outState.putBoolean("mIsMomentLuckSetChanged", mIsMomentLuckSetChanged);

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        keyboardShowing = savedInstanceState.getBoolean("keyboardShowing");
        emojiShowing = savedInstanceState.getBoolean("emojiShowing");
        keyboardShowingBak = savedInstanceState.getBoolean("keyboardShowingBak");
        isNeedRestoreKeyboard = savedInstanceState.getBoolean("isNeedRestoreKeyboard");

        mTopicTxtRecords = savedInstanceState.getParcelableArrayList("mTopicTxtRecords");
        mTopicsFromSelect = savedInstanceState.getStringArrayList("mTopicsFromSelect");
        ArrayList<AtBean> atList = savedInstanceState.getParcelableArrayList("mAtTxtRecords");
        mAtTxtRecords = AtTxtRecord.getAtBeanInnerListFromBeans(atList);
        topicHeightLightIfNeed();
        heightLightAtIfNeed();
        mContentLengthExceptEmoji = savedInstanceState.getInt("mContentLengthExceptEmoji");
        mContentStandEmojiCount = savedInstanceState.getInt("mContentStandEmojiCount");
        mContentHyEmojiCount = savedInstanceState.getInt("mContentHyEmojiCount");
        mContentLength = savedInstanceState.getInt("mContentLength");
        mIsPublishing = savedInstanceState.getBoolean("mIsPublishing");

        mContentCounterAnimaWarningCnt = savedInstanceState.getInt("mContentCounterAnimaWarningCnt");
        mOnPublishClickWhenContentTooLongCnt = savedInstanceState.getInt("mOnPublishClickWhenContentTooLongCnt");
        mOnPublishToastWarningCnt = savedInstanceState.getInt("mOnPublishToastWarningCnt");
        ArrayList<MediaEntity> mediaEntityList = savedInstanceState.getParcelableArrayList("__mediaInfos");
        onResetMedias(mediaEntityList);

        mDraft = (PitayaMomentDraft) savedInstanceState.getParcelable("mDraft");
        mIsReEditModule = savedInstanceState.getBoolean("mIsReEditModule");

        mIsContentChanged = savedInstanceState.getBoolean("mIsContentChanged");
        mIsMediaChanged = savedInstanceState.getBoolean("mIsMediaChanged");
        mIsMomentLuckSetChanged = savedInstanceState.getBoolean("mIsMomentLuckSetChanged");

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        attachKeyboardListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardShowingBak = keyboardShowing;
    }

    @Override
    public void onResume() {
        super.onResume();
        preVisibleHeight = initVisibleHeight;
        if (keyboardShowingBak) {
            isNeedRestoreKeyboard = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disAttachKeyboardListeners();
        ImagesObservable.INSTANCE.removeListener(mMediaChooseListener);
    }

    private void getDraftParam() {
        // Only a PitayaMomentDraft extra is accepted; it is then restored into the editor and the
        // screen runs in re-edit mode.
        Intent intent = getIntent();
        if (null != intent) { //如果是重新编辑的 Draft , 那么这就是个 再编辑模式
            Parcelable parcelable = intent.getParcelableExtra("moment_draft");
            if ((parcelable instanceof PitayaMomentDraft)) {
                mDraft = (PitayaMomentDraft) parcelable;
                mIsReEditModule = true;
            }
        }
    }


    /**
     * 重置素材列表
     */
    private void onResetMedias(List<? extends MediaEntity> mediaEntities) {
        // Replaces the whole list, recomputes the layout style from the new first entry, redraws,
        // and refreshes the buttons; it does nothing before the adapter exists.
        if (null == mPublishMediaAdapter) {
            return;
        }

        mPublishMediaAdapter.resetData(mediaEntities);
        updateMediaRecyclerViewStyleIfNeed(getNewRvStyle(mPublishMediaAdapter.getMediaInfos()));
        mPublishMediaAdapter.notifyDataSetChanged();
        onMediaFileCntChanged();
    }


    /**
     * 添加素材时回调
     * called when materials selected
     */
    private void onAppendMedias(List<? extends MediaEntity> mediaEntities) {
        // A batch is dropped whole when the list already holds a video, or already holds 9 images;
        // otherwise it is appended and the style and buttons are refreshed as in onResetMedias.
        if (null == mPublishMediaAdapter) {
            return;
        }

        int realStyle = mPublishMediaAdapter.getStyle();
        int realSize = mPublishMediaAdapter.getDataCnt();
        if (2 == realStyle && realSize >= 1) {    //视频最多 1 个
            return;
        }

        if (1 == realStyle && realSize >= 9) {
            return;
        }

        mPublishMediaAdapter.appendData(mediaEntities);
        updateMediaRecyclerViewStyleIfNeed(getNewRvStyle(mPublishMediaAdapter.getMediaInfos()));
        mPublishMediaAdapter.notifyDataSetChanged();
        onMediaFileCntChanged();
    }

    /**
     * 在光标处插入话题或 @ 文本
     *
     * @param insertTxt 插入的绑定字符串
     */
    private void appendTopicOrAt(String insertTxt) {
        // With a valid selection that ends before the text's end, the selection is replaced;
        // otherwise, including a cursor at the very end, the text is appended. Example: in text of
        // length 5, a cursor at 5 appends, and a selection [2,4) replaces those two characters.
        // The insertion runs through the watcher, which positions and highlights the new topic or
        // mention.
        if (null == mEtContent || null == insertTxt) return;

        int startLoc = mEtContent.getSelectionStart();
        int endLoc = mEtContent.getSelectionEnd();
        Editable editable = mEtContent.getEditableText();
        if (startLoc < 0 || startLoc > endLoc || endLoc >= editable.length()) {
            editable.append(insertTxt);
        } else {
            editable.replace(startLoc, endLoc, insertTxt);
        }
    }

}
