/*
 * An adapter for the gift stream list that renders four row kinds chosen by each DataItem's
 * viewType: gift or privilege records, time rows, title rows and an empty placeholder. getLayoutId
 * and getViewHolder build and style each holder once; when mIsDarkBg is false they apply the
 * light-background look there. bindView fills a holder on every bind and applies dark-background
 * colours that also depend on mTransparent. setDarkBg and setAlpha change those flags and rebind.
 * setDataSource either replaces the list or appends only rows not already found in it.
 */
package com.dallevex.giftlist.giftstream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.HUYA.DiyMountsDetailInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.live.common.adapter.LiveBaseAdapter;
import com.duowan.live.common.utils.GuardUtil;
import com.duowan.live.one.module.props.PropsMgr;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Locale;

import app.core.CrashSafeListUtil;
import app.core.NobleResources;
import core.PayIconHelper;
import app.core.UserClickEvent;

public class GiftStreamListAdapter extends LiveBaseAdapter<GiftStreamListAdapter.DataItem> {
    public static final String TAG = "GiftStreamListAdapter";
    /**
     * Each colour pair shares its RGB, and the second uses alpha 0xCC instead of 0xFF; bindView
     * picks the translucent one when mTransparent is set.
     */
    public static final int COLOR_PRIVILEGE_COUNT = 0xFFCACACA;
    public static final int COLOR_PRIVILEGE_COUNT_TRANSPARENT = 0xCCCACACA;
    public static final int COLOR_GIFT_COUNT = 0xFFFF9600;
    public static final int COLOR_GIFT_COUNT_TRANSPARENT = 0xCCFF9600;
    public static final int COLOR_PRESENTER = 0xFFCACACA;
    public static final int COLOR_PRESENTER_TRANSPARENT = 0xCCCACACA;

    /**
     * type of list<br>
     * includes gift item、time item、title item、empty item these 4 types
     */
    public static final int GIFT_STREAM_ITEM_DATA = 0;
    /**
     * View types must stay within 0..3, because getViewTypeCount returns 4 and an Android
     * adapter's view types must fall in 0 to count minus 1.
     */
    public static final int GIFT_STREAM_ITEM_TIME = 1;
    public static final int GIFT_STREAM_ITEM_TITLE = 2;
    public static final int GIFT_STREAM_ITEM_EMPTY = 3;

    /**
     * FORMAT_COUNT renders a count of 5 as " ×5", and FORMAT_GROUP renders count 5 with group 10
     * as "5 ×10".
     */
    public static final String FORMAT_COUNT = " ×%d";
    public static final String FORMAT_GROUP = "%d ×%d";

    /**
     * False by default, which gives the light styling in getViewHolder; true enables the
     * dark-background colours in bindView.
     */
    public boolean mIsDarkBg;
    /**
     * When true, bindView uses the translucent colour variants.
     */
    public boolean mTransparent;

