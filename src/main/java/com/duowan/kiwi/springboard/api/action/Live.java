/*
 * Carries thirty string values and converts them to and from JCE bytes and Android Parcels. Each
 * field is written under a fixed tag equal to its declaration position, from 0 for action to 29
 * for subsid. The constructors, equals, hashCode, writeTo, readFrom and display all walk the
 * fields in that same order. Parcelling is layered on JCE: writeToParcel encodes through writeTo
 * into one byte array, and CREATOR reads that array back, builds a default instance and fills it
 * with readFrom. A fresh instance holds each field's own name as its value, except action, until a
 * constructor argument, setter or decoded stream replaces it.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The raw Creator assigned to CREATOR below, whose methods return Object and Object[], is what
 * produces the unchecked and rawtypes warnings suppressed here.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class Live extends JceStruct implements Parcelable, Cloneable{

    // Written under tag 0. It is the only field whose default does not repeat its own name: it
    // starts as "live", while the other twenty-nine start as strings equal to their field names.
    public String action = "live";

    // Tag 1. It is a separate field from uid, which uses tag 12, so each is encoded, compared and
    // hashed on its own.
    public String liveuid = "liveuid";

    public String sourcetype = "sourcetype";

    public String screentype = "screentype";

    public String channelid = "channelid";

    // Tag 5. It differs by one letter from subsid, which uses tag 29, and the two are never
    // merged.
    public String subid = "subid";

    public String traceid = "traceid";

    // Tag 7. The field bisroomsecret differs only in letter case, has its own tag 28, and is
    // compared, hashed and encoded independently of this one.
    public String bIsRoomSecret = "bIsRoomSecret";

    public String isliving = "isliving";

    public String isopenwithminimode = "isopenwithminimode";

    public String gameid = "gameid";

    public String report_type = "report_type";

    public String uid = "uid";

    // Tag 13. It sits next to isfullscreen at tag 14 and full at tag 20, and all three are kept
    // apart.
    public String fullscreen = "fullscreen";

    public String isfullscreen = "isfullscreen";

    // Tag 15. It is distinct from live_compatible_flag at tag 16, so a value set on one is not
    // seen through the other.
    public String llivecompatibleflag = "llivecompatibleflag";

    public String live_compatible_flag = "live_compatible_flag";

    public String force_go_floating = "force_go_floating";

    public String from_push = "from_push";

    public String type = "type";

    public String full = "full";

    public String sid = "sid";

    public String liveid = "liveid";

    public String roomid = "roomid";

    public String usercount = "usercount";

    public String fromscan = "fromscan";

    public String jumptab = "jumptab";

    public String frompage = "frompage";

    public String bisroomsecret = "bisroomsecret";

    // Tag 29, the highest tag in use. writeTo and readFrom both stop here, so a field added with a
    // new tag leaves the numbers of existing fields unchanged.
    public String subsid = "subsid";


  // Passes each field's initial value back through its own setter. Every setter is a plain
  // assignment, so the instance ends with the field defaults, for example action "live" and gameid
  // "gameid". readLive relies on this constructor before readFrom replaces every field.
  public Live() {
      this.setAction(this.action);
      this.setLiveuid(this.liveuid);
      this.setSourcetype(this.sourcetype);
      this.setScreentype(this.screentype);
      this.setChannelid(this.channelid);
      this.setSubid(this.subid);
      this.setTraceid(this.traceid);
      this.setBIsRoomSecret(this.bIsRoomSecret);
      this.setIsliving(this.isliving);
      this.setIsopenwithminimode(this.isopenwithminimode);
      this.setGameid(this.gameid);
      this.setReport_type(this.report_type);
      this.setUid(this.uid);
      this.setFullscreen(this.fullscreen);
      this.setIsfullscreen(this.isfullscreen);
      this.setLlivecompatibleflag(this.llivecompatibleflag);
      this.setLive_compatible_flag(this.live_compatible_flag);
      this.setForce_go_floating(this.force_go_floating);
      this.setFrom_push(this.from_push);
      this.setType(this.type);
      this.setFull(this.full);
      this.setSid(this.sid);
      this.setLiveid(this.liveid);
      this.setRoomid(this.roomid);
      this.setUsercount(this.usercount);
      this.setFromscan(this.fromscan);
      this.setJumptab(this.jumptab);
      this.setFrompage(this.frompage);
      this.setBisroomsecret(this.bisroomsecret);
      this.setSubsid(this.subsid);
  }

    // Assigns the thirty arguments in declaration order, which is also tag order 0 to 29. All
    // parameters are Strings, so two swapped arguments still compile and silently land in the
    // wrong tags. A null argument is stored as null, and writeTo then omits that tag from the
    // output.
    public Live(String action, String liveuid,
                  String sourcetype, String screentype, String channelid,
                  String subid, String traceid, String bIsRoomSecret,
                  String isliving, String isopenwithminimode, String gameid,
                  String report_type, String uid, String fullscreen,
                  String isfullscreen, String llivecompatibleflag,
                  String live_compatible_flag, String force_go_floating,
                  String from_push, String type, String full, String sid,
                  String liveid, String roomid, String usercount,
                  String fromscan, String jumptab, String frompage,
                  String bisroomsecret, String subsid) {
        // The superclass constructor runs first, before any setter is called.
        super();
        this.setAction(action);
        this.setLiveuid(liveuid);
        this.setSourcetype(sourcetype);
        this.setScreentype(screentype);
        this.setChannelid(channelid);
        this.setSubid(subid);
        this.setTraceid(traceid);
        this.setBIsRoomSecret(bIsRoomSecret);
        this.setIsliving(isliving);
        this.setIsopenwithminimode(isopenwithminimode);
        this.setGameid(gameid);
        this.setReport_type(report_type);
        this.setUid(uid);
        this.setFullscreen(fullscreen);
        this.setIsfullscreen(isfullscreen);
        this.setLlivecompatibleflag(llivecompatibleflag);
        this.setLive_compatible_flag(live_compatible_flag);
        this.setForce_go_floating(force_go_floating);
        this.setFrom_push(from_push);
        this.setType(type);
        this.setFull(full);
        this.setSid(sid);
        this.setLiveid(liveid);
        this.setRoomid(roomid);
        this.setUsercount(usercount);
        this.setFromscan(fromscan);
        this.setJumptab(jumptab);
        this.setFrompage(frompage);
        this.setBisroomsecret(bisroomsecret);
        this.setSubsid(subsid);
    }

    // This getter and every getter and setter after it reads or assigns the field directly with no
    // validation. Null and empty strings are stored exactly as given.
    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLiveuid() {
        return liveuid;
    }

    public void setLiveuid(String liveuid) {
        this.liveuid = liveuid;
    }

    public String getSourcetype() {
        return sourcetype;
    }

    public void setSourcetype(String sourcetype) {
        this.sourcetype = sourcetype;
    }

    public String getScreentype() {
        return screentype;
    }

    public void setScreentype(String screentype) {
        this.screentype = screentype;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getSubid() {
        return subid;
    }

    public void setSubid(String subid) {
        this.subid = subid;
    }

    public String getTraceid() {
        return traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public String getBIsRoomSecret() {
        return bIsRoomSecret;
    }

    public void setBIsRoomSecret(String bIsRoomSecret) {
        this.bIsRoomSecret = bIsRoomSecret;
    }

    public String getIsliving() {
        return isliving;
    }

    public void setIsliving(String isliving) {
        this.isliving = isliving;
    }

    public String getIsopenwithminimode() {
        return isopenwithminimode;
    }

    public void setIsopenwithminimode(String isopenwithminimode) {
        this.isopenwithminimode = isopenwithminimode;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getReport_type() {
        return report_type;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(String fullscreen) {
        this.fullscreen = fullscreen;
    }

    public String getIsfullscreen() {
        return isfullscreen;
    }

    public void setIsfullscreen(String isfullscreen) {
        this.isfullscreen = isfullscreen;
    }

    public String getLlivecompatibleflag() {
        return llivecompatibleflag;
    }

    public void setLlivecompatibleflag(String llivecompatibleflag) {
        this.llivecompatibleflag = llivecompatibleflag;
    }

    public String getLive_compatible_flag() {
        return live_compatible_flag;
    }

    public void setLive_compatible_flag(String live_compatible_flag) {
        this.live_compatible_flag = live_compatible_flag;
    }

    public String getForce_go_floating() {
        return force_go_floating;
    }

    public void setForce_go_floating(String force_go_floating) {
        this.force_go_floating = force_go_floating;
    }

    public String getFrom_push() {
        return from_push;
    }

    public void setFrom_push(String from_push) {
        this.from_push = from_push;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getLiveid() {
        return liveid;
    }

    public void setLiveid(String liveid) {
        this.liveid = liveid;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getUsercount() {
        return usercount;
    }

    public void setUsercount(String usercount) {
        this.usercount = usercount;
    }

    public String getFromscan() {
        return fromscan;
    }

    public void setFromscan(String fromscan) {
        this.fromscan = fromscan;
    }

    public String getJumptab() {
        return jumptab;
    }

    public void setJumptab(String jumptab) {
        this.jumptab = jumptab;
    }

    public String getFrompage() {
        return frompage;
    }

    public void setFrompage(String frompage) {
        this.frompage = frompage;
    }

    public String getBisroomsecret() {
        return bisroomsecret;
    }

    public void setBisroomsecret(String bisroomsecret) {
        this.bisroomsecret = bisroomsecret;
    }

    public String getSubsid() {
        return subsid;
    }

    public void setSubsid(String subsid) {
        this.subsid = subsid;
    }

    // Requires the exact same runtime class, so an instance of a subclass is never equal to a
    // plain Live even when all its values match. It then compares all thirty fields with
    // JceUtil.equals in tag order, and && stops at the first pair that differs.
    @Override
    public boolean equals(Object paramObject) {
        if (this == paramObject) return true;
        if ((paramObject == null) || (getClass() != paramObject.getClass())) return false;
        Live localLive = (Live) paramObject;
        return (JceUtil.equals(this.action, localLive.action)) &&
                (JceUtil.equals(this.liveuid, localLive.liveuid)) &&
                (JceUtil.equals(this.sourcetype, localLive.sourcetype)) &&
                (JceUtil.equals(this.screentype, localLive.screentype)) &&
                (JceUtil.equals(this.channelid, localLive.channelid)) &&
                (JceUtil.equals(this.subid, localLive.subid)) &&
                (JceUtil.equals(this.traceid, localLive.traceid)) &&
                (JceUtil.equals(this.bIsRoomSecret, localLive.bIsRoomSecret)) &&
                (JceUtil.equals(this.isliving, localLive.isliving)) &&
                (JceUtil.equals(this.isopenwithminimode, localLive.isopenwithminimode)) &&
                (JceUtil.equals(this.gameid, localLive.gameid)) &&
                (JceUtil.equals(this.report_type, localLive.report_type)) &&
                (JceUtil.equals(this.uid, localLive.uid)) &&
                (JceUtil.equals(this.fullscreen, localLive.fullscreen)) &&
                (JceUtil.equals(this.isfullscreen, localLive.isfullscreen)) &&
                (JceUtil.equals(this.llivecompatibleflag, localLive.llivecompatibleflag)) &&
                (JceUtil.equals(this.live_compatible_flag, localLive.live_compatible_flag)) &&
                (JceUtil.equals(this.force_go_floating, localLive.force_go_floating)) &&
                (JceUtil.equals(this.from_push, localLive.from_push)) &&
                (JceUtil.equals(this.type, localLive.type)) &&
                (JceUtil.equals(this.full, localLive.full)) &&
                (JceUtil.equals(this.sid, localLive.sid)) &&
                (JceUtil.equals(this.liveid, localLive.liveid)) &&
                (JceUtil.equals(this.roomid, localLive.roomid)) &&
                (JceUtil.equals(this.usercount, localLive.usercount)) &&
                (JceUtil.equals(this.fromscan, localLive.fromscan)) &&
                (JceUtil.equals(this.jumptab, localLive.jumptab)) &&
                (JceUtil.equals(this.frompage, localLive.frompage)) &&
                (JceUtil.equals(this.bisroomsecret, localLive.bisroomsecret)) &&
                (JceUtil.equals(this.subsid, localLive.subsid));

    }

    // Builds an int array of the thirty per-field JceUtil hashes in tag order and folds them with
    // Arrays.hashCode, which starts at 1 and computes 31 * result + element for each entry. It
    // draws on the same thirty fields that equals compares, so the order of entries matters to the
    // result.
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[] {
        JceUtil.hashCode(this.action),
        JceUtil.hashCode(this.liveuid),
        JceUtil.hashCode(this.sourcetype),
        JceUtil.hashCode(this.screentype),
        JceUtil.hashCode(this.channelid),
        JceUtil.hashCode(this.subid),
        JceUtil.hashCode(this.traceid),
        JceUtil.hashCode(this.bIsRoomSecret),
        JceUtil.hashCode(this.isliving),
        JceUtil.hashCode(this.isopenwithminimode),
        JceUtil.hashCode(this.gameid),
        JceUtil.hashCode(this.report_type),
        JceUtil.hashCode(this.uid),
        JceUtil.hashCode(this.fullscreen),
        JceUtil.hashCode(this.isfullscreen),
        JceUtil.hashCode(this.llivecompatibleflag),
        JceUtil.hashCode(this.live_compatible_flag),
        JceUtil.hashCode(this.force_go_floating),
        JceUtil.hashCode(this.from_push),
        JceUtil.hashCode(this.type),
        JceUtil.hashCode(this.full),
        JceUtil.hashCode(this.sid),
        JceUtil.hashCode(this.liveid),
        JceUtil.hashCode(this.roomid),
        JceUtil.hashCode(this.usercount),
        JceUtil.hashCode(this.fromscan),
        JceUtil.hashCode(this.jumptab),
        JceUtil.hashCode(this.frompage),
        JceUtil.hashCode(this.bisroomsecret),
        JceUtil.hashCode(this.subsid),
        });
    }

    // Returns a shallow field-by-field copy made by Object.clone. Sharing the String references
    // between original and copy is harmless because Java strings are immutable, so setting a field
    // on one never shows in the other.
    @Override
    public Object clone() {
        Object localObject = null;
        try{
            localObject = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            // Reached only if Object.clone refused the copy, which it does not for a class
            // implementing Cloneable. With assertions disabled, execution would continue and the
            // method would return null.
            assert false; // 不可能
        }
        return localObject;
    }

    // Emits each non-null field under its tag in ascending order, 0 for action up to 29 for
    // subsid. A null field produces no bytes at all, so a reader sees that tag as absent. The tag
    // numbers here must match readFrom, and whatever decodes these bytes, or values land in the
    // wrong fields.
    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // For example, an instance where only action is non-null produces a stream holding just
        // one string, the one under tag 0.
        if (this.action != null) {
          paramJceOutputStream.write(this.action, 0);
        }
        if (this.liveuid != null) {
          paramJceOutputStream.write(this.liveuid, 1);
        }
        if (this.sourcetype != null) {
          paramJceOutputStream.write(this.sourcetype, 2);
        }
        if (this.screentype != null) {
          paramJceOutputStream.write(this.screentype, 3);
        }
        if (this.channelid != null) {
          paramJceOutputStream.write(this.channelid, 4);
        }
        if (this.subid != null) {
          paramJceOutputStream.write(this.subid, 5);
        }
        if (this.traceid != null) {
          paramJceOutputStream.write(this.traceid, 6);
        }
        if (this.bIsRoomSecret != null) {
          paramJceOutputStream.write(this.bIsRoomSecret, 7);
        }
        if (this.isliving != null) {
          paramJceOutputStream.write(this.isliving, 8);
        }
        if (this.isopenwithminimode != null) {
          paramJceOutputStream.write(this.isopenwithminimode, 9);
        }
        if (this.gameid != null) {
          paramJceOutputStream.write(this.gameid, 10);
        }
        if (this.report_type != null) {
          paramJceOutputStream.write(this.report_type, 11);
        }
        if (this.uid != null) {
          paramJceOutputStream.write(this.uid, 12);
        }
        if (this.fullscreen != null) {
          paramJceOutputStream.write(this.fullscreen, 13);
        }
        if (this.isfullscreen != null) {
          paramJceOutputStream.write(this.isfullscreen, 14);
        }
        if (this.llivecompatibleflag != null) {
          paramJceOutputStream.write(this.llivecompatibleflag, 15);
        }
        if (this.live_compatible_flag != null) {
          paramJceOutputStream.write(this.live_compatible_flag, 16);
        }
        if (this.force_go_floating != null) {
          paramJceOutputStream.write(this.force_go_floating, 17);
        }
        if (this.from_push != null) {
          paramJceOutputStream.write(this.from_push, 18);
        }
        if (this.type != null) {
          paramJceOutputStream.write(this.type, 19);
        }
        if (this.full != null) {
          paramJceOutputStream.write(this.full, 20);
        }
        if (this.sid != null) {
          paramJceOutputStream.write(this.sid, 21);
        }
        if (this.liveid != null) {
          paramJceOutputStream.write(this.liveid, 22);
        }
        if (this.roomid != null) {
          paramJceOutputStream.write(this.roomid, 23);
        }
        if (this.usercount != null) {
          paramJceOutputStream.write(this.usercount, 24);
        }
        if (this.fromscan != null) {
          paramJceOutputStream.write(this.fromscan, 25);
        }
        if (this.jumptab != null) {
          paramJceOutputStream.write(this.jumptab, 26);
        }
        if (this.frompage != null) {
          paramJceOutputStream.write(this.frompage, 27);
        }
        if (this.bisroomsecret != null) {
          paramJceOutputStream.write(this.bisroomsecret, 28);
        }
        if (this.subsid != null) {
          paramJceOutputStream.write(this.subsid, 29);
        }
    }

    // Reads tags 0 to 29 in the same ascending order writeTo wrote them, each marked optional by
    // the false argument. Each result goes to its setter unconditionally. A tag missing from the
    // stream therefore replaces the field with whatever readString returns for an absent optional
    // tag, and the name default from the constructor is not kept.
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        this.setAction(paramJceInputStream.readString(0, false));
        this.setLiveuid(paramJceInputStream.readString(1, false));
        this.setSourcetype(paramJceInputStream.readString(2, false));
        this.setScreentype(paramJceInputStream.readString(3, false));
        this.setChannelid(paramJceInputStream.readString(4, false));
        this.setSubid(paramJceInputStream.readString(5, false));
        this.setTraceid(paramJceInputStream.readString(6, false));
        this.setBIsRoomSecret(paramJceInputStream.readString(7, false));
        this.setIsliving(paramJceInputStream.readString(8, false));
        this.setIsopenwithminimode(paramJceInputStream.readString(9, false));
        this.setGameid(paramJceInputStream.readString(10, false));
        this.setReport_type(paramJceInputStream.readString(11, false));
        this.setUid(paramJceInputStream.readString(12, false));
        this.setFullscreen(paramJceInputStream.readString(13, false));
        this.setIsfullscreen(paramJceInputStream.readString(14, false));
        this.setLlivecompatibleflag(paramJceInputStream.readString(15, false));
        this.setLive_compatible_flag(paramJceInputStream.readString(16, false));
        this.setForce_go_floating(paramJceInputStream.readString(17, false));
        this.setFrom_push(paramJceInputStream.readString(18, false));
        this.setType(paramJceInputStream.readString(19, false));
        this.setFull(paramJceInputStream.readString(20, false));
        this.setSid(paramJceInputStream.readString(21, false));
        this.setLiveid(paramJceInputStream.readString(22, false));
        this.setRoomid(paramJceInputStream.readString(23, false));
        this.setUsercount(paramJceInputStream.readString(24, false));
        this.setFromscan(paramJceInputStream.readString(25, false));
        this.setJumptab(paramJceInputStream.readString(26, false));
        this.setFrompage(paramJceInputStream.readString(27, false));
        this.setBisroomsecret(paramJceInputStream.readString(28, false));
        this.setSubsid(paramJceInputStream.readString(29, false));
    }

    // Appends a readable dump of all thirty fields through a JceDisplayer built on the caller's
    // StringBuilder and the nesting level paramInt. Each value is labelled with its field name, in
    // tag order.
    @Override
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        // A single displayer is shared by all thirty calls, so every entry appends to the same
        // builder at the same level.
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.action, "action");
        localJceDisplayer.display(this.liveuid, "liveuid");
        localJceDisplayer.display(this.sourcetype, "sourcetype");
        localJceDisplayer.display(this.screentype, "screentype");
        localJceDisplayer.display(this.channelid, "channelid");
        localJceDisplayer.display(this.subid, "subid");
        localJceDisplayer.display(this.traceid, "traceid");
        localJceDisplayer.display(this.bIsRoomSecret, "bIsRoomSecret");
        localJceDisplayer.display(this.isliving, "isliving");
        localJceDisplayer.display(this.isopenwithminimode, "isopenwithminimode");
        localJceDisplayer.display(this.gameid, "gameid");
        localJceDisplayer.display(this.report_type, "report_type");
        localJceDisplayer.display(this.uid, "uid");
        localJceDisplayer.display(this.fullscreen, "fullscreen");
        localJceDisplayer.display(this.isfullscreen, "isfullscreen");
        localJceDisplayer.display(this.llivecompatibleflag, "llivecompatibleflag");
        localJceDisplayer.display(this.live_compatible_flag, "live_compatible_flag");
        localJceDisplayer.display(this.force_go_floating, "force_go_floating");
        localJceDisplayer.display(this.from_push, "from_push");
        localJceDisplayer.display(this.type, "type");
        localJceDisplayer.display(this.full, "full");
        localJceDisplayer.display(this.sid, "sid");
        localJceDisplayer.display(this.liveid, "liveid");
        localJceDisplayer.display(this.roomid, "roomid");
        localJceDisplayer.display(this.usercount, "usercount");
        localJceDisplayer.display(this.fromscan, "fromscan");
        localJceDisplayer.display(this.jumptab, "jumptab");
        localJceDisplayer.display(this.frompage, "frompage");
        localJceDisplayer.display(this.bisroomsecret, "bisroomsecret");
        localJceDisplayer.display(this.subsid, "subsid");
    }

    // Reports no special contents such as file descriptors, since the parcel carries only one byte
    // array.
    @Override
    public int describeContents() {
        return 0;
    }

    // Encodes through writeTo into a fresh JceOutputStream and writes the resulting bytes as one
    // array. The parcel form is therefore exactly the JCE form, and null fields are absent from
    // both. The flags argument is not consulted.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new stream per call keeps bytes from earlier parcels out of this one.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    // Rebuilds instances from the byte array that writeToParcel wrote. It reads exactly one array
    // per instance, which keeps it aligned with the parcel's write side.
    public static final Creator<Live> CREATOR = new Creator() {
      @Override
      public Object createFromParcel(Parcel parcel) {
        // Delegates to readLive, which does the actual decoding.
        return readLive(parcel);
      }

        @Override
        public Object[] newArray(int size) {
            // Delegates to createArray, so the returned array has component type Live even though
            // the declared return type is Object[].
            return createArray(size);
        }

        // Reads back the array written by writeToParcel and decodes it into a new instance. Every
        // one of the thirty fields is overwritten, so none of the constructor's name defaults
        // survive decoding.
        public Live readLive(Parcel parcel) {
            // createByteArray reads the length-prefixed array written by writeByteArray. It must
            // be the first read here because writeToParcel writes nothing before it.
            byte[] data = parcel.createByteArray();

            JceInputStream is = new JceInputStream();
            // Points the stream at the received bytes, so reading begins at the first encoded tag.
            is.warp(data);

            // Starts from the no-argument constructor. Its defaults are only placeholders, since
            // readFrom assigns every field next.
            Live jceStruct = new Live();

            jceStruct.readFrom(is);
            return jceStruct;
        }

        // Returns an array of nulls of the requested size; the Parcel machinery fills it.
        public Live[] createArray(int size) {
            return new Live[size];
        }

    };


    // Returns a fixed type name in the HYAction namespace. It does not follow this class's Java
    // package or name, so moving or renaming the class leaves it unchanged.
    public String className(){
        return "HYAction.Live";
    }


    // Returns the same fixed name as className with a com.duowan prefix. It, too, does not change
    // if the Java class is moved or renamed.
    public String fullClassName(){
        return "com.duowan.HYAction.Live";
    }

}
