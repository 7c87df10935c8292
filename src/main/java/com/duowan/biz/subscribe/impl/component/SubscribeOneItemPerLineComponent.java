/*
 * Binds one row for a subscribed anchor who is not live, using the Reg line item for the avatar,
 * nickname, subscriber count and schedule. The row also shows the moment-update title when one
 * exists. generateScheduleStr builds colored multi-line schedule text and adds a modify time from
 * getModifyTimeStr only when that time is recent enough. Whether the schedule text is empty
 * decides both which views show and whether the page-view and click events carry "Preview".
 * Tapping the row adds a ref, opens the anchor's personal home and reports the click.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.HUYA.LiveScheduleInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.tool.IRefReportHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.dallevex.kiwiui.widget.KiwiAvatar;
import com.dallevex.mtp.utils.FP;

import app.core.DeviceCapability;
import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.MathUtils2;
import app.core.ModifyTimeConfig;
import app.core.ServiceCenter2;
import app.core.TextSpanUtils;

/**
 * 订阅页 未开播的订阅列表
 */
@ViewComponent(514)
public class SubscribeOneItemPerLineComponent extends BaseListLineComponent<SubscribeOneItemPerLineComponent.SubscribeOneItemPerLineViewHolder, Reg, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_one_item_per_line;

    public SubscribeOneItemPerLineComponent(LineItem lineItem, int position) {
        super(lineItem, position);
    }

    @Override
    public void bindViewHolderInner(@NonNull final Activity activity, @NonNull SubscribeOneItemPerLineViewHolder holder, @NonNull final Reg data, @NonNull ListLineCallback callback) {
        holder.itemView.setTag(2131302900, 4);
        // When the framework holds no line item, the method returns before any view is touched, so
        // the row keeps its previous content and listeners.
        if (mListLineItem.getLineItem() == null) {
            return;
        }
        final Reg lineItem = mListLineItem.getLineItem();
        // The subscriber count is formatted with formatWithCHNUnit and inserted into a format
        // string resource.
        holder.fansNum.setText(BaseApp.gContext.getString(2131821712, DecimalFormatHelper.formatWithCHNUnit(lineItem.subscribedCount)));
        // The moment info is read from the bound data argument, while every other field comes from
        // mListLineItem's line item.
        if (data.momentInfo != null && !FP.empty(data.momentInfo.sTitle)) {
            setMomentUpdateText(holder.momentUpdateView, data.momentInfo.sTitle);
        } else {
            holder.momentUpdateView.setVisibility(View.GONE);
        }
        final String refName = "直播/暂未开播/index" + mComponentPosition;
        final RefInfo viewRefWithLocation = RefManager.getInstance().getViewRefWithLocation(holder.itemView, refName);
        ImageLoader.getInstance().displayImage(lineItem.avatar, holder.image.getAvatarImageView(),
                ImageConfigConstants.DisplayConfigs.smallCacheNoFadeConfig);
        holder.name.setText(lineItem.nick);
        final CharSequence scheduleText = generateScheduleStr(lineItem.scheduleInfo);
        // The living view is always GONE. A non-presenter shows noStart with its compound
        // drawables cleared and no forecast. A presenter without a schedule hides the forecast and
        // makes noStart INVISIBLE, so it keeps its space. A presenter with a schedule shows both
        // views, with the schedule as noStart's text.
        if (!lineItem.mIsPresenter) {
            holder.living.setVisibility(View.GONE);
            holder.noStart.setVisibility(View.VISIBLE);
            holder.noStart.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.forecast.setVisibility(View.GONE);
        } else {
            holder.forecast.setVisibility(View.VISIBLE);
            holder.living.setVisibility(View.GONE);
            if (TextUtils.isEmpty(scheduleText)) {
                {
                    ServiceCenter2.getService(IRefReportHelper.class).event("PageView/Subscribe/NotLive/List", viewRefWithLocation);
                }
                holder.forecast.setVisibility(View.GONE);
                holder.noStart.setVisibility(View.INVISIBLE);
            } else {
                {
                    ServiceCenter2.getService(IRefReportHelper.class).event("PageView/Subscribe/NotLive/List", "Preview", viewRefWithLocation);
                }
                holder.forecast.setVisibility(View.VISIBLE);
                holder.noStart.setVisibility(View.VISIBLE);
                holder.noStart.setText(scheduleText);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                    // The ref is added before navigation, so the personal home opens with it
                    // already recorded.
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs("订阅");
                }
                {
                    RouterHelper.goPersonalHome(activity, lineItem.uid, lineItem.nick, lineItem.avatar);
                }
                // This mirrors the page-view choice made during binding, so the click and the view
                // event for the same row agree on "Preview".
                if (TextUtils.isEmpty(scheduleText)) {
                    {
                        ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/NotLive/List", viewRefWithLocation);
                    }
                } else {
                    {
                        ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/NotLive/List", "Preview", viewRefWithLocation);
                    }
                }
                {
                    ServiceCenter2.getService(IRefReportHelper.class).event("Click/Subscribe/NotLive", viewRefWithLocation);
                }
            }
        });
    }

    /**
     * Returns null when there is no schedule info or its sSchedule is empty; callers treat null as
     * "no schedule" through TextUtils.isEmpty.
     */
    private CharSequence generateScheduleStr(LiveScheduleInfo scheduleInfo) {
        if (scheduleInfo == null || TextUtils.isEmpty(scheduleInfo.sSchedule)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(TextSpanUtils.foregroundSpan(scheduleInfo.sSchedule, COLOR_SCHEDULE_INFO));
        // The description and the modify-time line are appended only together with a non-empty
        // description; a schedule alone gives a one-line result.
        if (!TextUtils.isEmpty(scheduleInfo.sDescription)) {
            builder.append("\n");
            builder.append(TextSpanUtils.foregroundSpan(scheduleInfo.sDescription, COLOR_SCHEDULE_INFO));
            //在sDescription不为空的前提下，拼接修改时间
            final long thousand = 1000;
            // lModifyTime is in seconds, so for example 90 becomes 90,000 ms.
            long modifyTimeMs = scheduleInfo.lModifyTime * thousand;
            String modifyTimeStr = getModifyTimeStr(modifyTimeMs);
            if (!TextUtils.isEmpty(modifyTimeStr)) {
                builder.append("\n");
                builder.append(TextSpanUtils.foregroundSpan(modifyTimeStr, COLOR_SCHEDULE_MODIFY_TIME));
            }
        }
        return builder;
    }

    /**
     * @return modifyTimeStr, or null when the modify time is invalid
     */
    private String getModifyTimeStr(long modifyTimeMs) {
        String modifyTimeStr = null;
        long currentTimeMs = System.currentTimeMillis();
        // A non-positive time, or one older than WINDOW_MILLIS, returns null, and the caller then
        // leaves out the modify-time line.
        if (modifyTimeMs <= 0 || (currentTimeMs - modifyTimeMs) > ModifyTimeConfig.WINDOW_MILLIS) {
            KLog.info(TAG, "getModifyTimeStr return, cause: invalid modifyTime");
            return modifyTimeStr;
        }
        final long mills = MathUtils2.safeDivisor(ModifyTimeConfig.UNIT_MILLIS, 1L);
        // The millisecond time is divided by UNIT_MILLIS, as returned by safeDivisor, and narrowed
        // to int before formatLiveTime formats it.
        int time = (int) (modifyTimeMs / mills);
        String formatRet = DeviceCapability.formatLiveTime(time);
        modifyTimeStr = String.format(BaseApp.gContext.getResources().getString(2131821940), formatRet);
        return modifyTimeStr;
    }

    private void setMomentUpdateText(TextView momentUpdateView, String momentUpdateStr) {
        if (FP.empty(momentUpdateStr)) {
            momentUpdateView.setVisibility(View.GONE);
        } else {
            momentUpdateView.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String prefix = BaseApp.gContext.getResources().getString(2131824631);
            spannableString.append(prefix);
            SpannableString matchedText = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, momentUpdateStr);
            // A null match is replaced with an empty span, so the builder receives only the
            // prefix.
            matchedText = matchedText == null ? new SpannableString("") : matchedText;
            spannableString.append(matchedText);
            // The color is applied to characters 0 to 5 of the combined text, a range that starts
            // at the prefix.
            spannableString.setSpan(new ForegroundColorSpan(BaseApp.gContext.getResources().getColor(2131101045)),
                    0, 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            momentUpdateView.setText(spannableString);
        }
    }

   @ComponentViewHolder
    public static class SubscribeOneItemPerLineViewHolder extends ListViewHolder {
        /**
         * Looks up each row view once; binding only sets text and visibility on these references.
         */
        public SubscribeOneItemPerLineViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(2131301044);
            living = itemView.findViewById(2131300108);
            noStart = itemView.findViewById(2131301127);
            presenterTag = itemView.findViewById(2131301616);
            fansNum = itemView.findViewById(2131298117);
            forecast = itemView.findViewById(2131298457);
            momentUpdateView = itemView.findViewById(2131300854);
        }

        public KiwiAvatar image;
        public TextView name;
        public View living;
        public TextView noStart;
        public TextView presenterTag;
        public TextView fansNum;
        public View forecast;
        public TextView momentUpdateView;
    }

    /**
     * Both colors are resolved from the application resources each time a component is
     * constructed.
     */
    public final int COLOR_SCHEDULE_INFO = BaseApp.gContext.getResources().getColor(2131100917);
    public final int COLOR_SCHEDULE_MODIFY_TIME = BaseApp.gContext.getResources().getColor(2131101047);
}
