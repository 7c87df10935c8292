package app.core;

/**
 * Statistics of the living background: which change was saved (camera, bglive, change), and
 * whether a picture background was added (enabled) or deleted.
 */
public class BgStateReporter {

    // The event ids follow the assistant's "zs/click/live/..." naming; the exact ids are a guess.
    public static final String SAVE_BG = "zs/click/live/sticker/background/save";
    public static final String SAVE_BG_DESC = "助手/点击/直播间/贴纸/背景/保存";
    public static final String ADD_BG = "zs/click/live/sticker/background/add";
    public static final String ADD_BG_DESC = "助手/点击/直播间/贴纸/背景/添加";
    public static final String DELETE_BG = "zs/click/live/sticker/background/delete";
    public static final String DELETE_BG_DESC = "助手/点击/直播间/贴纸/背景/删除";

    /**
     * action: "camera" (background off), "bglive" (first background), "change" (replaced).
     */
    public static void report(String action) {
        StatReporter2.event(SAVE_BG, SAVE_BG_DESC, action == null ? "" : action);
    }

    /**
     * true when a picture background was added, false when one was deleted.
     */
    public static void setBgEnabled(boolean enabled) {
        if (enabled) {
            StatReporter2.event(ADD_BG, ADD_BG_DESC);
        } else {
            StatReporter2.event(DELETE_BG, DELETE_BG_DESC);
        }
    }
}
