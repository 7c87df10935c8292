/*
 * Renders gift bubbles onto a caller-supplied Canvas in two ways, plus a helper that rasterizes a
 * noble bubble layout. drawBubbleView inflates a layout, fills in the sender text, the avatar and
 * a row of repeat images, and measures the layout within the screen size. It then draws the layout
 * into an offscreen bitmap and pastes that bitmap centered at the top of the canvas.
 * drawBubbleContent draws by hand: first the repeat images, then a rounded pill with the name, a
 * masked avatar, a noble frame and a badge. No state is kept between calls.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.duowan.auk.util.L;
import com.duowan.live.common.viphead.NobleAvatarView;
import com.duowan.live.webp.time.GiftTimeAnimation;

import java.util.List;

public class GiftBubbleDrawer {

    /**
     * The canvas is cleared first so that nothing from an earlier frame shows through the
     * transparent parts of the bubble. The layout is inflated fresh on every call, with no parent.
     */
    public static  void drawBubbleView(Context context,
                                                  Canvas canvas,
                                                  int mGiftId,
                                                  CharSequence mContext,
                                                  int mNobilityRole,
                                                  Bitmap mAvatarBitmap,
                                                  int screenWidth,
                                                  int screenHeight,
                                                  boolean isLandscape) {
        L.debug("SenderHelper", "drawContent: %s %d width:%d,height:%d ", mContext, mGiftId, screenWidth, screenHeight);
        canvas.drawColor(Color.TRANSPARENT,
                PorterDuff.Mode.CLEAR);

        ViewGroup senderContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_gift_bubble_sender_in_game, null);
        // AT_MOST lets the bubble shrink to fit its content but never grow past the screen bounds.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth,
                View.MeasureSpec.AT_MOST);
        //气泡默认宽已最大屏幕宽为准
        int heightSpec = View.MeasureSpec.makeMeasureSpec(screenHeight,
                View.MeasureSpec.AT_MOST);

        // With no text, the whole sender block is hidden and only the repeat images remain.
        if (!TextUtils.isEmpty(mContext)) {
            TextView senderDesView = senderContainer.findViewById(R.id.recipient_name);
            senderDesView.setText(mContext);
            NobleAvatarView avatarIv = senderContainer.findViewById(R.id.iv_sender_icon);
            // Without an avatar, landscape falls back to the default icon while portrait hides the
            // avatar view; the two calls below still run in both cases.
            if (mAvatarBitmap == null) {
                if (isLandscape) {
                    mAvatarBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.me_default_icon_new);
                } else {
                    avatarIv.setVisibility(View.GONE);
                }
            }
            avatarIv.getAvatarImageView().setImageBitmap(mAvatarBitmap);
            avatarIv.setNobleLevel(mNobilityRole);
        } else {
            senderContainer.findViewById(R.id.sender_container_in_game).setVisibility(View.GONE);
        }
        LinearLayout giftRepeatContainer = senderContainer.findViewById(R.id.fl_repeat_container);
        // Adds one ImageView per resource id, each laid out at DensityUtil5.b(20) by
        // DensityUtil5.b(25); a null or empty list adds nothing.
        List<Integer> repeatResList = GiftTimeAnimation.getRepeatResList(mGiftId);
        if (null != repeatResList && repeatResList.size() > 0) {
            for (int i = 0; i <  repeatResList.size(); i++) {
                ImageView iv = new ImageView(context);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil5.b(20.0f), DensityUtil5.b(25.0f));
                iv.setScaleType(ImageView.ScaleType.FIT_XY);

                // Scaling is visual only and does not change the measured size, so the enlarged
                // first image can spill past its slot.
                if(i==0){
                    iv.setScaleX(1.2f);
                    iv.setScaleY(1.2f);
                    iv.setRight(DensityUtil5.b(5.0f));
                }


                iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), CrashSafeListUtil.get(repeatResList, i, null)));
                giftRepeatContainer.addView(iv, params);

            }
        }

        // The view is never attached to a window, so measure and layout must be called by hand
        // before getWidth and getHeight report a size; createBitmap needs both values to be
        // positive.
        senderContainer.measure(widthSpec,
                heightSpec);
        senderContainer.layout(0,
                0,
                senderContainer.getMeasuredWidth(),
                senderContainer.getMeasuredHeight());

        Bitmap sourceBack = Bitmap.createBitmap(senderContainer.getWidth(),
                senderContainer.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas sourceCanvasBack = new Canvas(sourceBack);
        senderContainer.draw(sourceCanvasBack);

        // Centers the bubble horizontally: a 1080 px screen and a 600 px bubble give preXStart
        // 240.
        int preXStart = (screenWidth - senderContainer.getWidth()) / 2;
        Rect backRectBack = new Rect(preXStart,
                0,
                preXStart + senderContainer.getWidth(),
                senderContainer.getHeight());
        RectF rectFBack = new RectF(backRectBack);
        canvas.drawBitmap(sourceBack,
                null,
                rectFBack,
                null);
    }

    /**
     * The caller's Paint is changed in place (text size, color, stroke width and possibly
     * anti-aliasing) and is not restored afterwards. The orientation from resources picks where
     * the repeat row starts, while isLandscape only decides whether the canvas is cleared.
     */
    public static void drawBubbleContent(Context context, Canvas canvas, Paint paint, int mGiftId, String name, int mNobilityRole, String message, Bitmap mAvatarBitmap, boolean isLandscape) {
        L.debug("SenderHelper", "drawContent: %s %d ", name, mGiftId);
        if (null == context){
            return;
        }
        int screenWidth = canvas.getWidth();
        int preXStart = 0;
        boolean isShowSmallHeader = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // The repeat row starts two-thirds of the way across, for example at 720 on a 1080 px
        // portrait canvas; in landscape it moves left by DensityUtil5.b(50f).
        if (isShowSmallHeader) {
            preXStart = screenWidth * 2 / 3 - DensityUtil5.b(50f);
        } else {
            preXStart = screenWidth * 2 / 3;
        }

        if (isLandscape) {
            canvas.drawColor(Color.TRANSPARENT,
                    PorterDuff.Mode.CLEAR);
        }

        List<Integer> repeatResList = GiftTimeAnimation.getRepeatResList(mGiftId);
        int bubbleHeight = 0;
        if (null != repeatResList && repeatResList.size() > 0) {
            // Each drawable must be bitmap-backed because of the cast. The first is drawn at 1.2
            // times its intrinsic size followed by a 6 px gap, and the rest at intrinsic size: a
            // 40x50 first image fills 48x60 and moves x on by 54. bubbleHeight ends as the last
            // image's unscaled height.
            for (int i = 0, repeatSize = repeatResList.size(); i < repeatSize; i++) {
                BitmapDrawable repeatDrawable = (BitmapDrawable) context.getResources().getDrawable(repeatResList.get(i), null);
                int width = repeatDrawable.getIntrinsicWidth();
                int height = repeatDrawable.getIntrinsicHeight();
                bubbleHeight = height;
                if (i == 0) {
                    int right = (int) (width * 1.2f);
                    int bottom = (int) (height * 1.2f);
                    Rect rect = new Rect(preXStart, 0, preXStart + right, 0 + bottom);
                    canvas.drawBitmap(repeatDrawable.getBitmap(), null, rect, null);
                    //第一个×多留padding 6
                    preXStart += (right + 6);
                } else {
                    canvas.drawBitmap(repeatDrawable.getBitmap(), preXStart, 0, null);
                    preXStart += width;
                }
            }
        }

        //绘制连击图标

        paint.setTextSize(DisplayUtil.c(context, 12));

        // The pill width is the name's text width plus avatarSize plus DisplayUtil.a(context, 20),
        // and the pill is recentered, so the repeat row's x no longer matters. If those three
        // values are 100, 90 and 50, the width is 240 and x is 420 on a 1080 px canvas.
        int tempMessageLen = name == null ? 0 : (int) paint.measureText(name);
        int avatarSize = DisplayUtil.a(context, 34);
        int sumWidth = tempMessageLen + avatarSize + DisplayUtil.a(context, 20);
        preXStart = (screenWidth - sumWidth) / 2;
        // The pill sits just under the repeat row, or near the top when there are no repeat images
        // and bubbleHeight is 0.
        int preYStart = bubbleHeight + DisplayUtil.a(context, 3);

        int bottom =preYStart + avatarSize;
        int conorRadiu = DisplayUtil.a(context, 20);
            paint.setColor(ContextCompat.getColor(context, R.color.color_9d9b9d));
            paint.setStrokeWidth(3);

        // Paint style is never set here, so whether this fills or strokes the pill follows the
        // caller's Paint.
        canvas.drawRoundRect(preXStart,preYStart,preXStart+sumWidth,bottom,conorRadiu,conorRadiu,paint);

        //重设画笔颜色，绘制文字和头像


        paint.setColor(Color.WHITE);
        //绘制发送内容
         if (null != name) {
             canvas.drawText(name, preXStart + avatarSize + DisplayUtil.a(context, 6), preYStart + DisplayUtil.a(context, 22), paint);
         }

        //绘制贵族图片背景

        if (mNobilityRole > 1) {
            Rect tempBitmapRect = new Rect(preXStart, preYStart, preXStart + avatarSize, bottom);
            RectF tempRectF = new RectF(tempBitmapRect);
            Bitmap testMap =     ((BitmapDrawable)context.getResources().getDrawable( NobleAvatarView.getAvatarOuterResId(mNobilityRole - 1),null)).getBitmap();
            canvas.drawBitmap(testMap,
                    null,
                    tempRectF,
                    null);
        }

        //绘制头像背景
        Bitmap mavaterBitmapTemp = mAvatarBitmap;
        if (mavaterBitmapTemp != null) {
            L.debug("SenderHelper", "drawContent: mAvatarBitmap!=null" + mavaterBitmapTemp);
        } else {
            BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.me_default_icon_new, null);
            if (drawable != null) {
                mavaterBitmapTemp = drawable.getBitmap();
            } else {
                mavaterBitmapTemp = null;
            }
            L.debug("SenderHelper", "drawContent: mAvatarBitmap ==null" + mavaterBitmapTemp);
        }
        if (mavaterBitmapTemp != null) {

            // The inset keeps the avatar inside the frame. Inside a saved layer, a black rounded
            // rect acts as a mask, and SRC_IN keeps only the bitmap pixels that fall inside it,
            // which gives a round avatar. restore then composites the layer, and the xfermode is
            // cleared so that later draws with this Paint blend normally.
            int tempSplitWith = DisplayUtil.a(context, 1.7f);
            Rect rectLeft = new Rect(preXStart + (tempSplitWith), preYStart + tempSplitWith, preXStart + avatarSize - tempSplitWith, preYStart + avatarSize - tempSplitWith);
            //圆角头像
            RectF avatarRectF = new RectF(rectLeft);
            canvas.saveLayer(avatarRectF, null);
            paint.setColor(Color.BLACK);

            paint.setAntiAlias(true);
            canvas.drawRoundRect(avatarRectF,(avatarSize-tempSplitWith)/2,(avatarSize-tempSplitWith )/2,paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(mavaterBitmapTemp,
                    new Rect(0, 0, mavaterBitmapTemp.getWidth(), mavaterBitmapTemp.getHeight()),
                    rectLeft,
                    paint);

            //清除混合模式
            canvas.restore();
            paint.setXfermode(null);

        }

        // The badge is drawn last so that it overlays the avatar, as a DisplayUtil.a(context, 20)
        // square offset by DisplayUtil.a(context, 15).
        if (mNobilityRole > 1) {
            //绘制贵族徽章
            Rect bitmapBadgeRect = new Rect(preXStart + DisplayUtil.a(context, 15), preYStart + DisplayUtil.a(context, 15), preXStart + DisplayUtil.a(context, 15) + DisplayUtil.a(context, 20), preYStart + DisplayUtil.a(context, 15) + DisplayUtil.a(context, 20));
            Bitmap testMap =      ((BitmapDrawable)context.getResources().getDrawable(
                    NobleAvatarView.getBadgeResId(mNobilityRole - 1),null)).getBitmap();
            canvas.drawBitmap(testMap,
                    null,
                    new RectF(bitmapBadgeRect),
                    null);

        }
    }


    /**
     * 生成用于绘制的贵族气泡view
     */
    public static Bitmap createViewBitmap(Context context, int maxWidth, int maxHeight) {
        // UNSPECIFIED specs let the view take its natural size, so maxWidth and maxHeight do not
        // cap it; the result is a new ARGB_8888 bitmap.
        LayoutInflater inflater = LayoutInflater.from(context);
        View testView = inflater.inflate(R.layout.layout_gift_bubble_noble_container_in_game, null);
        testView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec( maxHeight,
                View.MeasureSpec.UNSPECIFIED));
        testView.layout(0,
                0,
                testView.getMeasuredWidth(),
                testView.getMeasuredHeight());

        Bitmap sourceBack = Bitmap.createBitmap(testView.getWidth(),
                testView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas sourceCanvasBack = new Canvas(sourceBack);
        testView.draw(sourceCanvasBack);
        return sourceBack;
    }
}
