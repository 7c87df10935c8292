/*
 * Keeps two registries of per-video tickets, one keyed by an owning Context and one keyed by a
 * video id, and returns the same HYVideoTicket for the same key. The init methods get or create a
 * ticket, the get methods only look one up and return null when nothing is registered, and the
 * remove methods drop one entry. The two maps are independent: a ticket made for a Context cannot
 * be reached by vid, and the reverse.
 */
package com.duowan.kiwi.videocontroller.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.ArrayMap;

import com.duowan.ark.util.KLog;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

@Service
public class HYVideoDataModule extends AbsXService implements IHYVideoDataModule {
    public static final String TAG = "HYVideoDataModule";

    /**
     * Context-keyed tickets; the map holds each Context until removeVideoTicket(Context) drops it,
     * and clearVideoTickets does not touch it.
     */
    public Map<Context, IHYVideoTicket> mIHYVideoTickets = new HashMap<Context, IHYVideoTicket>();

    /**
     * Vid-keyed tickets, the only registry that clearVideoTickets empties.
     */
    public ArrayMap<Long, IHYVideoTicket> mIHYVideoTicketsByVid = new ArrayMap<Long, IHYVideoTicket>();

    /**
     * Get-or-create: a second call with the same Context returns the first ticket, so every caller
     * sharing that Context sees one state; the log line appears only on creation.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public IHYVideoTicket initVideoTicket(Context context) {
        IHYVideoTicket ticket = MapUtils.get(mIHYVideoTickets, context, null);
        if (ticket == null) {
            KLog.info(TAG, "initVideoTicket context is %s", context);
            ticket = new HYVideoTicket();
            MapUtils.put(mIHYVideoTickets, context, ticket);
        }
        return ticket;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public IHYVideoTicket getVideoTicket(Context context) {
        return MapUtils.get(mIHYVideoTickets, context, null);
    }

    /**
     * The lookup before removal means an unknown Context does nothing.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void removeVideoTicket(Context context) {
        IHYVideoTicket ticket = MapUtils.get(mIHYVideoTickets, context, null);
        if (ticket != null) {
            MapUtils.remove(mIHYVideoTickets, context);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public IHYVideoTicket getVideoTicket(long vid) {
        return MapUtils.get(mIHYVideoTicketsByVid, vid, null);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void removeVideoTicket(long vid) {
        IHYVideoTicket ticket = MapUtils.get(mIHYVideoTicketsByVid, vid, null);
        if (ticket != null) {
            KLog.info(TAG, "removeVideoTicket context is %s", vid);
            MapUtils.remove(mIHYVideoTicketsByVid, vid);
        }
    }

    /**
     * Same get-or-create rule as the Context overload: two calls with vid 42 return one ticket,
     * while vid 43 gets a fresh one.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public IHYVideoTicket initVideoTicket(long vid) {
        IHYVideoTicket ticket = MapUtils.get(mIHYVideoTicketsByVid, vid, null);
        if (ticket == null) {
            KLog.info(TAG, "initVideoTicket context is %s", vid);
            ticket = new HYVideoTicket();
            MapUtils.put(mIHYVideoTicketsByVid, vid, ticket);
        }
        return ticket;
    }

    @Override
    public void clearVideoTickets() {
        KLog.info(TAG, "clearVideoTickets");
        MapUtils.clear(mIHYVideoTicketsByVid);
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
