/*
 * Debug screen with three buttons, each starting a third-party login through
 * ILoginUI.startLoginTransferActivity with the QQ, WeChat or Weibo type value.
 */
package com.duowan.kiwi.loginui.impl.debug;

import android.view.View;
import android.widget.Button;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.loginui.impl.R;
import com.brisaria.login.LoginInfo;

import app.core.ServiceCenter2;

public class LoginDebugFragment extends BaseDebugFragment {

    /**
     * Wrappers read through get() in init to attach click listeners to the three login buttons.
     */
    public ArkView<Button> mBtnQq;
    public ArkView<Button> mBtnWechat;
    public ArkView<Button> mBtnWeibo;

    @Override
    public int getContentViewId() {
        return R.layout.loginui_debug_layout;
    }

    @Override
    public void init(View view) {
        mBtnQq.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is read at click time, so the transfer activity launches from
                // whichever activity hosts this fragment then; the int type is what
                // ThirdLoginTransferActivity matches against its LoginType values.
                ServiceCenter2.getService(ILoginUI.class).startLoginTransferActivity(getActivity(), LoginInfo.LoginType.TYPE_QQ.value);
            }
        });
        mBtnWechat.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ILoginUI.class).startLoginTransferActivity(getActivity(), LoginInfo.LoginType.TYPE_WE_CHAT.value);
            }
        });
        mBtnWeibo.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceCenter2.getService(ILoginUI.class).startLoginTransferActivity(getActivity(), LoginInfo.LoginType.TYPE_WEI_BO.value);
            }
        });
    }

}
