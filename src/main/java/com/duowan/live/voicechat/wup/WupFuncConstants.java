/*
 * Declares an empty interface: it holds no constants, fields or methods.
 */
package com.duowan.live.voicechat.wup;

public interface WupFuncConstants {
}
