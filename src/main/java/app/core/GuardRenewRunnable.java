package app.core;

import com.duowan.biz.subscribe.impl.adapter.RecentLoveSeeAdapter;

/**
 * Posted when the guard renew bubble is shown: when it runs, the bubble slides into the toast
 * (startGuardAnimation, whose end swaps bubble for toast and reports it).
 */
public class GuardRenewRunnable implements Runnable {
    public final RecentLoveSeeAdapter adapter;
    public final RecentLoveSeeAdapter.RecentLoveSeeViewHolder holder;
    public final long pid;
    public final String renewText;
    public final int level;
    public final int privilegeType;
    public final int position;

    public GuardRenewRunnable(RecentLoveSeeAdapter adapter, RecentLoveSeeAdapter.RecentLoveSeeViewHolder holder, long pid,
                              String renewText, int level, int privilegeType, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.pid = pid;
        this.renewText = renewText;
        this.level = level;
        this.privilegeType = privilegeType;
        this.position = position;
    }

    @Override
    public void run() {
        adapter.startGuardAnimation(holder, pid, renewText, level, privilegeType, position);
    }
}
