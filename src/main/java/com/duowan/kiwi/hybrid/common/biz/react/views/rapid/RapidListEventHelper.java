/*
 * Bridges a RapidPtrListView to React Native events. It declares the event names the view can emit
 * and builds the section and cell payload maps. In bindEvents it installs listeners on the
 * pull-to-refresh wrapper and its inner RapidListView, and these listeners send the events through
 * the RCTEventEmitter JS module, with the wrapper's view id as target. Display events come from
 * RapidListAdapter's OnDisplay calls, clicks from the holders' OnItemClickListener, and scroll
 * events from a listener that keeps its own running offset.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.rapid;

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

public final class RapidListEventHelper {

    /**
     * React Native expects each direct event type to map to a map whose registrationName is the JS
     * prop name; here the prop name is the same as the event name.
     */
    public static Object createRegistrationName(String name) {
        return MapBuilder.of("registrationName", name);
    }

    /**
     * Payload for header and footer display events; cell events add a row via createCellMap.
     */
    public static WritableMap createSectionMap(int section, int listViewReactTag) {
        WritableMap map = Arguments.createMap();
        map.putInt("section", section);
        map.putInt("listViewReactTag", listViewReactTag);
        return map;
    }

    public static WritableMap createCellMap(int section, int row, int listViewReactTag) {
        WritableMap map = Arguments.createMap();
        map.putInt("section", section);
        map.putInt("row", row);
        map.putInt("listViewReactTag", listViewReactTag);
        return map;
    }

    /**
     * Each event name maps to a registration map naming a prop of the same name, so a native
     * "onScroll" event reaches the JS onScroll prop. An event name sent without an entry here has
     * no registered prop to reach.
     */
    public static Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        Map<String, Object> bubblingEventTypes = new HashMap<>();
        MapUtils.put(bubblingEventTypes, "onWillDisplayCell", createRegistrationName("onWillDisplayCell"));
        MapUtils.put(bubblingEventTypes, "onEndDisplayingCell", createRegistrationName("onEndDisplayingCell"));
        MapUtils.put(bubblingEventTypes, "onWillDisplaySectionHeader", createRegistrationName("onWillDisplaySectionHeader"));
        MapUtils.put(bubblingEventTypes, "onEndDisplayingSectionHeader", createRegistrationName("onEndDisplayingSectionHeader"));
        MapUtils.put(bubblingEventTypes, "onWillDisplaySectionFooter", createRegistrationName("onWillDisplaySectionFooter"));
        MapUtils.put(bubblingEventTypes, "onEndDisplayingSectionFooter", createRegistrationName("onEndDisplayingSectionFooter"));
        MapUtils.put(bubblingEventTypes, "onPress", createRegistrationName("onPress"));
        MapUtils.put(bubblingEventTypes, "onPressEmptyListView", createRegistrationName("onPressEmptyListView"));
        MapUtils.put(bubblingEventTypes, "onScroll", createRegistrationName("onScroll"));
        MapUtils.put(bubblingEventTypes, "onRefresh", createRegistrationName("onRefresh"));
        MapUtils.put(bubblingEventTypes, "onLoadMore", createRegistrationName("onLoadMore"));
        return bubblingEventTypes;
    }

    /**
     * id is the native view tag the event is dispatched to, and the last argument is the payload
     * map.
     */
    public static void emitEvent(ReactContext reactContext, int id, String eventName, WritableMap viewTag) {
        reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(
                id,
                eventName,
                viewTag);
    }

    /**
     * Plain pass-through to emitEvent; every send in bindEvents goes through here.
     */
    public static void sendEvent(ReactContext reactContext, int id, String eventName, WritableMap viewTag) {
        emitEvent(reactContext, id, eventName, viewTag);
    }

    public static WritableMap createCellEventMap(int section, int row, int listViewReactTag) {
        return createCellMap(section, row, listViewReactTag);
    }

    public static WritableMap createSectionEventMap(int section, int listViewReactTag) {
        return createSectionMap(section, listViewReactTag);
    }

    /**
     * Each listener captures reactContext and view and reads view.getId() at send time, so events
     * go to whatever id the wrapper has when they fire.
     */
    public static void bindEvents(final ThemedReactContext reactContext, final RapidPtrListView view) {
        // 刷新事件
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RapidListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RapidListView> refreshView) {
                // Pull down sends onRefresh and pull up sends onLoadMore, both with an empty
                // payload.
                RapidListEventHelper.sendEvent(reactContext, view.getId(), "onRefresh", Arguments.createMap());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RapidListView> refreshView) {
                sendEvent(reactContext, view.getId(), "onLoadMore", Arguments.createMap());
            }
        });

        view.setOnEndReachedListener(new PullToRefreshRecyclerViewBase.OnEndReachedListener<RapidListView>() {
            @Override
            public void onEndReached(PullToRefreshRecyclerViewBase<RapidListView> view) {

            }
        });

        // cell display事件
        view.getRefreshableView().setOnViewDisplayListener(new OnDisplay() {
            @Override
            public void onItemChanged(int pos, int reactTag) {
                // Each OnDisplay call is relayed according to how the adapter uses it, not by its
                // name. onItemChanged is a bound header, onItemHidden a bound footer, and
                // onItemRemoved and onItemShown are recycled headers and footers.
                sendEvent(reactContext, view.getId(), "onWillDisplaySectionHeader", createSectionEventMap(pos, reactTag));
            }

            @Override
            public void onItemHidden(int pos, int reactTag) {
                sendEvent(reactContext, view.getId(), "onWillDisplaySectionFooter", createSectionEventMap(pos, reactTag));
            }

            @Override
            public void onItemRemoved(int pos, int reactTag) {
                sendEvent(reactContext, view.getId(), "onEndDisplayingSectionHeader", createSectionEventMap(pos, reactTag));
            }

            @Override
            public void onItemShown(int pos, int reactTag) {
                sendEvent(reactContext, view.getId(), "onEndDisplayingSectionFooter", createSectionEventMap(pos, reactTag));
            }

            @Override
            public void onItemMoved(int section, int row, int reactTag) {
                // Cell events carry section and row; a recycled cell sends the indices stored at
                // its last bind.
                sendEvent(reactContext, view.getId(), "onEndDisplayingCell", createCellEventMap(section, row, reactTag));
            }

            @Override
            public void onItemRangeChanged(int section, int row, int reactTag) {
                sendEvent(reactContext, view.getId(), "onWillDisplayCell", createCellEventMap(section, row, reactTag));
            }
        });

        // 滚动监听
        view.getRefreshableView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running pixel totals of all dx and dy since this listener was added. They live in
            // this listener instance, apart from RapidListView's own mOffsetX and mOffsetY.
            public int offsetX;
            public int offsetY;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                offsetX += dx;
                offsetY += dy;
                // Converted to density-independent units for JS: after scrolls of dy 300 then
                // -100, offsetY is 200 px, sent as 100.0 on a screen of density 2.
                WritableMap contentOffset = Arguments.createMap();
                contentOffset.putDouble("x", PixelUtil.toDIPFromPixel(offsetX));
                contentOffset.putDouble("y", PixelUtil.toDIPFromPixel(offsetY));
                WritableMap map = Arguments.createMap();
                // The tag here is the wrapper's id, the same id the event is sent to.
                map.putInt("listViewReactTag", view.getId());
                map.putMap("contentOffset", contentOffset);
                sendEvent(reactContext, view.getId(), "onScroll", map);
            }
        });

        view.getRefreshableView().setOnItemClickListener(new BaseRapidViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int section, int row, int reactTag) {
                // Clicks send section, row and the tag the holder reports, addressed to the
                // wrapper's id.
                WritableMap event = Arguments.createMap();
                event.putInt("section", section);
                event.putInt("row", row);
                event.putInt("listViewReactTag", reactTag);
                RapidListEventHelper.sendEvent(reactContext, view.getId(), "onPress", event);
            }
        });
    }
}
