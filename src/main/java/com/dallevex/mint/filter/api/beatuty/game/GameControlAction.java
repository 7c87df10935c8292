/*
 * Lists the action keys, as string constants, that name each operation a GameControlData request
 * can carry; GameControlData takes one of them as its actionKey.
 */
package com.dallevex.mint.filter.api.beatuty.game;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention leaves nothing of the annotation at runtime; the literal constants are inlined
 * wherever they are used.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GameControlAction {
    String LoadGame = "loadGame";
    String RemoveGame = "removeGame";
    String SetListener = "setListener";
    String PushCommand = "pushCommand";
    String GetLuaState = "getLuaState";

    String SetScriptInitialParam = "setScriptInitialParam";
    String ClearScriptParams = "clearScriptParams";
    String SetScriptCustomAttribute = "setScriptCustomAttribute";
    String GetScriptCustomAttribute = "getScriptCustomAttribute";
    String RemoveScriptCustomAttribute = "removeScriptCustomAttribute";

    String AddString2ScriptCustomArray = "addString2ScriptCustomArray";
}
