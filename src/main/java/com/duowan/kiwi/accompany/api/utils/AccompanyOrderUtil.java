/*
 * Builds order and service count labels from string resources and sorts integer discount type
 * codes into categories.
 */
package com.duowan.kiwi.accompany.api.utils;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.util.DecimalFormatHelper;
import com.duowan.kiwi.accompany.api.R;

public class AccompanyOrderUtil {

    /**
     * The two order-count builders differ only in their resource; each reads it from the global
     * BaseApp context at call time and fills it through String.format with the formatted count.
     */
    public static String getTotalOrderCount(int totalCount) {
        return String.format(BaseApp.gContext.getString(R.string.all_order_count), DecimalFormatHelper.formatCHNUnitUseDownMode(totalCount));
    }

    public static String getOrderCount(int totalCount) {
        return String.format(BaseApp.gContext.getString(R.string.master_order_count), DecimalFormatHelper.formatCHNUnitUseDownMode(totalCount));
    }

    public static String getServeCount(int serveCount) {
        return String.format(BaseApp.gContext.getString(R.string.master_serve_count), DecimalFormatHelper.formatNumToString(serveCount));
    }


    /**
     * 判断是否为折扣价
     */
    public static boolean isDiscountPrice(int discountType) {
        // Codes 1, 2, 5 and 6 are exactly those accepted by isDiscountPercentage (1, 5) or
        // isDiscountFirstOrder (2, 6).
        return discountType == 1
                || discountType == 2
                || discountType == 5
                || discountType == 6;
    }


    public static boolean isDiscountPercentage(int discountType) {
        return discountType == 1 || discountType == 5;
    }


    /**
     * 判断是否为新人折扣
     */
    public static boolean isDiscountFirstOrder(int discountType) {
        return discountType == 2 || discountType == 6;
    }


    /**
     * Codes 5 and 6 are also discount-price codes, while 4 is a voucher only; 3, 0 and values
     * above 6 match none of these predicates.
     */
    public static boolean isDiscountVoucher(int discountType) {
        return discountType == 4
                || discountType == 5
                || discountType == 6;
    }
}
