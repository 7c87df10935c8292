/*
 * Handles the fields that initField receives for a UI target. ArkView-typed fields go to initView,
 * Fragment-typed fields go to initFragment, and everything else goes to the base class. Subclasses
 * supply the view root and the fragment manager that these lookups read. Each value is written
 * into mAccept by reflection, and a failed write is only logged.
 */
package com.duowan.biz.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.Helper;
import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.ark.ui.annotation.IAView;
import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

public abstract class UiHelper<T> extends Helper<T> {
    public static final char ID_SEPARATOR = '_';

    public UiHelper(T helpTarget) {
        super(helpTarget);
    }

    public abstract FragmentManager getSupportFragmentManager();

    public abstract Object getViewRoot();

    @Override
    public void initField(Class<?> cls, Field field) {
        // isAssignableFrom also matches subclasses of ArkView and Fragment.
        if (ArkView.class.isAssignableFrom(cls)) {
            initView(getViewRoot(), field);
        } else if (Fragment.class.isAssignableFrom(cls)) {
            initFragment(getSupportFragmentManager(), field);
        } else {
            super.initField(cls, field);
        }
    }

    private void initView(Object viewRoot, Field field) {
        ArkView arkView;
        IAView iaView = field.getAnnotation(IAView.class);
        if (iaView == null) { //if not annotated with id use field.getName() as id name
            arkView = new ArkView<>(viewRoot, toIdName(field.getName()));
        } else {
            int id = iaView.value();
            if (id == 0) { //if id not set use field.getName() as id name
                arkView = new ArkView<>(viewRoot, toIdName(field.getName()));
            } else {
                arkView = new ArkView<>(viewRoot, id);
            }
        }
        // setAccessible lets the write below reach private fields of the target.
        field.setAccessible(true);
        try {
            field.set(mAccept, arkView);
        } catch (Exception e) {
            KLog.error(mAccept, "initView failed. %s | %s", field, e);
        }
    }

    private void initFragment(FragmentManager fragmentManager, Field field) {
        IAFragment iaFragment = field.getAnnotation(IAFragment.class);
        // Unlike a view field, a Fragment field without IAFragment is left untouched. With the
        // annotation, whatever findFragmentById returns is stored, including null.
        if (iaFragment == null) {
            return;
        }
        Fragment fragment = fragmentManager.findFragmentById(iaFragment.value());
        field.setAccessible(true);
        try {
            field.set(mAccept, fragment);
        } catch (Exception e) {
            KLog.error(mAccept, "initFragment failed. %s | %s", field, e);
        }
    }

    /**
     * Drops the first character and lowercases the rest, putting an underscore before each former
     * capital. Example: mTitleText gives t, i, t, l, e, then _t, e, x, t, which is title_text. A
     * name shorter than two characters makes charAt(1) throw StringIndexOutOfBoundsException.
     */
    private String toIdName(String fieldName) {
        String result = String.valueOf(Character.toLowerCase(fieldName.charAt(1)));
        for (int i = 2, l = fieldName.length(); i < l; ++i) {
            char c = fieldName.charAt(i);
            if (Character.isUpperCase(c)) {
                result = result + ID_SEPARATOR + Character.toLowerCase(c);
            } else {
                result += c;
            }
        }
        return result;
    }
}
