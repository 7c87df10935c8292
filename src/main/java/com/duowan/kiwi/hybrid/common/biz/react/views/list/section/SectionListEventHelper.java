/*
 * Turns callbacks from the pull-to-refresh section list into React Native direct events.
 * registerEventListeners attaches refresh, display and recycle, scroll and click listeners to the
 * container and its inner SectionListView. Every listener builds a WritableMap and passes it
 * through sendEvent and emitEvent, which hand it to RCTEventEmitter under the container's view id.
 * getExportedCustomDirectEventTypeConstants declares the same ten event names to the JS side, so a
 * new event must be both sent here and listed there, or JS will not deliver it to a prop.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.list.section;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerViewBase;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

/**
 * ViewManager暴露参数相关接口
 */
public final class SectionListEventHelper {

    /**
     * 发送消息给rn
     */
    public static void sendEvent(ReactContext reactContext, int viewTag, String eventName, WritableMap params) {
        // Only forwards to emitEvent with the map as given, so each event needs its own freshly
        // built params map.
        emitEvent(reactContext, viewTag, eventName, params);
    }

    /**
     * Thin aliases for createItemMap and createSectionMap, used by the display listener below.
     */
    public static WritableMap createItemEvent(int sectionIndex, int itemIndex, int listViewReactTag) {
        return createItemMap(sectionIndex, itemIndex, listViewReactTag);
    }

    public static WritableMap createSectionEvent(int sectionIndex, int listViewReactTag) {
        return createSectionMap(sectionIndex, listViewReactTag);
    }

    /**
     * Called by the view manager's addEventEmitters for each new view. Every event here is
     * addressed to view.getId(), the container's id rather than the inner RecyclerView's, so it
     * reaches the listeners on the RNSectionListView element.
     */
    public static void registerEventListeners(final ThemedReactContext reactContext, final SectionPtrListView view) {

        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<SectionListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<SectionListView> refreshView) {
                // Pull-down and pull-up both send an empty payload, so JS receives only the event
                // name.
                sendEvent(reactContext, view.getId(), "onRefresh", Arguments.createMap());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<SectionListView> refreshView) {
                sendEvent(reactContext, view.getId(), "onLoadMore", Arguments.createMap());
            }
        });

        view.setOnEndReachedListener(new PullToRefreshRecyclerViewBase.OnEndReachedListener<SectionListView>() {
            @Override
            public void onEndReached(PullToRefreshRecyclerViewBase<SectionListView> refreshView) {
            }
        });
        // The listener is stored on the list adapter through setOnViewDisplayListener. Each
        // display callback has a matching end callback with the same payload shape: section events
        // carry sectionIndex and listViewReactTag, and item events add itemIndex.
        view.getRefreshableView().setOnViewDisplayListener(new OnDisplay() {



            @Override
            public void onFooterRecycled(int section, int reactViewTag) {
                sendEvent(reactContext, view.getId(), "onEndDisplaySectionFooter", createSectionEvent(section, reactViewTag));
            }

            @Override
            public void onItemRecycled(int section, int itemIndex, int reactViewTag) {
                sendEvent(reactContext, view.getId(), "onEndDisplayItem", createItemEvent(section, itemIndex, reactViewTag));
            }

            @Override
            public void onHeaderRecycled(int section, int reactViewTag) {
                sendEvent(reactContext, view.getId(), "onEndDisplaySectionHeader", createSectionEvent(section, reactViewTag));
            }

            @Override
            public void onHeaderDisplayed(int section, int reactViewTag) {
                sendEvent(reactContext, view.getId(), "onDisplaySectionHeader", createSectionEvent(section, reactViewTag));
            }

            @Override
            public void onItemDisplayed(int section, int itemIndex, int reactViewTag) {
                sendEvent(reactContext, view.getId(), "onDisplayItem", createItemEvent(section, itemIndex, reactViewTag));
            }

            @Override
            public void onFooterDisplayed(int section, int reactViewTag) {
                sendEvent(reactContext, view.getId(), "onDisplaySectionFooter", createSectionEvent(section, reactViewTag));
            }
        });


        view.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running totals in pixels since this listener was added; they are kept apart from
            // SectionListView's own mOffsetX and mOffsetY counters.
            public int totalDx = 0;
            public int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalDx += dx;
                totalDy += dy;

                WritableMap params = Arguments.createMap();
                params.putInt("listViewReactTag", view.getId());
                // Sent in density-independent units rather than pixels, e.g. a total of 300 px at
                // density 2 is sent as 150.
                params.putDouble("offsetX", PixelUtil.toDIPFromPixel(totalDx));
                params.putDouble("offsetY", PixelUtil.toDIPFromPixel(totalDy));
                sendEvent(reactContext, view.getId(), "onScroll", params);
            }
        });

        // Replaces the list's default no-op click listener. The payload keeps the tag passed in by
        // the view holder, while the event itself is still addressed to the container's id.
        view.getRefreshableView().setOnItemClickListener(new BaseSectionItemViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int sectionIndex, int itemIndex, int listViewReactTag) {
                WritableMap params = Arguments.createMap();
                params.putInt("sectionIndex", sectionIndex);
                params.putInt("itemIndex", itemIndex);
                params.putInt("listViewReactTag", listViewReactTag);
                sendEvent(reactContext, view.getId(), "onPress", params);
            }
        });
    }

    public static Object createRegistrationMap(String registrationName) {
        // The single registrationName entry tells React Native which JS prop receives the direct
        // event; here it always equals the native event name.
        return MapBuilder.of("registrationName", registrationName);
    }

    /**
     * Payload shape shared by all section header and footer events.
     */
    public static WritableMap createSectionMap(int sectionIndex, int listViewReactTag) {
        WritableMap map = Arguments.createMap();
        map.putInt("sectionIndex", sectionIndex);
        map.putInt("listViewReactTag", listViewReactTag);
        return map;
    }

    public static WritableMap createItemMap(int sectionIndex, int itemIndex, int listViewReactTag) {
        WritableMap map = Arguments.createMap();
        map.putInt("sectionIndex", sectionIndex);
        map.putInt("itemIndex", itemIndex);
        map.putInt("listViewReactTag", listViewReactTag);
        return map;
    }

    /**
     * Keys are the native event names passed to sendEvent; the view manager returns this map from
     * its own override.
     */
    public static Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Map<String, Object> map = new HashMap<>();
        MapUtils.put(map, "onDisplayItem", createRegistrationMap("onDisplayItem"));
        MapUtils.put(map, "onEndDisplayItem", createRegistrationMap("onEndDisplayItem"));
        MapUtils.put(map, "onDisplaySectionHeader", createRegistrationMap("onDisplaySectionHeader"));
        MapUtils.put(map, "onEndDisplaySectionHeader", createRegistrationMap("onEndDisplaySectionHeader"));
        MapUtils.put(map, "onDisplaySectionFooter", createRegistrationMap("onDisplaySectionFooter"));
        MapUtils.put(map, "onEndDisplaySectionFooter", createRegistrationMap("onEndDisplaySectionFooter"));

        MapUtils.put(map, "onPress", createRegistrationMap("onPress"));
        MapUtils.put(map, "onScroll", createRegistrationMap("onScroll"));
        MapUtils.put(map, "onRefresh", createRegistrationMap("onRefresh"));
        MapUtils.put(map, "onLoadMore", createRegistrationMap("onLoadMore"));
        return map;
    }

    public static void emitEvent(ReactContext reactContext, int viewId, String eventName, WritableMap params) {
        // Looks up the RCTEventEmitter JS module on every call and forwards the id, name and map
        // unchanged.
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(viewId, eventName, params);
    }
}
