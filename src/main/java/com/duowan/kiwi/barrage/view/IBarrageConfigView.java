/*
 * Declares an empty interface with no methods, so implementing it only marks a type.
 */
package com.duowan.kiwi.barrage.view;

public interface IBarrageConfigView {
}
