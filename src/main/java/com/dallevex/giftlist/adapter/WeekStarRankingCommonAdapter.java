/*
 * Adapter for a multi-row week-star ranking list in which each WeekStarItem carries a layout style
 * that selects both its row layout and how it is filled. getItemViewType turns the style into an
 * index into mListItems, getLayoutId returns the layout for that index, and bindView passes the
 * row view to bindMobileLivingWeekStarList, which dispatches to one binder per style. The one
 * piece of mutable state is mGiftId, the currently selected gift: the gift-tab row checks the tab
 * matching it, and when the user picks another tab it is updated and reported through
 * OnWeekStarInterface.
 */
package com.dallevex.giftlist.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.kiwi.ui.widget.CircleImageView;
import com.duowan.live.common.widget.DrawCenterTextView;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.giftlist.R;
import com.dallevex.giftlist.data.WeekStarInfo;
import com.dallevex.giftlist.data.WeekStarItem;
import com.dallevex.mtp.utils.DensityUtil;

import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ImageLoader2;
import app.core.LiveConfigManager;
import app.core.ParseUtil;
import app.core.ParseUtil2;
import app.core.SafeArrays;
import app.core.TextUtil;

public class WeekStarRankingCommonAdapter extends LiveBaseAdapter<WeekStarItem> {

    public static final String TAG = "WeekStarRankingCommonAdapter";
    /**
     * Currently selected gift id, seeded by the constructor and overwritten by the tab listener in
     * setMobileLivingWeekStarCompareTitle; the comparison there against this value keeps repeated
     * check events for the same gift from re-notifying.
     */
    public int mGiftId = 0;
    public OnWeekStarInterface mOnWeekStarInterface;

    /**
     * Pixel size for 20dp, computed once at class load from the application context; used as the
     * bound size for every gift drawable placed beside a label.
     */
    public static final int GIFT_ICON_WIDTH = DensityUtil.dip2px(ArkValue.gContext, 20);
    public static final String TOPIC_URL = "https://hd.weekstar.example/2016weekStarRule/index.html";


    public WeekStarRankingCommonAdapter(Context context, OnWeekStarInterface onWeekStarInterface, int giftId) {
        super(context);
        mOnWeekStarInterface = onWeekStarInterface;
        mGiftId = giftId;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of the data, or a null data source, fall back to type 0, the
        // title layout.
        if (mDataSource != null && position < mDataSource.size()) {
            WeekStarItem item = CrashSafeListUtil.get(mDataSource, position, null);
            WeekStarInfo.LayoutStyle layoutStyle = item.mLayoutStyle;
            // Each returned number is an index into mListItems, so the two must stay in the same
            // order; for example LAST_WEEK_WEEK_STAR_EMPTY returns 5, selecting the last-week ad
            // layout at index 5.
            switch (layoutStyle) {
                case TITLE_THIS_WEEK_WEEK_STAR_COMPARE:
                case TITLE_LAST_WEEK_STAR:
                    return 0;
                case LAST_WEEK_STAR_ITEM:
                    return 1;
                case ANCHOR_PRESENT_RANK_ITEM:
                    return 2;
                case THIS_WEEK_WEEK_STAR_COMPARE_NAME:
                    return 3;
                case THIS_WEEK_WEEK_STAR_RANK_ITEM:
                    return 4;
                // The two empty styles have no case in bindMobileLivingWeekStarList, so their rows
                // show the layout as inflated, with nothing bound.
                case THIS_WEEK_WEEK_STAR_EMPTY:
                    return 6;
                case LAST_WEEK_WEEK_STAR_EMPTY:
                    return 5;
                default:
                    break;
            }
        }
        return 0;
    }

    /**
     * Fills one of the four last-week tiles with avatar, nickname, received count, and the gift's
     * icon and name looked up by gift id; an unknown gift gets an empty name.
     */
    private void initWeekStarLastView(Context context, View itemView, WeekStarInfo item) {
        DrawCenterTextView giftName = itemView.findViewById(R.id.giftName);
        CircleImageView avatar = itemView.findViewById(R.id.avatar);
        TextView nickName = itemView.findViewById(R.id.nickName);
        TextView receivedNum = itemView.findViewById(R.id.receivedNum);

        ImageLoader2.load(avatar, item.mUrl, R.drawable.base_ic_default_avatar_middle);
        nickName.setText(item.mNickName);
        receivedNum.setText(item.mReceivedNum);
        giftName.setCompoundDrawables(PropsMgr.getInstance().getPropDrawable((int) (item.mGiftId), GIFT_ICON_WIDTH), null, null, null);
        PropItem propItem = PropsMgr.getInstance().getPropItem((int) item.mGiftId);
        giftName.setText(propItem != null ? propItem.getName() : "");
    }