    public GiftStreamListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list or an out-of-range position falls back to the data type instead of reading
        // past the list.
        return FP.empty(mDataSource) || position >= mDataSource.size() ? GIFT_STREAM_ITEM_DATA
                : ((DataItem) CrashSafeListUtil.get(mDataSource, position, null)).viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of GIFT_STREAM_ITEM_* types above.
        return 4;
    }

    @Override
    public int getLayoutId(int itemViewType) {
        int layoutId;
        switch (itemViewType) {
            case GIFT_STREAM_ITEM_DATA:
                layoutId = R.layout.view_gift_item;
                break;
            case GIFT_STREAM_ITEM_TIME:
                layoutId = R.layout.view_gift_time_item;
                break;
            case GIFT_STREAM_ITEM_TITLE:
                layoutId = R.layout.view_gift_title_item;
                break;
            case GIFT_STREAM_ITEM_EMPTY:
                layoutId = R.layout.view_gift_empty_item;
                break;
            default:
                // An unknown type yields layout id 0, and getViewHolder returns null for it.
                layoutId = 0;
        }
        return layoutId;
    }

    @Override
    public ViewHolder2 getViewHolder(View view, int itemViewType) {
        ViewHolder2 holder;
        switch (itemViewType) {
            case GIFT_STREAM_ITEM_DATA:
                GiftItemHolder dataHolder = new GiftItemHolder();
                dataHolder.guardIcon = view.findViewById(R.id.gift_item_user_gift_icon);
                dataHolder.nobleIcon = view.findViewById(R.id.iv_gift_item_noble);
                dataHolder.nickname = view.findViewById(R.id.gift_item_user_name);
                dataHolder.giftIcon = view.findViewById(R.id.gift_item_gift_icon);
                dataHolder.content = view.findViewById(R.id.gift_item_gift_count);
                dataHolder.payIcon = view.findViewById(R.id.iv_gift_item_pay);
                dataHolder.background = view.findViewById(R.id.gift_item_container);
                // This styling runs once per holder at creation, whereas the dark-background
                // colours in bindView are applied again on every bind.
                if (!mIsDarkBg) {
                    //改变字体颜色
                    dataHolder.nickname.setTextColor(mContext.getResources().getColor(R.color.basedata_divider));
                    dataHolder.content.setTextColor(mContext.getResources().getColor(R.color.secondary_text_second_level));
                    dataHolder.content.setTextSize(15);
                    //改变背景颜色
                    dataHolder.background.setBackgroundResource(R.color.round_bg_tips);
                }
                holder = dataHolder;
                break;
            case GIFT_STREAM_ITEM_TIME:
                TimeHolder timeHolder = new TimeHolder();
                timeHolder.text = view.findViewById(R.id.tv_gift_time_item_content);
                timeHolder.icon = view.findViewById(R.id.tips_icon);
                timeHolder.background = view.findViewById(R.id.gift_item_container);

                if (!mIsDarkBg) {
                    //改变字体颜色
                    timeHolder.text.setTextColor(mContext.getResources().getColor(R.color.secondary_text));
                    timeHolder.text.setTextSize(14);
                    //改变ICON样式
                    timeHolder.icon.setImageResource(R.drawable.cd_ic_tips);
                    //改变背景颜色
                    timeHolder.background.setBackgroundResource(R.color.round_bg_tips);
                }
                holder = timeHolder;
                break;
            case GIFT_STREAM_ITEM_TITLE:
                TitleHolder titleHolder = new TitleHolder();
                titleHolder.text = view.findViewById(R.id.tv_gift_title_item_content);
                // When the enableGoldBean setting is off, a coin drawable is placed to the right
                // of the title text.
                if (!LiveProperties.enableGoldBean.get()) {
                    titleHolder.text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cd_ic_ycoin, 0);
                }
                if (!mIsDarkBg) {
                    titleHolder.text.setTextColor(mContext.getResources().getColor(R.color.basedata_divider));
                    titleHolder.text.setTextSize(15);
                    titleHolder.text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                holder = titleHolder;
                break;
            case GIFT_STREAM_ITEM_EMPTY:
                EmptyHolder emptyHolder = new EmptyHolder();
                emptyHolder.emptyView = view.findViewById(R.id.view_empty_placeholder);
                holder = emptyHolder;
                break;
            default:
                holder = null;
                // do nothing
        }
        return holder;
    }

    @Override
    public void bindView(ViewHolder2 holder, final DataItem dataItem, int position, int viewType) {
        switch (viewType) {
            case GIFT_STREAM_ITEM_DATA:   //礼物数据
                GiftItemHolder dataHolder = (GiftItemHolder) holder;
                // The noble icon is shown only for a level above 0; the guard icon is delegated to
                // GuardUtil with mGuardLevel.
                if (dataItem.privInfo.mNobleLevel > 0) {
                    dataHolder.nobleIcon.setVisibility(View.VISIBLE);
                    dataHolder.nobleIcon.setImageResource(NobleResources.getIconResId(dataItem.privInfo.mNobleLevel));
                } else {
                    dataHolder.nobleIcon.setVisibility(View.GONE);
                }

                GuardUtil.setGuard(dataHolder.guardIcon, dataItem.privInfo.mGuardLevel);

                //竖屏时限制名字长度
                if (!mIsLandscape) {
                    dataHolder.nickname.setMaxWidth(DensityUtil.dip2px(ArkValue.gContext, 110));
                }
                dataHolder.nickname.setText(dataItem.privInfo.mNickName);
                if (mIsDarkBg) {
                    // Nickname colour is set here only on a dark background; light-background rows
                    // keep the colour set at holder creation.
                    dataHolder.nickname.setTextColor(mTransparent ? COLOR_PRESENTER_TRANSPARENT : COLOR_PRESENTER);
                }
                // A fresh listener is attached on each bind and captures this dataItem. A click
                // therefore reports the uid, nickname and noble level of the row currently bound.
                dataHolder.nickname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArkUtils.call(new UserClickEvent(dataItem.privInfo.lUid, dataItem.privInfo.mNickName, "", dataItem.privInfo.mNobleLevel));
                    }
                });
                // Only mType 1 with op type 1 or 2 renders as a privilege row. Every other
                // combination, including mType 1 with another op type, falls through to the gift
                // rendering below.
                if (dataItem.privInfo.mType == 1 && (dataItem.privInfo.mOpType == 1 || dataItem.privInfo.mOpType == 2)) {   //守护、贵族特权数据
                    if (mIsDarkBg) {
                        dataHolder.content.setTextColor(mTransparent ? COLOR_PRIVILEGE_COUNT_TRANSPARENT : COLOR_PRIVILEGE_COUNT);
                    }
                    if (dataItem.privInfo.mPrivType == 2) {   //守护
                        dataHolder.guardIcon.setVisibility(View.VISIBLE);
                        dataHolder.giftIcon.setVisibility(View.GONE);

                        // Op type 1 uses the guardian opening text, and any other value (here 2)
                        // uses the renewal text. Both put mGiftCount into the string and parse it
                        // with Html.fromHtml.
                        if (dataItem.privInfo.mOpType == 1) {
                            dataHolder.content.setText(Html.fromHtml(mContext.getString(R.string.giftlist_guardian_first, dataItem.privInfo.mGiftCount))); //开通守护
                        } else {
                            dataHolder.content.setText(Html.fromHtml(mContext.getString(R.string.giftlist_guardian_renew, dataItem.privInfo.mGiftCount)));   //续费守护
                        }
                    } else if (dataItem.privInfo.mPrivType == 1) {   //贵族
                        dataHolder.giftIcon.setVisibility(View.GONE);
                        int nobleNameResId = NobleResources.getNameResId(dataItem.privInfo.mNobleLevel);
                        // With no noble name found, the content text is cleared, the pay icon is
                        // set and binding stops here.
                        if (nobleNameResId == 0) {
                            //没有对应的贵族名称
                            dataHolder.content.setText("");
                            if (dataHolder.payIcon != null) {
                                dataHolder.payIcon.setImageResource(R.drawable.giftlist_ycoin_icon);
                            }
                            return;
                        }
                        String nobleName = mContext.getString(nobleNameResId);
                        if (dataItem.privInfo.mOpType == 1) {  //贵族开通
                            // The opening text is set as a plain string, while the renewal text
                            // goes through Html.fromHtml.
                            dataHolder.content.setText(mContext.getString(R.string.giftlist_noble_first, nobleName));
                        } else {  //贵族续费
                            nobleName = dataItem.privInfo.mNobleLevel==7?mContext.getString(NobleResources.getNameResId(6)):nobleName;//7级贵族续费时显示6级贵族名称
                            dataHolder.content.setText(Html.fromHtml(mContext.getString(R.string.giftlist_noble_renew, nobleName, dataItem.privInfo.mGiftCount)));
                        }
                    } else if (dataItem.privInfo.mPrivType == 4) {   //DIY坐骑
                        dataHolder.giftIcon.setVisibility(View.GONE);
                        // Op type 2 shows the multi-colour forging text. Any other op type shows
                        // the purchase text coloured entirely with the opaque privilege grey,
                        // whatever mTransparent is.
                        if (dataItem.privInfo.mOpType == 2) {   //铸造
                            dataHolder.content.setText(buildForgingContent(dataItem.privInfo.tMountInfo));
                        } else {
                            SpannableString buyPetText = new SpannableString(buildBuyPetContent(dataItem.privInfo.tMountInfo));
                            buyPetText.setSpan(new ForegroundColorSpan(COLOR_PRIVILEGE_COUNT), 0, buyPetText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            dataHolder.content.setText(buyPetText);
                        }

                    }
                    // Every privilege row that reaches here gets the same coin icon. The noble row
                    // with no name returns earlier and sets this icon itself.
                    if (dataHolder.payIcon != null) {
                        dataHolder.payIcon.setImageResource(R.drawable.giftlist_ycoin_icon);
                    }
                } else {//礼物数据
                    if (mIsDarkBg) {
                        dataHolder.content.setTextColor(mTransparent ? COLOR_GIFT_COUNT_TRANSPARENT : COLOR_GIFT_COUNT);
                    }
                    dataHolder.giftIcon.setVisibility(View.VISIBLE);

                    // The icon is looked up by mId, and the default icon is used when PropsMgr has
                    // no bitmap for it.
                    Bitmap bitmap = PropsMgr.getInstance().getPropIcon(dataItem.privInfo.mId);
                    if (bitmap != null) {
                        dataHolder.giftIcon.setImageBitmap(bitmap);
                    } else {
                        dataHolder.giftIcon.setImageResource(R.drawable.giftlist_default_icon);
                    }


                    if (dataItem.privInfo.mItemGroup > 0) {
                        // A fixed locale keeps the digit formatting independent of the device
                        // language.
                        dataHolder.content.setText(String.format(Locale.CHINA, FORMAT_GROUP, dataItem.privInfo.mGiftCount, dataItem.privInfo.mItemGroup));
                    } else {
                        dataHolder.content.setText(String.format(Locale.CHINA, FORMAT_COUNT, dataItem.privInfo.mGiftCount));
                    }

                    if (dataHolder.payIcon != null) {
                        // The pay icon is chosen from mPayTotal × mItemGroup, with a group of 0
                        // counted as 1.
                        dataHolder.payIcon.setImageResource(PayIconHelper.getPayIcon(dataItem.privInfo.mPayTotal * Math.max(dataItem.privInfo.mItemGroup, 1)));
                    }
                }
                break;
            case GIFT_STREAM_ITEM_TITLE:
                TitleHolder titleHolder = (TitleHolder) holder;
                String title = dataItem.title;
                TextView titleView = titleHolder.text;
                // A null or empty title is shown as an empty string.
                titleView.setText(TextUtils.isEmpty(title) ? "" : title);
                if (mIsDarkBg) {
                    titleView.setTextColor(titleView.getResources().getColor(mTransparent ? R.color.a850_25 : R.color.a850));
                }
                break;
            case GIFT_STREAM_ITEM_TIME:
                TimeHolder timeHolder = (TimeHolder) holder;
                TextView timeView = timeHolder.text;
                // Time rows display the key, and a null key becomes "".
                timeView.setText(dataItem.key != null ? dataItem.key : "");
                if (mIsDarkBg) {
                    timeView.setTextColor(timeView.getResources().getColor(mTransparent ? R.color.a850_25 : R.color.a850));
                }
                break;
            case GIFT_STREAM_ITEM_EMPTY:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                // The placeholder row has nothing to bind.
                break;
            default:
                // do nothing
        }
    }

    private String buildBuyPetContent(DiyMountsDetailInfo info) {
        // Inserts the mount level name into the purchase string resource.
        return mContext.getString(R.string.giftlist_diy_mount_buy_, info.sMountsLevelName);
    }


    /**
     * Builds "<forging text for level-module>" in the privilege grey, then a space, then
     * "x<count>" in the gift orange. For example, level L, module M and count 3 end in "L-M"
     * inside the resource text followed by " x3".
     */
    private SpannableStringBuilder buildForgingContent(DiyMountsDetailInfo info) {
        SpannableStringBuilder forgingSpanText = new SpannableStringBuilder();
        SpannableString forgingText = new SpannableString(mContext.getString(R.string.giftlist_diy_mount_forging_, info.sMountsLevelName+"-"+info.sModuleName));
        forgingText.setSpan(new ForegroundColorSpan(COLOR_PRIVILEGE_COUNT), 0, forgingText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        forgingSpanText.append(forgingText);

        SpannableString forgingCountText = new SpannableString("x" + info.iCount);
        forgingCountText.setSpan(new ForegroundColorSpan(COLOR_GIFT_COUNT), 0, forgingCountText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        forgingSpanText.append(" ");
        forgingSpanText.append(forgingCountText);

        return forgingSpanText;
    }

    public void setDarkBg(boolean isDarkBg) {
        mIsDarkBg = isDarkBg;
        // Rebinds the visible rows so bind-time colours follow the new flag.
        notifyDataSetChanged();
    }

    public void setAlpha(boolean transparent) {
        mTransparent = transparent;
        notifyDataSetChanged();
    }

    public void setDataSource(ArrayList<DataItem> dataSource, boolean appendData) {
        // A null source clears the list and invalidates the adapter instead of only notifying a
        // change.
        if (dataSource == null) {
            mDataSource = null;
            notifyDataSetInvalidated();
            return;
        }

        // Append mode adds each row only when CrashSafeListUtil.contains finds no match in the
        // current list. When there is no current list yet, the source replaces it as in refresh
        // mode.
        if (appendData && mDataSource != null) {
            for (DataItem item : dataSource) {
                if (!CrashSafeListUtil.contains(mDataSource, item)) {
                    CrashSafeListUtil.add(mDataSource, item);
                }
            }
        } else {
            // The adapter keeps its own copy, so later changes to the caller's list do not reach
            // it.
            mDataSource = new ArrayList<>(dataSource);
        }

        notifyDataSetChanged();
    }

    public static class TitleHolder extends ViewHolder2 {
        public TextView text;
    }

    public static class TimeHolder extends ViewHolder2 {
        public TextView text;
        public ImageView icon;
        public View background;
    }

    /**
     * Views of a gift or privilege row, looked up once in getViewHolder; bindView null-checks
     * payIcon before every use.
     */
    public static class GiftItemHolder extends ViewHolder2 {
        public ImageView guardIcon;
        public ImageView nobleIcon;
        public TextView nickname;
        public ImageView giftIcon;
        public TextView content;
        public ImageView payIcon;
        public View background;
    }

    public static class EmptyHolder extends ViewHolder2 {
        public View emptyView;
    }

    /**
     * One list row: viewType picks the layout, title feeds title rows, key feeds time rows and
     * equality, and privInfo feeds data rows.
     */
    public static class DataItem {
        public int viewType;
        /**
         * time、gift、text
         */
        public String title;

        /** timestamp */
        public String key;

        /** data for the item */
        public GiftStreamPrivInfo privInfo;

        public DataItem(int viewType, String title, String key, GiftStreamPrivInfo values) {
            this.viewType = viewType;
            this.title = title;
            this.key = key;
            this.privInfo = values;
        }

        /**
         * Rows built this way have key "" and a null privInfo, so they never compare equal to any
         * row. A placeholder is therefore always appended.
         */
        public DataItem(int viewType, String title) {
            this(viewType, title, "", null);
        }

        @Override
        public boolean equals(Object obj) {
            boolean isEquals = false;
            if (obj != null && DataItem.class == obj.getClass()) {
                DataItem dataItem = (DataItem) obj;
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(dataItem.key)) {
                    isEquals = key.equals(dataItem.key);
                }
            }
            return isEquals;
        }
    }
}
