/*
 * Declares an empty interface holding two empty nested interfaces, ServiceName and FuncName.
 */
package com.dallevex.giftlist.constants;

public interface GiftListWupConstants {

    interface ServiceName {
    }

    interface FuncName {
    }

}
