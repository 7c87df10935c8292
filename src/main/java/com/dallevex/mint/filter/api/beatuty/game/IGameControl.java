/*
 * Declares game control as typed methods for loading, removing and scripting a game, beside
 * dealControl, which takes and returns a GameControlData built around a GameControlAction key.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public interface IGameControl {
    boolean hasLoadGame();

    void loadGame(String path);

    void removeGame();

    long getLuaState();

    void clearScriptParams();

    void setScriptInitialIntParam(String key, int value);

    void setScriptInitialFloatParam(String key, float value);

    void setScriptInitialBoolParam(String key, boolean value);

    void setScriptInitialStringParam(String key, String value);

    void setScriptCustomIntAttribute(String key, int value);

    void setScriptCustomFloatAttribute(String key, float value);

    void setScriptCustomBoolAttribute(String key, boolean value);

    void setScriptCustomStringAttribute(String key, String value);

    /**
     * Each getter takes a default of its own type; no string getter is declared here.
     */
    int getScriptCustomIntAttribute(String key, int defaultValue);

    float getScriptCustomFloatAttribute(String key, float defaultValue);

    boolean getScriptCustomBoolAttribute(String key, boolean defaultValue);

    void removeScriptCustomAttribute(String key);

    void addString2ScriptCustomArray(String key, String value);

    /**
     * Takes and returns the same request type, so a reply can come back in a GameControlData.
     */
    GameControlData dealControl(GameControlData data);
}
