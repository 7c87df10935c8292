/*
 * Contract for the personal extension list: the presenter loads installed extensions and the app
 * store catalogue and installs extensions, and the view renders the results.
 */
package com.dallevex.live.hyext.presenter;

import com.duowan.MidExtAppStore.AppStoreAreaInfo;

import java.util.ArrayList;

public interface IMyExtList {
    interface IPresenter {
      void loadExtList();

        void loadAppStoreList();

        void installExt3(String extId);
    }

    interface IView{
        void handleRequestData(ArrayList<AppStoreAreaInfo> infos);

        void handleMyExtListData();

        void updateMyExtListAndOpenExt(String pendingExtUuid);

        boolean isAttachedToWindow();
    }
}
