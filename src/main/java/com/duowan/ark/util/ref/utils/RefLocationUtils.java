/*
 * Builds slash-separated location paths from RefTag annotations, fragment tags, activity names and
 * view tags. Fragment paths are collected leaf-first while getPath climbs getParentFragment up to
 * the hosting activity; repeated neighbours are then collapsed and the order reversed, so the
 * result reads root-first, for example Act/A/B. The view-path methods do the same while climbing
 * the view parent chain, which a view can redirect through a parent-view tag. getPageName and
 * getNodeName split annotations by type(): zero gives a page name, any other value a node name.
 */
package com.duowan.ark.util.ref.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.R;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.data.RefDataAnalysis;

import java.util.ArrayList;
import java.util.List;

public class RefLocationUtils {
    public static final String TAG = "LocationUtils";

    /**
     * Tag keys shared through these static setters; they must be set before
     * getTagHierarchyWithoutTag reads the names stored under them.
     */
    public static int mCommonLizardId;
    public static int mCommonRnId;

    public static void setCommonLizardId(int id) {
        mCommonLizardId = id;
    }

    public static int getCommonLizardId() {
        return mCommonLizardId;
    }

    public static void setCommonRnId(int id) {
        mCommonRnId = id;
    }

    public static int getCommonRnId() {
        return mCommonRnId;
    }

    /**
     * Joins the non-empty entries in their given order with '/', so ["home", "", "banner"] gives
     * home/banner; a null list, an empty list or one with only null or empty strings gives "".
     */
    public static String getWholeLocation(List<String> locations) {
        List<String> resultList = new ArrayList<>();
        if (locations != null) {
            for (String item : locations) {
                if (!TextUtils.isEmpty(item)) {
                    resultList.add(item);
                }
            }
        }
        if (resultList.isEmpty()) {
            return "";
        } else {
            return TextUtils.join("/", resultList);
        }
    }

    /**
     * Only a RefTag with type() 0 counts as a page, giving its fixed name or its dynamic-method
     * value; a missing annotation or any other type gives "". target must be non-null.
     */
    public static String getPageName(Object target) {
        String pageName = "";
        RefTag RefTag = target.getClass().getAnnotation(RefTag.class);
        if (RefTag == null) {
            return "";
        }
        if (RefTag.type() == 0) {
            if (RefTag.isDynamicName()) {
                pageName = RefMethodUtils.getRefDynamicMethod(target, RefTag.dynamicMethod());
            } else {
                pageName = RefTag.name();
            }
        } else
            return "";
        return pageName;
    }

    /**
     * 获取当前类控件的名称 如：activity 控件 fragment,view 组件
     *
     * @param target:
     * @return String
     */
    public static String getNodeName(Object target) {
        // Counterpart of getPageName: a dynamic type of 1 from dynamicTypeMethod forces a name
        // whatever type() says. Otherwise type() 0 gives "" and any other type gives the tag name,
        // and getPath relies on that "" to fall back to the fragment's tag. Each call with
        // isDynamicType set invokes the type method and logs its result.
        RefTag RefTag = target.getClass().getAnnotation(RefTag.class);
        if (RefTag == null) {
            return "";
        }
        String nodeName = "";
        //支持dynamicType=1
        if (RefTag.isDynamicType()) {
            int dynamicType = RefMethodUtils.getRefDynamicType(target, RefTag.dynamicTypeMethod());
            KLog.info(TAG, "dynamicType: " + dynamicType);
            if (dynamicType == 1) {
                nodeName = getTagName(target, RefTag);
                return nodeName;
            }
        }
        if (RefTag.type() == 0) {
            return nodeName;
        } else {
            nodeName = getTagName(target, RefTag);
        }
        return nodeName;
    }

    /**
     * Same choice as RefDataAnalysis.getChildTagName, except that refTag must be non-null here.
     */
    public static String getTagName(Object target, RefTag refTag) {
        return refTag.isDynamicName() ? RefMethodUtils.getRefDynamicMethod(target,
                refTag.dynamicMethod()) : refTag.name();
    }

    /**
     * 获取fragment 所在的页面名称，向上查找父fragment
     */
    public static String getFragmentPageName(Fragment fragment) {
        // Checks the fragment and then each ancestor, returning the first non-empty page name, so
        // a child without a page-type tag takes its nearest tagged ancestor's name; gives "" when
        // none is tagged.
        if (fragment == null) return "";
        Fragment tempFragment = fragment;
        do {
            if (tempFragment != null) {
                String pageName = getPageName(tempFragment);
                if (!TextUtils.isEmpty(pageName)) return pageName;
            }
            tempFragment = tempFragment.getParentFragment();
        } while (tempFragment != null);
        return "";
    }

