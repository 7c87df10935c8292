/*
 * Defines the callback and event payload types that the category module and its listeners pass
 * around. Most classes carry no fields and act only as typed signals (data updated, current
 * category removed, paused, network back, foreground), so a listener tells them apart by class
 * alone. The section-list events carry a list of MSectionInfoLocal, and ClassTimeEvent pairs a
 * request time with a target class.
 */
package com.duowan.kiwi.base.homepage.api.category;

import com.duowan.HUYA.MSectionInfoLocal;
import com.duowan.auk.NoProguard;

import java.util.List;

import ryxq.NonNullParam;
import ryxq.SearchCategoryItem;

public interface EventCategory extends NoProguard {

    /**
     * Results of a category search come back through this single method rather than as a return
     * value.
     */
    interface SearchCategoryCallBack {
        void onCategoriesLoaded(List<SearchCategoryItem> categories);
    }

    /**
     * 分类数据更新了，分类表和分类号都刷新好了
     */
    class CategoryDataUpdated{
    }

    /**
     * 当前分类被删除了
     */
    class CurrentCategoryRemoved{
    }

    /**
     * 暂停
     */
    class Paused{
    }

    /**
     * 有网络了
     */
    class NetworkAvailable{
    }

    /**
     * 回到前台
     */
    class BackToForeground{

    }

    /**
     * Stores the list reference as given in a public, reassignable field, so receivers share the
     * sender's list.
     */
    class SectionListUpdate {
        public List<MSectionInfoLocal> sections;

        public SectionListUpdate(List<MSectionInfoLocal> sections) {
            this.sections = sections;
        }
    }

    /**
     * 即将刷新列表
     */
    class BeforeRefreshList {
        /**
         * Sent with the sections that are about to be shown, ahead of the refreshed-list event.
         */
        public List<MSectionInfoLocal> sections;

        public BeforeRefreshList(List<MSectionInfoLocal> sections) {
            this.sections = sections;
        }
    }

    /**
     * Carries no data, like the following two classes; only the class itself tells listeners what
     * happened.
     */
    class CategoryNotice{

    }

    class CategorySignal{
    }

    class CategoryTrigger{

    }

    /**
     * 已经刷新列表
     */
    class SectionListEvent {
        /**
         * Unlike the other list events, the field is final and the constructor is marked to take a
         * non-null list.
         */
        public final List<MSectionInfoLocal> sections;

        public SectionListEvent(@NonNullParam List<MSectionInfoLocal> sections) {
            this.sections = sections;
        }
    }

    /**
     * 新版分类请求数据 处理接口
     */
    class ClassTimeEvent{
        public Class targetClass;

        /**
         * The argument order (time, then class) is the reverse of the field declaration order, so
         * call sites must pass the time first.
         */
        public ClassTimeEvent(long requestTime, Class targetClass){
            this.targetClass = targetClass;
            this.requestTime = requestTime;
        }
        public long requestTime;
    }

}
