/*
 * Activity that hosts either an image or a video preview fragment, chosen by the
 * "fragment_class_name" intent extra. onCreate changes window flags and requests no title before
 * calling super.onCreate, because Android rejects requestWindowFeature once content has been set.
 * Any existing fragment with the same tag is removed in the same transaction that shows a fresh
 * one, and the new fragment gets all of the intent's extras as its arguments. If the name is
 * missing or unknown, no fragment is shown. Activity results are forwarded to ShareUtils, and
 * finishing runs no transition animation.
 */
package com.guoxiaoxing.phoenix.picker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.guoxiaoxing.phoenix.picker.ui.preview.fragment.BasePreviewFragment;
import com.guoxiaoxing.phoenix.picker.ui.preview.fragment.ImagePreviewFragment;
import com.guoxiaoxing.phoenix.picker.ui.preview.fragment.VideoPreviewFragment;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(path = "preview/previews")
public class PreviewMomentActivity extends AbsLifeCycleViewActivity {

    @Override
    public void finish() {
        super.finish();
        // Calling this right after finish, with zero for both animations, removes the exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public int getContentViewId() {
        return 2131493023;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Clears these flags so the status bar stays visible and the window is laid out normally.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        String fragmentClassName = getIntent().getStringExtra("fragment_class_name");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Stays null when the extra is missing or names neither fragment, and nothing is added.
        BasePreviewFragment fragment = null;
        if ("ImagePreviewFragment".equals(fragmentClassName)) {
            // An older instance with this tag, for example one restored after recreation, is
            // removed so that only one preview fragment is shown.
            fragment = (ImagePreviewFragment) getSupportFragmentManager().findFragmentByTag("ImagePreviewFragment");
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragment = new ImagePreviewFragment();
        } else if ("VideoPreviewFragment".equals(fragmentClassName)) {
            fragment = (VideoPreviewFragment) getSupportFragmentManager().findFragmentByTag("VideoPreviewFragment");
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }
            fragment = new VideoPreviewFragment();
        }

        if (fragment != null) {
            // Every intent extra is handed to the fragment, not just the ones it reads.
            fragment.setArguments(getIntent().getExtras());
            fragment.show(fragmentTransaction, fragmentClassName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on after the base class handles them, so the share flow can finish
        // its callbacks.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data);
    }

}
