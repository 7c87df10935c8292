package com.duowan.ark.ui;

import java.lang.reflect.Field;

/**
 * 按字段注入的辅助类：init 遍历 mAccept 的类及其父类（到 baseClassName 为止）声明的字段，交给 initField
 */
public abstract class Helper<T> {

    public T mAccept;

    public Helper(T accept) {
        mAccept = accept;
    }

    /**
     * @param baseClassName 到这个类为止（不含），其字段不再处理
     */
    public void init(String baseClassName) {
        Class<?> cls = mAccept.getClass();
        while (cls != null && cls != Object.class && !cls.getName().equals(baseClassName)) {
            for (Field field : cls.getDeclaredFields()) {
                initField(field.getType(), field);
            }
            cls = cls.getSuperclass();
        }
    }

    /**
     * 子类按字段类型处理，默认不处理
     */
    public void initField(Class<?> fieldCls, Field field) {
    }
}
