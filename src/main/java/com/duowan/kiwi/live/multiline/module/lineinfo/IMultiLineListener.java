/*
 * Declares an empty listener interface with no methods.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

public interface IMultiLineListener {
}
