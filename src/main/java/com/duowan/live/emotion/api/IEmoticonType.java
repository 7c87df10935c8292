/*
 * Integer codes for emoticon kinds; EaseChatInputMenu compares EaseEmojicon.getKind() against
 * TYPE_BIG to choose which big-emoticon callback fires.
 */
package com.duowan.live.emotion.api;

public interface IEmoticonType {
    int TYPE_STATIC = 0;
    int TYPE_DYNAMIC = 1;
    int TYPE_CUSTOM = 2;
    int TYPE_BIG = 3;
}
