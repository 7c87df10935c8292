/*
 * Input bar for sending a go-TV barrage. Clicking the edit field opens a
 * PropNumManualDialogFragment when the user is logged in. The send button checks go-TV state and
 * guard eligibility, reports analytics, and asks GoTVInputViewPresenter to send. The presenter is
 * created in initAll before views and listeners, follows attach and detach as resume and pause,
 * and calls back through the IGoTVInputView methods to update hint, price, text color and
 * background. mPosition records the style chosen through setCfgDefaultImg and supplies the
 * dialog's icon and background. mSelectedPosition decides which fans-level update refreshes the
 * price. After a successful send, the text is cleared and the OnSendClickListener is notified.
 */
package com.duowan.kiwi.gotv.impl.barragemode.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.gotv.api.IGoTVComponent;
import com.duowan.kiwi.gotv.api.IGoTVShowModule;
import com.duowan.kiwi.gotv.api.util.GoTVShowHelper;
import com.duowan.kiwi.gotv.api.view.IGoTVInputType;
import com.duowan.kiwi.gotv.impl.barragemode.presenter.GoTVInputViewPresenter;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVInputView;
import com.duowan.kiwi.gotv.impl.barragemode.view.interfaces.IGoTVShowBarrageBtn;
import com.duowan.kiwi.gotv.impl.common.utils.GoTVStateChecker;
import com.duowan.kiwi.gotv.impl.view.BaseGoTVInputTypeView;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.AppUtils3;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.ServiceCenter2;

public class GoTVInputTypeViewPortrait extends BaseGoTVInputTypeView implements IGoTVInputType, IGoTVInputView {

    public static final String TAG = "GoTVInputTypeView";
    /**
     * Passed as a position to PortraitBitmapLoadListener to skip the default-image fallback when a
     * load fails.
     */
    public static final int INVALID_POSITION = -1;

    public interface OnSendClickListener {
        void onSendClicked();
    }

    /**
     * Optional host callback, invoked through hideLandscapeInputBar only after a send succeeds.
     */
    public OnSendClickListener mOnSendClickListener;
    public View mBarrageContainer;
    public ImageView mBarrageSelected;
    public TextView mBarrageEditText;
    public TextView mBarrageSend;

    public GoTVInputViewPresenter mPresenter;
    public IGoTVShowBarrageBtn mSelectedBtn;

    /**
     * Chooses the portrait or landscape color and icon for position 0 in setCfgDefaultImg. It
     * stays true when no attributes are given.
     */
    public boolean mIsPortrait = true;
    /**
     * Both start at 0. mPosition is updated by setCfgDefaultImg. mSelectedPosition picks the TV
     * type checked in the fans-level updates.
     */
    public int mPosition, mSelectedPosition = 0;

    public GoTVInputTypeViewPortrait(Context context) {
        super(context);
        initAll(context, null);
    }

    public GoTVInputTypeViewPortrait(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAll(context, attrs);
    }

    public GoTVInputTypeViewPortrait(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAll(context, attrs);
    }

    public int getLayoutId() {
        return 2131493861;
    }

    public final void initAll(Context context, AttributeSet attrs) {
        // The layout must be inflated before initViews looks up its children. The listeners are
        // bound last, once every view field is set. setInputEditFocused(false) returns
        // immediately, so no dialog opens during construction.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        mPresenter = new GoTVInputViewPresenter(this);
        initViews();
        readStyleAttributes(context, attrs);
        setInputEditFocused(false);
        bindListeners();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume and pause mirror window attachment, so the presenter is only active while the
        // view is attached.
        mPresenter.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mPresenter.onPause();
    }

