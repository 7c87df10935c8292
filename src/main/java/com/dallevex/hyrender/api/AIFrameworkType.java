/*
 * String constants naming the SNPE and NPU AI frameworks, each equal to its own short name.
 */
package com.dallevex.hyrender.api;

public class AIFrameworkType {

    /**
     * 框架类型: SNPE框架
     */
    public static final String AI_FRAMEWORK_SNPE = "SNPE";

    /**
     * 框架类型: NPU框架
     */
    public static final String AI_FRAMEWORK_NPU = "NPU";

}
