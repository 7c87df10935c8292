/*
 * A hidden RelativeLayout that turns a DiyPetMountsInfo into a styled one-line description and
 * renders itself into a reusable ARGB_8888 bitmap. addTask runs bindBarrageData and then
 * renderToBitmap, which measures, lays out and draws the view into mBitmapCache. The text
 * container's height is fixed at construction to the default barrage height. mBitmapCache and
 * mLastConvertTime persist across calls, so one instance returns the same bitmap object whenever
 * it is not replaced.
 */
package com.duowan.kiwi.userpet.impl.barrage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.HUYA.DIYMountsDescription;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.barrage.render.draw.BulletBuilder;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.ui.widget.StyleSpanBuilder;
import com.dallevex.mtp.utils.TextHelper;

import java.util.concurrent.TimeUnit;

import app.core.ColorUtils3;
import app.core.DiyPetMountsInfo;
import app.core.ServiceCenter2;

public class DiyPetMountsBarrageViewItem extends RelativeLayout {

    public View mDIYPetTextContainer;
    public TextView mTvDesc;
    /**
     * Reused between renders; renderToBitmap replaces or reconfigures it as needed.
     */
    public Bitmap mBitmapCache = null;
    /**
     * Wall-clock time of the last finished render; 0 until the first one.
     */
    public long mLastConvertTime = 0;

    public DiyPetMountsBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public DiyPetMountsBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DiyPetMountsBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void bindBarrageData(DiyPetMountsInfo data) {
        if(data == null) {
            return;
        }
        StyleSpanBuilder builder = new StyleSpanBuilder(BaseApp.gContext);

        // The nickname is shortened by TextHelper with a limit of 14 before display.
        String nickName = TextHelper.subNickName(data.nickName, 14);
        DIYMountsDescription diyMountsDescription = ServiceCenter2.getService(INobleComponent.class).getModule()
                .getDIYMountsDescription(data.mountsId);
        // Uses the description's action word when the noble module has one for this mounts id,
        // otherwise a fixed default word.
        String action = diyMountsDescription != null ?  diyMountsDescription.sAction : "锻造";
        // Text is rebuilt only for type 2; for any other type mTvDesc keeps the text it last had.
        if (data.type == 2) {
            builder.addColorResText(nickName, R.color.a04);
            builder.addColorResText(String.format(action + "%s", data.mountsName), R.color.a04);
            builder.addColorResText(data.count + "", R.color.a04);
            builder.addColorResText("次，炫酷值", R.color.a04);
            // Non-negative changes get an explicit plus sign: 5 gives "+5", 0 gives "+0", and -2
            // prints as "-2".
            builder.addColorResText((data.scoreChanged >= 0) ? "+" + data.scoreChanged : data.scoreChanged + "", R.color.a04);
            CharSequence str = builder.build();
            mTvDesc.setText(str);
        }

        // Mounts id 1 gets the pet background; every other id gets the horse background.
        if(data.mountsId == 1) {
            mDIYPetTextContainer.setBackgroundResource(R.drawable.diy_pet_barrage_bg);
        } else {
            mDIYPetTextContainer.setBackgroundResource(R.drawable.diy_horse_barrage_bg);
        }
    }

    public Bitmap addTask(DiyPetMountsInfo task) {
        if (task != null) {
            bindBarrageData(task);
            return renderToBitmap();
        }
        return null;
    }

    public final Bitmap renderToBitmap() {
        long space = System.currentTimeMillis() - mLastConvertTime;
        // MeasureSpec.UNSPECIFIED is passed as the whole spec, meaning unspecified mode with size
        // 0, so the view takes its content size.
        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Laying out at the origin makes getWidth and getHeight equal the measured size, which the
        // bitmap creation below relies on.
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());

        // A new bitmap is made when there is none, it was recycled, it is smaller than the view in
        // either dimension, or under 200 seconds have passed since the last render; for example a
        // 300x60 view with a 200x60 cache gets a new bitmap.
        if (mBitmapCache == null || mBitmapCache.isRecycled() || mBitmapCache.getWidth() < width || mBitmapCache.getHeight() < height || space < TimeUnit.SECONDS.toMillis(200)) {
            KLog.info("wolf", "createBitmap : %d, %d, %d", getWidth(), getHeight(), space);

            mBitmapCache = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } else {
            // reuse the cached bitmap, shrinking it to the measured size
            if (!mBitmapCache.isRecycled() && (mBitmapCache.getWidth() != width || mBitmapCache.getHeight() != height)) {
                try {
                    mBitmapCache.reconfigure(width, height, mBitmapCache.getConfig());
                } catch (Throwable e) {
                    KLog.error("wolf", "bitmap reuse error");
                }
            }

        }

        // Clearing to transparent first keeps pixels of the previous item out of this render.
        mBitmapCache.eraseColor(ColorUtils3.getColor(R.color.transparent));
        Canvas canvas = new Canvas(mBitmapCache);
        draw(canvas);
        mLastConvertTime = System.currentTimeMillis();
        return mBitmapCache;

    }

    public final void initView(Context context) {
        // attachToRoot is true, so the returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_diy_pet_mounts_barrage, this, true);
        mDIYPetTextContainer = view.findViewById(R.id.diy_pet_text_container);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc);
        // Only scaleHeight is used, so the container's height becomes exactly the default barrage
        // height.
        setBarrageHeight(mDIYPetTextContainer, 1.0f, 10.107142f);

    }

    public final void setBarrageHeight(View view, float scaleHeight, float scaleWidth) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = (int) (BulletBuilder.getDefaultBarrageHeight() * scaleHeight);
        view.setLayoutParams(params);
    }

}
