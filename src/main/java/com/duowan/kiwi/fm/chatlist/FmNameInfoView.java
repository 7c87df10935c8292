/*
 * Lays out one chat row's nickname followed by decoration badges as child views, and shrinks the
 * row to fit the chat list's content width. init resets the children, turns the message's
 * DecorationInfo payloads into IDecoration views through the pubscreen decoration creator, adds
 * them after the nickname, then measures. When the children overflow, the nickname's maximum width
 * is reduced, and if that would go below the minimum, trailing badges are hidden one by one.
 * Results are cached back on the IDecorationMessage (maximum width, merged decoration list,
 * created views), so later inits for the same message skip most of the work.
 */
package com.duowan.kiwi.fm.chatlist;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.DecorationInfo;
import com.duowan.HUYA.GetUserTypeRsp;
import com.duowan.HUYA.GuildCard;
import com.duowan.HUYA.MsgCommDecoGuardInfo;
import com.duowan.HUYA.MsgCommDecoIcon;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.ui.DebouncingOnClickListener;
import com.duowan.pubscreen.api.IDecoration;
import com.duowan.pubscreen.api.IPubscreenComponent;
import com.duowan.pubscreen.api.output.IChatListView;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.DividerResources;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewHelper2;

/**
 * 弹幕名字前面的组件，包含装饰和用户名
 */
public class FmNameInfoView extends LinearLayout {
    public static final String TAG = "VipInfoView";
    /**
     * Floor for the nickname width, 60dp in pixels; below it trailing badges are hidden instead of
     * shrinking the name further.
     */
    public static final int MIN_NICK_NAME_WIDTH = DensityUtil.dip2px(BaseApp.gContext, 60);
    /**
     * Ceiling of one third of the screen's short side, in integer math: a short side of 1080 gives
     * 360.
     */
    public static final int MAX_NICK_NAME_WIDTH = ArkValue.gShortSide * (1) / (3);

    public TextView mContentTv;
    /**
     * mTotalSpace and mTotalChildWidth are filled by getRedundantLength and then lowered by
     * trimSuffixViews, so adjustNameWidth and trimSuffixViews only make sense after a measure
     * pass.
     */
    public int mTotalSpace = 0;
    public int mTotalChildWidth = 0;
    /**
     * Row width available before padding; init takes it from the chat list when that reports a
     * positive width.
     */
    public int mRealWidth;

    public OnChildViewClickListener mOnChildViewClickListener;

    public FmNameInfoView(Context context) {
        super(context);
        initView(context);
    }

