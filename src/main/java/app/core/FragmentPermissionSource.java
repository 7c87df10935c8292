/*
 * Permission host backed by a support Fragment, held weakly so this checker never keeps the
 * fragment alive. Each operation first dereferences the weak reference. Once the fragment is gone,
 * getContext returns null, rationale checks return false and activity launches are skipped without
 * error.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class FragmentPermissionSource extends PermissionChecker2 {
    @NonNull
    public final WeakReference<Fragment> fragmentRef;

    public FragmentPermissionSource(@NonNull Fragment v4Fragment) {
        fragmentRef = new WeakReference<>(v4Fragment);
    }

    @Override
    @Nullable
    public Context getContext() {
        Fragment fragment = fragmentRef.get();
        return fragment != null ? fragment.getContext() : null;
    }

    @Override
    public boolean isShowRationalePermission(@NonNull String permission) {
        // Runtime permission rationale exists only from Android M (API 23), so older devices
        // always report false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Fragment fragment = fragmentRef.get();
        return fragment != null && fragment.shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void startActivity(@NonNull Intent intent) {
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.startActivity(intent);
        }
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode) {
        // The result comes back to the fragment's onActivityResult with this requestCode.
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
