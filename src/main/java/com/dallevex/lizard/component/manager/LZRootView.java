/*
 * Acts as the outermost Android view of a component tree and links Android's measure, layout,
 * configuration and attach events to the LZNodeContext. When the measure spec changes, it becomes
 * size styles on the root node's shadow view and triggers a re-render; children are measured and
 * laid out by MeasureAndLayoutUtils. While attached, a local broadcast receiver rebinds data after
 * configuration changes and clears the debug overlay. Dark-mode changes go to the
 * IDarkModeListener set by the root component. With the debug inspector switched on, touches are
 * intercepted, the tapped component view is located, and translucent boxes outline its margin,
 * content and padding.
 */
package com.dallevex.lizard.component.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.darkmode.IDarkModeListener;
import com.dallevex.lizard.component.manager.shadow.LZShadowView;
import com.dallevex.lizard.core.LZThreadCenter;
import com.dallevex.lizard.devtools.LZDebugInspector;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNode;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import app.core.AppUtils3;
import com.dallevex.lizard.utils.DarkModeUtils;
import com.facebook.react.uimanager.DisplayMetricsHolder;
import com.dallevex.lizard.utils.MeasureAndLayoutUtils;

/**
 *
 * 根容器 View
 */
public class LZRootView extends FrameLayout implements IComponentView<LZRootComponent> {

    public static final String TAG = "LZRootView";
    public static final String ON_CONFIGURATION_CHANGED = "onConfigurationChanged";
    public static final String CLEAR_DEBUG_OVERLAY = "clearDebugOverlay";

    public LZRootComponent mComponent;
    /**
     * Both start as UNSPECIFIED with size 0, which equals the int 0. Any first measure with
     * another spec therefore counts as a change, but an UNSPECIFIED 0 spec does not.
     */
    public int mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    public int mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    public LZNodeContext mLZNodeContext;

    public int mScreenWidthDp;
    public int mScreenHeightDp;

    public LZLocalBroadcastReceiver mBroadcastReceiver;
    /**
     * View found under the finger on ACTION_DOWN; it is compared with the one found on ACTION_UP.
     */
    public View mDebugDownView = null;
    //debug模式 蒙层
    public FrameLayout mOverlayView = null;
    @Nullable
    public ViewTreeObserver.OnGlobalLayoutListener mCustomGlobalLayoutListener;

    /**
     * Last known dark-mode state; the listener fires only when a new reading differs from it.
     */
    public boolean mIsDark;

    public IDarkModeListener mDarkModeListener;

    public LZRootView(@NonNull LZNodeContext lzNodeContext, LZRootComponent component) {
        super(lzNodeContext.getContext());
        mLZNodeContext = lzNodeContext;
        mComponent = component;

        mScreenWidthDp = getContext().getResources().getConfiguration().screenWidthDp;
        mScreenHeightDp = getContext().getResources().getConfiguration().screenHeightDp;
        mIsDark = DarkModeUtils.isDark(lzNodeContext.getContext());

        // Created here, but registered only while the view is attached to a window.
        mBroadcastReceiver = new LZLocalBroadcastReceiver();
    }

    @Override
    public void updateComponent(LZRootComponent component) {
        mComponent = component;
    }

    @Override
    public LZRootComponent getComponent() {
        return mComponent;
    }

    /**
     * Adds getLeft of each view up the parent chain until it reaches this root view or a parent
     * that is not a View. A view at left 10 inside a container at left 20 inside the root gives
     * 30.
     */
    public int getRelativeLeft(View myView, int leftOffset) {
        if (myView != this && myView.getParent() instanceof View) {
            return getRelativeLeft((View) myView.getParent(), leftOffset + myView.getLeft());
        } else {
            return leftOffset;
        }
    }

    public int getRelativeTop(View myView, int topOffset) {
        if (myView != this && myView.getParent() instanceof View) {
            return getRelativeTop((View) myView.getParent(), topOffset + myView.getTop());
        } else {
            return topOffset;
        }
    }

    public void hitNode(LZNode node, int debugType) {
        addDebugOverlay(node);

        LZDebugInspector.Companion.getInstance().updateInterface(getContext(), node, null, debugType);
    }

