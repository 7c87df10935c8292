/*
 * Bundles the settings for opening the publisher view into one object whose fields are all final.
 */
package com.duowan.kiwi.matchcommunity.data;

import java.util.ArrayList;

public class PublisherParams {

    public final boolean halfScreen;//是否横向半屏
    public final String shape;//样式
    public final String position;//位置
    public final ArrayList<String> belongPlateList;
    public final int matchType; //赛事类型，1比赛赛事 2图鉴赛事

    /**
     * Argument order differs from field order (position comes before shape), and the list is
     * stored as passed, not copied.
     */
    public PublisherParams(ArrayList<String> plate, boolean halfScreen, String position, String shape, int matchType) {
        this.belongPlateList = plate;
        this.halfScreen = halfScreen;
        this.position = position;
        this.shape = shape;
        this.matchType = matchType;
    }

}
