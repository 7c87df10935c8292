/*
 * Holds a flat set of 56 nullable string parameters and moves them between memory, the tagged JCE
 * binary format and Android Parcels. writeTo emits each non-null field under a fixed numeric tag,
 * and readFrom assigns every field back from the same tags in the same ascending order.
 * writeToParcel and CREATOR wrap those two methods, so a Parcel carries one JCE-encoded byte array
 * rather than separate fields. equals, hashCode and display all walk the fields in declaration
 * order. All state is the public fields; callers may set them directly or through the
 * all-arguments constructor, and no call order is required.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 开播类
 */
public class Live extends JceStruct implements Cloneable, Parcelable {

    /**
     * Every field starts as a non-null literal string instead of null, so a default-constructed
     * instance writes all 56 tags in writeTo; only a field set to null is left out of the stream.
     */
    @Nullable
    public String action = "live"; /** 开播"live" */
    @Nullable
    public String liveuid = "liveuid"; /** 开播的主播 */
    @Nullable
    public String sourcetype = "sourcetype"; /** 来源 */
    @Nullable
    public String screentype = "screentype"; /** 屏幕方向 */
    @Nullable
    public String channelid = "channelid"; /** 频道 */
    @Nullable
    public String subid = "subid"; /** 子频道 */
    @Nullable
    public String traceid = "traceid"; /** 轨迹 id */
    /**
     * Kept apart from bisroomsecret further down: this one travels under tag 7 and the other under
     * tag 28, so setting one never changes the other.
     */
    @Nullable
    public String bIsRoomSecret = "bIsRoomSecret"; /** 是否加密房间 */
    @Nullable
    public String isliving = "isliving"; /** 是否在播 */
    @Nullable
    public String isopenwithminimode = "isopenwithminimode"; /** 是否小窗模式 */
    @Nullable
    public String gameid = "gameid"; /** 游戏id */
    @Nullable
    public String report_type = "report_type"; /** 上报类型 */
    @Nullable
    public String uid = "uid"; /** 用户id */
    /**
     * fullscreen and isfullscreen are independent fields with tags 13 and 14; readFrom fills each
     * from its own tag and never copies one into the other.
     */
    @Nullable
    public String fullscreen = "fullscreen"; /** 是否全屏 */
    @Nullable
    public String isfullscreen = "isfullscreen"; /** 是否全屏 */
    @Nullable
    public String llivecompatibleflag = "llivecompatibleflag";
    @Nullable
    public String live_compatible_flag = "live_compatible_flag";
    @Nullable
    public String force_go_floating = "force_go_floating";
    @Nullable
    public String from_push = "from_push"; /** 是否来自推送 */
    @Nullable
    public String type = "type"; /** 类型 */
    @Nullable
    public String full = "full";
    @Nullable
    public String sid = "sid"; /** 房间 id */
    @Nullable
    public String liveid = "liveid"; /** 直播 id */
    @Nullable
    public String roomid = "roomid"; /** 房间 id */
    @Nullable
    public String usercount = "usercount"; /** 用户人数 */
    @Nullable
    public String fromscan = "fromscan"; /** 是否来自扫码 */
    @Nullable
    public String jumptab = "jumptab"; /** 跳转的 tab */
    @Nullable
    public String frompage = "frompage"; /** 来源 page */
    @Nullable
    public String bisroomsecret = "bisroomsecret"; /** 是否加密房间 */
    @Nullable
    public String subsid = "subsid"; /** 子频道 sid */
    @Nullable
    public String entry = "entry"; /** 统计入口 */
    @Nullable
    public String extra = "extra"; /** 附加统计项目 */
    /**
     * The default value is the lower-case literal "slotid", while display labels the field
     * "slotId"; the same split holds for contractId. Neither is a wire key, because JCE identifies
     * fields by number only (tag 32 here, 33 for contractId).
     */
    @Nullable
    public String slotId = "slotid";
    @Nullable
    public String contractId = "contractid";
    @Nullable
    public String interactive_jumptype = "interactive_jumptype"; /** 互动入口跳转类型 */
    @Nullable
    public String interactive_id = "interactive_id"; /** 互动入口 id */
    @Nullable
    public String channelname = "channelname"; /** 频道名 */
    /**
     * From this field on, the wire tag is one greater than the field's index in hashCode's array
     * (tag 38 against index 37), because tag 37 is never read or written by this class.
     */
    @Nullable
    public String recommendlist = "recommendlist"; /** 推荐列表 */
    @Nullable
    public String tracesource = "tracesource"; /** 轨迹来源 */
    @Nullable
    public String add_section_id = "add_section_id";
    @Nullable
    public String presented_url = "presented_url";
    @Nullable
    public String treasure_source = "treasure_source";
    @Nullable
    public String interactive_force = "interactive_force"; /** 强制跳转互动入口 */
    @Nullable
    public String auto_open_multivideo = "auto_open_multivideo"; /** 尝试打开多视角 */
    @Nullable
    public String rank_id = "rank_id"; /** rank 的 id */
    @Nullable
    public String extuuid = "extuuid"; /** 互动入口业务方传过来的唯一id */
    @Nullable
    public String exttype = "exttype"; /** 互动入口业务方的类型 */
    @Nullable
    public String extaction = "extaction"; /** 互动业务方对应方法 */
    @Nullable
    public String auto_switch_hdr = "auto_switch_hdr"; /** 是否自动切换 hdr 视频 */
    @Nullable
    public String action_url = "action_url";
    /**
     * session_id goes out under tag 53, which skips tags 51 and 52; invite_code through luckybag
     * then continue at 54 to 58, so the hashCode index here (50) trails the tag by three.
     */
    @Nullable
    public String session_id = "session_id"; /** 透传 */
    @Nullable
    public String invite_code = "invite_code"; /** 邀请码 */
    @Nullable
    public String selected_tab_id = "selected_tab_id"; /** 指定 tab 标识 */
    @Nullable
    public String followuid = "followuid";
    @Nullable
    public String fromchannelpromotion = "fromchannelpromotion";
    /**
     * The default differs from the field name ("lucky_bag" against luckybag); the value is written
     * under tag 58, the highest tag the class uses.
     */
    @Nullable
    public String luckybag = "lucky_bag"; /** 福袋 */

