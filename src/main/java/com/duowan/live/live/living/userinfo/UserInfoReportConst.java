/*
 * Declares no members, so implementing it adds neither constants nor behaviour.
 */
package com.duowan.live.live.living.userinfo;

public interface UserInfoReportConst {
}
