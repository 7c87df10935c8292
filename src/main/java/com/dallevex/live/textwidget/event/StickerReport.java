package com.dallevex.live.textwidget.event;

import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.bean.StickerBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.core.StatReporter2;

/**
 * Statistics of the sticker panel: a sticker was applied, gifts were added to the gift shelf.
 */
public class StickerReport {

    // The event ids follow the assistant's "zs/click/live/..." naming; the exact ids are a guess.
    public static final String USE_STICKER = "zs/click/live/sticker/use";
    public static final String USE_STICKER_DESC = "助手/点击/直播间/贴纸/使用";
    public static final String ADD_ITEM_TALLY = "zs/click/live/sticker/giftcount/add";
    public static final String ADD_ITEM_TALLY_DESC = "助手/点击/直播间/贴纸/礼物架/添加";

    /**
     * Reports the applied sticker: its id, type and name. Nothing is sent for null.
     */
    public static void reportUseSticker(PluginStickerInfo info) {
        if (info == null) {
            return;
        }
        reportUseSticker(info.id, info.type, info.stickerName);
    }

    /**
     * Reports an applied sticker given by its bean (a gift count sticker): id, type and name.
     */
    public static void reportUseSticker(StickerBean bean) {
        if (bean == null) {
            return;
        }
        reportUseSticker(bean.id, bean.type, bean.pasterName);
    }

    private static void reportUseSticker(int id, int type, String name) {
        try {
            JSONObject param = new JSONObject();
            param.put("id", id);
            param.put("type", type);
            param.put("name", name == null ? "" : name);
            StatReporter2.event(USE_STICKER, USE_STICKER_DESC, "", param.toString());
        } catch (Exception e) {
            StatReporter2.event(USE_STICKER, USE_STICKER_DESC);
        }
    }

    /**
     * Reports the gift shelf entries just added (ItemTallyRecord: gift type, target and title).
     */
    public static void reportAddItemTally(List<?> records) {
        if (records == null || records.isEmpty()) {
            return;
        }
        JSONArray items = new JSONArray();
        for (Object record : records) {
            if (record instanceof com.duowan.live.HUYA.ItemTallyRecord) {
                com.duowan.live.HUYA.ItemTallyRecord r = (com.duowan.live.HUYA.ItemTallyRecord) record;
                try {
                    JSONObject item = new JSONObject();
                    item.put("itemType", r.iItemType);
                    item.put("target", r.iTargetValue);
                    item.put("title", r.sTitle == null ? "" : r.sTitle);
                    items.put(item);
                } catch (Exception ignored) {
                    // A record that cannot be written is left out.
                }
            }
        }
        StatReporter2.event(ADD_ITEM_TALLY, ADD_ITEM_TALLY_DESC, "", items.toString());
    }
}