    /**
     * The clear broadcast is sent synchronously, so registered receivers run before the new boxes
     * are added. The receiver is registered only while attached, so the clear happens only in that
     * state.
     */
    private void addDebugOverlay(LZNode node) {
        if(mOverlayView == null) {
            mOverlayView = new FrameLayout(getContext());
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            mOverlayView.setLayoutParams(lp);

            addView(mOverlayView);
        }

        LocalBroadcastManager.getInstance(getContext()).sendBroadcastSync(new Intent(CLEAR_DEBUG_OVERLAY));
        generateSubOverlayWithNode(mOverlayView, node);

    }

    /**
     * Draws up to three boxes in root coordinates: an outer margin box, the content box, and an
     * inner padding box. They are added in that order, so later boxes draw on top. For a 100x50
     * view at (10,20) with every margin 5 and every padding 4, the margin box is 110x60 at (5,15)
     * and the padding box is 92x42 at (14,24). Margin and padding boxes are skipped when all four
     * sides are 0.
     */
    private void generateSubOverlayWithNode(ViewGroup parent,  LZNode node) {
        View targetView =  node.component().getView();
        Rect margin = LZDebugInspector.Companion.getInstance().getMarginFromNode(node);
        Rect padding = LZDebugInspector.Companion.getInstance().getPaddingFromNode(node);
        int componentWidth = targetView.getWidth();
        int componentHeight = targetView.getHeight();
        int left = getRelativeLeft(targetView, 0);
        int top = getRelativeTop(targetView, 0);

        if(margin.left != 0 || margin.top != 0 || margin.right != 0 || margin.bottom != 0) {
            View marginShowView =  new View(getContext(), null);
            FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(margin.left + componentWidth + margin.right, margin.top + componentHeight + margin.bottom);
            lp3.leftMargin = left - margin.left;
            lp3.topMargin = top - margin.top;
            marginShowView.setBackgroundColor(Color.parseColor("#55EEE8AA"));
            parent.addView(marginShowView, lp3);
        }

        View contentShowView = new View(getContext(), null);
        FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(componentWidth, componentHeight);
        lp2.leftMargin = left;
        lp2.topMargin = top;
        contentShowView.setBackgroundColor(Color.parseColor("#557FFF00"));
        parent.addView(contentShowView, lp2);

        if(padding.left != 0 || padding.top != 0 || padding.right != 0 || padding.bottom != 0) {
            View paddingShowView = new View(getContext(), null);
            FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(componentWidth - padding.left - padding.right, componentHeight - padding.top - padding.bottom);
            lp1.leftMargin = left + padding.left;
            lp1.topMargin = top + padding.top;
            paddingShowView.setBackgroundColor(Color.parseColor("#aa1e90ff"));

            parent.addView(paddingShowView, lp1);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getCustomGlobalLayoutListener returns one cached instance, so the removal in
        // onDetachedFromWindow targets the same listener that is added here.
        getViewTreeObserver().addOnGlobalLayoutListener(getCustomGlobalLayoutListener());

        if (mBroadcastReceiver != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ON_CONFIGURATION_CHANGED);
            intentFilter.addAction(CLEAR_DEBUG_OVERLAY);
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(mBroadcastReceiver, intentFilter);
        }

        // 通过页面的 android.R.id.content 取得当前所在的 Activity
        View rootView = getRootView();
        // The Activity is taken from the context of the window's content view and stored as the
        // node context's attached context.
        View decorCnt = rootView.findViewById(android.R.id.content);
        if ( decorCnt != null){
            Context currentContent = decorCnt.getContext();
            Activity attachActivityNew = AppUtils3.getActivity(currentContent);
            mLZNodeContext.setAttachedContext(attachActivityNew);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(getCustomGlobalLayoutListener());
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    public void reset() {
        mWidthMeasureSpec = 0;
        mHeightMeasureSpec = 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // inspector界面不拦截事件，不弹窗
        return  (mLZNodeContext != null && !mLZNodeContext.isInspectorView() && LZDebugInspector.Companion.getInstance().isSwitch());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A view counts as selected only if the same view is found under ACTION_DOWN and
        // ACTION_UP, so a press that ends over another view selects nothing. Other actions, such
        // as moves, fall through to the default handling.
        if (onInterceptTouchEvent(event)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starting offsets of -getLeft and -getTop cancel the root's own position. At
                    // the root level, the local touch point is compared with the root's hit rect
                    // in its parent's coordinates; each level below adds its parent's left and
                    // top.
                    mDebugDownView = findFirstResponder(this, event, -getLeft(), -getTop());
                    return true;
                case MotionEvent.ACTION_UP:
                    View debugUpView =  findFirstResponder(this, event, -getLeft(), -getTop());
                    if(mDebugDownView == debugUpView) {
                        hitView(mDebugDownView);
                    }
                    return  true;
            }
        }

        return super.onTouchEvent(event);
    }

    private void hitView(View view) {
        if(view instanceof IComponentView) {
            IComponentView componentView = (IComponentView) view;
            // Only a component view with its component, view and node all present can be selected.
            if(componentView.getComponent() == null || componentView.getComponent().getView() == null || componentView.getComponent().mNode == null) {
                return;
            }
            //找到端点的位置上的view， 来显示他的节点信息
            LZNode hitNode = componentView.getComponent().mNode;
            hitNode(hitNode, -1);
        }
    }

    private boolean pointInView(View view, int x, int y, int paddingLeft, int paddingTop) {
        // 统一检测自身相对于容器的位置
        Rect rect = new Rect();
        view.getHitRect(rect);
        // getHitRect is in the parent's coordinates, and the accumulated offsets turn the touch
        // point from root coordinates into those coordinates.
        return rect.contains(x - paddingLeft, y - paddingTop);
    }

    /**
     * Returns the deepest view containing the point, or null if the point is outside parent.
     * Children are checked from last to first, so the child drawn on top wins. A group whose
     * children all miss returns itself.
     */
    private View findFirstResponder(View parent, MotionEvent event, int paddingLeft, int paddingTop) {
        // 跳过 overlay view，使点击穿透蒙层
        if (parent == mOverlayView || !pointInView(parent, (int) event.getX(), (int) event.getY(), paddingLeft, paddingTop)) {
            return null;
        }

        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            if (viewGroup.getChildCount() > 0) {
                for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    View target = findFirstResponder(child, event, paddingLeft + parent.getLeft(), paddingTop + parent.getTop());
                    if (target != null) {
                        return target;
                    }
                }
            }
        }
        return parent;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The bounds passed in are unused; all child positions come from the utility.
        MeasureAndLayoutUtils.layoutChildrenTraversals(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final boolean specChanged = mWidthMeasureSpec != widthMeasureSpec
                || mHeightMeasureSpec != heightMeasureSpec;
        // Shadow-view styles are updated and the tree re-rendered only when the spec differs from
        // the last one, so repeated measures with the same spec skip the re-render.
        if (specChanged) {
            mWidthMeasureSpec = widthMeasureSpec;
            mHeightMeasureSpec = heightMeasureSpec;
            updateLayoutSpecs(widthMeasureSpec, heightMeasureSpec);
            reRender();
        }

        MeasureAndLayoutUtils.measureChildrenTraversals(this, widthMeasureSpec, heightMeasureSpec);

        // 测量自身
        setMeasuredDimension(getMeasuredDimension(widthMeasureSpec, getChildWidth()),
                getMeasuredDimension(heightMeasureSpec, getChildHeight()));
    }

