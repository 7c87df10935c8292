/*
 * Receives Dart errors reported from Flutter and parses the stack text into frames. It passes the
 * message, the raw stack and the frames to the global exception handler. When the build is
 * debuggable and a live activity exists, it also shows a red-box dialog with the details. It then
 * acknowledges the call.
 */
package com.dallevex.hybrid.flutter.modules;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.flutter.HYFlutter;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.DartException;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.hybrid.flutter.dev.RedBoxDialog;
import com.dallevex.hybrid.flutter.dev.StackFrame;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HYFExceptionReporter extends BaseFlutterNativeModule {

    @Override
    public String getName() {
        return "ExceptionReporter";
    }

    @FlutterMethod
    public void report(String msg, String stack, FlutterResult result) {
        StackFrame[] stackFrames = formatStack(stack);
        HYFlutter.getFlutterExceptionHandler().dartException(msg, new DartException(stack), stackFrames);
        Activity activity = getCurrentActivity();
        // The dialog needs an activity that is not finishing to host its window. In non-debuggable
        // builds the report goes only to the handler.
        if (MTPApi.ENVVAR.isDebuggable() && activity != null && !activity.isFinishing()) {
            RedBoxDialog dialog = new RedBoxDialog(activity);
            dialog.setExceptionDetails(msg, stackFrames);
            dialog.show();
        }
        result.success();
    }

    @NonNull
    private StackFrame[] formatStack(String stackTrace) {
        // Parses Dart stack lines of the form '#12 Class.method (example.dart:1)' into frames
        Pattern r = Pattern.compile("#([0-9]+) *([^\\(]+) *\\( *([^ ]+) *\\)");
        Matcher m = r.matcher(stackTrace);
        List<StackFrame> list = new ArrayList<>();
        // Lines that do not match are skipped. Stack text with no matches gives an empty array,
        // not null.
        while (m.find()) {
            String number = m.group(1);
            String method = m.group(2);
            String origin = m.group(3);
            StackFrame frame = new StackFrame.StackFrameImpl(number, method, origin);
            list.add(frame);
        }
        return list.toArray(new StackFrame[0]);
    }

}
