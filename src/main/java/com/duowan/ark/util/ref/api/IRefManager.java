package com.duowan.ark.util.ref.api;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.duowan.ark.util.ref.data.RefInfo;

/**
 * Ref数据管理类
 * 打点数据所需的定位/层级等数据的获取都将走这里
 */
public interface IRefManager {
    /**
     * 添加到Ref，用于初始化Ref数据，
     * 最好在onCreate/onCreateView等方法中第一时间调用
     * @param object object可传入 Activity/Fragment/View
     */
    void addSelfToRef(Object object);

    /**
     * 获取根据Activity是否有注解为它定位的返回
     * 如果无，则获取它的onResume前的最后一埋点tag
     * @param activity
     * @return
     */
    RefInfo getActivityRef(Activity activity);

    /**
     * 根据Fragment是否有注解为它定位的返回
     * 如果无，则获取它的onResumeSupport前的最后一埋点tag
     * @param fragment
     * @return
     */
    RefInfo getFragmentRef(Fragment fragment);

    /**
     * 根据当前view来返回它所在Activity/Fragment的埋点数据
     * 这里会获取这个View的addSelfToRef时候的tag信息和它所在的Activity/Fragment的所有存活的tag信息
     * 关系将为 "view  slave: "tagName"  master: activity-fragment"
     * @param view
     * @return
     */
    RefInfo getViewRef(View view);


    /**
     * getViewRef()的异步方法，
     * 当弹窗类需要Dialog的生命周期后获取View的Ref 请使用该方法
     * @param view
     */
    void getViewRef(View view, IRefManagerEx.RefInfoCallback refInfoCallback);

    /**
     * 获取无法获取到view自身的定位。有的view无法支持view注解，或者任意view的单独上报，可用这种传递定位的方法进行上报
     * 该方法不需要注解，可任意使用
     * @param tag  例须：定位层级为 直播->主播模板->头像 那么依次为tag的参数为：直播，主播模板，头像（层级高在前面）
     * @return RefInfo
     */
    RefInfo getUnBindViewRef(String... tag);

    /**
     * 根据界面的当前定义名称
     * 来返回它所在Activity/Fragment的埋点数据
     * @param tag 页面注解中的name值 请保证它的唯一性~~
     * @return
     */
    RefInfo getViewRefWithLocation(View view, String tag);

    /**
     * 根据界面的当前定义名称层级
     * 来返回它所在Activity/Fragment的埋点数据
     * 父级在前，子级在后，例：“首页”-"最新"-“视频窗口”这样的层级定义
     * @param tag
     * @return
     */
    RefInfo getViewRefWithLocation(View view, String ...tag);

    /**
     * 当View的回传不方便或者依赖View的情况过于复杂的回，可使用下列方法避免使用View的AddSelfToRef
     * 根据Activity的当前定义名称层级
     * 来返回它的埋点数据
     * 父级在前，子级在后，例："直播列表"-"直播"这样的层级定义(二级页面)
     * @param tags
     * @return
     */
    RefInfo getActivityRefWithLocation(Activity activity, String ...tags);
    /**
     * Fragment counterpart of getActivityRefWithLocation. Tags are ordered parent first, child
     * last.
     */
    RefInfo getFragmentRefWithLocation(Fragment  fragment, String ...tags);

    /**
     * 获取当前唯一需要上报打点的
     * @return
     */
    RefInfo getCurrentReportRefInfo();


    /**
     * 如果页面间接跳页面，
     * 需要标识前一个页面下的跳转业务逻辑时，请打开这个
     * 这是一个协议，请记的和你的后台确认好
     * @param ref
     */
    void setLivePageChange(String ref,String data);

    /**
     * 获取无法获取到view自身的定位。有的view无法支持view注解，或者任意view的单独上报，可用这种传递定位的方法进行上报
     * @param tag  完整的location
     * @return RefInfo
     */
    RefInfo getUnBindViewRef(String tag);


    /**
     * 刷新上报数据的页面切换标识
     */
    void markChangePage(RefInfo refInfo);

    /**
     * 刷新页面内部点击标识
     */
    void markInnerSourceClick(RefInfo refInfo);


}
