/*
 * Holds a single mutable integer, selected, that callers can read and change.
 */
package com.dallevex.pitaya.my.bill.viewbinder

class ReceiptFilter(var selected: Int)
