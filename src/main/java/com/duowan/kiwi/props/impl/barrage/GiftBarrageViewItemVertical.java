package com.duowan.kiwi.props.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.api.util.VerticalTextUtil;
import com.duowan.kiwi.barrage.render.draw.BulletBuilder;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.res.sync.entity.ShadeItem;
import com.duowan.kiwi.ui.widget.NobleAvatarView;
import com.duowan.kiwi.ui.widget.NumberGroup;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.concurrent.TimeUnit;

import app.core.MathUtils2;
import app.core.GiftMessage2;
import app.core.ServiceCenter2;
import app.core.ColorUtils3;

public class GiftBarrageViewItemVertical extends RelativeLayout {

    public View mGiftTextContainer;
    public SimpleDraweeView mIvGiftIcon;
    public ImageView mIvNobleIcon;
    public NobleAvatarView mNobleAvatar;
    public TextView mTvGiftSend;
    public TextView mTvGiftNickName;
    public NumberGroup mCountView;
    public NumberGroup mGroupView;
    public View mBgView;


    /**
     * 图片放大比例
     */
    public float mScale = 1.0f;

    /**
     * The last snapshot's bitmap, handed to callers and possibly redrawn by the next snapshot
     * call.
     */
    public Bitmap mBitmapCache = null;
    /**
     * Milliseconds at the end of the previous snapshot, 0 before the first.
     */
    public long mLastConvertTime = 0;

    public GiftBarrageViewItemVertical(Context context) {
        super(context);
        initView(context);
    }

    public GiftBarrageViewItemVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftBarrageViewItemVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Every visual state is reset on each bind because the same view is redrawn for successive
     * messages. task.source must be non-null.
     */
    public final void bindGift(int line, GiftBarrageImageLoader.LoadTask task) {
        GiftMessage2 danmuku = task.source;

        setGiftIcon(danmuku.itemType);
        // TextUtils.isEmpty also covers null, so a missing nickname becomes "". Names longer than
        // 8 characters are cut to 8 and given "...", e.g. "abcdefghij" becomes "abcdefgh..."
        // before the vertical conversion.
        if (TextUtils.isEmpty(danmuku.senderNick)) {
            setNickName("");
        } else {
            if (danmuku.senderNick.length() > 8) {
                setNickName(VerticalTextUtil.getVerticalText(danmuku.senderNick.substring(0, 8) + "..."));
            } else {
                setNickName(VerticalTextUtil.getVerticalText(danmuku.senderNick));
            }
        }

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
            if (line == 1) {
                mGiftTextContainer.setPadding(0, defaultT, 0, defaultB);
            } else {
                mGiftTextContainer.setPadding(0, defaultB, 0, defaultT);
            }
            // 根据字体颜色设置相应的背景
            switch (danmuku.sendCount) {
                case 0:
                case 1:
                    // 白色背景
                    setGiftBackground(line == 1 ? R.drawable.barrage_gift_default_bg_vertical_long_white :
                            R.drawable.barrage_gift_default_bg_vertical_white);
                    break;
                case 2:
                    // 黄色背景
                    setGiftBackground(line == 1 ? R.drawable.barrage_gift_default_bg_vertical_long_yellow :
                            R.drawable.barrage_gift_default_bg_vertical_yellow);
                    break;
                default:
                    // 绿色背景
                    setGiftBackground(line == 1 ? R.drawable.barrage_gift_default_bg_vertical_long_green :
                            R.drawable.barrage_gift_default_bg_vertical_green);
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
            mGiftTextContainer.setPadding(0, defaultT, 0, defaultB);
            // 背景
            setGiftBackground(0);
            setBackgroundDrawable(null);
        }

    }

    public Bitmap addTask(int line, GiftBarrageImageLoader.LoadTask task) {
        // Returns null without binding when the task is null or its message is not shown;
        // otherwise the result is the shared cache bitmap.
        if (task == null || !task.source.isShown()) {
            return null;
        }

        bindGift(line, task);

        // 转成bitmap
        return snapshot();
    }

