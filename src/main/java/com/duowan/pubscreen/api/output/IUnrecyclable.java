package com.duowan.pubscreen.api.output;

/**
 * 实现此接口表示不 “recyclable”, 即不复用.
 */
public interface IUnrecyclable {
}
