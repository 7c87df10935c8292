package com.duowan.kiwi.floats.permission.rom;

import com.duowan.kiwi.floats.permission.floating.IFloatPermission;

/**
 * mobile phone manufacturer performance Interface
 */
public interface IRom extends IFloatPermission {
}
