package com.duowan.kiwi.viplist.api;

import com.duowan.kiwi.viplist.api.module.ISVipBarModule;
import com.duowan.kiwi.viplist.api.module.ISVipBarUIExtender;

/**
 * Entry point of the VIP list component. It exposes the SVip bar module, its UI extender and the
 * fragment factory.
 */
public interface IVipListComponent {
    /**
     * get {@link ISVipBarModule}
     * @return impl
     */
    ISVipBarModule getSVipModule();

    /**
     * get {@link ISVipBarUIExtender}
     * @return impl
     */
    ISVipBarUIExtender getSVipUIExtender();

    /**
     * get {@link IVipListUI}
     * @return impl
     */
    IVipListUI getUI();
}
