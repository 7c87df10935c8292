package app.core;

import android.content.Context;
import android.net.Uri;

import com.dallevex.hybrid.react.HYReactRouter;

/**
 * 按bundle地址打开RN页面（调试用）
 */
public class RnPageLauncher {

    public static boolean open(Context context, String url) {
        return HYReactRouter.openUri(context, Uri.parse(url));
    }
}
