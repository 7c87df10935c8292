/*
 * Hosts one fragment whose class is named by the launching intent, using the class name both as
 * the fragment tag and for instantiation with the intent's extras as arguments. Activity results
 * go to the share helper, and on stop a toast can warn that the app has moved to the background.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.ui.BaseSingleFragmentActivity;
import com.duowan.biz.util.ToastUtil;
import com.brisaria.social.share.HYShareHelper;

/**
 * V4包版本
 */
public class SingleFragmentActivityV4 extends BaseSingleFragmentActivity {
    public static final String TAG = "SingleFragmentActivity";
    public static final String KEY_FRAGMENT_CLASS = "fragment_class";
    public static final String KEY_FRAGMENT_CLASS_NAME = "fragment_class_name";


    /**
     * Set only inside getFragmentClassName, so it stays false until the tag or fragment has been
     * resolved.
     */
    public boolean mIsNeedWarningBgRunning = false;

    /**
     * A serialized Class extra wins over the string name extra; with neither, the result is "".
     */
    private String getFragmentClassName() {
        Intent intent = getIntent();

        if (intent != null) {
            Class cls = (Class)intent.getSerializableExtra(KEY_FRAGMENT_CLASS);

            if (cls != null) {
                String clsName = cls.getName();
                //Fragment的几个基类,为了安全性考虑需要马上退出SingleFragmentActivity时提示用户,将服务切入后台运行
                if(clsName.startsWith("com.duowan.kiwi.base.fragment.")){
                    mIsNeedWarningBgRunning = true;
                }
                return clsName;
            }

            String clsName = intent.getStringExtra(KEY_FRAGMENT_CLASS_NAME);
            if (clsName != null) {
                return clsName;
            }
        }

        return "";
    }

    @Override
    public String getFragmentTag() {
        return getFragmentClassName();
    }

    @Override
    public Fragment initFragment(Intent intent) {
        Fragment fragment = null;
        try {
            // Instantiation errors are logged and null is returned.
            fragment = Fragment.instantiate(this, getFragmentClassName(), intent.getExtras());
        } catch (Exception e) {
            KLog.error(TAG,e);
        }
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets share flows started from this screen receive their results.
        HYShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 如果需要 后台运行警告 功能的话  直接使用 mIsNeedWarningBgRunning = true启用，挂掉代码即可
     */
    @Override
    public void onStop() {
        super.onStop();
        // Warns only when the flag is set and the app is no longer in the foreground, joining a
        // resource string with fixed text.
        if (mIsNeedWarningBgRunning && !BaseApp.isForeGround()) {
            ToastUtil.showToast(getResources().getString(2131820871)+"进入到后台运行, 请注意账号安全");
        }
    }

}
