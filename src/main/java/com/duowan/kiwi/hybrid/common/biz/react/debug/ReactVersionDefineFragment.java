/*
 * Debug screen for overriding the React version with three number pickers, each limited to 0..20,
 * for the major, minor and revise parts. It shows the override if one is set and otherwise the
 * local version. Change saves the pickers' version and reset clears it, and both redisplay
 * afterwards so the pickers and labels match what ReactVersionHelper2 now reports.
 */
package com.duowan.kiwi.hybrid.common.biz.react.debug;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseDebugFragment;
import com.duowan.biz.util.ToastUtil;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.ParseUtil2;
import app.core.ReactVersionHelper2;

public class ReactVersionDefineFragment extends BaseDebugFragment {

    public NumberPicker[] mNumberPickers;
    public TextView mLocalVer;
    public TextView mDefineVer;

    /**
     * An empty defined version means no override, so the pickers are seeded from the local version
     * instead.
     */
    private void displayVersionSituation() {
        String defineVer = ReactVersionHelper2.getDefineVersion();
        if (TextUtils.isEmpty(defineVer)) {
            setupPickerValue(ReactVersionHelper2.getLocalVersion());
            mDefineVer.setText(R.string.string_no_react_define_ver);
        } else {
            setupPickerValue(defineVer);
            mDefineVer.setText(getString(R.string.string_current_react_define_ver, defineVer));
        }
        mLocalVer.setText(getString(R.string.string_react_local_ver, ReactVersionHelper2.getLocalVersion()));
    }

    /**
     * 获取用户自定义的版本
     */
    private String getUserDefineVer() {
        // Example: pickers at 1, 2 and 3 give 1.2.3; a missing slot falls back to the freshly
        // created picker passed to ArrayUtils2.get.
        Object[] versions = new Object[3];
        for (int i = 0; i < versions.length; i++) {
            NumberPicker np = ArrayUtils2.get(mNumberPickers, i, new NumberPicker(BaseApp.gContext));
            ArrayUtils2.set(versions, i, np.getValue());
        }
        String format = "%1$s.%2$s.%3$s".toLowerCase();
        return String.format(format, versions);
    }

    /**
     * 通过版本号，设置 NumberPickers 的值
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void setupPickerValue(@NotNull String version) {
        // Example: 2.5.x sets the first two pickers to 2 and 5, and x goes to parseInt with
        // fallback 0. The catch also sets 0 if parsing throws. A version with fewer parts leaves
        // the remaining pickers at their previous values.
        String[] versions = version.split("\\.");
        for (int i = 0; i < versions.length; i++) {
            int value;
            try {
                value = ParseUtil2.parseInt(ArrayUtils2.getString(versions, i, null), 0);
            } catch (Exception e) {
                e.printStackTrace();
                value = 0;
            }
            ArrayUtils2.get(mNumberPickers, i, new NumberPicker(BaseApp.gContext)).setValue(value);
        }
    }

    @Override
    public void init(View view) {
        mLocalVer = view.findViewById(R.id.tv_local_ver);
        mDefineVer = view.findViewById(R.id.tv_define_version);
        // The order of ids fixes which picker is major, minor and revise, matching the index order
        // used by getUserDefineVer and setupPickerValue.
        final int[] ids = {R.id.np_major, R.id.np_minor, R.id.np_revise};
        mNumberPickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            NumberPicker np = view.findViewById(ArrayUtils2.getInt(ids, i, 0));
            ArrayUtils2.set(mNumberPickers, i, np);
            // The 0..20 range limits each version part that can be picked.
            np.setMaxValue(20);
            np.setMinValue(0);
        }
        // Runs only after the pickers exist, because it writes their values.
        displayVersionSituation();
        // 设置点击事件
        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickReset(v);
            }
        });
        view.findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickChange(v);
            }
        });
    }

    public void onClickChange(View view) {
        ReactVersionHelper2.setDefineVersion(getUserDefineVer());
        displayVersionSituation();
        ToastUtil.showLongToast("modify success");
    }

    public void onClickReset(View view) {
        // null is written as the define version, then the screen is redisplayed from
        // ReactVersionHelper2.
        ReactVersionHelper2.setDefineVersion(null);
        displayVersionSituation();
        ToastUtil.showLongToast("reset success");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_react_ver_def;
    }
}
