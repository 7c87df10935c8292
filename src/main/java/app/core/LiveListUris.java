/*
 * Builds springboard URIs for the live list. Both methods start from the common springboard
 * protocol URI for the LiveList action and append section and label query parameters. They differ
 * in the tab type they write and in the extra parameters they add.
 */
package app.core;

import android.net.Uri;

import com.duowan.HYAction.LiveList;
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils;
import com.duowan.kiwi.springboard.impl.to.livelist.LiveListAction;

public class LiveListUris {

    public LiveListUris() {
    }

    /**
     * Writes tab type 0 and passes the title under the "title_base" key.
     */
    public static Uri buildTabUri(String pParentMenuId, String pMenuId, String pTitle) {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new LiveList().action)
                .appendQueryParameter(LiveListAction.KEY_LIVE_LIST_SECTION_ID, pParentMenuId)
                .appendQueryParameter(LiveListAction.KEY_LIVE_LIST_LABEL_ID, pMenuId)
                .appendQueryParameter(LiveListAction.KEY_LIVE_LIST_TAB_TYPE, String.valueOf(0))
                .appendQueryParameter("title_base", pTitle).build();
    }

    /**
     * Writes tab type 1, then tag type before tag id, which is the reverse of their order in the
     * signature.
     */
    public static Uri buildLiveListUri(String pParentMenuId, String pMenuId, String pTagId, String pTagType) {
        return SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(new LiveList().action)
                .appendQueryParameter(LiveListAction.KEY_LIVE_LIST_SECTION_ID, pParentMenuId)
                .appendQueryParameter(LiveListAction.KEY_LIVE_LIST_LABEL_ID, pMenuId)
                .appendQueryParameter(LiveListAction.KEY_LIVE_LIST_TAB_TYPE, String.valueOf(1))
                .appendQueryParameter(LiveListAction.KEY_LIVE_TAG_TYPE, pTagType)
                .appendQueryParameter(LiveListAction.KEY_LIVE_TAG_ID, pTagId).build();
    }
}
