/*
 * Describes one module by its name, its method names and whether it is an emitter; the constructor
 * stores the given list reference as is.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.util.List;

public class JsSdkModuleInfo implements NoProguard{
    public String name;
    public List<String> methods;
    public boolean isEmitter;

    public JsSdkModuleInfo(String name, List<String> methodName, boolean isEmitter) {
        this.name = name;
        this.methods = methodName;
        this.isEmitter = isEmitter;
    }
}
