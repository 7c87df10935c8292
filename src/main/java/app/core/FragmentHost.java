/*
 * Adapts a platform Fragment to PermissionChecker2, forwarding context lookups, permission
 * rationale checks and activity launches to it. The fragment is held weakly, so this host does not
 * keep it alive. Once the fragment is collected, each method returns null or false, or does
 * nothing.
 */
package app.core;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class FragmentHost extends PermissionChecker2 {

    @NonNull
    public final WeakReference<Fragment> fragmentRef;

    public FragmentHost(@NonNull Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    @Nullable
    @Override
    public Context getContext() {
        Fragment fragment = fragmentRef.get();
        if (fragment == null) {
            return null;
        }
        // Fragment.getActivity is null while the fragment is detached, so callers must handle null
        // even while the fragment exists.
        return fragment.getActivity();
    }

    @Override
    public boolean isShowRationalePermission(@NonNull String permission) {
        // Runtime permission rationale exists only from API 23 (M), so older versions always
        // answer false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        } else {
            Fragment fragment = fragmentRef.get();
            if (fragment != null) {
                return fragment.shouldShowRequestPermissionRationale(permission);
            }
        }
        return false;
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
        Fragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
