package com.duowan.kiwi.listframe.lizard;

/**
 * Callback a list hands to the view holders of its Lizard items (LZListFrameCreator keeps it on
 * each holder).
 */
public interface ILZViewCallBack {
}
