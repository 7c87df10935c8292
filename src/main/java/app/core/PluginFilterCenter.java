/*
 * Keeps a process-wide list of render plugin filters that callers add and later remove. Null and
 * duplicate filters are rejected, each change is logged with the new size, and readers get a copy
 * instead of the live list. The list is static, but add, remove and get lock on the object they
 * are called on, so they share one lock when used through getInstance.
 */
package app.core;

import com.dallevex.hyrender.HYRPluginFilter;

import java.util.ArrayList;

public class PluginFilterCenter {
    public static PluginFilterCenter instance;

    /**
     * 视频数据滤镜
     */
    public static ArrayList<HYRPluginFilter> pluginFilters = new ArrayList<HYRPluginFilter>();

    public static PluginFilterCenter getInstance() {
        if (instance == null) {
            synchronized (PluginFilterCenter.class) {
                if (instance == null) {
                    instance = new PluginFilterCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 添加回调,不需要的时候记得移出
     */
    public boolean addPluginFilter(HYRPluginFilter pluginFilter) {
        synchronized (this) {
            // The static list is public and can be set to null from outside, so it is recreated
            // here before the first add.
            if (pluginFilters == null) {
                pluginFilters = new ArrayList<HYRPluginFilter>();
            }

            // contains compares with equals, so a filter equal to one already stored counts as a
            // duplicate and the method returns false.
            if (pluginFilter != null && !pluginFilters.contains(pluginFilter)) {
                pluginFilters.add(pluginFilter);
                HyCodecLogger.info("HYRVideoRenderCenter", "[call] addPluginFilters size:" + pluginFilters.size() + " filter:" + pluginFilter);
                return true;
            }
            return false;
        }
    }

    /**
     * 移出不需要的回调
     */
    public boolean removePluginFilter(HYRPluginFilter pluginFilter) {
        synchronized (this) {
            if (pluginFilters == null) {
                return false;

            }
            // False for a null filter, for one not in the list, and for a null list.
            if (pluginFilter != null) {
                if (pluginFilters.contains(pluginFilter)) {
                    pluginFilters.remove(pluginFilter);
                    HyCodecLogger.info("HYRVideoRenderCenter", "[call] removePluginFilters size:" + pluginFilters.size() + " filter:" + pluginFilter);
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    public ArrayList<HYRPluginFilter> getPluginFilters() {
        //返回新的集合，而不是内部集合的引用
        synchronized (this) {
            // The copy is made under the lock, so callers can iterate it while other threads add
            // or remove filters.
            return new ArrayList<HYRPluginFilter>(pluginFilters);
        }
    }
}
