/*
 * Mutable pair of a UserId and a long time value, both set by the constructor.
 */
package app.core;

import com.duowan.HUYA.UserId;

/**
 *
 * 用户id 和时间
 */

public class UserIdAndTime{
    public UserId userId;public long time;
    public UserIdAndTime(UserId userId, long time) {
        this.userId = userId;
        this.time = time;
    }
}
