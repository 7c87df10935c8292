/*
 * Draws a rounded landscape title-bar subscribe button made of an icon frame and a label, and
 * animates the change to the subscribed state. A SubscribeStatePresenter created in initViews is
 * bound while the view is attached to a window. It drives the button through the
 * ISubscribeStateView callbacks such as setFavorSelected, changeLivePushStatus and setIsTVRoom.
 * The view's own selected flag holds the subscribed state, and updateIconState turns that flag,
 * plus the live-push and TV-room flags, into the icon and the label margin. When a visible button
 * goes from unsubscribed to subscribed, a heart animation plays, then a bell animation, with a
 * shrinking circle behind them. stopAnimation and resetUi jump straight to the finished subscribed
 * look.
 */
package com.duowan.kiwi.basesubscribe.impl.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.ColorUtils3;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.basesubscribe.api.view.ISubscribeStateView;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.DensityUtil;

public class LandscapeTitleBarSubscribeButton extends FrameLayout implements ISubscribeStateView, ISubscribeStateView.IArgentSubscribeStateView {
    public static final String TAG = "LandscapeTitleBarSubscribeButton";
    /**
     * True from the moment playAnimation starts the heart until the bell animation ends, or until
     * stopAnimation resets the UI; stopAnimation only resets when this is set.
     */
    public boolean mAnimationing = false;
    public KiwiAnimationView mBellAnimView;
    /**
     * Scales mBgView from 5x down to zero on both axes over 400 ms; it is built in
     * setupAnimationListeners and started 200 ms after the heart animation starts.
     */
    public AnimatorSet mBgAnimSet;
    public View mBgView;
    public KiwiAnimationView mHeartAnimView;
    public Paint mPaint;
    public Path mPath;
    /**
     * Picks the plain bell or the struck-through bell once subscribed; it starts true, so a
     * subscribed button shows the plain bell until told otherwise.
     */
    public boolean mIsOpenLivePush = true;
    /**
     * When true, updateIconState hides the whole icon frame and leaves only the label.
     */
    public boolean mIsTVRoom = false;
    public SubscribeStatePresenter mSubscribePresenter;
    public TextView mTextView;
    public ImageView mIcon;
    /**
     * Cleared after the first setFavorSelected call, so the first state pushed to the button is
     * applied without animation.
     */
    public boolean mFirstSetFavor = true;
    public FrameLayout mFlIcon;
    public IArgentSubscribeStateView.ArgentVisibilityListener mArgentListener;
    /**
     * Set by onVisibleToWindow and cleared by stopAnimation; playAnimation only animates while it
     * is true.
     */
    public boolean mVisibleToWindow = false;

    /**
     * Pixel sizes for 9 dp and 5 dp, computed once from the application context when the class
     * loads.
     */
    public final static int PADDING_LEFT_SUBSCRIBE_CLOSE = DensityUtil.dip2px(BaseApp.gContext, 9f);
    public final static int PADDING_LEFT_SUBSCRIBE_OPEN = DensityUtil.dip2px(BaseApp.gContext, 5f);

    public LandscapeTitleBarSubscribeButton(Context context) {
        super(context);
        initViews();
    }

    public LandscapeTitleBarSubscribeButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LandscapeTitleBarSubscribeButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void changeLivePushStatus(boolean isOpenLivePush) {
        mIsOpenLivePush = isOpenLivePush;
        updateIconState();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Clips every child to a rectangle whose corner radius is the dp6 dimension, so the icon,
        // label and shrinking background circle never paint outside the rounded button. The path
        // is rebuilt on each draw from the current canvas size.
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        float dimension = this.getResources().getDimension(R.dimen.dp6);
        mPath.reset();
        mPath.addRoundRect(rectF, dimension, dimension, Path.Direction.CCW);
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
    }

