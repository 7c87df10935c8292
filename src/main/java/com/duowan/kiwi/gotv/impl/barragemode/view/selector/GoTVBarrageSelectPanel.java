/*
 * Renders a selection panel of "go on TV" barrage styles with level tips and a clickable ad image.
 * Construction inflates the layout, looks up the tip and ad views, creates a presenter bound to
 * this view, and wires the style buttons, pre-selecting the first one. Clicking a button marks
 * only that button selected and reports its position in buttonResIds to the registered
 * OnItemSelectedListener. The presenter pushes level values into the update*Level methods and ad
 * data into onGoTVShowAdChanged, which stores the jump URL used by the ad click handler.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view.selector;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.HUYA.OnTVCfgDiyPanel;
import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper;
import com.duowan.kiwi.gotv.impl.barragemode.presenter.GoTVBarrageSelectPresenter;
import com.duowan.kiwi.gotv.impl.barragemode.view.GoTVShowBarrageButton;
import com.duowan.kiwi.gotv.impl.view.BaseGoTVInputTypeView;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ListUtils;

/**
 * 上电视面板
 */
@Deprecated
public class GoTVBarrageSelectPanel extends BaseGoTVInputTypeView implements View.OnClickListener, IGoTVBarrageSelectPanel {

    /**
     * Button view ids in display order; a button's position here is the index passed to
     * OnItemSelectedListener, so reordering entries changes the indices listeners receive.
     */
    public static final int[] buttonResIds = new int[]{
            R.id.btn_gotv_show_uplive,
            R.id.btn_gotv_show_color_barrage,
            R.id.btn_gotv_show_brash_animate,
            R.id.btn_gotv_show_trumpet,
            R.id.btn_gotv_show_fireworks,
            R.id.btn_gotv_show_thunder,
            R.id.btn_gotv_show_diy,
            R.id.btn_gotv_show_new_year,
            R.id.btn_gotv_show_football,
    };

    public GoTVBarrageSelectPresenter mPresenter;
    public OnItemSelectedListener mItemSelectedListener;

    public TextView mWhiteBlackTVTip;
    public TextView mColorTVTip;
    public TextView mLargeColorTip;
    public ImageView mGoTVShowAd;
    /**
     * Holds only the buttons actually found in the inflated layout, in buttonResIds order; onClick
     * walks this list to update the selected state.
     */
    public List<GoTVShowBarrageButton> mGoTVShowBarrageButtons = new ArrayList<>();
    /**
     * Empty means the ad has no target, and the ad click handler then does nothing.
     */
    public String mGoTVShowJumpUrl = "";

    public interface OnItemSelectedListener {
        /**
         * @param index {@link GoTVBarrageSelectPanel#buttonResIds}
         */
        void onItemSelected(int index);
    }

    public GoTVBarrageSelectPanel(Context context) {
        super(context);
        initView(context);
    }

    public GoTVBarrageSelectPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoTVBarrageSelectPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void findView() {
        mWhiteBlackTVTip = findViewById(R.id.white_black_tv_tips);
        mColorTVTip = findViewById(R.id.color_master_tv_tips);
        mLargeColorTip = findViewById(R.id.color_large_screen_tip);
        mGoTVShowAd = findViewById(R.id.gotv_show_game_ad);
    }

    /**
     * Ids with no matching view in the layout are skipped, so the list can hold fewer than nine
     * buttons.
     */
    private void initBarrageButton() {
        GoTVShowBarrageButton defaultBarrageButton = null;
        for (int i = 0; i < buttonResIds.length; i++) {
            GoTVShowBarrageButton barrageButton = findViewById(ArrayUtils2.get(buttonResIds, i, 0));
            if (barrageButton != null) {
                if (i == 0) {
                    defaultBarrageButton = barrageButton;
                }

                barrageButton.setOnClickListener(this);
                ListUtils.add(mGoTVShowBarrageButtons, barrageButton);
            }
        }

        // Selects the first button by default; this runs from the constructor while
        // mItemSelectedListener is still null, so only the visual selection changes and no index
        // is reported.
        if (defaultBarrageButton != null) {
            onClick(defaultBarrageButton);
        }
    }

