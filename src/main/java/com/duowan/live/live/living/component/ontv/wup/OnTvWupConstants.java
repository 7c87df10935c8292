/*
 * Declares an empty interface here; it currently holds no constants.
 */
package com.duowan.live.live.living.component.ontv.wup;

public interface OnTvWupConstants {
}
