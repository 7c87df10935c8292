package app.core;

import android.app.Application;
import android.content.Context;

import com.dallevex.android.qigsaw.core.extension.AABExtensionException;

import java.util.List;
import java.util.Map;

/**
 * Hooks that let split modules create and activate their Application and decide which components
 * and classes belong to a split.
 */
public interface SplitApkExtension {

    /**
     * 创建Application
     *
     * @param classLoader     类加载器
     * @param applicationName Application名
     * @return Application
     * @throws AABExtensionException 异常
     */
    Application createApplication(ClassLoader classLoader, String applicationName) throws AABExtensionException;

    /**
     * 确保{@link Application} 已被激活
     *
     * @param application Application
     * @throws AABExtensionException 异常
     */
    void activeApplication(Application application, Context baseContext) throws AABExtensionException;

    /**
     * 是否是需要分割安装的Activity组件
     *
     * @param componentName component name
     * @return true：分割Activity ; false：非分割Activity
     */
    boolean isSplitActivity(String componentName);

    /**
     * Returns whether the component is a Service that must be installed from a split.
     */
    boolean isSplitService(String componentName);

    /**
     * 获取所有需要分割安装的Activity
     *
     * @return Map<Activity，List<module>>
     */
    Map<String, List<String>> getSplitActivitiesMap();

    /**
     * 是否是需要分割安装的包
     *
     * @param className class name
     */
    boolean isSplitPackage(String className);
}