    public final Bitmap snapshot() {
        long time = System.currentTimeMillis() - mLastConvertTime;
        // UNSPECIFIED specs let the content choose its size. layout then sets getWidth/getHeight
        // to the measured values used by createBitmap.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // A new ARGB_8888 bitmap is created when the cache is missing, recycled or too small in
        // either dimension, or when under 200 seconds have passed since the previous snapshot.
        // Example: a 40x300 cache with 40x320 content gives a new bitmap.
        if (mBitmapCache == null || mBitmapCache.isRecycled() || mBitmapCache.getWidth() < width || mBitmapCache.getHeight() < height
                || time < TimeUnit.SECONDS.toMillis(200)) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), time);
            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // 复用前，检查bitmap宽高的合法性
            if (!mBitmapCache.isRecycled() && (mBitmapCache.getWidth() != width || mBitmapCache.getHeight() != height)) {
                try {
                    mBitmapCache.reconfigure(width, height, mBitmapCache.getConfig());
                } catch (Throwable e) {
                    KLog.error("wolf", "bitmap reuse error");
                }
            }
        }

        // Clearing to transparent erases the previous entry so no old pixels show through.
        mBitmapCache.eraseColor(ColorUtils3.getColor(R.color.transparent));

        Canvas canvas = new Canvas(mBitmapCache);
        draw(canvas);

        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;
    }

    /**
     * Children are found on this view because inflating with attachToRoot true returns it. mScale
     * is the default barrage height divided by the danmaku font size in pixels, with the divisor
     * passed through nonZeroOr with fallback 1; e.g. 60 over 40 gives 1.5.
     */
    public final void initView(Context context) {
        View barrageView = LayoutInflater.from(context).inflate(R.layout.gift_barrage_item_vertical, this, true);
        mGiftTextContainer = barrageView.findViewById(R.id.gift_text_container);
        mIvGiftIcon = (SimpleDraweeView) barrageView.findViewById(R.id.gift_icon);
        mIvNobleIcon = (ImageView) barrageView.findViewById(R.id.noble_icon);
        mNobleAvatar = (NobleAvatarView) barrageView.findViewById(R.id.bullet_avatar);
        mTvGiftSend = (TextView) barrageView.findViewById(R.id.gift_info);
        mTvGiftNickName = (TextView) barrageView.findViewById(R.id.gift_from);
        mCountView = (NumberGroup) findViewById(R.id.gift_count_group);
        mGroupView = (NumberGroup) findViewById(R.id.gift_group);
        mBgView = findViewById(R.id.gift_bg);
        // 默认弹幕高度与弹幕字号之比
        mScale = (BulletBuilder.getDefaultBarrageHeight() * 1.0f) / MathUtils2.nonZeroOr(getResources().getDimensionPixelSize(R.dimen.danmaku_font_size), 1);
    }

    /**
     * Backgrounds are applied to mBgView, not the text container as in the horizontal item.
     */
    public void setGiftBackground(int bgRes) {
        mBgView.setBackgroundResource(bgRes);
    }

    public void setGiftIcon(int propId) {
        Bitmap bitmap = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIcon(propId);
        mIvGiftIcon.setImageBitmap(bitmap);
    }

    /**
     * price receives the per-group count. The group view shows bundleSize only above 1, so
     * itemGroup 1 shows 0 and itemGroup 66 shows 66.
     */
    public void setGiftNumber(int price, int bundleSize) {
        mCountView.setDisplayNumber(price);
        if (bundleSize > 1) {
            mGroupView.setDisplayNumber(bundleSize);
        } else {
            mGroupView.setDisplayNumber(0);
        }
    }

    public void setNickName(String nickName) {
        mTvGiftNickName.setText(nickName);
    }

    /**
     * A non-positive level hides the noble icon. A positive level shows the resource returned for
     * that level and type.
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
