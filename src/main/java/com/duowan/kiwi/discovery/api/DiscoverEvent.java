/*
 * Groups the event types the discovery feature passes through its event bus. Each nested class is
 * a plain carrier: constructors copy their arguments into public fields with no checks, so a null
 * response or list passes through unchanged. Listeners tell the events apart by class alone.
 */
package com.duowan.kiwi.discovery.api;

import com.duowan.HUYA.DiscoverGameSchedule;
import com.duowan.HUYA.DiscoverMatch;
import com.duowan.HUYA.GetDiscoverHotPageRsp;
import com.duowan.HUYA.GetDiscoverSeasonListRsp;
import com.duowan.HUYA.SubscribeUpcommingEventRsp;

import java.util.List;

public class DiscoverEvent {

    /**
     * Carries the name of the discovery tab switched to; the field is mutable.
     */
    public static class DiscoveryTabChange {
        public String mName;

        public DiscoveryTabChange(String name) {
            mName = name;
        }
    }
    /**
     * Reports whether the video popup on the discovery tab is showing.
     */
    public static class DiscoveryTabVideoPopShowEvent {
        public boolean mIsShowing;

        public DiscoveryTabVideoPopShowEvent(boolean isShowing) {
            mIsShowing = isShowing;
        }
    }

    /**
     * Asks for a jump to a league tab with the given id.
     */
    public static class JumpToLeagueTab {
        public int mid;

        public JumpToLeagueTab(int id){
            mid = id;
        }
    }

    /**
     * Result of a hot-page fetch. When isSuccess is false, response may be null, so check the flag
     * first.
     */
    public static class OnGetDiscoverHotPage {
        public final GetDiscoverHotPageRsp response;
        public final boolean isSuccess;

        public OnGetDiscoverHotPage(GetDiscoverHotPageRsp response, boolean isSuccess) {
            this.response = response;
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Switches the discovery tab by position instead of by name.
     */
    public static class DiscoverTabSwither {
        public final int index;

        public DiscoverTabSwither(int index) {
            this.index = index;
        }
    }

    /**
     * Result of a league-match fetch. The constructor argument named gameSchedules is stored as
     * the match list.
     */
    public static class OnGetLeagueMatches {
        public final List<DiscoverMatch> mDiscoverMatches;
        public final boolean isSuccess;

        public OnGetLeagueMatches(List<DiscoverMatch> gameSchedules, boolean isSuccess) {
            this.mDiscoverMatches = gameSchedules;
            this.isSuccess = isSuccess;
        }
    }

    /**
     * Result of a subscribe request. It carries back the schedule and the action code that were
     * sent, so a listener can match the reply to its item.
     */
    public static class OnSubscribeMatchesEvent {
        public final SubscribeUpcommingEventRsp response;
        public final boolean isSuccess;
        public final DiscoverGameSchedule mDiscoverGameSchedule;
        public final int subscribeAction;

        public OnSubscribeMatchesEvent(SubscribeUpcommingEventRsp response, DiscoverGameSchedule schedule, int subscribeAction, boolean isSuccess) {
            this.response = response;
            this.isSuccess = isSuccess;
            this.mDiscoverGameSchedule = schedule;
            this.subscribeAction = subscribeAction;
        }
    }

    /**
     * Result of a season-list fetch. iType tells callers apart when more than one list is loading.
     */
    public static class OnGetSeasonList {
        public final GetDiscoverSeasonListRsp response;
        public final boolean isSuccess;
        public final int iType;

        public OnGetSeasonList(GetDiscoverSeasonListRsp response, boolean isSuccess, int iType) {
            this.response = response;
            this.isSuccess = isSuccess;
            this.iType = iType;
        }

    }

    /**
     * Has no fields; its class alone is the signal.
     */
    public static class JumpToVideoTab {

    }

    /**
     * Carries whether the app bar should be shown expanded.
     */
    public static class AppBarExpand {
        public boolean show;
        public AppBarExpand(boolean show) {
            this.show = show;
        }
    }

}
