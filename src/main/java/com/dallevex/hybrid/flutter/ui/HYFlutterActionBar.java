/*
 * A custom top navigation bar that inflates its own layout and shows a title plus back, share and
 * more buttons. A host sets an OnFlutterActionBarListener first and then calls setup(). setup()
 * reads launch flags from the Intent to decide three things: whether the bar is drawn, whether it
 * is see-through, and whether the content below is pushed down by the bar height. The style
 * setters can later recolour the title, background and buttons while the page runs.
 */
package com.dallevex.hybrid.flutter.ui;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.hybrid.flutter.R;
import com.dallevex.hybrid.flutter.utils.FlutterColorHelper;

/**
 * 顶部导航栏
 */
public class HYFlutterActionBar extends FrameLayout {

    /**
     * Backing view whose colour and alpha are changed by setup() and setActionBarStyle(); it sits
     * apart from the title and buttons, so fading it leaves them readable.
     */
    private View mActionBarBackground;
    private View mDivider;
    private TextView mTitleView;

    private ImageView mIbtnBack;
    private ImageView mIbtnShare;
    private ImageView mIbtnMore;

    /**
     * Read once by preSetup() to choose which buttons appear, and again on each click, so it must
     * be set before setup() is called.
     */
    private OnFlutterActionBarListener mOnFlutterActionBarListener = null;

    public HYFlutterActionBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HYFlutterActionBar(@NonNull Context context) {
        this(context, null);
    }

