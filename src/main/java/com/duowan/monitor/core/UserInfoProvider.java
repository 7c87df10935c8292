package com.duowan.monitor.core;

import com.duowan.monitor.jce.UserId;

/**
 * Gives the user each report is sent for; asked at every report, so a later login is picked up.
 */
public interface UserInfoProvider {
    UserId getUserId();
}
