/*
 * Declares an empty interface with no constants or members.
 */
package com.dallevex.giftlist.constants;

public interface GiftListReportConst {

}
