/*
 * Hosts the nickname fragment in a single-fragment activity and asks the login helper to ensure
 * login as soon as it is constructed. It shows and styles the save button in the action bar's
 * custom view, lets callers enable or disable it, and forwards the bind-phone activity result to
 * the fragment as success or failure.
 */
package com.duowan.kiwi.userinfo.nickname;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.ui.widget.SingleFragmentActivity;
import com.draviria.krouter.annotation.RouterPath;

import app.core.ServiceCenter2;

@RefTag(name = "修改昵称", type = 0)
@RouterPath(path = "userinfo/modifyNickname", desc = "修改昵称界面")
public class ModifyNickname extends SingleFragmentActivity {

    public ModifyNickname() {
        ServiceCenter2.getService(ILoginComponent.class).getLoginEnsureHelper().ensureLogin(this);
    }

    @Override
    public String getFragmentTag() {
        return ModifyNickNameFragment.class.getName();
    }

    @Override
    public void initActionBar() {
        super.initActionBar();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // The button is looked up in the custom action bar view on each call instead of being kept
        // in a field.
        Button btn = (Button) actionBar.getCustomView().findViewById(R.id.change_nickname_save_btn);
        btn.setText(BaseApp.gContext.getText(2131825675));
        // Context.getColorStateList(int) exists only from API 23; older versions go through
        // Resources.
        if (Build.VERSION.SDK_INT >= 23) {
            btn.setTextColor(getColorStateList(2131101189));
        } else {
            btn.setTextColor(getResources().getColorStateList(2131101189));
        }
        btn.setVisibility(View.VISIBLE);
    }

    @Override
    public Fragment initFragment(Intent intent) {
        return Fragment.instantiate(this, ModifyNickNameFragment.class.getName(), intent.getExtras());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60) {//绑定手机返回
            // A missing fragment drops the result silently.
            ModifyNickNameFragment fragment = (ModifyNickNameFragment) getFragment();
            if (fragment == null) {
                return;
            }
            // Only RESULT_OK counts as bound. A cancel and any other code both report failure, and
            // only the other codes show a toast.
            if (resultCode == Activity.RESULT_OK) {
                fragment.onBindPhoneResult(true);
            } else if (resultCode == Activity.RESULT_CANCELED) {
                fragment.onBindPhoneResult(false);
            } else {
                ToastUtil.showToast("绑定手机失败");
                fragment.onBindPhoneResult(false);
            }
        }
    }

    public void setSaveButtonState(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        KLog.info("ModifyNickname", "setSaveButtonState,enable:" + enable);
        Button btn = (Button) actionBar.getCustomView().findViewById(R.id.change_nickname_save_btn);
        // Enabled and selected are always set together, and without an action bar the call does
        // nothing.
        btn.setEnabled(enable);
        btn.setSelected(enable);
    }
}
