/*
 * Has an empty body with no constants or methods declared in it.
 */
package com.dallevex.adbusiness.constant;

public interface DeviceConstants {
}
