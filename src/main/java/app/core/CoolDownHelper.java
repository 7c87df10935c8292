/*
 * Holds back gift-sent messages on a message board so that a sender's partial combos show as one
 * message once a per-item cooldown ends. onSendItem either posts a PropMessage at once or stores
 * the packet in an LRU cache keyed by sender uid. A Timer started by startTimer calls flushExpired
 * every second to post and drop entries whose cooldown has run out. That Timer thread and
 * onSendItem's caller both work on the same cache. The message sink is held weakly, so posting
 * stops once it has been collected.
 */
package app.core;

import android.os.SystemClock;
import android.util.LruCache;

import com.duowan.HUYA.SendItemSubBroadcastPacket;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.module.props.PropsMgr;
import com.duowan.live.one.module.props.prop.PropItem;
import com.dallevex.messageboard.constants.MessageViewType;
import com.dallevex.messageboard.item.BaseTextMessage;
import com.dallevex.messageboard.item.PropMessage;
import com.dallevex.messageboard.presenter.IMessageInterface;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CoolDownHelper {
    /**
     * At most 500 senders are held. When the cache is full, LruCache evicts the least recently
     * used entry without posting its message.
     */
    public LruCache<Long, CoolDownEntry> cache = new LruCache(500);
    public Timer timer = null;
    /**
     * Held weakly so that this helper does not keep the message board alive. Every post first
     * checks that it is still there.
     */
    public WeakReference<IMessageInterface> messageInterface;

    public CoolDownHelper(IMessageInterface messageInterface) {
        this.messageInterface = new WeakReference(messageInterface);
    }

    public final void flushExpired() {
        long now = SystemClock.uptimeMillis();
        // Iterates a snapshot copy, so the live cache can be changed while the loop runs.
        Map<Long, CoolDownEntry> paCacheMap = cache.snapshot();
        if (paCacheMap == null) {
            return;
        }

        Iterator iterator = SafeSetOps.iterator(MapUtils.entrySet(paCacheMap));

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry == null) {
                break;
            }

            CoolDownEntry cddEntry = (CoolDownEntry) entry.getValue();
            // startTime is uptime in milliseconds and cooldownSeconds is in seconds. For example,
            // an entry held at 10 000 ms with a 3 s cooldown is posted, flagged true, at any tick
            // from 13 000 ms on.
            if (cddEntry != null && now - cddEntry.startTime >= cddEntry.cooldownSeconds * 1000) {
                if (this.messageInterface != null && this.messageInterface.get() != null) {
                    BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(cddEntry.packet, true, ArkValue.gContext);
                    message.setViewType(MessageViewType.NORMAL_MESSAGE);
                    ((IMessageInterface) this.messageInterface.get()).addMessage(message);
                }

                // Removing the key from the live cache is what stops the next tick from posting
                // the same entry again.
                iterator.remove();
                ((LruCache) this.cache).remove(entry.getKey());
            }
        }

    }

    public void onSendItem(SendItemSubBroadcastPacket packet) {
        // With the cooldown switched off, every gift is posted immediately with the flag false and
        // the cache is left untouched.
        if (ChatMsgProperties.giftCdDisabled.get().booleanValue()) {
            if (this.messageInterface != null && this.messageInterface.get() != null) {
                BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(packet, false, ArkValue.gContext);
                message.setViewType(MessageViewType.NORMAL_MESSAGE);
                ((IMessageInterface) this.messageInterface.get()).addMessage(message);
            }

        } else {
            PropItem propItem = PropsMgr.getInstance().findAllPropItem(packet.iItemType);
            if (propItem == null) {
                L.error("CoolDownHelper", "propItem == null, itemType=%d", packet.iItemType);
            } else {

                // When the new packet's iItemGroup is 1, a pending entry from the same sender is
                // posted and dropped first, so the earlier gift still appears.
                CoolDownEntry cddEntry = (CoolDownEntry) this.cache.get(packet.lSenderUid);
                if (cddEntry != null && packet.iItemGroup == 1) {
                    if (this.messageInterface != null && this.messageInterface.get() != null) {
                        BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(cddEntry.packet, true, ArkValue.gContext);
                        message.setViewType(MessageViewType.NORMAL_MESSAGE);
                        ((IMessageInterface) this.messageInterface.get()).addMessage(message);
                    }

                    this.cache.remove(packet.lSenderUid);
                }

                // Items without a positive display cooldown skip the cache and post at once.
                if (propItem.getIDisplayCd() <= 0) {
                    if (this.messageInterface != null && this.messageInterface.get() != null) {
                        BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(packet, false, ArkValue.gContext);
                        message.setViewType(MessageViewType.NORMAL_MESSAGE);
                        ((IMessageInterface) this.messageInterface.get()).addMessage(message);
                    }

                } else {
                    // The gift is held only when iItemGroup is not 1 and not a multiple of the
                    // item's count (getICount passed through FallbackValues.orDefaultInt with 1).
                    // With a count of 10, a group of 7 is cached, replacing any entry for that
                    // sender and restarting its cooldown. A group of 20 posts at once, and any
                    // pending entry is dropped unposted.
                    if (packet.iItemGroup != 1 && packet.iItemGroup % FallbackValues.orDefaultInt(propItem.getICount(), 1) != 0) {
                        this.cache.put(packet.lSenderUid, new CoolDownEntry(SystemClock.uptimeMillis(), propItem.getIDisplayCd(), packet));
                    } else {
                        this.cache.remove(packet.lSenderUid);
                        if (this.messageInterface != null && this.messageInterface.get() != null) {
                            BaseTextMessage<PropMessage.PropMessageData> message = new PropMessage(packet, true, ArkValue.gContext);
                            message.setViewType(MessageViewType.NORMAL_MESSAGE);
                            ((IMessageInterface) this.messageInterface.get()).addMessage(message);
                        }

                    }
                }
            }
        }
    }

    public void startTimer() {
        if (this.timer == null) {
            this.timer = new Timer();
            // Runs immediately and then every 1000 ms on the Timer's own thread. Calling
            // startTimer again while a timer exists does nothing.
            this.timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    CoolDownHelper.this.flushExpired();
                }
            }, 0L, 1000L);
        }

    }

    public void stopTimer() {
        if (this.timer != null) {
            // A cancelled Timer cannot be rescheduled, so the field is nulled and the next
            // startTimer builds a new one.
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }

    }

    /**
     * One held gift: the uptime when it was held, its cooldown in seconds, and the packet to post
     * when it expires.
     */
    public class CoolDownEntry {
        public long startTime;
        public int cooldownSeconds;
        public SendItemSubBroadcastPacket packet;

        public CoolDownEntry(long time, int cooldownSeconds, SendItemSubBroadcastPacket packet) {
            this.startTime = time;
            this.cooldownSeconds = cooldownSeconds;
            this.packet = packet;
        }
    }


}
