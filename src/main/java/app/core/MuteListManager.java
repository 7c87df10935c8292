/*
 * Keeps app-wide mute state in static DependencyProperty fields, seeded from a persisted
 * BooleanPreference, so views can bind to it without an instance. setMuteState moves the list,
 * big-card and bean properties together. It writes the preference only when notifyMuteList is
 * true, and it posts a BigCardMuteChangedEvent only when the big-card value actually changed.
 * setMuteFromCover updates the linked property and recomputes the bean, reading muteFlag when
 * unmuting.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.preference.BooleanPreference;
import com.duowan.kiwi.utils.BigCardMuteEvent;

import java.util.Objects;

public class MuteListManager {

    /**
     * Persisted with a default of true. The four properties below take their first value from it
     * when the class loads.
     */
    public static BooleanPreference muteListCoverNode = new BooleanPreference(true, "key_mute_list_cover_node");

    public static DependencyProperty<Boolean> muteFlag = new DependencyProperty<>(false);

    /**
     * Only this seed maps a null preference value to true. The other three pass get() through
     * unchanged.
     */
    public static DependencyProperty<MuteBean> muteBeanProperty = new DependencyProperty<>(new MuteBean(muteListCoverNode.get() == null ? true : muteListCoverNode.get()));

    public static DependencyProperty<Boolean> muteListProperty = new DependencyProperty<>(muteListCoverNode.get());

    public static DependencyProperty<Boolean> linkedMuteProperty = new DependencyProperty<>(muteListCoverNode.get());

    public static DependencyProperty<Boolean> bigCardMuteProperty = new DependencyProperty<>(muteListCoverNode.get());

    public static Boolean getMuteBeanMute() {
        return muteBeanProperty.get().mute;
    }

    public static Boolean getMuteListMute() {
        return muteListProperty.get();
    }

    public static <V> void bindMuteListDp(V source, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(source, muteListProperty, viewBinder);
    }

    public static <V> void unbindMuteListDp(V source) {
        BindingHelper.unbinding(source, muteListProperty);
    }

    public static void setMuteListMute(final boolean mute) {
        muteListProperty.set(mute);
    }

    public static void setMuteState(boolean mute, boolean notifyMuteList) {
        // Read before the writes below, so the event check compares against the old big-card
        // value. Example: an old value of true with mute false posts an event carrying false,
        // while an old false with mute false posts none.
        final boolean preMuteState = bigCardMuteProperty.get();
        muteListProperty.set(mute);
        bigCardMuteProperty.set(mute);
        // The bean's fromClick is set to notifyMuteList, the same flag that decides whether the
        // preference is written.
        muteBeanProperty.set(new MuteBean(mute, notifyMuteList));
        if (notifyMuteList) {
            muteListCoverNode.set(mute);
        }
        if (preMuteState != mute) {
            ArkUtils.send(new BigCardMuteEvent.BigCardMuteChangedEvent(mute));
        }
    }

    public static void setMuteFromCover(boolean mute) {
        linkedMuteProperty.set(mute);
        if (mute) {
            muteBeanProperty.set(new MuteBean(true));
            // After the set, the bean's mute is true, so reNotify runs exactly when
            // bigCardMuteProperty is false.
            if (muteBeanProperty.get().mute != bigCardMuteProperty.get()) {
                muteBeanProperty.reNotify();
            }
        } else {
            // Unmuting ignores the argument's value. The bean becomes !muteFlag, so with muteFlag
            // false the bean ends up muted.
            muteBeanProperty.set(new MuteBean(!muteFlag.get()));
        }
    }

    public static class MuteBean {
        public final boolean mute;
        public final boolean fromClick;

        public MuteBean(boolean mute, boolean fromClick) {
            this.mute = mute;
            this.fromClick = fromClick;
        }

        public MuteBean(boolean mute) {
            this.mute = mute;
            this.fromClick = false;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (!(obj instanceof MuteBean)) {
                return false;
            }

            final MuteBean muteBean = (MuteBean) obj;
            if (this.mute != muteBean.mute) {
                return false;
            }
            if (this.fromClick != muteBean.fromClick) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return Objects.hash(mute, fromClick);
        }

        @Override
        public String toString() {
            return "MuteBean{" +
                "mute=" + mute +
                ", fromClick=" + fromClick +
                '}';
        }
    }
}
