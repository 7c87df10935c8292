/*
 * An empty interface: it defines neither constants nor methods for implementers.
 */
package com.dallevex.adbusiness.constant;

public interface PangleAdConstant {
}
