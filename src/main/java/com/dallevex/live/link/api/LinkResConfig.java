/*
 * Global asset names and backgrounds for link and PK screens. Each field is public, static and
 * non-final, starts as an empty string, and can be reassigned by any code for the whole process.
 */
package com.dallevex.live.link.api;

public class LinkResConfig {
    public static String MultiPkBgAssetName = "";
    public static String StarshowPkBgAssetName = "";

    /**
     * Unlike its neighbours, this name has no AssetName suffix.
     */
    public static String MultiVideoBg="";

    public static String DefualtLinkPcIconAssetName = "";
    public static String DefaultLinkPhoneIconAssetName = "";

    /**
     * The suffixes name the variants as they stand. Each is a separate field, so each must be set
     * on its own.
     */
    public static String MultiLinkNoData_1_1AssetName = "";
    public static String MultiLinkNoData_9_16AssetName = "";

    public static String MultiLinkNoData_8_9AssetName = "";
    public static String MultiLinkNoData_8_11AssetName = "";
    public static String MultiLinkNoData_16_9AssetName = "";
}
