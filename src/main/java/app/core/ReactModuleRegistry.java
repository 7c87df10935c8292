/*
 * Builds the list of React Native package classes for a module by collecting the shared ones and
 * two extras into a set.
 */
package app.core;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.facebook.react.ReactPackage;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ReactModuleRegistry implements IReactModuleRegistry {
    @Override // com.dallevex.hybrid.react.core.IReactModuleRegistry
    public List<Class<? extends ReactPackage>> packages(int appType, String moduleName) {
        HashSet hashSet = new HashSet();
        ReactNativeStartupAction.addCommonSupport(hashSet);
        SafeSetOps.add(hashSet, HYExtPackage.class);
        SafeSetOps.add(hashSet, RNFetchBlobPackage.class);
        // The set drops duplicate classes, so the returned list has no repeats, but its order is
        // not defined.
        return new ArrayList(hashSet);
    }
}
