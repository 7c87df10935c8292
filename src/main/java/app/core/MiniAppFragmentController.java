/*
 * Hosts a mini app as a Fragment inside a cross-platform frame and relays its loading progress to
 * the frame host. onCreate first reports load start, then either reuses a fragment already
 * registered under the fixed tag or builds one from the host intent's extras and adds it to the
 * host's container. The loadCallback field is attached to whichever container fragment is used,
 * and turns its loading, content and error callbacks into onLoadStart, onLoadFinished and
 * onLoadError. Those three methods do nothing when no frame host is available.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.react.utils.ReactUriHelper;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.MiniAppGlobalContainer;
import com.dallevex.oak.miniapp.container.internal.ILoadCallback;

public class MiniAppFragmentController extends CrossPlatformFragmentController {

    /**
     * Created once per controller and handed to the fragment; showError forwards only the error
     * state, and its message is not passed on.
     */
    public final ILoadCallback loadCallback = new ILoadCallback() {
        @Override
        public void showLoading() {
            MiniAppFragmentController.this.onLoadStart();
        }

        @Override
        public void showContent() {
            MiniAppFragmentController.this.onLoadFinished();
        }

        @Override
        public void showError(String msg) {
            MiniAppFragmentController.this.onLoadError();
        }
    };

    public MiniAppFragmentController(@NonNull CrossPlatformFragmentHostCallback host) {
        super(host);
    }

    @Nullable
    private Fragment createMiniAppFragment() {
        // Needs a host id extra, a Parcelable action URI extra and a non-empty extuuid value read
        // from that URI; if any of them is missing it returns null, which onCreate reports as a
        // load error.
        Intent intent = this.getHostIntent();

        if (intent == null) {
            return null;
        } else {
            String hostId = intent.getStringExtra("extra_mini_app_host_id");
            Uri actionUri = intent.getParcelableExtra("extra_mini_app_action_uri");
            if (hostId != null && actionUri != null) {
                String extUUID = ReactUriHelper.readString(actionUri, "extuuid");
                if (extUUID != null && !TextUtils.isEmpty(extUUID)) {
                    // The mini app info is looked up by host id and extuuid, and the full action
                    // URI string is handed to the created fragment.
                    MiniAppInfo miniAppInfo = MiniAppProvider.getMiniApp().getGlobalMiniAppExtender().getMiniAppInfo(hostId, extUUID);
                    return MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppGlobal(hostId, extUUID, miniAppInfo, actionUri.toString());
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    @Override
    public void onCreate() {
        this.onLoadStart();
        FragmentActivity activity = this.requireHost().getActivity();
        FragmentManager fragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        if (fragmentManager == null) {
            this.onLoadError();
        } else {
            // A fragment under this tag can already exist, for example after the activity is
            // recreated; reusing it only needs the callback attached again, and avoids adding a
            // second copy to the container.
            Fragment fragment = fragmentManager.findFragmentByTag("kiwi:miniapp:fragment");
            if (fragment instanceof MiniAppGlobalContainer) {
                ((MiniAppGlobalContainer) fragment).setLoadCallback(this.loadCallback);
            } else {
                fragment = this.createMiniAppFragment();
                if (fragment instanceof MiniAppGlobalContainer) {
                    ((MiniAppGlobalContainer) fragment).setLoadCallback(this.loadCallback);
                    fragmentManager.beginTransaction().add(this.requireHost().getFragmentContainer(), fragment, "kiwi:miniapp:fragment").commit();
                } else {
                    HyLog.errorTag("MiniAppFragmentController", "can not find miniapp fragment");
                    this.onLoadError();
                }
            }

        }
    }

    public final void onLoadStart() {
        CrossPlatformFrameHost host = this.getFrameHost();
        if (host != null) {
            host.onLoadStart();
        }

    }

    public final void onLoadFinished() {
        CrossPlatformFrameHost host = this.getFrameHost();
        if (host != null) {
            host.onLoadFinished();
        }

    }

    public final void onLoadError() {
        CrossPlatformFrameHost host = this.getFrameHost();
        if (host != null) {
            host.onLoadError();
        }

    }
}