    public FmNameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FmNameInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * One debounced listener is shared by the nickname and the badge views; it hands the clicked
     * view to mOnChildViewClickListener and does nothing when none is set.
     */
    public DebouncingOnClickListener mOnClickListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
            if (mOnChildViewClickListener != null) {
                mOnChildViewClickListener.onChildViewClick(v);
            }
        }
    };

    /**
     * Message data a row is built from; a maximum width of 0 means not yet measured, and the
     * setters let the row cache the merged decorations, created views and final width on the
     * message.
     */
    public interface IDecorationMessage {
        int getMaxWidth();

        void setMaxWidth(int maxWidth);

        CharSequence getName();

        List<DecorationInfo> getPrefixDecorations();

        List<DecorationInfo> getSuffixDecorations();

        List<IDecoration> getSuffixIDecorationViews();

        long getUserId();

        void setSuffixDecoration(List<DecorationInfo> decorations);

        void setSuffixIDecorationViews(List<IDecoration> decorations);
    }

    public interface OnChildViewClickListener {
        void onChildViewClick(View v);
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        mOnChildViewClickListener = listener;
    }

    public final void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The nickname view is created once here but not added; setNameText adds it again after
        // each removeAllViews.
        mContentTv = new TextView(context);
        mContentTv.setTextColor(DividerResources.TEXT_COLOR);
        setTextSize(mContentTv);
        mContentTv.setSingleLine();
        mContentTv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mContentTv.setGravity(Gravity.CENTER_VERTICAL);
        mContentTv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        mContentTv.setIncludeFontPadding(false);

        mRealWidth = DividerResources.contentWidth;
    }

    public void setTextSize(TextView textView) {
        textView.setLineSpacing(DividerResources.LINE_SPACING_EXTRA, 1);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DividerResources.TEXT_SIZE);
    }

    public void setTextColor(int color) {
        if (mContentTv != null) {
            mContentTv.setTextColor(color);
        }
    }

    public void setNicknameTypeface(Typeface typeface) {
        if (mContentTv != null) {
            mContentTv.setTypeface(typeface);
        }
    }

    public String init(IDecorationMessage message, IChatListView view) {
        if (view != null && view.getContentWidth() > 0) {
            // Subtracts a dimension resource from the list's content width; a missing list or one
            // with zero or negative width falls back to the default.
            mRealWidth = view.getContentWidth() - DividerResources.getPixelSize(2131166039);
        } else {
            mRealWidth = DividerResources.contentWidth;
        }

        return init(message,
                message.getPrefixDecorations(),
                message.getName(),
                message.getSuffixDecorations());
    }

    /**
     * 初始化昵称前缀装饰，昵称信息， 昵称后缀装饰
     */
    private String init(IDecorationMessage message, List<DecorationInfo> vipItemDecorationInfoList,
                                      CharSequence nickname, List<DecorationInfo> decorationInfoList) {
        // Clears children from any earlier init so each call starts from the nickname alone.
        removeAllViews();

        if (nickname == null) {
            nickname = "";
        }

        setNameText(message, nickname);

        // While the message has no cached width, valid prefix and suffix decorations are merged,
        // prefix first, into a new list stored as the suffix decorations, so prefix badges are
        // also drawn after the nickname.
        if (message.getMaxWidth() == 0) {
            List<DecorationInfo> allVipInfoInternal = new ArrayList<>();
            ListUtils.addAll(allVipInfoInternal,
                    getValidDecorationInfos(vipItemDecorationInfoList), false);
            ListUtils.addAll(allVipInfoInternal,
                    getValidDecorationInfos(decorationInfoList), false);
            message.setSuffixDecoration(allVipInfoInternal);
        }

        // Builds the row's text form: nickname "Tom" with user id 42 gives "Tom(42)", then the
        // separator, each badge description, and the separator again.
        StringBuilder builder = new StringBuilder(nickname);
        builder.append("(");
        builder.append(message.getUserId());
        builder.append(")");
        builder.append(DividerResources.mSeparator);

        // Decoration views are created only while the message has none cached; when they are
        // cached, no descriptions are appended, so the returned text holds just the name, id and
        // separators.
        if (message.getSuffixIDecorationViews() == null) {
            List<IDecoration> iDecorationViews = getDecorations(message.getSuffixDecorations(), builder);
            message.setSuffixIDecorationViews(iDecorationViews);
        }
        builder.append(DividerResources.mSeparator);

        decorationsAddView(message.getSuffixIDecorationViews());

        // Measurement runs last, once the nickname and badges are children, because it sums the
        // width of every child.
        measureChildrenToPubMsg(message);

        return builder.toString();
    }

    public final void setNameText(IDecorationMessage pubMsg, CharSequence nickname) {
        mContentTv.setText(nickname);

        // A cached width is clamped to MAX_NICK_NAME_WIDTH; with none, the ceiling alone applies.
        if (pubMsg.getMaxWidth() != 0) {
            mContentTv.setMaxWidth(Math.min(MAX_NICK_NAME_WIDTH, pubMsg.getMaxWidth()));
        } else {
            mContentTv.setMaxWidth(MAX_NICK_NAME_WIDTH);
        }

        addView(mContentTv);
        mContentTv.setOnClickListener(mOnClickListener);
    }

    private void decorationsAddView(List<IDecoration> iDecorationViews) {
        // Badges follow the nickname in list order; a decoration whose setup returns no view adds
        // no child.
        for (IDecoration iDecoration : iDecorationViews) {
            View view = iDecoration.setup(getContext());
            if (view != null) {
                addView(view);
                view.setOnClickListener(mOnClickListener);
            }
        }
    }

    /**
     * Turns each DecorationInfo into an IDecoration and appends its description to finalContent;
     * infos that produce no decoration are removed from the passed list itself, so they are
     * dropped from the caller's list as well.
     */
    private List<IDecoration> getDecorations(List<DecorationInfo> decorationInfoInternal, StringBuilder finalContent) {
        List<IDecoration> iDecorationViews = new ArrayList<>();
        if (FP.empty(decorationInfoInternal)) {
            return iDecorationViews;
        }
        List<DecorationInfo> removeInfos = new ArrayList<>();
        for (DecorationInfo decorationInfo : decorationInfoInternal) {
            IDecoration iDecoration = createDecoration(decorationInfo);
            if (iDecoration == null) {
                ListUtils.add(removeInfos, decorationInfo);
                continue;
            }

            ListUtils.add(iDecorationViews, iDecoration);
            finalContent.append(iDecoration.getDesc());
        }
        if (!FP.empty(removeInfos)) {
            ListUtils.removeAll(decorationInfoInternal, removeInfos, false);
        }
        return iDecorationViews;
    }

    private List<DecorationInfo> getValidDecorationInfos(@NotNull List<DecorationInfo> infos) {
        List<DecorationInfo> validInfos = new ArrayList<>();
        // Keeps infos that pass isValidDecoration, in their original order; an empty input gives a
        // new empty list.
        if (FP.empty(infos)) {
            return validInfos;
        }
        for (DecorationInfo info : infos) {
            if (!isValidDecoration(info)) {
                continue;
            }
            ListUtils.add(validInfos, info);
        }
        return validInfos;
    }

    /**
     * Chooses the builder by iViewType: 0 goes to the app-id switch for custom badges, 1 to the
     * text switch, 2 parses an icon struct from vData; any other type, or a failed parse, yields
     * null.
     */
    public final IDecoration createDecoration(DecorationInfo decorationInfo) {
        if (!isValidDecoration(decorationInfo)) {
            return null;
        }

        IDecoration iDecoration = null;
        // iViewType: 0 自定义, 1 文字, 2 图标
        switch (decorationInfo.iViewType) {
            case 0:
                iDecoration = getCustomDecoration(decorationInfo);
                break;
            case 1:
                iDecoration = getViewTextDecoration(decorationInfo);
                break;
            case 2:
                MsgCommDecoIcon commDecoIcon = WupHelper.parseJce(decorationInfo.vData, new MsgCommDecoIcon());
                if (commDecoIcon != null) {
                    iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createIconDecoration(commDecoIcon.sUrl, commDecoIcon.sGifUrl, true);
                }
            default:
                break;
        }
        return iDecoration;
    }

    /**
     * A decoration needs a non-null info with a non-empty vData payload; the reason for a
     * rejection is logged only in debuggable builds.
     */
    public final boolean isValidDecoration(DecorationInfo decorationInfo) {
        if (decorationInfo == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[isValidDecoration]---decorationInfo=null");
            }
            return false;
        }

        if (decorationInfo.vData == null || decorationInfo.vData.length == 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[isValidDecoration]---data is empty");
            }
            return false;
        }

        return true;
    }

    /**
     * 获取自定义的装饰
     */
    @Nullable
    private IDecoration getCustomDecoration(@NotNull DecorationInfo info) {
        // Each known iAppId selects which JCE struct vData is parsed into and which creator method
        // builds the badge; an unknown id or a null parse result leaves null, and getDecorations
        // then drops that info.
        IDecoration iDecoration = null;
        switch (info.iAppId) {
            case 10400:
                BadgeInfo fansBadgeInfo = WupHelper.parseJce(info.vData, new BadgeInfo());
                if (fansBadgeInfo != null) {
                    iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createFansDecoration(fansBadgeInfo, true);
                }
                break;
            case 10399: // 试用牌
                TrialFansBadgeInfo trialFansBadgeInfo = WupHelper.parseJce(info.vData, new TrialFansBadgeInfo());
                if (trialFansBadgeInfo != null) {
                    iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createTrailFansDecoration(trialFansBadgeInfo, true);
                }
                break;
            case 10090:
                GuildCard guildCard = WupHelper.parseJce(info.vData, new GuildCard());
                if (guildCard != null) {
                    iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createGuildMemberDecoration(guildCard.iPos, true);
                }
                break;
            case 10100:
                // Only this case catches a RuntimeException from parsing or creation, logging it
                // and leaving the result null.
                try {
                    GetUserTypeRsp getUserTypeRsp = WupHelper.parseJce(info.vData, new GetUserTypeRsp());
                    if (getUserTypeRsp != null) {
                        iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createUserAdminDecoration(getUserTypeRsp.iType, true);
                    }
                } catch (RuntimeException e) {
                    KLog.error(TAG, "[getCustomDecoration] _kDecorationAppTypeAdmin error:%s", e);
                }

                break;
            case 10300:
                MsgCommDecoGuardInfo msgCommDecoGuardInfo = WupHelper.parseJce(info.vData, new MsgCommDecoGuardInfo());
                if (msgCommDecoGuardInfo != null) {
                    iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createGuardDecoration(msgCommDecoGuardInfo.sIcon, true);
                }
                break;
            default:
        }
        return iDecoration;
    }

    /**
     * 获取文字装饰
     */
    @Nullable
    private IDecoration getViewTextDecoration(@NotNull DecorationInfo info) {
        // Only one app id yields a text decoration; every other id returns null.
        IDecoration iDecoration = null;
        switch (info.iAppId) {
            case 10900:
                iDecoration = ServiceCenter2.getService(IPubscreenComponent.class).getDecorationCreator().createPresenterDecoration(true);
                break;
            default:
        }
        return iDecoration;
    }

    /**
     * 删除最后一个后缀装饰
     */
    public final void removeSuffixView(IDecorationMessage pubMsg) {
        // Drops the last cached decoration view from the message; an empty list is left alone.
        List<IDecoration> iDecorationViews = pubMsg.getSuffixIDecorationViews();
        if (FP.empty(iDecorationViews)) {
            return;
        }
        ListUtils.remove(iDecorationViews, iDecorationViews.size() - 1);
    }

    /**
     * Gives the overflow to the nickname when it can take it: with 600px of space, 680px of
     * children and a 200px name, the name may be 120px; that is kept only if it reaches
     * MIN_NICK_NAME_WIDTH, otherwise badges are trimmed.
     */
    public final void adjustNameWidth(IDecorationMessage pubMsg) {
        int maxWidth = getRemainingWidth(mTotalChildWidth, mTotalSpace);
        if (maxWidth >= MIN_NICK_NAME_WIDTH) {
            pubMsg.setMaxWidth(maxWidth);
            mContentTv.setMaxWidth(maxWidth);
        } else {
            trimSuffixViews(pubMsg);
        }
    }

    public final void trimSuffixViews(IDecorationMessage pubMsg) {
        // Decided from the width before trimming; a nickname already at or under the floor is not
        // narrowed by the loop, only badges are hidden.
        boolean canShrinkNickname = mContentTv.getMeasuredWidth() > MIN_NICK_NAME_WIDTH;
        int nicknameIndex = indexOfChild(mContentTv);
        // Starts at the last child and walks back toward the nickname.
        for (int index = getChildCount() - 1; index > nicknameIndex; index--) {
            View childView = getChildAt(index);

            // Hiding the child and dropping the list's last entry together make the views and the
            // cached list shrink by one per step.
            childView.setVisibility(GONE);
            removeSuffixView(pubMsg);
            LayoutParams lp = (LayoutParams) childView.getLayoutParams();
            int rightMargin = 0;
            if (lp != null) {
                rightMargin = lp.rightMargin + lp.leftMargin;
            }

            mTotalChildWidth -= (rightMargin + childView.getMeasuredWidth());

            // Stops as soon as the remaining children fit; the nickname keeps its current width in
            // that case.
            if (mTotalSpace >= mTotalChildWidth) {
                return;
            }

            // Continuing the example with a 180px floor: hiding a 50px badge with 10px of margins
            // leaves 620px, 20px over, so the name may be 180px and trimming stops.
            if (canShrinkNickname) {
                int maxWidth = getRemainingWidth(mTotalChildWidth, mTotalSpace);
                if (maxWidth >= MIN_NICK_NAME_WIDTH) {
                    applyNameWidth(pubMsg, maxWidth);
                    return;
                }
            }
        }

        // [edge case]mTotalSpace < mTotalChildWidth -> nickname reduced to minimal size
        pubMsg.setMaxWidth(MIN_NICK_NAME_WIDTH);
        mContentTv.setMaxWidth(pubMsg.getMaxWidth());
    }

    /**
     * Only narrows the nickname; when the allowed width is at least its measured width, the
     * measured width itself is cached on the message.
     */
    public final void applyNameWidth(IDecorationMessage pubMsg, int maxWidth) {
        if (maxWidth < mContentTv.getMeasuredWidth()) {
            mContentTv.setWidth(maxWidth);
            pubMsg.setMaxWidth(maxWidth); // update the latest mMaxWidth
        } else {
            pubMsg.setMaxWidth(mContentTv.getMeasuredWidth());
        }
    }

    /**
     * A positive cached width means this message was measured before, so it is applied without
     * remeasuring; otherwise the row is measured and adjusted only when it has no spare width,
     * zero or less.
     */
    public void measureChildrenToPubMsg(IDecorationMessage pubMsg) {
        // 已计算过宽度时直接复用
        if (pubMsg.getMaxWidth() > 0) {
            mContentTv.setMaxWidth(pubMsg.getMaxWidth());
            return;
        }

        if (getRedundantLength() > 0) {
            return;
        }

        adjustNameWidth(pubMsg);
    }

    public int getRedundantLength() {
        /*
        width to occupy = mRealWidth
        -> space for layouts = mTotalSpace
        -> total width of each layout's child view = mTotalChildWidth
        -> maximum width of nickname view = mContentTv.getMeasuredWidth()
         */
        final int childCount = getChildCount();

        // Recomputes both totals from scratch on each call, so values changed by trimSuffixViews
        // are reset.
        mTotalSpace = mRealWidth - getPaddingLeft() - getPaddingRight();
        mTotalChildWidth = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // Params are read as LinearLayout.LayoutParams, and both side margins count toward the
            // child's width.
            MarginLayoutParams lp = (LayoutParams) childView.getLayoutParams();
            int rightMargin = 0;
            if (lp != null) {
                rightMargin = lp.rightMargin + lp.leftMargin;
            }

            //must: before getting child's width, measure child first, otherwise 0
            ViewHelper2.measureView(childView);
            int width = childView.getMeasuredWidth();

            mTotalChildWidth += rightMargin + width;
        }

        // Positive means spare room, zero an exact fit, negative the overflow; for example 600
        // minus 680 gives -80.
        return mTotalSpace - mTotalChildWidth;
    }

    public final int getRemainingWidth(int occupiedWidth, int totalSpace) {
        // Subtracts the overflow from the nickname's measured width, for example 200 - (680 - 600)
        // = 120.
        return mContentTv.getMeasuredWidth() - (occupiedWidth - totalSpace);
    }
}