    // AT_MOST 与 UNSPECIFIED 时取子 view 的范围，否则取 spec 的大小
    private int getMeasuredDimension(int measureSpec, int childSize) {
        // With AT_MOST 500 and children reaching 300, the result is 300; the size is not capped at
        // 500. With EXACTLY 500, it is always 500.
        int mode = MeasureSpec.getMode(measureSpec);
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            return childSize;
        }
        return MeasureSpec.getSize(measureSpec);
    }

    private ViewTreeObserver.OnGlobalLayoutListener getCustomGlobalLayoutListener() {
        if (mCustomGlobalLayoutListener == null) {
            // Cached after the first call, so add and remove use the same object.
            mCustomGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 每次全局布局时重新初始化 DisplayMetrics
                    DisplayMetricsHolder.initDisplayMetrics(getContext());
                }
            };
        }

        return mCustomGlobalLayoutListener;
    }

    /**
     * Largest right edge among children, counting their left position and measured width,
     * which already includes horizontal padding.
     */
    private int getChildWidth() {
        int maxWidth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            maxWidth = Math.max(maxWidth, child.getLeft() +  child.getMeasuredWidth());
        }
        return maxWidth;
    }

    /**
     * Largest bottom edge among children; a child with top 10 and measured height 40 gives 50.
     */
    private int getChildHeight() {
        int maxHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            maxHeight = Math.max(maxHeight, child.getTop() + child.getMeasuredHeight());
        }
        return maxHeight;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.screenWidthDp != mScreenWidthDp || newConfig.screenHeightDp != mScreenHeightDp) {
            mScreenWidthDp = newConfig.screenWidthDp;
            mScreenHeightDp = newConfig.screenHeightDp;
        }
        //configuration Change 发生时，触发数据重新绑定
        reBindData();

        // 延迟广播配置变化
        final Intent intent = new Intent(ON_CONFIGURATION_CHANGED);
        // After 500 ms the broadcast reaches every attached root view's receiver, including this
        // one, and each of them rebinds data again.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        },500);

        // The mode is read from the new configuration, since the view's resources may not reflect
        // it yet.
        final boolean isNewModeDark = DarkModeUtils.isDark(newConfig);
        if (isNewModeDark != mIsDark) {
            realUpdateDarkMode(isNewModeDark);
        }
    }

    private void realUpdateDarkMode(boolean isDarkMode) {
        mIsDark = isDarkMode;

        // LZRootComponent installs itself here in createView and forwards the change to its node.
        if (mDarkModeListener != null) {
            mDarkModeListener.onDarkModeChanged(mIsDark);
        }
    }

    public void setDarkModeListener(IDarkModeListener listener) {
        mDarkModeListener = listener;
    }

    /**
     * 检测暗黑模式，并触发变色逻辑
     */
    public void tryUpdateDarkMode() {
        // Reads the mode from the view's context, for callers outside a configuration change.
        final boolean isNewModeDark = DarkModeUtils.isDark(getContext());
        if (isNewModeDark != mIsDark) {
            realUpdateDarkMode(isNewModeDark);
        }
    }

    private void reBindData() {
        if (mLZNodeContext != null) {
            mLZNodeContext.reBindData();
        }
    }

    private void reRender() {
        if (mLZNodeContext != null) {
            mLZNodeContext.render();
        }
    }

    private void updateLayoutSpecs(int widthMeasureSpec, int heightMeasureSpec) {
        // Does nothing until a node context with a root node exists.
        if (mLZNodeContext != null) {
            LZNode rootNode = mLZNodeContext.getRootNode();
            if (rootNode == null) {
                return;
            }
            updateRootShadowView(rootNode.mShadowView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void updateRootShadowView(LZShadowView shadowView, int widthMeasureSpec, int heightMeasureSpec) {

        try {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // EXACTLY fixes the root's width, AT_MOST only caps it, and UNSPECIFIED makes it auto.
            // The height is handled the same way below.
            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    shadowView.setStyleWidth(widthSize);
                    break;
                case MeasureSpec.AT_MOST:
                    shadowView.setStyleMaxWidth(widthSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    shadowView.setStyleWidthAuto();
                    break;
            }

            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            switch (heightMode) {
                case MeasureSpec.EXACTLY:
                    shadowView.setStyleHeight(heightSize);
                    break;
                case MeasureSpec.AT_MOST:
                    shadowView.setStyleMaxHeight(heightSize);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    shadowView.setStyleHeightAuto();
                    break;
            }
        } catch (Exception exception) {
            // Failures are logged and swallowed, so measuring continues with whatever styles were
            // applied.
            LLog.debug(TAG, exception.getMessage());
        }
    }

    public class LZLocalBroadcastReceiver extends BroadcastReceiver {

        public LZLocalBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The work touches views and the node context, so it runs through LZThreadCenter's
            // main-thread helper.
            LZThreadCenter.runOnMainThreadIfNeed(new Runnable() {
                @Override
                public void run() {

                    String action = intent.getAction();
                    if (ON_CONFIGURATION_CHANGED.equals(action)) {
                        reBindData();
                    } else if(CLEAR_DEBUG_OVERLAY.equals(action)) {
                        if(mOverlayView != null) {
                            mOverlayView.removeAllViews();
                        }
                    }
                }
            });
        }
    }
}
