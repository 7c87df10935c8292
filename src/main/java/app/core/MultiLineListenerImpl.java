package app.core;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.live.multiline.module.lineinfo.IMultiLineListener;
import com.duowan.kiwi.live.multiline.module.lineinfo.SwitchTransaction;

public class MultiLineListenerImpl implements IMultiLineListener, SwitchTransaction.RollbackWatcher {
    public MultiLineModule presenter;

    /**
     * Must run before any rollback arrives, because onRollback uses presenter without a null
     * check.
     */
    public void init(long subChannelId, MultiLineModule multiLineModule) {
        presenter = multiLineModule;
        KLog.info("[KWMultiLineModule]LISTENER", "init MultiLineListener");
        SwitchTransaction.getInstance().setRollbackWatcher(this);
    }

    @Override
    public void onRollback(int originLineIndex, int originRate, boolean originHasAudio, boolean needNotify) {
        // Failure is reported only when needNotify is set. The old line info is always restored
        // before the switch notification.
        if (needNotify) {
            presenter.notifySwitchStreamResult(false);
        }
        presenter.saveCurLineInfo(originLineIndex, originRate, originHasAudio);
        presenter.notifySwitchStream();
    }

    /**
     * Does nothing, so this object stays the rollback watcher.
     */
    public void release(long subChannelId) {

    }
}
