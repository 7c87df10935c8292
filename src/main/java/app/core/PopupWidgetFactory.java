/*
 * Popup widget that hosts mini-app popup fragments inside its activity. create packs the mini-app
 * list, fragment tag, frame type and container layout and view ids into the arguments Bundle, and
 * onBeforeCreateView reads them back into fields. Later lifecycle calls use those fields. onStart
 * removes any fragment already registered under the tag. onDestroy creates and adds a new popup
 * fragment under the tag when none exists and the container view is found. Visibility, the back
 * key and blank-area clicks act on the widget's own view.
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
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.AbsMiniAppPopupContainer;

import java.util.ArrayList;

public class PopupWidgetFactory extends BaseWidget implements IMiniAppPopupWidget {


    public ArrayList<MiniAppInfo> miniAppInfos;
    public String fragmentTag;
    /**
     * Set through setOnBlankAreaClickListener. onCreate binds clicks only if it is already set and
     * the view exists.
     */
    public OnBlankAreaClickListener blankAreaClickListener = null;
    public int layoutId;
    public int viewId;

    /**
     * The arguments survive fragment recreation, unlike fields set directly, so the values travel
     * through the Bundle.
     */
    public static PopupWidgetFactory create(ArrayList<MiniAppInfo> info, int frameType, String fragmentTag, int layoutId,int viewId) {
        PopupWidgetFactory widgetFactory = new PopupWidgetFactory();
        Bundle args = new Bundle();
        args.putString("FRAGMENT_ARGS_KEY_FRAGMENT_TAG", fragmentTag);
        args.putParcelableArrayList("FRAGMENT_ARGS_KEY_MINI_APP_INFO_LIST", info);
        args.putInt("FRAGMENT_ARGS_KEY_EXT_FRAME_TYPE", frameType);
        args.putInt("FRAGMENT_ARGS_KEY_LAYOUT_ID", layoutId);
        args.putInt("FRAGMENT_ARGS_KEY_VIEW_ID", viewId);
        widgetFactory.setArguments(args);
        return widgetFactory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        bindBlankAreaClick(blankAreaClickListener);
    }

    @Override
    public void onBeforeCreateView() {
        super.onBeforeCreateView();
        Bundle args = getArguments();
        if (null != args) {
            fragmentTag = args.getString("FRAGMENT_ARGS_KEY_FRAGMENT_TAG");
            miniAppInfos = args.getParcelableArrayList("FRAGMENT_ARGS_KEY_MINI_APP_INFO_LIST");
            // The frame type is read here, but its value is not stored.
            args.getInt("FRAGMENT_ARGS_KEY_EXT_FRAME_TYPE");
            layoutId = args.getInt("FRAGMENT_ARGS_KEY_LAYOUT_ID");
            viewId = args.getInt("FRAGMENT_ARGS_KEY_VIEW_ID");
        }
    }

    @Nullable
    private FragmentManager getSupportFragmentManager() {
        // Returns null when the host is not a FragmentActivity or there is none. Every caller then
        // returns without doing anything.
        Activity activity = getActivity();
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentManager fm = getSupportFragmentManager();
        if (null == fm) {
            return;
        }

        // With no mini apps there is nothing to show, so no fragment is created.
        if (miniAppInfos == null || miniAppInfos.isEmpty()) {
            return;
        }

        KLog.info("MiniAppPopupWidget", "onCreate");
        Fragment miniAppFragment = fm.findFragmentByTag(fragmentTag);
        // An existing fragment under the tag is left in place rather than duplicated.
        if (null != miniAppFragment) {
            return;
        }
        int fragmentContainerViewId = getFragmentContainerViewId();
        Activity activity = getActivity();
        // The container view must exist in the activity before a fragment can be added into it.
        if (activity == null || activity.findViewById(fragmentContainerViewId) == null) {
            ArkUtils.crashIfDebug("MiniAppPopupWidget activity or findViewById is null %s", activity == null);
            return;
        }
        miniAppFragment = MiniAppProvider.getMiniApp().getMiniAppUI().createMiniAppPopup(miniAppInfos);
        if (null == miniAppFragment) {
            ArkUtils.crashIfDebug("MiniAppPopupWidget fragment is null");
            return;
        }
        // Runs any pending transactions first, so the tag lookup and container check reflect the
        // current state.
        AppUtils3.executePendingSafelyWithFragment(fragmentTag, fm, null, null);

        // Checked again after the pending transactions run, because they can change the activity's
        // views before the add.
        if (activity == null || activity.findViewById(fragmentContainerViewId) == null) {
            KLog.error("MiniAppPopupWidget", "add fragment failed, findViewById is null");
            return;
        }
        // commitAllowingStateLoss lets the add proceed even after the activity has saved its
        // state. The pending work is then executed at once.
        fm.beginTransaction().add(fragmentContainerViewId, miniAppFragment, fragmentTag).commitAllowingStateLoss();
        AppUtils3.executePendingSafelyWithFragment(fragmentTag, fm, null, miniAppFragment);
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentManager fm = getSupportFragmentManager();
        if (null == fm) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(fragmentTag);
        if (null != fragment) {
            // Removes any earlier fragment under the tag and executes the removal immediately.
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            AppUtils3.executePendingSafely(fragmentTag, fm);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getFragmentContainerLayoutId() {
        return layoutId;
    }

    @Override
    public int getFragmentContainerViewId() {
        return viewId;
    }

    @Override
    public boolean isVisible() {
        View view = getView();
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setVisible(boolean visible) {
        View view = getView();
        if (view != null) {
            // INVISIBLE hides the view but keeps its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean removeMiniApp(MiniAppInfo miniAppInfo) {
        FragmentManager fm = getSupportFragmentManager();
        if (null == fm) {
            return false;
        }
        Fragment miniAppFragment = fm.findFragmentByTag(fragmentTag);
        // Only a fragment that is an AbsMiniAppPopupContainer can remove a popup. Any other
        // fragment, or none, returns false.
        if (miniAppFragment instanceof AbsMiniAppPopupContainer) {
            ((AbsMiniAppPopupContainer) miniAppFragment).removeMiniAppPopup(miniAppInfo);
            return true;
        }
        return false;
    }

    public final boolean isLandscape() {
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE request counts, so other landscape variants
        // return false.
        return getActivity() != null && getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    public final void bindBlankAreaClick(OnBlankAreaClickListener blankAreaClickListener) {
        View view = getView();
        if (view != null && blankAreaClickListener != null) {
            // The widget registers itself, and onClick then forwards each click to the listener
            // field.
            view.setOnClickListener(this);
        }
    }

    @Override
    public boolean onBackKeyPressed() {
        // The back key is consumed only when the view is visible in landscape, and it hides the
        // view. Otherwise it is passed on.
        if (isVisible()) {
            if (isLandscape()) {
                setVisible(false);
                return true;
            }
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
    public void setOnBlankAreaClickListener(@NonNull OnBlankAreaClickListener l) {
        blankAreaClickListener = l;
    }
}
