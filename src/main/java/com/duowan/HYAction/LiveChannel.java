/*
 * Carries nineteen string parameters for a live-channel action and serializes them with JCE so the
 * object can cross Android parcel boundaries. writeToParcel encodes every non-null field through
 * writeTo into one byte array. CREATOR decodes that array by building a default instance and
 * letting readFrom overwrite each field. Each field has a fixed tag from 0 (action) to 18
 * (from_push), and readFrom, writeTo, display, equals and hashCode list the fields in that same
 * order. All fields are strings, including flag-like ones such as isliving and fullscreen, and no
 * value is parsed or checked here.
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

public class LiveChannel extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0 in the JCE encoding. Every field is nullable and writeTo skips nulls, so any of the
     * nineteen tags may be missing from the encoded bytes.
     */
    @Nullable
    public String action;
    @Nullable
    public String liveuid;
    @Nullable
    public String sourcetype;
    @Nullable
    public String screentype;
    @Nullable
    public String channelid;
    @Nullable
    public String subid;
    @Nullable
    public String traceid;
    @Nullable
    public String bIsRoomSecret;
    @Nullable
    public String isliving;
    @Nullable
    public String isopenwithminimode;
    @Nullable
    public String gameid;
    @Nullable
    public String report_type;
    @Nullable
    public String uid;

    /**
     * Fields from here on use tags 13 to 18 in declaration order. Tags are written out by hand in
     * readFrom and writeTo, so a new field needs a new unused tag in both methods.
     */
    @Nullable
    public String fullscreen;
    @Nullable
    public String isfullscreen;
    /**
     * Kept apart from live_compatible_flag: this field is tag 15 and that one is tag 16, and
     * equals and hashCode treat them as two independent values.
     */
    @Nullable
    public String llivecompatibleflag;
    @Nullable
    public String live_compatible_flag;
    @Nullable
    public String force_go_floating;
    @Nullable
    public String from_push;

    /**
     * Sets action to live_channel and every other field to the string of its own name; for
     * example, new LiveChannel().gameid is the string gameid.
     */
    public LiveChannel() {
        this.action = "live_channel";
        this.liveuid = "liveuid";
        this.sourcetype = "sourcetype";
        this.screentype = "screentype";
        this.channelid = "channelid";
        this.subid = "subid";
        this.traceid = "traceid";
        this.bIsRoomSecret = "bIsRoomSecret";
        this.isliving = "isliving";
        this.isopenwithminimode = "isopenwithminimode";
        this.gameid = "gameid";
        this.report_type = "report_type";
        this.uid = "uid";

        this.fullscreen = "fullscreen";
        this.isfullscreen = "isfullscreen";
        this.llivecompatibleflag = "llivecompatibleflag";
        this.live_compatible_flag = "live_compatible_flag";
        this.force_go_floating = "force_go_floating";
        this.from_push = "from_push";
    }

    /**
     * Arguments map one-to-one to the fields in declaration order. Since all nineteen are Strings,
     * the compiler cannot catch two swapped arguments. Nulls are accepted and later left out by
     * writeTo.
     */
    public LiveChannel(String action, String liveuid, String sourcetype, String screentype, String channelid, String subid, String traceid, String bIsRoomSecret, String isliving, String isopenwithminimode, String gameid, String report_type, String uid, String fullscreen, String isfullscreen, String llivecompatibleflag, String live_compatible_flag, String force_go_floating, String from_push) {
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
    }

    public static final Creator<LiveChannel> CREATOR = new Creator<LiveChannel>() {
        // Reads the byte array stored by writeToParcel, wraps it with warp and decodes it into a
        // default-constructed instance. readFrom assigns every field unconditionally. For a tag
        // absent from the bytes, the field therefore takes whatever readString returns rather than
        // the constructor default.
        public LiveChannel createFromParcel(Parcel bundle) {
            byte[] bytes = bundle.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            LiveChannel cmd = new LiveChannel();
            cmd.readFrom(jis);
            return cmd;
        }

        public LiveChannel[] newArray(int size) {
            return new LiveChannel[size];
        }
    };

    public String className() {
        return "HYAction.LiveChannel";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.LiveChannel";
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Shallow copy through Object.clone; the String fields are shared with the copy. Returns null
     * if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * Appends each field and its name to sb at the given indent level through one JceDisplayer, in
     * tag order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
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
    }

    /**
     * Requires the exact class. Two instances are equal only when all nineteen fields match under
     * JceUtil.equals, and the negated chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o != null && _o.getClass() == LiveChannel.class) {
            LiveChannel _t = (LiveChannel) _o;
            return !(!JceUtil.equals(this.action, _t.action) || !JceUtil.equals(this.liveuid, _t.liveuid) || !JceUtil.equals(this.sourcetype, _t.sourcetype) || !JceUtil.equals(this.screentype, _t.screentype) || !JceUtil.equals(this.channelid, _t.channelid) || !JceUtil.equals(this.subid, _t.subid) || !JceUtil.equals(this.traceid, _t.traceid) || !JceUtil.equals(this.bIsRoomSecret, _t.bIsRoomSecret) || !JceUtil.equals(this.isliving, _t.isliving) || !JceUtil.equals(this.isopenwithminimode, _t.isopenwithminimode) || !JceUtil.equals(this.gameid, _t.gameid) || !JceUtil.equals(this.report_type, _t.report_type) || !JceUtil.equals(this.uid, _t.uid) || !JceUtil.equals(this.fullscreen, _t.fullscreen) || !JceUtil.equals(this.isfullscreen, _t.isfullscreen) || !JceUtil.equals(this.llivecompatibleflag, _t.llivecompatibleflag) || !JceUtil.equals(this.live_compatible_flag, _t.live_compatible_flag) || !JceUtil.equals(this.force_go_floating, _t.force_go_floating) || !JceUtil.equals(this.from_push, _t.from_push));
        } else {
            return false;
        }
    }

    /**
     * Hashes the per-field hashes as an int array in tag order, over the same nineteen fields that
     * equals compares. A field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.liveuid), JceUtil.hashCode(this.sourcetype), JceUtil.hashCode(this.screentype), JceUtil.hashCode(this.channelid), JceUtil.hashCode(this.subid), JceUtil.hashCode(this.traceid), JceUtil.hashCode(this.bIsRoomSecret), JceUtil.hashCode(this.isliving), JceUtil.hashCode(this.isopenwithminimode), JceUtil.hashCode(this.gameid), JceUtil.hashCode(this.report_type), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.fullscreen), JceUtil.hashCode(this.isfullscreen), JceUtil.hashCode(this.llivecompatibleflag), JceUtil.hashCode(this.live_compatible_flag), JceUtil.hashCode(this.force_go_floating), JceUtil.hashCode(this.from_push)});
    }

    /**
     * Reads tags 0 to 18 in ascending order, each passed as not required. The tag numbers here
     * must match those in writeTo, or a parcelled value lands in the wrong field.
     */
    @Override
    public void readFrom(JceInputStream _is) {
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
        this.fullscreen = _is.readString(13,false);
        this.isfullscreen = _is.readString(14,false);
        this.llivecompatibleflag = _is.readString(15,false);
        this.live_compatible_flag = _is.readString(16,false);
        this.force_go_floating = _is.readString(17,false);
        this.from_push = _is.readString(18,false);
    }

    /**
     * Writes each non-null field under its tag in ascending order, and a null field writes
     * nothing. For example, an instance whose only non-null fields are action and uid encodes tags
     * 0 and 12 alone.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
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
        if(this.fullscreen != null){
            _os.write(this.fullscreen,13);
        }
        if(this.isfullscreen != null){
            _os.write(this.isfullscreen,14);
        }
        if(this.llivecompatibleflag != null){
            _os.write(this.llivecompatibleflag,15);
        }
        if(this.live_compatible_flag != null){
            _os.write(this.live_compatible_flag,16);
        }
        if(this.force_go_floating != null){
            _os.write(this.force_go_floating,17);
        }
        if(this.from_push != null){
            _os.write(this.from_push,18);
        }
    }

    /**
     * The flags argument is not used. The whole struct goes into the parcel as one byte array,
     * which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }


}
