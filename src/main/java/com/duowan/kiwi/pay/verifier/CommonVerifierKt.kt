/*
 * Package-level log tag that CommonVerifier's doPayMoney uses, since both are in the same package.
 */
package com.duowan.kiwi.pay.verifier

const val TAG = "CommonVerifier"
