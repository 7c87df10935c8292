/*
 * Exposes the view-location queries of IRefManagerEx through one lazily created instance. Each
 * request goes to RefManager or RefLocationUtils, and most results are logged under the "RefCheck"
 * tag. Most methods are synchronous wrappers that return a RefInfo or a location string straight
 * from the delegate. The callback overload of getViewRefByTag instead goes to RefWrapUtils, which
 * waits for the view to be attached to a window before answering. The class holds no state beyond
 * its single instance, so all lookup state lives in the delegates.
 */
package com.duowan.ark.util.ref;

import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.api.IRefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.ref.utils.RefLocationUtils;

import java.util.Arrays;

public class RefManagerEx implements IRefManagerEx {

    public static final String TAG = "RefManagerEx";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed instance.
     */
    public static volatile RefManagerEx mRefManagerEx;

    public static RefManagerEx getInstance() {
        // The unsynchronized first check skips locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (mRefManagerEx == null){
            synchronized (RefManagerEx.class) {
                if (mRefManagerEx == null) {
                    mRefManagerEx = new RefManagerEx();
                }
            }
        }
        return mRefManagerEx;
    }


    /**
     * 根据view tag获取定位
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return               RefInfo
     */
    @Override
    public RefInfo getViewRefByTag(View view, int tagId, int reportCodeType) {
        if (ArkValue.debuggable() && view != null && !view.isAttachedToWindow()) {
            new Throwable().fillInStackTrace();
        }
        // The logged value and the returned value come from two separate calls with the same
        // arguments, so the RefManager lookup runs twice per call; the other logging wrappers in
        // this class follow the same pattern.
        KLog.info("RefCheck", "getViewRefByTag: " + RefManager.getInstance().getViewRefWithId(view, tagId, reportCodeType));
        return RefManager.getInstance().getViewRefWithId(view, tagId, reportCodeType);
    }


    /**
     * 根据view tag获取定位 以及 开播的房间信息
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return               RefInfo
     */
    @Override
    public RefInfo getViewRefByTagWithOpenPage(View view, int tagId, int reportCodeType) {
        if (ArkValue.debuggable() && view != null && !view.isAttachedToWindow()) {
            new Throwable().fillInStackTrace();
        }
        KLog.info("RefCheck", "getViewRefByTagWithOpenPage: " + RefManager.getInstance().getViewRefWithOpenPage(view, tagId, reportCodeType));
        return RefManager.getInstance().getViewRefWithOpenPage(view, tagId, reportCodeType);
    }


    /**
     * 根据view tag获取定位
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return               tag层级的location
     */
    @Override
    public String getViewRefLocationByTag(View view, int tagId, int reportCodeType) {
        if (ArkValue.debuggable() && view != null && !view.isAttachedToWindow()) {
            new Throwable().fillInStackTrace();
        }
        KLog.info("RefCheck", "getViewRefLocationByTag: " + RefLocationUtils.getTagHierarchy(view, tagId, reportCodeType));
        return RefLocationUtils.getTagHierarchy(view,tagId,reportCodeType);
    }



    /**
     * 根据view前部分根据tag获取页面定位，当前部分追加fragment的额外信息
     * 该方法适用于：不同的fragment展示的tag被用于区分，但又需要进一步区分fragment下的view时使用
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return               tag name
     */
    @Override
    public String getViewRefLocationByTagWithFragmentExtra(View view, int tagId, int reportCodeType) {
        if (ArkValue.debuggable() && view != null && !view.isAttachedToWindow()) {
            new Throwable().fillInStackTrace();
        }
        // Unlike the neighbouring wrappers, this one returns the delegate's result without logging
        // it.
        return RefManager.getInstance().getViewRefWithFragmentExtra(view,tagId,reportCodeType);
    }


    /**
     * 根据view从上到下的层级定位，适用于部分view没有注解的场合
     * @param view 所传view
     * @param tagNames 层级关系，最上层在最前面，方法会去找被@RefTag标记的，若找不到备选只能是空
     * @return ref data
     */
    @Override
    public RefInfo getViewRefWithFragmentExtra(View view,String ...tagNames) {
        KLog.info("RefCheck", "getViewRefWithFragmentExtra: " + RefManager.getInstance().getViewRefWithFragmentExtra(view,tagNames));

        return RefManager.getInstance().getViewRefWithFragmentExtra(view,tagNames);
    }

    /**
     * 根据view获取定位
     * 适用于页面/二级页面view/fragment 下没有任何被@RefTag注解的location
     * 若存在上述的注解，请使用@getViewRefByTag
     * @param view     View
     * @return         RefInfo
     */
    @Override
    public RefInfo getViewRefWithoutTag(View view) {
        if (ArkValue.debuggable() && view != null && !view.isAttachedToWindow()) {
            new Throwable().fillInStackTrace();
        }
        KLog.info("RefCheck", "getViewRefWithoutTag: " + RefManager.getInstance().getViewRefWithoutTag(view));
        return RefManager.getInstance().getViewRefWithoutTag(view);
    }

    /**
     * 获取当前需要上报打点的
     * @return RefInfo
     */
    @Override
    public RefInfo getCurrentReportRefInfo() {
        // Fetched once into a local, so the logged RefInfo and the returned RefInfo are the same
        // object.
        RefInfo currentReportRefInfo = RefManager.getInstance().getCurrentReportRefInfo();
        KLog.info("RefCheck", "getCurrentReportRefInfo: " + currentReportRefInfo);
        return currentReportRefInfo;
    }


    /**
     * 获取无法获取到view自身的定位。有的view无法支持view注解，或者任意view的单独上报，可用这种传递定位的方法进行上报
     * 该方法不需要注解，可任意使用
     * 例：定位平均定位为："主播直播/详情页/二级页面"
     *    那么在该方法下，传入"主播直播","详情页","二级页面"这3个name
     *    后续如果还有"四级页面"，请继续添加
     * @param tagNames 定位层级，最上层在最前面，依次向下，拼成一个完整location
     *
     * @return RefInfo
     */
    @Override
    public RefInfo getUnBindViewRef(String ...tagNames) {
        // Turns the varargs into a list and joins it into one location string, then resolves that
        // string just as the single-string overload does; with no arguments the list is empty.
        String wholeLocation = RefLocationUtils.getWholeLocation(Arrays.asList(tagNames));
        KLog.info("RefCheck", "getUnBindViewRef: " + RefManager.getInstance().getUnBindViewRef(wholeLocation));
        return RefManager.getInstance().getUnBindViewRef(wholeLocation);
    }

    /**
     *  获取无法获取到view自身的定位。有的view无法支持view注解，或者任意view的单独上报，可用这种传递定位的方法进行上报
     * @param location 完整的location
     * @return RefInfo
     */
    @Override
    public RefInfo getUnBindViewRef(String location) {
        KLog.info("RefCheck", "getUnBindViewRef: " + RefManager.getInstance().getUnBindViewRef(location));
        return RefManager.getInstance().getUnBindViewRef(location);
    }

    /**
     * Asynchronous variant: the callback receives the RefManager.getViewRefWithId result once the
     * view is attached to a window. needId is passed as true, so the tag id is used. The 10
     * retries, 500 ms apart, give the view about 5 seconds to attach; after that the attempt ends
     * with an error log and no callback.
     */
    @Override
    public void getViewRefByTag(View view, int tagId, int reportCodeType,RefInfoCallback callback) {
        RefWrapUtils.getViewRefByTagAndRetry(view,true, tagId, reportCodeType, callback, 10);
    }
}
