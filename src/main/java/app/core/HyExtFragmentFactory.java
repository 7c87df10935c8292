package app.core;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.react.HYReactRouter;

import java.util.Map;

/**
 * Builds the React Native fragments that host an extension; the ext extras (extAppInfo, extType...)
 * go to the bridge with the fragment's module, where the HYExt modules read them.
 */
public class HyExtFragmentFactory {

    public static Fragment createHYExtFragment(String url, Map<String, Object> extras) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HYReactRouter.createFragmentWithUri(Uri.parse(url), null, null, extras);
    }

    /**
     * The debug page's test url (from the developer's QR code) loads the same way; a dev bundle
     * url is told apart by the router.
     */
    public static Fragment createHYExtDebugFragment(String url, Map<String, Object> extras) {
        return createHYExtFragment(url, extras);
    }

    public static Fragment createFragment(String url, Bundle bundle) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return HYReactRouter.createFragmentWithUri(Uri.parse(url), bundle, null, null);
    }

    public static Fragment createFragmentByUrl(String url) {
        return createFragment(url, null);
    }
}
