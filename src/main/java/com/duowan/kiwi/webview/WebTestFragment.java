/*
 * A debug screen that opens whatever URL is typed in, through one of three routes chosen by
 * checkboxes: remote web, HYWebRouter, or RouterHelper.web. The last URL and the state of the http
 * checkbox are saved in Config and restored in init. The Enter key and the jump button both lead
 * to onClickJump, which saves the input first and then routes it.
 */
package com.duowan.kiwi.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.dallevex.mtp.utils.Config;

import app.core.KRouterCore;

public class WebTestFragment extends BaseDebugFragment {
    public static final String KEY_URL = "WebTestFragment_url";
    public static final String KEY_APPEND_HTTP = "WebTestFragment_http";

    public ArkView<EditText> mDebugWeb;
    public ArkView<Button> mBtnJump;
    public ArkView<Button> mBtnClear;
    public ArkView<CheckBox> mBtnCheck;
    public ArkView<CheckBox> mBtnRemote;
    public ArkView<CheckBox> mBtnUseOak;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_web_test;
    }

    @Override
    public void init(View v) {
        mDebugWeb.get().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter triggers a jump, and returning true consumes it. Every
                // other key returns false, so the EditText still handles it.
                if (KeyEvent.KEYCODE_ENTER == keyCode && KeyEvent.ACTION_UP == event.getAction()) {
                    onClickJump(v);
                    return true;
                }
                return false;
            }
        });

        mBtnClear.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mDebugWeb.get().getText())) {
                    mDebugWeb.get().setText(null);
                }
            }
        });

        // The checkbox state is restored only when a URL was saved before, because both are
        // written together in onClickJump.
        String url = Config.getInstance(getActivity()).getString(KEY_URL, null);
        if (url != null) {
            final boolean appendHttp = Config.getInstance(getActivity()).getBoolean(KEY_APPEND_HTTP, false);
            mDebugWeb.get().setText(url);
            mBtnCheck.get().setChecked(appendHttp);
        }

        mBtnRemote.get().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBtnUseOak.setSelected(true);
                }
            }
        });

        mBtnRemote.get().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press opens the remoteweb/transform route with the raw text, adds no
                // prefix and saves nothing. Returning false leaves the long press unconsumed.
                KRouterCore.builderFromString("remoteweb/transform")
                        .withString("url", mDebugWeb.get().getText().toString())
                        .navigate(getActivity());
                return false;
            }
        });

        mBtnJump.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickJump(v);
            }
        });
    }

    public void onClickJump(View v) {
        String url = mDebugWeb.get().getText().toString();

        // isEmpty tests only for zero length, so input made only of spaces passes and gets routed.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("Can not handle empty url");
        } else {
            // The URL is saved before routing, whichever route is used.
            Config.getInstance(getActivity()).setString(KEY_URL, url);
            if (mBtnCheck.get().isChecked()) {
                Config.getInstance(getActivity()).setBoolean(KEY_APPEND_HTTP, true);
                if (mBtnRemote.get().isChecked()) {
                    RouterHelper.remoteWeb(getActivity(), url);
                } else if (mBtnUseOak.get().isChecked()){
                    // The HYWebRouter route opens with the app name as its page title.
                    Bundle arg = new HYWebRouterParamBuilder().title(getString(R.string.app_name)).build();
                    HYWebRouter.openUrl(getActivity(), String.format("http://%s", url), arg);
                } else {
                    RouterHelper.web(getActivity(), String.format("http://%s", url));
                }
            } else {
                Config.getInstance(getActivity()).setBoolean(KEY_APPEND_HTTP, false);
                if (mBtnRemote.get().isChecked()) {
                    RouterHelper.remoteWeb(getActivity(), url);
                } else if (mBtnUseOak.get().isChecked()){
                    Bundle arg = new HYWebRouterParamBuilder().title(getString(R.string.app_name)).build();
                    HYWebRouter.openUrl(getActivity(), url, arg);
                } else {
                    RouterHelper.web(getActivity(), url);
                }
            }
        }
    }
}
