/*
 * Debug screen for sending any address through the ISpringBoard service. Its two text fields start
 * with the last addresses saved in Config. Each send button first saves its field's text and then
 * starts it: one passes the current activity, and the other passes a null activity with true and
 * an empty string and is stored under the push key. The clear buttons only empty their fields.
 */
package com.duowan.kiwi.springboard.impl.debug;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.Config;

import app.core.ServiceCenter2;

public class SpringBoardDebugFragment extends BaseDebugFragment {

    public static final String TAG = "SpringBoardDebugFragmen";
    public static final String DEBUG_KEY_SPRING_URL = "debug_key_spring_url";
    public static final String DEBUG_KEY_SPRING_URL_PUSH = "debug_key_spring_url_push";


    public ArkView<EditText> mEtDebugSpringUrl;
    public ArkView<EditText> mEtDebugSpringUrlPush;


    public ArkView<Button> mBtnDebugSpringSkip;
    public ArkView<Button> mBtnDebugSpringSkipPush;

    public ArkView<Button> mBtnClearSpringSkipPush;
    public ArkView<Button> mBtnClearSpringUrl;

    @Override
    public int getContentViewId() {
        return R.layout.debug_fragment_spring_board;
    }

    @Override
    public void init(View root) {
        // Both fields are restored from Config with an empty default, so on a first visit they are
        // blank.
        String springUrl = Config.getInstance(getActivity()).getString(DEBUG_KEY_SPRING_URL, "");
        String springUrlPush = Config.getInstance(getActivity()).getString(DEBUG_KEY_SPRING_URL_PUSH, "");

        mEtDebugSpringUrl.get().setText(springUrl);
        mEtDebugSpringUrlPush.get().setText(springUrlPush);


        mBtnDebugSpringSkip.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mEtDebugSpringUrl.get().getText().toString();
                // The address is saved before the jump, so it is kept even if starting it fails.
                Config.getInstance(getActivity()).setString(DEBUG_KEY_SPRING_URL, url);
                ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), url);
            }
        });

        mBtnDebugSpringSkipPush.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = mEtDebugSpringUrlPush.get().getText().toString();
                Config.getInstance(getActivity()).setString(DEBUG_KEY_SPRING_URL_PUSH, url);
                // Unlike the other button, this call passes null instead of the activity, together
                // with true and an empty string.
                ServiceCenter2.getService(ISpringBoard.class).iStart(null, url, true, "");
            }
        });

        mBtnClearSpringUrl.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field is cleared; the saved value in Config stays until the next send
                // overwrites it.
                mEtDebugSpringUrl.get().setText("");
            }
        });

        mBtnClearSpringSkipPush.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtDebugSpringUrlPush.get().setText("");
            }
        });

    }


}
