/*
 * Reports failed assertions either as a red-box screen or as a log line. A failure opens
 * LZAssertActivity only when both the global handler's showRedBox and the calling thread's flag
 * allow it; otherwise the formatted message is logged. The node-context variant first offers the
 * message to a JS catch handler when the thread asks for that. It then prefixes the template name,
 * the version and the top template position with its source text. Callers push and pop template
 * positions around evaluation, so the top of the stack names the code being run.
 */
package com.dallevex.lizard.devtools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ListUtils;

import com.dallevex.lizard.core.Lizard;
import com.dallevex.lizard.log.LLog;
import com.dallevex.lizard.nodemanager.LZNodeContext;
import com.dallevex.lizard.type.LZArrowFunc;
import com.dallevex.lizard.type.LZObject;
import com.dallevex.lizard.type.LZValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

@SuppressWarnings({"unused", "WeakerAccess", "BooleanMethodIsAlwaysInverted"})
public class LZAssert {

    public static ILZJsCatchAssert sCatchAssert;

    // Per-thread switch for red boxes; an unset value counts as true.
    public static final ThreadLocal<Boolean> sNeedShowRedBox = new ThreadLocal<>();

    // Incremented for each red box queued. Its value serves both as the cache key and as the index
    // extra, which LZAssertActivity uses to remove its own entry.
    public static int count = 0;

    public static final Stack<ILZTplStackTraceElement> sLzTplStackTraceElements = new Stack<>();

    // One-shot per thread: the next failed node-context assertion reads and clears it, but only
    // while red boxes are on.
    public static ThreadLocal<Boolean> sJsCatchAssert = new ThreadLocal<>();

    public static void setCatchAssert(ILZJsCatchAssert sCatchAssert) {
        LZAssert.sCatchAssert = sCatchAssert;
    }

    public static void updateNeedShowRexBoxInCurrentThread(boolean needShowRedBox) {
        sNeedShowRedBox.set(needShowRedBox);
    }

    public static void setJsCatchAssert(boolean isJsCatchAssert) {
        sJsCatchAssert.set(isJsCatchAssert);
    }

    public static void removeJsCatchAssert() {
        sJsCatchAssert.remove();
    }

    // Both null and true give true; only an explicit false hides red boxes on this thread.
    public static boolean needShowRedBoxInCurrentThread() {
        Boolean b = sNeedShowRedBox.get();
        return b == null || b;
    }

    public static boolean isJsCatchAssert() {
        Boolean b = sJsCatchAssert.get();
        return (b != null && b);
    }

    public static boolean isShowRedBox() {
        return Lizard.getAssertHandler().showRedBox() && needShowRedBoxInCurrentThread();
    }

    public static void assertWithAndroidContext(boolean value, Context context, String format, Object... args) {
        if (!value) {
            String msg = String.format(format, args);
            if (isShowRedBox()) {
                ArrayList<Map<String, String>> stack = currentStack();
                Intent intent = new Intent(context, LZAssertActivity.class);
                intent.putExtra("message", msg);
                intent.putExtra("stack", stack);
                intent.putExtra("index", count);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Post-increment, so the stored key equals the index extra set above. A message
                // that is already queued is merged into that intent's repeat count instead.
                LZAssertActivityCache.getInstance().addIntent(((count++)), intent);
                // More than one queued means an earlier red box has not opened yet. Its onCreate
                // removes its own intent and starts the next, so a second failure that arrives
                // before the first screen opens is shown after it.
                if (LZAssertActivityCache.getInstance().intentCount() > 1) {
                    return;
                }
                Intent intent1 = LZAssertActivityCache.getInstance().getTopIntent();
                if (intent1 != null) {
                    context.startActivity(intent1);
                }
            } else {
                LLog.info("Lizard", msg);
            }
        }
    }

