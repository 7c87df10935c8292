/*
 * A popup menu of music sound-effect actions. The constructor inflates the layout, sends every
 * clickable item's clicks to this class's onClick, and shows the current reverb and original-sound
 * states through selection and label text. It then measures the content once, so mWidth and
 * mHeight hold its natural size. show() uses that size to center the popup over an anchor, above
 * or below it, and a click on any item dismisses the popup before calling the matching listener
 * callback.
 */
package com.duowan.live.music.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.live.music.MusicConfig;
import com.duowan.live.music.R;

import app.core.EarReturnConfig;
import app.core.HeadSetUtils;
import app.core.SafeArrays;

public class MusicEffectPopMenu extends PopupWindow implements View.OnClickListener{

    public static final String TAG = "MusicEffectPopMenu";

    /**
     * Natural content size from the constructor; show() needs both to center the popup and to
     * place it above the anchor.
     */
    public int mWidth;
    public int mHeight;

    public IMusicPopMenuListener mListener;

    public MusicEffectPopMenu(Context context, IMusicPopMenuListener listener, boolean isReverb, boolean isAntiReverb, boolean isOriginSound, boolean isMusic) {
        // 加载视图
        View contentView = LayoutInflater.from(context).inflate(R.layout.music_effect_menu, null, false);
        setContentView(contentView);

        // The background drawable is chosen by isMusic, so the same layout serves two visual
        // styles.
        contentView.findViewById(R.id.rl_bg).setBackgroundResource(isMusic ? R.drawable.common_bg_poparrowmain : R.drawable.common_bg_poparrowgame);

        TextView reverbTextView = contentView.findViewById(R.id.tv_reverb);
        reverbTextView.setOnClickListener(this);
        reverbTextView.setSelected(isReverb);
        // The label names the action, not the state: when reverb is already on, the item shows the
        // reverb_off text.
        if (isReverb) {
            reverbTextView.setText(context.getText(R.string.reverb_off));
        } else {
            reverbTextView.setText(context.getText(R.string.reverb_on));
        }

        View antiReverbTextView = contentView.findViewById(R.id.tv_anti_reverb);
        // If the inflated layout has no such view, this item is skipped.
        if (antiReverbTextView != null) {
            antiReverbTextView.setOnClickListener(this);
            antiReverbTextView.setSelected(isAntiReverb);
        }

        LinearLayout audioSelectLayout = contentView.findViewById(R.id.audio_select_layout);
        // Hides the row when EarReturnConfig.mode is 0, or when it is 1 with no headset connected
        // and MusicConfig.getAudioChangeType() is 0; any other combination shows it, and it is
        // decided once per menu instance.
        if (EarReturnConfig.mode.get() == 0
                || (EarReturnConfig.mode.get() == 1 && !HeadSetUtils.isHeadSetConnected() && MusicConfig.getAudioChangeType() == 0)) {
            audioSelectLayout.setVisibility(View.GONE);
        } else {
            audioSelectLayout.setVisibility(View.VISIBLE);
        }

        View originVoiceTextView = contentView.findViewById(R.id.tv_origin_voice);
        if (originVoiceTextView != null) {
            originVoiceTextView.setOnClickListener(this);
        }

        View oriSongSwitchTextView = contentView.findViewById(R.id.tv_ori_song_switch);
        if (oriSongSwitchTextView != null) {
            oriSongSwitchTextView.setOnClickListener(this);
            oriSongSwitchTextView.setSelected(isOriginSound);
        }

        View openSongSwitchTextView = contentView.findViewById(R.id.tv_open_song_switch);
        openSongSwitchTextView.setOnClickListener(this);

        // 设置宽高
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        contentView.measure(w, h);
        mWidth = contentView.getMeasuredWidth();
        mHeight = contentView.getMeasuredHeight();

        setWidth(mWidth);
        setHeight(mHeight);

        // 属性设置
        setFocusable(true);
        setOutsideTouchable(true);
        // Fully transparent, so only the layout's own background set above is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 刷新状态
        update();

        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses before notifying; with a null listener a click only dismisses.
        if (v.getId() == R.id.tv_origin_voice) {
            dismiss();
            if (mListener != null) {
                mListener.onOriginVoiceClick();
            }
        } else if (v.getId() == R.id.tv_ori_song_switch) {
            dismiss();
            if (mListener != null) {
                mListener.onOriSongSwitchClick();
            }
        } else if (v.getId() == R.id.tv_reverb) {
            dismiss();
            if (mListener != null) {
                mListener.onReverbClick();
            }
        } else if (R.id.tv_anti_reverb == v.getId()) {
            dismiss();
            if (mListener != null) {
                mListener.onAntiReverbClick();
            }
        } else if (R.id.tv_open_song_switch == v.getId()) {
            dismiss();
            if (mListener != null) {
                mListener.onOpenSongSwitchClick();
            }
        }
    }

    /**
     * 显示菜单
     *
     * @param anchor     锚点
     * @param topOrBotom true：菜单在锚点上方显示，否则在锚点下方显示
     */
    public void show(View anchor, boolean topOrBotom) {
        if (anchor == null) {
            return;
        }

        // 获取控件的位置
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int marginTop = (int) dpToPx(anchor.getContext(), 4);
        int x, y;
        if (topOrBotom) {
            // Example: anchor at window x 100, width 80, menu 200 wide gives x = 100 + 40 - 100 =
            // 40, centered on the anchor; both branches use this x.
            x = SafeArrays.getInt(location, 0, 0) + anchor.getWidth() / 2 - mWidth / 2;
            // Above: anchor y 500, menu 120 high, 4dp margin as 8px at density 2 gives y = 500 -
            // 120 - 8 = 372; below, with anchor height 60, y = 500 + 60 + 8 = 568.
            y = SafeArrays.getInt(location, 1, 0) - mHeight - marginTop;
        } else {
            x = SafeArrays.getInt(location, 0, 0) + anchor.getWidth() / 2 - mWidth / 2;
            y = SafeArrays.getInt(location, 1, 0) + anchor.getHeight() + marginTop;
        }
        showAtLocation(anchor, Gravity.TOP | Gravity.LEFT, x, y);
    }

    /**
     * dp转化成px
     */
    public final float dpToPx(Context context, int dp) {
        // Scales by display density, e.g. 4dp at density 2.0 gives 8.0px; show() truncates this to
        // int.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * One callback per clickable item, each invoked after the popup is dismissed.
     */
    public interface IMusicPopMenuListener {
        void onAntiReverbClick();
        void onOriSongSwitchClick();
        void onOriginVoiceClick();
        void onReverbClick();
        void onOpenSongSwitchClick();
    }
}
