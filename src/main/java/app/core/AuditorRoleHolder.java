/*
 * Wraps one AuditorRoleChangeNotice in a final field, reachable directly or through getNotice.
 */
package app.core;

import com.duowan.HUYA.AuditorRoleChangeNotice;

public class AuditorRoleHolder {
    public final AuditorRoleChangeNotice notice;

    public AuditorRoleHolder(AuditorRoleChangeNotice notice) {
        this.notice = notice;
    }

    public AuditorRoleChangeNotice getNotice() {
        return notice;
    }
}
