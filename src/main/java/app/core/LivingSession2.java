/*
 * Holds the current live-room intent and ticket together, and keeps shared values such as the
 * trace source and the password in step across both. updateSession sets the pair and derives the
 * ticket from the intent when none is given. The other methods edit whichever of the two is
 * present.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;

public class LivingSession2 {
    public ILiveTicket ticket = null;
    public Intent intent;

    public LivingSession2() {
    }

    public static ILiveTicket ticketOf(LivingSession2 session) {
        return session.ticket;
    }

    /**
     * Drops a trailing "-nearby" from the trace source, so "home-nearby" becomes "home". The value
     * is written back even when it is unchanged.
     */
    public void stripNearbyTrace() {
        if (this.ticket != null) {
            String traceSource = this.ticket.getTraceSource();
            if (!TextUtils.isEmpty(traceSource) && traceSource.endsWith("-nearby")) {
                traceSource = traceSource.substring(0, traceSource.length() - "-nearby".length());
            }
            this.ticket.setTraceSource(traceSource);
        }

        if (this.intent != null) {
            String traceSource = this.intent.getStringExtra("trace_source");
            if (!TextUtils.isEmpty(traceSource) && traceSource.endsWith("-nearby")) {
                traceSource = traceSource.substring(0, traceSource.length() - "-nearby".length());
            }

            this.intent.putExtra("trace_source", traceSource);
        }
    }

    public ILiveTicket getTicket() {
        return this.ticket;
    }

    public void setIntent(Intent intent) {
        this.updateSession(intent, null);
    }

    public void updateSession(Intent intent, ILiveTicket ticket) {
        this.intent = intent;
        this.ticket = ticket == null ? LiveTicketIntents.parseTicket(intent) : ticket;
        // The log runs on a background thread and reads the ticket field when it runs, not when it
        // was scheduled.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info("LivingSession", "ticket updated, new ticket = %s", LivingSession2.ticketOf(LivingSession2.this));
            }
        });
    }

    /**
     * Each copy is updated only if it is present, so a session without an intent still updates its
     * ticket.
     */
    public void setPassword(String password) {
        if (this.ticket != null) {
            this.ticket.setPassword(password);
        }

        if (null != this.intent) {
            this.intent.putExtra("password", password);
        }

    }
}
