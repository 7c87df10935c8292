/*
 * Wraps one AwardUser in a public, reassignable field so it can be passed around.
 */
package app.core;

import com.duowan.HUYA.AwardUser;

public class AwardUserHolder {
    public AwardUser user;

    public AwardUserHolder(AwardUser user) {
        this.user = user;
    }
}
