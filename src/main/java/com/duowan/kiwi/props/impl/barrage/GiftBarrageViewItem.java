/*
 * Renders one horizontal gift barrage entry off-screen and turns it into a bitmap. Callers pass a
 * line index and a load task to addTask. addTask skips tasks whose message is not shown, binds the
 * message into the inflated child views through bindGift and its setters, then measures, lays out
 * and draws the whole layout in snapshot. Styling depends on whether the task carries a shade
 * item: without one, colors, padding and backgrounds come from fixed resources picked by line and
 * send count; with one, the shade's avatar and colors are used. The output bitmap is kept in
 * mBitmapCache and reused across calls.
 */
package com.duowan.kiwi.props.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.duowan.kiwi.ui.widget.NumberGroup;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

import app.core.GiftMessage2;
import app.core.ServiceCenter2;
import app.core.ColorUtils3;

public class GiftBarrageViewItem extends RelativeLayout {

    public View mGiftTextContainer;
    public SimpleDraweeView mIvGiftIcon;
    public ImageView mIvNobleIcon;
    public NobleAvatarView mNobleAvatar;
    public TextView mTvGiftSend;
    public TextView mTvGiftNickName;
    public NumberGroup mCountView;
    public NumberGroup mGroupView;

    //记录下当前的弹幕是在那行发射
    public int mLine;

    /**
     * The bitmap from the last snapshot. It is returned to callers and may be redrawn in place by
     * the next snapshot, so a caller that keeps an earlier result can see it change.
     */
    public Bitmap mBitmapCache = null;
    /**
     * Wall-clock milliseconds at the end of the previous snapshot. It is 0 before the first call,
     * so the first elapsed time equals the current time.
     */
    public long mLastConvertTime = 0;

    public GiftBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public GiftBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * One instance is rebound for message after message, so each branch sets every visibility,
     * text color, padding and background it touches, leaving nothing from the previous message.
     * task.source must be non-null.
     */
    public final void bindGift(int line, GiftBarrageImageLoader.LoadTask task) {
        GiftMessage2 danmuku = task.source;

        setGiftIcon(danmuku.itemType);
        setNickName(danmuku.senderNick);
        setGiftNumber(danmuku.itemCountByGroup, danmuku.itemGroup);

        ShadeItem item = task.shadeItem;
        if (item == null) {
            //默认皮肤处理
            // 设置贵族图标
            setSenderNoble(danmuku.nobleLevel, danmuku.nobleAttrType);
            // 默认皮肤的先隐藏 avatar
            mNobleAvatar.setVisibility(View.GONE);
            // 名字及内容默认字体颜色
            mTvGiftNickName.setTextColor(Color.parseColor("#FFF1A8"));
            mTvGiftSend.setTextColor(Color.parseColor("#FFF1A8"));
            // 根据所在行设置 padding
            int defaultT = getResources().getDimensionPixelSize(R.dimen.barrage_gift_top_padding);
            int defaultB = getResources().getDimensionPixelSize(R.dimen.barrage_gift_bottom_padding);
            if (line == 0) {
                mGiftTextContainer.setPadding(defaultT, 0, defaultB, 0);
            } else {
                mGiftTextContainer.setPadding(defaultB, 0, defaultT, 0);
            }
            // 根据字体颜色设置相应的背景
            switch (danmuku.sendCount) {
                case 0:
                case 1:
                    // 白色背景
                    setGiftBackground(line == 2 ? R.drawable.barrage_gift_default_bg_long_white :
                            R.drawable.barrage_gift_default_bg_white);
                    break;
                case 2:
                    // 黄色背景
                    setGiftBackground(line == 2 ? R.drawable.barrage_gift_default_bg_long_yellow :
                            R.drawable.barrage_gift_default_bg_yellow);
                    break;
                default:
                    // 绿色背景
                    setGiftBackground(line == 2 ? R.drawable.barrage_gift_default_bg_long_green :
                            R.drawable.barrage_gift_default_bg_green);
                    break;
            }
            // 如果自己送的礼物，就再盖一层特殊的背景
            if (danmuku.senderUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
                setBackgroundResource(R.drawable.default_barrage_from_self);
            } else {
                setBackgroundDrawable(null);
            }
        } else {
            //有皮肤情况
            // 设置vip头像框
            mNobleAvatar.setNobleLevel(danmuku.nobleLevel, danmuku.nobleAttrType);
            // 设置头像
            Bitmap bitmap = task.getBitmap();
            mNobleAvatar.getAvatarImageView().setImageBitmap(bitmap);
            // 有皮肤的显示 avatar
            mNobleAvatar.setVisibility(View.VISIBLE);
            // 不用贵族icon
            mIvNobleIcon.setVisibility(GONE);
            // 名字及内容的字体颜色
            mTvGiftNickName.setTextColor(Color.parseColor(item.getNameColor()));
            mTvGiftSend.setTextColor(Color.parseColor(item.getFontColor()));
            // padding
            int defaultT = getResources().getDimensionPixelSize(R.dimen.barrage_gift_top_padding_shade);
            int defaultB = getResources().getDimensionPixelSize(R.dimen.barrage_gift_bottom_padding);
            mGiftTextContainer.setPadding(defaultT, 0, defaultB, 0);
            // 背景
            setGiftBackground(0);
            setBackgroundDrawable(null);
        }

    }

