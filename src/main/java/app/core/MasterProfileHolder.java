/*
 * Keeps one master profile response in a single final field.
 */
package app.core;

import com.duowan.HUYA.ACGetUserMasterProfileRsp;

public class MasterProfileHolder {
    public final ACGetUserMasterProfileRsp profile;

    public MasterProfileHolder(ACGetUserMasterProfileRsp profile) {
        this.profile = profile;
    }
}
