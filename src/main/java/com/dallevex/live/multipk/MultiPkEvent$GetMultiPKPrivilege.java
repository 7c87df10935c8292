package com.dallevex.live.multipk;

/**
 * 多人PK权限
 */
@Deprecated
public class MultiPkEvent$GetMultiPKPrivilege {
}
