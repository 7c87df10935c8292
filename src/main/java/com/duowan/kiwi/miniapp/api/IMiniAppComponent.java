/*
 * Lets callers reach the mini-app UI factory through a component.
 */
package com.duowan.kiwi.miniapp.api;

/**
 * 暴露Component需要提供的方法
 */
public interface IMiniAppComponent {
    IMiniAppUI getMiniAppUI();
}
