/*
 * Deprecated dialog that shows the community single list by embedding a react fragment under a
 * slider container. getInstance reuses a fragment already registered under TAG or creates one,
 * writing start mode, list key and value, and the floating flag into its arguments. onViewCreated
 * adds a react fragment built from RN_URI with the list key and value. If a child with the react
 * tag already exists, it only reattaches the load listener. The react event presenter follows
 * onResume and onPause, and destroying the view dismisses the dialog.
 */
package com.duowan.kiwi.matchcommunity.impl.fragment;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.duowan.kiwi.matchcommunity.api.IMatchCommunityUI;
import com.duowan.kiwi.matchcommunity.impl.R;
import com.duowan.kiwi.matchcommunity.impl.view.slider.MatchCommunityUpDownContainer;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;

import com.dallevex.hybrid.react.HYReactRouter;

import app.core.ReactEventPresenter;

/**
 * 全屏Dialog的fragment
 *
 * 弃用
 *
 */
@Deprecated
public class MatchCommunitySingleListDialogFragment extends ChannelPageCombineFragment implements ISingleListView {

    public static final String TAG = "MatchCommunitySingleListDialogFragment";

    private static final String TAG_RN_MATCH_COMMUNITY_SINGLE = "tag_rn_match_community_single";

    private MatchCommunityUpDownContainer mRootContainer;
    private View mSpaceContainer;
    private View mRNRootContainer;
    private ReactEventPresenter mRNEventPresenter = new ReactEventPresenter(this);

    /**
     * Returns null for a null or finishing activity; the activity must be a FragmentActivity.
     * singleListKey is unboxed by putInt, so a null key throws a NullPointerException.
     */
    public static MatchCommunitySingleListDialogFragment getInstance(Activity activity, @NonNull IMatchCommunityUI.StartMode startMode, boolean fromFloating, Integer singleListKey, String singleListValue) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        MatchCommunitySingleListDialogFragment fragment = (MatchCommunitySingleListDialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new MatchCommunitySingleListDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_IN_LIVE_ROOM, startMode.getValue());
            bundle.putInt(KEY_SINGLE_LIST_KEY, singleListKey);
            bundle.putString(KEY_SINGLE_LIST_VALUE, singleListValue);
            bundle.putBoolean(KEY_FROM_FLOATING, fromFloating);
            fragment.setArguments(bundle);
        } else {
            // An existing instance has its arguments overwritten in place; the bundle is set when
            // the fragment is created here.
            Bundle bundle = fragment.getArguments();
            bundle.putInt(KEY_IN_LIVE_ROOM, startMode.getValue());
            bundle.putInt(KEY_SINGLE_LIST_KEY, singleListKey);
            bundle.putString(KEY_SINGLE_LIST_VALUE, singleListValue);
            bundle.putBoolean(KEY_FROM_FLOATING, fromFloating);
        }
        return fragment;
    }

    public void show(Activity activity) {
        // Does nothing if already added or if the inherited check rejects the activity.
        if (isAdded() || !shouldExecuteFragmentActions(activity)) {
            return;
        }
        super.show(((FragmentActivity) activity).getSupportFragmentManager(), MatchCommunitySingleListDialogFragment.TAG);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View root = inflater.inflate(R.layout.match_community_container_layout, group, false);
        mRootContainer = root.findViewById(R.id.match_community_root_container);
        mSpaceContainer = root.findViewById(R.id.match_community_space_view);
        mRNRootContainer = root.findViewById(R.id.match_community_rn_root_react_container);
        // Tapping the blank space above the panel dismisses the dialog.
        mSpaceContainer.setOnClickListener(view -> onCloseClicked(view));
        return root;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The slider receives the start mode from getStartMode, which falls back to HOME_PAGE
            // when the key is missing.
            mRootContainer.setStartModeValue(getStartMode());
        }

        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager == null) {//为null是拿什么React啊
            onReactLoadFailed(null);
            return;
        }

        //如果react fragment已经存在,就设置load listener
        Fragment fragment = childFragmentManager.findFragmentByTag(TAG_RN_MATCH_COMMUNITY_SINGLE);
        // An existing react child, for example one restored by the fragment manager, only gets the
        // listener again, so a second copy is never added.
        if (fragment != null) {
            HYReactFragment reactFragment = (HYReactFragment) fragment;
            reactFragment.setOnReactLoadListener(mReactLoadListener);
            return;
        }
        //新建react fragment并更新react props
        Bundle extra = new Bundle();
        if (bundle != null) {
            // Missing values default to key 0 and an empty string before being passed to the react
            // fragment as props.
            int singleListKey = bundle.getInt(KEY_SINGLE_LIST_KEY, 0);
            String singleListValue = bundle.getString(KEY_SINGLE_LIST_VALUE, "");
            extra.putInt(KEY_SINGLE_LIST_KEY, singleListKey);
            extra.putString(KEY_SINGLE_LIST_VALUE, singleListValue);
        }
        Fragment f = HYReactRouter.createFragmentWithUri(RN_URI, extra, null, null);
        if (f == null) {
            ReactLog.error(TAG, "create react fragment failed");
            onReactLoadFailed(null);
            return;
        }
        // The tag is checked again right before adding, so at most one react child with this tag
        // exists; commitAllowingStateLoss lets the add go through after the state is saved.
        if (childFragmentManager.findFragmentByTag(TAG_RN_MATCH_COMMUNITY_SINGLE) == null) {
            if (f instanceof HYReactFragment) {
                ((HYReactFragment) f).setOnReactLoadListener(mReactLoadListener);
            }
            childFragmentManager.beginTransaction().add(R.id.match_community_react_container, f, TAG_RN_MATCH_COMMUNITY_SINGLE).commitAllowingStateLoss();
        }
    }

    @Override
    public LinearLayout getSliderRootContainer() {
        return mRootContainer;
    }

    @Override
    public View getSpaceView() {
        return mSpaceContainer;
    }

    @Override
    public View getRNRootContainer() {
        return mRNRootContainer;
    }

    @Override
    public void onResume() {
        super.onResume();
        mRNEventPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mRNEventPresenter.onPause();
    }

    @Override
    protected int getStartMode() {
        Bundle b = getArguments();
        if (b != null) {
            // Without arguments the base class decides; with arguments but no stored value,
            // HOME_PAGE is used.
            return b.getInt(KEY_IN_LIVE_ROOM, IMatchCommunityUI.StartMode.HOME_PAGE.getValue());
        } else {
            return super.getStartMode();
        }
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the base view teardown runs.
        dismiss();
        super.onDestroyView();
    }

    /**
     * Listener attached to every react fragment this dialog adds or finds; its callbacks take no
     * action.
     */
    private OnReactLoadListener mReactLoadListener = new OnReactLoadListener() {

        @Override
        public void onLoadStart() {

        }

        @Override
        public void onLoadFinished() {

        }

        @Override
        public void onLoadError(String errorTip) {

        }
    };

    private void onReactLoadFailed(Object e) {

    }

    @Override
    public Bundle getSectionParams() {
        // Returns the argument bundle itself, holding start mode, list key and value, and the
        // floating flag.
        return getArguments();
    }

    @Override
    public void onNetWorkAvailable() {

    }

    @Override
    public String getPosition() {
        // This dialog reports null for both position and shape.
        return null;
    }

    @Override
    public String getShape() {
        return null;
    }
}
