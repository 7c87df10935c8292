/*
 * Event payloads for BillModule: an empty card-package query, and a bill-water query that carries
 * a month and a page index.
 */
package com.duowan.biz.bill;

/**
 * @Description: 卡包相关
 */


public interface BillInterface {

    class UserCardPackageQuery {
    }

    class PackageWaterQuery {
        public int month;
        public int pageIndex;

        public PackageWaterQuery(int month, int pageIndex) {
            this.month = month;
            this.pageIndex = pageIndex;
        }
    }
}
