/*
 * Holds one game-control request: each constructor sets the action key plus whichever of path,
 * listener, wait flag, or key and value that action needs, and no constructor sets resultValue.
 */
package com.dallevex.mint.filter.api.beatuty.game;

public class GameControlData {
    public GameListener listener;
    //for loadGame
    public String effectPath;
    //for action can wait event result
    public boolean needWaitResult;
    //for action key string|int|bool|float pair
    public String actionKey;
    public String dataKey;
    public Object dataValue;

    /**
     * No constructor sets this, so it stays null until assigned directly.
     */
    public Object resultValue;

    public GameControlData(String action) {
        actionKey = action;
    }

    public GameControlData(String action, String path) {
        actionKey = action;
        effectPath = path;
    }

    public GameControlData(String action, GameListener listener) {
        actionKey = action;
        this.listener = listener;
    }

    public GameControlData(String action, boolean needWaitResult) {
        actionKey = action;
        this.needWaitResult = needWaitResult;
    }

    /**
     * Fields a constructor does not take keep their defaults, null for references and false for
     * needWaitResult.
     */
    public GameControlData(String action, String key, Object object) {
        actionKey = action;
        this.dataKey = key;
        this.dataValue = object;
    }

    public GameControlData(String action, boolean needWaitResult, String key, Object object) {
        this.actionKey = action;
        this.needWaitResult = needWaitResult;
        this.dataKey = key;
        this.dataValue = object;
    }
}
