/*
 * Distinguishes original-style interactions from mini-app ones.
 */
package com.duowan.kiwi.interaction.api;

/**
 * 互动本身样式类型
 */
public enum InteractionType {
    ORIGIN,
    MINI_APP
}
