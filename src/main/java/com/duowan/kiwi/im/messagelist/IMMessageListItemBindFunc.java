/*
 * Binds rows of an instant-message list to their view holders. Each binder decodes the message's
 * serialized payload, chooses which child views show, loads avatars and pictures, applies noble
 * badges and bubble skins, and wires click, long-click and analytics actions. Incoming normal
 * messages go bindIMMessage → bindNormalIMMessage, which splits the body into text and placeholder
 * cards, may stream text through a per-message output cache in the IM component, then calls
 * bindOfficialItem and bindFeedbackActions. Self-sent messages go bindSelfMessage →
 * bindSelfNormalMessage and show send state through bindMsgStatus, while the other binders each
 * handle one payload kind. The IM component's output-text map and shown-message set, both keyed by
 * message id, decide when the feedback row appears and when a show event is reported.
 */
package com.duowan.kiwi.im.messagelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACOrderInfo;
import com.duowan.HUYA.ExpressionEmoticon;
import com.duowan.HUYA.KiwiCommonCard;
import com.duowan.HUYA.LiveCardInfoItem;
import com.duowan.HUYA.MFLoveNoteMsgType;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.MomentListItem;
import com.duowan.HUYA.MsgAccompanyNotify;
import com.duowan.HUYA.MsgAccompanyOrderInvitation;
import com.duowan.HUYA.MsgBubbleResource;
import com.duowan.HUYA.MsgCommAction;
import com.duowan.HUYA.MsgCommType;
import com.duowan.HUYA.MsgNotificationField;
import com.duowan.HUYA.MsgNotificationType;
import com.duowan.HUYA.MsgRecallType;
import com.duowan.HUYA.MsgShareType;
import com.duowan.HUYA.NobleInfo;
import com.duowan.HUYA.SessionNotifyType;
import com.duowan.HUYA.VideoInfo;
import com.duowan.PrivateCall.PrivateCallSendMsg;
import com.duowan.PrivateCall.SendMsgSystemNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.api.OrderReportHelper;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia;
import com.duowan.kiwi.im.BubbleSkinManager;
import com.duowan.kiwi.im.FixErrorMsg;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.events.IMMsgFlowOutputEvent;
import com.duowan.kiwi.im.ui.AIIMFeedbackDialogFragment;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.ColorAndClickSpan;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView;
import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.webp.IWebpView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.wup.model.api.ReportModuleExtKt;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.react.views.text.CustomLineHeightSpan;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.tencent.mars.comm.PlatformComm;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

import app.core.AnimationContext;
import app.core.ColoredClickSpan;
import app.core.DensityUtil2;
import app.core.DensityUtil3;
import app.core.DensityUtil4;
import app.core.ImageConfigConstants;
import app.core.ImageOptions2;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.MessageTimeUtil;
import app.core.NormalMessageFlowListener;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;

/**
 * Stateless holder of static binding helpers. Every method writes straight into the holder's
 * views, and holders are reused across rows, so each binder has to set every view state it depends
 * on rather than assume a fresh layout.
 */
public class IMMessageListItemBindFunc {

    /**
     * Log tag for most KLog calls in this class; a few calls pass the same text as a literal or
     * use their own tag.
     */
    private static final String TAG = "IMMessageListItemBindFu";

    /**
     * Vertical padding for the incoming message container, computed once from 10dp with the
     * application context when the class loads. On a density-3.0 screen this is 30 px.
     * setIMMsgContainerPadding applies it to the top and bottom.
     */
    public static final int imMsgContainerPadding = DensityUtil.dip2px(BaseApp.gContext, 10f);

    /**
     * Convenience overload that passes false for the feedback flag, so the like/dislike row stays
     * hidden for this message.
     */
    public static void bindNormalIMMessage(@NonNull final Activity activity, @NonNull final IMMessageListHolderCreator.IMMessageHolder holder, @NonNull final IImModel.MsgItem msg, @NonNull final IImModel.MsgSession currentSession) {
        bindNormalIMMessage(activity, holder, msg, currentSession, false);
    }

    /**
     * Fills an incoming normal message row. It only ever hides the title, spacers and image, never
     * shows them again, so it relies on setViewsVisibility(holder, true) having reset the holder
     * first; bindIMMessage does that before calling here. isShowFeedbackPanel is forwarded to
     * bindFeedbackActions once the body text is final.
     */
    public static void bindNormalIMMessage(@NonNull final Activity activity, @NonNull final IMMessageListHolderCreator.IMMessageHolder holder, @NonNull final IImModel.MsgItem msg, @NonNull final IImModel.MsgSession currentSession, boolean isShowFeedbackPanel) {

        // parseJce decodes the raw payload into a MsgCommType. A null result means decoding
        // failed; debug builds crash to surface it, release builds leave the row as it was.
        final MsgCommType commMsg = WupHelper.parseJce(msg.getDatas(), new MsgCommType());
        if (null == commMsg) {
            ArkUtils.crashIfDebug("bindNormalIMMessage error: commMsg is null");
            return;
        }

        // Message ids matched by the FixErrorMsg filter are hidden completely, including the tip
        // line, so the row takes no visible content.
        if (FixErrorMsg.INSTANCE.isFilter20200308(msg.getMsgId())) {
            setViewsVisibility(holder, false);
            holder.mTipTv.setVisibility(View.GONE);
            KLog.info(TAG, "bindOfficialItem already bind :" + commMsg.sTitle);
            return;
        }

        {
            // Loads the peer's avatar from the session icon with progressive rendering and the
            // default avatar as placeholder. The braces only limit the scope of the builder and
            // config.
            final IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
            builder.setProgressiveRendering(true);
            builder.setPlaceholderResId(R.drawable.img_default_avatar);
            final IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
            ImageLoader.getInstance().displayImage(currentSession.getMsgIcon(), "", holder.mAvatar.getAvatarImageView(), config, null, true);
        }

        final NobleInfo nobleInfo = currentSession.getNobleInfo();
        // Badge comes from the session, not the message. When the noble feature is off,
        // applyNobleLevel resets the avatar to level 0 so a recycled row does not keep another
        // user's badge.
        applyNobleLevel(holder.mAvatar, nobleInfo);


        holder.mContentTv.setAIId(currentSession.getMsgSessionId());
        // The title is run through emoticon matching so emoticon codes inside it render as images.
        // The spacer under the title is removed when neither picture nor body follows, so no gap
        // hangs under the last line of the bubble.
        final boolean hasTitle = !FP.empty(commMsg.sTitle);
        if (hasTitle) {
            final SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, commMsg.sTitle);
            holder.mTitleTv.setText(matched);
            if ((FP.empty(commMsg.sPic)) && (FP.empty(commMsg.sBody))) {
                holder.mTitleBottomSpace.setVisibility(View.GONE);
            }
        } else {
            holder.mTitleTv.setVisibility(View.GONE);
            holder.mTitleBottomSpace.setVisibility(View.GONE);
        }

        // hasPic and hasJumpUrl also decide the container width and the link panel further down.
        final boolean hasPic = !FP.empty(commMsg.sPic);
        final boolean hasJumpUrl = !FP.empty(commMsg.sJumpUrl);
        // The spacer under the picture survives only when a picture and a body both exist. A
        // picture with an empty body, or no picture at all, hides it.
        if (hasPic) {
            if (FP.empty(commMsg.sBody)) {
                holder.mImgBottomSpace.setVisibility(View.GONE);
            }
        } else {
            holder.mImgBottomSpace.setVisibility(View.GONE);
        }

        // Shows, sizes and loads the picture, or hides it and clears the container tag when sPic
        // is empty.
        setIMMsgImg(holder.mImMsgContainer, holder.mMsgImg, commMsg, currentSession);

