/*
 * A popup widget that hosts a mini-app web-view fragment in the activity's support fragment
 * manager, found by a tag. newInstance packs the tag and the container ids into the arguments
 * bundle, and onBeforeCreateView copies them into fields. onStart and onDestroy both look up the
 * fragment by that tag: onStart removes it, and onDestroy adds a fresh MiniAppWebViewContainer
 * into the container view when none is there. The widget shows and hides its root view, the back
 * key hides it in landscape, and clicks on the root go to the blank-area listener.
 */
package app.core;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.miniapp.api.IMiniAppPopupWidget;
import com.duowan.kiwi.miniapp.impl.miniappwebview.MiniAppWebViewContainer;

public class MiniAppWebViewWidget extends BaseWidget implements IMiniAppPopupWidget {

    private static final String FRAGMENT_ARGS_KEY_FRAGMENT_TAG = "FRAGMENT_ARGS_KEY_FRAGMENT_TAG";
    private static final String FRAGMENT_ARGS_KEY_EXT_FRAME_TYPE = "FRAGMENT_ARGS_KEY_EXT_FRAME_TYPE";
    private static final String FRAGMENT_ARGS_KEY_LAYOUT_ID = "FRAGMENT_ARGS_KEY_LAYOUT_ID";
    private static final String FRAGMENT_ARGS_KEY_VIEW_ID = "FRAGMENT_ARGS_KEY_VIEW_ID";

    /**
     * Both the remove in onStart and the add in onDestroy use this key. It stays null until
     * onBeforeCreateView reads it from the arguments.
     */
    public String fragmentTag;
    public int containerLayoutId;
    public int containerViewId;
    public OnBlankAreaClickListener blankAreaClickListener = null;

    @Nullable
    private FragmentManager getSupportFragmentManager() {
        Activity activity = getActivity();
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    public static MiniAppWebViewWidget newInstance(
            int extFrameType,
            @NonNull String fragmentTag,
            int containerLayoutId,
            int containerViewId) {

        MiniAppWebViewWidget widget = new MiniAppWebViewWidget();
        Bundle args = new Bundle();
        args.putString(FRAGMENT_ARGS_KEY_FRAGMENT_TAG, fragmentTag);
        args.putInt(FRAGMENT_ARGS_KEY_EXT_FRAME_TYPE, extFrameType);
        args.putInt(FRAGMENT_ARGS_KEY_LAYOUT_ID, containerLayoutId);
        args.putInt(FRAGMENT_ARGS_KEY_VIEW_ID, containerViewId);
        widget.setArguments(args);
        return widget;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A listener bound here must already be set before onCreate. setOnBlankAreaClickListener
        // only stores the field and never installs the root click handler.
        bindBlankAreaClick(blankAreaClickListener);
    }

    @Override
    public void onBeforeCreateView() {
        super.onBeforeCreateView();

        Bundle args = getArguments();
        if (args != null) {
            this.fragmentTag = args.getString(FRAGMENT_ARGS_KEY_FRAGMENT_TAG);
            args.getInt(FRAGMENT_ARGS_KEY_EXT_FRAME_TYPE);
            this.containerLayoutId = args.getInt(FRAGMENT_ARGS_KEY_LAYOUT_ID);
            this.containerViewId = args.getInt(FRAGMENT_ARGS_KEY_VIEW_ID);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        Fragment fragment = supportFragmentManager.findFragmentByTag(fragmentTag);
        if (fragment != null) {
            // commitAllowingStateLoss lets the remove go through even after the activity has saved
            // its state. The pending transactions are then run at once, so later lookups by this
            // tag no longer find the fragment.
            supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            AppUtils3.executePendingSafely(fragmentTag, supportFragmentManager);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return;
        }
        String tag = "MiniAppWebViewWidget";
        KLog.info(tag, "onCreate");
        // A fragment is added only when none exists under this tag, so the same tag never holds
        // two hosted containers.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            MiniAppWebViewContainer fragment = MiniAppWebViewContainer.create();
            int viewId = getFragmentContainerViewId();
            Activity activity = getActivity();
            // The container view must exist in the activity before an add. Otherwise debug builds
            // crash, and the flag says whether the activity itself was null.
            if (activity != null && activity.findViewById(viewId) != null) {
                AppUtils3.executePendingSafelyWithFragment(fragmentTag, supportFragmentManager, null, null);
                // Pending transactions were just run, and that can change the view tree, so the
                // container view is looked up again before the add.
                if (activity != null && activity.findViewById(viewId) != null) {
                    supportFragmentManager.beginTransaction()
                            .add(viewId, fragment, fragmentTag)
                            .commitAllowingStateLoss();

                    // Runs the add at once, so the container is attached to the tag before this
                    // method returns.
                    AppUtils3.executePendingSafelyWithFragment(fragmentTag, supportFragmentManager, null, fragment);
                } else {
                    KLog.error(tag, "add fragment failed, findViewById is null");
                }
            } else {
                ArkUtils.crashIfDebug("MiniAppPopupWidget activity or fragmentContainerViewId is null %s", (activity == null));
            }
        }
    }

    @Override
    public int getFragmentContainerLayoutId() {
        return containerLayoutId;
    }

    @Override
    public int getFragmentContainerViewId() {
        return containerViewId;
    }

    @Override
    public boolean isVisible() {
        View view = getView();
        // A null view, or a view that is INVISIBLE or GONE, counts as not visible.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public final boolean isLandscape() {
        // Checks only the orientation the activity requested and matches exactly
        // SCREEN_ORIENTATION_LANDSCAPE. Sensor or reverse landscape requests give false.
        return getActivity() != null && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public final void bindBlankAreaClick(OnBlankAreaClickListener blankAreaClickListener) {
        View root = getView();
        if (root != null && blankAreaClickListener != null) {
            root.setOnClickListener(this);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // Back is consumed only when the widget is visible in landscape. Otherwise false lets the
        // caller handle the key.
        if (isVisible() && isLandscape()) {
            setVisible(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (blankAreaClickListener != null) {
            blankAreaClickListener.onBlankAreaClick(this);
        }
    }

    @Override
    public void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener listener) {
        blankAreaClickListener = listener;
    }

    @Override
    public void setVisible(boolean visible) {
        View root = getView();
        if (root != null) {
            // Hides with INVISIBLE, not GONE, so the root keeps its layout space.
            root.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
