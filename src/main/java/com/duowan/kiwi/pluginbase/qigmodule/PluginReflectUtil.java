/*
 * Reads and overwrites Android resource ids through reflection, and runs two router setups by
 * calling a static initRouter on classes loaded by name. getIdByName finds the public nested class
 * of com.duowan.kiwi.R whose name ends in "$" plus a type such as "drawable", and reads a static
 * int from it. resetID does the same scan in another R class and writes the host value into the
 * matching field, and resetCrashResID feeds resetID a fixed list. Caught reflection failures are
 * logged or printed, not rethrown.
 */
package com.duowan.kiwi.pluginbase.qigmodule;

import android.annotation.SuppressLint;

import androidx.annotation.Keep;

import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.core.ArrayUtils2;

/**
 * 反射工具类
 */
@Keep
public class PluginReflectUtil {

    /**
     * Log tag for every KLog call in this class.
     */
    public static final String TAG = "ResIdReflexUtils";

    /**
     * Returns the static int field resIdName from the host R nested class for type moduleName, or
     * 0 when the class, nested class or field is missing or unreadable; for ("drawable",
     * "live_ic_launcher") it reads com.duowan.kiwi.R$drawable.live_ic_launcher.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static int getIdByName(String moduleName, String resIdName) {
        int resId = 0;
        try {
            Class<?> mClass = Class.forName("com.duowan.kiwi.R");
            Class<?>[] classes = mClass.getClasses();
            Class<?> mIdClass = null;
            for (int i = 0; i < classes.length; i++) {
                // "com.duowan.kiwi.R$drawable" splits into ["com.duowan.kiwi.R", "drawable"], and
                // element 1 is compared with moduleName, with the first match winning; the $ is
                // escaped because split takes a regex, where a bare $ matches end of input.
                if (ArrayUtils2.get(classes, i, null) != null && ArrayUtils2.getString(ArrayUtils2.get(classes, i, null).getName().split("\\$"), 1, "").equals(moduleName)) {
                    mIdClass = ArrayUtils2.get(classes, i, null);
                    break;
                }
            }
            if (null != mIdClass) {
                Field field = mIdClass.getField(resIdName);
                // The argument is ignored for a static field; a non-int field or an instance field
                // ends in the IllegalArgumentException branch.
                resId = field.getInt(mIdClass);
            }
        } catch (ClassNotFoundException e) {
            KLog.info(TAG, "ClassNotFoundException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            KLog.info(TAG, "IllegalArgumentException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            KLog.info(TAG, "SecurityException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            KLog.info(TAG, "IllegalAccessException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            KLog.info(TAG, "NoSuchFieldException ------:" + e.getMessage());
            e.printStackTrace();
        }
        return resId;
    }


    /**
     * 反射调用AudienceEntryUtils的initRouter，初始化各跳转方法
     */
    public static void initAudienceRouterAction() {
        // getMethod finds only a public no-argument initRouter, and invoke(null) needs it to be
        // static; an exception inside initRouter arrives as InvocationTargetException and is only
        // printed, so callers cannot tell whether setup ran.
        try {
            Class<?> mClass = Class.forName("com.duowan.kiwi.AudienceEntryUtils");
            Method method = mClass.getMethod("initRouter");
            method.invoke(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 反射调用CloudGameEntryUtils的initRouter，初始化云游戏跳转
     */
    public static void initCloudGameGotoAction() {
        try {
            // The class is named only by a string, so if it cannot be loaded the
            // ClassNotFoundException is printed and initRouter is not called.
            Class<?> mClass = Class.forName("com.dallevex.cloudgame.entry.CloudGameEntryUtils");
            Method method = mClass.getMethod("initRouter");
            method.invoke(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes one resetID call per (R class, drawable name) pair; the calls are independent, so a
     * missing class or field skips only its own pair and the rest still run.
     */
    public static void resetCrashResID() {
        // 用宿主R中的ID覆盖各模块R中对应的资源ID
        resetID("com.duowan.live.sub.upgrade.R", "drawable", "huyazs_notification_icon");
        resetID("com.dallevex.live.livefloating.R", "drawable", "live_ic_launcher");
        resetID("com.dallevex.live.livefloating.R", "drawable", "hyzs_live_ic_launcher");
        resetID("com.dallevex.live.live.R", "drawable", "huyazs_notification_icon");
        resetID("com.duowan.live.push.R", "drawable", "huyazs_notification_icon");
        resetID("com.duowan.live.anchor.videoedit.impl.R", "drawable", "ve_icon_clip_tailoring");
        resetID("com.duowan.live.sub.upgrade.R", "drawable", "hyzs_notification_icon");
        resetID("com.dallevex.live.live.R", "drawable", "hyzs_notification_icon");
        resetID("com.duowan.live.push.R", "drawable", "hyzs_notification_icon");
    }

    /**
     * 更改指定R资源文件记录ID为新的值
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public static void resetID(String className, String moduleName, String resIdName) {
        try {
            //拿到想要更改的ID所在的R文件
            Class<?> mClass = Class.forName(className);
            Class<?>[] classes = mClass.getClasses();
            Class<?> mIdClass = null;
            for (int i = 0; i < classes.length; i++) {
                if (ArrayUtils2.get(classes, i, null) != null && ArrayUtils2.getString(ArrayUtils2.get(classes, i, null).getName().split("\\$"), 1, "").equals(moduleName)) {
                    mIdClass = ArrayUtils2.get(classes, i, null);
                    break;
                }
            }
            if (null != mIdClass) {
                //拿到宿主R文件记录的ID
                int newId = getIdByName(moduleName, resIdName);
                Field resField = mIdClass.getField(resIdName);

                //设置允许访问非公共域 setAccessible(true)
                resField.setAccessible(true);

                //解析字段值是多少 f.getInt(classobj);
                Field f = mIdClass.getField(resIdName);
                int oldId = f.getInt(mIdClass);

                KLog.info(TAG, "oldId: " + oldId);
                KLog.info(TAG, "newId: " + newId);

                //将新的ID写入字段
                resField.set(mIdClass, newId);
            }
        } catch (ClassNotFoundException e) {
            KLog.info(TAG, "ClassNotFoundException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            KLog.info(TAG, "IllegalArgumentException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (SecurityException e) {
            KLog.info(TAG, "SecurityException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            KLog.info(TAG, "IllegalAccessException ------:" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            KLog.info(TAG, "NoSuchFieldException ------:" + e.getMessage());
            e.printStackTrace();
        }
    }


}
