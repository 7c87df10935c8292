/*
 * Debug screen where a tester types a video URL, which is remembered in Config under
 * DEBUG_KEY_VOD_URL and used to open TestVodPlayerFragment. init prefills the field from the saved
 * value and wires the skip and clear buttons.
 */
package com.duowan.kiwi.videoplayer.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.biz.ui.DebugModeActivity;
import com.dallevex.mtp.utils.Config;

public class DebugVodPlayerFragment extends BaseDebugFragment {
    @Override
    public int getContentViewId() {
        return 2131493638;
    }

    public static final String TAG = "DebugVodPlayerFragment";
    public static final String DEBUG_KEY_VOD_URL = "debug_key_vod_url";
    public ArkView<EditText> mEtDebugVodUrl;
    public ArkView<Button> mBtnDebugVodSkip;
    public ArkView<Button> mBtnDebugVodClear;

    @Override
    public void init(View view) {
        // The default is an empty string, so the field shows blank when nothing has been saved.
        final String text = Config.getInstance(getActivity()).getString(DEBUG_KEY_VOD_URL, "");

        mEtDebugVodUrl.get().setText(text);
        mBtnDebugVodSkip.get().setOnClickListener(v -> {
            String url = mEtDebugVodUrl.get().getText().toString();
            // Saved before launching, so the same URL reappears the next time this screen opens.
            Config.getInstance(getActivity()).setString(DEBUG_KEY_VOD_URL, url);
            DebugModeActivity.start(getActivity(), TestVodPlayerFragment.class, url);
        });
        mBtnDebugVodClear.get().setOnClickListener(v -> {
            // Clears the stored value and the text field together so they stay in step.
            Config.getInstance(getActivity()).setString(DEBUG_KEY_VOD_URL, "");
            mEtDebugVodUrl.get().setText("");
        });
    }
}
