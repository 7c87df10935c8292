/*
 * Hosts a cross-platform page in an activity whose layout holds a loading view, an error view, a
 * content frame and an optional toolbar. onCreate inflates the layout and looks up those views. It
 * then builds the fragment controller and the toolbar host through the two abstract factory
 * methods and wires the toolbar last. FrameHostImpl switches which of the three frames is visible
 * as loading starts, finishes or fails, and ToolbarHostImpl forwards styling calls to the toolbar.
 * CustomFragmentCallback points the controller at the content frame and back at this activity as
 * host.
 */
package com.duowan.kiwi.hybrid.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.hybrid.R;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentController;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback;
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbar;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost;
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarStyle;
import com.dallevex.hybrid.framework.ui.DayNightColor;

/**
 * Subclasses supply the controller and the toolbar host; the toolbar button handlers other than
 * back do nothing here until overridden.
 */
public abstract class KiwiBaseCrossPlatformActivity extends FloatingPermissionActivity implements CrossPlatformFragmentHost, CrossPlatformToolbar.ToolbarCallback {

    public CrossPlatformFragmentController mCrossPlatformFragmentController;
    public CrossPlatformToolbarHost mCrossPlatformToolbarHost;
    /**
     * Built together with the object, unlike the view and toolbar fields, which stay null until
     * onCreate fills them.
     */
    public CrossPlatformFrameHost mCrossPlatformFrameHost = new FrameHostImpl();
    public CrossPlatformToolbar mCrossPlatformToolbar;
    public FrameLayout mCrossPlatformLoadingView;
    public FrameLayout mCrossPlatformErrorView;
    public FrameLayout mCrossPlatformContentView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setupFrame, since findViewById finds nothing without it,
        // and setupFrame runs before the controller is created, so the frame views are already in
        // place when the controller is built and started.
        setContentView(R.layout.hybrid_activity_base);
        setupFrame();

        mCrossPlatformFragmentController = createController(new CustomFragmentCallback());
        mCrossPlatformFragmentController.onCreate();

        // May return null, in which case onGetToolbarHost also returns null; ToolbarHostImpl is a
        // ready-made result a subclass can return.
        mCrossPlatformToolbarHost = createToolbarHost();

