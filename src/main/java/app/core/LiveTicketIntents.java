/*
 * Converts live-room launch data between Intent extras and ILiveTicket objects created by
 * ILiveInfoModule. parseTicket reads every known extra with defaults, and may also update the
 * module's mini program and 4K HDR state. fillIntent writes a narrower set of extras back, and
 * parseBasicTicket copies only source type, screen type and living flag. The round trip is not
 * complete: trace_source, tagId, entry, filter_tag_id, guest and mini program extras are read but
 * never written, while isRoomSecret is written but not read here.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.VideoStyle;

/**
 * intent to liveticket
 */
public class LiveTicketIntents {

    /**
     * Builds a fresh ticket on each call; a null intent returns that ticket untouched, carrying
     * whatever defaults the module gives it.
     */
    public static ILiveTicket parseTicket(Intent intent) {

        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).createLiveTicket();

        if (intent == null) {
            return ticket;
        }

        String nick = intent.getStringExtra("nick");
        String liveDesc = intent.getStringExtra("live_desc");
        String presenterAvatar = intent.getStringExtra("avatar");
        long onlineCount = intent.getLongExtra("online_count", 0);
        long uid = intent.getLongExtra("presenterUid", 0);
        long roomId = intent.getLongExtra("roomid", 0);
        // Missing ids fall back to sentinels: gameId, sid, subSid and mobile_live_id default to
        // -1, while presenterUid, roomid and online_count default to 0.
        int gameId = intent.getIntExtra("gameId", -1);
        long tempSid = intent.getLongExtra("sid", -1L);
        long tempSubSid = intent.getLongExtra("subSid", -1L);
        // fall back to the "sub_sid" key when "subSid" is absent
        if (-1L == tempSubSid) {
            tempSubSid = intent.getLongExtra("sub_sid", -1L);
        }
        final int roomYY = intent.getIntExtra("living_type", 0);
        long compatibleMask = intent.getLongExtra("live_compatible_flag", 0);
        VideoStyle videoStyle = new VideoStyle(compatibleMask);
        // A missing screen type defaults to 1, and missing is_living or hasVerified default to
        // true, so a bare intent describes a live, verified room.
        final int screenType = intent.getIntExtra("mobile_live_screen_type", 1);
        final long mobileLiveId = intent.getLongExtra("mobile_live_id", -1L);
        final String snapshot = intent.getStringExtra("snapshot");
        final boolean isLiving = intent.getBooleanExtra("is_living", true);

        String traceSource = intent.getStringExtra("trace_source");
        String tagId = intent.getStringExtra("tagId");
        boolean hasVerified = intent.getBooleanExtra("hasVerified", true);
        String password = intent.getStringExtra("password");
        int entry = intent.getIntExtra("entry",0);

        // filter tag
        String filterTagId = intent.getStringExtra("filter_tag_id");
        // add skin picture info.
        String cornerMarkJson = intent.getStringExtra("cornermark");
        // add rank id to ticket.
        int rankId = intent.getIntExtra("rank_id",0);
        // set v_context to ticket.
        String jsonvcontext = intent.getStringExtra("v_context");
        // add mini program live interface
        String miniProgramUUID = intent.getStringExtra("extuuid");
        String miniProgramType = intent.getStringExtra("exttype");
        String miniProgramAction = intent.getStringExtra("extaction");

        // record and broadcast the mini program info received via the intent
        if (!TextUtils.isEmpty(miniProgramUUID)) {
            ServiceCenter2.getService(ILiveInfoModule.class).setMiniProgramInfo(miniProgramUUID, miniProgramType, miniProgramAction);
            // The triple is sent through ArkUtils after the module stores it, and only when a
            // non-empty UUID arrived.
            ArkUtils.send(new StringTriple(miniProgramUUID, miniProgramType, miniProgramAction));
        }

        // enable automatic switching to 4K HDR when requested
        int auto_switch_hdr = intent.getIntExtra("auto_switch_hdr", 0);
        // Only the exact value 1 turns auto switching on; any other value leaves the module's
        // current setting unchanged rather than turning it off.
        if(auto_switch_hdr == 1){
            ServiceCenter2.getService(ILiveInfoModule.class).setAutoSwitch4KHdr(true);
        }

