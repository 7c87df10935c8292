/*
 * Reflection helpers that link @RefTag annotations to views and build location paths.
 * setViewRefTag walks an object's annotated fields and stores each view's child tag name under
 * R.id.ref_child_info. getChildViewRefTag maps a view back to the annotation on the field that
 * holds it. getWholePath joins a fragment location with the view's tag hierarchy and passes
 * dialog-type views through handleDialog. getViewRefByTagAndRetry re-posts itself on the view
 * until the view is attached, then delivers a RefInfo through a callback.
 */
package com.duowan.ark.util.ref;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.ark.R;
import com.duowan.ark.ui.ArkView;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.ark.util.ref.api.IRefManagerEx;
import com.duowan.ark.util.ref.data.RefDataAnalysis;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.ref.utils.FragmentUtils;
import com.duowan.ark.util.ref.utils.RefLocationUtils;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RefWrapUtils {

    public static final String TAG = "RefWrapUtils";

    public static void checkPage(RefInfo info) {

    }

    public static void checkLocation(RefInfo info) {

    }

    /**
     * 获取view的Field的tag 方法用于：获取被annotation注解的属性, 例如atReportTag等
     * @param o    object对象  Activity 或 Fragment 或 View
     * @param view 标记View对象
     * @return     返回注解数据
     */
    public static RefTag getChildViewRefTag(Object o, View view) {
        // 获取模块的所有字段
        Field[] declaredFields = getAllFields(o.getClass());
        // The loop does not stop at the first match, so if several annotated fields hold the same
        // view, the last one in getDeclaredFields order wins, and reflection does not specify that
        // order. The method returns null when no field matches.
        RefTag findAnnotation = null;
        for (Field field : declaredFields) {
            if (field.isAnnotationPresent(RefTag.class)) {
                Annotation annotation = field.getAnnotation(RefTag.class);
                if (annotation instanceof RefTag) {
                    RefTag refTag = (RefTag) annotation;
                    try {
                        // 访问私有成员
                        field.setAccessible(true);
                        Object o1 = field.get(o);
                        // Matches either a field holding the view itself or an ArkView whose get()
                        // returns it, comparing by identity.
                        if ((o1 == view) || (o1 instanceof ArkView && ((ArkView) o1).get() == view)) {
                            findAnnotation = refTag;
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return findAnnotation;
    }

    /**
     * 获取所有的Field - 不包括父类
     * @param clazz 目标类
     * @return 该类声明的字段
     */
    public static Field[] getAllFields(Class<?> clazz) {
        // Returns only the class's own fields, public or private; inherited fields are excluded,
        // so annotations on a superclass are never seen by getChildViewRefTag.
        return clazz.getDeclaredFields();
    }

    /**
     * 为目标对象中被@RefTag注解的view打上定位tag
     * @param o Activity 或 Fragment 或 View
     */
    @SuppressWarnings("all")
    public static void setViewRefTag(Object o) {
        KLog.info(TAG, "setViewRefTag: ");
        // 获取模块的所有字段
        Field[] declaredFields = o.getClass().getDeclaredFields();

        // Adds the direct superclass's declared fields, one level only, so annotated views
        // declared in a base class are tagged too; fields further up the hierarchy are skipped.
        Field[] superDeclaredFields = o.getClass().getSuperclass().getDeclaredFields();

        ArrayList<Field> allSuperDeclaredFields = new ArrayList<>(Arrays.asList(declaredFields));

        allSuperDeclaredFields.addAll(Arrays.asList(superDeclaredFields));
        Field[] allFields = allSuperDeclaredFields.toArray(new Field[0]);

        KLog.info(TAG, "declaredFieldsSize: " + declaredFields.length);
        KLog.info(TAG, "superDeclaredFields: " + superDeclaredFields.length);
        KLog.info(TAG, "allSuperDeclaredFields: " + allFields.length);

        for (Field field : allFields) {
            if (field.isAnnotationPresent(RefTag.class)) {
                Annotation annotation = field.getAnnotation(RefTag.class);
                if (annotation instanceof RefTag) {
                    RefTag refChild = (RefTag) annotation;
                    try {
                        // 访问私有成员
                        field.setAccessible(true);
                        Object o1 = field.get(o);
                        // A null field means the view is not created yet; it is logged and
                        // skipped, so setViewRefTag must run after the annotated views are
                        // assigned.
                        if (o1 == null) {
                            KLog.error(TAG, "setViewRefTag 当前View尚未初始化 请调整addSelfToRef的调用时机: ");
                        } else if (o1 instanceof View) {
                            View view = (View) o1;
                            String currentTagName = RefDataAnalysis.getChildTagName(o, refChild);
                            // Fields that are neither View nor ArkView fall through every branch
                            // and are ignored.
                            view.setTag(R.id.ref_child_info, currentTagName);
                        } else if (o1 instanceof ArkView) {
                            ArkView arkView = (ArkView) o1;
                            String currentTagName = RefDataAnalysis.getChildTagName(o, refChild);
                            arkView.get().setTag(R.id.ref_child_info, currentTagName);
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 拼接fragment定位与view的tag层级，得到完整的定位路径
     * @param view
     * @param refTypes
     * @param tagId
     * @param reportCodeType
     * @return 完整的location
     */
    public static String getWholePath(View view, List<WeakReference<Fragment>> refTypes, int tagId, int reportCodeType) {
        String fragmentLocation = FragmentUtils.getFragmentLocation(view, refTypes);

        String tagHierarchy = RefLocationUtils.getTagHierarchy(view, tagId, reportCodeType);
        // When the tag hierarchy is empty, the view's own current tag name is used instead.
        if (TextUtils.isEmpty(tagHierarchy)) {
            tagHierarchy = RefDataAnalysis.getCurrentTagName(view);
        }

        String realLocation = "";
        // Example: fragment location "home" and hierarchy "list" give "home/list". If only one is
        // non-empty, it is used alone; if both are empty, the fragment location is returned
        // unchanged.
        if (!TextUtils.isEmpty(fragmentLocation) && !TextUtils.isEmpty(tagHierarchy)) {
            realLocation = fragmentLocation + "/" + tagHierarchy;
        } else if (!TextUtils.isEmpty(tagHierarchy)) {
            realLocation = tagHierarchy;
        } else {
            realLocation = fragmentLocation;
        }

        RefTag refTag = view.getClass().getAnnotation(RefTag.class);

        // 3 equals RefTag.TYPE_LOCATION_DIALOG; only views whose class carries a RefTag of that
        // type get the dialog prefixes.
        if (refTag != null && refTag.type() == 3) {
            realLocation = handleDialog(view, realLocation);
        }

        return realLocation;
    }

    /**
     * Prepends the class-level RefTag name, then the dialogPrefix from RefManager's base RefInfo
     * for the object's current tag name, joining each with "/". Example: location "recommend",
     * name "popup" and prefix "menu" give "menu/popup/recommend".
     */
    public static String handleDialog(Object arkObj, String realLocation) {
        RefTag refTag = arkObj.getClass().getAnnotation(RefTag.class);
        if (refTag != null) {
            String name = refTag.name();
            if (TextUtils.isEmpty(realLocation)) {
                realLocation = name;
            } else {
                realLocation = name + "/" + realLocation;
            }
        }
        String currentTagName = RefDataAnalysis.getCurrentTagName(arkObj);

        String dialogPrefix = RefManager.getInstance().getBaseRefInfo(currentTagName).dialogPrefix;
        if (!TextUtils.isEmpty(dialogPrefix)) {
            if (TextUtils.isEmpty(realLocation)) {
                realLocation = dialogPrefix;
            } else {
                realLocation = dialogPrefix + "/" + realLocation;
            }
        }
        return realLocation;
    }

    /**
     * 当view尚未添加到window时，每隔500ms重试，直到可获得view的绑定信息，再进行信息回调
     * @param refInfoCallback 回调
     * @param maxRetryTime    剩余重试次数
     */

    public static void getViewRefByTagAndRetry(View annotationView, boolean needId, int tagId, int triggerId, IRefManagerEx.RefInfoCallback refInfoCallback, int maxRetryTime) {
        KLog.info(TAG, "getViewRefByTagAndRetry: ");
        // If the view is already attached, the callback fires on the calling thread; needId picks
        // getViewRefWithId over getViewRefWithoutTag. A null callback means nothing is delivered.
        if (annotationView.isAttachedToWindow()){
            if (refInfoCallback != null) {
                refInfoCallback.onDataBack(needId ? RefManager.getInstance().getViewRefWithId(annotationView, tagId, triggerId) : RefManager.getInstance().getViewRefWithoutTag(annotationView));
            }
        }else {
            KLog.info(TAG, "getViewRefByTagAndRetry maxRetryTime: "+ maxRetryTime);
            // Each retry re-posts itself 500 ms later with one fewer attempt, so a maxRetryTime of
            // n waits at most about n × 500 ms. Once it reaches 0, only an error is logged and the
            // callback is never invoked.
            if (maxRetryTime > 0) {
                annotationView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getViewRefByTagAndRetry(annotationView,needId, tagId, triggerId, refInfoCallback, maxRetryTime - 1);
                    }
                }, 500);
            } else
                KLog.error("RefError","Error! 当前view未添加到window,location将会出错 ,请注意上报时机");
        }
    }
}
