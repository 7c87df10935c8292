/*
 * Supplies a non-null list of argument strings for the Flutter shell.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.NonNull;

import java.util.List;

public interface IFlutterShellArgsRegistry {

    /**
     * shell 导入的参数
     */
    @NonNull List<String> args();
}
