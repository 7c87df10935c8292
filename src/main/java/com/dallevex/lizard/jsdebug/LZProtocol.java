/*
 * Constants for DevTools protocol names, each built as domain plus "." plus method, so
 * DEBUGGER_Pause is "Debugger.pause". Debugger imports them statically to name the messages it
 * sends to V8 and the events it sends to the frontend.
 */
package com.dallevex.lizard.jsdebug;

/**
 * 协议定义
 */

public class LZProtocol {

    /**
     * Domain prefix shared by every constant below it; breakpointResolved, paused, resumed and
     * scriptParsed are event names, and the rest are commands.
     */
    public static final String DEBUGGER = "Debugger";
    public static final String DEBUGGER_BreakpointResolved = DEBUGGER + ".breakpointResolved";
    public static final String DEBUGGER_Enable = DEBUGGER + ".enable";
    public static final String DEBUGGER_EvaluateOnCallFrame = DEBUGGER + ".evaluateOnCallFrame";
    public static final String DEBUGGER_Pause = DEBUGGER + ".pause";
    public static final String DEBUGGER_Paused = DEBUGGER + ".paused";
    public static final String DEBUGGER_RemoveBreakpoint = DEBUGGER + ".removeBreakpoint";
    public static final String DEBUGGER_Resume = DEBUGGER + ".resume";
    public static final String DEBUGGER_Resumed = DEBUGGER + ".resumed";
    public static final String DEBUGGER_ScriptParsed = DEBUGGER + ".scriptParsed";
    public static final String DEBUGGER_SetAsyncCallStackDepth = DEBUGGER + ".setAsyncCallStackDepth";
    public static final String DEBUGGER_SetBreakpointByUrl = DEBUGGER + ".setBreakpointByUrl";
    public static final String DEBUGGER_SetBreakpointsActive = DEBUGGER + ".setBreakpointsActive";
    public static final String DEBUGGER_SetPauseOnExceptions = DEBUGGER + ".setPauseOnExceptions";
    public static final String DEBUGGER_SetSkipAllPauses = DEBUGGER + ".setSkipAllPauses";
    public static final String DEBUGGER_StepInto = DEBUGGER + ".stepInto";
    public static final String DEBUGGER_StepOut = DEBUGGER + ".stepOut";
    public static final String DEBUGGER_StepOver = DEBUGGER + ".stepOver";
    /**
     * Runtime domain names, built the same way, so RUNTIMEGetProperties is
     * "Runtime.getProperties".
     */
    public static final String RUNTIME = "Runtime";
    public static final String RUNTIMERunIfWaitingForDebugger = RUNTIME + ".runIfWaitingForDebugger";
    public static final String RUNTIMEEnable = RUNTIME + ".enable";
    public static final String RUNTIMEGetProperties = RUNTIME + ".getProperties";

}