        // First call with false always hides the feedback row, because bindFeedbackActions returns
        // GONE when its flag is false. A recycled holder therefore drops any earlier panel; the
        // row comes back only in the later calls made once the body text is final.
        bindFeedbackActions(activity, holder, msg, commMsg, false);
        final boolean hasBody = !FP.empty(commMsg.sBody);
        // Stays null when there is no body. It is reassigned below, so it is not effectively
        // final, which is why the lambda further down captures a copy.
        List<Pair<Integer, Object>> combineList = null;
        if (hasBody) {
            holder.mContentTv.setVisibility(View.VISIBLE);
            final String body = commMsg.sBody;
            // Splits the body into ordered text and card segments. It returns null when the body
            // or placeholder map is empty, and an empty list when no placeholder key occurs in the
            // body.
            combineList = findVideoAndLiveInfoFromBody(body, commMsg.mpPlaceHolder);
            final IEmoticonModule emoticonModule = ServiceCenter2.getService(IEmoticonComponent.class).getModule();

            // Interactive emoticon with a result suffix inside brackets. key drops the first
            // "-digits" run and index is the number between the last "-" and the first "]". For a
            // body "[abc-3]", key is "[abc]" and index is 3; a non-numeric index parses to 0.
            if (emoticonModule.isInteractiveEmoticonWithResult(body)) {
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                final AnimationContext animationContext = new AnimationContext(holder.mContentTv.getCurrentFocusTextView(), spannableStringBuilder);
                final String key = body.replaceFirst("-[0-9]*", "");
                final int index = ParseUtil2.parseInt(body.substring(body.lastIndexOf("-") + 1, body.indexOf("]")), 0);
                transfromDynamicIcon(activity, holder, msg, commMsg, spannableStringBuilder, animationContext, body, emoticonModule, key, index);
                reportOnMessageShow(msg, currentSession, null);
            } else if (emoticonModule.isInteractiveEmoticonWithEngResult(commMsg.sBody)) {
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                final AnimationContext animationContext = new AnimationContext(holder.mContentTv.getCurrentFocusTextView(), spannableStringBuilder);
                final String key = body.replaceFirst("-[0-9]*", "");
                final int index = ParseUtil2.parseInt(body.substring(body.lastIndexOf("-") + 1), 0);
                transfromDynamicIcon(activity, holder, msg, commMsg, spannableStringBuilder, animationContext, body, emoticonModule, key, index);
                reportOnMessageShow(msg, currentSession, null);
            } else if (ListUtils.size(combineList) <= 0) {
                final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                final AnimationContext animationContext = new AnimationContext(holder.mContentTv.getCurrentFocusTextView(), spannableStringBuilder);
                final SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, commMsg.sBody);
                spannableStringBuilder.append(matched);

                // Cached output for this message id. A non-null value means the text was already
                // shown or is still streaming, so the view resumes from the cached text instead of
                // starting over.
                final CharSequence flowMsg = ServiceCenter2.getService(IImComponent.class).getOutputMsg(msg.getMsgId());
                if (flowMsg != null) {
                    holder.mContentTv.setText(flowMsg);
                    // The listener receives every value needed to finish binding (feedback row,
                    // show report, cache update) once the flow animation reports back.
                    final NormalMessageFlowListener lisner = new NormalMessageFlowListener(activity, holder, msg, commMsg, isShowFeedbackPanel, currentSession, combineList);
                    holder.mContentTv.setFlowText(matched, TextView.BufferType.SPANNABLE, lisner);
                } else {
                    // First display without a cache entry: the full matched text shows at once and
                    // is stored in the output map, so later binds take the cached path and
                    // bindFeedbackActions sees output length equal to body length.
                    holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
                    ServiceCenter2.getService(IImComponent.class).updateOutputMsgMap(msg.getMsgId(), matched);
                    bindFeedbackActions(activity, holder, msg, commMsg, isShowFeedbackPanel);
                    reportOnMessageShow(msg, currentSession, combineList);
                }

            } else {
                //change flow txt
                final CharSequence flowMsg = ServiceCenter2.getService(IImComponent.class).getOutputMsg(msg.getMsgId());
                // Card path with a cached partial output. The cached text is shown first, with its
                // own segments recomputed from that text, since cached offsets differ from the
                // full body's offsets.
                if (flowMsg != null) {
                    holder.mContentTv.setRichText(flowMsg, findVideoAndLiveInfoFromBody(flowMsg.toString(), commMsg.mpPlaceHolder));
                    // Copy of combineList that the lambda can capture; combineList itself is
                    // assigned twice and cannot be captured.
                    final List<Pair<Integer, Object>> flowCombineList = combineList;
                    // The callback runs as the rich text streams. A quick return finishes feedback
                    // binding and the show report without touching the cache. Otherwise each call
                    // stores the current output, and the final call binds feedback and reports the
                    // show. Every non-quick call posts an IMMsgFlowOutputEvent carrying the
                    // finished and partial flags.
                    holder.mContentTv.setFlowRichText(body, combineList, (outputText, isFinish, isQuickReturn, isPartial) -> {
                        if (isQuickReturn) {
                            KLog.info(TAG, "bindNormalIMMessage: isQuickReturn = true");
                            bindFeedbackActions(activity, holder, msg, commMsg, isShowFeedbackPanel);
                            reportOnMessageShow(msg, currentSession, flowCombineList);
                            return;
                        }
                        ServiceCenter2.getService(IImComponent.class).updateOutputMsgMap(msg.getMsgId(), outputText);
                        if (isFinish) {
                            KLog.info(TAG, "bindNormalIMMessage: isFinish = " + isFinish);
                            bindFeedbackActions(activity, holder, msg, commMsg, isShowFeedbackPanel);
                            reportOnMessageShow(msg, currentSession, flowCombineList);
                        }
                        ArkUtils.send(new IMMsgFlowOutputEvent(msg.getMsgId(), isFinish, isPartial));
                    });
                } else {
                    // No cache yet: the body renders at once and the raw body string is cached, so
                    // the next bind finds output text of full body length.
                    holder.mContentTv.setRichText(body, combineList);
                    ServiceCenter2.getService(IImComponent.class).updateOutputMsgMap(msg.getMsgId(), body);
                    bindFeedbackActions(activity, holder, msg, commMsg, isShowFeedbackPanel);
                    reportOnMessageShow(msg, currentSession, combineList);
                }
            }
        } else {
            // Without a body the feedback row stays hidden, because the flag passed is false.
            holder.mContentTv.setVisibility(View.GONE);
            bindFeedbackActions(activity, holder, msg, commMsg, false);
        }

        // Both branches set the typeface so a reused holder never keeps a bold title. Expand type
        // 2 also makes bindOfficialItem show the action list in place of the button strip.
        if (commMsg.iExpandType == 2) {
            holder.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.mTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        // The container spans the full width when a picture or jump link exists, and wraps its
        // content otherwise.
        setIMMsgContainerPadding(holder, hasPic || hasJumpUrl);
        final boolean shouldShowOfficialPanel = hasJumpUrl;
        // Sets the link panel, action buttons, click targets and bubble skin. It runs after the
        // body is bound because it reuses combineList for click reports.
        bindOfficialItem(activity, commMsg, holder, shouldShowOfficialPanel, currentSession, msg, combineList);

        // Long press passes the title and body, joined by one space when both exist, to the
        // activity's bubble popup. The event is consumed even when the activity lacks
        // IMessageListView and nothing shows.
        holder.mImMsgContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final StringBuilder stringBuilder = new StringBuilder();
                if (hasTitle) {
                    stringBuilder.append(commMsg.sTitle);
                }

                if (hasTitle && hasBody) {
                    stringBuilder.append(" ");
                }

                if (hasBody) {
                    stringBuilder.append(commMsg.sBody);
                }

                if (activity instanceof IMessageListView) {
                    ((IMessageListView) activity).showBubble(activity, holder.itemView, v, stringBuilder.toString());
                }
                return true;
            }
        });
    }

    /**
     * Overload that leaves the feedback row hidden.
     */
    public static void bindIMMessage(Activity activity, IMMessageListHolderCreator.IMMessageHolder holder, IImModel.MsgItem msg, @NonNull IImModel.MsgSession currentSession, boolean showTime) {
        bindIMMessage(activity, holder, msg, currentSession, showTime, false);
    }

    /**
     * Entry point for incoming rows. It returns quietly when the activity is null or finishing.
     * Only msgType 0 gets a full bind; any other type switches the holder to tip-only mode and
     * leaves the tip text untouched.
     */
    public static void bindIMMessage(Activity activity, IMMessageListHolderCreator.IMMessageHolder holder, IImModel.MsgItem msg, @NonNull IImModel.MsgSession currentSession, boolean showTime, boolean isShowFeedbackPanel) {
        if (activity == null || activity.isFinishing()) {
            if (ArkValue.debuggable()) {
                KLog.debug("bindIMMessage error: activity is invalid");
            }
            return;
        }

        // An empty payload cannot be decoded, so it is treated like a null message and crashes
        // only in debug builds.
        if (holder == null || msg == null || msg.getDatas() == null || msg.getDatas().length == 0) {
            ArkUtils.crashIfDebug("bindIMMessage error: holder=%s, msg=%s", holder, msg);
            return;
        }

        // 这条消息要显示时间
        if (showTime) {
            // The caller decides which messages show a timestamp; the time is formatted from the
            // message's own time.
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }

        if (msg.getMsgType() == 0) {
            // Visibility is reset to the normal layout before binding, because bindNormalIMMessage
            // only hides views.
            setViewsVisibility(holder, true);
            bindNormalIMMessage(activity, holder, msg, currentSession, isShowFeedbackPanel);
        } else {
            setViewsVisibility(holder, false);
        }
    }

    /**
     * Public name for the click report; it forwards unchanged to reportOnMessageClick.
     */
    public static void reportMessageClick(IImModel.MsgItem msgItem, IImModel.MsgSession currentSession, List<Pair<Integer, Object>> combineList) {
        reportOnMessageClick(msgItem, currentSession, combineList);
    }

    /**
     * Reports a content-card show at most once per message id, using a shown flag kept in the IM
     * component. The payload always carries the session id as ai_id. For each card segment, type 1
     * with moment items adds the first item's video id as vid, and type 2 with live cards adds the
     * first card's uid as anchor_uid. Later cards overwrite the same keys, so only the last card
     * of each kind is reported.
     */
    public static void reportOnMessageShow(IImModel.MsgItem msgItem, IImModel.MsgSession currentSession, List<Pair<Integer, Object>> combineList) {
        if (null != msgItem && null != currentSession) {

            // 展示次数，相同的只展示一次
            if (ServiceCenter2.getService(IImComponent.class).getMessageHasShown(msgItem.getMsgId())) {
                return;
            }

            HashMap<String, String> report = new HashMap<>();
            MapUtils.put(report, "ai_id", String.valueOf(currentSession.getMsgSessionId()));
            if (!FP.empty(combineList)) {
                for (Pair<Integer, Object> entity : combineList) {
                    if (entity.getSecond() instanceof KiwiCommonCard) {
                        if (((KiwiCommonCard) entity.getSecond()).iDataType == 1 && !FP.empty(((KiwiCommonCard) entity.getSecond()).vMomentLitItem)) {
                            // ListUtils.get falls back to a new MomentListItem, so the tMomentInfo
                            // read cannot hit a null list element; a missing video then just skips
                            // vid.
                            MomentInfo glog = ListUtils.get(((KiwiCommonCard) entity.getSecond()).vMomentLitItem, 0, new MomentListItem()).tMomentInfo;
                            if (glog != null) {
                                VideoInfo vlog = glog.tVideoInfo;
                                if (vlog != null) MapUtils.put(report, "vid", String.valueOf(vlog.lVid));
                            }
                        }
                        if (((KiwiCommonCard) entity.getSecond()).iDataType == 2 && !FP.empty(((KiwiCommonCard) entity.getSecond()).vLiveCardItem)) {
                            LiveCardInfoItem liveInfo = ListUtils.get(((KiwiCommonCard) entity.getSecond()).vLiveCardItem, 0, new LiveCardInfoItem());
                            MapUtils.put(report, "anchor_uid", String.valueOf(liveInfo.lUid));
                        }
                    }
                }
            }
            // The location field is written on the RefInfo that RefManager hands back, and that
            // object is passed to the event.
            RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
            refInfo.curlocation = "\u804a\u5929\u5217\u8868";
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/content_card", refInfo, report);
            // The shown flag is set only after the event is sent, so an early return above never
            // marks a message as shown.
            ServiceCenter2.getService(IImComponent.class).setMessageHasShown(msgItem.getMsgId());
        }
    }

    /**
     * Click counterpart of reportOnMessageShow with the same payload rules. It is not
     * deduplicated: every click reports. It also marks a page change on the ref info before
     * sending, since the click leads to another screen.
     */
    public static void reportOnMessageClick(IImModel.MsgItem msgItem, IImModel.MsgSession currentSession, List<Pair<Integer, Object>> combineList) {
        if (null != msgItem && null != currentSession) {
            HashMap<String, String> report = new HashMap<>();
            MapUtils.put(report, "ai_id", String.valueOf(currentSession.getMsgSessionId()));
            if (!FP.empty(combineList)) {
                for (Pair<Integer, Object> entity : combineList) {
                    if (entity.getSecond() instanceof KiwiCommonCard) {
                        if (((KiwiCommonCard) entity.getSecond()).iDataType == 1 && !FP.empty(((KiwiCommonCard) entity.getSecond()).vMomentLitItem)) {
                            MomentInfo glog = ListUtils.get(((KiwiCommonCard) entity.getSecond()).vMomentLitItem, 0, new MomentListItem()).tMomentInfo;
                            if (glog != null) {
                                VideoInfo vlog = glog.tVideoInfo;
                                if (vlog != null) MapUtils.put(report, "vid", String.valueOf(vlog.lVid));
                            }
                        }
                        if (((KiwiCommonCard) entity.getSecond()).iDataType == 2 && !FP.empty(((KiwiCommonCard) entity.getSecond()).vLiveCardItem)) {
                            LiveCardInfoItem liveInfo = ListUtils.get(((KiwiCommonCard) entity.getSecond()).vLiveCardItem, 0, new LiveCardInfoItem());
                            MapUtils.put(report, "anchor_uid", String.valueOf(liveInfo.lUid));
                        }
                    }
                }
            }
            RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
            refInfo.curlocation = "\u804a\u5929\u5217\u8868";
            RefManager.getInstance().markChangePage(refInfo);
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/content_card", refInfo, report);
        }
    }

    /**
     * Switches an incoming holder between the full normal layout and tip-only mode. The report
     * area, feedback row and link text content are not touched here; later binders set those.
     */
    public static void setViewsVisibility(@NonNull IMMessageListHolderCreator.IMMessageHolder holder, boolean normalMessage) {
        if (normalMessage) {
            holder.mTipTv.setVisibility(View.GONE);
            holder.mAvatar.setVisibility(View.VISIBLE);
            holder.mTitleTv.setVisibility(View.VISIBLE);
            holder.mTitleBottomSpace.setVisibility(View.VISIBLE);
            holder.mImMsgContainer.setVisibility(View.VISIBLE);
            holder.mMsgImg.setVisibility(View.VISIBLE);
            holder.mImgBottomSpace.setVisibility(View.VISIBLE);
            holder.mContentTv.setVisibility(View.VISIBLE);
            holder.mLinkDivider.setVisibility(View.VISIBLE);
            holder.mLinkTv.setVisibility(View.VISIBLE);
        } else {
            holder.mTipTv.setVisibility(View.VISIBLE);
            holder.mAvatar.setVisibility(View.GONE);
            holder.mImMsgContainer.setVisibility(View.GONE);
            holder.mTitleTv.setVisibility(View.GONE);
            holder.mTitleBottomSpace.setVisibility(View.GONE);
            holder.mMsgImg.setVisibility(View.GONE);
            holder.mImgBottomSpace.setVisibility(View.GONE);
            holder.mContentTv.setVisibility(View.GONE);
            holder.mLinkDivider.setVisibility(View.GONE);
            holder.mLinkTv.setVisibility(View.GONE);
        }
    }

    /**
     * Only shows the tip line; its text comes from elsewhere.
     */
    public static void showTipWithLine(IMMessageListHolderCreator.IMTipWithLineHolder holder) {
        holder.mTipTv.setVisibility(View.VISIBLE);
    }

    /**
     * Binds a love-note row. Here isShowFeedbackPanel only decides whether the time shows. If the
     * payload does not resolve, nothing on the holder changes. Type 13 shows the note content; any
     * other type switches to tip-only mode.
     */
    public static void bindLoveLetterMessage(Activity activity, IMMessageListHolderCreator.IMLoveLetterHolder holder, IImModel.MsgItem msg, @NonNull IImModel.MsgSession currentSession, boolean isShowFeedbackPanel) {
        final MFLoveNoteMsgType sendMsgNotifyT = msg.getResolvedData(new MFLoveNoteMsgType());
        if (sendMsgNotifyT != null) {
            // 这条消息要显示时间
            if (isShowFeedbackPanel) {
                holder.mTimeTv.setVisibility(View.VISIBLE);
                holder.mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
            } else {
                holder.mTimeTv.setVisibility(View.GONE);
            }

            if (msg.getMsgType() == 13) {
                holder.mTipTv.setVisibility(View.GONE);
                holder.mAvatar.setVisibility(View.VISIBLE);
                holder.mImMsgContainer.setVisibility(View.VISIBLE);
                holder.mContentTv.setVisibility(View.VISIBLE);
                holder.mContentTv.setText(sendMsgNotifyT.sContent);

                // A sender uid equal to the logged-in uid marks the note as the user's own. It
                // then shows the user's portrait, send state and own badge instead of the
                // session's.
                if (msg.getSndrUid() == WupHelper.getUid()) {
                    final String url = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getPortraitUrl();
                    ImageLoader.getInstance().displayImage(url, "", holder.mAvatar.getAvatarImageView(), ImageOptions2.progressiveConfig, null, true);
                    // The status button may be absent from this layout, so it is null-checked
                    // before binding.
                    if (null != holder.mMsgStatusImg) {
                        bindMsgStatus(activity, msg, currentSession, holder.mMsgStatusImg);
                    }
                    applySelfNobleLevel(holder.mAvatar);
                } else {
                    ImageLoader.getInstance().displayImage(currentSession.getMsgIcon(), "", holder.mAvatar.getAvatarImageView(), ImageOptions2.progressiveConfig, null, true);
                    applyNobleLevel(holder.mAvatar, currentSession.getNobleInfo());
                }
            } else {
                holder.mTipTv.setVisibility(View.VISIBLE);
                holder.mAvatar.setVisibility(View.GONE);
                holder.mImMsgContainer.setVisibility(View.GONE);
                holder.mContentTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Entry point for the user's own rows, with the same guards as bindIMMessage.
     * isShowFeedbackPanel here only controls the timestamp. Only msgType 0 gets the full bind.
     */
    public static void bindSelfMessage(Activity activity, IMMessageListHolderCreator.IMSelfMessageHolder holder, String avatarUrl, IImModel.MsgItem msg, @NonNull IImModel.MsgSession currentSession, boolean isShowFeedbackPanel) {
        if (activity == null || activity.isFinishing()) {
            if (ArkValue.debuggable()) {
                KLog.debug("bindIMMessage error: activity is invalid");
            }
            return;
        }

        if (msg == null || msg.getDatas() == null || msg.getDatas().length == 0) {
            ArkUtils.crashIfDebug("bindSelfMessage error: holder=%s, msg=%s", holder, msg);
            return;
        }

        // 这条消息要显示时间
        if (isShowFeedbackPanel) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }

        if (msg.getMsgType() == 0) {
            setSelfMsgViewsVisibility(holder, true);
            bindSelfNormalMessage(activity, holder, avatarUrl, msg, currentSession);
        } else {
            setSelfMsgViewsVisibility(holder, false);
        }
    }

    /**
     * 设置自己可见的区域
     */
    public static void setSelfMsgViewsVisibility(@NonNull IMMessageListHolderCreator.IMSelfMessageHolder holder, boolean normalMessage) {
        // Only the tip, avatar, container and content view are switched; the animated sticker view
        // and status button are handled by bindSelfNormalMessage.
        if (normalMessage) {
            holder.mTipTv.setVisibility(View.GONE);
            holder.mAvatar.setVisibility(View.VISIBLE);
            holder.mImMsgContainer.setVisibility(View.VISIBLE);
            holder.mContentTv.setVisibility(View.VISIBLE);
        } else {
            holder.mTipTv.setVisibility(View.VISIBLE);
            holder.mAvatar.setVisibility(View.GONE);
            holder.mImMsgContainer.setVisibility(View.GONE);
            holder.mContentTv.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the user's own normal message. avatarUrl comes from the caller, not from the session.
     * The body picks one of four displays: interactive emoticon frame, looping animated sticker,
     * emoticon-matched text, or the title when the body is empty. Status, picture, skin, avatar
     * click and long press are then bound for every case.
     */
    public static void bindSelfNormalMessage(Activity activity, IMMessageListHolderCreator.IMSelfMessageHolder holder, String avatarUrl, final IImModel.MsgItem msg, @NonNull final IImModel.MsgSession currentSession) {
        MsgCommType commMsg = WupHelper.parseJce(msg.getDatas(), new MsgCommType());
        if (null == commMsg) {
            ArkUtils.crashIfDebug("bindNormalIMMessage error: commMsg is null");
            return;
        }

        final IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setProgressiveRendering(true);
        builder.setPlaceholderResId(R.drawable.img_default_avatar);
        final IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
        ImageLoader.getInstance().displayImage(avatarUrl, "", holder.mAvatar.getAvatarImageView(), config, null, true);

        applySelfNobleLevel(holder.mAvatar);
        // A reused holder may still be playing the previous message's sticker, so any running
        // animation is cancelled and the view hidden before the new body is chosen.
        if (holder.mWebpView.isAnimating()) {
            holder.mWebpView.cancel();
        }
        holder.mWebpView.setVisibility(View.GONE);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bindSelfNormalMessage commMsg.title:%s, commMsg.sBody:%s is chs interactive!", commMsg.sTitle, commMsg.sBody);
        }

        if (!FP.empty(commMsg.sBody)) {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            final AnimationContext animationContext = new AnimationContext(holder.mContentTv.getCurrentFocusTextView(), spannableStringBuilder);
            final String body = commMsg.sBody;
            final IEmoticonModule emoticonModule = ServiceCenter2.getService(IEmoticonComponent.class).getModule();
            // Same key and index parsing as the incoming path; the frame is loaded asynchronously
            // by bindSelfEmoticonMessage.
            if (emoticonModule.isInteractiveEmoticonWithResult(body)) {
                final String key = body.replaceFirst("-[0-9]*", "");
                final int index = ParseUtil2.parseInt(body.substring(body.lastIndexOf("-") + 1, body.indexOf("]")), 0);
                bindSelfEmoticonMessage(activity, holder, commMsg, spannableStringBuilder, animationContext, body, key, index);
            } else if (emoticonModule.isInteractiveEmoticonWithEngResult(commMsg.sBody)) {
                final String key = body.replaceFirst("-[0-9]*", "");
                final int index = ParseUtil2.parseInt(body.substring(body.lastIndexOf("-") + 1), 0);
                bindSelfEmoticonMessage(activity, holder, commMsg, spannableStringBuilder, animationContext, body, key, index);
            } else {
                // iType 1 marks an animated sticker. A failed send shows its static frame 0, using
                // the whole body as key. Otherwise the animation file is played.
                final ExpressionEmoticon expressionEmoticon = emoticonModule.getEmoticon(body);
                if (expressionEmoticon != null && expressionEmoticon.iType == 1) {
                    if (msg.getMsgStatus() == IImModel.MsgItem.Status.SENDING_FAIL.ordinal()) {
                        bindSelfEmoticonMessage(activity, holder, commMsg, spannableStringBuilder, animationContext, body, commMsg.sBody, 0);
                    } else {
                        String path = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonAnimPath(expressionEmoticon.sName);
                        // The local file path is turned into a file URI string for the sticker
                        // view; a null path is passed on unchanged.
                        if (path != null) {
                            Uri uri = Uri.fromFile(new File(path));
                            path = uri.toString();
                        }
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "bindSelfNormalMessage - path:%s", path);
                        }
                        // Integer.MAX_VALUE loops keeps the sticker animating while it is on
                        // screen, and clearing the text leaves only the sticker visible.
                        holder.mWebpView.setMaxLoopTimes(Integer.MAX_VALUE);
                        holder.mWebpView.start(path);
                        holder.mWebpView.setVisibility(View.VISIBLE);
                        holder.mContentTv.setText(null);
                    }
                } else {
                    SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, body);
                    spannableStringBuilder.append(matched);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", matched, body);
                    }
                    holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
                }
            }
        } else {
            // With no body the title is shown instead, and the missing body is logged as an error.
            holder.mContentTv.setText(commMsg.sTitle);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "bindSelfNormalMessage content set:%s", commMsg.sTitle);
            }
            KLog.error(TAG, "commMsg.sBody is null");
        }

        // Send state is bound after the body so a failed message gets its resend button whichever
        // body path ran.
        bindMsgStatus(activity, msg, currentSession, holder.mMsgStatusImg);

        setIMMsgImg(holder.mSelfMessageContainer, holder.mPic, commMsg, currentSession);

        // Applies the message's bubble skin, falling back to the default self bubble drawable.
        setSelfContainerSkin(msg, holder, R.drawable.im_self_bubble_bg_default);

        setSelfAvatarClick(activity, holder.mAvatar);
        // Long press offers the body, or the title when the body is empty, which matches what the
        // content view showed.
        holder.mContentTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (activity instanceof IMessageListView) {
                    ((IMessageListView) activity).showBubble(activity, holder.itemView, v, FP.empty(commMsg.sBody) ? commMsg.sTitle : commMsg.sBody);
                }
                return true;
            }
        });
    }

    /**
     * Loads frame index of the emoticon key from cache or network and shows it as an image span
     * 56dp in size. A null bitmap or a load failure both fall back to emoticon-matched body text.
     * The result lands on the holder whenever the load completes.
     */
    public static void bindSelfEmoticonMessage(final Activity activity, final IMMessageListHolderCreator.IMSelfMessageHolder holder, final MsgCommType commMsg, final SpannableStringBuilder spannableStringBuilder, final AnimationContext animationContext, final String body, final String key, final int index) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bindSelfNormalMessage key:%s, num:%s", key, index);
        }
        ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonFrameBitmapFromCacheOrNet(key, index, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindSelfNormalMessage-bitmap:%s", bitmap);
                }
                if (bitmap == null) {
                    SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, commMsg.sBody);
                    spannableStringBuilder.append(matched);
                    holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
                } else {
                    holder.mContentTv.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getImageSpan(bitmap, DensityUtil2.toPx(56)));
                }
            }

            @Override
            public void onLoadingFail(@Nullable String reason) {
                SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, commMsg.sBody);
                spannableStringBuilder.append(matched);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", matched, body);
                }
                holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
            }
        });
    }

    /**
     * The current user's info is read when the avatar is tapped, not when the row is bound, so the
     * profile opened reflects the latest nickname and portrait. DebouncingOnClickListener filters
     * rapid repeat taps.
     */
    public static void setSelfAvatarClick(Activity activity, View avatar) {
        avatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
                RouterHelper.goPersonalHome(activity, userBaseInfo.getUid(), userBaseInfo.getNickName(), userBaseInfo.getPortraitUrl());
            }
        });
    }

    /**
     * Binds a private-call notice. Only inner type 1 is handled: its vMsgData is decoded again as
     * a system notice carrying title, optional subtitle, body and an optional button.
     */
    public static void bindHeartNotify(IMMessageListHolderCreator.IMHeartNotifyHolder holder, IImModel.MsgItem msg, boolean isShowFeedbackPanel) {
        final PrivateCallSendMsg sendMsgNotifyT = msg.getResolvedData(new PrivateCallSendMsg());
        if (sendMsgNotifyT.iMsgType == 1) {
            final SendMsgSystemNotify msgSystemNotify = WupHelper.parseJce(sendMsgNotifyT.vMsgData, new SendMsgSystemNotify());
            if (msgSystemNotify != null) {
                // 这条消息要显示时间
                if (isShowFeedbackPanel) {
                    holder.timeTv.setVisibility(View.VISIBLE);
                    holder.timeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
                } else {
                    holder.timeTv.setVisibility(View.GONE);
                }

                holder.titleTv.setText(msgSystemNotify.sTitle);
                if (!FP.empty(msgSystemNotify.sSubTitle)) {
                    holder.subTitleTv.setVisibility(View.VISIBLE);
                    holder.subTitleTv.setText(msgSystemNotify.sSubTitle);
                } else {
                    holder.subTitleTv.setVisibility(View.GONE);
                }

                holder.contentTv.setText(msgSystemNotify.sBody);

                // The invite button needs both text and action; otherwise it is hidden.
                if (!FP.empty(msgSystemNotify.sButtonText) && !FP.empty(msgSystemNotify.sButtonAction)) {

                    holder.inviteTv.setVisibility(View.VISIBLE);
                    holder.inviteTv.setText(msgSystemNotify.sButtonText);
                    holder.inviteTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The route starts from the global platform context rather than an
                            // activity.
                            KRouterCore.builderFromString(msgSystemNotify.sButtonAction).start(PlatformComm.context);
                        }
                    });
                } else {
                    holder.inviteTv.setVisibility(View.GONE);
                    holder.inviteTv.setOnClickListener(null);
                }
            }
        }
    }

    /**
     * Sets the tip text for a plain tip row.
     */
    public static void bindIMTipMessage(IMMessageListHolderCreator.IMTipMsgHolder holder, @NonNull String tip) {
        holder.mTipTv.setText(tip);
    }

    /**
     * Binds a session notice. An absent notice or empty body clears the text and hides the icon.
     * Otherwise the icon shows only when a URL is given, and the first occurrence of sHighlight in
     * the body becomes a colored clickable span opening sAction. For body "Tap here now" and
     * highlight "here", the span covers offsets 4 to 8.
     */
    public static void bindSessionNotify(final Activity activity, IMMessageListHolderCreator.IMTipMsgHolder holder, final SessionNotifyType notifyType) {
        if (notifyType == null || TextUtils.isEmpty(notifyType.sBody)) {
            holder.mIc.setVisibility(View.GONE);
            holder.mTipTv.setText("");
            return;
        }

        if (!TextUtils.isEmpty(notifyType.sIcon)) {
            holder.mIc.setVisibility(View.VISIBLE);
            holder.mIc.setImageURI(notifyType.sIcon);
        } else {
            holder.mIc.setVisibility(View.GONE);
        }

        final SpannableString span = new SpannableString(notifyType.sBody);
        if (!TextUtils.isEmpty(notifyType.sHighlight)) {
            final String highlight = notifyType.sHighlight;
            final int start = notifyType.sBody.indexOf(highlight);
            if (start >= 0) {
                final int end = start + highlight.length();
                final int color = 0xFF75A8FF;
                span.setSpan(new ColorAndClickSpan(color, new ColorAndClickSpan.OnColorClickListener() {
                                 @Override
                                 public void onClick(View widget) {
                                     ServiceCenter2.getService(ISpringBoard.class).iStart(activity, notifyType.sAction);
                                 }
                             })
                        , start
                        , end
                        , Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // ClickableSpan taps only reach the span when the TextView uses
                // LinkMovementMethod, so it is set whenever a highlight is found.
                holder.mTipTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        holder.mTipTv.setText(span);


    }

    /**
     * Splits body into ordered (startOffset, segment) pairs, where a segment is either a text run
     * String or the KiwiCommonCard whose placeholder key appears there. For body "ab{V}cd" with
     * key "{V}" the result is (0,"ab"), (2,card), (5,"cd").
     */
    public static List<Pair<Integer, Object>> findVideoAndLiveInfoFromBody(String body, Map<String, KiwiCommonCard> placeHolder) {
        if (TextUtils.isEmpty(body) || FP.empty(placeHolder)) return null;
        List<Pair<Integer, Object>> combine = new ArrayList<>();
        // Orders found occurrences by ascending start offset. The offset is the map key, so two
        // keys starting at the same offset keep only one entry.
        TreeMap<Integer, Pair<String, KiwiCommonCard>> indexMap = new TreeMap<Integer, Pair<String, KiwiCommonCard>>(new Comparator<Integer>() {
            @Override
            public int compare(Integer lhs, Integer rhs) {
                return lhs - rhs;
            }
        });

        for (Map.Entry<String, KiwiCommonCard> mapEntity : MapUtils.entrySet(placeHolder)) {
            String key = mapEntity.getKey();
            KiwiCommonCard value = mapEntity.getValue();
            // Empty keys are skipped, since a zero-length match would never move fromIndex forward
            // and the loop below would never end.
            if (key == null || key.length() == 0 || value == null) continue;
            int fromIndex = 0;
            // Each search resumes just past the previous match, so every non-overlapping
            // occurrence of a key is recorded, not only the first.
            while (fromIndex < body.length()) {
                int keyIndex = body.indexOf(key, fromIndex);
                if (keyIndex > -1) {
                    MapUtils.put(indexMap, keyIndex, new Pair<String, KiwiCommonCard>(key, value));
                    fromIndex = keyIndex + key.length();
                } else break;
            }
        }
        int lastIndex = 0;
        int iCurrentIndex;
        Pair<String, KiwiCommonCard> entryValue;
        for (Map.Entry<Integer, Pair<String, KiwiCommonCard>> finalEntity : MapUtils.entrySet(indexMap)) {
            iCurrentIndex = finalEntity.getKey();
            entryValue = finalEntity.getValue();
            // A text run is emitted only for a non-empty gap between the previous card's end and
            // this card's start, so adjacent cards produce no empty strings.
            if (iCurrentIndex > lastIndex) {
                ListUtils.add(combine,new Pair<>(lastIndex, body.substring(lastIndex, iCurrentIndex)));
            }
            ListUtils.add(combine,new Pair<>(iCurrentIndex, entryValue.getSecond()));
            // lastIndex moves past the placeholder text itself, so the key never appears in the
            // output.
            lastIndex = iCurrentIndex + entryValue.getFirst().length();
        }
        // Trailing text is added only when at least one card was found. Otherwise the list stays
        // empty, and callers read that as the plain-text case.
        if (ListUtils.size(combine) > 0) {
            if (lastIndex < body.length()) {
                ListUtils.add(combine,new Pair<>(lastIndex, body.substring(lastIndex)));
            }
        }
        return combine;
    }

    /**
     * Configures the bubble's lower area. Without actions, a jump URL shows a "view source" link
     * that makes the whole bubble open the URL; otherwise the link is hidden and the bubble is not
     * clickable. With actions, the report area shows either the action list (expand type 2) or up
     * to three buttons. Every click report carries the sender uid, message id and title.
     */
    public static void bindOfficialItem(Activity activity, MsgCommType commMsg, IMMessageListHolderCreator.IMMessageHolder holder, boolean shouldShowOfficialPanel, IImModel.MsgSession currentSession, IImModel.MsgItem msg, List<Pair<Integer, Object>> combineList) {
        final String reportPrefix = commMsg.sTitle + "-";

        final Map<String, String> report = new HashMap<String, String>();
        MapUtils.put(report, "uid", String.valueOf(msg.getSndrUid()));
        MapUtils.put(report, "message_id", String.valueOf(msg.getMsgId()));
        MapUtils.put(report, "title", commMsg.sTitle);

        if (FP.empty(commMsg.vAction)) {
            holder.mReportView.setVisibility(View.GONE);

            if (shouldShowOfficialPanel) {
                // When the link is the bubble's only content, the divider above it would separate
                // nothing, so it is hidden.
                if (FP.empty(commMsg.sTitle) && FP.empty(commMsg.sBody) && FP.empty(commMsg.sPic)) {
                    holder.mLinkDivider.setVisibility(View.GONE);
                }
                holder.mLinkTv.setText(R.string.im_view_source);
                setMsgContainerSkin(msg, holder, R.drawable.weixin_image_bubble_bg);
                // Clicks report the content card first, then open the jump URL, then send the
                // legacy notice-center event labelled with the title and the link text.
                holder.mImMsgContainer.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        reportMessageClick(msg, currentSession, combineList);
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, commMsg.sJumpUrl);
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPrefix + BaseApp.gContext.getResources().getString(R.string.im_view_source), new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
            } else {
                holder.mLinkDivider.setVisibility(View.GONE);
                holder.mLinkTv.setVisibility(View.GONE);
                setMsgContainerSkin(msg, holder, R.drawable.im_bubble_bg_default);
                holder.mImMsgContainer.setOnClickListener(null);
            }

            // Only session types 0 and 2 make the avatar open the peer's profile page; other types
            // leave the avatar listener as it was.
            if (currentSession.getSessionType() == 0 || currentSession.getSessionType() == 2) {
                holder.mAvatar.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        RouterHelper.goPersonalHome(activity, currentSession.getMsgSessionId(), currentSession.getMsgTitle(), currentSession.getMsgIcon());
                        ServiceCenter2.getService(IReportModule.class).event("Click/Chat/Avatar");
                    }
                });
            }

        } else {
            // Action mode: the link row is replaced by the report area, and the bubble is
            // clickable only when a jump URL exists.
            holder.mLinkTv.setVisibility(View.GONE);
            holder.mLinkDivider.setVisibility(View.GONE);
            holder.mReportView.setVisibility(View.VISIBLE);
            if (FP.empty(commMsg.sJumpUrl)) {

                setMsgContainerSkin(msg, holder, R.drawable.im_bubble_bg_default);

                holder.mImMsgContainer.setOnClickListener(null);
            } else {
                setMsgContainerSkin(msg, holder, R.drawable.weixin_image_bubble_bg);
                holder.mImMsgContainer.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        reportMessageClick(msg, currentSession, combineList);
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, commMsg.sJumpUrl);
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPrefix + BaseApp.gContext.getResources().getString(R.string.im_view_source), new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
            }
            if (commMsg.iExpandType == 2) {
                // Expand type 2 shows actionRv and hides the button strip and its header; the
                // list's contents are not filled here.
                holder.mHorizontalViewContainer.setVisibility(View.GONE);
                holder.mReportTopContainer.setVisibility(View.GONE);
                holder.actionRv.setVisibility(View.VISIBLE);
            } else {
                setReportView(activity, commMsg, holder, reportPrefix, msg.getSndrUid(), msg.getMsgId(), commMsg.sTitle);
            }
        }
    }

    /**
     * Lays out one, two or three action buttons from vAction. One action shows a single button
     * with no dividers; two show two buttons with the first divider; any other count shows three
     * buttons and both dividers, using only the first three actions. Each button opens its action
     * and reports reportPrefix plus the action title, so title "Notice" with action "Open" reports
     * "Notice-Open".
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void setReportView(Activity activity, final MsgCommType commMsg, IMMessageListHolderCreator.IMMessageHolder holder, final String reportPrefix, long uid, long message_id, String title) {
        final Map<String, String> report = new HashMap<String, String>();
        MapUtils.put(report, "uid", String.valueOf(uid));
        MapUtils.put(report, "message_id", String.valueOf(message_id));
        MapUtils.put(report, "title", title);
        holder.actionRv.setVisibility(View.GONE);
        holder.mHorizontalViewContainer.setVisibility(View.VISIBLE);
        switch (commMsg.vAction.size()) {
            case 1: {
                final MsgCommAction action1 = ListUtils.get(commMsg.vAction, 0, null);
                holder.mReportAction1Tv.setVisibility(View.VISIBLE);
                holder.mReportAction2Tv.setVisibility(View.GONE);
                holder.mReportAction3Tv.setVisibility(View.GONE);
                holder.mReportDivider1.setVisibility(View.GONE);
                holder.mReportDivider2.setVisibility(View.GONE);
                holder.mReportAction1Tv.setText(action1.sActionTitle);
                holder.mReportAction1Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, action1.sAction);
                        String reportPanel = reportPrefix + action1.sActionTitle;
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPanel, new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
            }
            break;
            case 2: {
                final MsgCommAction action1 = ListUtils.get(commMsg.vAction, 0, null);
                final MsgCommAction action2 = ListUtils.get(commMsg.vAction, 1, null);
                holder.mReportAction1Tv.setVisibility(View.VISIBLE);
                holder.mReportAction2Tv.setVisibility(View.VISIBLE);
                holder.mReportAction3Tv.setVisibility(View.GONE);
                holder.mReportDivider1.setVisibility(View.VISIBLE);
                holder.mReportDivider2.setVisibility(View.GONE);
                holder.mReportAction1Tv.setText(action1.sActionTitle);
                holder.mReportAction1Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, action1.sAction);
                        String reportPanel = reportPrefix + action1.sActionTitle;
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPanel, new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
                holder.mReportAction2Tv.setText(action2.sActionTitle);
                holder.mReportAction2Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, action2.sAction);
                        String reportPanel = reportPrefix + action2.sActionTitle;
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPanel, new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
            }
            break;
            default: {
                final MsgCommAction action1 = ListUtils.get(commMsg.vAction, 0, null);
                final MsgCommAction action2 = ListUtils.get(commMsg.vAction, 1, null);
                final MsgCommAction action3 = ListUtils.get(commMsg.vAction, 2, null);
                holder.mReportAction1Tv.setVisibility(View.VISIBLE);
                holder.mReportAction2Tv.setVisibility(View.VISIBLE);
                holder.mReportAction3Tv.setVisibility(View.VISIBLE);
                holder.mReportDivider1.setVisibility(View.VISIBLE);
                holder.mReportDivider2.setVisibility(View.VISIBLE);
                holder.mReportAction1Tv.setText(action1.sActionTitle);
                holder.mReportAction2Tv.setText(action2.sActionTitle);
                holder.mReportAction3Tv.setText(action3.sActionTitle);
                holder.mReportAction1Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, action1.sAction);
                        String reportPanel = reportPrefix + action1.sActionTitle;
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPanel, new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
                holder.mReportAction2Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, action2.sAction);
                        String reportPanel = reportPrefix + action2.sActionTitle;
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPanel, new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
                holder.mReportAction3Tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(activity, action3.sAction);
                        String reportPanel = reportPrefix + action3.sActionTitle;
                        ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/SystemDefinedMessages", reportPanel, new HashMap<String, Object>(), new HashMap<String, Object>(report));
                    }
                });
            }
            break;
        }
    }

    /**
     * Shows the message picture in imageView or hides it. The container's im_pic_bg tag records
     * whether a picture is present: "true" or null. Portrait pictures (width below height) get a
     * fixed 240dp height with wrapped width; all others fill the width and wrap their height.
     */
    public static void setIMMsgImg(@NonNull View container, @NonNull final RatioImageView imageView, @NonNull final MsgCommType commMsg, @NonNull final IImModel.MsgSession currentSession) {
        if (FP.empty(commMsg.sPic)) {
            container.setTag(R.id.im_pic_bg, null);
            imageView.setVisibility(View.GONE);
            return;
        }
        container.setTag(R.id.im_pic_bg, "true");
        imageView.setVisibility(View.VISIBLE);
        ViewKt.updateLayoutParams(imageView, layoutParams -> {
            if (commMsg.iPicWidth < commMsg.iPicHeight) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = DensityUtil4.toPx(240.0);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            return Unit.INSTANCE;
        });
        float ratio;
        // The aspect ratio is width over height. A 300x600 picture gives 0.5.
        if (commMsg.iPicWidth > 0 && commMsg.iPicHeight > 0) {
            ratio = (float) commMsg.iPicWidth / MathUtils2.max(commMsg.iPicHeight, 1);
        } else {
            // 官方服务号的默认消息则直接设置一个默认比例
            if (currentSession.isOfficialSessionType()) {
                // Official service sessions whose picture has no size get this fixed ratio; other
                // sessions get 0.
                ratio = 2.2641509f;
            } else {
                ratio = 0.0f;
            }
        }

        imageView.setAspectRatio(ratio);
        // The default chat image shows until the bitmap arrives. On failure it stays and the
        // reason is logged.
        imageView.setImageResource(R.drawable.img_chat_default);
        ImageLoader.getInstance().loaderImage(imageView, commMsg.sPic, null, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadingFail(@Nullable String reason) {
                KLog.error(TAG, "setIMMsgImg, onLoadingFail: %s", reason);
            }
        });

        // Tapping follows the jump URL when one exists. Otherwise it opens a preview of this
        // single picture on the activity at the top of the global stack, skipped when none is
        // found. Both paths report the click with props built from sTrace.
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                final String jumpUrl = commMsg.sJumpUrl;
                if (!FP.empty(jumpUrl)) {
                    KRouterCore.builderFromString(jumpUrl).start(v.getContext());
                } else {
                    final List<String> picList = new ArrayList<>();
                    ListUtils.add(picList,commMsg.sPic);
                    Context activityContext = BaseApp.gStack.getCurrentActivity();
                    if (activityContext != null && activityContext instanceof Activity) {
                        final Activity activity = (Activity) activityContext;
                        ServiceCenter2.getService(IHuyaMedia.class).previewImageDialog(activity, 0, false, false, new ArrayList<>(picList));
                    }
                }
                IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
                reportModule.eventWithProps("usr/click/im/imgmsg", ReportModuleExtKt.convertTraceToProps(commMsg.sTrace));
            }
        });

        // The page-show event is sent on every bind of a row with a picture, so rebinding the same
        // message reports again.
        IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
        reportModule.eventWithProps("sys/pageshow/im/imgmsg", ReportModuleExtKt.convertTraceToProps(commMsg.sTrace));
    }

    public static void setIMMsgContainerPadding(@NonNull IMMessageListHolderCreator.IMMessageHolder holder, boolean shouldShowPadding) {
        // Only the top and bottom padding change; left and right padding keep their current
        // values.
        holder.mImMsgContainer.setPadding(holder.mImMsgContainer.getPaddingLeft(), imMsgContainerPadding,
                holder.mImMsgContainer.getPaddingRight(), imMsgContainerPadding);

        // The container is expected to sit in a RelativeLayout. When it has no layout params yet,
        // wrap-content params are created so the width can still be set.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mImMsgContainer.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = shouldShowPadding ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.mImMsgContainer.setLayoutParams(layoutParams);
    }

    /**
     * Shows the logged-in user's own noble badge taken from the noble module, or resets to level 0
     * when the noble feature is off.
     */
    public static void applySelfNobleLevel(NobleAvatarWithBadgeView avatar) {
        if (ServiceCenter2.getService(IImExternalModule.class).useNobleFeature()) {
            applyNobleLevelFromInfo(avatar, ServiceCenter2.getService(INobleComponent.class).getModule().getCurrentNobleInfo());
        } else {
            avatar.setNobleLevel(0, 0);
        }
    }

    /**
     * Shows the given NobleInfo's badge when the noble feature is on, otherwise resets to level 0.
     */
    public static void applyNobleLevel(NobleAvatarWithBadgeView avatar, NobleInfo nobleInfo) {
        if (ServiceCenter2.getService(IImExternalModule.class).useNobleFeature()) {
            applyNobleLevelFromInfo(avatar, nobleInfo);
        } else {
            avatar.setNobleLevel(0, 0);
        }
    }

    /**
     * Null info, or info that the noble module's check rejects, resets the badge to level 0.
     * Otherwise the level is shown with the level attribute type, which defaults to 0 when
     * tLevelAttr is missing.
     */
    public static void applyNobleLevelFromInfo(NobleAvatarWithBadgeView avatar, NobleInfo nobleInfo) {
        if (nobleInfo == null || !ServiceCenter2.getService(INobleComponent.class).getModule().isNobleJustUseInGetNobleInfo(nobleInfo)) {
            avatar.setNobleLevel(0, 0);
        } else {
            int nobleLevelDef = 0;
            if (nobleInfo.tLevelAttr != null) nobleLevelDef = nobleInfo.tLevelAttr.iAttrType;
            avatar.setNobleLevel(nobleInfo.iNobleLevel, nobleLevelDef);
        }
    }

    /**
     * Renders an interactive emoticon in an incoming row. A message delivered by push and still
     * flagged to play shows its animated sticker once; when the animation ends the method calls
     * itself again, which now takes the static frame path. Every other call loads frame index of
     * key as a 56dp image span, with emoticon-matched text as fallback.
     */
    public static void transfromDynamicIcon
            (@NonNull final Activity activity,
             final IMMessageListHolderCreator.IMMessageHolder holder,
             final IImModel.MsgItem msg,
             final MsgCommType commMsg,
             final SpannableStringBuilder spannableStringBuilder,
             final AnimationContext animationContext,
             final String body,
             final IEmoticonModule emoticonModule,
             final String key,
             final int index) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bindSelfNormalMessage key:%s, num:%s", key, index);
        }
        holder.mContentTv.setVisibility(View.VISIBLE);
        // The play flag is cleared before the animation starts, so the recursive call from
        // onAnimationEnd, or any rebind of the row, shows the static frame instead of replaying.
        if (msg.isFromPush && msg.needPlayInteractiveEcomticon) {
            msg.needPlayInteractiveEcomticon = false;
            final ExpressionEmoticon expressionEmoticon = emoticonModule.getEmoticon(key);
            if (expressionEmoticon != null && expressionEmoticon.iType == 1) {
                String path = ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonAnimPath(expressionEmoticon.sName);
                if (path != null) {
                    Uri uri = Uri.fromFile(new File(path));
                    path = uri.toString();
                }
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindSelfNormalMessage - path:%s", path);
                }
                holder.mWebpView.setVisibility(View.VISIBLE);
                holder.mContentTv.setVisibility(View.GONE);
                holder.mWebpView.setWebpAnimListener(new IWebpView.WebpAnimListenerAdapter<String>() {
                    @Override
                    public void onAnimationEnd(String s) {
                        holder.mWebpView.setVisibility(View.GONE);
                        holder.mContentTv.setVisibility(View.VISIBLE);
                        transfromDynamicIcon(activity, holder, msg, commMsg, spannableStringBuilder, animationContext, body, emoticonModule, key, index);
                    }
                });
                holder.mWebpView.start(path);
                holder.mWebpView.setVisibility(View.VISIBLE);
                holder.mContentTv.setText(null);
            } else {
                // When the key is not an animated sticker, the text form is shown right away.
                SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, commMsg.sBody);
                spannableStringBuilder.append(matched);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", matched, commMsg.sBody);
                }
                holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
            }
        } else {
            // Asynchronous load: a null bitmap and a failure both fall back to emoticon-matched
            // text, but the null case matches commMsg.sBody while the failure case matches body.
            ServiceCenter2.getService(IEmoticonComponent.class).getModule().getEmoticonFrameBitmapFromCacheOrNet(key, index, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "bindSelfNormalMessage-bitmap:%s", bitmap);
                    }
                    if (bitmap == null) {
                        SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, commMsg.sBody);
                        spannableStringBuilder.append(matched);
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", matched, body);
                        }
                        holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
                    } else {
                        if (ArkValue.debuggable()) {
                            KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", bitmap, body);
                        }
                        holder.mContentTv.setText(ServiceCenter2.getService(IEmoticonComponent.class).getModule().getImageSpan(bitmap, DensityUtil2.toPx(56)));
                    }
                }

                @Override
                public void onLoadingFail(@Nullable String reason) {

                    SpannableString matched = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(activity, animationContext, body);
                    spannableStringBuilder.append(matched);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "bindSelfNormalMessage content set:%s(commMsg.sBody:%s)", matched, body);
                    }
                    holder.mContentTv.setText(matched, TextView.BufferType.SPANNABLE);
                }
            });
        }
    }

    /**
     * Binds an accompany order invitation. The outer notice must be type 1 and its vData must
     * decode as an invitation; otherwise the tip line shows and nothing else is bound. The corner
     * label and accept button reflect whether the invitation has expired. A tap opens the
     * invitation's action, and a page-view report is sent on every bind.
     */
    public static void bindACInvitation(final Activity activity, IMMessageListHolderCreator.IMAccompanyInvitationHolder holder, final IImModel.MsgItem msg, IImModel.MsgSession currentSession, final boolean isShowImSendAiItem) {
        MsgAccompanyNotify accompanyNotify = WupHelper.parseJce(msg.getDatas(), new MsgAccompanyNotify());
        if (accompanyNotify == null || accompanyNotify.iType != 1) {
            KLog.error(TAG, "bindACInvitation accompanyNotify is null");
            holder.mTipTv.setVisibility(View.VISIBLE);
            return;
        }
        final MsgAccompanyOrderInvitation orderInvitation = WupHelper.parseJce(accompanyNotify.vData, new MsgAccompanyOrderInvitation());
        if (orderInvitation == null) {
            // tips: bind invitation data failure
            holder.mTipTv.setVisibility(View.VISIBLE);
            KLog.error(TAG, "bindACInvitation MsgAccompanyOrderInvitation is null");
            return;
        }
        holder.mTipTv.setVisibility(View.GONE);
        final NobleInfo nobleInfo = currentSession.getNobleInfo();
        applyNobleLevel(holder.mAvatar, nobleInfo);
        // The session icon is loaded with the ARGB card display config, with no placeholder
        // builder.
        ImageLoader.getInstance().displayImage(currentSession.getMsgIcon(), holder.mAvatar.getAvatarImageView(),
                ImageConfigConstants.DisplayConfigs.argbCardConfig);

        String title = accompanyNotify.sTitle;

        holder.mACTitleTv.setText(title);
        String body = accompanyNotify.sBody;
        holder.mACContentTv.setText(body);
        if (isShowImSendAiItem) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }
        // The begin time and expiry are in seconds and converted to milliseconds. The invitation
        // counts as expired once now minus begin exceeds the expiry. With begin 1000 s and expiry
        // 600 s, it expires once the clock passes 1,600,000 ms.
        long beginTS = TimeUnit.SECONDS.toMillis(orderInvitation.iBeginTime);
        if (System.currentTimeMillis() - beginTS > TimeUnit.SECONDS.toMillis(orderInvitation.iExpire)) {
            holder.mACCornerTextView.setActivated(false);
            holder.mACCornerTextView.setText(R.string.acim_e_time);
            holder.mACDividerView.setVisibility(View.GONE);
            holder.mACAcceptButton.setVisibility(View.GONE);
        } else {
            holder.mACCornerTextView.setActivated(true);
            holder.mACCornerTextView.setText(R.string.accompany_invitation_start);
            holder.mACDividerView.setVisibility(View.VISIBLE);
            holder.mACAcceptButton.setVisibility(View.VISIBLE);
        }
        // report
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the row opens the invitation action, then reports the click with the
                // current uid, time, presenter uid and skill name.
                ServiceCenter2.getService(ISpringBoard.class).iStart(activity, orderInvitation.sAction, "");
                OrderReportHelper.build("Click/Message/Peiwan/OrderNotice")
                        .withUid(ServiceCenter2.getService(ILoginModule.class).getUid())
                        .withTime(System.currentTimeMillis())
                        .withRoomId(orderInvitation.tInvitation.lPresenterUid)
                        .withSkillName(orderInvitation.tInvitation.tRequirement.sSkillName)
                        .report();
            }
        });
        // Page-view report; it is not deduplicated.
        OrderReportHelper.build("Pageview/Message/Peiwan/OrderNotice")
                .withUid(ServiceCenter2.getService(ILoginModule.class).getUid())
                .withTime(System.currentTimeMillis())
                .withRoomId(orderInvitation.tInvitation.lPresenterUid)
                .withSkillName(orderInvitation.tInvitation.tRequirement.sSkillName)
                .report();
    }

    /**
     * Binds an accompany order status line. The outer notice must be type 2 and its vData must
     * decode as an ACOrderInfo; otherwise the tip shows and the status line hides. The toast text
     * shows as is, or with its jump text made clickable.
     */
    public static void bindACOrderStatus(final Activity activity, IMMessageListHolderCreator.IMAccompanyOrderNotifyHolder holder, IImModel.MsgItem msg, boolean isShowImSendAiItem) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bindACOrderStatus");
        }
        MsgAccompanyNotify accompanyNotify = WupHelper.parseJce(msg.getDatas(), new MsgAccompanyNotify());
        if (accompanyNotify == null || accompanyNotify.iType != 2) {
            holder.mTipTv.setVisibility(View.VISIBLE);
            holder.mACOrderStateTv.setVisibility(View.GONE);
            return;
        }

        // get order info ↓
        final ACOrderInfo orderInfo = WupHelper.parseJce(accompanyNotify.vData, new ACOrderInfo());

        if (orderInfo == null) {
            holder.mTipTv.setVisibility(View.VISIBLE);
            holder.mACOrderStateTv.setVisibility(View.GONE);
            KLog.error(TAG, "bindACOrderStatus ACOrderInfo is null");
            return;
        }
        holder.mTipTv.setVisibility(View.GONE);
        holder.mACOrderStateTv.setVisibility(View.VISIBLE);

        if (isShowImSendAiItem) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }

        // Set before the text so the clickable span below receives taps.
        holder.mACOrderStateTv.setMovementMethod(LinkMovementMethod.getInstance());
        if (FP.empty(orderInfo.sJumpMsg)) {
            holder.mACOrderStateTv.setText(orderInfo.sToast);
        } else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(orderInfo.sToast);
            int jumpMsgStartPos = orderInfo.sToast.indexOf(orderInfo.sJumpMsg);
            // The link is applied only when the jump text is found in the toast.
            if (jumpMsgStartPos >= 0 && jumpMsgStartPos + orderInfo.sJumpMsg.length() <= orderInfo.sToast.length()) {
                // The link color comes from resources with a transparent highlight. A tap opens
                // the appeal screen only when the order status is 9 or 11; for other statuses it
                // does nothing.
                stringBuilder.setSpan(new ColoredClickSpan(BaseApp.gContext.getResources().getColor(R.color.color_link), BaseApp.gContext.getResources().getColor(R.color.transparent), false) {
                    @Override
                    public void onClick(View widget) {
                        // 去申诉
                        if (orderInfo.tOrderBase.iStatus == 9 || orderInfo.tOrderBase.iStatus == 11)
                            AccompanyRouter.startAppealActivity(activity, orderInfo.tOrderBase.sId);
                    }
                }, jumpMsgStartPos, jumpMsgStartPos + orderInfo.sJumpMsg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.mACOrderStateTv.setText(stringBuilder);
        }
    }

    /**
     * Replaces the tip with the recall text only when the payload decodes and the text is
     * non-empty; otherwise the tip keeps its current text.
     */
    public static void bindRecallMessage(IMMessageListHolderCreator.IMTipMsgHolder holder, IImModel.MsgItem msg) {
        MsgRecallType recallDataResult = WupHelper.parseJce(msg.getDatas(), new MsgRecallType());
        if (recallDataResult != null && !TextUtils.isEmpty(recallDataResult.sRecallText)) {
            KLog.info("MsgItemTracer", "bindInvokeMessage  sRecallText: " + recallDataResult.sRecallText);
            holder.mTipTv.setText(recallDataResult.sRecallText);
        }
    }

    /**
     * Binds a seeking-master notice: the outer notice must be type 3 with a decodable invitation.
     * The title falls back to a string resource when empty, and the content is the description
     * built from the invitation's requirement.
     */
    public static void bindSeekingMaster(Activity activity, IMMessageListHolderCreator.IMAccompanySeekingMasterHolder holder, IImModel.MsgItem msg, IImModel.MsgSession currentSession, boolean isShowImSendAiItem) {
        MsgAccompanyNotify accompanyNotify = WupHelper.parseJce(msg.getDatas(), new MsgAccompanyNotify());
        if (accompanyNotify == null || accompanyNotify.iType != 3) {
            KLog.error(TAG, "bindSeekingMaster accompanyNotify is null");
            holder.mTipTv.setVisibility(View.VISIBLE);
            return;
        }
        final MsgAccompanyOrderInvitation orderInvitation = WupHelper.parseJce(accompanyNotify.vData, new MsgAccompanyOrderInvitation());
        if (orderInvitation == null) {
            holder.mTipTv.setVisibility(View.VISIBLE);
            KLog.error(TAG, "bindSeekingMaster MsgAccompanyOrderInvitation is null");
            return;
        }
        final NobleInfo nobleInfo = currentSession.getNobleInfo();
        applyNobleLevel(holder.mAvatar, nobleInfo);
        holder.mTipTv.setVisibility(View.GONE);
        if (isShowImSendAiItem) {
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
        } else {
            holder.mTimeTv.setVisibility(View.GONE);
        }
        String msgIcon = currentSession.getMsgIcon();
        if (ArkValue.debuggable()) {
            KLog.debug("MessageCenter", "url=%s", msgIcon);
        }
        ImageLoader.getInstance().displayImage(msgIcon, holder.mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.argbCardConfig);
        String title = !FP.empty(accompanyNotify.sTitle) ? accompanyNotify.sTitle : BaseApp.gContext.getString(R.string.accompany_seeking_master_title);
        holder.mACTitleTv.setText(title);
        holder.mACContentTv.setText(AccompanyOrderRequirementEx.getDes(orderInvitation.tInvitation.tRequirement));
        holder.mACCornerTextView.setActivated(true);
    }

    /**
     * Binds a notification card: title, an optional action button from the first action, and a
     * two-column list of field rows. An undecodable payload, or one without tMsgComm, shows only
     * the tip.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void bindNotificationType(Activity activity, IMMessageListHolderCreator.IMNotificationTypeHolder holder, IImModel.MsgItem msg, boolean isShowImSendAiItem) {
        final MsgNotificationType notificationType = WupHelper.parseJce(msg.getDatas(), new MsgNotificationType());
        if (notificationType == null || notificationType.tMsgComm == null) {
            holder.tipTv.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            return;
        }
        holder.tipTv.setVisibility(View.GONE);
        holder.llContent.setVisibility(View.VISIBLE);
        if (isShowImSendAiItem) {
            holder.timeTv.setVisibility(View.VISIBLE);
            holder.timeTv.setText(MessageTimeUtil.formatTimeAlt(msg.getTime()));
        } else {
            holder.timeTv.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(notificationType.tMsgComm.sTitle);
        final ArrayList<MsgCommAction> actions = notificationType.tMsgComm.vAction;
        final MsgCommAction action = FP.empty(actions) ? null : ListUtils.get(actions, 0, null);
        if (action == null) {
            holder.actionWrap.setVisibility(View.GONE);
        } else {
            holder.actionWrap.setVisibility(View.VISIBLE);
            holder.tvAction.setText(action.sActionTitle);
            // The button routes to the first action only; other actions are ignored.
            holder.actionWrap.setOnClickListener(v -> KRouterCore.builderFromString(action.sAction).start(v.getContext()));
        }
        if (holder.fieldsEquals(notificationType.vField)) {
            // 字段未变化时复用已有的行
            holder.llContent.removeAllViews();
            // Field rows are rebuilt only when the fields differ from those stored on the holder.
            // Reattaching cached rows avoids measuring and inflating again on each rebind.
            for (IMMessageListHolderCreator.LineHolder line : holder.lineHolders) {
                holder.llContent.addView(line.rootView);
            }
        } else if (!FP.empty(notificationType.vField)) {
            // Every row gets the widest field title's width plus 10 px, measured with a Paint at
            // the field text size, so all content columns line up. Titles measuring 40 px and 56
            // px give every row a 66 px title column.
            final float textSize = activity.getResources().getDimension(R.dimen.im_notification_field_text_size);
            float maxTitleWidth = 0f;
            final Paint paint = new Paint();
            paint.setTextSize(textSize);
            for (MsgNotificationField field : notificationType.vField) {
                maxTitleWidth = Math.max(paint.measureText(field.sTitle), maxTitleWidth);
            }
            final float titleWidth = maxTitleWidth + 10f;
            holder.llContent.removeAllViews();
            ListUtils.clear(holder.lineHolders);
            for (int i = 0; i < notificationType.vField.size(); i++) {
                final MsgNotificationField field = ListUtils.get(notificationType.vField, i, null);
                // Null fields are skipped without leaving a row.
                if (field != null) {
                    final IMMessageListHolderCreator.LineHolder line = IMMessageListHolderCreator.LineHolder.create(activity, holder.llContent);
                    line.setTitleWidth((int) titleWidth);
                    line.titleTv.setText(field.sTitle);
                    line.contentTv.setText(field.sContent);
                    holder.llContent.addView(line.rootView);
                    ListUtils.add(holder.lineHolders, line);
                }
            }
            // Stored so the next bind can compare and reuse these rows.
            holder.fields = notificationType.vField;
        } else {
            // An empty or absent field list clears every row and stores the list for comparison.
            holder.llContent.removeAllViews();
            ListUtils.clear(holder.lineHolders);
            holder.fields = notificationType.vField;
        }
    }

    /**
     * Binds a share card received from the peer. Tapping the avatar opens the peer's profile. The
     * shared content is filled by bindShareContent, and the im_share_pic_bg tag is set to false
     * before the bubble skin is applied.
     */
    public static void bindShareOtherMessage(final Activity activity, final IMMessageListHolderCreator.IMShareOtherMessageHolder holder, final IImModel.MsgItem msg, @NonNull final IImModel.MsgSession currentSession, final boolean isShowImSendAiItem) {
        if (activity == null || activity.isFinishing()) {
            if (ArkValue.debuggable()) {
                KLog.debug("bindShareOtherMessage error: activity is invalid");
            }
            return;
        }

        if (msg == null || msg.getDatas() == null || msg.getDatas().length == 0) {
            ArkUtils.crashIfDebug("bindShareOtherMessage error: holder=%s, msg=%s", holder, msg);
            return;
        }

        SimpleDraweeView icon = holder.mShareHeadIcon;
        TextView title = holder.mShareTitleTv;
        TextView content = holder.mShareContentTv;
        View entryView = holder.mShareEntryView;
        TextView timeView = holder.mTimeTv;

        final NobleInfo nobleInfo = currentSession.getNobleInfo();
        applyNobleLevel(holder.mAvatar, nobleInfo);

        // 这条消息要显示时间
        if (isShowImSendAiItem) {
            timeView.setVisibility(View.VISIBLE);
            final String sendTime = MessageTimeUtil.formatTimeAlt(msg.getTime());
            timeView.setText(sendTime);
        } else {
            timeView.setVisibility(View.GONE);
        }

        holder.mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.goPersonalHome(activity, currentSession.getMsgSessionId(), currentSession.getMsgTitle(), currentSession.getMsgIcon());
            }
        });
        ImageLoader.getInstance().displayImage(currentSession.getMsgIcon(), holder.mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.roundedSmallConfig);
        bindShareContent(activity, msg, icon, title, content, entryView, timeView, holder.mShareEntryContentView);
        holder.mImMsgContainer.setTag(R.id.im_share_pic_bg, false);
        setOtherShareContainerSkin(msg, holder, R.drawable.im_bubble_bg_default);
    }

    /**
     * Binds a share card the user sent: own badge, caller-supplied avatar, profile click, send
     * state, the shared content, then the self bubble skin with the title shown.
     */
    public static void bindShareSelfMessage(Activity activity, IMMessageListHolderCreator.IMShareSelfMessageHolder holder, String avatarUrl, IImModel.MsgItem msg, @NonNull IImModel.MsgSession currentSession, boolean isShowImSendAiItem) {
        if (activity == null || activity.isFinishing()) {
            if (ArkValue.debuggable()) {
                KLog.debug("bindShareSelfMessage error: activity is invalid");
            }
            return;
        }

        if (msg == null || msg.getDatas() == null || msg.getDatas().length == 0) {
            ArkUtils.crashIfDebug("bindShareSelfMessage error: holder=%s, msg=%s", holder, msg);
            return;
        }
        applySelfNobleLevel(holder.mAvatar);

        SimpleDraweeView icon = holder.mShareHeadIcon;
        TextView title = holder.mShareTitleTv;
        TextView content = holder.mShareContentTv;
        View entryView = holder.mShareEntryView;
        TextView timeView = holder.mTimeTv;

        // 这条消息要显示时间
        if (isShowImSendAiItem) {
            timeView.setVisibility(View.VISIBLE);
            final String sendTime = MessageTimeUtil.formatTimeAlt(msg.getTime());
            timeView.setText(sendTime);
        } else {
            timeView.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(avatarUrl, holder.mAvatar.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.roundedSmallConfig);
        setSelfAvatarClick(activity, holder.mAvatar);

        bindMsgStatus(activity, msg, currentSession, holder.mMsgStatusImg);

        bindShareContent(activity, msg, icon, title, content, entryView, timeView, holder.mShareEntryContentView);
        holder.mImBgView.setTag(R.id.im_share_pic_bg, false);
        setSelfShareContainerSkin(msg, holder, R.drawable.im_self_bubble_bg_default, true);
    }

    /**
     * Fills the shared title, body, picture and entry tap from the MsgShareType payload. It only
     * acts on msgType 3 with a payload that decodes. When the message has a bubble skin, the entry
     * label gets a dark rounded background and white text to stay readable on the skin.
     */
    public static void bindShareContent(final Activity activity, final IImModel.MsgItem msg, SimpleDraweeView icon, TextView title, TextView content, View entryView, TextView timeView, TextView entryContent) {
        if (msg.getMsgType() != 3) {
            return;
        }
        final MsgShareType shareOtherResult = WupHelper.parseJce(msg.getDatas(), new MsgShareType());
        if (shareOtherResult == null) {
            return;
        }

        if (hasBubbleResource(msg.getBubbleId()) && entryContent != null) {
            entryContent.setBackgroundResource(R.drawable.kiwi_bg_8px_c8);
            entryContent.setTextColor(Color.parseColor("#FFFFFF"));
        }
        ImageLoader.getInstance().displayImage(shareOtherResult.sPic, icon, ImageConfigConstants.DisplayConfigs.roundedSmallConfig);
        title.setText(shareOtherResult.sTitle);
        content.setText(shareOtherResult.sBody);
        entryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry opens sJumpUrl through the spring board.
                ServiceCenter2.getService(ISpringBoard.class).iStart(activity, shareOtherResult.sJumpUrl);
            }
        });
    }

    /**
     * Binds an AI quick-ask row from a msgType 3 payload decoded as MsgShareType: the title goes
     * to the header and the body to the content, after the session avatar and nickname.
     */
    public static void bindAIQuickAskIMMessage(Activity activity, IMMessageListHolderCreator.IMAIQuickAskMessageHolder holder, IImModel.MsgItem msg, @NonNull IImModel.MsgSession currentSession, boolean isShowImSendAiItem) {
        if (activity == null || activity.isFinishing()) {
            if (ArkValue.debuggable()) {
                KLog.debug("bindIMMessage error: activity is invalid");
            }
            return;
        }

        if (holder == null || msg == null || msg.getDatas() == null || msg.getDatas().length == 0) {
            ArkUtils.crashIfDebug("bindIMMessage error: holder=%s, msg=%s", holder, msg);
            return;
        }
        if (msg.getMsgType() != 3) {
            return;
        }
        final MsgShareType commMsg = WupHelper.parseJce(msg.getDatas(), new MsgShareType());

        if (commMsg == null) {
            return;
        }

        holder.mAiAutoTitleTv.setText(commMsg.sTitle);
        setAiTitleWithIcon(holder.mAiAutoContentTv, currentSession.getMsgIcon(), currentSession.getMsgTitle(), commMsg.sBody);
    }

    /**
     * Builds "[icon] nickname：body" with the avatar as an inline 22dp image. The text is set only
     * after the icon loads, and a load failure leaves the view unchanged. The leading space is the
     * character that the ImageSpan replaces.
     */
    public static void setAiTitleWithIcon(KiwiText tv, String icon, final String nickname, final String body) {
        final SpannableStringBuilder span = new SpannableStringBuilder(" ");
        final IImageLoaderStrategy.ImageDisplayConfigBuilder builder = new IImageLoaderStrategy.ImageDisplayConfigBuilder();
        builder.setProgressiveRendering(true);
        final ResizeOptions options = new ResizeOptions(DensityUtil3.toPx(22.0F), DensityUtil3.toPx(22.0F));
        builder.setResizeOptions(options);
        builder.setPlaceholderResId(R.drawable.img_default_avatar);
        final IImageLoaderStrategy.ImageDisplayConfig config = builder.build();
        ImageLoader.getInstance().loaderImage(icon, config, new IImageLoaderStrategy.BitmapLoadListener() {
            @Override
            public void onLoadingComplete(Bitmap bitmap) {
                final ImageSpan imageSpan = new ImageSpan(BaseApp.gContext, bitmap);
                span.setSpan(imageSpan,
                        0,
                        1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The line-height span keeps the first line as tall as the 22dp icon.
                span.setSpan(new CustomLineHeightSpan(DensityUtil3.toPx(22.0F)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                final String title = " " + nickname + "：" + body;
                span.append(title);
                final StyleSpan blodSpan = new StyleSpan(Typeface.BOLD);
                // The bold end is an index into title, but span has one extra leading character,
                // so bold covers the icon, the space and the nickname and stops before the colon.
                // For nickname "Ann" the colon sits at span offset 5 and bold covers 0 to 5.
                span.setSpan(blodSpan, 0, title.indexOf("：") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv.setText(span);
            }

            @Override
            public void onLoadingFail(@Nullable String reason) {
            }
        });
    }

    /**
     * True when the bubble skin manager knows the id. An exception during lookup is logged and
     * counts as no resource.
     */
    public static boolean hasBubbleResource(long id) {
        boolean hasBubbleResource = false;
        MsgBubbleResource bubbleResource = null;
        try {
            bubbleResource = BubbleSkinManager.getInstance().findMsgBubbleResourceById(id);
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setSelfContainerSkin Exception error is e = %s", e);
        }
        if (bubbleResource != null) {
            hasBubbleResource = true;
        }
        return hasBubbleResource;
    }

    /**
     * Applies a peer-side bubble skin with the sub-text color to the container, content and title.
     * It differs from attachSelfBubbleSkin only in the default drawable and the first boolean
     * flag.
     */
    public static void attachOtherBubbleSkin(long bubbleId, View container, TextView contentTv, TextView titleTv) {
        try {
            BubbleSkinManager.getInstance().attachSkinForImUi(bubbleId, container, contentTv,
                    R.drawable.im_bubble_bg_default, R.color.color_bubble_sub_text, true, true, titleTv, R.color.color_bubble_sub_text, "#80");
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setSelfContainerSkin Exception error is e = %s", e);
        }
    }

    /**
     * Own-side counterpart of attachOtherBubbleSkin, using the self default bubble drawable.
     */
    public static void attachSelfBubbleSkin(long bubbleId, View container, TextView contentTv, TextView titleTv) {
        try {
            BubbleSkinManager.getInstance().attachSkinForImUi(bubbleId, container, contentTv,
                    R.drawable.im_self_bubble_bg_default, R.color.color_bubble_sub_text, false, true, titleTv, R.color.color_bubble_sub_text, "#80");
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setSelfContainerSkin Exception error is e = %s", e);
        }
    }

    /**
     * Every skin helper below catches any exception and logs it, so a bad skin lookup never stops
     * a row from binding. This one skins the own message container and the content view's focused
     * text view.
     */
    public static void setSelfContainerSkin(@NonNull final IImModel.MsgItem msgItem, @NonNull final IMMessageListHolderCreator.IMSelfMessageHolder holder, @DrawableRes int defRes) {
        try {
            BubbleSkinManager.getInstance().attachSkinForImUi(msgItem.getBubbleId(), holder.mSelfMessageContainer, holder.mContentTv.getCurrentFocusTextView(),
                    defRes, R.color.color_bubble_text, false, false, null, 0, "");
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setSelfContainerSkin Exception error is e = %s", e);
        }
    }

    /**
     * Skins the own share bubble and its title; showTitle is forwarded to the skin manager.
     */
    public static void setSelfShareContainerSkin(@NonNull final IImModel.MsgItem msgItem, @NonNull final IMMessageListHolderCreator.IMShareSelfMessageHolder holder, @DrawableRes int defRes, boolean showTitle) {
        try {
            BubbleSkinManager.getInstance().attachSkinForImUi(msgItem.getBubbleId(), holder.mImBgView, holder.mShareContentTv,
                    defRes, R.color.color_bubble_text, false, showTitle, holder.mShareTitleTv, R.color.color_share_title, "");
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setSelfContainerSkin Exception error is e = %s", e);
        }
    }

    /**
     * Skins the peer share bubble, passing the title view and share title color.
     */
    public static void setOtherShareContainerSkin(@NonNull final IImModel.MsgItem msgItem, @NonNull final IMMessageListHolderCreator.IMShareOtherMessageHolder holder, @DrawableRes int defRes) {
        try {
            BubbleSkinManager.getInstance().attachSkinForImUi(msgItem.getBubbleId(), holder.mImMsgContainer, holder.mShareContentTv,
                    defRes, R.color.color_bubble_text, true, true, holder.mShareTitleTv, R.color.color_share_title, "");
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setSelfContainerSkin Exception error is e = %s", e);
        }
    }

    /**
     * Skins the incoming message container with the default drawable chosen by bindOfficialItem;
     * no title view is skinned.
     */
    public static void setMsgContainerSkin(@NonNull final IImModel.MsgItem msgItem, @NonNull final IMMessageListHolderCreator.IMMessageHolder holder, @DrawableRes int defRes) {
        try {
            BubbleSkinManager.getInstance().attachSkinForImUi(msgItem.getBubbleId(), holder.mImMsgContainer, holder.mContentTv,
                    defRes, R.color.color_bubble_text, true, false, null, 0, "");
        } catch (Exception e) {
            KLog.error("IMMessageListItemBindFu", "setMsgContainerSkin Exception error is e = %s", e);
        }
    }

    /**
     * 绑定消息体状态
     */
    public static void bindMsgStatus(final Activity activity, final IImModel.MsgItem msgItem, @NonNull final IImModel.MsgSession currentSession, final ImageButton msgStatus) {
        // The listener is cleared first so that only the failed state stays clickable on a reused
        // button. Success and unknown states hide the button but keep its space (INVISIBLE).
        msgStatus.setOnClickListener(null);
        int status = msgItem.getMsgStatus();
        if (status == IImModel.MsgItem.Status.SENDING_SUCCESS.ordinal()) {
            msgStatus.setVisibility(View.INVISIBLE);
        } else if (status == IImModel.MsgItem.Status.SENDING_FAIL.ordinal()) {
            msgStatus.setVisibility(View.VISIBLE);
            msgStatus.setImageResource(R.drawable.icon_msg_send_fail);
            msgStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a failed message asks the IM component to resend it in the current
                    // session.
                    ServiceCenter2.getService(IImComponent.class).resendMsg(msgItem, currentSession, null);
                }
            });
        } else if (status == IImModel.MsgItem.Status.SENDING.ordinal()) {
            msgStatus.setVisibility(View.INVISIBLE);
            // The sending state sets the loading animation drawable and starts it.
            AnimationDrawable fg = (AnimationDrawable) BaseApp.gContext.getResources().getDrawable(R.drawable.message_status_loading);
            msgStatus.setImageDrawable(fg);
            fg.start();
        } else {
            msgStatus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Same completion logic as the inline flow callback in bindNormalIMMessage, taking its values
     * as parameters. needShowSendTime is passed as the feedback flag and quickAnswerViaCommunity
     * as the event's third argument. A quick return skips the cache update and the event.
     */
    public static void handleNormalMessageFlow(Activity activity, IMMessageListHolderCreator.IMMessageHolder holder, IImModel.MsgItem msg, MsgCommType msgCommType, boolean needShowSendTime, IImModel.MsgSession currentSession, List<Pair<Integer, Object>> combineList, CharSequence flowMsg, boolean isFinish, boolean isQuickReturn, boolean quickAnswerViaCommunity) {
        if (isQuickReturn) {
            KLog.info(TAG, "bindNormalIMMessage: isQuickReturn = true");
            bindFeedbackActions(activity, holder, msg, msgCommType, needShowSendTime);
            reportOnMessageShow(msg, currentSession, combineList);
            return;
        }
        ServiceCenter2.getService(IImComponent.class).updateOutputMsgMap(msg.getMsgId(), flowMsg);
        if (isFinish) {
            KLog.info(TAG, "bindNormalIMMessage: isFinish = true");
            bindFeedbackActions(activity, holder, msg, msgCommType, needShowSendTime);
            reportOnMessageShow(msg, currentSession, combineList);
        }
        ArkUtils.send(new IMMsgFlowOutputEvent(msg.getMsgId(), isFinish, quickAnswerViaCommunity));
    }

    /**
     * Shows the like/dislike row under an AI reply once its text is final. The row is skipped when
     * the activity is null, finishing or not a FragmentActivity (the dislike dialog needs one), or
     * when the layout has no feedback container. The initial state comes from the stored feedback
     * type for the message.
     */
    public static void bindFeedbackActions(final Activity activity, final IMMessageListHolderCreator.IMMessageHolder holder, final IImModel.MsgItem msg, MsgCommType msgCommType, boolean isShowImSendAiItem) {
        if (null == activity || activity.isFinishing() || !(activity instanceof FragmentActivity) || holder.mFeedbackActionContainer == null) {
            return;
        }

        // 0. 获取所有需要查询的数据
        final long msgId = msg.getMsgId() == 0 ? msg.getLocalMsgId() : msg.getMsgId();
        final CharSequence outputMsg = ServiceCenter2.getService(IImComponent.class).getOutputMsg(msgId);
        final ArrayList<String> sessionTag = ServiceCenter2.getService(IImComponent.class).getSessionTagListNullable(msgId);
        // 检查是否允许进行反馈
        final boolean canFeedback = (outputMsg == null || (outputMsg.length() == (msgCommType.sBody == null ? 0 : msgCommType.sBody.length()) && sessionTag != null));

        // Feedback is allowed when no output is cached, or when the cached output has reached the
        // full body length and session tags exist. With a 120-character body and 80 characters
        // streamed so far, the row stays hidden until all 120 are out.
        if (!isShowImSendAiItem || !canFeedback) {
            holder.mFeedbackActionContainer.setVisibility(View.GONE);
            return;
        }

        // 1. 初始化状态
        switch (ServiceCenter2.getService(IImComponent.class).getMessageModule().getMsgFeedbackType(msgId)) {
            // 点赞
            case 1:
                // Stored type 1 (liked) shows only the like button, selected.
                holder.mFeedbackActionContainer.setVisibility(View.VISIBLE);
                holder.mFeedbackDivider.setVisibility(View.GONE);
                holder.mFeedbackActionDislike.setVisibility(View.GONE);
                holder.mFeedbackActionLike.setVisibility(View.VISIBLE);
                holder.mFeedbackActionLike.setSelected(true);
                break;
            // 点踩
            case 2:
            case 3:
            case 4:
            case 99:
                // Types 2, 3, 4 and 99 all show only the dislike button, selected.
                holder.mFeedbackActionContainer.setVisibility(View.VISIBLE);
                holder.mFeedbackDivider.setVisibility(View.GONE);
                holder.mFeedbackActionDislike.setVisibility(View.VISIBLE);
                holder.mFeedbackActionLike.setVisibility(View.GONE);
                holder.mFeedbackActionDislike.setSelected(true);
                break;
            // 初始状态
            default:
                // Any other type shows both buttons unselected with the divider between them.
                holder.mFeedbackActionContainer.setVisibility(View.VISIBLE);
                holder.mFeedbackActionLike.setVisibility(View.VISIBLE);
                holder.mFeedbackDivider.setVisibility(View.VISIBLE);
                holder.mFeedbackActionDislike.setVisibility(View.VISIBLE);
                holder.mFeedbackActionLike.setSelected(false);
                holder.mFeedbackActionDislike.setSelected(false);

        }

        // 2. 点赞默认点击动作
        holder.mFeedbackActionLike.setOnClickListener(v -> {
            // Tapping a selected like restores both buttons and stores -1 locally; the method
            // itself makes no network call for this.
            if (v.isSelected()) {   // 取消点赞
                holder.mFeedbackActionLike.setSelected(false);
                holder.mFeedbackDivider.setVisibility(View.VISIBLE);
                holder.mFeedbackActionDislike.setVisibility(View.VISIBLE);
                holder.mFeedbackActionLike.setVisibility(View.VISIBLE);
                ServiceCenter2.getService(IImComponent.class).getMessageModule().setMsgFeedbackType(msgId, -1);
            } else {
                // An unselected like sends type 1 to the server. The UI switches to "liked only"
                // on the main thread, and only when the server answers true; errors leave the row
                // unchanged.
                ServiceCenter2.getService(IImComponent.class).getMessageModule().sendFeedback(msgId, 1, new DataCallback<Boolean>() {
                    @Override
                    public void onResponse(Boolean aBoolean, Object tag) {
                        ThreadUtils.runOnMainThread(() -> {
                            if (aBoolean) {
                                holder.mFeedbackDivider.setVisibility(View.GONE);
                                holder.mFeedbackActionDislike.setVisibility(View.GONE);
                                holder.mFeedbackActionLike.setSelected(true);
                                holder.mFeedbackActionLike.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull CallbackError error) {
                    }
                });
            }
        });

        // 3. 点踩默认动作
        holder.mFeedbackActionDislike.setOnClickListener(v -> {
            // Tapping a selected dislike restores both buttons and stores -1, like cancelling a
            // like.
            if (v.isSelected()) {   // 取消点踩
                holder.mFeedbackActionDislike.setSelected(false);
                holder.mFeedbackDivider.setVisibility(View.VISIBLE);
                holder.mFeedbackActionDislike.setVisibility(View.VISIBLE);
                holder.mFeedbackActionLike.setVisibility(View.VISIBLE);
                ServiceCenter2.getService(IImComponent.class).getMessageModule().setMsgFeedbackType(msgId, -1);
            } else {
                // An unselected dislike opens the feedback dialog for this message id. Only a
                // successful submission switches the row to "disliked only".
                AIIMFeedbackDialogFragment feedback = AIIMFeedbackDialogFragment.Companion.newInstance(msgId);
                feedback.setOnFeedbackCallback((success) -> {
                        if (success) {
                            holder.mFeedbackDivider.setVisibility(View.GONE);
                            holder.mFeedbackActionLike.setVisibility(View.GONE);
                            holder.mFeedbackActionDislike.setSelected(true);
                            holder.mFeedbackActionDislike.setVisibility(View.VISIBLE);
                        }
                        return null;
                });
                feedback.show(((FragmentActivity) activity).getSupportFragmentManager());
            }
        });
    }

}
