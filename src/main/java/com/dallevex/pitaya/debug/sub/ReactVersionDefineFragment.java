package com.dallevex.pitaya.debug.sub;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.accessibility.EditTextAccessibility;
import com.duowan.biz.wup.WupHelper;
import com.dallevex.pitaya.app.R;
import com.dallevex.pitaya.debug.BaseDebugFragment;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Field;

import app.core.ReactVersionHelper2;

/**
 * Lets the user set a three-part version with number pickers, each ranging from 0 to 20.
 * displayVersionSituation fills the pickers with the user-defined version from
 * ReactVersionHelper2, falling back to its local version when none is set, and updates both
 * labels. Change stores the pickers as "a.b.c". Reset stores null. Both then redisplay, so the
 * pickers and labels always reflect the stored state.
 */
public class ReactVersionDefineFragment extends BaseDebugFragment {
    public TextView mLocalVer;
    public TextView mDefineVer;
    public NumberPicker[] mNumberPickers;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_rn_version_define;
    }

    @Override
    public void init(View view) {
        mLocalVer = view.findViewById(R.id.tv_local_ver);
        mDefineVer = view.findViewById(R.id.tv_define_ver);
        int[] pickerIds = {R.id.np_ver_first, R.id.np_ver_second, R.id.np_ver_third};
        mNumberPickers = new NumberPicker[3];
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = view.findViewById(pickerIds[i]);
            mNumberPickers[i] = picker;
            // The picker's input text gets the accessibility delegate before its range is set. If
            // this step fails, the picker still works.
            fixAccessibility(picker);
            picker.setMaxValue(20);
            picker.setMinValue(0);
        }
        displayVersionSituation();
        view.findViewById(R.id.btn_ver_reset).setOnClickListener(this::onClickReset);
        view.findViewById(R.id.btn_ver_change).setOnClickListener(this::onClickChange);
    }

    private void displayVersionSituation() {
        String userDefine = ReactVersionHelper2.getDefineVersion();
        if (TextUtils.isEmpty(userDefine)) {
            setupPickerValue(ReactVersionHelper2.getLocalVersion());
            mDefineVer.setText(R.string.no_user_define);
        } else {
            setupPickerValue(userDefine);
            mDefineVer.setText(getString(R.string.user_define_ver, userDefine));
        }

        // The local label uses WupHelper.getLocalVersion, which is a different source from the
        // ReactVersionHelper2 value used for the pickers.
        mLocalVer.setText(getString(R.string.local_ver, WupHelper.getLocalVersion()));
    }


    /**
     * Splits on dots and sets one picker per part. A non-numeric part becomes 0, and setValue
     * clamps to 0 to 20, so "1.x.25" shows 1, 0, 20. A value with fewer than three parts leaves
     * the remaining pickers as they were. The value must have at most three parts, because there
     * are only three pickers.
     */
    private void setupPickerValue(@NotNull String value) {
        String[] versions = value.split("\\.");
        for (int i = 0; i < versions.length; i++) {
            int v;
            try {
                v = Integer.parseInt(versions[i]);
            } catch (Exception e) {
                e.printStackTrace();
                v = 0;
            }
            mNumberPickers[i].setValue(v);
        }
    }


    /**
     * The integers are joined with dots, so picker values 1, 5 and 0 give "1.5.0".
     */
    private String getUserDefineVer() {
        Object[] versions = new Object[3];
        for (int i = 0; i < 3; i++) {
            versions[i] = mNumberPickers[i].getValue();
        }
        return String.format("%1$s.%2$s.%3$s".toLowerCase(), versions);
    }

    /**
     * Reads the private mInputText field by reflection. getDeclaredField looks only at the
     * picker's exact runtime class, so a subclass or a different platform field name ends up in
     * the catch, where the error is only logged.
     */
    public static void fixAccessibility(NumberPicker picker) {
        try {
            Class<?> cls = picker.getClass();
            Field field = cls.getDeclaredField("mInputText");
            field.setAccessible(true);
            EditText et = (EditText) field.get(picker);
            et.setAccessibilityDelegate(new EditTextAccessibility());
        } catch (Exception e) {
            KLog.error(e.getMessage());
        }
    }

    public void onClickReset(View view) {
        ReactVersionHelper2.setDefineVersion(null);
        displayVersionSituation();
        ToastUtil.showLongToast("reset success");
    }

    public void onClickChange(View view) {
        ReactVersionHelper2.setDefineVersion(getUserDefineVer());
        displayVersionSituation();
        ToastUtil.showLongToast("modify success");
    }

}
