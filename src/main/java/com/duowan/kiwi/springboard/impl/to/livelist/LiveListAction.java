/*
 * Routes the "livelist" action to one of several list or homepage destinations. A section id of
 * 10000000 opens the all-live aggregation page; otherwise doAction reads label, tab type, tag
 * type, list type, insert moment id, scroll-top flag and title. Requests with game_first=1 or tab
 * type 8 go to the sort list. The rest resolve an Activity through getActivity and go to
 * dealEntertainmentTab for tab type 1 or to dealHotLiveTab for every other tab type, each building
 * HomepageParams for RouterHelper.homepage or falling back to sortList.
 */
package com.duowan.kiwi.springboard.impl.to.livelist;

import android.app.Activity;
import android.content.Context;

import com.duowan.HYAction.LiveList;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.helper.HomeTabIndexHelper;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.duowan.kiwi.springboard.port.ISpringboardCheckSection;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.HomepageParams;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "livelist", desc = "直播列表")
public class LiveListAction implements ActionHandler {
    public static final String TAG = "LiveListAction";
    /**
     * Parameter keys are taken from fields of LiveList instances, each created once when the class
     * loads.
     */
    public static final String KEY_LIVE_LIST_SECTION_ID = new LiveList().section_id;
    public static final String KEY_LIVE_LIST_GAME_ID = new LiveList().game_id;
    public static final String KEY_LIVE_LIST_LABEL_ID = new LiveList().labelid;
    public static final String KEY_LIVE_LIST_TAB_TYPE = new LiveList().tabtype;
    public static final String KEY_LIVE_TAG_ID = new LiveList().tag_id;
    public static final String KEY_LIVE_TAG_TYPE = new LiveList().tag_type;
    public static final String KEY_TO_SORT_LIST = new LiveList().game_first;
    public static final String KEY_TITLE = new LiveList().title;
    public static final String KEY_LIST_TYPE = new LiveList().list_type;
    public static final String KEY_INSERT_MOM_ID = new LiveList().insert_mom_id;
    public static final String KEY_CARD_LIST_SCROLL_TOP = new LiveList().card_list_scrolltop;
    public static final String KEY_INSERT_AND_SELECT = new LiveList().insert_and_select;
    /**
     * Marks card_list_scrolltop as enabled; any other value, including an empty one, counts as
     * disabled.
     */
    public static final String VALUE_ENABLE = "1";


    public static final int DEFAULT_LABEL_ID = -1;
    /**
     * List type for which dealHotLiveTab only logs an error, instead of opening the sort list,
     * when the section is not found.
     */
    public static final int H5_LIST_TYPE = 1;

    @Override
    public void doAction(Context context, ActionParams actionParams) {
        String sectionStr = ActionParamUtils.getNotNullString(actionParams, KEY_LIVE_LIST_SECTION_ID);
        // Compared as a string, so "10000000" matches but a padded form such as "010000000" does
        // not.
        if (String.valueOf(10000000).equals(sectionStr)) { // 全部直播
            RouterHelper.aggregationGame(context);
        } else {
            // The tag_id value is passed as the fallback, so it is used when labelid is absent.
            String labelID = ActionParamUtils.getNotNullString(actionParams, KEY_LIVE_LIST_LABEL_ID, ActionParamUtils.getNotNullString(actionParams, KEY_LIVE_TAG_ID));
            int tabType = actionParams.getInt(KEY_LIVE_LIST_TAB_TYPE);
            int tagType = actionParams.getInt(KEY_LIVE_TAG_TYPE);
            int listType = actionParams.getIntOrDefault(KEY_LIST_TYPE, 0);
            // True only when insert_and_select is exactly 1; a missing value defaults to 0.
            boolean insertAndSelect = actionParams.getIntOrDefault(KEY_INSERT_AND_SELECT, 0) == 1;
            // A missing or non-numeric insert_mom_id parses to 0.
            long insertMomId = ParseUtil2.parseLong(ActionParamUtils.getNotNullString(actionParams, KEY_INSERT_MOM_ID), 0L);
            String cardListScrolltop = ActionParamUtils.getNotNullString(actionParams, KEY_CARD_LIST_SCROLL_TOP);
            String title = ActionParamUtils.getNotNullString(actionParams, KEY_TITLE);
            // Normalised to the strings "true" or "false", then turned back into a boolean with
            // "true".equals at the dealHotLiveTab call, so "1" becomes true and anything else
            // false.
            if (VALUE_ENABLE.equals(cardListScrolltop)) {
                cardListScrolltop = "true";
            } else {
                cardListScrolltop = "false";
            }

            // Either condition wins over tab type 1, so tabtype=8 always goes to the sort list,
            // with the unparsed section string and the tab type forwarded.
            if (actionParams.getIntOrDefault(KEY_TO_SORT_LIST, 0) == 1 || tabType == 8){
                RouterHelper.sortList(context, title, sectionStr, false, true, labelID, tabType);
            } else {
                // Resolved once and shared by both tab handlers.
                Activity activity = getActivity(context);

                if (tabType == 1) {
                    dealEntertainmentTab(activity, sectionStr, labelID, tagType);
                } else {
                    dealHotLiveTab(activity, sectionStr, labelID, title, listType, insertMomId, "true".equals(cardListScrolltop), insertAndSelect);
                }
            }
        }
    }

