/*
 * Plays a flying-gift effect. Each startAnimation call adds an icon view and a combo-number view
 * to this layout. The icon flies along a curved path from a caller-set start point toward the
 * upper middle of the screen while growing. It then grows further and fades while the number rises
 * beside it. GiftAnimCreator builds and runs one such animator set and removes its views when done
 * or cancelled. Active creators are kept in giftAnimCreatorList so clear can cancel them all.
 * setStartX/setStartY must be called before startAnimation, because the start point is read when a
 * creator is built.
 */
package com.duowan.kiwi.props.impl.optimize.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.impl.optimize.animator.AnimationEvaluator;
import com.duowan.kiwi.ui.widget.NumberGroup;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class MobileGiftAnimView extends RelativeLayout {

    /**
     * This limit counts child views, and each gift adds two, so going over it makes addPropView
     * wipe every running gift.
     */
    public static final int MAX_TOGETHER_GIFT_SIZE = 20;   //同时最多显示的礼物个数

    public static final int DELAY_DURATION = 250;   //礼物放大动画的时长
    public static final int DURATION = 750;   //礼物位移和缩放动画的时长


    /**
     * The icon scales from 0.18 to 0.42 during the flight, then from 0.42 to 1.0 in the final
     * phase.
     */
    public static final float SCALE_FROM = 0.18f;
    public static final float SCALE_TO_HALF = 0.42f;
    public static final float SCALE_TO = 1.0f;

    //礼物大小
    public static final int PROPS_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(2131166291);
    /**
     * Half the icon size, used to centre the icon horizontally at the target.
     */
    public static final int PROPS_SIZE_HALF = (BaseApp.gContext.getResources().getDimensionPixelSize(2131166291)) >> 1;
    //数字动画上抬距离
    public static final int NUMBER_UP_Y = BaseApp.gContext.getResources().getDimensionPixelSize(2131166277);
    //礼物起始位置大小
    public static final int IMAGE_SIZE = BaseApp.gContext.getResources().getDimensionPixelSize(2131166291);
    //数字开始显示的位置
    public static final int NUMBER_DIFF_X = IMAGE_SIZE / 2;

    //进行中的礼物动画
    public List<GiftAnimCreator> giftAnimCreatorList = new ArrayList<>();

    //开始坐标
    public int startX = 0;
    public int startY = 0;

    public MobileGiftAnimView(Context context) {
        this(context, null);
    }

    public MobileGiftAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileGiftAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void clear(boolean hide) {
        if (hide) {
            this.setVisibility(INVISIBLE);
        }
        // Iterates over a copy because cancelling runs the sets' listeners, and the end listener
        // removes its creator from this list.
        for (GiftAnimCreator creator : new ArrayList<>(giftAnimCreatorList)) {
            creator.getAnimatorSet().cancel();
        }
        ListUtils.clear(giftAnimCreatorList);
        removeAllViews();
    }

    public final SimpleDraweeView addPropView(int propId) {
        // The icon is a local file path; if none is found, nothing is added and null is returned.
        String url = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getPropIconPath(propId);

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (getChildCount() > MAX_TOGETHER_GIFT_SIZE) {
            this.clear(false);
        }
        SimpleDraweeView imgView = new SimpleDraweeView(getContext());
        // Hidden until its animator set starts. The layout rules give an initial position, but the
        // move animator writes x and y on every frame.
        imgView.setVisibility(View.INVISIBLE);
        imgView.setImageURI(UriUtil.getUriForFile(new File(url)));
        imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams layoutParam = new LayoutParams(IMAGE_SIZE, IMAGE_SIZE);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(imgView, layoutParam);
        return imgView;
    }

    public final View addNumberView(int number) {
        // Combo counts below 1 give no number view, and startAnimation then plays nothing.
        if (number < 1) {
            return null;
        }
        // Inflated without a parent, so addView gives it the layout's default params; it stays
        // hidden until the second phase.
        NumberGroup numberGroup = (NumberGroup) LayoutInflater.from(BaseApp.gContext).inflate(2131493834, null, false);
        numberGroup.setVisibility(View.INVISIBLE);
        numberGroup.setDisplayNumber(number);
        addView(numberGroup);
        return numberGroup;
    }

    public final void hideAndRemoveViews(View propView, View numberView) {
        propView.setVisibility(View.INVISIBLE);
        numberView.setVisibility(View.INVISIBLE);
        removeView(propView);
        removeView(numberView);
    }

    public void setStartX(int x) {
        startX = x;
    }

    public void setStartY(int y) {
        startY = y;
    }

    /**
     * The views are created before the null checks; if only one of them is null, the other is
     * removed again.
     */
    public void startAnimation(int propsId, int comboCount) {

        SimpleDraweeView propView = addPropView(propsId);
        View numberView = addNumberView(comboCount);

        if (propView == null) {
            removeView(numberView);
            return;
        }
        if (numberView == null) {
            removeView(propView);
            return;
        }

        GiftAnimCreator creator = new GiftAnimCreator(propView, numberView);
        // Tracked so that clear can cancel it; the set's end listener removes it again.
        ListUtils.add(giftAnimCreatorList, creator);
        creator.start();

    }

    /**
     * Builds one gift's animation. First, the icon moves along a Bézier curve while scaling from
     * 0.18 to 0.42 over 750 ms. Then numberSet scales it from 0.42 to 1.0, fades it out and lifts
     * the number, all over 250 ms.
     */
    public class GiftAnimCreator {
        public View propView;
        public View numberView;
        public AnimatorSet animatorSet;

        public PointF controlPoint = new PointF();
        public PointF startPoint;
        public PointF endPoint = new PointF(0, 0);


        public GiftAnimCreator(View propView, View numberView) {
            this.propView = propView;
            this.numberView = numberView;

            DisplayMetrics dm = getResources().getDisplayMetrics();

            // Shifted up and left by half the icon size, so the icon's centre starts on the
            // caller's point.
            startPoint = new PointF(startX, startY);
            startPoint.x -= getResources().getDimensionPixelSize(2131166291) >> 1;
            startPoint.y -= getResources().getDimensionPixelSize(2131166291) >> 1;

            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            // Only the target height depends on the start point. For a 1080x1920 screen and a
            // start of (300, 1500), x is not above y, so endY = 1920 / 3.35 ≈ 573. The target x
            // always centres the icon.
            if (startPoint.x > startPoint.y) {
                endPoint.x = (screenWidth >> 1) - PROPS_SIZE_HALF;
                endPoint.y = dm.heightPixels / 6.0f;
            } else {
                endPoint.x = (screenWidth >> 1) - PROPS_SIZE_HALF;
                endPoint.y = screenHeight / 3.35f;
            }

            // The control point sits at 60% of the screen width, one icon size below the target,
            // which bends the path.
            controlPoint.x = (screenWidth * 0.60f);
            controlPoint.y = endPoint.y + PROPS_SIZE;

            animatorSet = new AnimatorSet();
            animatorSet.setTarget(propView);

            AnimatorSet numberSet = new AnimatorSet();
            Animator scaleAnimator1 = createScaleAnimator(propView, SCALE_TO_HALF, SCALE_TO, DELAY_DURATION);
            Animator fadeOutAnimator = createFadeOutAnimator(propView);

            // The number's translationY starts half an icon below the target y and rises by
            // NUMBER_UP_Y.
            int yFrom = (int) (endPoint.y + IMAGE_SIZE / 2);
            int yTo = yFrom - NUMBER_UP_Y;
            Animator translateAnimator1 = createTranslateYAnimator(numberView, yFrom, yTo, DELAY_DURATION);
            numberSet.playTogether(scaleAnimator1, fadeOutAnimator, translateAnimator1);
            numberSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The number is placed relative to where the icon finished its flight.
                    float x = GiftAnimCreator.this.propView.getX();
                    float y = GiftAnimCreator.this.propView.getY();
                    GiftAnimCreator.this.numberView.setX(x + NUMBER_DIFF_X);
                    GiftAnimCreator.this.numberView.setY(y);
                    GiftAnimCreator.this.numberView.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The views go away when this phase ends or is cancelled; the outer set's
                    // listener repeats the removal.
                    hideAndRemoveViews(GiftAnimCreator.this.propView, GiftAnimCreator.this.numberView);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    hideAndRemoveViews(GiftAnimCreator.this.propView, GiftAnimCreator.this.numberView);
                }

            });

            Animator translateAnimator = createMoveAnimator();
            Animator scaleAnimator2 = createScaleAnimator(propView, SCALE_FROM, SCALE_TO_HALF, DURATION);
            // The scale runs alongside the move; numberSet starts only after the move animator
            // finishes.
            animatorSet.play(translateAnimator).with(scaleAnimator2).before(numberSet);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Shows the icon at full opacity on each start; the number stays hidden until
                    // the second phase.
                    GiftAnimCreator.this.propView.setVisibility(View.VISIBLE);
                    GiftAnimCreator.this.numberView.setVisibility(View.INVISIBLE);
                    GiftAnimCreator.this.propView.setAlpha(1.0f);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    GiftAnimCreator.this.propView.setVisibility(View.GONE);
                    hideAndRemoveViews(GiftAnimCreator.this.propView, GiftAnimCreator.this.numberView);
                    // Only here is the creator dropped from the list; a cancelled set still
                    // reaches onAnimationEnd after onAnimationCancel.
                    giftAnimCreatorList.remove(GiftAnimCreator.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    hideAndRemoveViews(GiftAnimCreator.this.propView, GiftAnimCreator.this.numberView);
                }
            });

        }

        public void start() {
            animatorSet.start();
        }

        public AnimatorSet getAnimatorSet() {
            return animatorSet;
        }

        public final Animator createFadeOutAnimator(View view) {
            // Fades from opaque to transparent, speeding up, over the 250 ms final phase.
            ObjectAnimator ani = ObjectAnimator.ofFloat(view, "alpha",
                    new float[]{1.0F, 0.0F});
            ani.setInterpolator(new AccelerateInterpolator());
            ani.setDuration(DELAY_DURATION);
            return ani;
        }

        public final Animator createScaleAnimator(View view, float start, float
                end, int duration) {
            Animator smallScale = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("scaleX", start, end),
                    PropertyValuesHolder.ofFloat("scaleY", start, end));
            smallScale.setDuration(duration);
            return smallScale;
        }

        public final Animator createTranslateYAnimator(View view, float start, float
                end, int duration) {
            Animator smallScale = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationY", start, end));
            smallScale.setDuration(duration);
            return smallScale;
        }

        public final Animator createMoveAnimator() {
            // The evaluator bends the path from startPoint to endPoint toward controlPoint. Each
            // frame sets the icon's absolute x and y.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new AnimationEvaluator(controlPoint), startPoint, endPoint);
            valueAnimator.setDuration(DURATION);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    GiftAnimCreator.this.propView.setX(pointF.x);
                    GiftAnimCreator.this.propView.setY(pointF.y);
                }
            });
            return valueAnimator;
        }
    }

}