        // Runs after the controller and toolbar host exist, so an onGetToolbarStyle override can
        // read them.
        setupToolbar();
    }

    @Override
    public CrossPlatformFrameHost onGetFrameHost() {
        return mCrossPlatformFrameHost;
    }

    @Override
    public CrossPlatformToolbarHost onGetToolbarHost() {
        return mCrossPlatformToolbarHost;
    }

    public void setupFrame() {
        mCrossPlatformLoadingView = (FrameLayout) findViewById(R.id.loading_view);
        mCrossPlatformErrorView = (FrameLayout) findViewById(R.id.error_view);
        mCrossPlatformContentView = (FrameLayout) findViewById(R.id.cross_platform_content);
    }

    public void setupToolbar() {
        mCrossPlatformToolbar = (CrossPlatformToolbar) findViewById(R.id.toolbar);

        // The layout may lack a toolbar, and then no callback or style is applied and every
        // ToolbarHostImpl call does nothing.
        if (mCrossPlatformToolbar != null) {
            mCrossPlatformToolbar.setToolbarCallback(this);
            // The toolbar receives the content frame, its own bar layout and the style from
            // onGetToolbarStyle, which is null unless overridden.
            mCrossPlatformToolbar.setup(mCrossPlatformContentView, findViewById(R.id.tool_bar_layout), onGetToolbarStyle());
        }
    }

    @Override
    public void onBackButtonClick(View v) {
        super.onBackButtonClick(v);
    }

    @Override
    @Nullable
    public CrossPlatformToolbarStyle onGetToolbarStyle() {
        return null;
    }

    @Override
    public void onCloseButtonClick(View v) {

    }


    @Override
    public void onRefreshButtonClick(View v) {

    }

    @Override
    public void onMoreButtonClick(View v) {

    }

    @Override
    public void onShareButtonClick(View v) {

    }

    @NonNull
    public abstract CrossPlatformFragmentController createController(@NonNull CrossPlatformFragmentHostCallback hostCallback);

    @Nullable
    public abstract CrossPlatformToolbarHost createToolbarHost();


    /**
     * Each method shows exactly one of the error, loading and content frames and hides the other
     * two. The null checks let these methods run even when a view is missing from the layout or
     * setupFrame has not run yet.
     */
    public class FrameHostImpl implements CrossPlatformFrameHost {
        @Override
        public void onLoadStart() {
            if (mCrossPlatformErrorView != null) {
                mCrossPlatformErrorView.setVisibility(View.GONE);
            }

            if (mCrossPlatformLoadingView != null) {
                mCrossPlatformLoadingView.setVisibility(View.VISIBLE);
            }

            if (mCrossPlatformContentView != null) {
                mCrossPlatformContentView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadFinished() {
            if (mCrossPlatformErrorView != null) {
                mCrossPlatformErrorView.setVisibility(View.GONE);
            }

            if (mCrossPlatformLoadingView != null) {
                mCrossPlatformLoadingView.setVisibility(View.GONE);
            }

            if (mCrossPlatformContentView != null) {
                mCrossPlatformContentView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadError() {
            if (mCrossPlatformErrorView != null) {
                mCrossPlatformErrorView.setVisibility(View.VISIBLE);
            }

            if (mCrossPlatformLoadingView != null) {
                mCrossPlatformLoadingView.setVisibility(View.GONE);
            }

            if (mCrossPlatformContentView != null) {
                mCrossPlatformContentView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each setter forwards to mCrossPlatformToolbar and is silently dropped while that field is
     * null, either before setupToolbar or when the layout has no toolbar.
     */
    public class ToolbarHostImpl implements CrossPlatformToolbarHost {

        @Override
        public void setToolbarTranslucent(boolean translucent) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setToolbarTranslucent(translucent);
            }
        }

        @Override
        public void setActionBarStyle(final DayNightColor bgColor) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setActionBarStyle(bgColor);
            }
        }

        @Override
        public void setStatusBarStyle(final boolean dark) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setStatusBarStyle(dark);
            }
        }

        @Override
        public void setBackButtonStyle(final boolean visible, final DayNightColor dayNightColor) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setBackButtonStyle(visible, dayNightColor);
            }
        }

        @Override
        public void setTitleStyle(final CharSequence title, final DayNightColor dayNightColor) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setTitleStyle(title, dayNightColor);
            }
        }

        @Override
        public void setCloseButtonVisible(final boolean visible) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setCloseButtonVisible(visible);
            }
        }

        @Override //determine refresh menu
        public void setRefreshButtonVisible(final boolean visible) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setRefreshButtonVisible(visible);
            }
        }

        @Override //determine share menu
        public void setShareButtonVisible(final boolean visible) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setShareButtonVisible(visible);
            }
        }

        @Override
        public void setShareButtonStyle(final boolean visible, final DayNightColor dayNightColor) {
            if (mCrossPlatformToolbar != null) {
                mCrossPlatformToolbar.setShareButtonStyle(visible, dayNightColor);
            }
        }
    }

    public class CustomFragmentCallback extends CrossPlatformFragmentHostCallback {

        public CustomFragmentCallback() {
            // Binds the callback to this activity when onCreate creates it.
            super(KiwiBaseCrossPlatformActivity.this);
        }

        @Override
        public int getFragmentContainer() {
            // Same view as mCrossPlatformContentView, so fragments appear in the frame that
            // FrameHostImpl shows on finish and hides on start or error.
            return R.id.cross_platform_content;
        }

        @Nullable
        @Override
        public FragmentActivity getActivity() {
            return super.getActivity();
        }

        @Override
        public CrossPlatformFragmentHost onGetHost() {
            // Returns the enclosing activity, the CrossPlatformFragmentHost whose onGetFrameHost
            // and onGetToolbarHost return the hosts built above.
            return KiwiBaseCrossPlatformActivity.this;
        }
    }

}