    /**
     * 获取fragment 路径
     */
    public static String getPath(Fragment fragment) {
        if (fragment == null) {
            return "";
        }
        StringBuilder location = new StringBuilder();
        //获得当前节点的 名称 路径
        String sceneFragment = getNodeName(fragment);
        //没有节点名称时使用fragment 的 tag
        if (TextUtils.isEmpty(sceneFragment)) {
            // getTag may be null; the check below then skips this segment and leaves the separator
            // flag off.
            sceneFragment = fragment.getTag();
        }
        if (sceneFragment != null && !sceneFragment.isEmpty()) {
            appendFragment(sceneFragment, location);
        }
        //判断fragment是否有父fragment ,获取父fragment 名称
        Fragment parentFragment;
        // addSeparator means a segment was appended and needs a '/' before the next one; checking
        // the last character avoids doubling the slash that appendFragment leaves after multi-part
        // names.
        boolean addSeparator = location.length() > 0;
        Fragment tempFragment = fragment;
        // Climbs one ancestor per pass; when there is no parent, the activity's node name is
        // appended last and the loop ends. Trace for leaf B, parent A, activity Act: B, B/, B/A,
        // B/A/, B/A/Act.
        do {
            parentFragment = tempFragment.getParentFragment();
            if (addSeparator && location.charAt(location.length() - 1) != '/') {
                location.append("/");
                addSeparator = false;
            }
            if (parentFragment != null) {
                String parentSceneFragment = getNodeName(parentFragment);
                if (TextUtils.isEmpty(parentSceneFragment)) {
                    parentSceneFragment = parentFragment.getTag();
                }
                if (parentSceneFragment != null && !parentSceneFragment.isEmpty()) {
                    appendFragment(parentSceneFragment, location);
                    addSeparator = true;
                }
                tempFragment = parentFragment;
            } else {
                // getActivity is null for a detached fragment, and then no activity segment is
                // added.
                FragmentActivity activity = tempFragment.getActivity();
                if (activity != null) {
                    String pathPrefix = getNodeName(activity);
                    if (pathPrefix != null && !pathPrefix.isEmpty()) {
                        location.append(pathPrefix);
                        addSeparator = true;
                    }
                }
            }
        } while (parentFragment != null);
        //过滤重复拼接的fragment 名称 如播放器名称
        String[] locationResult = location.toString().split("/");
        String resultStr = null;
        // Keeps an element only when it differs from the next one, so runs of a name collapse to
        // one copy, then reverses: B/A/A/Act becomes [B, A, Act] and returns Act/A/B.
        if (locationResult.length > 1) {
            List<String> resultList = new ArrayList<>();
            for (int j = 0; j < locationResult.length - 1; j++) {
                if (!locationResult[j].equals(locationResult[j + 1])) {
                    resultList.add(locationResult[j]);
                }
            }
            resultList.add(locationResult[locationResult.length - 1]);
            StringBuilder resultBuilder = new StringBuilder();
            for (int i = resultList.size() - 1; i >= 0; i--) {
                resultBuilder.append(resultList.get(i));
                if (i != 0) {
                    resultBuilder.append("/");
                }
            }
            resultStr = resultBuilder.toString();
        } else if (locationResult.length == 1) {
            resultStr = locationResult[0];
        }
        return resultStr;
    }

    /**
     * A name containing '/' is split and its parts appended in reverse, each followed by '/', so
     * "X/Y" adds "Y/X/", and the final reversal in getPath restores X/Y. A name without '/' is
     * appended bare, and getPath adds the separator.
     */
    public static void appendFragment(String fragmentName, StringBuilder location) {
        if (fragmentName.contains("/")) {
            KLog.info("MarsTag", "sceneFragment 000000: " + fragmentName);
            String[] scenes = fragmentName.toString().split("/");
            if (scenes.length > 0) {
                for (int i = scenes.length - 1; i >= 0; i--) {
                    KLog.info("MarsTag", "sceneFragmentA: " + scenes[i]);
                    location.append(scenes[i] + "/");
                }
            }
        } else {
            KLog.info("MarsTag", "sceneFragmentB: " + fragmentName);
            location.append(fragmentName);
        }
    }

    /**
     * True when mineFragment is suspiciousFragment or has it as an ancestor through
     * getParentFragment, compared by identity; a null argument gives false.
     */
    public static boolean isFragmentExistIn(Fragment suspiciousFragment, Fragment mineFragment) {
        if (suspiciousFragment == null || mineFragment == null) {
            return false;
        }
        while (true) {
            if (mineFragment == suspiciousFragment) {
                return true;
            }
            Fragment parentFragment = mineFragment.getParentFragment();
            if (parentFragment != null) {
                mineFragment = parentFragment;
            } else {
                return false;
            }
        }
    }

    /**
     * Climbs from view through parents that are Views and returns true on meeting the fragment's
     * root view; the first parent that is not a View ends it with false. A fragment whose getView
     * is null never matches, since view is non-null at every comparison.
     */
    public static boolean isViewExistIn(Fragment fragment, View view) {
        if (fragment == null || view == null) {
            return false;
        }
        View tempView = fragment.getView();
        while (true) {
            if (view == tempView) {
                return true;
            }
            ViewParent viewParent = view.getParent();
            if (viewParent instanceof View) {
                view = (View) viewParent;
            } else {
                return false;
            }
        }
    }

