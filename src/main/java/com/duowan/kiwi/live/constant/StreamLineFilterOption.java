package com.duowan.kiwi.live.constant;

/**
 * Which kinds of stream lines a live room may use: CDN lines, the Huya line, or both.
 */
public enum StreamLineFilterOption {
    CDN(1),
    HY(2),
    ALL(3);

    public final int value;

    StreamLineFilterOption(int value) {
        this.value = value;
    }

    public boolean has(StreamLineFilterOption option) {
        return (value & option.value) == option.value;
    }
}
