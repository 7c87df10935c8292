/*
 * Declares an empty interface with no constants or methods.
 */
package com.dallevex.live.service;

public interface Constant {
}
