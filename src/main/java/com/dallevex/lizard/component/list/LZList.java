/*
 * List component backed by LZListContentView, a RecyclerView. Most props are only stored and take
 * effect later: padding is pushed in componentFrameDidSet, and orientation and the node list are
 * applied in componentDidUpdate through setup(). From construction until unmount the component
 * listens to root node events. With the adapter's attach and detach reports it keeps mVisibleItems
 * current. An item gets an onPageView action when it attaches while the page is visible, or when
 * the page becomes visible again.
 */
package com.dallevex.lizard.component.list;

import androidx.annotation.NonNull;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.annotation.LizardComponent;
import com.dallevex.lizard.component.annotation.LizardProp;
import com.dallevex.lizard.component.annotation.LizardPropGroup;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.component.manager.shadow.LZForceUpdateShadowView;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.IRootEventObserver;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.utils.PixelUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.CollectionUtils;

/**
 * Description: 内部使用 RecyclerView
 */

@LizardComponent(name = "List", shadowViewClz = LZForceUpdateShadowView.class)
public class LZList extends LZComponent<LZListContentView> implements IRootEventObserver {
    public static final String TAG = "LZList";

    public final static int PADDING_LEFT = 0;
    public final static int PADDING_TOP = 1;
    public final static int PADDING_RIGHT = 2;
    public final static int PADDING_BOTTOM = 3;
    public static final String EVENT_ON_VISIBLE = "onVisible";
    public static final String EVENT_IN_VISIBLE = "onInVisible";

    // -2 表示尚未计算
    public int layoutDirection = -2;
    /**
     * Padding per side in pixels, keyed by the PADDING_* constants. updatePadding reads a missing
     * key as 0.
     */
    public Map<Integer, Integer> paddingMap = new HashMap<>();
    /**
     * Item views now attached to the window: onItemAttached adds them and onItemDetached removes
     * them. A CopyOnWriteArraySet iterator walks a snapshot, so changes made during iteration do
     * not throw.
     */
    public final Set<IComponentView> mVisibleItems = new CopyOnWriteArraySet<>();

    // 当前节点是否对用户可见
    public boolean mVisibleToUser = false;

    public LZList(@NonNull LZNodeContext context, boolean isVirtual) {
        super(context, isVirtual);
        // Paired with the unregister call in componentWillUnMount.
        context.registerRootNodeEventObserver(this);
    }

    @Override
    public boolean isLazyCreateSubView() {
        return true;
    }