    private void initListener() {
        mGoTVShowAd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates only while the ad is actually on screen and a jump URL is known.
                if (mGoTVShowAd.isShown() && !TextUtils.isEmpty(mGoTVShowJumpUrl)) {
                    RouterHelper.web(getContext(), mGoTVShowJumpUrl);
                }
            }
        });
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.element_gotv_barrage_panel, this);
        // Views must be looked up before initListener, which dereferences mGoTVShowAd.
        findView();
        mPresenter = new GoTVBarrageSelectPresenter(this);
        // Clears the list before initBarrageButton fills it.
        ListUtils.clear(mGoTVShowBarrageButtons);
        initListener();
        initBarrageButton();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void getView() {

    }

    /**
     * The clicked view's id drives both the selection highlight and the reported index; a view
     * whose id is not in buttonResIds deselects every button and reports nothing.
     */
    @Override
    public void onClick(View v) {
        int index = v.getId();
        for (GoTVShowBarrageButton button : mGoTVShowBarrageButtons) {
            button.setItemSelected(button.getId() == index);
        }

        //默认值取 id - 1，保证不会与点击的 id 误匹配
        index--;

        for (int i = 0; i < buttonResIds.length; i++) {
            // Fetches buttonResIds[i] with the decremented id as the fallback, so an out-of-range
            // read can never equal the clicked id. For example, clicking the third button reports
            // index 2 and no other index.
            if (mItemSelectedListener != null && ArrayUtils2.get(buttonResIds, i, index) == v.getId()) {
                mItemSelectedListener.onItemSelected(i);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    /**
     * A level of zero or below hides the tip, level 1 shows the default wording, and any higher
     * level is formatted into the text, e.g. level 3 fills the placeholder with 3.
     */
    private void updateTVShowTip(TextView tvTip, int userLevel) {
        if (userLevel <= 0) {
            tvTip.setVisibility(View.GONE);
        } else {
            if (userLevel == 1) {
                tvTip.setText(BaseApp.gContext.getString(R.string.go_tv_choose_user_level_default));
            } else {
                tvTip.setText(BaseApp.gContext.getString(R.string.go_tv_choose_user_level, userLevel));
            }
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateWhiteBlankTVLevel(int type, int level) {
        updateTVShowTip(mWhiteBlackTVTip, level);
    }

    @Override
    public void updateColorTVLevel(int type, int level) {
        updateTVShowTip(mColorTVTip, level);
    }

    @Override
    public void updateLargeColorTVLevel(int type, int level) {
        updateTVShowTip(mLargeColorTip, level);
    }

    /**
     * An ad with an empty image string counts as no ad and clears the jump URL; the image still
     * goes to the loader, and AdBitmapLoadListener decides whether the view shows.
     */
    @Override
    public void onGoTVShowAdChanged(OnTVCfgDiyPanel onTVCfgDiyPanel) {

        String gotvShowAd = "";
        if (onTVCfgDiyPanel != null && !TextUtils.isEmpty(onTVCfgDiyPanel.sAD)) {
            gotvShowAd = onTVCfgDiyPanel.sAD;
            mGoTVShowJumpUrl = onTVCfgDiyPanel.sADJump;
        } else {
            mGoTVShowJumpUrl = "";
        }

        ImageLoader.getInstance().loaderImage(
                mGoTVShowAd,
                GoTVShowHelper.getGoTVShowTransformString(gotvShowAd),
                GoTVShowHelper.OPTIONS_GO_TV_SHOW_LABEL,
                new AdBitmapLoadListener()
        );
    }

    /**
     * Shows the ad view only once a bitmap arrives and hides it on failure, so the ad's visibility
     * follows the most recent load outcome.
     */
    public class AdBitmapLoadListener implements IImageLoaderStrategy.BitmapLoadListener {

        @Override
        public void onLoadingComplete(Bitmap bitmap) {
            mGoTVShowAd.setImageBitmap(bitmap);
            mGoTVShowAd.setVisibility(VISIBLE);
        }

        @Override
        public void onLoadingFail(String failReason) {
            mGoTVShowAd.setVisibility(GONE);
        }
    }
}
