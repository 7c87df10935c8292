/*
 * Binds one line of a subscription list as a live-stream or recommendation card, with an optional
 * renewal bubble above it. The framework calls bindViewHolderInner with a ViewObject, which stores
 * its item and notice in component fields and then calls bindListCardHolder. That method sets the
 * cover, the bubble, tap and long-press jumps, the type-specific title and avatar, corner badges
 * and the heart-link icon, and reports a view through the LineEvent. Whether the bubble click asks
 * for the renewal page is decided per pid per day from a JSON map of last-shown times. The static
 * helpers read and write that map in Config.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.duowan.HUYA.CornerMark;
import com.duowan.HUYA.PrivilegeNoticeElem;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.common.util.StreamInfoParser;
import com.duowan.kiwi.helper.ReNewGuardHelper;
import com.duowan.kiwi.list.api.IBaseCornerMarkHelper;
import com.duowan.kiwi.list.api.IListUI;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.BackgroundDrawableSpan;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.dallevex.huyaui.ext.DimenExtandKt;
import com.dallevex.huyaui.widget.HuyaBadge;
import com.dallevex.huyaui.widget.HuyaListCard;
import com.dallevex.kiwiui.widget.KiwiImageView;
import com.dallevex.kiwiui.widget.KiwiListCard;
import com.dallevex.kiwiui.widget.KiwiText;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.core.DateUtil;
import app.core.ItemClickCallback;
import app.core.KRouterCore;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UriHelper;

@ViewComponent(240)
public class LiveAndRecommendComponent
        extends BaseListLineComponent<LiveAndRecommendComponent.ViewHolder, LiveAndRecommendComponent.ViewObject, LiveAndRecommendComponent.LineEvent>
        implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_live_and_recommend;

    /**
     * Items with iViewType 14 get the title badge, the more icon and the bottom-left corner mark.
     * Every other value is drawn as a live card with avatar and name.
     */
    public static final int VIEW_TYPE_RECOMMEND = 14; //推荐位 - view_type
    public static final String TAG = "LiveAndRecommendComponent";
    /**
     * Static, so one Paint is shared by every instance; each recommendation bind resets its text
     * size, anti-alias and color before building the title span.
     */
    public static final Paint mRecommendPaint = new Paint();
    /**
     * Overwritten on every bind; the bubble click listener reads privilegeNoticeElem when clicked,
     * so it acts on the most recent bind of this component.
     */
    public UserRecItem userRecItem;
    @Nullable
    public PrivilegeNoticeElem privilegeNoticeElem;

    public LiveAndRecommendComponent(@NonNull LineItem<ViewObject, LineEvent> item, int position) {
        super(item, position);
    }

    private void bindListCardHolder(@NonNull Activity activity, @NonNull KiwiListCard card, final UserRecItem recItem, final ListLineCallback itemClick) {
        //刷新封面
        ImageLoader.getInstance().displayImage(recItem.sCoverUrl, card.getCover());
        // Hidden first so a recycled holder does not keep a bubble from an earlier item; it is
        // shown again only when a notice is present.
        mViewHolder.reNewLayout.setVisibility(View.GONE);
        if (privilegeNoticeElem != null && mViewHolder != null) {
            //显示续费气泡(show事件上报)
            mViewHolder.reNewLayout.setVisibility(View.VISIBLE);
            // Positions in this method's reports are mComponentPosition - 1. For example,
            // component position 3 is reported with a ref ending in index2.
            reportReNewBubble("show/renew_toast", privilegeNoticeElem.lPid, privilegeNoticeElem.iLv,
                    privilegeNoticeElem.iPrivilegeType, 0, mComponentPosition - 1);
            String remainingDays = "守护" + privilegeNoticeElem.iRetDay + "天后过期";
            mViewHolder.reNewText.setText(remainingDays);
            //设置对应的Icon
            ReNewGuardHelper.INSTANCE.serGuardIcon(mViewHolder.reNewImg, privilegeNoticeElem.iPrivilegeType);
            //点击跳转续费页面
            mViewHolder.reNewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //reNewBubble-click事件上报
                    reportReNewBubble("click/renew_toast", privilegeNoticeElem.lPid, privilegeNoticeElem.iLv,
                            privilegeNoticeElem.iPrivilegeType, 0, mComponentPosition - 1);
                    // The third argument comes from isToShowReNewGuard, which also stores this
                    // click's time for the pid. It is true at most once per pid per day as judged
                    // by DateUtil.isSameDay.
                    ReNewGuardHelper.INSTANCE.jumpToLiveAndShowReNewH5(privilegeNoticeElem.lPid,
                            (int) privilegeNoticeElem.lRoom,
                            isToShowReNewGuard(privilegeNoticeElem.lPid, System.currentTimeMillis()));
                }
            });
        }
        //设置封面跳转
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the activity on top of the app stack, not the bind activity. If that is not
                // an Activity or sAction is empty, the tap does nothing.
                Context context = BaseApp.gStack.getCurrentActivity();
                if (context instanceof Activity) {
                    if (!StringUtils.isNullOrEmpty(recItem.sAction)) {
                        try {
                            // The jump target is the encoded stream info plus screenshot and
                            // floating flags, not sAction; sAction only decides whether the jump
                            // happens. Any exception from starting or reporting is logged and
                            // dropped.
                            ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) context,
                                    getResultAction(StreamInfoParser.encodeStreamInfo(recItem), recItem.sCoverUrl, false), false, false, null);
                            // Reached only when iStart returned without throwing.
                            getLineEvent().onReportClick(recItem, mComponentPosition - 1);
                        } catch (Exception e) {
                            KLog.error(e, "new version subscribe tab live card jump fail!");
                        }
                    }
                }
            }
        });

        if (recItem.iViewType == VIEW_TYPE_RECOMMEND) {
            card.setAvatarVisible(false);
            card.setMoreIconVisible(true);
            card.getMoreIcon().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries the item as extra, the more icon as view and the component
                    // position, and reaches the line callback after the more-click report is sent.
                    ListLineCallback.ClickEventBuilder clickEventBuilder = new ListLineCallback.ClickEventBuilder();
                    clickEventBuilder.setExtra(recItem);
                    clickEventBuilder.setView(card.getMoreIcon());
                    clickEventBuilder.addPosition(mComponentPosition);
                    ListLineCallback.ClickEvent clickEvent = clickEventBuilder.build();
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/subscribe/live/more",
                            RefManager.getInstance().getViewRefWithLocation(card.getMoreIcon(), "直播/正在直播"));
                    itemClick.onClick(clickEvent);
                }
            });

            // The title goes in first. If the drawable loads, the two characters "a " are put in
            // front and the first one is replaced by a BackgroundDrawableSpan drawing the drawable
            // with a string resource. The space stays as a gap before the title, and a missing
            // drawable leaves the title plain.
            SpannableStringBuilder titleSpan = new SpannableStringBuilder();
            titleSpan.insert(0, recItem.sTitle);
            Drawable drawable = ContextCompat.getDrawable(BaseApp.gContext, 2131237067);
            int width = BaseApp.gContext.getResources().getDimensionPixelSize(2131165836);
            int height = BaseApp.gContext.getResources().getDimensionPixelSize(2131165570);
            if (drawable != null) {
                titleSpan.insert(0, "a ");
                drawable.setBounds(0, 0, width, height);
                mRecommendPaint.setTextSize(DimenExtandKt.getDpToPx(10));
                mRecommendPaint.setAntiAlias(true);
                mRecommendPaint.setColor(ContextCompat.getColor(activity, 2131101206));
                titleSpan.setSpan(new BackgroundDrawableSpan(drawable, activity.getString(2131825551), mRecommendPaint), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Recommendation titles take the place of the name: two lines, wrapping allowed,
            // ending with an ellipsis.
            card.setNameVisible(false);
            card.getTitle().setVisibility(View.VISIBLE);
            card.getTitle().setTextColor(BaseApp.gContext.getResources().getColor(2131100482));
            card.getTitle().setMaxLines(2);
            card.getTitle().setSingleLine(false);
            card.getTitle().setEllipsize(TextUtils.TruncateAt.END);
            card.getTitle().setText(titleSpan);
        } else {
            // Live cards show the bordered avatar; tapping it adds a ref and opens the anchor's
            // personal page with uid, nickname and avatar.
            card.setAvatarVisible(true);
            card.getAvatar().setBorder(DimenExtandKt.getDpToPx(2f), ResourcesCompat.getColor(activity.getResources(), 2131100360, activity.getTheme()), true);
            ImageLoader.getInstance().displayImage(recItem.sAvatar, card.getAvatar().getAvatarImageView());
            card.setMoreIconVisible(false);
            card.getAvatar().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("订阅");
                    RouterHelper.goPersonalHome(activity, recItem.lUid, recItem.sNickName, recItem.sAvatar);
                }
            });

            card.setNameVisible(true);
            card.getName().setText(recItem.sNickName);
            // Title is limited to one line here; the single-line and ellipsize settings made by
            // the recommendation branch are not reset.
            card.getTitle().setMaxLines(1);
            card.getTitle().setText(recItem.sTitle);
            card.getTitle().setTextColor(BaseApp.gContext.getResources().getColor(2131100483));
        }

        ArrayList<CornerMark> corners = recItem.vCornerMarks;

        // All six badge positions and the bottom info text are cleared before marks are applied,
        // because the card may still show marks from a previous item.
        card.setBadgeVisible(HuyaListCard.BadgePosition.TOP_LEFT, false);
        card.setBadgeVisible(HuyaListCard.BadgePosition.TOP_RIGHT, false);
        card.setBadgeVisible(HuyaListCard.BadgePosition.BOTTOM_LEFT, false);
        card.setBadgeVisible(HuyaListCard.BadgePosition.BOTTOM_RIGHT, false);
        card.setBadgeVisible(HuyaListCard.BadgePosition.ABOVE_BOTTOM_LEFT, false);
        card.setBadgeVisible(HuyaListCard.BadgePosition.BOTTOM, false);
        card.setInfoBottomTextVisible(false);
        if (!ListUtils.empty(corners)) {
            // The getter gives null instead of a view for the bottom-left position on live cards,
            // so that mark is only drawn on recommendation lines.
            ServiceCenter2.getService(IListUI.class).getBaseCornerMarkHelper().setCorners(corners, new IBaseCornerMarkHelper.CornerViewGetter() {
                @Override
                public HuyaBadge getCornerView(HuyaListCard.BadgePosition position) {
                    //左下角的角标仅推荐位使用
                    if (position == HuyaListCard.BadgePosition.BOTTOM_LEFT) {
                        return recItem.iViewType == VIEW_TYPE_RECOMMEND ? card.getBadgeView(HuyaListCard.BadgePosition.BOTTOM_LEFT) : null;
                    }
                    return card.getBadgeView(position);
                }
            }, null, false);

            // Only the first mark with iPos 6 fills the bottom info text; tapping the text opens
            // that mark's sAction when it is not empty.
            for (final CornerMark m : corners) {
                if (m.iPos == 6) {
                    card.setInfoBottomTextVisible(true);
                    card.getInfoBottomText().setText(m.sText);
                    card.getInfoBottomText().setOnClickListener(v -> {
                        if (!TextUtils.isEmpty(m.sAction)) {
                            ServiceCenter2.getService(ISpringBoard.class).iStart(card.getInfoBottomText().getContext(), m.sAction);
                        }
                    });
                    break;
                }
            }
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[bindListCardHolder] vCornerMarks:" + recItem.vCornerMarks);
        }
        String heartLinkAction = null;
        // The first mark with iPos 11 supplies the heart-link action; it stays null when there is
        // no such mark.
        if (!FP.empty(recItem.vCornerMarks)) {
            for (final CornerMark m : recItem.vCornerMarks) {
                if (m.iPos == 11) {
                    heartLinkAction = m.sAction;
                    break;
                }
            }
            KLog.info(TAG, "[bindListCardHolder] heartLinkAction:" + heartLinkAction);
        }

        final String finalHeartLinkAction = heartLinkAction;
        card.setTitleRightImageVisible(false);
        boolean canPrivateCall = false;
        // The action is parsed as a URI. The icon shows only when its canprivatecall query is 1,
        // with 0 when absent. For example, an action ending in
        // ?canprivatecall=1&receptionistuid=42 shows the icon, and a tap routes to the action and
        // reports uid 42.
        if (!FP.empty(finalHeartLinkAction)) {
            Uri uri = Uri.parse(finalHeartLinkAction);
            canPrivateCall = UriHelper.getIntOrDefault(uri, "canprivatecall", 0) == 1;
            long receptionistUid = UriHelper.getLongOrDefault(uri, "receptionistuid", 0L);
            if (canPrivateCall) {
                // Taken at bind time so the click reports through this line's event handler; the
                // null check covers only the report, not the routing.
                LiveAndRecommendComponent.LineEvent lineEvent = getLineEvent();
                card.setTitleRightImageSrc(2131235473);
                card.setTitleRightImageVisible(true);
                card.setTitleRightImageClickListener(v -> {
                    KRouterCore.builderFromString(finalHeartLinkAction)
                            .start(activity);
                    if (lineEvent != null) {
                        lineEvent.onReportHeartLinkClick(recItem, receptionistUid);
                    }
                    KLog.info(TAG, "[bindListCardHolder] click heart link call, receptionistUid:" + receptionistUid);
                });
            }
        }
        //设置拖入小窗时间
        card.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Context context = BaseApp.gStack.getCurrentActivity();
                if (context instanceof Activity) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart((Activity) context,
                            getResultAction(StreamInfoParser.encodeStreamInfo(recItem), recItem.sCoverUrl, true), true, true, recItem.sCoverUrl);
                }
                return true;
            }
        });
        // A view is reported on every bind, with whether the heart-link icon was shown.
        getLineEvent().onReportOageView(recItem, canPrivateCall, mComponentPosition - 1);
    }

    /**
     * The tap handler passes false and the long-press handler passes true; both pass the cover
     * URL.
     */
    private String getResultAction(String streamSpiritString, String coverUrl, boolean forceGoFloating) {
        // Appends values. For example, "x?a=1", "u" and true give
        // "x?a=1&screenshot=u&force_go_floating=true". The cover URL is percent-encoded.
        return streamSpiritString + "&screenshot=" + Uri.encode(coverUrl) + "&force_go_floating=" + forceGoFloating;
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback lineCallback) {
        super.bindViewHolderInner(activity, viewHolder, viewObject, lineCallback);
        viewHolder.itemView.setTag(2131302900, 2);
        // Stored in fields because bindListCardHolder and the bubble listener read them there.
        // When userRecItem is null, nothing on the card is rebound.
        userRecItem = viewObject.userRecItem;
        privilegeNoticeElem = viewObject.privilegeNoticeElem;
        if (userRecItem != null) {
            bindListCardHolder(activity, viewHolder.listCard, userRecItem, lineCallback);
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public KiwiListCard listCard;
        public ConstraintLayout reNewLayout;//续费气泡控件
        public KiwiImageView reNewImg;
        public KiwiText reNewText;
        public KiwiText reNewBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            listCard = itemView.findViewById(R.id.new_kiwi_list_card);
            //续费气泡
            reNewLayout = itemView.findViewById(R.id.subscription_live_m_renew);
            reNewImg = itemView.findViewById(R.id.subscription_live_m_renew_icon);
            reNewText = itemView.findViewById(R.id.subscription_live_m_renew_text);
            reNewBtn = itemView.findViewById(R.id.subscription_live_m_renew_btn);
        }
    }

    public static class ViewObject implements Parcelable {
        public UserRecItem userRecItem;
        @Nullable
        public PrivilegeNoticeElem privilegeNoticeElem;

        public ViewObject(UserRecItem userRecItem, @Nullable PrivilegeNoticeElem privilegeNoticeElem) {
            this.userRecItem = userRecItem;
            this.privilegeNoticeElem = privilegeNoticeElem;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Write order must match the Parcel constructor: item first, then the nullable notice.
            parcel.writeParcelable(this.userRecItem, flags);
            parcel.writeParcelable(this.privilegeNoticeElem, flags);
        }

        public ViewObject(Parcel parcel) {
            this.userRecItem = parcel.readParcelable(UserRecItem.class.getClassLoader());
            this.privilegeNoticeElem = parcel.readParcelable(PrivilegeNoticeElem.class.getClassLoader());
        }

        public static final Creator<ViewObject> CREATOR = new Creator<ViewObject>() {
            @Override
            public ViewObject createFromParcel(Parcel parcel) {
                return new ViewObject(parcel);
            }

            @Override
            public ViewObject[] newArray(int size) {
                return new ViewObject[size];
            }
        };
    }

    public static class LineEvent extends ItemClickCallback {
        /**
         * Empty defaults; a subclass given with the line item overrides these to report taps,
         * views and heart-link taps.
         */
        public void onReportClick(UserRecItem userRecItem, int position) {
        }

        public void onReportOageView(UserRecItem userRecItem, boolean isHeartLink, int pos) {
        }

        public void onReportHeartLinkClick(UserRecItem userRecItem, long receptionistUid) {
        }
    }

    /**
     * 是否显示续费气泡(每个PID同一天仅展示一次)
     * PID Time
     */
    private boolean isToShowReNewGuard(Long pid, Long time) {
        // Keeps a map from pid string to last-shown time in milliseconds, loaded from and saved to
        // Config. A new pid is stored and returns true. A known pid returns true only when the
        // stored time falls on another day, and then the new time replaces it. For example, stored
        // yesterday at 23:00 and now today at 09:00 gives true and saves the time; a second call
        // today gives false.
        boolean isShow = false;
        HashMap<String, String> mHashMap = getCheckToShowReNewGuard();
        if (!MapUtils.containsKey(mHashMap, pid.toString(), false)) {
            //新的pid，数据源中不存在,存入作为第一次
            MapUtils.put(mHashMap, pid.toString(), time.toString());
            KLog.info(TAG, "new pid -> isToShowReNewGuard to Show ");
            saveCheckHashMap(mHashMap);
            return true;
        } else {//已存储的pid,判断与上次显示是否在同一天
            for (Map.Entry<String, String> entry : MapUtils.entrySet(mHashMap)) {
                String entryPid = entry.getKey();
                String oldTimeStr = entry.getValue();
                if (entryPid.equals(pid.toString())) {//判断是否同一个pid
                    // A stored value that does not parse is treated as 0.
                    Long oldTime = ParseUtil2.parseLong(oldTimeStr, 0L);
                    isShow = !DateUtil.isSameDay(oldTime, time);
                    if (isShow) {//当前时间与上次存储的时间不在相同的一天上 应该显示气泡
                        MapUtils.put(mHashMap, pid.toString(), time.toString());//更新本次显示时间
                        //存入本次显示时间
                        saveCheckHashMap(mHashMap);
                    }
                    KLog.info(TAG, "pid=pid, isShow = %s", isShow);
                    return isShow;
                }
            }
        }
        return isShow;
    }

    /**
     * 获取所有主播PID和上次存储的显示时间
     */
    public static HashMap<String, String> getCheckToShowReNewGuard() {
        // A missing or empty key, or an exception while reading or parsing, gives a new empty
        // HashMap. So a damaged store behaves as if no pid had been seen.
        try {
            Config config = Config.getInstance(BaseApp.gContext);
            String data = config.getString("checkToShowReNew", null);
            if (!StringUtils.isNullOrEmpty(data)) {
                return new Gson().fromJson(data, new TypeToken<HashMap<String, String>>() {
                }.getType());
            }
        } catch (Exception e) {
            KLog.info(TAG, "getCheckToShowReNewGuard exception");
        }
        return new HashMap<>();
    }

    /**
     * 存储主播的PID和存储的显示时间
     *
     * @param checkPidHashMap 所有pid对应的上次显示时间
     */
    public static void saveCheckHashMap(HashMap<String, String> checkPidHashMap) {
        // Replaces the whole stored map with its JSON, under the same key that
        // getCheckToShowReNewGuard reads.
        Config config = Config.getInstance(BaseApp.gContext);
        config.setString("checkToShowReNew", new Gson().toJson(checkPidHashMap));
    }

    /**
     * 返回pid对应的续费对象
     */
    private PrivilegeNoticeElem returnShowReNewItem(Long pid, ArrayList<PrivilegeNoticeElem> items) {
        // Returns the first notice whose lPid equals pid, compared as long values, or null when
        // FP.empty reports the list empty or no notice matches.
        if (FP.empty(items)) {
            return null;
        }
        for (PrivilegeNoticeElem item : items) {
            if (item.lPid == pid) {
                return item;
            }
        }
        return null;
    }

    /**
     * 续费气泡show/click事件上报
     *
     * @param eventName    事件名称
     * @param pid          主播pid
     * @param level        主播大等级
     * @param type         当前显示的守护type
     * @param bubbleType   气泡类型
     * @param componentPos 点击的index位置
     */
    private void reportReNewBubble(String eventName, long pid, int level, int type, int bubbleType, int componentPos) {
        Map<String, String> reportDataType = new HashMap<>();
        // Parameters are added only for a non-negative type, and type 0 is sent as 1; a negative
        // type still sends the event, with an empty parameter map.
        if (type >= 0) {//不为空 上报
            //type为0时上报1
            type = (type == 0) ? 1 : type;
            MapUtils.put(reportDataType, "anchor_uid", String.valueOf(pid));
            MapUtils.put(reportDataType, "level", String.valueOf(level));
            MapUtils.put(reportDataType, "type", String.valueOf(type));
            MapUtils.put(reportDataType, "bubble_type", String.valueOf(bubbleType));
        }
        String reportRef = "正在直播/index" + componentPos;
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventName, RefManager.getInstance().getUnBindViewRef(reportRef), reportDataType);
    }
}
