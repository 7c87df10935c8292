/*
 * Popup pipeline UI factory. It builds the popup container for a host, the P0 fragment, the P2
 * portrait, landscape and banner fragments, and P2 widgets. It also relays pub screen popup state
 * changes to the registered listeners.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.popuppipeline.api.IPopUpUI;
import com.duowan.kiwi.popuppipeline.api.IPopupContainer;
import com.duowan.kiwi.popuppipeline.api.IPopupContainerHost;
import com.duowan.kiwi.popuppipeline.impl.ui.LiveLandscapePopupContainerForP2;
import com.duowan.kiwi.popuppipeline.impl.ui.LivePopupContainerForP0;
import com.duowan.kiwi.popuppipeline.impl.ui.LivePortraitPopupContainerForP2;
import com.duowan.kiwi.popuppipeline.impl.ui.P2PopupItemHolderFragment;
import com.duowan.kiwi.ui.channelpage.unity.NodeFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Listeners sit in a synchronized list; notify iterates a copy taken from it, so register and
 * unregister during notify do not disturb the iteration.
 */
public class PopUpUiProvider implements IPopUpUI {
    public final List<OnPubScreenPopupStateChangedListener> pubScreenListeners = Collections.synchronizedList(new ArrayList<>());

    @Override
    public IPopupContainer createPopupContainer(IPopupContainerHost host) {
        // Makes a new container on each call, wrapping the given host.
        return new PopupPipelineContainer(host);
    }

    @Override
    public Fragment createPopupContainerForP0(int x, int y) {
        return LivePopupContainerForP0.newInstance(x, y);
    }

    @Override
    public Fragment createPopupContainerForP1(int x, int y) {
        // No P1 container is built: this always returns null, so callers must check the result
        // before using it.
        return null;
    }

    @Override
    public Fragment createPopupBannerForP2() {
        return P2PopupItemHolderFragment.newInstance();
    }

    @Override
    public Fragment createPortraitContainerForP2(int x, int y) {
        return LivePortraitPopupContainerForP2.newInstance(x, y);
    }

    @Override
    public NodeFragment createLandscapeContainerForP2(int x, int y) {
        // Returns a NodeFragment, unlike the other container methods, which return plain
        // Fragments.
        return LiveLandscapePopupContainerForP2.newInstance(x, y);
    }

    @Override
    public BaseWidget createPopupWidgetForP2(String item, int x, int y) {
        // Builds the widget from a fresh empty list and index 0, so only the item and the
        // coordinates vary between calls.
        return PopupWidgetFactory.create(new ArrayList<>(), 0, item, x, y);
    }

    @Override
    public void notifyPubScreenPopupStateChangedListener(boolean type1, int type2) {
        // Listeners run synchronously on the calling thread, in snapshot order, and receive both
        // values unchanged.
        for (OnPubScreenPopupStateChangedListener listener : new ArrayList<>(pubScreenListeners)) {
            listener.onPubScreenPopupStateChanged(type1, type2);
        }
    }

    @Override
    public void registerPubScreenPopupStateChangedListener(OnPubScreenPopupStateChangedListener listener) {
        ListUtils.add(pubScreenListeners, listener);
    }

    @Override
    public void unRegisterPubScreenPopupStateChangedListener(OnPubScreenPopupStateChangedListener listener) {
        ListUtils.remove(pubScreenListeners, listener);
    }
}
