/*
 * Holds one game schedule entry: ids, a title, two teams with their ids, results and nested team
 * info, start and end times, links, and optional stream, video and moment structs. writeTo encodes
 * each field under a fixed JCE tag and readFrom reads the same tags back. The tag numbers run from
 * 0 to 24 but skip 2 and 22, and the two methods must agree on every tag. Parceling stores the
 * whole JCE encoding as one byte array, and CREATOR rebuilds the object through readFrom. equals,
 * hashCode and display walk all 23 fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DiscoverGameSchedule extends JceStruct implements Cloneable, Parcelable {
    /**
     * These five static templates, one for each nested struct field, are shared by all instances,
     * and readFrom creates each one lazily before its first use.
     */
    public static DiscoverMomentInfo cache_tMomentInfo;
    public static SimpleStreamInfo cache_tStreamInfo;
    public static DiscoverTeamInfo cache_tTeamAInfo;
    public static DiscoverTeamInfo cache_tTeamBInfo;
    public static VideoInfo cache_tVideo;
    public static final Parcelable.Creator<DiscoverGameSchedule> CREATOR = new Parcelable.Creator<DiscoverGameSchedule>() {
        @Override // android.os.Parcelable.Creator
        public DiscoverGameSchedule createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel, so the two sides share the JCE tag
            // layout used by readFrom and writeTo.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DiscoverGameSchedule discoverGameSchedule = new DiscoverGameSchedule();
            discoverGameSchedule.readFrom(jceInputStream);
            return discoverGameSchedule;
        }

        @Override // android.os.Parcelable.Creator
        public DiscoverGameSchedule[] newArray(int size) {
            return new DiscoverGameSchedule[size];
        }
    };
    public long end_time = 0;
    public int iType = 0;
    public long lDiscussId = 0;
    public long lPid = 0;
    @Nullable
    public String logo = "";
    public int mid = 0;
    @Nullable
    public String name = "";
    @Nullable
    public String sRoomUrl = "";
    public long start_time = 0;
    public int sid = 0;
    /**
     * team_a and team_b (tags 4 and 5) pair with team_a_result and team_b_result (tags 6 and 7)
     * and with tTeamAInfo and tTeamBInfo (tags 8 and 9), so edits to one side need matching edits
     * to the other.
     */
    public int team_a = 0;
    public int team_a_result = 0;
    public int team_b = 0;
    public int team_b_result = 0;
    @Nullable
    public String title = "";
    public int weight = 0;
    @Nullable
    public DiscoverTeamInfo tTeamAInfo = null;
    @Nullable
    public DiscoverTeamInfo tTeamBInfo = null;
    @Nullable
    public String video_url = "";
    public int program_id = 0;
    @Nullable
    public SimpleStreamInfo tStreamInfo = null;
    @Nullable
    public VideoInfo tVideo = null;
    @Nullable
    public DiscoverMomentInfo tMomentInfo = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its declared default: 0, an empty string, or a null struct.
     */
    public DiscoverGameSchedule() {
    }

    /**
     * The arguments follow tag order rather than the order in which fields are declared, from sid
     * (tag 0) first to lDiscussId (tag 24) last. Values are stored as given, so null strings or
     * structs pass straight through and are later skipped by writeTo.
     */
    public DiscoverGameSchedule(int sid, int weight, String title, int team_a, int team_b, int team_a_result, int team_b_result, DiscoverTeamInfo tTeamAInfo, DiscoverTeamInfo tTeamBInfo, int iType, String video_url, long start_time, long end_time, String name, int program_id, String sRoomUrl, String logo, int mid, long lPid, SimpleStreamInfo tStreamInfo, VideoInfo tVideo, DiscoverMomentInfo tMomentInfo, long lDiscussId) {
        this.sid = sid;
        this.weight = weight;
        this.title = title;
        this.team_a = team_a;
        this.team_b = team_b;
        this.team_a_result = team_a_result;
        this.team_b_result = team_b_result;
        this.tTeamAInfo = tTeamAInfo;
        this.tTeamBInfo = tTeamBInfo;
        this.iType = iType;
        this.video_url = video_url;
        this.start_time = start_time;
        this.end_time = end_time;
        this.name = name;
        this.program_id = program_id;
        this.sRoomUrl = sRoomUrl;
        this.logo = logo;
        this.mid = mid;
        this.lPid = lPid;
        this.tStreamInfo = tStreamInfo;
        this.tVideo = tVideo;
        this.tMomentInfo = tMomentInfo;
        this.lDiscussId = lDiscussId;
    }

    public String className() {
        return "HUYA.DiscoverGameSchedule";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DiscoverGameSchedule";
    }

    public Object clone() {
        Object copy = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is swallowed and
            // null is returned.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sid, "sid");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.team_a, "team_a");
        jceDisplayer.display(this.team_b, "team_b");
        jceDisplayer.display(this.team_a_result, "team_a_result");
        jceDisplayer.display(this.team_b_result, "team_b_result");
        // Struct fields are cast so that display takes the nested-structure overload for them.
        jceDisplayer.display((JceStruct) this.tTeamAInfo, "tTeamAInfo");
        jceDisplayer.display((JceStruct) this.tTeamBInfo, "tTeamBInfo");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.video_url, "video_url");
        jceDisplayer.display(this.start_time, "start_time");
        jceDisplayer.display(this.end_time, "end_time");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.program_id, "program_id");
        jceDisplayer.display(this.sRoomUrl, "sRoomUrl");
        jceDisplayer.display(this.logo, "logo");
        jceDisplayer.display(this.mid, "mid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display((JceStruct) this.tStreamInfo, "tStreamInfo");
        jceDisplayer.display((JceStruct) this.tVideo, "tVideo");
        jceDisplayer.display((JceStruct) this.tMomentInfo, "tMomentInfo");
        jceDisplayer.display(this.lDiscussId, "lDiscussId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DiscoverGameSchedule.class != obj.getClass()) {
            return false;
        }
        DiscoverGameSchedule discoverGameSchedule = (DiscoverGameSchedule) obj;
        // Stops at the first field that differs; the field list matches hashCode so that equal
        // schedules also hash equally.
        if (!JceUtil.equals(this.sid, discoverGameSchedule.sid) || !JceUtil.equals(this.weight, discoverGameSchedule.weight) || !JceUtil.equals(this.title, discoverGameSchedule.title) || !JceUtil.equals(this.team_a, discoverGameSchedule.team_a) || !JceUtil.equals(this.team_b, discoverGameSchedule.team_b) || !JceUtil.equals(this.team_a_result, discoverGameSchedule.team_a_result) || !JceUtil.equals(this.team_b_result, discoverGameSchedule.team_b_result) || !JceUtil.equals(this.tTeamAInfo, discoverGameSchedule.tTeamAInfo) || !JceUtil.equals(this.tTeamBInfo, discoverGameSchedule.tTeamBInfo) || !JceUtil.equals(this.iType, discoverGameSchedule.iType) || !JceUtil.equals(this.video_url, discoverGameSchedule.video_url) || !JceUtil.equals(this.start_time, discoverGameSchedule.start_time) || !JceUtil.equals(this.end_time, discoverGameSchedule.end_time) || !JceUtil.equals(this.name, discoverGameSchedule.name) || !JceUtil.equals(this.program_id, discoverGameSchedule.program_id) || !JceUtil.equals(this.sRoomUrl, discoverGameSchedule.sRoomUrl) || !JceUtil.equals(this.logo, discoverGameSchedule.logo) || !JceUtil.equals(this.mid, discoverGameSchedule.mid) || !JceUtil.equals(this.lPid, discoverGameSchedule.lPid) || !JceUtil.equals(this.tStreamInfo, discoverGameSchedule.tStreamInfo) || !JceUtil.equals(this.tVideo, discoverGameSchedule.tVideo) || !JceUtil.equals(this.tMomentInfo, discoverGameSchedule.tMomentInfo) || !JceUtil.equals(this.lDiscussId, discoverGameSchedule.lDiscussId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Int and long fields such as start_time go through JceUtil.hashCode first, and
        // Arrays.hashCode then folds the 23 ints as 31*h + e in field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sid), JceUtil.hashCode(this.weight), JceUtil.hashCode((Object) this.title), JceUtil.hashCode(this.team_a), JceUtil.hashCode(this.team_b), JceUtil.hashCode(this.team_a_result), JceUtil.hashCode(this.team_b_result), JceUtil.hashCode((Object) this.tTeamAInfo), JceUtil.hashCode((Object) this.tTeamBInfo), JceUtil.hashCode(this.iType), JceUtil.hashCode((Object) this.video_url), JceUtil.hashCode(this.start_time), JceUtil.hashCode(this.end_time), JceUtil.hashCode((Object) this.name), JceUtil.hashCode(this.program_id), JceUtil.hashCode((Object) this.sRoomUrl), JceUtil.hashCode((Object) this.logo), JceUtil.hashCode(this.mid), JceUtil.hashCode(this.lPid), JceUtil.hashCode((Object) this.tStreamInfo), JceUtil.hashCode((Object) this.tVideo), JceUtil.hashCode((Object) this.tMomentInfo), JceUtil.hashCode(this.lDiscussId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int or long field passes its current value as the default for its tag, and every
        // tag is read as optional.
        this.sid = jceInputStream.read(this.sid, 0, false);
        this.weight = jceInputStream.read(this.weight, 1, false);
        // Tag 2 is never read, which matches writeTo, since writeTo never writes it.
        this.title = jceInputStream.readString(3, false);
        this.team_a = jceInputStream.read(this.team_a, 4, false);
        this.team_b = jceInputStream.read(this.team_b, 5, false);
        this.team_a_result = jceInputStream.read(this.team_a_result, 6, false);
        this.team_b_result = jceInputStream.read(this.team_b_result, 7, false);
        // A lazily created template shared by all instances; team A and team B use separate caches
        // of the same type.
        if (cache_tTeamAInfo == null) {
            cache_tTeamAInfo = new DiscoverTeamInfo();
        }
        this.tTeamAInfo = (DiscoverTeamInfo) jceInputStream.read((JceStruct) cache_tTeamAInfo, 8, false);
        if (cache_tTeamBInfo == null) {
            cache_tTeamBInfo = new DiscoverTeamInfo();
        }
        this.tTeamBInfo = (DiscoverTeamInfo) jceInputStream.read((JceStruct) cache_tTeamBInfo, 9, false);
        this.iType = jceInputStream.read(this.iType, 10, false);
        this.video_url = jceInputStream.readString(11, false);
        this.start_time = jceInputStream.read(this.start_time, 12, false);
        this.end_time = jceInputStream.read(this.end_time, 13, false);
        this.name = jceInputStream.readString(14, false);
        this.program_id = jceInputStream.read(this.program_id, 15, false);
        this.sRoomUrl = jceInputStream.readString(16, false);
        this.logo = jceInputStream.readString(17, false);
        this.mid = jceInputStream.read(this.mid, 18, false);
        this.lPid = jceInputStream.read(this.lPid, 19, false);
        if (cache_tStreamInfo == null) {
            cache_tStreamInfo = new SimpleStreamInfo();
        }
        this.tStreamInfo = (SimpleStreamInfo) jceInputStream.read((JceStruct) cache_tStreamInfo, 20, false);
        if (cache_tVideo == null) {
            cache_tVideo = new VideoInfo();
        }
        this.tVideo = (VideoInfo) jceInputStream.read((JceStruct) cache_tVideo, 21, false);
        if (cache_tMomentInfo == null) {
            cache_tMomentInfo = new DiscoverMomentInfo();
        }
        // Tag 23 follows tag 21 directly, and no tag 22 is read or written.
        this.tMomentInfo = (DiscoverMomentInfo) jceInputStream.read((JceStruct) cache_tMomentInfo, 23, false);
        // This is the last tag, 24, so a new field needs a fresh tag number added to both readFrom
        // and writeTo.
        this.lDiscussId = jceInputStream.read(this.lDiscussId, 24, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Numeric fields are written unconditionally, so tags 0, 1, 4 to 7, 10, 12, 13, 15, 18, 19
        // and 24 are present in every encoding.
        jceOutputStream.write(this.sid, 0);
        jceOutputStream.write(this.weight, 1);
        String title = this.title;
        // A null string is skipped, which leaves its tag absent rather than encoding an empty
        // value.
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
        jceOutputStream.write(this.team_a, 4);
        jceOutputStream.write(this.team_b, 5);
        jceOutputStream.write(this.team_a_result, 6);
        jceOutputStream.write(this.team_b_result, 7);
        DiscoverTeamInfo tTeamAInfo = this.tTeamAInfo;
        // Null nested structs are left out in the same way, here for tags 8 and 9 and below for
        // tags 20, 21 and 23.
        if (tTeamAInfo != null) {
            jceOutputStream.write((JceStruct) tTeamAInfo, 8);
        }
        DiscoverTeamInfo tTeamBInfo = this.tTeamBInfo;
        if (tTeamBInfo != null) {
            jceOutputStream.write((JceStruct) tTeamBInfo, 9);
        }
        jceOutputStream.write(this.iType, 10);
        String video_url = this.video_url;
        if (video_url != null) {
            jceOutputStream.write(video_url, 11);
        }
        jceOutputStream.write(this.start_time, 12);
        jceOutputStream.write(this.end_time, 13);
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 14);
        }
        jceOutputStream.write(this.program_id, 15);
        String sRoomUrl = this.sRoomUrl;
        if (sRoomUrl != null) {
            jceOutputStream.write(sRoomUrl, 16);
        }
        String logo = this.logo;
        if (logo != null) {
            jceOutputStream.write(logo, 17);
        }
        jceOutputStream.write(this.mid, 18);
        jceOutputStream.write(this.lPid, 19);
        SimpleStreamInfo tStreamInfo = this.tStreamInfo;
        if (tStreamInfo != null) {
            jceOutputStream.write((JceStruct) tStreamInfo, 20);
        }
        VideoInfo tVideo = this.tVideo;
        if (tVideo != null) {
            jceOutputStream.write((JceStruct) tVideo, 21);
        }
        DiscoverMomentInfo tMomentInfo = this.tMomentInfo;
        if (tMomentInfo != null) {
            jceOutputStream.write((JceStruct) tMomentInfo, 23);
        }
        jceOutputStream.write(this.lDiscussId, 24);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call builds a new stream, and the single byte array written here is what
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
