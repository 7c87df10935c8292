/*
 * Declares an empty interface with no methods in the push package.
 */
package com.duowan.kiwi.push;

public interface ILiveInfoMoudleHelper {
}
