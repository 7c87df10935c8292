/*
 * Describes one download URL with its numbered type, sequence and usage flags, plus static tables
 * that rank the types. nextType walks a ranking to pick the type after a given one.
 * isSupportedType and isDirectType sort types into those a host set can hold and those it keeps in
 * lists, and the scheduler combines these to choose an address.
 */
package com.tencent.halley.downloader.dispatch;

import com.tencent.halley.common.util.Utils;

/**
 * 下载地址
 */
public final class ResourceAddress {
    /**
     * 地址类型
     */
    public static final class ResourceType {
        public static final int TYPE_1 = 1;
        public static final int TYPE_2 = 2; // 业务请求的地址
        public static final int TYPE_3 = 3;
        public static final int TYPE_4 = 4;
        public static final int TYPE_5 = 5;
        public static final int TYPE_6 = 6; // 调度返回的http地址
        public static final int TYPE_7 = 7; // 次选地址
        public static final int TYPE_8 = 8;
        public static final int TYPE_9 = 9;
        public static final int TYPE_10 = 10; // 调度返回的https地址
        /**
         * Holds all ten constants in ascending order; values() hands out a clone, so callers
         * cannot alter this array.
         */
        public static final int[] TYPE_VALUES = new int[] { TYPE_1, TYPE_2, TYPE_3, TYPE_4, TYPE_5, TYPE_6, TYPE_7, TYPE_8, TYPE_9, TYPE_10 };

        public static int[] values() {
            return (int[]) TYPE_VALUES.clone();
        }

        protected ResourceType() {}
    }

    /**
     * 资源下载顺序，只是一个默认值
     */
    public static int[] preferredOrder = new int[] { ResourceType.TYPE_3, ResourceType.TYPE_2, ResourceType.TYPE_6, ResourceType.TYPE_5, ResourceType.TYPE_10, ResourceType.TYPE_4,
            ResourceType.TYPE_8, ResourceType.TYPE_9, ResourceType.TYPE_7 };
    /**
     * Ranking used when nextType is asked for the non-preferred order; like preferredOrder it has
     * nine entries, omits TYPE_1 and ends with TYPE_7. Both arrays are public and mutable, so a
     * change affects every later call.
     */
    public static int[] fallbackOrder = new int[] { ResourceType.TYPE_6, ResourceType.TYPE_3, ResourceType.TYPE_5, ResourceType.TYPE_4, ResourceType.TYPE_10, ResourceType.TYPE_2,
            ResourceType.TYPE_8, ResourceType.TYPE_9, ResourceType.TYPE_7 };

    /**
     * 下载地址
     */
    public String url;

    /**
     * 下载地址的类型，参考 {@link ResourceType}
     */
    public int type;

    /**
     * 顺序
     */
    public int sequence = 0;

    /**
     * 是否已排除使用
     */
    public boolean excluded = false;

    /**
     * 标签
     */
    public String tag = "";

    /**
     * 是否使用过，如果为true，下次选取地址的时候将忽略这个地址
     */
    public boolean used = false;

    /**
     * 构造函数
     * 
     * @param url 下载地址
     * @param type 地址类型，参考 {@link ResourceType}
     */
    public ResourceAddress(String url, int type) {
        this.url = url;
        this.type = type;
    }

    /**
     * 下个要使用的地址类型
     * 
     * @param nextIndex 当前地址类型
     * @param isPreferredOrder 是否使用首选顺序
     * @return 地址类型
     */
    public static int nextType(int nextIndex, boolean isPreferredOrder) {
        // Zero or a type not in the ranking gives the first entry, so a walk starting from 0
        // begins at TYPE_3 in the preferred order or TYPE_6 in the fallback order.
        int[] ts = isPreferredOrder ? preferredOrder : fallbackOrder;
        int type = ts[0];
        if (nextIndex != 0) {
            for (int i = 0; i < ts.length; i++) {
                if (nextIndex == ts[i]) {
                    // The last entry wraps to the first: in the preferred order nextType(7, true)
                    // returns 3, while nextType(8, true) returns 9.
                    if (i == ts.length - 1) { // 已经是最后一个，回到最前面的一个
                        break;
                    } else {
                        type = ts[i + 1]; // 取下一个元素
                        break;
                    }
                }
            }
        }
        return type;
    }

    /**
     * 判断是否支持解析项
     * 
     * @param type 地址类型
     * @return 是否支持
     */
    public static boolean isSupportedType(int type) {
        // Accepts the seven types a HostSourceSet stores, as lists for 3, 5, 6, 8 and 10 and as
        // single slots for 4 and 9; rejecting 1, 2 and 7 makes chooseAddress use the primary or
        // secondary address instead.
        if (type == ResourceType.TYPE_3 || type == ResourceType.TYPE_4 || type == ResourceType.TYPE_5 || type == ResourceType.TYPE_6 || type == ResourceType.TYPE_8 || type == ResourceType
                .TYPE_9 || type == ResourceType.TYPE_10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否IP地址
     * 
     * @param type 地址类型
     * @return 是否
     */
    public static boolean isDirectType(int type) {
        // These five are exactly the types held in lists, matching getListOfType, so only they can
        // have a next address of the same type.
        if (type == ResourceType.TYPE_3 || type == ResourceType.TYPE_5 || type == ResourceType.TYPE_6 || type == ResourceType.TYPE_8 || type == ResourceType.TYPE_10) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(sequence + "");
        sb.append(":");
        // The type is shifted down by one, so a TYPE_6 address with sequence 4 starts "4:5:".
        sb.append((type - 1) + ""); // 仍然是从0计数
        sb.append(":");
        // Same set of types as isDirectType; the flag is passed to Utils.formatUrl together with
        // the URL.
        boolean isIP = type == ResourceType.TYPE_5 || type == ResourceType.TYPE_6 || type == ResourceType.TYPE_10 || type == ResourceType.TYPE_3 || type == ResourceType.TYPE_8;
        sb.append(Utils.formatUrl(url, isIP));
        return sb.toString();
    }
}
