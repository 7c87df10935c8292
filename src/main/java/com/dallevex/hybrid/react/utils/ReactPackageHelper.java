/*
 * Builds the list of ReactPackage instances for one isolate. getPackages adds them in a fixed
 * order: the main and common packages, then an inline turbo package that serves two named modules
 * (only when the caller does not ask for turbo modules), then one package for each class the
 * isolate's module registry lists. All packages except the inline one are made by reflection
 * through createIsolationPackage or createPackage. Both of those log a failure and return null
 * instead of throwing.
 */
package com.dallevex.hybrid.react.utils;

import com.facebook.react.KiwiTurboPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.shell.MainReactPackage;
import com.dallevex.hybrid.react.HYReactCommonPackage;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.hybrid.react.core.ReactIsolationPackage;
import com.dallevex.hybrid.react.modules.turbo.HYDataCenterV2;
import com.dallevex.hybrid.react.samples.SampleTurboModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.MapUtils;
import app.core.ListUtils;

public final class ReactPackageHelper {

    public static final String TAG = "ReactPackageHelper";

    /**
     * Synchronized on the class, so concurrent isolates build their package lists one at a time. A
     * package class that fails to instantiate yields null, which goes to ListUtils.add.
     */
    public static synchronized List<ReactPackage> getPackages(int isolateId, String isolateName, boolean useTurboModules) {
        List<ReactPackage> packages = new ArrayList<>();

        ReactPackage pkgMain = createPackage(MainReactPackage.class);
        ReactPackage pkgCommon = createPackage(HYReactCommonPackage.class);
        ListUtils.add(packages, pkgMain);
        ListUtils.add(packages, pkgCommon);

        // Anonymous turbo package built fresh on every call. Its module lookup and its module-info
        // map both cover the same two names, SampleTurboModule and HYDataCenterV2, so a name added
        // to one must also be added to the other.
        ReactPackage turboPkg = new KiwiTurboPackage() {

            @Override
            public NativeModule getModule(String name, ReactApplicationContext reactContext) {
                // Matches the exact module name and passes the package's getReactInstanceManager()
                // result to the new module. Any other name gets null, which tells the caller this
                // package does not provide it.
                if ("SampleTurboModule".equals(name)) {
                    return new SampleTurboModule(reactContext, getReactInstanceManager());
                } else if ("HYDataCenterV2".equals(name)) {
                    return new HYDataCenterV2(reactContext, getReactInstanceManager());
                } else {
                    return null;
                }
            }

            @Override
            public ReactModuleInfoProvider getReactModuleInfoProvider() {
                return new ReactModuleInfoProvider() {
                    @Override
                    public Map<String, ReactModuleInfo> getReactModuleInfos() {
                        final Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
                        // Reads the global ReactFeatureFlags.useTurboModules, not the
                        // useTurboModules argument of getPackages. When the flag is off, the
                        // provider reports an empty map even though getModule can still build both
                        // modules.
                        if (ReactFeatureFlags.useTurboModules) {
                            // The booleans follow ReactModuleInfo's constructor order:
                            // canOverrideExistingModule, needsEagerInit, hasConstants,
                            // isCxxModule, isTurboModule. Each module here is a non-eager turbo
                            // module with constants.
                            MapUtils.put(moduleInfos, "SampleTurboModule", new ReactModuleInfo(
                                    "SampleTurboModule",
                                    "SampleTurboModule",
                                    false,
                                    false,
                                    true,
                                    false,
                                    true // isTurboModule
                            ));
                            MapUtils.put(moduleInfos, "HYDataCenterV2", new ReactModuleInfo(
                                    "HYDataCenterV2",
                                    "HYDataCenterV2",
                                    false,
                                    false,
                                    true,
                                    false,
                                    true // isTurboModule
                            ));
                        }
                        return moduleInfos;
                    }
                };
            }
        };
        // The inline package is added only when the argument is false. With true, the two turbo
        // modules come from nowhere in this list.
        if (!useTurboModules) {
            ListUtils.add(packages, turboPkg);
        }
        // The isolate is looked up by name. A registry that is null, or that returns a null class
        // list, adds nothing. Classes are added in the order the registry returns them, after the
        // built-in packages.
        final IReactModuleRegistry reactModuleRegistry = HYReactIsolation.getImpl(isolateName).getModuleRegistry();
        if (reactModuleRegistry != null) {
            final List<Class<? extends ReactPackage>> pkgClazz = reactModuleRegistry.packages(isolateId, isolateName);
            if (pkgClazz != null) {
                for (Class<? extends ReactPackage> clazzPkg : pkgClazz) {
                    ListUtils.add(packages, createIsolationPackage(clazzPkg, isolateId, isolateName));
                }
            }
        }
        return packages;
    }

    /**
     * Only a class whose direct generic superclass equals ReactIsolationPackage gets the (int,
     * String) constructor with the isolate id and name. Deeper subclasses and every other class
     * take the no-arg path of createPackage. Any reflection failure is logged and turned into
     * null.
     */
    public static ReactPackage createIsolationPackage(Class<? extends ReactPackage> clz, int isolateId, String isolateName) {
        try {
            final Type genericSuperclass = clz.getGenericSuperclass();
            if (genericSuperclass.equals(ReactIsolationPackage.class)) {
                Constructor<? extends ReactPackage> constructor = clz.getConstructor(int.class, String.class);
                return constructor.newInstance(isolateId, isolateName);
            } else {
                return createPackage(clz);
            }
        } catch (Exception e) {
            ReactLog.error(TAG, "createIsolationPackage failed %s", e);
            return null;
        }
    }

    /**
     * Needs an accessible no-arg constructor. A missing constructor, an abstract class or a
     * constructor that throws is logged, and null is returned.
     */
    public static ReactPackage createPackage(Class<? extends ReactPackage> clz) {
        try {
            return clz.newInstance();
        } catch (Exception e) {
            ReactLog.error(TAG, "createPackage failed %s", e);
            return null;
        }
    }

}