    public HYFlutterActionBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root attaches the layout directly, and every child reference is
     * cached once here; the style setters rely on these fields being filled.
     */
    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.hy_flutter_action_bar, this);
        mActionBarBackground = contentView.findViewById(R.id.actionbar_background);
        mDivider = contentView.findViewById(R.id.actionbar_divider);
        mTitleView = contentView.findViewById(R.id.actionbar_title);
        mIbtnBack = contentView.findViewById(R.id.actionbar_back);
        mIbtnShare = contentView.findViewById(R.id.ibtn_share);
        mIbtnMore = contentView.findViewById(R.id.ibtn_more);
    }

    /**
     * 前置工作
     */
    private void preSetup() {
        //返回
        if (mOnFlutterActionBarListener != null && mOnFlutterActionBarListener.showBackButton()) {
            // The click lambda reads the listener field at click time instead of capturing it, so
            // a listener swapped later still receives the click.
            mIbtnBack.setVisibility(VISIBLE);
            final HYFlutterActionBar view = this;
            mIbtnBack.setOnClickListener(v -> {
                if (view.mOnFlutterActionBarListener != null) {
                    view.mOnFlutterActionBarListener.onBackButtonClick(v);
                }
            });
        } else {
            // With no listener, all three buttons end up GONE, so they take no space in the bar.
            mIbtnBack.setVisibility(GONE);
        }

        //分享
        if (mOnFlutterActionBarListener != null && mOnFlutterActionBarListener.showShareButton()) {
            mIbtnShare.setVisibility(VISIBLE);
            final HYFlutterActionBar view = this;
            mIbtnShare.setOnClickListener(v -> {
                if (view.mOnFlutterActionBarListener != null) {
                    view.mOnFlutterActionBarListener.onShareButtonClick(v);
                }
            });
        } else {
            mIbtnShare.setVisibility(GONE);
        }

        //更多
        if (mOnFlutterActionBarListener != null && mOnFlutterActionBarListener.showMoreButton()) {
            mIbtnMore.setVisibility(VISIBLE);
            final HYFlutterActionBar view = this;
            mIbtnMore.setOnClickListener(v -> {
                if (view.mOnFlutterActionBarListener != null) {
                    view.mOnFlutterActionBarListener.onMoreButtonClick(v);
                }
            });
        } else {
            mIbtnMore.setVisibility(GONE);
        }
    }

    /**
     * 根据参数初始化导航栏
     *
     * intent参数
     * 1.fl_title  标题
     * 2.hideBar   隐藏导航栏
     * 3.barTranslucent 背景透明，背景颜色透明
     *
     * @param intent       启动FlutterActivity所需要的Intent，可以为空
     * @param contentLayout   FlutterActivity的内容布局
     */
    public void setup(Intent intent, ViewGroup contentLayout) {
        // Runs before the null check, so button visibility is applied even when there is no Intent
        // or content layout.
        preSetup();

        //null check
        if (intent == null || contentLayout == null) {
            return;
        }

        // setTitle ignores an empty or missing extra, so the title from the layout stays when
        // fl_title is absent.
        setTitle(intent.getStringExtra("fl_title"));

        final boolean hideBar = intent.getBooleanExtra("hideBar", false);
        final boolean barTranslucent = intent.getBooleanExtra("barTranslucent", false);
        final boolean hideShareBtn = intent.getBooleanExtra("hideShareButton", false);

        //为内容布局设置顶部间距，留出导航栏的高度
        if (!hideBar && !barTranslucent) {
            // A new FrameLayout.LayoutParams replaces whatever params the content layout had, and
            // its top margin equals R.dimen.actionbar_height, so the content starts just under the
            // bar; when the bar is hidden or translucent the content keeps its params and runs
            // under the bar.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            int top = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
            lp.topMargin = top;
            contentLayout.setLayoutParams(lp);
        }

        if (hideBar) {
            // With hideBar, the background and title become fully transparent and back and share
            // only get alpha 0, so they stay in the layout; the early return means barTranslucent
            // and hideShareButton are not looked at when hideBar is true.
            mActionBarBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(0x00000000);
            mIbtnBack.setAlpha(0f);
            mIbtnShare.setAlpha(0f);
            mDivider.setVisibility(View.INVISIBLE);
            mIbtnMore.setVisibility(View.INVISIBLE);
            return;
        }

        if (barTranslucent) {
            // Unlike hideBar, the translucent mode leaves the back and share buttons drawn, so a
            // page can overlay its own header while keeping the navigation controls.
            mActionBarBackground.setBackgroundColor(0x00FFFFFF);
            mTitleView.setTextColor(0x00000000);
            mDivider.setVisibility(View.INVISIBLE);
            mIbtnMore.setVisibility(View.INVISIBLE);
        }

        if (hideShareBtn) {
            // Alpha 0 hides the icon but keeps its space in the bar.
            mIbtnShare.setAlpha(0f);
        }
    }

    public void setTitle(CharSequence text) {
        // Guards against calls made before init() has set the field.
        if (mTitleView == null) {
            return;
        }

        if (!TextUtils.isEmpty(text)) {
            mTitleView.setText(text);
        }
    }

    public void setTitleStyle(CharSequence text, @ColorInt int titleColor) {
        setTitle(text);
        // The colour is applied even when the text was empty and setTitle kept the old title, so a
        // colour-only update works by passing null text.
        mTitleView.setTextColor(titleColor);
    }

    public void setActionBarStyle(@ColorInt int barColor) {
        if(mActionBarBackground == null) return;

        // OR-ing in 0xFF000000 forces the background colour itself opaque, for example 0x80FFFFFF
        // becomes 0xFFFFFFFF.
        mActionBarBackground.setBackgroundColor(barColor | 0xFF000000);
        // The alpha channel of the colour is applied as view alpha only, so a translucent colour
        // such as 0x80FFFFFF fades the whole background view.
        mActionBarBackground.setAlpha(FlutterColorHelper.alpha(barColor));

        if (mDivider == null) return;
        // Any custom bar colour also hides the divider line under the bar.
        mDivider.setVisibility(INVISIBLE);
    }

    public void setShareButtonStyle(boolean visibile, @ColorInt int secondaryColor) {
        if (mIbtnShare == null) return;

        // INVISIBLE rather than GONE keeps the button's space, so the title does not shift when
        // the button is toggled.
        mIbtnShare.setVisibility(visibile ? VISIBLE : INVISIBLE);
        // The colour filter tints the icon with the full colour, while the alpha derived from the
        // same colour is set on the view.
        mIbtnShare.setColorFilter(secondaryColor);
        mIbtnShare.setAlpha(FlutterColorHelper.alpha(secondaryColor));
    }

    public void setBackButtonStyle(boolean visibile, @ColorInt int secondaryColor) {
        if (mIbtnBack == null) return;

        mIbtnBack.setVisibility(visibile ? VISIBLE : INVISIBLE);
        mIbtnBack.setColorFilter(secondaryColor);
        mIbtnBack.setAlpha(FlutterColorHelper.alpha(secondaryColor));
    }

    public void setOnFlutterActionBarListener(@NonNull OnFlutterActionBarListener onFlutterActionBarListener) {
        mOnFlutterActionBarListener = onFlutterActionBarListener;
    }

    /**
     * Package-private, so only classes in this package can host the bar; each show method is asked
     * once in preSetup(), and the click methods fire only for buttons shown there.
     */
    interface OnFlutterActionBarListener {

        boolean showMoreButton();
        void onMoreButtonClick(View view);

        void onBackButtonClick(View view);

        boolean showShareButton();
        void onShareButtonClick(View view);

        boolean showBackButton();
    }
}
