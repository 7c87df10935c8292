/*
 * Binds one row of a subscription list: avatar, nickname, the first tag icon, up to four skill
 * icons, an order count, an optional star score and an optional moment-update line. The list
 * framework builds SubscribeAccompanyMasterViewHolder once per view and then calls
 * bindViewHolderInner for each item shown on it. Most views therefore get their visibility set on
 * both branches, so a recycled row does not keep the previous item's state. The static helpers
 * createSkillIcon and getTotalOrderCount build parts of the row, and setMomentUpdateText builds
 * the prefixed moment title. Binding also sends a page-view ref event for presenters and sets a
 * click that opens the item's personal home page.
 */
package com.duowan.biz.subscribe.impl.component;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;

import com.duowan.HUYA.SubscriberAcSkillInfo;
import com.duowan.HUYA.SubscriberAcTag;
import com.duowan.HUYA.SubscriberExtraInfo;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.tool.IRefReportHelper;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.dallevex.kiwiui.widget.KiwiAvatar;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.ResourceCompactUtils;

import java.util.List;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

/**
 * 陪玩主播
 */
@ViewComponent(504)
public class SubscribeAccompanyMasterComponent extends BaseListLineComponent<SubscribeAccompanyMasterComponent.SubscribeAccompanyMasterViewHolder, Reg, ItemClickCallback> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_subscribe_accompany_master;

    public SubscribeAccompanyMasterComponent(LineItem lineItem,
			int position) {
		super(lineItem, position);

	}

	/**
	 * Looks up every child view once, when the holder is created, so each later bind only reuses
	 * these references.
	 */
	@ComponentViewHolder
	public static class SubscribeAccompanyMasterViewHolder extends ListViewHolder {

        public KiwiAvatar image;
		public TextView name;
        public SimpleDraweeView presenterTag;
        public TextView orderCountText;
        public TextView orderScoreText;
        public View mSkillLayout;
        public LinearLayout mSkillIconLayout;
        public TextView momentUpdateView;
        public View line;

		public SubscribeAccompanyMasterViewHolder(View view) {
			super(view);
            image = view.findViewById(R.id.image);
			name = view.findViewById(R.id.name3);
            presenterTag = view.findViewById(R.id.tag);
            orderCountText = view.findViewById(R.id.order_count);
            orderScoreText = view.findViewById(R.id.order_score);
            mSkillLayout = view.findViewById(R.id.skill_layout);
            mSkillIconLayout = view.findViewById(R.id.skill_icon_layout);
            momentUpdateView = view.findViewById(R.id.moment_update);
            line = view.findViewById(R.id.list_line_component_zero_port_line_1);
		}
	}

	/**
	 * Builds one skill icon view for the skill icon row. Its width and height both come from a
	 * single dimension resource, it gets a right margin from another, and the icon URL is loaded
	 * into it; the caller adds it to the row.
	 */
	public static SimpleDraweeView createSkillIcon(String icon) {
        SimpleDraweeView view = (SimpleDraweeView) ViewInflater.inflate(BaseApp.gContext, 2131494663);
        int size = BaseApp.gContext.getResources().getDimensionPixelSize(2131165660);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
        layoutParams.rightMargin = BaseApp.gContext.getResources().getDimensionPixelOffset(2131166048);
        view.setLayoutParams(layoutParams);
        view.setImageURI(icon);
        return view;
    }

	/**
	 * Fills a string resource template with the order count, after passing the count through
	 * DecimalFormatHelper.formatCHNUnitUseDownMode.
	 */
	public static String getTotalOrderCount(int count) {
        return String.format(BaseApp.gContext.getString(2131825854), DecimalFormatHelper.formatCHNUnitUseDownMode(count));
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity context, @NonNull SubscribeAccompanyMasterViewHolder holder
            , @NonNull Reg listlineItem, @NonNull ListLineCallback callback) {
        holder.itemView.setTag(R.id.list_line_extend_param, 4);

        // Binds only when the component's stored line item exists; otherwise nothing is set and
        // the recycled view keeps what it last showed.
        if (mListLineItem.getLineItem() != null) {
            final Reg item = mListLineItem.getLineItem();
            SubscriberExtraInfo subscriberExtraInfo = item.extraInfo;

			// The moment title is read from the listlineItem parameter, while the rest of the row
			// reads the stored line item fetched above.
			if (listlineItem.momentInfo != null && !FP.empty(listlineItem.momentInfo.sTitle)) {
				setMomentUpdateText(holder.momentUpdateView, listlineItem.momentInfo.sTitle);
			} else {
				holder.momentUpdateView.setVisibility(View.GONE);
			}


            //头像
            ImageLoader.getInstance().displayImage(item.avatar, holder.image.getAvatarImageView(), ImageConfigConstants.DisplayConfigs.smallCacheNoFadeConfig);

            //主播昵称
            holder.name.setText(item.nick);

                //陪玩标签
            if (!ListUtils.empty(subscriberExtraInfo.vAcTags)) {
                holder.presenterTag.setVisibility(View.VISIBLE);
                // Only the first tag's icon is shown; a new SubscriberAcTag is passed to
                // ListUtils.get as its default value.
                holder.presenterTag.setImageURI(ListUtils.get(subscriberExtraInfo.vAcTags, 0, new SubscriberAcTag()).sIcon);
            } else {
                holder.presenterTag.setVisibility(View.GONE);
            }

            // 陪玩技能
            List<SubscriberAcSkillInfo> skillList = subscriberExtraInfo.vAcSkill;
            // Clears the icons left by the previous bind first; without this a recycled row would
            // keep its old icons and append new ones after them.
            holder.mSkillIconLayout.removeAllViews();
            if (!ListUtils.empty(skillList)) {
                holder.mSkillLayout.setVisibility(View.VISIBLE);
                holder.mSkillIconLayout.setVisibility(View.VISIBLE);
                int max = 4;
                int count = skillList.size();
                // Caps the icons at four: 6 skills give 4 icons, and 2 skills give 2.
                int size = (count > max) ? max : count;
                for (int index = 0; index < size; index++) {
                    SubscriberAcSkillInfo subscriberAcSkillInfo = ListUtils.get(skillList, index, new SubscriberAcSkillInfo());
                    holder.mSkillIconLayout.addView(createSkillIcon(subscriberAcSkillInfo.sIcon));
                }
            } else {
                // With no skills the whole skill block is hidden, not just the icon row.
                holder.mSkillLayout.setVisibility(View.GONE);
            }

            // 订单信息
            holder.orderCountText.setText(getTotalOrderCount(subscriberExtraInfo.iAcOrderCount));
            // iAcStar holds the score times 100, so 485 goes into the string template as 4.85. A
            // value of zero or less hides both the score text and the line view.
            if (subscriberExtraInfo.iAcStar <= 0) {
                holder.orderScoreText.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else {
                holder.orderScoreText.setVisibility(View.VISIBLE);
                holder.line.setVisibility(View.VISIBLE);
                holder.orderScoreText.setText(
                        BaseApp.gContext.getString(2131820643, subscriberExtraInfo.iAcStar / 100.0f));
            }

            // The ref location ends with the component position, so position 3 gives the path
            // ending in index3.
            String location = "直播/暂未开播/index" + mComponentPosition;
            RefInfo refInfo = RefManager.getInstance().getViewRefWithLocation(holder.itemView, location);
            // The ref info is looked up for every row, but the page-view event is sent only when
            // the item is a presenter.
            if (item.mIsPresenter) {
				ServiceCenter2.getService(IRefReportHelper.class).event("PageView/Subscribe/NotLive/List", refInfo);
			}
            //绑定点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.goPersonalHome(context, item.uid, item.nick, item.avatar);
                }
            });
        }
    }

	/**
	 * Shows the moment line as a resource prefix followed by the title, with emoticon text matched
	 * into spans. A null match result is replaced by an empty string, so only the prefix is shown.
	 */
	private void setMomentUpdateText(TextView momentUpdateView, String string) {
		if (FP.empty(string)) {
			momentUpdateView.setVisibility(View.GONE);
			return;
		}
		momentUpdateView.setVisibility(View.VISIBLE);
		SpannableStringBuilder sb = new SpannableStringBuilder();
		sb.append(BaseApp.gContext.getResources().getString(2131824631));

        SpannableString ss = ServiceCenter2.getService(IEmoticonComponent.class).getModule().matchText(BaseApp.gContext, string);
        if (ss == null) {
            ss = new SpannableString("");
        }
        sb.append(ss);
        // Colors characters 0 to 5 of the built text, which begins with the prefix, using a color
        // resource.
        sb.setSpan(new ForegroundColorSpan(ResourceCompactUtils.getColor(BaseApp.gContext, 2131101044)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        momentUpdateView.setText(sb);
	}

}
