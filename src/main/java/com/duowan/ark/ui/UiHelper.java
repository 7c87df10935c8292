/*
 * Fills the fields of the accepted object through reflection, by field type: ArkView fields get an
 * ArkView bound to the subclass's view root, Fragment fields get the fragment held in the
 * container named by their IAFragment annotation, and other types go to the base Helper.
 * Subclasses supply the view root and fragment manager that initField asks for.
 */
package com.duowan.ark.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.annotation.IAFragment;
import com.duowan.ark.ui.annotation.IAView;
import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

public abstract class UiHelper<T> extends Helper<T> {

    public static final char ID_SEPARATOR = '_';

    public UiHelper(T accept) {
        super(accept);
    }

    private void initFragment(FragmentManager fragmentManager, Field field) {
        IAFragment iaFragment = field.getAnnotation(IAFragment.class);
        // A Fragment field without IAFragment is left untouched, since there is no container id to
        // look up.
        if (null == iaFragment) {
            return;
        }
        final int containerId = iaFragment.value();
        // A container with no fragment yields null, and that null is still written into the field.
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        // Needed so private fields can be written; a failed write is only logged, never rethrown.
        field.setAccessible(true);
        try {
            field.set(mAccept, fragment);
        } catch (Exception e) {
            KLog.error(mAccept, "initFragment failed. %s | %s", field, e);
        }
    }

    private void initView(Object viewRoot, Field field) {
        IAView iaView = field.getAnnotation(IAView.class);
        ArkView arkView;
        if (null == iaView) {
            arkView = new ArkView(viewRoot, toIdName(field.getName()));
        } else {
            final int id = iaView.value();
            // An id of 0 is taken as unset, so the id falls back to the one derived from the field
            // name.
            if (0 == id) {
                arkView = new ArkView(viewRoot, toIdName(field.getName()));
            } else {
                arkView = new ArkView(viewRoot, id);
            }
        }
        field.setAccessible(true);
        try {
            field.set(mAccept, arkView);
        } catch (Exception e) {
            KLog.error(mAccept, "initView failed. %s | %s", field, e);
        }
    }

    // Skips the leading prefix character and turns camel case into lower case with separators.
    private String toIdName(String fieldName) {
        // For example "mUserName" gives 'u', then "ser", then "_n" for 'N', then "ame", so
        // "user_name"; a name shorter than two characters makes charAt(1) throw
        // StringIndexOutOfBoundsException.
        String idName = String.valueOf(Character.toLowerCase(fieldName.charAt(1)));
        final int len = fieldName.length();
        for (int i = 2; i < len; i++) {
            char ch = fieldName.charAt(i);
            if (Character.isUpperCase(ch)) {
                idName = idName + ID_SEPARATOR + Character.toLowerCase(ch);
            } else {
                idName = idName + ch;
            }
        }
        return idName;
    }

    public abstract Object getViewRoot();

    public abstract FragmentManager getFragmentManager();

    @Override
    public void initField(Class<?> fieldCls, Field field) {
        if (ArkView.class.isAssignableFrom(fieldCls)) {
            initView(getViewRoot(), field);
        } else if (Fragment.class.isAssignableFrom(fieldCls)) {
            initFragment(getFragmentManager(), field);
        } else {
            super.initField(fieldCls, field);
        }
    }
}
