package app.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 从 Fragment 启动页面，结果回到该 Fragment 的 onActivityResult
 */
public class FragmentLauncher {

    public static void startActivityForResult(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        fragment.startActivityForResult(intent, requestCode, options);
    }
}