    /**
     * Binds one ranked row of the this-week comparison; nothing is bound when the item has no
     * WeekStarInfo.
     */
    private void setMobileLivingWeekStarCompare(Context context, View itemView, WeekStarItem item) {
        TextView imgRanking = itemView.findViewById(R.id.ll_rank_img);
        CircleImageView imgHead = itemView.findViewById(R.id.avatar);
        TextView textName = itemView.findViewById(R.id.text_title);
        TextView textContribute = itemView.findViewById(R.id.hint_top);
        WeekStarInfo info = item.mWeekStarInfo;
        if (info == null) {
            return;
        }

        int currentRank = info.mRankNumber;
        int resId;
        // The text is cleared first because a recycled row that earlier showed a numbered rank
        // would otherwise keep that number under a medal drawable.
        imgRanking.setText("");
        // Ranks 1 to 3 show medal drawables with no text; any other rank, e.g. 7, shows the
        // generic rank shape with "7" written on it.
        switch (currentRank) {
            case 1:
                resId = R.drawable.userinfo_ic_no1_h;
                break;
            case 2:
                resId = R.drawable.userinfo_ic_no2_h;
                break;
            case 3:
                resId = R.drawable.userinfo_ic_no3_h;
                break;
            default:
                resId = R.drawable.base_shape_rank_item;
                imgRanking.setText(String.valueOf(currentRank));
                break;
        }

        imgRanking.setBackgroundResource(resId);

        String imgUrl = info.mUrl;
        ImageLoader2.load(imgHead, imgUrl, R.drawable.base_ic_default_avatar_middle);

        final int maxLength = 5;
        String uname = TextUtil.ellipsize(info.mNickName, maxLength);
        textName.setText(uname);

        // In landscape the contribution text is capped at about six ems and cut at the end with an
        // ellipsis.
        if (LiveConfigManager.getInstance().isLandscape()) {
            textContribute.setEllipsize(TextUtils.TruncateAt.END);
            textContribute.setEms(6);
        }
        // -1 means the received count could not be parsed; show the raw text then
        long score;
        try {
            score = ParseUtil2.parseLong(info.mReceivedNum, -1L);
        } catch (Exception e) {
            score = -1;
        }
        // A count such as "12345" is parsed and shown through ParseUtil.formatNumber, while text
        // that does not parse, or that parse throws on, yields -1 and is shown exactly as
        // received.
        if (score == -1) {
            textContribute.setText(info.mReceivedNum);
        } else {
            textContribute.setText(ParseUtil.formatNumber(score));
        }
    }

