package com.dallevex.api;

/**
 * 游戏中分享的Api
 */
public interface IGameShare {

}
