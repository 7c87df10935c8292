package com.dallevex.unity;

/**
 * Empty marker interface; it declares no constants or methods here.
 */
public interface HYU3DConfig$IGiftId {
}
