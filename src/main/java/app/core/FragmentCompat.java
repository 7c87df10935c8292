/*
 * Starts an activity for result from a Fragment, choosing the overload by SDK level. From API 16
 * the options bundle is passed on; on older releases it is dropped.
 */
package app.core;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FragmentCompat {

    /**
     * 该函数为了兼容Android 4.1 以下系统使用，
     *
     * 请注意 此函数只是实现了方法调用，并没有已经实现了Options的相关功能
     */
    public static void startActivityForResult(final Fragment fragment,
                                              Intent intent, int requestCode, @Nullable Bundle options) {
        if (Build.VERSION.SDK_INT >= 16) {
            fragment.startActivityForResult(intent, requestCode, options);
        } else {
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
