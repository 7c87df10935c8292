/*
 * Gives callers one way to reach the emoticon module.
 */
package com.duowan.kiwi.base.emoticon.api;

public interface IEmoticonComponent {
    IEmoticonModule getModule();
}
