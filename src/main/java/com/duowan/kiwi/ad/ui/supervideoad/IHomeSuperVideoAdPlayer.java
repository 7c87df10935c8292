package com.duowan.kiwi.ad.ui.supervideoad;

/**
 * HomeVideoAdPlayer
 */
public interface IHomeSuperVideoAdPlayer {
}