    public Bitmap addTask(int line, GiftBarrageImageLoader.LoadTask task) {
        // A null task, or a message whose isShown() is false, returns null without touching the
        // views. line only drives styling here, and mLine is not updated.
        if (task == null || !task.source.isShown()) {
            return null;
        }

        bindGift(line, task);

        // 转成bitmap
        return snapshot();
    }

    public final Bitmap snapshot() {
        long time = System.currentTimeMillis() - mLastConvertTime;
        // Measuring with UNSPECIFIED lets the layout take its content size. The following layout
        // call makes getWidth/getHeight equal to those sizes, which createBitmap relies on.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // A new ARGB_8888 bitmap is made when there is no usable cache, when the cache is smaller
        // than the content in either dimension, or when fewer than 200 seconds have passed since
        // the previous snapshot. Example: a 300x40 cache with 320x40 content gives a new bitmap.
        if (mBitmapCache == null || mBitmapCache.isRecycled() || mBitmapCache.getWidth() < measuredWidth ||
                mBitmapCache.getHeight() < measuredHeight || time < TimeUnit.SECONDS.toMillis(200)) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), time);
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // 复用前，检查bitmap宽高的合法性
            if (!mBitmapCache.isRecycled() && (mBitmapCache.getWidth() != measuredWidth || mBitmapCache.getHeight() != measuredHeight)) {
                try {
                    mBitmapCache.reconfigure(measuredWidth, measuredHeight, mBitmapCache.getConfig());
                } catch (Throwable e) {
                    KLog.error("wolf", "bitmap reuse error");
                }
            }
        }

        // Clearing to transparent erases the previous entry's pixels before this entry is drawn.
        mBitmapCache.eraseColor(ColorUtils3.getColor(R.color.transparent));

        Canvas canvas = new Canvas(mBitmapCache);
        draw(canvas);

        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;
    }

    public final void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so barrageView and this find the same
        // children.
        View barrageView = LayoutInflater.from(context).inflate(R.layout.gift_barrage_item, this, true);
        mGiftTextContainer = barrageView.findViewById(R.id.gift_text_container);
        mIvGiftIcon = (SimpleDraweeView) barrageView.findViewById(R.id.gift_icon);
        mIvNobleIcon = (ImageView) barrageView.findViewById(R.id.noble_icon);
        mNobleAvatar = (NobleAvatarView) barrageView.findViewById(R.id.bullet_avatar);
        mTvGiftSend = (TextView) barrageView.findViewById(R.id.gift_info);
        mTvGiftNickName = (TextView) barrageView.findViewById(R.id.gift_from);
        mCountView = (NumberGroup) findViewById(R.id.gift_count_group);
        mGroupView = (NumberGroup) findViewById(R.id.gift_group);
    }

    public int getLine() {
        return mLine;
    }

    public void setGiftBackground(int bgRes) {
        mGiftTextContainer.setBackgroundResource(bgRes);
    }

    public void setGiftIcon(int propId) {
        Bitmap bitmap = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSmallPropIcon(propId);
        mIvGiftIcon.setImageBitmap(bitmap);
    }

    /**
     * price receives the per-group count. A bundleSize of 1 or less shows 0 in the group view,
     * e.g. itemGroup 10 shows 10 and itemGroup 1 shows 0.
     */
    public void setGiftNumber(int price, int bundleSize) {
        mCountView.setDisplayNumber(price);
        if (bundleSize > 1) {
            mGroupView.setDisplayNumber(bundleSize);
        } else {
            mGroupView.setDisplayNumber(0);
        }
    }

    public void setLine(int line) {
        this.mLine = line;
    }

    public void setNickName(String nickName) {
        mTvGiftNickName.setText(nickName);
    }

    /**
     * Levels of 0 or below hide the noble icon. Positive levels load the icon resource for that
     * level and type.
     */
    public void setSenderNoble(int nobleLevel, int nobleType) {
        if (nobleLevel > 0) {
            mIvNobleIcon.setImageResource(ServiceCenter2.getService(INobleComponent.class).getModule().getNobleIconResId(nobleLevel, nobleType));
            mIvNobleIcon.setVisibility(View.VISIBLE);
        } else {
            mIvNobleIcon.setVisibility(View.GONE);
        }
    }
}
