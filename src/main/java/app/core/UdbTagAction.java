/*
 * An IUdbAction that carries an immutable tag. execute only calls crashIfDebug, and
 * continueNetBroken always returns false.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.udb.request.IUdbAction;

public class UdbTagAction implements IUdbAction {
    public final String tag;

    public UdbTagAction(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void execute() {
        ArkUtils.crashIfDebug("do nothing");
    }

    @Override
    public boolean continueNetBroken() {
        return false;
    }
}
