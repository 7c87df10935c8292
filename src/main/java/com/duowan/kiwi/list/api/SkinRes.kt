/*
 * Maps each skin resource to the file name it is stored under. The file name is the only
 * constructor argument, so adding an entry means giving its file name. Entries end in either .png
 * or .json.
 */
package com.duowan.kiwi.list.api

enum class SkinRes(val fileName: String) {
    PREVIEW("yulan.png"),// 皮肤预览图
    MY_HEADER_IMG_MOVABLE("wdyemianxiaandroid.png"),// 我的Fragment主题图
    MY_MESSAGE("wdyemiansixin.png"),
    MY_SETTINGS("wdyemianshezhi.png"),
    MY_HEADER_IMG_TOP("wdyemianshang.png"),
    MY_SCAN("wdyemiansaomiao.png"),
    MY_SKIN_CENTER("wdyemianzhuangban.png"),
    HOMEPAGE_GAME_CENTER("syxinyouzhongxing.png"),
    HOMEPAGE_SEARCH_SEARCH("sysousuolansousuo.png"),
    HOMEPAGE_SEARCH_SCAN("sysousuolansaomiao.png"),
    HOMEPAGE_HEADER_IMG("sypinglei.png"),
    HOMEPAGE_CATEGORY("sygengduopinglei.png"),
    HOMEPAGE_QUEST_CENTER("syrenwuzhongxin.png"),
    UGC_ICON("syfaburukou.png"),
    HOMEPAGE_BOTTOM_BAR_IMG("dilan.png"),
    /**
     * These five bottom entries and the four refresh-header entries after them name .json files,
     * unlike the .png entries.
     */
    HOMEPAGE_BOTTOM_HOT_LIVE("dibu1.json"),
    HOMEPAGE_BOTTOM_ENTERTAINMENT("dibu2.json"),
    HOMEPAGE_BOTTOM_SUBSCRIBE("dibu3.json"),
    HOMEPAGE_BOTTOM_DISCOVERY("dibu4.json"),
    HOMEPAGE_BOTTOM_MY("dibu5.json"),
    REFRESH_HEADER_PULL("xialashuaxinlaxia.json"),
    REFRESH_HEADER_LOAD("xialashuaxinshifang.json"),
    REFRESH_HEADER_DRAG("xialashuaxinlazhu.json"),
    REFRESH_HEADER_BACK("xialashuaxinshouqi.json"),
    CLASSIFICATION_SKIN_BACKGROUND("plybeijing.png")
}
