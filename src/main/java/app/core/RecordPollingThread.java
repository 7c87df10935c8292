/*
 * Runs a loop about once per second over a RecordCache held only weakly, copying its entries,
 * wrapping each record, or each element of a List entry, in a CacheEntry and passing it to
 * processRecord. Each pass is bracketed by the cache monitor's begin and end, and processRecord
 * asks that monitor to expire or check each RRset. The loop ends when the cache is collected, when
 * it has no monitor, or when requestStop sets stopped.
 */
package app.core;

import com.hpplay.sdk.source.mdns.xbill.dns.RRset;
import com.hpplay.sdk.source.mdns.xbill.dns.Record;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RecordPollingThread extends Thread {
    private static final Logger logger = Logger.getLogger(RecordPollingThread.class.getName());
    public WeakReference<RecordCache> handlerRef;
    public boolean stopped = false;

    public RecordPollingThread(boolean stopped) {
        this.stopped = stopped;
    }
    public RecordPollingThread(RecordCache handler) {
        this(false);
        handlerRef = new WeakReference<>(handler);
    }

    /**
     * Hands a cached record set to the cache monitor; once stopped,
     * records with a credibility of at least 4 get a TTL of 0 first.
     */
    public final void processRecord(CacheEntry task, RecordCache handler) {
        try {
            if (task.getRecord() instanceof RRset) {
                RRset rrset = (RRset) task.getRecord();

                // After a stop request, record sets with credibility 4 or more get each record's
                // TTL forced to 0 before the monitor sees them.
                if (stopped) {
                    Record[] recs = RecordUtils.extractRecords(rrset);
                    for (Record rec : recs) {
                        if (task.getCredibility() >= 4) {
                            RecordUtils.setTtl(rec, 0L);
                        }
                    }
                }

                RecordCache.Monitor cbk = handler.getMonitor();
                int reason = task.getExpiresIn();
                // Zero or negative remaining time or TTL means expire; for example expiresIn 30
                // with a TTL of 60 calls check with 30.
                if (reason <= 0 || rrset.getTTL() <= 0) {
                    cbk.expire(rrset, task.getCredibility());
                } else {
                    cbk.check(rrset, task.getCredibility(), reason);
                }
            } else if (task.getRecord() != null) {
                task.getRecord().getClass().getName();
            }
        } catch (Exception e) {
            logger.log(Level.WARNING, e.getMessage(), e);
        }
    }

    /**
     * interrupt wakes the thread from its one-second sleep; the outer catch swallows the
     * interruption and the loop test then sees stopped.
     */
    public void requestStop() {
        stopped = true;
        this.interrupt();
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                RecordCache handler = handlerRef.get();
                // A cleared weak reference means the cache is gone, so the thread ends.
                if (handler == null) return;

                RecordCache.Monitor cls = handler.getMonitor();
                if (cls == null || stopped) return;

                try {
                    cls.begin();
                } catch (Exception e) {
                    logger.log(Level.WARNING, e.getMessage(),
                            e);
                }
                Object obs[];
                // The values are copied under this thread's lock so processing works on a snapshot
                // rather than the live map.
                synchronized (this) {
                    Collection _tmp = handler.entries.values();
                    obs = _tmp.toArray(new Object[_tmp.size()]);
                }
                for (int i = 0; i < obs.length; i++) {
                    try {
                        Object o = obs[i];
                        if (o instanceof List) {
                            Object obs2[];
                            List list = (List) o;
                            synchronized (this) {
                                obs2 = list.toArray(new Object[list.size()]);
                            }
                            for (int j = 0; j < obs2.length; j++) {
                                CacheEntry elt = new CacheEntry(handler, obs2[j]);
                                processRecord(elt, handler);
                            }
                        } else {
                            CacheEntry elt = new CacheEntry(handler, o);
                            processRecord(elt, handler);
                        }
                    } catch (Exception e) {
                        logger.log(Level.WARNING, e.getMessage(),
                                e);
                    }
                }
                try {
                    cls.end();
                } catch (Exception e) {
                    logger.log(Level.WARNING, e.getMessage(),
                            e);
                }

                Thread.sleep(1000);
            } catch (Exception e) {
                continue;
            }
        }
    }
}
