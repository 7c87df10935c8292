/*
 * Integer codes around nickname changes: result codes 924, 929, 911 and -1, and the pay types 1 to
 * 3.
 */
package com.dallevex.component.user.api.data;

public interface UserConstant {
    int MODIFY_NAME_CONTENT_ILLEAGLE = 924;
    int MODIFY_NAME_NEED_VERIFY_RISK_CONTROL = 929;
    int MODIFY_NAME_MONEY_NOT_ENOUGH = 911;

    // -1：系统错误
    public static final int MODIFY_NAME_SYSTEM_ERROR = -1;
    // 1：金豆
    public static final int MODIFY_NAME_PAY_TYPE_GOLD_BEAN = 1;
    // 2：银豆
    public static final int MODIFY_NAME_PAY_TYPE_SLIVER_BEAN = 2;
    // 3：碎片
    public static final int MODIFY_NAME_PAY_TYPE_PIECE = 3;
}
