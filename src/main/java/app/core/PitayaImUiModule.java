/*
 * Bridges this app's IM red-dot listeners onto the IImComponent UI module fetched from
 * ServiceCenter2, and supplies the session list fragment. Listeners are kept in a local list. One
 * shared callback is registered with the component when the first listener is added and
 * unregistered once the list becomes empty, so this class holds at most one registration there.
 * The callback fans each ImMsgNumInfo out to every listener, and refresh and clear are forwarded
 * unchanged.
 */
package app.core;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.ImMsgNumInfo;
import com.dallevex.mtp.utils.FP;
import com.dallevex.pitaya.im.api.IImPitayaUIModule;
import com.dallevex.pitaya.im.impl.PitayaIMConstants;
import com.dallevex.pitaya.im.impl.fragment.IMSessionListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PitayaImUiModule implements IImPitayaUIModule {

    /**
     * Read by redDotCallback on every count update; changed only inside the synchronized add and
     * remove.
     */
    public List<IMRedDotCountListener> redDotListeners = new ArrayList<>();

    /**
     * Non-null exactly while the callback is registered with the component.
     */
    public Function1<ImMsgNumInfo, Unit> redDotCallback = null;

    public static PitayaImUiModule getInstance() {
        return PitayaImUiModule.SingletonHolder.getInstance();
    }

    @Override
    public Fragment getImConversationFragment(Intent intent) {
        // The intent is ignored, and each call returns a new fragment.
        return new IMSessionListFragment();
    }

    @Override
    public synchronized void addImRedDotListener(@NonNull IMRedDotCountListener listener) {
        ListUtils.add(redDotListeners, listener);

        if (null == redDotCallback) {
            // Passes the red-dot flag and display count to each listener, then returns null as its
            // Unit result.
            redDotCallback = (ImMsgNumInfo imMsg) -> {
                for (IMRedDotCountListener item : redDotListeners) {
                    item.redDotCount(imMsg.shouldShowRedDot(), imMsg.getShowNum());
                }
                return null;
            };
            ServiceCenter2.getService(IImComponent.class).getUiModule()
                    .addImRedDotListener(PitayaIMConstants.FILTER_IDS, redDotCallback);
        }
    }

    @Override
    public synchronized void removeImRedDotListener(@NonNull IMRedDotCountListener listener) {
        ListUtils.remove(redDotListeners, listener);

        // Unregisters only when no listeners remain, then clears the field so the next add
        // registers again.
        if (FP.empty(redDotListeners) && null != redDotCallback) {
            ServiceCenter2.getService(IImComponent.class).getUiModule().removeImRedDotListener(redDotCallback);
            redDotCallback = null;
        }
    }

    @Override
    public void refreshImRedDot() {
        ServiceCenter2.getService(IImComponent.class).getUiModule().refreshImRedDot(true);
    }

    @Override
    public void clear() {
        ServiceCenter2.getService(IImComponent.class).getUiModule().clear();
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which getInstance triggers.
     */
    public static class SingletonHolder {
        public static final PitayaImUiModule INSTANCE = new PitayaImUiModule();

        public static PitayaImUiModule getInstance() {
            return PitayaImUiModule.SingletonHolder.INSTANCE;
        }
    }
}