    /**
     * Leaves each field at its declared literal default. CREATOR relies on this constructor and
     * then overwrites every field through readFrom, so those defaults never reach a Parcel reader.
     */
    public Live() {
    }

    /**
     * Parameters follow field declaration order exactly, and each one is assigned as given with no
     * checks or copying, so passing null for a field makes writeTo omit its tag and display show
     * it as null.
     */
    public Live(@Nullable String action, @Nullable String liveuid, @Nullable String sourcetype, @Nullable String screentype, @Nullable String channelid, @Nullable String subid, @Nullable String traceid, @Nullable String bIsRoomSecret, @Nullable String isliving, @Nullable String isopenwithminimode, @Nullable String gameid, @Nullable String report_type, @Nullable String uid, @Nullable String fullscreen, @Nullable String isfullscreen, @Nullable String llivecompatibleflag, @Nullable String live_compatible_flag, @Nullable String force_go_floating, @Nullable String from_push, @Nullable String type, @Nullable String full, @Nullable String sid, @Nullable String liveid, @Nullable String roomid, @Nullable String usercount, @Nullable String fromscan, @Nullable String jumptab, @Nullable String frompage, @Nullable String bisroomsecret, @Nullable String subsid, @Nullable String entry, @Nullable String extra, @Nullable String slotId, @Nullable String contractId, @Nullable String interactive_jumptype, @Nullable String interactive_id, @Nullable String channelname, @Nullable String recommendlist, @Nullable String tracesource, @Nullable String add_section_id, @Nullable String presented_url, @Nullable String treasure_source, @Nullable String interactive_force, @Nullable String auto_open_multivideo, @Nullable String rank_id, @Nullable String extuuid, @Nullable String exttype, @Nullable String extaction, @Nullable String auto_switch_hdr, @Nullable String action_url, @Nullable String session_id, @Nullable String invite_code, @Nullable String selected_tab_id, @Nullable String followuid, @Nullable String fromchannelpromotion, @Nullable String luckybag) {
        this.action = action;
        this.liveuid = liveuid;
        this.sourcetype = sourcetype;
        this.screentype = screentype;
        this.channelid = channelid;
        this.subid = subid;
        this.traceid = traceid;
        this.bIsRoomSecret = bIsRoomSecret;
        this.isliving = isliving;
        this.isopenwithminimode = isopenwithminimode;
        this.gameid = gameid;
        this.report_type = report_type;
        this.uid = uid;
        this.fullscreen = fullscreen;
        this.isfullscreen = isfullscreen;
        this.llivecompatibleflag = llivecompatibleflag;
        this.live_compatible_flag = live_compatible_flag;
        this.force_go_floating = force_go_floating;
        this.from_push = from_push;
        this.type = type;
        this.full = full;
        this.sid = sid;
        this.liveid = liveid;
        this.roomid = roomid;
        this.usercount = usercount;
        this.fromscan = fromscan;
        this.jumptab = jumptab;
        this.frompage = frompage;
        this.bisroomsecret = bisroomsecret;
        this.subsid = subsid;
        this.entry = entry;
        this.extra = extra;
        this.slotId = slotId;
        this.contractId = contractId;
        this.interactive_jumptype = interactive_jumptype;
        this.interactive_id = interactive_id;
        this.channelname = channelname;
        this.recommendlist = recommendlist;
        this.tracesource = tracesource;
        this.add_section_id = add_section_id;
        this.presented_url = presented_url;
        this.treasure_source = treasure_source;
        this.interactive_force = interactive_force;
        this.auto_open_multivideo = auto_open_multivideo;
        this.rank_id = rank_id;
        this.extuuid = extuuid;
        this.exttype = exttype;
        this.extaction = extaction;
        this.auto_switch_hdr = auto_switch_hdr;
        this.action_url = action_url;
        this.session_id = session_id;
        this.invite_code = invite_code;
        this.selected_tab_id = selected_tab_id;
        this.followuid = followuid;
        this.fromchannelpromotion = fromchannelpromotion;
        this.luckybag = luckybag;
    }

