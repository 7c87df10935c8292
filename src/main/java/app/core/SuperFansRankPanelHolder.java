/*
 * Holds one rank panel response, given to the constructor, in a public field that can be changed.
 */
package app.core;

import com.duowan.HUYA.SuperFansRankPanelRsp;

public class SuperFansRankPanelHolder {
    public SuperFansRankPanelRsp rankPanelRsp;

    public SuperFansRankPanelHolder(SuperFansRankPanelRsp rsp) {
        this.rankPanelRsp = rsp;
    }
}