    /**
     * Jumps to the finished subscribed look: any running heart or bell animation is cancelled, the
     * view is selected and enabled, the circle and both animation views are hidden, and the static
     * icon is shown with the subscribed label.
     */
    public final void resetUi() {
        if (mHeartAnimView != null && mHeartAnimView.isAnimating()) {
            mHeartAnimView.cancelAnimation();
        }
        if (mBellAnimView != null && mBellAnimView.isAnimating()) {
            mBellAnimView.cancelAnimation();
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, this + " ------set ui again------");
        }
        setSelected(true);
        setEnabled(true);
        mBgView.setVisibility(GONE);
        mHeartAnimView.setVisibility(INVISIBLE);
        mBellAnimView.setVisibility(INVISIBLE);
        mIcon.setVisibility(VISIBLE);
        mTextView.setText(R.string.subscribe_already_landscape);
        updateIconState();
    }

    @Override
    public boolean isFavorSelected() {
        // The View's selected flag is the only record of the subscribed state; setFavorSelected
        // and the bell start listener write it.
        return isSelected();
    }

    @Override
    public boolean isOpenLivePush() {
        return mIsOpenLivePush;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding happens on attach and unbinding on detach, so each bind is paired with an unbind
        // over the view's window lifetime.
        mSubscribePresenter.bindValue();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mSubscribePresenter.unbindValue();
    }

    @Override
    public void onVisibleToWindow() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, this + " ------visible------");
        }
        mVisibleToWindow = true;
    }

    @Override
    public void setArgentVisibility(IArgentSubscribeStateView.ArgentVisibilityListener listener) {
        mArgentListener = listener;
    }

    @Override
    public void setFavorSelected(boolean isSelected) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setFavorSelected, isSelected:%s", isSelected);
        }
        // Animates only on a real change from unsubscribed to subscribed, after the first call,
        // while the view and its ancestors are shown. Example: an initial setFavorSelected(true)
        // applies directly because mFirstSetFavor is still true. A later false-then-true sequence
        // on a shown button plays the animation, and the label and selected flag are then set when
        // the bell starts.
        if (!isFavorSelected() && isSelected && !mFirstSetFavor && isShown()) {
            playAnimation();
        } else {
            mTextView.setText(isSelected ? R.string.subscribe_already_landscape : R.string.subscribe_landscape);
            setSelected(isSelected);
            updateIconState();
        }
        // The background follows the requested state at once, even when the label and selected
        // flag wait for the animation.
        setBackgroundResource(isSelected ? R.drawable.bg_landscape_button_selected : R.drawable.bg_landscape_button_normal);
        mFirstSetFavor = false;
    }

    @Override
    public void setIsTVRoom(boolean isTVRoom) {
        this.mIsTVRoom = isTVRoom;
        updateIconState();
    }


    @Override
    public void setShowOnlySubScribe(boolean isSubscribe) {
    }

    @Override
    public void setSubscribeEnable(boolean enable) {
        // Disabling also removes the button from layout with GONE, and the argent listener, if one
        // is set, is told the same visibility.
        setEnabled(enable);
        setVisibility(enable ? VISIBLE : GONE);
        if (mArgentListener != null) {
            mArgentListener.setVisible(enable);
        }
    }

    public void playAnimation() {
        // Without a visible window, or when getPitaya is true (the icon frame is then never
        // added), the final subscribed state is shown at once instead.
        if (!mVisibleToWindow || AppConstant.getPitaya()) {
            resetUi();
            return;
        }

        mAnimationing = true;
        // Swaps the static icon for the heart and blocks clicks; the listeners from
        // setupAnimationListeners carry the sequence on from here.
        mIcon.setVisibility(INVISIBLE);
        mHeartAnimView.setVisibility(View.VISIBLE);
        mHeartAnimView.playAnimation();
        setEnabled(false);
    }

    @Override
    public void stopAnimation() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, this + " ------hide------");
        }
        // Clearing the visibility flag makes later subscribe changes skip the animation until
        // onVisibleToWindow is called again.
        mVisibleToWindow = false;
        if (mAnimationing) {
            resetUi();
            mAnimationing = false;
        }
    }

    /**
     * Used for TV rooms: stops both animations and removes the icon frame from layout with GONE,
     * so the label sits alone.
     */
    public final void hideIconViews() {
        if (mHeartAnimView != null && mHeartAnimView.isAnimating()) {
            mHeartAnimView.cancelAnimation();
        }
        if (mBellAnimView != null && mBellAnimView.isAnimating()) {
            mBellAnimView.cancelAnimation();
        }
        if (mFlIcon != null) {
            mFlIcon.setVisibility(GONE);
        }
    }

    /**
     * Wires the animation chain. The heart starts, and 200 ms later the background circle starts;
     * when the heart ends the bell plays, and when the bell ends the static icon returns. Every
     * view it references must already exist.
     */
    public final void setupAnimationListeners() {
        mHeartAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mIcon.setVisibility(INVISIBLE);
                mHeartAnimView.setVisibility(View.VISIBLE);
                // The circle starts 200 ms into the heart animation and runs for 400 ms, so it
                // ends about 600 ms after the heart starts.
                mHeartAnimView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBgAnimSet.start();
                    }
                }, 200);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mHeartAnimView.setVisibility(INVISIBLE);
                mBellAnimView.setVisibility(VISIBLE);
                mBellAnimView.playAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                KLog.info(TAG, "mHeartAnimView onAnimationCancel");
                // Cancel handlers only re-enable the button; the callers that cancel, resetUi and
                // hideIconViews, set visibility themselves.
                setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        mBellAnimView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The subscribed state is committed only here, when the bell starts, so
                // isFavorSelected stays false throughout the heart animation.
                LandscapeTitleBarSubscribeButton.this.setSelected(true);
                setEnabled(false);
                mTextView.setText(R.string.subscribe_already_landscape);
                updateIconState();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateIconState();
                mIcon.setVisibility(VISIBLE);
                mBellAnimView.setVisibility(INVISIBLE);
                setEnabled(true);
                // End of the sequence; once the flag is cleared, a later stopAnimation no longer
                // resets the UI.
                mAnimationing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                KLog.info(TAG, "mBellAnimView onAnimationCancel");
                setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // The scale runs from 5x to 0 around the view's centre, so the 32 dp circle starts 160 dp
        // across and shrinks away; the clip in dispatchDraw trims whatever lies outside the
        // button.
        ObjectAnimator scaleXa = ObjectAnimator.ofFloat(mBgView, "scaleX", 5f, 0);
        ObjectAnimator scaleYa = ObjectAnimator.ofFloat(mBgView, "scaleY", 5f, 0);
        mBgAnimSet = new AnimatorSet();
        mBgAnimSet.setDuration(400);
        mBgAnimSet.play(scaleXa).with(scaleYa);
        mBgAnimSet.setInterpolator(new AccelerateDecelerateInterpolator());
        mBgAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setEnabled(false);
                mBgView.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBgView.setVisibility(GONE);
                setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                KLog.info(TAG, "mBgAnimSet onAnimationCancel");
                mBgView.setVisibility(GONE);
                setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public final void initViews() {
        // The presenter is created first because onAttachedToWindow binds it.
        mSubscribePresenter = new SubscribeStatePresenter(this);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorUtils3.getColor(R.color.color_mobile_live_landscape_text_bg));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPath = new Path();
        mTextView = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.leftMargin = DensityUtil.dip2px(BaseApp.gContext, 0f);
        mTextView.setLayoutParams(layoutParams);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp13));
        mTextView.setTextColor(getResources().getColor(R.color.color_lan_btn_text_color));
        mTextView.setText(R.string.subscribe_landscape);

        mIcon = new ImageView(getContext());
        LayoutParams iconLayoutParams =
                new LayoutParams(DensityUtil.dip2px(BaseApp.gContext, 16f), DensityUtil.dip2px(BaseApp.gContext, 16f));
        iconLayoutParams.gravity = Gravity.CENTER;
        mIcon.setLayoutParams(iconLayoutParams);
        mIcon.setImageResource(R.drawable.ic_common_landscape_dark);

        mBgView = new View(getContext());
        // A 32 dp circle, offset from the left edge by its own size and vertically centred. It is
        // added before the row below, so it draws behind the icon and label.
        int bgSize = (int) getResources().getDimension(R.dimen.dp32);
        LayoutParams bgLayoutParams = new LayoutParams(bgSize, bgSize);
        bgLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        bgLayoutParams.leftMargin = bgSize;
        mBgView.setLayoutParams(bgLayoutParams);
        mBgView.setBackgroundResource(R.drawable.bell_bg_circle);
        mBgView.setVisibility(INVISIBLE);

        mHeartAnimView = new KiwiAnimationView(getContext());
        // Both animation views are 60 by 78 dp, larger than the 20 dp frame that holds them, and
        // are centred over the 16 dp icon.
        LayoutParams heartParams = new LayoutParams((int) getResources().getDimension(R.dimen.dp60), (int) getResources().getDimension(R.dimen.dp78));
        heartParams.gravity = Gravity.CENTER;
        mHeartAnimView.setLayoutParams(heartParams);
        mHeartAnimView.setVisibility(INVISIBLE);
        mHeartAnimView.setAnimation("anim/subscribe_heart.json");

        mBellAnimView = new KiwiAnimationView(getContext());
        LayoutParams bellParams = new LayoutParams((int) getResources().getDimension(R.dimen.dp60), (int) getResources().getDimension(R.dimen.dp78));
        bellParams.gravity = Gravity.CENTER;
        mBellAnimView.setLayoutParams(bellParams);
        mBellAnimView.setVisibility(INVISIBLE);
        mBellAnimView.setAnimation("anim/subscribe_bell_landscape.json");

        LinearLayout layout = new LinearLayout(getContext());
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParam.leftMargin = DensityUtil.dip2px(BaseApp.gContext, -1f);
        layoutParam.gravity = Gravity.CENTER;
        layout.setLayoutParams(layoutParam);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        mFlIcon = new FrameLayout(getContext());
        // The icon, heart and bell share this 20 dp frame, so each animation takes the icon's
        // place.
        mFlIcon.setLayoutParams(new LayoutParams(DensityUtil.dip2px(BaseApp.gContext, 20f), DensityUtil.dip2px(BaseApp.gContext, 20f)));
        mFlIcon.addView(mIcon);
        mFlIcon.addView(mHeartAnimView);
        mFlIcon.addView(mBellAnimView);

        addView(mBgView);
        // When getPitaya is true the icon frame is never added, so only the label shows;
        // playAnimation also skips the chain in that case.
        if (!AppConstant.getPitaya()) {
            layout.addView(mFlIcon);
        }
        layout.addView(mTextView);
        addView(layout);


        // Listeners are attached last because they reference mHeartAnimView, mBellAnimView and
        // mBgView, built above.
        setupAnimationListeners();
    }

    public final void updateIconState() {
        // TV rooms show no icon at all, and the early return leaves the label margin as it was.
        if (mIsTVRoom) {
            hideIconViews();
            return;
        }

        if (mFlIcon != null) {
            mFlIcon.setVisibility(VISIBLE);
        }
        // The cast holds because adding mTextView to the LinearLayout in initViews replaced its
        // FrameLayout params with LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTextView.getLayoutParams();
        int res;
        // Subscribed: the label moves 2 dp left and the icon is a bell, struck through when live
        // push is off. Not subscribed: zero margin and the not-subscribed icon.
        if (isFavorSelected()) {
            layoutParams.leftMargin = DensityUtil.dip2px(BaseApp.gContext, -2f);
            res = isOpenLivePush() ? R.drawable.ic_common_bell_white : R.drawable.ic_common_bell_strikethrough_white;
        } else {
            layoutParams.leftMargin = DensityUtil.dip2px(BaseApp.gContext, 0f);
            res = R.drawable.ic_common_not_subscribed;
        }
        mTextView.setLayoutParams(layoutParams);
        mIcon.setImageResource(res);
    }
}
