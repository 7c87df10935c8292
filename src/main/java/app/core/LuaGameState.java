package app.core;

/**
 * The md5 of the Lua game script last fetched by LuaGameHelper.updateLuaGame, so an unchanged
 * script is not downloaded again.
 */
public class LuaGameState {

    public static volatile String lastLuaMd5;
}
