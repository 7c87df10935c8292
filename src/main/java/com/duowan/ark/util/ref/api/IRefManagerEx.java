package com.duowan.ark.util.ref.api;

import android.view.View;

import com.duowan.ark.util.ref.data.RefInfo;

/**
 * View-centred lookup API. Methods taking tagId resolve through the tag hierarchy stored on the
 * view; the location-string forms need no annotations.
 */
public interface IRefManagerEx {

    /**
     * 根据view上的tag获取获取结构上定位信息，用于上报不同的页面结构的场合
     *
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return RefInfo
     */
    RefInfo getViewRefByTag(View view, int tagId, int reportCodeType);


    /**
     * 根据view上的tag获取结构定位信息，用于上报不同的页面结构的场合 ，此外添加 开播间房间信息
     *
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return RefInfo
     */
    RefInfo getViewRefByTagWithOpenPage(View view, int tagId, int reportCodeType);

    /**
     * 根据view上的tag获取获取结构上定位信息，用于上报不同的页面结构的场合
     * 这里联通fragment取定位，当前部分追加fragment的额外信息
     * 该方法适用于：不同的fragment展示的view使用相同的tag的情况
     *
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return tag名字
     */
    String getViewRefLocationByTagWithFragmentExtra(View view, int tagId, int reportCodeType);

    /**
     * 根据view的层级关系获取获取结构上定位信息，用于上报不同的页面结构的场合
     * 该方法不需要注解，可任意使用,
     *
     * @param view     所传view
     * @param tagNames 层级关系，最上层在最前面，方法会去找被@RefTag标记的，若找不到备选只能是空
     * @return RefInfo
     */
    RefInfo getViewRefWithFragmentExtra(View view, String... tagNames);

    /**
     * 根据view上的tag获取获取结构上定位信息，用于上报不同的页面结构的场合
     *
     * @param view           View
     * @param tagId          tag的id
     * @param reportCodeType 上报code类型
     * @return tag层级的location
     */
    String getViewRefLocationByTag(View view, int tagId, int reportCodeType);


    /**
     * 获取当前上报需要的view引用
     * <br/>该逻辑根据获取的diff逻辑自动计算得到： activity/fragment/view
     * @return 返回view的current持有点
     */
    RefInfo getCurrentReportRefInfo();


    /**
     * 获取无法获取到view自身的定位。有的view无法支持view注解，或者任意view的单独上报，可用这种传递定位的方法进行上报
     * 该方法不需要注解，可任意使用
     *
     * @param tagNames 层级关系，最上层在最前面，方法会去找被@RefTag标记的，若找不到备选只能是空
     *                 return RefInfo
     */
    RefInfo getUnBindViewRef(String... tagNames);

    /**
     * 获取无法获取到view自身的定位。有的view无法支持view注解，或者任意view的单独上报，可用这种传递定位的方法进行上报
     * 该方法不需要注解，可任意使用
     *
     * @param location 完整的location
     * @return RefInfo
     */
    RefInfo getUnBindViewRef(String location);

    /**
     * 根据view获取定位
     * 适用于页面/二级页面view/fragment 下没有任何被@RefTag注解的location
     * 若存在上述的注解，请使用@getViewRefByTag
     *
     * @param view View
     * @return RefInfo
     */
    RefInfo getViewRefWithoutTag(View view);

    /**
     * 根据tag获取RefInfo, 并且一个可以在未添加到窗口的view中获取，
     * 当前逻辑只能用于上报之前
     * @param annotationView  View
     * @param tagId           tag的id
     * @param reportCodeType  上报code类型
     * @param refInfoCallback 回调
     *
     */
    void getViewRefByTag(View annotationView, int tagId, int reportCodeType, RefInfoCallback refInfoCallback);

    /**
     * Called on the view's thread with the resolved RefInfo. It is not called at all when the
     * lookup gives up.
     */
    interface RefInfoCallback {
        void onDataBack(RefInfo refInfo);
    }

}