    public static void assertWithNodeContext(boolean value, LZNodeContext nodeContext, String format, Object... args) {
        if (nodeContext != null && !value) {
            if (isShowRedBox()) {
                // The flag is removed before the handler runs, so only the first failure after
                // setJsCatchAssert(true) is offered. A true result drops the failure with nothing
                // shown or logged.
                if (isJsCatchAssert()) {
                    String msg = String.format(format, args);
                    removeJsCatchAssert();
                    ILZJsCatchAssert assertHandler = sCatchAssert;
                    if (assertHandler != null && assertHandler.catchAssert(msg)) {
                        return;
                    }
                }
                String preStr = "in " + nodeContext.getTplName() + "(v." + nodeContext.getTplVersion() + ")";
                if (!sLzTplStackTraceElements.isEmpty()) {
                    ILZTplStackTraceElement element = sLzTplStackTraceElements.peek();
                    // Row 0 means there is no known position, so only the name and version are
                    // shown.
                    if (element != null && element.getRow() != 0) {
                        preStr += " " + element.rowAndColMsg();
                        preStr += "\n";
                        preStr += nodeContext.getSourceByRowColSync(element.getRow(), element.getCol());
                    }
                }
                if (!TextUtils.isEmpty(preStr)) {
                    // Escaping % keeps template text from being read as format specifiers: a
                    // source line with 50% becomes 50%%, which prints back as 50%.
                    format = preStr.replace("%", "%%") + "\n" + format;
                }
            }
            assertWithAndroidContext(value, nodeContext.getContext(), format, args);
        }
    }

    public static void pushTplStackTraceElement(ILZTplStackTraceElement element) {
        if (isShowRedBox()) {
            sLzTplStackTraceElements.push(element);
        }
    }

    public static void popTplStackTraceElement() {
        if (isShowRedBox() && !sLzTplStackTraceElements.isEmpty()) {
            sLzTplStackTraceElements.pop();
        }
    }

    public static void clearTplStackTraceElement() {
        sLzTplStackTraceElements.clear();
    }

    // Pushes the raw value, null included, so that a later pop stays paired; this requires LZValue
    // to be an ILZTplStackTraceElement.
    public static void pushTplStackTraceElementByKey(String key, Map<String, LZValue> dataMap) {
        if (isShowRedBox()) {
            sLzTplStackTraceElements.push(dataMap.get(key));
        }
    }

    // Goes one level deeper than the three-argument overload. With key a, innerObjKey b and keyKey
    // c, it pushes entry c of the map held by b inside the map held by a.
    public static void pushTplStackTraceElementByKey(String key, String innerObjKey, String keyKey, Map<String, LZValue> dataMap) {
        if (isShowRedBox()) {
            LZValue value = dataMap.get(key);
            if (value instanceof LZObject && ((LZObject) value).getValue() != null) {
                LZObject arrayObject = (LZObject) value;
                pushTplStackTraceElementByKey(innerObjKey, keyKey, arrayObject.getValue());
            } else if (value instanceof LZArrowFunc && ((LZArrowFunc) value).getValue() != null) {
                LZArrowFunc arrayObject = (LZArrowFunc) value;
                pushTplStackTraceElementByKey(innerObjKey, keyKey, arrayObject.getValue());
            } else {
                // A null placeholder is pushed so that every push still has a matching pop.
                sLzTplStackTraceElements.push(null);
            }
        }
    }

    public static void pushTplStackTraceElementByKey(String key, String keyKey, Map<String, LZValue> dataMap) {
        if (isShowRedBox()) {
            LZValue value = dataMap.get(key);
            if (value instanceof LZObject && ((LZObject) value).getValue() != null) {
                LZObject arrayObject = (LZObject) value;
                value = arrayObject.getValue().get(keyKey);
                sLzTplStackTraceElements.push(value);
            } else if (value instanceof LZArrowFunc && ((LZArrowFunc) value).getValue() != null) {
                LZArrowFunc arrayObject = (LZArrowFunc) value;
                value = arrayObject.getValue().get(keyKey);
                sLzTplStackTraceElements.push(value);
            } else {
                sLzTplStackTraceElements.push(null);
            }
        }
    }

    // Drops the first four frames and renumbers from 0, padded to four columns, for example "0
    // com.example.Foo : bar" with "Foo.java : 42". Fewer than five frames gives null.
    public static ArrayList<Map<String, String>> currentStack() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        if (stackTraceElements == null || stackTraceElements.length < 5) {
            return null;
        }
        ArrayList<Map<String, String>> data = new ArrayList<>(stackTraceElements.length - 1);
        for (int i = 4; i < stackTraceElements.length; i++) {
            StackTraceElement trace = ArrayUtils2.get(stackTraceElements, i, null);
            String method = String.format("%-4d %s : %s", i - 4, trace.getClassName(), trace.getMethodName());
            String file = String.format("%s : %d", trace.getFileName(), trace.getLineNumber());
            HashMap<String, String> item = new HashMap<>(2);
            MapUtils.put(item, "method", method);
            MapUtils.put(item, "file", file);
            ListUtils.add(data, item);
        }
        return data;
    }

}