        long guestPresenterUid = intent.getLongExtra("guestuid", 0);
        int guestPos  = intent.getIntExtra("guestpos", 0);
        
        // VideoStyle wraps the raw live_compatible_flag mask; fillIntent writes
        // getVideoStyle().value() back under the same key.
        ticket.setVideoStyle(videoStyle);
        ticket.setGameId(gameId);
        ticket.setLiveDesc(liveDesc);
        ticket.setOnlineCount(onlineCount);
        ticket.setPresenterAvatar(presenterAvatar);
        ticket.setPresenterName(nick);
        ticket.setPresenterUid(uid);
        ticket.setRoomid(roomId);
        ticket.setSourceType(roomYY);
        ticket.setScreenType(screenType);
        ticket.setSid(tempSid);
        ticket.setSubSid(tempSubSid);
        ticket.setLiveId(mobileLiveId);
        ticket.setScreenShot(snapshot);
        // isLiving feeds both setIsLiving and setBeginLiving, so a ticket parsed from a non-live
        // intent also starts as not living.
        ticket.setIsLiving(isLiving);
        ticket.setBeginLiving(isLiving);
        ticket.setTraceSource(traceSource);
        ticket.setTagId(tagId);
        ticket.setHasVerified(hasVerified);
        ticket.setPassword(password);
        ticket.setEntry(entry);
        ticket.setFilterTagId(filterTagId);
        ticket.setCornerMaskJson(cornerMarkJson);
        ticket.setRankId(rankId);
        ticket.setVContext(jsonvcontext);
        
        ticket.setGuestUid(guestPresenterUid);
        ticket.setGuestPos(guestPos);

        return ticket;
    }

    /**
     * Writes the ticket's fields into the intent under the keys parseTicket reads; the ticket and
     * its video style must be non-null.
     */
    public static void fillIntent(Intent intent, ILiveTicket ticket) {
        intent.putExtra("nick", ticket.getPresenterName());
        intent.putExtra("live_desc", ticket.getLiveDesc());
        intent.putExtra("avatar", ticket.getPresenterAvatar());
        intent.putExtra("online_count", ticket.getOnlineCount());
        intent.putExtra("presenterUid", ticket.getPresenterUid());
        intent.putExtra("roomid", ticket.getRoomid());
        intent.putExtra("gameId", ticket.getGameId());
        intent.putExtra("sid", ticket.getSid());
        intent.putExtra("subSid", ticket.getSubSid());
        intent.putExtra("living_type", ticket.getSourceType());
        intent.putExtra("live_compatible_flag", ticket.getVideoStyle().value());
        intent.putExtra("mobile_live_screen_type", ticket.getScreenType());
        intent.putExtra("mobile_live_id", ticket.getLiveId());
        intent.putExtra("snapshot", ticket.getScreenShot());
        intent.putExtra("is_living", ticket.isLiving());
        intent.putExtra("isRoomSecret", ticket.isRoomSecret());
        intent.putExtra("hasVerified", ticket.hasVerified());
        intent.putExtra("password", ticket.getPassword());
        // cornermark is left out when empty, so the receiver's getStringExtra returns null rather
        // than an empty string.
        if(!TextUtils.isEmpty(ticket.getCornerMaskJson())){
            intent.putExtra("cornermark", ticket.getCornerMaskJson());
        }
        intent.putExtra("rank_id", ticket.getRankId());
        intent.putExtra("v_context", ticket.getVContext());
    }

    /**
     * Reads only the three extras below. Unlike parseTicket it has no null check, so the intent
     * must be non-null.
     */
    public static ILiveTicket parseBasicTicket(Intent intent) {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).createLiveTicket();

        final int roomYY = intent.getIntExtra("living_type", 0);
        final int screenType = intent.getIntExtra("mobile_live_screen_type", 1);
        final boolean isLiving = intent.getBooleanExtra("is_living", true);

        ticket.setSourceType(roomYY);
        ticket.setScreenType(screenType);
        ticket.setIsLiving(isLiving);
        ticket.setBeginLiving(isLiving);

        return ticket;
    }
}
