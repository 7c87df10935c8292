package com.duowan.auk.ui.annotation;

import android.app.Activity;

import com.duowan.ark.ui.ArkView;
import com.duowan.ark.ui.annotation.IAView;
import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

/**
 * 给页面的 ArkView 字段赋值：字段带 @IAView 时按其 id，否则按字段名推出的 id 名
 * （去掉前缀 m，驼峰转小写下划线，如 mPlayButton 对应 play_button）
 */
public class IAHelper {
    public static final String TAG = "IAHelper";

    public static void init(Activity target, String baseClassName) {
        inject(target, target, baseClassName);
    }

    public static void init(Object target, Object root, String baseClassName) {
        inject(target, root, baseClassName);
    }

    private static void inject(Object target, Object root, String baseClassName) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class
                && !cls.getName().equals(baseClassName); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (!ArkView.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                IAView iaView = field.getAnnotation(IAView.class);
                ArkView<?> view = iaView != null && iaView.value() != 0
                        ? new ArkView<>(root, iaView.value()) : new ArkView<>(root, toIdName(field.getName()));
                field.setAccessible(true);
                try {
                    field.set(target, view);
                } catch (IllegalAccessException e) {
                    KLog.error(TAG, "init %s failed: %s", field, e);
                }
            }
        }
    }

    private static String toIdName(String fieldName) {
        StringBuilder idName = new StringBuilder();
        for (int i = 1; i < fieldName.length(); i++) {
            char ch = fieldName.charAt(i);
            if (Character.isUpperCase(ch)) {
                if (i > 1) {
                    idName.append('_');
                }
                idName.append(Character.toLowerCase(ch));
            } else {
                idName.append(ch);
            }
        }
        return idName.toString();
    }
}