    private int getLayoutDirection() {
        // The value is read once from the default locale and cached. A locale change after the
        // first start or end padding prop is not picked up.
        if (layoutDirection != -2) {
            return layoutDirection;
        }

        Locale locale = Locale.getDefault();
        layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale);
        return layoutDirection;
    }

    private void triggerChildrenPageViewEvent() {
        LLog.debug(TAG, "triggerChildrenPageViewEvent");
        Iterator<IComponentView> iterator = CollectionUtils.iterator(mVisibleItems);
        while (iterator.hasNext()) {
            IComponentView child = iterator.next();
            if (child != null) {
                child.getComponent().performActionWithEvent("onPageView");
            }
        }
    }

    @Override
    public void componentDidUpdate() {
        super.componentDidUpdate();

        if (getView() != null) {
            // setup() copies the node's children into the adapter's list and applies the
            // orientation, so changes to scrollDirection and to children show only after an
            // update.
            getView().setup();
        }
    }

    @Override
    public void componentFrameDidSet() {
        super.componentFrameDidSet();

        if (getView() != null) {
            updatePadding();
        }
    }

    private void updatePadding() {
        if (getView() == null) {
            return;
        }
        // A side that was never set falls back to 0. Stored values are already in pixels.
        int paddingLeft = MapUtils.containsKey(paddingMap, PADDING_LEFT, false)
                ? MapUtils.get(paddingMap, PADDING_LEFT, null) : 0;
        int paddingTop = MapUtils.containsKey(paddingMap, PADDING_TOP, false)
                ? MapUtils.get(paddingMap, PADDING_TOP, null) : 0;
        int paddingRight = MapUtils.containsKey(paddingMap, PADDING_RIGHT, false)
                ? MapUtils.get(paddingMap, PADDING_RIGHT, null) : 0;
        int paddingBottom = MapUtils.containsKey(paddingMap, PADDING_BOTTOM, false)
                ? MapUtils.get(paddingMap, PADDING_BOTTOM, null) : 0;

        getView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void componentWillUnMount() {
        super.componentWillUnMount();
        mLZNodeContext.unRegisterRootNodeEventObserver(this);
    }

    @Override
    public void onEventTriggered(String eventName) {
        switch (eventName) {
            case EVENT_ON_VISIBLE:
                // Only the change from hidden to visible fires onPageView to the attached items,
                // so a repeated onVisible does not fire it twice. Other event names are ignored.
                if (!mVisibleToUser) {
                    triggerChildrenPageViewEvent();
                }

                mVisibleToUser = true;
                break;
            case EVENT_IN_VISIBLE:
                mVisibleToUser = false;
                break;
        }
    }

    public void onItemAttached(IComponentView componentView) {
        if (componentView == null) {
            return;
        }
        // An item that attaches while the page is visible gets onPageView at once. Items that
        // attach while it is hidden get it later through triggerChildrenPageViewEvent.
        if (mVisibleToUser) {
            componentView.getComponent().performActionWithEvent("onPageView");
        }
        CollectionUtils.add(mVisibleItems, componentView);
    }

    public void onItemDetached(IComponentView componentView) {
        if (componentView == null) {
            return;
        }
        CollectionUtils.remove(mVisibleItems, componentView);
    }

    @LizardProp(name = "scrollOffset")
    public void scrollOffset(double scrollOffset) {
        // The offset is converted from dp to pixels and stored. It is read only when a click on an
        // item scrolls the list.
        getView().setScrollOffset(PixelUtil.dp2px(scrollOffset));
    }

    @LizardPropGroup(names = {"padding", "paddingVertical", "paddingHorizontal", "paddingStart",
            "paddingEnd", "paddingTop", "paddingBottom", "paddingLeft", "paddingRight"})
    public void setPadding(int index, Object value) {
        int padding = 0;

        // A percent string is taken against the shadow view width: "10%" with width 300 gives 30
        // before dp conversion, and 0 when there is no shadow view. A Double is truncated, so 8.7
        // becomes 8. Any other type gives 0.
        if (value instanceof String && ((String) value).endsWith("%")) {
            String str = (String) value;
            float percent = ParseUtil2.parseFloat(str.substring(0, str.length() - 1), 0) / 100;
            if (null != mNode && null != mNode.mShadowView) {
                padding = (int) (percent * mNode.mShadowView.getWidth());
            }
        } else if (value instanceof Double) {
            padding = ((Double) value).intValue();
        }

        // The value is converted to pixels and only stored. updatePadding pushes it to the view at
        // the next frame set.
        padding = PixelUtil.dp2px(padding);
        // index 与 names 的顺序一致
        switch (index) {
            // Index 0 sets all four sides, 1 sets top and bottom, and 2 sets left and right. Later
            // calls overwrite earlier ones, so "padding" followed by "paddingTop" keeps the
            // separate top value.
            case 0:
                MapUtils.put(paddingMap, PADDING_LEFT, padding);
                MapUtils.put(paddingMap, PADDING_TOP, padding);
                MapUtils.put(paddingMap, PADDING_RIGHT, padding);
                MapUtils.put(paddingMap, PADDING_BOTTOM, padding);
                break;
            case 1:
                MapUtils.put(paddingMap, PADDING_TOP, padding);
                MapUtils.put(paddingMap, PADDING_BOTTOM, padding);
                break;
            case 2:
                MapUtils.put(paddingMap, PADDING_LEFT, padding);
                MapUtils.put(paddingMap, PADDING_RIGHT, padding);
                break;
            case 3:
                // Start maps to the right side under a right-to-left locale and to the left side
                // otherwise. End does the opposite.
                MapUtils.put(paddingMap, getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL ?
                        PADDING_RIGHT : PADDING_LEFT, padding);
                break;
            case 4:
                MapUtils.put(paddingMap, getLayoutDirection() == ViewCompat.LAYOUT_DIRECTION_RTL ?
                        PADDING_LEFT : PADDING_RIGHT, padding);
                break;
            case 5:
                MapUtils.put(paddingMap, PADDING_TOP, padding);
                break;
            case 6:
                MapUtils.put(paddingMap, PADDING_BOTTOM, padding);
                break;
            case 7:
                MapUtils.put(paddingMap, PADDING_LEFT, padding);
                break;
            case 8:
                MapUtils.put(paddingMap, PADDING_RIGHT, padding);
                break;
        }
    }

    @LizardProp(name = "pageEnabled")
    public void setPageEnabled(boolean pageEnabled) {
        getView().setPageEnabled(pageEnabled);
    }

    @LizardProp(name = "scrollDirection")
    public void setScrollDirection(String scrollDirection) {
        // Values other than "row" and "column" leave the orientation unchanged. The new value is
        // applied only by setup().
        if ("row".equals(scrollDirection)) {
            getView().setOrientation(LZListContentView.Orientation.HORIZONTAL);
        } else if ("column".equals(scrollDirection)) {
            getView().setOrientation(LZListContentView.Orientation.VERTICAL);
        }

    }

    @LizardProp(name = "scrollPosition")
    public void setScrollPosition(String scrollPosition) {
        // Any other value, including null, fails the assertion and then falls through to NONE.
        if (!"start".equals(scrollPosition)
                && !"center".equals(scrollPosition)
                && !"end".equals(scrollPosition)) {
            LZAssert.assertWithNodeContext(false, mLZNodeContext,
                    "%s scrollPosition should be start, center or end", scrollPosition);
        }

        if ("start".equals(scrollPosition)) {
            getView().setScrollPosition(LZListContentView.ScrollPosition.START);
        } else if ("center".equals(scrollPosition)) {
            getView().setScrollPosition(LZListContentView.ScrollPosition.CENTER);
        } else if ("end".equals(scrollPosition)) {
            getView().setScrollPosition(LZListContentView.ScrollPosition.END);
        } else {
            getView().setScrollPosition(LZListContentView.ScrollPosition.NONE);
        }

    }

    @Override
    public LZListContentView createView() {
        return new LZListContentView(getContext(), this);
    }

    @Override
    public LZListContentView getView() {
        return super.getView();
    }
}
