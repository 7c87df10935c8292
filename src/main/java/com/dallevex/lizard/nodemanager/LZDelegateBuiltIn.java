/*
 * Built-in node context delegate. It answers null to the locale and custom-global queries and
 * provides operations that share an (argument, node context, component) signature: clipboard copy,
 * in-place list and map edits, gesture reset, notifications, and two key-value caches. Operations
 * that need several values expect them packed into one List in a fixed order. Each operation
 * checks the argument's shape and types first; on a mismatch it reports through LZAssert with the
 * node context and returns without changing anything. The list and map edits call updateData on
 * the context only after a change has been made.
 */
package com.dallevex.lizard.nodemanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.lizard.component.manager.LZComponent;
import com.dallevex.lizard.devtools.LZAssert;
import com.dallevex.lizard.type.operation.function.BaseLZFunction;
import com.dallevex.lizard.type.operation.function.LZMemCache;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;
import app.core.ListUtils;

public class LZDelegateBuiltIn implements ILZNodeContextDelegate {

    /**
     * The four delegate queries all return null, so this delegate contributes no locale IDs,
     * global variables or global functions of its own.
     */
    @Override
    public String localeID() {
        return null;
    }

    @Override
    public String defaultLocaleID() {
        return null;
    }

    @Override
    public Map<String, Object> customGlobalVariables() {
        return null;
    }

    @Override
    public List<Class<? extends BaseLZFunction>> customGlobalFunctions() {
        return null;
    }
    /**
     * Per-instance cache written by setContextMemCache and read by getContextMemCache. The setters
     * skip entries with a null key or value, which ConcurrentHashMap would not accept.
     */
    public Map<Object, Object> mCache = new ConcurrentHashMap<>();

    public Object getContextMemCache(Object object) {
        // Looks up the key in mCache and returns null when it is absent.
        return MapUtils.get(mCache, object, null);
    }

    public void copyToClipboard(Object text, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Anything but a String fails this check, including null, because instanceof is false for
        // null.
        if (!(text instanceof String)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "copyToClipboard method must have argument with type String");
            return;
        }

