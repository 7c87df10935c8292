/*
 * Declares an interface with no members, so it holds no constants.
 */
package com.duowan.kiwi.common.lizard.constans;

public interface LZConstants {
}
