package app.core;

import com.duowan.kiwi.base.login.udb.request.IUdbAction;

/**
 * An action that does nothing; used where no UDB request needs to be sent.
 */
public class NoopUdbAction implements IUdbAction {

    @Override
    public boolean continueNetBroken() {
        return false;
    }

    @Override
    public void execute() {
    }
}
