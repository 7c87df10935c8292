package com.duowan.kiwi.player;

/**
 * Takes the textures the background filter renders for the Unity scene.
 */
public interface IUnityTextureListener {
}
