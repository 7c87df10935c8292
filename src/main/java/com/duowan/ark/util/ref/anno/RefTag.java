package com.duowan.ark.util.ref.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class/Field分别代表了Activity/Fragment/View
 * 可用注解方式注解该页面的页面名称
 * 例如:
 * 直播Activity 要定位成 “直播页"
 *
 * <pre class="prettyprint">
 * @RefTag(type = TYPE_PAGE,name = "直播页") class LivingActivity{
 *     ...
 * }
 * </pre>
 *
 * 某个页面/区域 内部被划分为几个区域
 * 例如：
 * 直播Activity 要定位成 “直播页——滑动列表页——item”
 *
 * <pre class="prettyprint">
 *     class LivingActivity{
 *        ....
 *        ...
 *        @RefTag(type = TYPE_LOCATION,name = "滑动列表页 ")
 *        View swipeView;
 *     }
 * </pre>
 * 这个是时候你可能需要继续给swipeView里的item增加上报定位 例如
 *
 * <pre class="prettyprint">
 *     class SwipeView extends View{
 *        ....
 *        @RefTag(type = TYPE_LOCATION,name = "item")
 *        View item;
 *     }
 * </pre>
 * 例如菜单页面 分为：
 *  弹窗页-推荐页-游戏一级菜单页
 * <pre class="prettyprint">
 *     @RefTag(type = TYPE_LOCATION_DIALOG,name = "弹窗页")
 *     class MenuDialog{
 *        ....
 *        @RefTag(type = TYPE_LOCATION,name = "推荐页 ")
 *        class RecommendFragment{
 *           @RefTag(type = TYPE_LOCATION,name = "游戏一级页 ")
 *           GameFragment
 *        }
 *     }
 * </pre>
 *
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE,ElementType.FIELD})
public @interface RefTag {
    // Values stored in type(). TYPE_LOCATION_DIALOG (3) is the value checked by
    // RefWrapUtils.getWholePath to add dialog prefixes.
    int TYPE_PAGE = 0;
    int TYPE_LOCATION = 1;
    int TYPE_LOCATION_DIALOG = 3;

    /**
     * 新的 页面、区域 对应3种type type就是所需的定位id
     * @return
     */
    int type();

    /**
     * 节点名称
     * @return
     */
    String name() default "";

    /** 是否启用动态name */
    boolean isDynamicName() default false;

    /** 是否启用动态type(子定位id) */
    boolean isDynamicType() default false;

    /** 动态name的方法 - 只有isDynamicName=true时有效 */
    /**
     * 该方法要求：
     * 不可带参数，返回必须为String，否则将不被识别
     * @return
     */
    String dynamicMethod() default "";

    /** 动态type的方法 - 只有isDynamicType = true时有效 */
    /**
     * 该方法要求：
     * 不可带参数，返回必须为String，否则将不被识别
     * @return
     */
    String dynamicTypeMethod() default "";

}
