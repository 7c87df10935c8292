/*
 * Callback interface that receives the game list as an ArrayList of InteractGameInfo.
 */
package com.dallevex.live.game.api;

import java.util.ArrayList;

public interface IGameListCallback {

    void onGameListCallback(ArrayList<InteractGameInfo> oldGameList);
}