    /**
     * Binds the row of up to four gift tabs; labels beyond the number of prop items keep whatever
     * they already show.
     */
    private void setMobileLivingWeekStarCompareTitle(Context context, View itemView, WeekStarItem item) {
        List<PropItem> propItems = item.mPropTitleItems;
        RadioGroup radioLabelGroup = itemView.findViewById(R.id.tab_label);
        RadioButton labels[] = new RadioButton[4];
        SafeArrays.set(labels, 0, (RadioButton) itemView.findViewById(R.id.label1));
        SafeArrays.set(labels, 1, (RadioButton) itemView.findViewById(R.id.label2));
        SafeArrays.set(labels, 2, (RadioButton) itemView.findViewById(R.id.label3));
        SafeArrays.set(labels, 3, (RadioButton) itemView.findViewById(R.id.label4));

        if (propItems != null) {
            // Only the first four prop items are used, since the layout has four radio buttons.
            int length = Math.min(propItems.size(), 4);
            for (int i = 0; i < length; i++) {
                PropItem propItem = CrashSafeListUtil.get(propItems, i, null);
                if (propItem != null) {
                    SafeArrays.get(labels, i, null).setText(propItem.getName());
                    SafeArrays.get(labels, i, null).setCompoundDrawables(PropsMgr.getInstance().getPropDrawable(propItem.getId(), GIFT_ICON_WIDTH), null, null, null);
                    SafeArrays.get(labels, i, null).setTag(R.id.gift_id, propItem.getId());
                    // The gift id is stored as a tag on each button so the listener can map the
                    // checked button back to a gift.
                    if (propItem.getId() == mGiftId) {
                        SafeArrays.get(labels, i, null).setChecked(true);
                    }
                }
            }
        }

        // The listener is attached on every bind of this row and replaces the previous one on the
        // same group.
        radioLabelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (group.findViewById(checkedId).getTag(R.id.gift_id) == null) {
                    L.error(TAG, "gift_id null");
                    return;
                }
                int id = (Integer) group.findViewById(checkedId).getTag(R.id.gift_id);
                // mGiftId is updated before the callback so that later check events for the same
                // tab are ignored.
                if (id != mGiftId) {
                    mGiftId = id;
                    if (mOnWeekStarInterface != null) {
                        mOnWeekStarInterface.onGiftSelected(id);
                    }
                }
            }
        });

    }

    /**
     * Binds the four last-week tiles only when the list holds exactly four entries; any other size
     * leaves the row as it was.
     */
    private void setMobileLivingWeekStarLastItem(Context context, View itemView, WeekStarItem item) {
        View starWeeks[] = new View[4];
        SafeArrays.set(starWeeks, 0, itemView.findViewById(R.id.week_star1));
        SafeArrays.set(starWeeks, 1, itemView.findViewById(R.id.week_star2));
        SafeArrays.set(starWeeks, 2, itemView.findViewById(R.id.week_star3));
        SafeArrays.set(starWeeks, 3, itemView.findViewById(R.id.week_star4));

        List<WeekStarInfo> infoList = item.mWeekStarList;
        if (infoList == null || infoList.size() != 4) {
            return;
        }

        int length = Math.min(infoList.size(), 4);
        for (int i = 0; i < length; i++) {
            WeekStarInfo info = CrashSafeListUtil.get(infoList, i, null);
            initWeekStarLastView(context, SafeArrays.get(starWeeks, i, null), info);
        }
    }

    /**
     * Shows the anchor's gift icon and description; this row requires a non-null WeekStarInfo.
     */
    private void setMobileLivingWeekStarRankItem(View itemView, WeekStarItem item) {
        ImageView imgGiftIcon = itemView.findViewById(R.id.img_gift_icon);
        TextView textHintTop = itemView.findViewById(R.id.hint_top);

        imgGiftIcon.setImageBitmap(PropsMgr.getInstance().getPropBitmap((int) item.mWeekStarInfo.mGiftId));
        textHintTop.setText(item.mWeekStarInfo.mDes);
    }

    private void setWeekStarTitle(final View itemView, int resId, String name) {
        ImageView imgHint = itemView.findViewById(R.id.image_title);
        imgHint.setBackgroundResource(resId);
        TextView textHint = itemView.findViewById(R.id.text_title);
        textHint.setText(name);
    }

    /**
     * Entry point for binding any row: a null item is skipped, and each layout style is routed to
     * the binder for that row type.
     */
    public void bindMobileLivingWeekStarList(Context context, View itemView, WeekStarItem item) {
        if (item == null) {
            return;
        }

        switch (item.mLayoutStyle) {
            case TITLE_LAST_WEEK_STAR:
                setWeekStarTitle(itemView, R.drawable.userinfo_ic_last_week_star, item.mTitle);
                break;
            case TITLE_THIS_WEEK_WEEK_STAR_COMPARE:
                setWeekStarTitle(itemView, R.drawable.userinfo_ic_compare_this_week, item.mTitle);
                break;
            case LAST_WEEK_STAR_ITEM:
                setMobileLivingWeekStarLastItem(context, itemView, item);
                break;
            case ANCHOR_PRESENT_RANK_ITEM:
                setMobileLivingWeekStarRankItem(itemView, item);
                break;
            case THIS_WEEK_WEEK_STAR_COMPARE_NAME:
                setMobileLivingWeekStarCompareTitle(context, itemView, item);
                break;
            case THIS_WEEK_WEEK_STAR_RANK_ITEM:
                setMobileLivingWeekStarCompare(context, itemView, item);
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId(int itemType) {
        // itemType indexes mListItems directly; an out-of-range type yields 0.
        if (mListItems != null && itemType < mListItems.length) {
            return SafeArrays.getInt(mListItems, itemType, 0);
        }
        return 0;
    }

    /**
     * Row layouts indexed by view type; the order must match the numbers returned by
     * getItemViewType.
     */
    public static int[] mListItems = new int[]{
            R.layout.userinfo_layout_mobile_living_week_star_title,
            R.layout.userinfo_item_mobile_living_last_week_star,
            R.layout.userinfo_item_mobile_living_week_star_last_rank,
            R.layout.userinfo_item_mobile_living_week_star_compare_name,
            R.layout.userinfo_item_mobile_living_week_star_compare_rank,
            R.layout.userinfo_item_last_week_star_ad,
            R.layout.userinfo_item_this_week_week_star_ad,
    };


    /**
     * Holder that just keeps the row view, since each binder looks up its own child views.
     */
    public static class ItemViewHolder2 extends ViewHolder2 {
        public View itemView;
    }

    @Override
    public ViewHolder2 getViewHolder(View convertView, int position) {
        ItemViewHolder2 tv = new ItemViewHolder2();
        tv.itemView = convertView;
        return tv;
    }

    @Override
    public int getViewTypeCount() {
        // Seven layouts, so getItemViewType must return values 0 through 6.
        return mListItems.length;
    }

    @Override
    public void bindView(ViewHolder2 holder, WeekStarItem item, int position, int viewType) {
        ItemViewHolder2 viewHolder = (ItemViewHolder2) holder;
        bindMobileLivingWeekStarList(mContext, viewHolder.itemView, item);
    }

    /**
     * Told the newly selected gift id when the user picks a different gift tab.
     */
    public interface OnWeekStarInterface {
        void onGiftSelected(int id);
    }
}
