/*
 * Connects React Native view commands to a section pull-to-refresh list. getCommandsMap maps the
 * command names used on the JS side to integer ids. receiveCommand switches on those ids to scroll
 * the inner list, end a refresh, or report the content offset and size. Queries reply through a JS
 * callback whose id arrives as the first argument; createCallback turns that id into a
 * CallbackImpl bound to the current Catalyst instance.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.hybrid.common.biz.react.views.list.section.SectionPtrListView;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CallbackImpl;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.dallevex.hybrid.react.ReactLog;

import java.util.Map;

public final class SectionListCommandHelper {

    /**
     * Returns null when argument 0 is null, the manager is null, or no React context or Catalyst
     * instance exists yet; in each of those cases the query gets no reply.
     */
    @Nullable
    public static Callback createCallback(@Nullable ReactInstanceManager reactInstanceManager,
                                                @NonNull ReadableArray args) {
        if (args.isNull(0) || reactInstanceManager == null) {
            return null;
        }

        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();

        if (reactContext == null) {
            return null;
        }

        CatalystInstance catalystInstance = reactContext.getCatalystInstance();

        if (catalystInstance == null) {
            return null;
        }

        // JS numbers arrive as doubles, so a callback id of 12.0 becomes 12.
        int callbackId = (int)args.getDouble(0);

        return new CallbackImpl(catalystInstance, callbackId);
    }

    /**
     * commandId must be one of the values in getCommandsMap. Ids 0 and 1 do nothing when args is
     * null.
     */
    public static void receiveCommand(@Nullable ReactInstanceManager reactInstanceManager,
                                         @NonNull SectionPtrListView view,
                                         int commandId,
                                         @Nullable ReadableArray args) {

        ReactLog.debug(SectionListCommandHelper.class.getSimpleName(), "receiveCommand id=%d", commandId);

        switch (commandId) {
            case 0:
                if (args != null) {
                    // A missing section or index defaults to 0 and a missing animated flag
                    // defaults to false. The list converts the (section, index) pair into a flat
                    // adapter position.
                    int scrollSec = args.isNull(0) ? 0 : args.getInt(0);
                    int scrollIdx = args.isNull(1) ? 0 : args.getInt(1);
                    boolean animated = args.isNull(2) ? false : args.getBoolean(2);

                    int position = view.getRefreshableView().getScrollPosition(scrollSec, scrollIdx);
                    if (animated) {
                        view.getRefreshableView().smoothScrollToPosition(position);
                    } else {
                        view.getRefreshableView().scrollToPosition(position);
                    }

                }
                break;
            case 1:
                if (args != null) {
                    Double x = args.isNull(0) ? 0 : args.getDouble(0);
                    Double y = args.isNull(1) ? 0 : args.getDouble(1);
                    // Unlike scrollToIndex, a missing animated flag here means animate.
                    boolean animated = args.isNull(2) || args.getBoolean(2);

                    // The target is absolute, so the current offset is subtracted and the result
                    // converted to pixels. For example x=100, current offset 40 and density 3 give
                    // dx=60 and 180 px; intValue drops any fraction.
                    Double dx = (x - view.getRefreshableView().getContentOffsetX());
                    Double dy = (y - view.getRefreshableView().getContentOffsetY());

                    Double dxPixel = dx * view.getResources().getDisplayMetrics().density;
                    Double dyPixel = dy * view.getResources().getDisplayMetrics().density;

                    if (animated) {
                        view.getRefreshableView().smoothScrollBy(dxPixel.intValue(), dyPixel.intValue());
                    } else {
                        view.getRefreshableView().scrollBy(dxPixel.intValue(), dyPixel.intValue());
                    }
                }
                break;

            // endRefresh and endLoadMore both end with onRefreshComplete, so both reset the same
            // pull state.
            case 2:
                view.onRefreshComplete();
                break;
            case 3:
                view.onRefreshComplete();
                break;
            // Replies with {event:{offsetX, offsetY}} to the callback named in argument 0. If no
            // callback can be built, nothing is sent.
            case 4: {
                WritableMap map = Arguments.createMap();
                WritableMap event = Arguments.createMap();

                event.putDouble("offsetX", view.getRefreshableView().getContentOffsetX());
                event.putDouble("offsetY", view.getRefreshableView().getContentOffsetY());

                map.putMap("event", event);

                Callback callback = createCallback(reactInstanceManager, args);

                if (callback != null) {
                    callback.invoke(map);
                }
                break;
            }

            // Replies with {event:{width, height}} in the same shape as the offset query.
            case 5: {
                WritableMap map = Arguments.createMap();
                WritableMap event = Arguments.createMap();

                event.putDouble("width", view.getRefreshableView().getContentSizeWidth());
                event.putDouble("height", view.getRefreshableView().getContentSizeHeight());

                map.putMap("event", event);

                Callback callback = createCallback(reactInstanceManager, args);

                if (callback != null) {
                    callback.invoke(map);
                }
                break;
            }

            case 6: // setScrollEnabled, not supported
                break;

            case 7: // setHasMore, not supported
                break;

            // Any unmapped id is only logged, so adding a command needs both a map entry and a
            // case here.
            default:
                ReactLog.error(SectionListCommandHelper.class.getSimpleName(), "command is not support id=%d", commandId);
                break;
        }
    }

    /**
     * The names are the command names the JS side uses. Each id must match a case in
     * receiveCommand.
     */
    public static Map<String, Integer> getCommandsMap() {
        return MapBuilder.<String, Integer>builder()
                .put("scrollToIndex", 0)
                .put("scrollTo", 1)
                .put("endRefresh", 2)
                .put("endLoadMore", 3)
                .put("contentOffset", 4)
                .put("contentSize", 5)
                .put("setScrollEnabled", 6)
                .put("setHasMore", 7)
                .build();
    }
}
