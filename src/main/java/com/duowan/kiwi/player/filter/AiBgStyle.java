/*
 * Source-only annotation naming three int AI background styles: server, server plus native, and
 * native.
 */
package com.duowan.kiwi.player.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AiBgStyle {
    int AI_BG_STYLE_SERVER = 0;
    int AI_BG_STYLE_SERVER_NATIVE = 1;
    int AI_BG_STYLE_NATIVE = 2;
}
