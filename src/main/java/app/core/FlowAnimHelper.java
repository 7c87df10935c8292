/*
 * Static view helpers: they build rows of digit images in a LinearLayout, create slide and fade
 * animators, resize views, and pass frame, background and bitmap requests on to
 * FlowAnimResDownloadItem's companion. A number is split into decimal digits from the ones place
 * up, one ImageView is made per digit, and the views are added in reverse so the most significant
 * digit ends up on the left. Each animator's travel distance comes from getViewWidth, which
 * estimates a width when the view has not been laid out yet.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.channel.effect.impl.flowlight.utils.FlowAnimResDownloadItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public class FlowAnimHelper {


    /**
     * 小数字
     */
    public static final int[] smallDigitRes = {2131232871, 2131232872, 2131232873, 2131232874, 2131232875,
            2131232876, 2131232877, 2131232878, 2131232879, 2131232880};

    /**
     * 大数字
     */
    public static final int[] bigDigitRes = {2131232881, 2131232882, 2131232883, 2131232884, 2131232885,
            2131232886, 2131232887, 2131232888, 2131232889, 2131232890};

    /**
     * 显示小数字
     */
    public static void showSmallNumber(LinearLayout numberLayout, int count) {
        // Clearing first makes each call replace the digits instead of appending to them; extraRes
        // 0 means no extra image.
        numberLayout.removeAllViews();
        addImageNumbers(numberLayout, count, smallDigitRes, 0);
    }

    /**
     * 数字从个位开始拆分, 倒序加入布局; extraRes 不为 0 时作为最左侧的图片
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void addImageNumbers(@NonNull LinearLayout numberLayout, int value, int[] digitResMap, int extraRes) {
        // Zero and negative values add no views.
        if (value < 1) {
            return;
        }

        List<ImageView> numberViews = new ArrayList<>();

        while (value != 0) {
            final int num = value % 10;
            ListUtils.add(numberViews, createDigitView(ArrayUtils2.getInt(digitResMap, num, 0), 0, num));
            value /= 10;
        }

        if (extraRes != 0) {
            // The extra image is added after the highest digit and gets a right margin of 6
            // pixels, which gives it a gap before the digits once the list is reversed.
            ListUtils.add(numberViews, createDigitView(extraRes, 6, 0));
        }

        // For 305 the list holds 5, 0, 3 and then the extra image, so the layout receives extra,
        // 3, 0, 5.
        for (int i = numberViews.size() - 1; i >= 0; i--) {
            numberLayout.addView(ListUtils.get(numberViews, i, null));
        }
    }

    /**
     * 数字从个位开始拆分, 倒序加入布局, 数字之间以负的左边距重叠
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void addRepeatNumbers(@NonNull LinearLayout numberLayout, int value, int[] digitResMap, int extraRes) {
        if (value < 1) {
            return;
        }

        // dp3 is converted to pixels and negated, so each digit's left margin pulls it 3dp over
        // its left neighbour.
        int negativeMargin = -(int)BaseApp.gContext.getResources().getDimension(R.dimen.dp3);
        List<ImageView> numberViews = new ArrayList<>();

        while (value != 0) {
            final int num = value % 10;
            ListUtils.add(numberViews, createRepeatDigitView(ArrayUtils2.getInt(digitResMap, num, 0), num, negativeMargin));
            value /= 10;
        }

        if (extraRes != 0) {
            // The extra image has margin 0 and is not shifted, but the digit to its right still
            // overlaps it by 3dp.
            ListUtils.add(numberViews, createRepeatDigitView(extraRes, 0, 0));
        }

        for (int i = numberViews.size() - 1; i >= 0; i--) {
            numberLayout.addView(ListUtils.get(numberViews, i, null));
        }
    }

    /**
     * 显示自适应数字
     */
    public static void showAdaptiveNumber(LinearLayout numberLayout, int count) {
        numberLayout.removeAllViews();
        // The switch point is 100: a count of 99 uses the small digits and small extra image, and
        // 100 uses the big ones.
        boolean isBig = count >= 100;
        addRepeatNumbers(numberLayout, count, isBig ? bigDigitRes : smallDigitRes,
                isBig ? R.drawable.dr_gift_stat_view_b_next : R.drawable.dr_gift_stat_view_next);
    }

    public static  ImageView createDigitView(int digitResId, int rightMargin, int num) {
        // Both sides are dp11 in pixels, and the digit 1 is narrowed to 60% of that width; for
        // example 22 pixels becomes 13 after truncation.
        float weight = BaseApp.gContext.getResources().getDimension(R.dimen.dp11);
        ImageView digitView = new ImageView(BaseApp.gContext);
        ViewGroup.MarginLayoutParams lp =
                new LinearLayout.LayoutParams((int)(num == 1 ? weight * 6f / 10f : weight), (int)weight);
        ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER_VERTICAL;
        lp.rightMargin = rightMargin;
        digitView.setLayoutParams(lp);
        digitView.setImageResource(digitResId);
        return digitView;
    }

    public static  ImageView createRepeatDigitView(int digitResId, int num, int negativeMargin) {
        // Every digit is a dp16 square; unlike createDigitView, the digit 1 is not narrowed.
        float weight = BaseApp.gContext.getResources().getDimension(R.dimen.dp16);
        ImageView digitView = new ImageView(BaseApp.gContext);
        ViewGroup.MarginLayoutParams lp =
                new LinearLayout.LayoutParams((int)weight, (int)weight);
        ((LinearLayout.LayoutParams) lp).gravity = Gravity.CENTER_VERTICAL;
        lp.leftMargin = negativeMargin;
        digitView.setLayoutParams(lp);
        digitView.setImageResource(digitResId);
        return digitView;
    }

    public static Animator createOvershootSlideIn(View view) {
        // Moves from one full width left of its resting place back to 0 over 300 ms, and the
        // overshoot interpolator carries it briefly past 0.
        ObjectAnimator translateIn = ObjectAnimator.ofFloat(view, "translationX",
                -getViewWidth(view),
                0
        );
        translateIn.setDuration(300);
        translateIn.setInterpolator(new OvershootInterpolator());
        return translateIn;
    }

    public static Animator createFadeOutSlide(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator fadeOutAni = ObjectAnimator.ofFloat(view, "alpha",
                1,
                0
        );
        Animator slideOutAni = ObjectAnimator.ofFloat(view, "translationX",
                0,
                -getViewWidth(view)
        );
        animatorSet.playTogether(fadeOutAni, slideOutAni);
        // The set's duration applies to both children, so the fade from opaque to transparent and
        // the slide one width to the left each take 300 ms.
        animatorSet.setDuration(300);
        return animatorSet;
    }

    public static Animator createFadeInSlide(View view) {
        // A single animator drives translation and alpha together, so the slide and the fade stay
        // in step.
        ObjectAnimator translateIn = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -getViewWidth(view), 0),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1)
        );
        translateIn.setDuration(300).setStartDelay(150);
        translateIn.setInterpolator(new OvershootInterpolator());
        return translateIn;
    }

    public static Animator createDelayedSlideIn(View view) {
        // Starts one width to the right and moves to 0 over 350 ms after a 150 ms delay, using the
        // default interpolator.
        ObjectAnimator translateIn = ObjectAnimator.ofFloat(
                view,
                "translationX",
                getViewWidth(view), 0);
        translateIn.setDuration(350).setStartDelay(150);
        return translateIn;
    }

    public static int getViewWidth(View view) {
        // Before layout getWidth returns 0, so the width is estimated instead.
        int width = view.getWidth();
        if (width != 0) {
            return width;
        }

        // getLayoutParams must not be null here. A MATCH_PARENT view takes its parent's width,
        // then gShortSide if that is still 0. Any other view takes its minimum width, which can be
        // 0 and then leaves the animators with no travel.
        if (view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                width = ((ViewGroup) parent).getWidth();
            }
            if (width == 0) {
                width = ArkValue.gShortSide;
            }
        } else {
            width = view.getMinimumWidth();
        }
        return width;
    }

    public static void setViewSize(@NotNull View view, int width, int height) {
        // The view must already have layout params; they are changed in place and set again so
        // that a new layout is requested.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    public static void setViewSizeRes(@NotNull View view, @DimenRes int widthId, @DimenRes int heightId) {
        // Dimension ids are resolved through the view's own context to whole pixel sizes.
        setViewSize(view, view.getContext().getResources().getDimensionPixelSize(widthId),
                view.getContext().getResources().getDimensionPixelSize(heightId));
    }

    public static void loadFramesBitmap(@NonNull List<File> frames, @Nullable Function1<List<Bitmap>, Unit> listener)  {
        // Adapts a nullable Java callback to the Kotlin lambda. The load is still requested when
        // the listener is null, the result is simply not delivered, and null is returned where
        // Unit is expected.
        FlowAnimResDownloadItem.Companion.loadFramesBitmap(frames,
                (List<Bitmap>  result) -> {
                    if( listener != null)  listener.invoke(result);
                    return null;
                });
    }


    public static List<File> getBurstFireEnd(){
        // These getters pass their arguments straight to the companion. The Stage2 sets take no
        // arguments, while the Stage3 and background sets vary by level or color and by
        // isLandLive.
        return FlowAnimResDownloadItem.Companion.getBurstFireEndFrames();
    }

    public static List<File> getBurstFireLoop(){
        return FlowAnimResDownloadItem.Companion.getBurstFireLoopFrames();
    }

    public static List<File> getFastFlashResStage2(){
        return FlowAnimResDownloadItem.Companion.getFastFlashFrames();
    }

    public static List<File> getFastFlashResStage3(int level,boolean isLandLive){
        return FlowAnimResDownloadItem.Companion.getFastFlashColorFrames(level,isLandLive);
    }

    public static List<File> getFireFlashBgRes(int colorType, int colorLevel,boolean isLandLive){
        return FlowAnimResDownloadItem.Companion.getFireFlashFrames(colorType,colorLevel,isLandLive);
    }

    public static Uri getFlowBackgroundUri(int colorType, int colorLevel,boolean isLandLive,boolean stage2){
        return FlowAnimResDownloadItem.Companion.getFlowBackgroundUri(colorType,colorLevel,isLandLive,stage2);
    }

    public static List<File> getNormalFlashResStage2(){
        return FlowAnimResDownloadItem.Companion.getNormalFlashFrames();
    }

    public static List<File> getNormalFlashResStage3(int level,boolean isLandLive){
        return FlowAnimResDownloadItem.Companion.getNormalFlashColorFrames(level,isLandLive);
    }

    public static List<File> getSlowFlashResStage2(){
        return FlowAnimResDownloadItem.Companion.getSlowFlashFrames();
    }

    public static List<File> getSlowFlashResStage3(int level,boolean isLandLive){
        return FlowAnimResDownloadItem.Companion.getSlowFlashColorFrames(level,isLandLive);
    }

}