        // The clipboard service is taken from the node context's Android context.
        ClipboardManager clipboardManager = (ClipboardManager) LZNodeContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the copy is skipped silently, and no assertion is raised.
        if (clipboardManager == null) {
            return;
        }
        // Builds a plain-text clip with a fixed label and the given text, then hands it to
        // SystemInfoUtils.setPrimaryClip.
        ClipData lizard_label = ClipData.newPlainText("Lizard Label", (String) text);
        SystemInfoUtils.setPrimaryClip(clipboardManager, lizard_label);
    }

    public void list_add(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, element]. For example, [[1,2], 3] appends 3 to the inner list,
        // giving [1,2,3]. A list of any other size, including a bare list of values, is rejected.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_add method must have 2 arguments");
            return;
        }
        List list = (List)object;
        // The size check above already guarantees that indexes 0 and 1 exist, so the null fallback
        // is reached only when null is stored there.
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_add method must have argument1 with type List");
            return;
        }
        // The element is not type-checked, so null or any object is appended as it is.
        Object element = ListUtils.get((List)object, 1, null);
        ListUtils.add((List)targetList, element);
        // Reached only after the append; each rejected call above returns before this point, so
        // the context is not refreshed for bad input.
        LZNodeContext.updateData();
    }

    public void list_addAll(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, sourceList], and both must be lists. For example, [[1], [2,3]] adds
        // the elements 2 and 3 to the first list.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAll method must have 2 arguments");
            return;
        }
        List list = (List)object;
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAll method must have argument1 with type List");
            return;
        }
        Object sourceList = ListUtils.get(list, 1, null);
        if (!(sourceList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAll method must have argument2 with type List");
            return;
        }
        ListUtils.addAll((List)targetList, (List)sourceList, false);
        LZNodeContext.updateData();
    }

    public void list_addAllWithIndex(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, index, sourceList]. The index may be any Number and is truncated by
        // intValue, so 1.9 reaches ListUtils.addAll as 1 and -0.5 as 0.
        if (!(object instanceof List) || ((List)object).size() != 3) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAllWithIndex method must have 3 arguments");
            return;
        }
        List list = (List)object;
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAllWithIndex method must have argument1 with type List");
            return;
        }
        Object index = ListUtils.get(list, 1, null);
        if (!(index instanceof Number)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAllWithIndex method must have argument2 with type Numer");
            return;
        }
        Object sourceList = ListUtils.get(list, 2, null);
        if (!(sourceList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addAllWithIndex method must have argument3 with type List");
            return;
        }
        ListUtils.addAll((List)targetList, ((Number)index).intValue(), (List)sourceList, false);
        LZNodeContext.updateData();
    }

    public void list_addWithIndex(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, index, element]. The index is checked and truncated like in
        // list_addAllWithIndex; the element is not checked. For example, [[1,3], 1, 2] passes
        // index 1 and element 2 to ListUtils.add.
        if (!(object instanceof List) || ((List)object).size() != 3) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addWithIndex method must have 3 arguments");
            return;
        }
        List list = (List)object;
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addWithIndex method must have argument1 with type List");
            return;
        }
        Object index = ListUtils.get(list, 1, null);
        if (!(index instanceof Number)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_addWithIndex method must have argument2 with type Number");
            return;
        }
        Object element = ListUtils.get(list, 2, null);
        ListUtils.add((List)targetList, ((Number)index).intValue(), element);
        LZNodeContext.updateData();
    }

    public void list_clear(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Takes the list itself, not a wrapping argument list, and clears it in place.
        if (!(object instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_clear method must have argument with type List");
            return;
        }
        ListUtils.clear((List)object);
        LZNodeContext.updateData();
    }

    public void list_remove(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, element] and removes by value: the element is passed as an Object,
        // while list_removeWithIndex passes an int position.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_remove method must have 2 arguments");
            return;
        }
        List list = (List)object;
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_remove method must have argument1 with type List");
            return;
        }
        Object element = ListUtils.get(list, 1, null);
        ListUtils.remove((List)targetList, element);
        LZNodeContext.updateData();
    }

    public void list_removeAll(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, removeList], and both must be lists.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_removeAll method must have 2 arguments");
            return;
        }
        List list = (List)object;
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_removeAll method must have argument1 with type List");
            return;
        }
        Object removeList = ListUtils.get(list, 1, null);
        if (!(removeList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_removeAll method must have argument2 with type List");
            return;
        }
        ListUtils.removeAll((List)targetList, (List)removeList, false);
        LZNodeContext.updateData();
    }

    public void list_removeWithIndex(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetList, index]. For example, [[5,6,7], 2.0] passes the int 2, obtained
        // through intValue, to ListUtils.remove.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_removeWithIndex method must have 2 arguments");
            return;
        }
        List list = (List)object;
        Object targetList = ListUtils.get(list, 0, null);
        if (!(targetList instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_removeWithIndex method must have argument1 with type List");
            return;
        }
        Object index = ListUtils.get(list, 1, null);
        if (!(index instanceof Number)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "list_removeWithIndex method must have argument2 with type Number");
            return;
        }
        ListUtils.remove((List)targetList, ((Number)index).intValue());
        LZNodeContext.updateData();
    }

    public void map_clear(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Takes the map itself and clears it in place, as list_clear does for lists.
        if (!(object instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_clear method must have argument with type Map");
            return;
        }
        MapUtils.clear((Map)object);
        LZNodeContext.updateData();
    }

    public void map_put(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetMap, key, value] with a String key. The value is not checked and may be
        // null; for example, [{}, "a", 1] puts a=1 into the first map.
        if (!(object instanceof List) || ((List)object).size() != 3) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_put method must have 3 arguments");
            return;
        }
        List list = (List)object;
        Object targetMap = ListUtils.get(list, 0, null);
        if (!(targetMap instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_put method must have argument1 with type Map");
            return;
        }
        Object key = ListUtils.get(list, 1, null);
        if (!(key instanceof String)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_put method must have argument2 with type String");
            return;
        }
        Object value = ListUtils.get(list, 2, null);
        // The key was verified to be a String above but is passed as the raw Object, with no
        // conversion.
        MapUtils.put((Map)targetMap, key, value);
        LZNodeContext.updateData();
    }

    public void map_putAll(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetMap, sourceMap], and both must be maps; the entries of the second are put
        // into the first.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_putAll method must have 2 arguments");
            return;
        }
        List list = (List)object;
        Object targetMap = ListUtils.get(list, 0, null);
        if (!(targetMap instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_putAll method must have argument1 with type Map");
            return;
        }
        Object sourceMap = ListUtils.get(list, 1, null);
        if (!(sourceMap instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_put method must have argument2 with type Map");
            return;
        }
        MapUtils.putAll((Map)targetMap, (Map)sourceMap);
        LZNodeContext.updateData();
    }

    public void map_remove(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Expects [targetMap, key]. A key that is not a String is rejected even if the map holds
        // keys of that type.
        if (!(object instanceof List) || ((List)object).size() != 2) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_remove method must have 2 arguments");
            return;
        }
        List list = (List)object;
        Object targetMap = ListUtils.get(list, 0, null);
        if (!(targetMap instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_remove method must have argument1 with type Map");
            return;
        }
        Object key = ListUtils.get(list, 1, null);
        if (!(key instanceof String)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "map_remove method must have argument2 with type String");
            return;
        }
        // Here the key is cast to String before the call, unlike in map_put.
        MapUtils.remove((Map)targetMap, (String)key);
        LZNodeContext.updateData();
    }

    public void gestureReset(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Takes the map directly and hands it to the component. Unlike the list and map edits,
        // this does not call updateData, and a null component throws NullPointerException.
        if (!(object instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "gestureReset method must have argument with type Map");
            return;
        }
        LZComponent.resetGesture((Map)object);
    }

    public void postNotification(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        if (!(object instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "postNotification method must have argument with type map");
            return;
        }
        Map map = (Map)object;
        // Requires a String under "event"; the value is read a second time below once the check
        // has passed.
        if (!(MapUtils.get(map, "event", null) instanceof String)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "postNotification function must have argument 'event' with type string");
            return;
        }
        String event = (String) MapUtils.get(map, "event", null);
        Object message = MapUtils.get(map, "message", null);
        // A non-null message that is not a Map raises the assertion but does not return: execution
        // continues, and the event is still posted without a message.
        if (message != null && !(message instanceof Map)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "postNotification argument must be string type");
        }
        // A Map message is posted with the event. A missing message, or one of another type, goes
        // to the event-only overload.
        if (message instanceof Map) {
            LZNodeContext.postNotification(event, (Map)message);
        } else {
            LZNodeContext.postNotification(event);
        }
    }

    public void setContextMemCache(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        // Declared once here and reassigned on each loop iteration below.
        Object itemKey;
        Object itemMap;
        Object item;
        // Accepts either a single {key, value} map or a list of such maps. For example, [{key:"a",
        // value:1}, {key:"b"}, 5] stores only a=1, because items that are not maps and entries
        // lacking a key or a value are skipped silently.
        boolean isMap = object instanceof Map;
        if (!(isMap || object instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "setContextMemCache method must have argument with type map or list");
            return;

        }
        if(isMap) {
            Map map = (Map)object;
            Object k = MapUtils.get(map, "key", null);
            Object v = MapUtils.get(map, "value", null);
            // Key and value must both be non-null. An entry with a null value does not remove
            // anything, so an existing cached value for that key stays in place.
            if (k != null && v != null ) {
                MapUtils.put(mCache, k, v);
            }
        }
        if(object instanceof List) {
            Iterator iterator = ((List) object).iterator();
            // Iterates the caller's list in order and only reads it; the list itself is not
            // modified.
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item instanceof Map) {
                    // itemMap is typed Object, so it is cast back to Map for each lookup.
                    itemMap = (Map) item;
                    itemKey = MapUtils.get((Map) itemMap, "key", null);
                    Object v = MapUtils.get((Map) itemMap, "value", null);
                    if (itemKey != null && v != null) {
                        MapUtils.put(mCache, itemKey, v);
                    }
                }
            }
        }
    }

    public void setMemCache(Object object, LZNodeContext LZNodeContext, LZComponent LZComponent) {
        Object itemKey;
        Object itemMap;
        Object item;
        boolean isMap = object instanceof Map;
        // Same argument shapes and skipping rules as setContextMemCache, but entries go to the
        // cache returned by LZMemCache.instance() instead of this delegate's mCache, so
        // getContextMemCache does not see them.
        if (!(isMap || object instanceof List)) {
            LZAssert.assertWithNodeContext(false, LZNodeContext, "setMemCache method must have argument with type map or list");
            return;

        }
        if(isMap) {
            Map map = (Map)object;
            Object k = MapUtils.get(map, "key", null);
            Object v = MapUtils.get(map, "value", null);
            if (k != null && v != null ) {
                // The cache is reached through the static instance() call, not through a field of
                // this delegate, so the write does not depend on which delegate instance makes it.
                LZMemCache.instance().setCache(k, v);
            }
        }
        if(object instanceof List) {
            Iterator iterator = ((List) object).iterator();
            while (iterator.hasNext()) {
                item = iterator.next();
                // Items that are not maps are skipped without an assertion, just as in
                // setContextMemCache.
                if (item instanceof Map) {
                    itemMap = (Map) item;
                    itemKey = MapUtils.get((Map) itemMap, "key", null);
                    Object v = MapUtils.get((Map) itemMap, "value", null);
                    if (itemKey != null && v != null) {
                        LZMemCache.instance().setCache(itemKey, v);
                    }
                }
            }
        }
    }
}