    public void bindListeners() {
        mBarrageEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestInputFocusIfLoggedIn();
            }
        });

        mBarrageSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid state returns silently here. A guard who cannot participate gets a
                // toast. Either way nothing is reported or sent.
                if (!GoTVStateChecker.Companion.getInstance().isStateValid(v.getContext())) {
                    return;
                }

                if (!GoTVStateChecker.Companion.getInstance().isHighGuardCanParticipate()) {
                    ToastUtil.showToastResId(2131822198);
                    return;
                }

                // Both reports are sent before the send attempt, so they fire even when the
                // presenter rejects the send.
                ServiceCenter2.getService(IReportModule.class).event("Click/UpTV/Sent");

                String text = mBarrageEditText.getText().toString();
                // When the FP.empty check on the typed text passes, the hint text is sent instead.
                if (FP.empty(text)) {
                    text = mBarrageEditText.getHint().toString();
                }

                RefInfo refInfo = RefManager.getInstance().getUnBindViewRef("上电视浮层");
                HashMap<String, String> map = new HashMap<>();
                // Parameters for the second report: the current TV id, the screen orientation, the
                // wrapped TV type and the text actually sent.
                MapUtils.put(map, "tv_id", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).getCurrOnTVId()));
                MapUtils.put(map, "screen_orientation", OrientationUtil.isLandscape() ? "horizontal" : "vertical");
                MapUtils.put(map, "tv_type", String.valueOf(ServiceCenter2.getService(IGoTVShowModule.class).wrapOnTVType()));
                MapUtils.put(map, "text", text);
                ServiceCenter2.getService(INewReportModule.class).eventWithLive("click/uptv/sendgift",refInfo, map);
                // On failure, the text is kept in the field and the host listener is not notified,
                // so the user can retry.
                if (!mPresenter.sendBarrage(text)) {
                    if (ArkValue.debuggable()) KLog.debug(TAG, "send not success!");
                    return;
                }

                // On success, the field is cleared, then the host is notified through
                // hideLandscapeInputBar.
                mBarrageEditText.setText("");
                setInputEditFocused(false);
                hideLandscapeInputBar();
            }
        });

    }

    /**
     * 获取到弹幕内容文本
     */
    public String getInputContent() {
        return mBarrageEditText.getText().toString();
    }

    public void initViews() {
        mBarrageSelected = (ImageView) findViewById(2131296787);
        mBarrageEditText = (TextView) findViewById(R.id.et_tv_show_barrage_text);
        mBarrageSend = (TextView) findViewById(R.id.send_tv);
        mBarrageContainer = findViewById(R.id.barrage_container);
    }

    public void setOnSendClickListener(OnSendClickListener onSendClickListener) {
        mOnSendClickListener = onSendClickListener;
    }

    public final void readStyleAttributes(Context context, AttributeSet attrs) {
        // Reads a single boolean attribute at index 0. With no attributes, mIsPortrait keeps its
        // default of true.
        if (attrs == null) return;
        final int[] attrIds = new int[]{
                2130969694
        };
        TypedArray ta = context.obtainStyledAttributes(attrs, attrIds);
        mIsPortrait = ta.getBoolean(0, true);
        ta.recycle();
    }

    public void requestInputFocusIfLoggedIn() {
        // When not logged in, loginAlert handles the prompt and the input dialog does not open.
        if (!ServiceCenter2.getService(ISPringBoardHelper.class).loginAlert(AppUtils3.getActivity(getContext()), 2131822172)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "not login");
            }
            return;
        }
        // Reached only when loginAlert returns true. It opens the input dialog.
        setInputEditFocused(true);
    }

    @Override
    public void updatePriceUI(boolean useRealPrice, @NotNull String hint) {
    }

    /**
     * 弹幕发送后隐藏输入框
     */
    @Override
    public void hideLandscapeInputBar() {
        // Without a registered listener, a successful send only clears the text.
        if (mOnSendClickListener != null) {
            mOnSendClickListener.onSendClicked();
        }
    }


    @Override
    public void setMutedMode(boolean isMuteMode) {
        // Mute mode disables just the send button. The edit field can still be clicked to open the
        // dialog.
        mBarrageSend.setEnabled(!isMuteMode);
    }

    public void setInputEditFocused(boolean focused) {
        // Only true does anything, by showing the dialog. false is a no-op and closes nothing.
        if (!focused) {
            return;
        }

        // The dialog result is copied into the field. If isSend is true, the send button is
        // clicked programmatically, so the same checks and reports run as for a manual tap.
        PropNumManualDialogFragment dialogFragment = new PropNumManualDialogFragment(new Function2<String, Boolean, Unit>() {
            @Override
            public Unit invoke(String text, Boolean isSend) {
                applyCachedContent(text);
                if (isSend) {
                    mBarrageSend.performClick();
                }
                return null;
            }
        }, ArrayUtils2.getInt(sBarrageTypeDrawableResIds, mPosition, sBarrageTypeDrawableEndResIds),
                mPresenter.getDrawableByPosition(mPosition, OrientationUtil.isLandscape()));
        // getContext() must be a FragmentActivity, because the cast throws ClassCastException
        // otherwise.
        dialogFragment.show(((FragmentActivity) getContext()).getSupportFragmentManager(), "PropNumManualDialogFragment");
    }

    /**
     * 设置输入框的内容
     */
    public void applyCachedContent(String cachedContent) {
        // Guards against a callback arriving when the field is not present.
        if (mBarrageEditText != null) {
            mBarrageEditText.setText(cachedContent);
        }
    }

    /**
     * 更新颜色电视链接粉丝等级
     */
    @Override
    public void updateColorTVLevel(int currentFansLevel, int colorTVFansLevel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "currentFansLevel: " + currentFansLevel + " colorTVFansLevel: " + colorTVFansLevel);
        }
        // The price refreshes only when the selected position maps to TV type 1. Level changes for
        // other types are just logged.
        updatePriceIfNeeded(ServiceCenter2.getService(IGoTVComponent.class).getModule()
                .getTVTypeByPosition(mSelectedPosition) == 1);
    }

    /**
     * 更新大颜色电视链接粉丝等级
     */
    @Override
    public void updateLargeColorTVLevel(int currentFansLevel, int largeColorTVFansLevel) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "currentFansLevel: " + currentFansLevel + " largeColorTVFansLevel: " + largeColorTVFansLevel);
        }
        // Same rule for TV type 2: other selections ignore this level change.
        updatePriceIfNeeded(ServiceCenter2.getService(IGoTVComponent.class).getModule()
                .getTVTypeByPosition(mSelectedPosition) == 2);
    }

    /**
     * 更新黑白电视链接粉丝等级
     */
    @Override
    public void updateWhiteBlankTVLevel(int currentFansLevel, int whiteBlackTVFansLevel) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "currentFansLevel: " + currentFansLevel + " whiteBlackTVFansLevel: " + whiteBlackTVFansLevel);
        // Same rule for TV type 0.
        updatePriceIfNeeded(ServiceCenter2.getService(IGoTVComponent.class).getModule()
                .getTVTypeByPosition(mSelectedPosition) == 0);
    }

    @Override
    public void updateEditTextHint(@NotNull String hint) {
        mBarrageEditText.setHint(hint);
    }

    public final void updatePriceIfNeeded(boolean isVisible) {
        // A false argument leaves the price UI unchanged.
        if (isVisible) {
            mPresenter.updatePriceUI();
        }
    }

    public boolean isEditing() {
        return mBarrageEditText.hasFocus();
    }

    @Override
    public void setCfgDefaultImg(int position) {
        // Position 0 uses dedicated portrait or landscape resources. Other positions are looked up
        // by position in the color and drawable arrays through ArrayUtils2.getInt, which also
        // receives the matching end resource.
        if (position == 0) {
            mBarrageEditText.setTextColor(BaseApp.gContext.getResources().getColor(mIsPortrait ?
                    IGoTVInputType.sBarrageTypePortraitColorZeroResId :
                    sBarrageTypeLandscapeColorZeroResId));
            mBarrageSelected.setImageResource(mIsPortrait ?
                    2131232937 :
                    IGoTVInputType.sBarrageTypeLandscapeZeroResId);
        } else {
            int endResId = IGoTVInputType.sBarrageTypeColorEndResId;
            int colorResId = ArrayUtils2.getInt(IGoTVInputType.sBarrageTypeColorResIds, position, endResId);
            int color = BaseApp.gContext.getResources().getColor(colorResId);
            mBarrageEditText.setTextColor(color);
            mBarrageSelected.setImageResource(ArrayUtils2.getInt(IGoTVInputType.sBarrageTypeDrawableResIds, position, IGoTVInputType.sBarrageTypeDrawableEndResIds));
        }
        // Stored after the views are updated. The dialog later uses it to choose its icon and
        // background.
        mPosition = position;
    }

    /**
     * 更新输入框文字颜色和背景
     */
    @Override
    public void updateEditTextUI(int color, int position) {
        mBarrageEditText.setTextColor(color);
        // The container background follows the given position and the current orientation, not
        // mPosition.
        mBarrageContainer.setBackground(mPresenter.getDrawableByPosition(position, OrientationUtil.isLandscape()));
    }

    public void setSelectedItem(IGoTVShowBarrageBtn selectedBarrageButton) {
        // A null button is ignored, so the previous selection stays in place for both this view
        // and the presenter.
        if (selectedBarrageButton == null) {
            return;
        }
        mSelectedBtn = selectedBarrageButton;
        mPresenter.setSelectedItem(selectedBarrageButton);
    }

    @Override
    public void setCfgDiyImg(final int position, String backUrl) {
        // The listener captures the position, so a failed load can fall back to the default image
        // for that same position.
        ImageLoader.getInstance().loaderImage(this, GoTVShowHelper.getGoTVShowTransformString(backUrl), GoTVShowHelper.OPTIONS_GO_TV_SHOW_LABEL, new PortraitBitmapLoadListener(position));
    }

    public class PortraitBitmapLoadListener implements IImageLoaderStrategy.BitmapLoadListener {

        /**
         * The position at request time. INVALID_POSITION disables the fallback.
         */
        public final int position;

        public PortraitBitmapLoadListener(int position) {
            this.position = position;
        }

        @Override
        public void onLoadingComplete(Bitmap loadedImage) {
            mBarrageSelected.setImageBitmap(loadedImage);
        }

        @Override
        public void onLoadingFail(String imageUrl) {
            // With INVALID_POSITION, a failed load leaves whatever image was already shown.
            if (position != INVALID_POSITION) {
                setCfgDefaultImg(position);
            }
        }

    }
}
