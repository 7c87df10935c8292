/*
 * Adapts a SplitComponents configuration to the SplitApkExtension queries used when loading split
 * APKs. The service list, activity map and flattened activity names are read from config on first
 * use and kept in fields, so later queries reuse them. The class also creates a split's
 * Application through a class loader and attaches a base context to it by reflection; both wrap
 * reflection failures in AABExtensionException.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.qigsaw.core.extension.AABExtensionException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class SplitCompatDelegate implements SplitApkExtension {

    public SplitComponents config;

    /**
     * Null until first read from config. isSplitPackage and isSplitService both fill and read it.
     */
    public List<String> serviceNames;

    public List<String> receiverNames;

    /**
     * Flattened from activitiesMap on the first isSplitActivity call.
     */
    public List<String> activityNames;

    public Map<String, List<String>> activitiesMap;

    public SplitCompatDelegate(@NonNull SplitComponents config) {
        this.config = config;
    }

    /**
     * Matches the name against the split service list, the same list isSplitService checks.
     */
    @Override
    public boolean isSplitPackage(@NonNull String name) {
        if (serviceNames == null) {
            serviceNames = config.getSplitServices();
        }
        return serviceNames.contains(name);
    }

    @SuppressLint("DiscouragedPrivateApi")
    @Override
    public void activeApplication(@NonNull Application application, @NonNull Context base) throws AABExtensionException {
        if (application != null) {
            ReflectiveOperationException fail = null;
            try {
                Method attachBaseContext = Application.class.getDeclaredMethod("attach", Context.class);
                attachBaseContext.setAccessible(true);
                attachBaseContext.invoke(application, base);
            } catch (NoSuchMethodException e) {
                fail = e;
            } catch (IllegalAccessException e) {
                fail = e;
            } catch (InvocationTargetException e) {
                fail = e;
            }
            if (fail != null) {
                throw new AABExtensionException(fail);
            }
        }
    }

    @Override
    public boolean isSplitActivity(@NonNull String className) {
        if (activityNames == null) {
            Collection<List<String>> activityCollection = getSplitActivitiesMap().values();
            List<String> tempActivityNames = new ArrayList<>(0);
            if (!activityCollection.isEmpty()) {
                for (List<String> names : activityCollection) {
                    tempActivityNames.addAll(names);
                }
            }
            activityNames = tempActivityNames;
        }
        return activityNames.contains(className);
    }

    @Override
    public boolean isSplitService(@NonNull String className) {
        // This check uses the service list from config, and caches it on first use.
        if (serviceNames == null) {
            serviceNames = config.getSplitServices();
        }
        return serviceNames.contains(className);
    }

    @SuppressLint("PrivateApi")
    @Override
    @Nullable
    public Application createApplication(@NonNull ClassLoader classLoader, @NonNull String packageName) throws AABExtensionException {
        Application application = null;
        String applicationName = config.normalizeName(packageName);
        ReflectiveOperationException fail = null;
        if (!TextUtils.isEmpty(applicationName)) {
            try {
                application = (Application) classLoader.loadClass(applicationName).newInstance();
            } catch (ClassNotFoundException e) {
                fail = e;
            } catch (InstantiationException e) {
                fail = e;
            } catch (IllegalAccessException e) {
                fail = e;
            }
        }

        if (fail != null) {
            throw new AABExtensionException(fail);
        }
        return application;
    }

    @NonNull
    @Override
    public Map<String, List<String>> getSplitActivitiesMap() {
        if (activitiesMap == null) {
            activitiesMap = config.getSplitActivitiesMap();
        }
        return activitiesMap;
    }
}
