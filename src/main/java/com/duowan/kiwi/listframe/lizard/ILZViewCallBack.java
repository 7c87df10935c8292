package com.duowan.kiwi.listframe.lizard;

/**
 * Callback a list hands to LZListFrameCreator when it creates the view holders of its Lizard items.
 */
public interface ILZViewCallBack {
}
