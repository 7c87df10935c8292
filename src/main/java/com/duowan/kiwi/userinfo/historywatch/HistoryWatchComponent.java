/*
 * Binds one watch-history row of a list: each HistoryWatchComponent gets a LineItem whose
 * ViewObject holds the row's picture, names, live flags and edit state, and bindViewHolderInner
 * copies that onto the views that ViewHolder looked up once. The row's look depends on livingType,
 * matched against ordinals of DataBaseEvent.LiveHistoryType, and on isDeleteMode and isSelected,
 * which the hosting fragment rewrites before redrawing the list. Taps go to the line item's
 * LineEventHandler, or to a do-nothing handler when none is set.
 */
package com.duowan.kiwi.userinfo.historywatch;

import android.app.Activity;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.duowan.kiwi.R;

import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.DataBaseEvent;
import com.duowan.kiwi.listframe.component.BaseListLineComponent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ComponentViewHolder;
import com.duowan.kiwi.viewcomponentannotation.ViewComponent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.core.ImageConfigConstants;
import app.core.ItemClickCallback;

@ViewComponent(217)
public class HistoryWatchComponent extends BaseListLineComponent<HistoryWatchComponent.ViewHolder,
        HistoryWatchComponent.ViewObject, HistoryWatchComponent.LineEventHandler> implements BaseListLineComponent.IBindManual {

    /** The line's layout: the generated ComponentContext inflates it. */
    public static final int LAYOUT_ID = R.layout.list_line_history_watch;

    public HistoryWatchComponent(@NonNull LineItem<ViewObject, LineEventHandler> lineItem, int itemType) {
        super(lineItem, itemType);
    }

    /**
     * Returns a fresh LineEventHandler whose onItemClick does nothing when the line item has no
     * handler, so a tap on such a row is ignored instead of failing on null.
     */
    private HistoryWatchComponent.LineEventHandler getLineEventSafety() {
        if (mListLineItem.getLineEvent() == null) {
            return new HistoryWatchComponent.LineEventHandler();
        }
        return mListLineItem.getLineEvent();
    }

    /**
     * Row data; isDeleteMode and isSelected are display state written from outside, while the
     * other fields come with the item.
     */
    public static class ViewObject extends BaseViewObject implements Parcelable {
        public String picUrl;
        public String name;
        public String gameName;
        public String description;
        public int livingType;
        public boolean isLiving;
        public boolean isRoomSecret;
        public boolean isDeleteMode;
        public boolean isSelected;
        public Object object;
    }

    public static class LineEventHandler extends ItemClickCallback {
        /**
         * Empty by default; a subclass set on the line item overrides it to act on a tap.
         */
        public void onItemClick(ViewObject data, LineItem thiz) {

        }
    }

    @Override
    public void bindViewHolderInner(@NonNull Activity activity, @NonNull ViewHolder viewHolder, @NonNull ViewObject viewObject, @NonNull ListLineCallback callback) {
        // Clears any tag left on this reused view by an earlier binding before the new picture is
        // loaded.
        viewHolder.mIvPic.setTag(null);
        viewHolder.mIvPic.setScaleType(ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage(viewObject.picUrl, viewHolder.mIvPic, ImageConfigConstants.DisplayConfigs.rectConfig);
        viewHolder.mTvName.setText(viewObject.name);
        viewHolder.mTvDescription.setText(viewObject.description);
        // Each branch sets the scale type, the game-name text and its left icon, so a reused row
        // never keeps the look of the item it showed before.
        if (viewObject.livingType == DataBaseEvent.LiveHistoryType.PhoneLiving.ordinal()) { //phone
            // Phone live and phone video rows are drawn alike: cropped picture, the item's game
            // name or the default, and the landscape icon.
            viewHolder.mIvPic.setScaleType(ScaleType.CENTER_CROP);
            setGameName(viewHolder.mTvGameName, viewObject.gameName);
            viewHolder.mTvGameName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.landscape, 0, 0, 0);
        } else if (viewObject.livingType == DataBaseEvent.LiveHistoryType.PhoneVideo.ordinal()) {
            //手机视频与手机直播做相同处理
            viewHolder.mIvPic.setScaleType(ScaleType.CENTER_CROP);
            setGameName(viewHolder.mTvGameName, viewObject.gameName);
            viewHolder.mTvGameName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.landscape, 0, 0, 0);
        } else if (viewObject.livingType == DataBaseEvent.LiveHistoryType.VideoLiving.ordinal()) {//video
            // Video rows stretch the picture to fill and always show the fixed video label instead
            // of the game name.
            viewHolder.mIvPic.setScaleType(ScaleType.FIT_XY);
            setGameName(viewHolder.mTvGameName, activity.getString(R.string.user_info_video_tv));
            viewHolder.mTvGameName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.video, 0, 0, 0);
        } else {
            viewHolder.mIvPic.setScaleType(ScaleType.CENTER_CROP);
            // Other types fall back to the not-on-air text when gameName is null or empty, so an
            // empty name shows that text rather than the default that setGameName would use.
            String gameName = viewObject.gameName;
            if (TextUtils.isEmpty(gameName)) {
                gameName = activity.getString(R.string.game_not_go_tv);
            }
            setGameName(viewHolder.mTvGameName, gameName);
            viewHolder.mTvGameName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.landscape, 0, 0, 0);
        }
        viewHolder.mTvGameName.setVisibility(View.VISIBLE);
        viewHolder.mLockView.setVisibility(viewObject.isRoomSecret ? View.VISIBLE : View.GONE);
        viewHolder.mLivingView.setVisibility(viewObject.isLiving ? View.VISIBLE : View.GONE);
        // The select icon appears only in delete mode, and its image is only chosen then, since a
        // hidden icon needs none.
        viewHolder.mIvselectIcon.setVisibility(viewObject.isDeleteMode ? View.VISIBLE : View.GONE);
        if (viewObject.isDeleteMode) {
            if (viewObject.isSelected) {
                viewHolder.mIvselectIcon.setImageResource(R.drawable.extra_follow_selected_icon);
            } else {
                viewHolder.mIvselectIcon.setImageResource(R.drawable.extra_follow_unselect_icon);
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is looked up on each tap, so one set on the line item after binding
                // still receives it.
                getLineEventSafety().onItemClick(viewObject, mListLineItem);
            }
        });
    }

    /**
     * Uses the fixed string resource passed below as the default when gameName is null or empty.
     */
    public static void setGameName(TextView textView, String gameName) {
        setTextWithDefault(textView, gameName, 2131825054);
    }

    /**
     * Shows resId's text when gameName is null or empty and gameName itself otherwise; any text
     * can be passed, not only a game name.
     */
    public static void setTextWithDefault(TextView textView, String gameName, int resId) {
        //可能会为null，设置默认名称
        if (TextUtils.isEmpty(gameName)) {
            textView.setText(resId);
        } else {
            textView.setText(gameName);
        }
    }

    @ComponentViewHolder
    public static class ViewHolder extends ListViewHolder {
        public SimpleDraweeView mIvPic;
        public TextView mTvName;
        public TextView mTvDescription;
        public View mLockView;
        public View mLivingView;
        public TextView mTvGameName;
        public ImageView mIvselectIcon;

        /**
         * Looks every child view up once, so later binds reuse the stored references.
         */
        public ViewHolder(View convertView) {
            super(convertView);
            findViewHolderInner(convertView);
        }

        private void findViewHolderInner(View convertView) {
            mIvPic = (SimpleDraweeView) convertView.findViewById(R.id.image);
            mTvName = (TextView) convertView.findViewById(R.id.name);
            mTvDescription = (TextView) convertView.findViewById(R.id.description);
            mLockView = convertView.findViewById(R.id.tv_lock);
            mLivingView = convertView.findViewById(R.id.tv_living);
            mTvGameName = (TextView) convertView.findViewById(R.id.tv_game_name);
            mIvselectIcon = (ImageView) convertView.findViewById(R.id.iv_select_icon);
        }
    }
}
