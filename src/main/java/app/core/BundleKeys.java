package app.core;

/**
 * Keys of the extras the accompany (skill) pages and the personal page are started with. Pages
 * write and read the same values under different names, so those names share one key; the keys
 * that come from hyaction urls are the url's parameter names.
 */
public final class BundleKeys {

    /**
     * The master's (skill owner's) uid.
     */
    public static final String MASTER_UID = "master_uid";
    public static final String KEY_MASTER_UID = MASTER_UID;
    public static final String MASTER_ID = MASTER_UID;
    public static final String KEY_MASTER_ID = MASTER_UID;
    public static final String REPORT_REPORT_KEY_MASTER_ID = MASTER_UID;

    public static final String SKILL_ID = "skill_id";
    public static final String KEY_SKILL_ID = SKILL_ID;
    public static final String REPORT_KEY_MASTER_SKILL_ID = SKILL_ID;

    /**
     * Where an order or a skill page was entered from, an int the reports carry.
     */
    public static final String SRC_TYPE = "src_type";
    public static final String KEY_SRC_TYPE = SRC_TYPE;
    public static final String ORDER_SOURCE = SRC_TYPE;
    public static final String KEY_SOURCE = SRC_TYPE;
    public static final String KEY_SOURCE_TYPE = SRC_TYPE;
    public static final String REPORT_KEY_SKILL_DETAIL_FROM = SRC_TYPE;

    public static final String REPORTRT_SERVER = "reportrtserver";
    public static final String KEY_REPORT_SERVER = REPORTRT_SERVER;

    public static final String UID = "uid";
    public static final String EXTRA_FROM = "from";
    public static final String KEY_ENTRANCE_TYPE = "entrance_type";

    /**
     * "1" when the page is opened from a card or list entry rather than by url.
     */
    public static final String KEY_FLAG = "entry_flag";
    public static final String entryFlag = KEY_FLAG;
    public static final String extraFlag = KEY_FLAG;
    public static final String EXTRA_FLAG = KEY_FLAG;
    public static final String KEY_SOURCE_FLAG = KEY_FLAG;
    public static final String SOURCE = KEY_FLAG;

    /**
     * "1" when the page is opened from a skill detail page.
     */
    public static final String FROM_SKILL_DETAIL = "from_skill_detail";
    public static final String KEY_SKILL_DETAIL_PAGE_INDEX = "page_index";

    /**
     * The url parameter that is "1" on urls the springboard hands on.
     */
    public static final String FROM_SPRINGBOARD = "from_springboard";

    private BundleKeys() {
    }
}
