/*
 * Requests the extension list via OnLoadExtListListener, and destroys or checks an ExtMain's
 * running pop view.
 */
package com.dallevex.live.hyext.api;

import com.duowan.MidExtQuery.ExtMain;

public interface IHYExtLive {

    /**
     * 获取插件列表
     * @param onLoadListListener 回调
     */
    void requestExtList(OnLoadExtListListener onLoadListListener);

    void destroyPopView(ExtMain extMain);
    
    boolean isRunningPop(ExtMain extMain);
}
