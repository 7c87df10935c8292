/*
 * Action that asks the LoginProxy singleton to refresh the picture for uid when executed, and
 * returns false from continueNetBroken.
 */
package app.core;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;
import com.hysdkproxy.LoginProxy;

public class RefreshPicAction implements IUdbAction{

    public final long uid;
    public RefreshPicAction(long uid, String sVerifyCode){
        this.uid = uid;
    }

    @Override
    public void execute() {
        LoginProxy.getInstance().refreshPic(uid);
    }

    @Override
    public boolean continueNetBroken() {
        return false;
    }
}
