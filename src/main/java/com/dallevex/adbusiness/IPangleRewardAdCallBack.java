/*
 * Has no members; it exists only as a callback type.
 */
package com.dallevex.adbusiness;

public interface IPangleRewardAdCallBack {
}