    /**
     * Returns the context itself when it is an Activity; otherwise falls back to ArkValue's
     * current active activity, so a non-Activity caller still has an Activity to route from.
     */
    private Activity getActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = ArkValue.getCurrentActiveActivity();
        }

        return activity;
    }

    /**
     * Chooses between the homepage and a fallback. When the parsed section is -1 or
     * ISpringboardCheckSection reports it exists, the homepage opens on that section. Otherwise
     * insertAndSelect opens the homepage with the section inserted; failing that, the H5 list type
     * only logs, and any other list type opens the sort list.
     */
    private void dealHotLiveTab(Activity activity, String sectionStr, String labelID, String title, int listType, long insertMomId, boolean cardListScrolltop, boolean insertAndSelect) {
        // 子频道
        int section = DecimalUtils.safelyParseInt(sectionStr, -1);
        // checkSection is called even for -1; its result only decides the branch for other values.
        boolean sectionExitISection = ServiceCenter2.getService(ISpringboardCheckSection.class).checkSection(section);
        if (section == -1 || sectionExitISection) {
            HomepageParams.Builder builder = new HomepageParams.Builder();
            builder.setSectionId(section);
            builder.setLabelId(labelID);
            builder.setInsertMomId(insertMomId);
            builder.setCardListScrollTop(cardListScrolltop);
            RouterHelper.homepage(activity, builder.build());
        } else {
            if (insertAndSelect) {
                HomepageParams.Builder builder = new HomepageParams.Builder();
                // setInsertSectionId is used here instead of setSectionId, since the check did not
                // find the section.
                builder.setInsertSectionId(section);
                builder.setLabelId(labelID);
                builder.setInsertMomId(insertMomId);
                builder.setCardListScrollTop(cardListScrolltop);

                RouterHelper.homepage(activity, builder.build());
            } else {
                // Example: section 123 not found, insert_and_select absent, list_type=1: an error
                // is logged and nothing opens.
                if (listType == H5_LIST_TYPE) {
                    KLog.error(TAG, "dealHotLiveTab, listType h5, sectionId: %s not found in top, just return !!!", sectionStr);
                } else {
                    // The section is rebuilt from the parsed int, so "0123" is forwarded as "123".
                    RouterHelper.sortList(activity, title, String.valueOf(section), false, true, labelID);
                }
            }
        }
    }

    /**
     * Does nothing unless HomeTabIndexHelper reports an entertainment tab. An empty section opens
     * only that tab index; otherwise the parsed section (-1 if non-numeric), label and tag type
     * are added to the same tab index.
     */
    private void dealEntertainmentTab(Activity activity, String sectionStr, String labelID, int tagType) {
        if (!HomeTabIndexHelper.getInstance().mHasEntertainmentTab) {
            // 不支持这个tab时忽略
            return;
        }

        if (FP.empty(sectionStr)) {
            HomepageParams.Builder builder = new HomepageParams.Builder();
            builder.setTabIndex(HomeTabIndexHelper.getInstance().mEntertainmentTabIndex);
            RouterHelper.homepage(activity, builder.build());
        } else {
            int section = DecimalUtils.safelyParseInt(sectionStr, -1);
            HomepageParams.Builder builder = new HomepageParams.Builder();
            builder.setTabIndex(HomeTabIndexHelper.getInstance().mEntertainmentTabIndex);
            builder.setEntertainmentSectionId(section);
            builder.setLabelId(labelID);
            builder.setTagType(tagType);
            RouterHelper.homepage(activity, builder.build());
        }

    }
}