    /**
     * The starting view is named by the first non-empty of its RefTag name, the un_safe_view_tag
     * value, the tag under mCommonRnId and the tag under mCommonLizardId. Values under these keys
     * must be Strings, or the casts throw ClassCastException.
     */
    public static String getTagHierarchyWithoutTag(View view) {
        List<String> list = new ArrayList<>();
        String listTag = RefDataAnalysis.getCurrentTagName(view);
        String unSafeListTag = (String) view.getTag(R.id.un_safe_view_tag);

        String rnName = (String) view.getTag(mCommonRnId);
        String lizardName = (String) view.getTag(mCommonLizardId);
        if (!TextUtils.isEmpty(listTag)) {
            list.add(listTag);
        } else if (!TextUtils.isEmpty(unSafeListTag)) {
            list.add(unSafeListTag);
        } else if (!TextUtils.isEmpty(rnName)) {
            list.add(rnName);
        } else if (!TextUtils.isEmpty(lizardName)) {
            list.add(lizardName);
        }
        // A View stored under un_safe_parent_view_tag replaces the real parent chain; the walk
        // resumes from that view's parent, so the substitute's own tags are never read.
        View parentView = (View) view.getTag(R.id.un_safe_parent_view_tag);
        View tempView = view;
        if (parentView != null) {
            tempView = parentView;
        }
        while (true) {
            ViewParent newParentView = tempView.getParent();
            if (newParentView instanceof View) {
                tempView = (View) newParentView;
            } else {
                tempView = null;
            }
            // For ancestors, the RefTag name and one of the three tag values can both be added,
            // unlike the single choice made for the starting view.
            if (tempView != null) {
                String tagName = RefDataAnalysis.getCurrentTagName(tempView);
                String unSafeName = (String) tempView.getTag(R.id.un_safe_view_tag);
                String rnTag = (String) tempView.getTag(mCommonRnId);
                String lizardTag = (String) tempView.getTag(mCommonLizardId);
                if (!TextUtils.isEmpty(tagName)) {
                    list.add(tagName);
                }
                if (!TextUtils.isEmpty(unSafeName)) {
                    list.add(unSafeName);
                } else if (!TextUtils.isEmpty(rnTag)) {
                    list.add(rnTag);
                } else if (!TextUtils.isEmpty(lizardTag)) {
                    list.add(lizardTag);
                }
                View tempParentView = (View) tempView.getTag(R.id.un_safe_parent_view_tag);
                if (tempParentView != null) {
                    tempView = tempParentView;
                }
            } else {
                break;
            }
        }
        // Same collapse and reversal as getPath: leaf-first [item, list, list, page] becomes
        // page/list/item.
        if (list.size() == 0) {
            return "";
        } else if (list.size() == 1) {
            return list.get(0);
        } else {

            List<String> locationResult = new ArrayList<>();
            for (int j = 0; j < list.size() - 1; j++) {
                if (!list.get(j).equals(list.get(j + 1))) {
                    locationResult.add(list.get(j));
                }
            }
            locationResult.add(list.get(list.size() - 1));
            StringBuilder resultBuilder = new StringBuilder();
            for (int i = locationResult.size() - 1; i >= 0; i--) {
                resultBuilder.append(locationResult.get(i));
                if (i != 0) {
                    resultBuilder.append("/");
                }
            }
            String result = resultBuilder.toString();
            return result;
        }
    }

    /**
     * 获取当前节点的全路径
     *
     * @param view:
     * @return String
     */
    public static String getTagHierarchy(View view, int tagId, int parentTagId) {
        // Same walk and output as getTagHierarchyWithoutTag, but names come only from tagId and
        // redirects from parentTagId; values under tagId must be Strings, and values under
        // parentTagId must be Views.
        List<String> list = new ArrayList<>();
        String listTag = (String) view.getTag(tagId);
        if (!TextUtils.isEmpty(listTag)) {
            list.add(listTag);
        }
        View parentView = (View) view.getTag(parentTagId);
        View tempView = view;
        if (parentView != null) {
            tempView = parentView;
        }
        while (true) {
            ViewParent newParentView = tempView.getParent();
            if (newParentView instanceof View) {
                tempView = (View) newParentView;
            } else {
                tempView = null;
            }
            if (tempView != null) {
                String tagName = (String) tempView.getTag(tagId);
                if (!TextUtils.isEmpty(tagName)) {
                    list.add(tagName);
                }
                View tempParentView = (View) tempView.getTag(parentTagId);
                if (tempParentView != null) {
                    tempView = tempParentView;
                }
            } else {
                break;
            }
        }

        if (list.size() == 0) {
            return "";
        } else if (list.size() == 1) {
            return list.get(0);
        } else {

            List<String> locationResult = new ArrayList<>();
            for (int j = 0; j < list.size() - 1; j++) {
                if (!list.get(j).equals(list.get(j + 1))) {
                    locationResult.add(list.get(j));
                }
            }
            locationResult.add(list.get(list.size() - 1));
            StringBuilder resultBuilder = new StringBuilder();
            for (int i = locationResult.size() - 1; i >= 0; i--) {
                resultBuilder.append(locationResult.get(i));
                if (i != 0) {
                    resultBuilder.append("/");
                }
            }
            String result = resultBuilder.toString();
            return result;
        }
    }

}
