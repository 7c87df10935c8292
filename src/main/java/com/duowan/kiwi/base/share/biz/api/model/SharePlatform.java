/*
 * Share targets, each with a fixed int id and a report name; every id equals the constant's
 * ordinal, though getById maps ids with an explicit switch rather than by ordinal.
 */
package com.duowan.kiwi.base.share.biz.api.model;

public enum SharePlatform {
    SIXIN(0, "huya"),
    WEIXIN(1, "wxsession"),
    PENYOUQUAN(2, "wxtimeline"),
    QQ(3, "qq"),
    QZONE(4, "qzone"),
    SINA(5, "sina"),
    COPY(6, "shareToCopyLink"),
    REPOST(7, "reportToDynamic"),
    SAVE(8, "save");


    public final int mId;
    /**
     * The report string, not the enum name, e.g. COPY reports shareToCopyLink.
     */
    public final String mName;

    SharePlatform(int id, String name) {
        mId = id;
        mName = name;
    }

    /**
     * Returns null for any id outside 0 to 8, e.g. getById(9) is null; adding a constant needs a
     * matching case here.
     */
    public static SharePlatform getById(int id) {
        switch (id) {
            case 0: {
                return SIXIN;
            }

            case 1: {
                return WEIXIN;
            }

            case 2: {
                return PENYOUQUAN;
            }

            case 3: {
                return QQ;
            }

            case 4: {
                return QZONE;
            }

            case 5: {
                return SINA;
            }

            case 6: {
                return COPY;
            }

            case 7: {
                return REPOST;
            }
            case 8: {
                return SAVE;
            }
        }
        return null;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
