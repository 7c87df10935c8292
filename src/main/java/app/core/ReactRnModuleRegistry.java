package app.core;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.facebook.react.ReactPackage;
import com.dallevex.hybrid.react.core.IReactModuleRegistry;
import com.dallevex.pitaya.launch.ReactNativeStartupAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Packages of the base RN business: the common support packages and file blobs, without the
 * extension package that ReactModuleRegistry adds for mini-apps.
 */
public class ReactRnModuleRegistry implements IReactModuleRegistry {
    @Override
    public List<Class<? extends ReactPackage>> packages(int appType, String moduleName) {
        HashSet hashSet = new HashSet();
        ReactNativeStartupAction.addCommonSupport(hashSet);
        SafeSetOps.add(hashSet, RNFetchBlobPackage.class);
        return new ArrayList(hashSet);
    }
}
