package com.duowan.live.ordercover;

/**
 * The living page that hosts the order cover popups (handed to OrderManager when it is
 * registered).
 */
public interface IOrderCallback {
}
