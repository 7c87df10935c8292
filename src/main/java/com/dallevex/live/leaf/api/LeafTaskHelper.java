/*
 * Static helpers that read LeafProcessorProperties.leafOpenTaskName to find which engine effect is
 * open and its display label. They also classify task names and derive a task id from a url.
 */
package com.dallevex.live.leaf.api;

import android.text.TextUtils;

import com.duowan.auk.util.L;

/**
 * 动态引擎依赖中转类
 */
public class LeafTaskHelper {
    public static final String TAG = "LeafTaskHelper";
    public static final String LeafTaskPreFix = "leaf-";
    public static final String FACE_CARTOON_TAG_NAME="AI漫画";

    public static String getLeafTagName(){
        String mLeafTagName = "";
        // Only "face-cartoon" and "beauty-cg" get a label, and any other name, including the
        // default, returns an empty string.
        switch (LeafProcessorProperties.leafOpenTaskName.get()){
            case "face-cartoon":
                mLeafTagName = "漫画风";
                break;
            case "beauty-cg":
                mLeafTagName = "智能美妆";
                break;
        }
        return mLeafTagName;
    }

    /**
     * 判断当前taskName是否为引擎任务
     */
    public static boolean isLeafProcessorTask(String taskName, String extraTexts) {
        boolean startWithLeafTask = false;
        // The tag text is matched without regard to case, but the "leaf-" prefix is
        // case-sensitive. For example, ("leaf-beauty-cg", null) and ("x", "leaf-y") both return
        // true, and two empty inputs return false.
        if (!TextUtils.isEmpty(taskName) && (taskName.startsWith(LeafTaskPreFix)
            || taskName.toLowerCase().contains(FACE_CARTOON_TAG_NAME.toLowerCase()))
        ) {
            startWithLeafTask = true;
        }

        boolean inExtraTexts = false;
       if (!TextUtils.isEmpty(extraTexts)) {
            if (extraTexts.startsWith(LeafTaskPreFix)) {
                inExtraTexts = true;
            }
        }
        return startWithLeafTask || inExtraTexts;
    }

    /**
     * 是否开启了漫画风的引擎动效
     */
    public static boolean isOpenFaceCartoonLeafTask() {
        if ("face-cartoon".equals(LeafProcessorProperties.leafOpenTaskName.get())) {
            return true;
        }
        return false;
    }

    /**
     * 是否开启了任意引擎动效
     */
    public static boolean isOpenLeafTask() {
        // True for any value that isDefault does not report as the default, so any open effect
        // counts, not only face-cartoon.
        if (!LeafProcessorProperties.leafOpenTaskName.isDefault()) {
            return true;
        }
        return false;
    }

    /**
     * 根据url截取动效id
     */
    public static String getLeafTaskName(String url) {
        String taskName = url;
        if (TextUtils.isEmpty(url)) {
            return taskName;
        }
        // A url that contains the tag text maps straight to "face-cartoon". Any other url loses
        // its first five characters, the prefix length, so "leaf-beauty-cg" gives "beauty-cg".
        if(url.toLowerCase().contains(FACE_CARTOON_TAG_NAME.toLowerCase())){
            return "face-cartoon";
        }else{
            try {
                taskName = url.substring(LeafTaskPreFix.length());
            } catch (Exception e) {
                taskName = "";
                L.error(TAG, "getLeafTaskName substring error" + url);
                L.error(TAG, e);
            }
        }
        return taskName;
    }
}
