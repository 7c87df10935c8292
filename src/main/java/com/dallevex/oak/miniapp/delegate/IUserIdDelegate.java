/*
 * Supplies the UserId object that identifies the current user.
 */
package com.dallevex.oak.miniapp.delegate;

import com.duowan.MidExtComm.UserId;

public interface IUserIdDelegate {
    UserId getUserId();
}
