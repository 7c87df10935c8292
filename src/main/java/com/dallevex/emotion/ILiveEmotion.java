/*
 * Empty interface; LiveEmotionManager implements it without gaining any methods.
 */
package com.dallevex.emotion;

public interface ILiveEmotion {


}
