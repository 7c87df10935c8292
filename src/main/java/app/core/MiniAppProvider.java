package app.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.IOAKMiniAppComponent;
import com.dallevex.oak.miniapp.core.HyExtResourceManagerImpl;
import com.dallevex.oak.miniapp.core.IResourceManager;

/**
 * 小程序组件和资源管理器的全局入口，首次使用时创建。
 */
public final class MiniAppProvider {

    private static volatile IOAKMiniAppComponent sMiniApp;
    private static volatile IResourceManager sResourceManager;

    private MiniAppProvider() {
    }

    @NonNull
    public static IOAKMiniAppComponent getMiniApp() {
        if (sMiniApp == null) {
            synchronized (MiniAppProvider.class) {
                if (sMiniApp == null) {
                    sMiniApp = new MiniAppComponentImpl();
                }
            }
        }
        return sMiniApp;
    }

    @NonNull
    public static IResourceManager getResourceManager() {
        if (sResourceManager == null) {
            synchronized (MiniAppProvider.class) {
                if (sResourceManager == null) {
                    sResourceManager = new HyExtResourceManagerImpl();
                }
            }
        }
        return sResourceManager;
    }
}
