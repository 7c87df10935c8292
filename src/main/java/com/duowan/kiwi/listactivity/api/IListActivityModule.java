/*
 * Module entry that hands out the favor-card and ack-flow components; the nested
 * GetNewComerFavorTags only carries an int type.
 */
package com.duowan.kiwi.listactivity.api;

public interface IListActivityModule {

    /**
     * 初次登录兴趣卡片获取静态数据的业务
     */
    IFavorItemComponent getFavorItemComponent();

    /**
     * 注意:Ack流的业务
     */
    IAckFlowComponent getAckFlowComponent();

    /**
     * 初次登录兴趣卡片创建的业务
     */
    class GetNewComerFavorTags {

        /**
         * Set by the constructor but public, so holders can still change it.
         */
        public int type;

        public GetNewComerFavorTags(int type) {
            this.type = type;
        }
    }
}