    /**
     * Returns a shallow copy from super.clone(); every field is an immutable String, so the copy
     * and the source can share references without either seeing the other's later assignments.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            // If super.clone() throws CloneNotSupportedException, the empty catch leaves o as null
            // and the method returns null instead of propagating the exception, so callers cannot
            // assume a non-null result from the signature alone.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Short struct name that the JCE framework can use to identify this type; it is a constant and
     * does not track any field values.
     */
    public String className() {
        return "HYAction.Live";
    }

    /**
     * Fully qualified form of the name returned by className, matching the Java package in which
     * this class is declared.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.Live";
    }

    /**
     * Appends each field through JceDisplayer with a label taken from the field name and
     * indentation set by _level, in declaration order; null fields are passed through like any
     * other value, and nothing is returned because output goes into _os.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.liveuid, "liveuid");
        _ds.display(this.sourcetype, "sourcetype");
        _ds.display(this.screentype, "screentype");
        _ds.display(this.channelid, "channelid");
        _ds.display(this.subid, "subid");
        _ds.display(this.traceid, "traceid");
        _ds.display(this.bIsRoomSecret, "bIsRoomSecret");
        _ds.display(this.isliving, "isliving");
        _ds.display(this.isopenwithminimode, "isopenwithminimode");
        _ds.display(this.gameid, "gameid");
        _ds.display(this.report_type, "report_type");
        _ds.display(this.uid, "uid");
        _ds.display(this.fullscreen, "fullscreen");
        _ds.display(this.isfullscreen, "isfullscreen");
        _ds.display(this.llivecompatibleflag, "llivecompatibleflag");
        _ds.display(this.live_compatible_flag, "live_compatible_flag");
        _ds.display(this.force_go_floating, "force_go_floating");
        _ds.display(this.from_push, "from_push");
        _ds.display(this.type, "type");
        _ds.display(this.full, "full");
        _ds.display(this.sid, "sid");
        _ds.display(this.liveid, "liveid");
        _ds.display(this.roomid, "roomid");
        _ds.display(this.usercount, "usercount");
        _ds.display(this.fromscan, "fromscan");
        _ds.display(this.jumptab, "jumptab");
        _ds.display(this.frompage, "frompage");
        _ds.display(this.bisroomsecret, "bisroomsecret");
        _ds.display(this.subsid, "subsid");
        _ds.display(this.entry, "entry");
        _ds.display(this.extra, "extra");
        _ds.display(this.slotId, "slotId");
        _ds.display(this.contractId, "contractId");
        _ds.display(this.interactive_jumptype, "interactive_jumptype");
        _ds.display(this.interactive_id, "interactive_id");
        _ds.display(this.channelname, "channelname");
        _ds.display(this.recommendlist, "recommendlist");
        _ds.display(this.tracesource, "tracesource");
        _ds.display(this.add_section_id, "add_section_id");
        _ds.display(this.presented_url, "presented_url");
        _ds.display(this.treasure_source, "treasure_source");
        _ds.display(this.interactive_force, "interactive_force");
        _ds.display(this.auto_open_multivideo, "auto_open_multivideo");
        _ds.display(this.rank_id, "rank_id");
        _ds.display(this.extuuid, "extuuid");
        _ds.display(this.exttype, "exttype");
        _ds.display(this.extaction, "extaction");
        _ds.display(this.auto_switch_hdr, "auto_switch_hdr");
        _ds.display(this.action_url, "action_url");
        _ds.display(this.session_id, "session_id");
        _ds.display(this.invite_code, "invite_code");
        _ds.display(this.selected_tab_id, "selected_tab_id");
        _ds.display(this.followuid, "followuid");
        _ds.display(this.fromchannelpromotion, "fromchannelpromotion");
        _ds.display(this.luckybag, "luckybag");

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class rather than instanceof, so an instance of any subclass is never
        // equal to a plain Live, which keeps the relation symmetric.
        if (o == null || Live.class != o.getClass()) return false;
        Live live = (Live) o;
        // Compares all 56 fields with JceUtil.equals and stops at the first mismatch; the field
        // set is the same one hashCode uses, so equal objects also produce equal hashes.
        return JceUtil.equals(this.action, live.action) &&
                JceUtil.equals(this.liveuid, live.liveuid) &&
                JceUtil.equals(this.sourcetype, live.sourcetype) &&
                JceUtil.equals(this.screentype, live.screentype) &&
                JceUtil.equals(this.channelid, live.channelid) &&
                JceUtil.equals(this.subid, live.subid) &&
                JceUtil.equals(this.traceid, live.traceid) &&
                JceUtil.equals(this.bIsRoomSecret, live.bIsRoomSecret) &&
                JceUtil.equals(this.isliving, live.isliving) &&
                JceUtil.equals(this.isopenwithminimode, live.isopenwithminimode) &&
                JceUtil.equals(this.gameid, live.gameid) &&
                JceUtil.equals(this.report_type, live.report_type) &&
                JceUtil.equals(this.uid, live.uid) &&
                JceUtil.equals(this.fullscreen, live.fullscreen) &&
                JceUtil.equals(this.isfullscreen, live.isfullscreen) &&
                JceUtil.equals(this.llivecompatibleflag, live.llivecompatibleflag) &&
                JceUtil.equals(this.live_compatible_flag, live.live_compatible_flag) &&
                JceUtil.equals(this.force_go_floating, live.force_go_floating) &&
                JceUtil.equals(this.from_push, live.from_push) &&
                JceUtil.equals(this.type, live.type) &&
                JceUtil.equals(this.full, live.full) &&
                JceUtil.equals(this.sid, live.sid) &&
                JceUtil.equals(this.liveid, live.liveid) &&
                JceUtil.equals(this.roomid, live.roomid) &&
                JceUtil.equals(this.usercount, live.usercount) &&
                JceUtil.equals(this.fromscan, live.fromscan) &&
                JceUtil.equals(this.jumptab, live.jumptab) &&
                JceUtil.equals(this.frompage, live.frompage) &&
                JceUtil.equals(this.bisroomsecret, live.bisroomsecret) &&
                JceUtil.equals(this.subsid, live.subsid) &&
                JceUtil.equals(this.entry, live.entry) &&
                JceUtil.equals(this.extra, live.extra) &&
                JceUtil.equals(this.slotId, live.slotId) &&
                JceUtil.equals(this.contractId, live.contractId) &&
                JceUtil.equals(this.interactive_jumptype, live.interactive_jumptype) &&
                JceUtil.equals(this.interactive_id, live.interactive_id) &&
                JceUtil.equals(this.channelname, live.channelname) &&
                JceUtil.equals(this.recommendlist, live.recommendlist) &&
                JceUtil.equals(this.tracesource, live.tracesource) &&
                JceUtil.equals(this.add_section_id, live.add_section_id) &&
                JceUtil.equals(this.presented_url, live.presented_url) &&
                JceUtil.equals(this.treasure_source, live.treasure_source) &&
                JceUtil.equals(this.interactive_force, live.interactive_force) &&
                JceUtil.equals(this.auto_open_multivideo, live.auto_open_multivideo) &&
                JceUtil.equals(this.rank_id, live.rank_id) &&
                JceUtil.equals(this.extuuid, live.extuuid) &&
                JceUtil.equals(this.exttype, live.exttype) &&
                JceUtil.equals(this.extaction, live.extaction) &&
                JceUtil.equals(this.auto_switch_hdr, live.auto_switch_hdr) &&
                JceUtil.equals(this.action_url, live.action_url) &&
                JceUtil.equals(this.session_id, live.session_id) &&
                JceUtil.equals(this.invite_code, live.invite_code) &&
                JceUtil.equals(this.selected_tab_id, live.selected_tab_id) &&
                JceUtil.equals(this.followuid, live.followuid) &&
                JceUtil.equals(this.fromchannelpromotion, live.fromchannelpromotion) &&
                JceUtil.equals(this.luckybag, live.luckybag);
    }

    @Override
    public int hashCode() {
        // The array length 56 equals the number of fields, and index i holds the hash of the i-th
        // declared field; adding a field without growing the array raises
        // ArrayIndexOutOfBoundsException, and leaving a field out breaks agreement with equals.
        int[] iResult = new int[56];
        iResult[0] = JceUtil.hashCode(this.action);
        iResult[1] = JceUtil.hashCode(this.liveuid);
        iResult[2] = JceUtil.hashCode(this.sourcetype);
        iResult[3] = JceUtil.hashCode(this.screentype);
        iResult[4] = JceUtil.hashCode(this.channelid);
        iResult[5] = JceUtil.hashCode(this.subid);
        iResult[6] = JceUtil.hashCode(this.traceid);
        iResult[7] = JceUtil.hashCode(this.bIsRoomSecret);
        iResult[8] = JceUtil.hashCode(this.isliving);
        iResult[9] = JceUtil.hashCode(this.isopenwithminimode);
        iResult[10] = JceUtil.hashCode(this.gameid);
        iResult[11] = JceUtil.hashCode(this.report_type);
        iResult[12] = JceUtil.hashCode(this.uid);
        iResult[13] = JceUtil.hashCode(this.fullscreen);
        iResult[14] = JceUtil.hashCode(this.isfullscreen);
        iResult[15] = JceUtil.hashCode(this.llivecompatibleflag);
        iResult[16] = JceUtil.hashCode(this.live_compatible_flag);
        iResult[17] = JceUtil.hashCode(this.force_go_floating);
        iResult[18] = JceUtil.hashCode(this.from_push);
        iResult[19] = JceUtil.hashCode(this.type);
        iResult[20] = JceUtil.hashCode(this.full);
        iResult[21] = JceUtil.hashCode(this.sid);
        iResult[22] = JceUtil.hashCode(this.liveid);
        iResult[23] = JceUtil.hashCode(this.roomid);
        iResult[24] = JceUtil.hashCode(this.usercount);
        iResult[25] = JceUtil.hashCode(this.fromscan);
        iResult[26] = JceUtil.hashCode(this.jumptab);
        iResult[27] = JceUtil.hashCode(this.frompage);
        iResult[28] = JceUtil.hashCode(this.bisroomsecret);
        iResult[29] = JceUtil.hashCode(this.subsid);
        iResult[30] = JceUtil.hashCode(this.entry);
        iResult[31] = JceUtil.hashCode(this.extra);
        iResult[32] = JceUtil.hashCode(this.slotId);
        iResult[33] = JceUtil.hashCode(this.contractId);
        iResult[34] = JceUtil.hashCode(this.interactive_jumptype);
        iResult[35] = JceUtil.hashCode(this.interactive_id);
        iResult[36] = JceUtil.hashCode(this.channelname);
        iResult[37] = JceUtil.hashCode(this.recommendlist);
        iResult[38] = JceUtil.hashCode(this.tracesource);
        iResult[39] = JceUtil.hashCode(this.add_section_id);
        iResult[40] = JceUtil.hashCode(this.presented_url);
        iResult[41] = JceUtil.hashCode(this.treasure_source);
        iResult[42] = JceUtil.hashCode(this.interactive_force);
        iResult[43] = JceUtil.hashCode(this.auto_open_multivideo);
        iResult[44] = JceUtil.hashCode(this.rank_id);
        iResult[45] = JceUtil.hashCode(this.extuuid);
        iResult[46] = JceUtil.hashCode(this.exttype);
        iResult[47] = JceUtil.hashCode(this.extaction);
        iResult[48] = JceUtil.hashCode(this.auto_switch_hdr);
        iResult[49] = JceUtil.hashCode(this.action_url);
        iResult[50] = JceUtil.hashCode(this.session_id);
        iResult[51] = JceUtil.hashCode(this.invite_code);
        iResult[52] = JceUtil.hashCode(this.selected_tab_id);
        iResult[53] = JceUtil.hashCode(this.followuid);
        iResult[54] = JceUtil.hashCode(this.fromchannelpromotion);
        iResult[55] = JceUtil.hashCode(this.luckybag);
        // Arrays.hashCode folds the entries as result = 31 * result + element, starting from 1;
        // for a two-element array holding 5 and 7 that gives 31 * (31 * 1 + 5) + 7 = 1123, so the
        // result depends on field order as well as on the values.
        return Arrays.hashCode(iResult);
    }

    /**
     * Assigns every field from the stream by tag; because the second argument is false, a missing
     * tag is treated as optional and raises no error, and the field takes whatever readString
     * returns for an absent tag instead of keeping its initializer.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order, the same order writeTo emits them, so a field's read
        // tag must always equal its write tag; changing one side alone makes that field read back
        // the wrong value.
        this.action = _is.readString(0, false);
        this.liveuid = _is.readString(1, false);
        this.sourcetype = _is.readString(2, false);
        this.screentype = _is.readString(3, false);
        this.channelid = _is.readString(4, false);
        this.subid = _is.readString(5, false);
        this.traceid = _is.readString(6, false);
        this.bIsRoomSecret = _is.readString(7, false);
        this.isliving = _is.readString(8, false);
        this.isopenwithminimode = _is.readString(9, false);
        this.gameid = _is.readString(10, false);
        this.report_type = _is.readString(11, false);
        this.uid = _is.readString(12, false);
        this.fullscreen = _is.readString(13, false);
        this.isfullscreen = _is.readString(14, false);
        this.llivecompatibleflag = _is.readString(15, false);
        this.live_compatible_flag = _is.readString(16, false);
        this.force_go_floating = _is.readString(17, false);
        this.from_push = _is.readString(18, false);
        this.type = _is.readString(19, false);
        this.full = _is.readString(20, false);
        this.sid = _is.readString(21, false);
        this.liveid = _is.readString(22, false);
        this.roomid = _is.readString(23, false);
        this.usercount = _is.readString(24, false);
        this.fromscan = _is.readString(25, false);
        this.jumptab = _is.readString(26, false);
        this.frompage = _is.readString(27, false);
        this.bisroomsecret = _is.readString(28, false);
        this.subsid = _is.readString(29, false);
        this.entry = _is.readString(30, false);
        this.extra = _is.readString(31, false);
        this.slotId = _is.readString(32, false);
        this.contractId = _is.readString(33, false);
        this.interactive_jumptype = _is.readString(34, false);
        this.interactive_id = _is.readString(35, false);
        this.channelname = _is.readString(36, false);
        // This read goes directly from tag 36 to tag 38, matching writeTo, which never emits tag
        // 37 for this class.
        this.recommendlist = _is.readString(38, false);
        this.tracesource = _is.readString(39, false);
        this.add_section_id = _is.readString(40, false);
        this.presented_url = _is.readString(41, false);
        this.treasure_source = _is.readString(42, false);
        this.interactive_force = _is.readString(43, false);
        this.auto_open_multivideo = _is.readString(44, false);
        this.rank_id = _is.readString(45, false);
        this.extuuid = _is.readString(46, false);
        this.exttype = _is.readString(47, false);
        this.extaction = _is.readString(48, false);
        this.auto_switch_hdr = _is.readString(49, false);
        this.action_url = _is.readString(50, false);
        // Tags 51 and 52 are skipped here just as in writeTo, so session_id is read from tag 53
        // right after action_url at 50.
        this.session_id = _is.readString(53, false);
        this.invite_code = _is.readString(54, false);
        this.selected_tab_id = _is.readString(55, false);
        this.followuid = _is.readString(56, false);
        this.fromchannelpromotion = _is.readString(57, false);
        this.luckybag = _is.readString(58, false);

    }

    /**
     * Writes each non-null field under its own tag in ascending order; a null field is skipped
     * entirely, so after a round trip through readFrom it comes back as an absent tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The null guard sits before every write, so a field set to null produces no output at all
        // for that tag.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.liveuid != null) {
            _os.write(this.liveuid, 1);
        }
        if (this.sourcetype != null) {
            _os.write(this.sourcetype, 2);
        }
        if (this.screentype != null) {
            _os.write(this.screentype, 3);
        }
        if (this.channelid != null) {
            _os.write(this.channelid, 4);
        }
        if (this.subid != null) {
            _os.write(this.subid, 5);
        }
        if (this.traceid != null) {
            _os.write(this.traceid, 6);
        }
        if (this.bIsRoomSecret != null) {
            _os.write(this.bIsRoomSecret, 7);
        }
        if (this.isliving != null) {
            _os.write(this.isliving, 8);
        }
        if (this.isopenwithminimode != null) {
            _os.write(this.isopenwithminimode, 9);
        }
        if (this.gameid != null) {
            _os.write(this.gameid, 10);
        }
        if (this.report_type != null) {
            _os.write(this.report_type, 11);
        }
        if (this.uid != null) {
            _os.write(this.uid, 12);
        }
        if (this.fullscreen != null) {
            _os.write(this.fullscreen, 13);
        }
        if (this.isfullscreen != null) {
            _os.write(this.isfullscreen, 14);
        }
        if (this.llivecompatibleflag != null) {
            _os.write(this.llivecompatibleflag, 15);
        }
        if (this.live_compatible_flag != null) {
            _os.write(this.live_compatible_flag, 16);
        }
        if (this.force_go_floating != null) {
            _os.write(this.force_go_floating, 17);
        }
        if (this.from_push != null) {
            _os.write(this.from_push, 18);
        }
        if (this.type != null) {
            _os.write(this.type, 19);
        }
        if (this.full != null) {
            _os.write(this.full, 20);
        }
        if (this.sid != null) {
            _os.write(this.sid, 21);
        }
        if (this.liveid != null) {
            _os.write(this.liveid, 22);
        }
        if (this.roomid != null) {
            _os.write(this.roomid, 23);
        }
        if (this.usercount != null) {
            _os.write(this.usercount, 24);
        }
        if (this.fromscan != null) {
            _os.write(this.fromscan, 25);
        }
        if (this.jumptab != null) {
            _os.write(this.jumptab, 26);
        }
        if (this.frompage != null) {
            _os.write(this.frompage, 27);
        }
        if (this.bisroomsecret != null) {
            _os.write(this.bisroomsecret, 28);
        }
        if (this.subsid != null) {
            _os.write(this.subsid, 29);
        }
        if (this.entry != null) {
            _os.write(this.entry, 30);
        }
        if (this.extra != null) {
            _os.write(this.extra, 31);
        }
        if (this.slotId != null) {
            _os.write(this.slotId, 32);
        }
        if (this.contractId != null) {
            _os.write(this.contractId, 33);
        }
        if (this.interactive_jumptype != null) {
            _os.write(this.interactive_jumptype, 34);
        }
        if (this.interactive_id != null) {
            _os.write(this.interactive_id, 35);
        }
        if (this.channelname != null) {
            _os.write(this.channelname, 36);
        }
        if (this.recommendlist != null) {
            // recommendlist follows channelname (tag 36) with tag 38; readFrom uses the same
            // number, so any new field placed here must pick a tag that both methods agree on.
            _os.write(this.recommendlist, 38);
        }
        if (this.tracesource != null) {
            _os.write(this.tracesource, 39);
        }
        if (this.add_section_id != null) {
            _os.write(this.add_section_id, 40);
        }
        if (this.presented_url != null) {
            _os.write(this.presented_url, 41);
        }
        if (this.treasure_source != null) {
            _os.write(this.treasure_source, 42);
        }
        if (this.interactive_force != null) {
            _os.write(this.interactive_force, 43);
        }
        if (this.auto_open_multivideo != null) {
            _os.write(this.auto_open_multivideo, 44);
        }
        if (this.rank_id != null) {
            _os.write(this.rank_id, 45);
        }
        if (this.extuuid != null) {
            _os.write(this.extuuid, 46);
        }
        if (this.exttype != null) {
            _os.write(this.exttype, 47);
        }
        if (this.extaction != null) {
            _os.write(this.extaction, 48);
        }
        if (this.auto_switch_hdr != null) {
            _os.write(this.auto_switch_hdr, 49);
        }
        if (this.action_url != null) {
            _os.write(this.action_url, 50);
        }
        if (this.session_id != null) {
            // session_id is written at 53, after action_url at 50, matching the gap that readFrom
            // expects.
            _os.write(this.session_id, 53);
        }
        if (this.invite_code != null) {
            _os.write(this.invite_code, 54);
        }
        if (this.selected_tab_id != null) {
            _os.write(this.selected_tab_id, 55);
        }
        if (this.followuid != null) {
            _os.write(this.followuid, 56);
        }
        if (this.fromchannelpromotion != null) {
            _os.write(this.fromchannelpromotion, 57);
        }
        if (this.luckybag != null) {
            // luckybag at tag 58 is the last entry; readFrom also reads it last, which keeps the
            // two methods in the same ascending tag order.
            _os.write(this.luckybag, 58);
        }

    }

    /**
     * Returns 0 because the Parcel payload is only a byte array and carries no file descriptors or
     * other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole struct with writeTo into a fresh JceOutputStream and stores the bytes as a
     * single array; flags are ignored, so the Parcel holds the same bytes that JCE transport would
     * send.
     */
    @Override
    public void writeToParcel(final Parcel parcel, int flags) {
        final JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // writeByteArray records the array length together with its contents, which is what
        // createByteArray in CREATOR reads back; the two calls must stay paired in this order.
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds instances written by writeToParcel; the Parcel must hold exactly one byte array in
     * the position where writeToParcel put it.
     */
    public static final Parcelable.Creator<Live> CREATOR = new Parcelable.Creator<Live>() {
        @Override
        public Live createFromParcel(Parcel parcel) {
            // Reads back the length-prefixed array written by writeToParcel and hands it to a new
            // JceInputStream through its warp method for decoding.
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // A fresh instance first gets the literal defaults, and readFrom then assigns every
            // field, so the decoded values replace all of them.
            Live t = new Live();
            t.readFrom(is);
            return t;
        }

        @Override
        public Live[] newArray(int size) {
            return new Live[size];
        }
    };
}
