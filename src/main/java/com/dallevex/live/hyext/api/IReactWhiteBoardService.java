/*
 * White-board operations driven from React Native, where each board method takes a ReadableMap of
 * arguments, a Promise to answer and the owning ExtMain.
 */
package com.dallevex.live.hyext.api;

import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;

public interface IReactWhiteBoardService {
    /**
     * Paired with onRemoveWhiteBoard; both take a white-board id.
     */
    boolean canRemoveWhiteBoard (String wbId);
   void  onRemoveWhiteBoard(String wbId);
   void onpenHyextDialog(String extName);
    void clear();
    void stopReactRNDialog(ExtMain extMain);
    /**
     * Only creation and adding an extra board also take a game id.
     */
    void createWB(ReadableMap map, Promise promise, ExtMain extMain, String gameId);
    void addExtraWhiteBoard(ReadableMap map, Promise promise, ExtMain extMain, String gameId);
    void removeExtraWhiteBoard(ReadableMap map, Promise promise, ExtMain extMain);
    void setWBEditMode(ReadableMap map, Promise promise, ExtMain extMain);
    void updateWB(ReadableMap map, Promise promise, ExtMain extMain);
    void sendToExtraWhiteBoard(ReadableMap map, Promise promise, ExtMain extMain);
    void deleteWB(ReadableMap map, Promise promise, ExtMain extMain);
}
