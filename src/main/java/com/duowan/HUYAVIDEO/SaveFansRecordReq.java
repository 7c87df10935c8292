/*
 * Carries a request made of a VideoReqHeader plus video, user, live-session and time-range values
 * as a JCE struct. Fields take tags 0 to 9 in declaration order. readFrom and writeTo must agree
 * on each tag, and writeToParcel and CREATOR both go through them, so a Parcel holds only the
 * encoded bytes. equals and hashCode cover the same ten fields, which keeps them consistent.
 * Reference fields are written only when non-null, so a null header or string leaves its tag out
 * of the encoding.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveFansRecordReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * A static template handed to the stream so it knows which struct type to decode for tag 0. It
     * is created lazily on the first readFrom and shared by every instance of this class.
     */
    public static VideoReqHeader cache_reqHeader;
    /**
     * Null by default, so writeTo leaves out tag 0 unless a header has been set.
     */
    public VideoReqHeader reqHeader = null;
    public long vid = 0L;
    public String videoTitle = "";
    public String videoIntro = "";
    public long yyuid = 0L;
    public long anchorUid = 0L;
    public String liveId = "";
    public long recordStartTime = 0L;
    public long recordEndTime = 0L;
    public String moment = "";

    public SaveFansRecordReq() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException clonenotsupportedexception) {
            return obj;
        }
        return obj;
    }

    public String className() {
        return "HUYAVIDEO.SaveFansRecordReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(reqHeader, "reqHeader");
        jcedisplayer.display(vid, "vid");
        jcedisplayer.display(videoTitle, "videoTitle");
        jcedisplayer.display(videoIntro, "videoIntro");
        jcedisplayer.display(yyuid, "yyuid");
        jcedisplayer.display(anchorUid, "anchorUid");
        jcedisplayer.display(liveId, "liveId");
        jcedisplayer.display(recordStartTime, "recordStartTime");
        jcedisplayer.display(recordEndTime, "recordEndTime");
        jcedisplayer.display(moment, "moment");
    }

    /**
     * Compares the fields one by one through JceUtil, and only against an instance of exactly this
     * class; null and other classes give false. The first mismatch ends the chain.
     */
    public boolean equals(Object obj) {

        if (this == obj)
            return true;

        if (null != obj) {
            Class clazz = obj.getClass();
            if (com.duowan.HUYAVIDEO.SaveFansRecordReq.class == clazz) {
                SaveFansRecordReq savefansrecordreq = (SaveFansRecordReq) obj;
                if (JceUtil.equals(reqHeader, savefansrecordreq.reqHeader)
                        && JceUtil.equals(vid, savefansrecordreq.vid)
                        && JceUtil.equals(videoTitle, savefansrecordreq.videoTitle)
                        && JceUtil.equals(videoIntro, savefansrecordreq.videoIntro)
                        && JceUtil.equals(yyuid, savefansrecordreq.yyuid)
                        && JceUtil.equals(anchorUid, savefansrecordreq.anchorUid)
                        && JceUtil.equals(liveId, savefansrecordreq.liveId)
                        && JceUtil.equals(recordStartTime, savefansrecordreq.recordStartTime)
                        && JceUtil.equals(recordEndTime, savefansrecordreq.recordEndTime)
                        && JceUtil.equals(moment, savefansrecordreq.moment))
                    return true;
                else return false;
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveFansRecordReq";
    }

    /**
     * Slot i holds the hash of the field with tag i. All ten fields feed Arrays.hashCode, matching
     * the fields that equals compares.
     */
    public int hashCode() {
        int hashes[] = new int[10];
        hashes[0] = JceUtil.hashCode(reqHeader);
        hashes[1] = JceUtil.hashCode(vid);
        hashes[2] = JceUtil.hashCode(videoTitle);
        hashes[3] = JceUtil.hashCode(videoIntro);
        hashes[4] = JceUtil.hashCode(yyuid);
        hashes[5] = JceUtil.hashCode(anchorUid);
        hashes[6] = JceUtil.hashCode(liveId);
        hashes[7] = JceUtil.hashCode(recordStartTime);
        hashes[8] = JceUtil.hashCode(recordEndTime);
        hashes[9] = JceUtil.hashCode(moment);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 9 in ascending order, each marked optional. The numeric reads pass the
     * field's current value as the default, and the string reads go through readString with the
     * same tag numbers that writeTo uses.
     */
    public void readFrom(JceInputStream jceinputstream) {
        // The template must exist before the header read, because the stream is given it to decode
        // tag 0.
        if (null == cache_reqHeader)
            cache_reqHeader = new VideoReqHeader();
        reqHeader = jceinputstream.read(cache_reqHeader, 0, false);
        vid = jceinputstream.read(vid, 1, false);
        videoTitle = jceinputstream.readString(2, false);
        videoIntro = jceinputstream.readString(3, false);
        yyuid = jceinputstream.read(yyuid, 4, false);
        anchorUid = jceinputstream.read(anchorUid, 5, false);
        liveId = jceinputstream.readString(6, false);
        recordStartTime = jceinputstream.read(recordStartTime, 7, false);
        recordEndTime = jceinputstream.read(recordEndTime, 8, false);
        moment = jceinputstream.readString(9, false);
    }

    /**
     * Writes tags in ascending order to match readFrom. The five longs are written
     * unconditionally. The header and the four strings are skipped when null, which the full
     * constructor can produce even though the string fields start as empty strings.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        // For example, with a null header the encoding begins at tag 1 (vid), and readFrom then
        // finds no tag 0 to decode.
        if (null != reqHeader)
            jceoutputstream.write(reqHeader, 0);
        jceoutputstream.write(vid, 1);
        if (null != videoTitle)
            jceoutputstream.write(videoTitle, 2);
        if (null != videoIntro)
            jceoutputstream.write(videoIntro, 3);
        jceoutputstream.write(yyuid, 4);
        jceoutputstream.write(anchorUid, 5);
        if (null != liveId)
            jceoutputstream.write(liveId, 6);
        jceoutputstream.write(recordStartTime, 7);
        jceoutputstream.write(recordEndTime, 8);
        if (null != moment)
            jceoutputstream.write(moment, 9);
    }

    /**
     * Encodes through writeTo into a byte array and stores that one array in the Parcel; flags is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<SaveFansRecordReq> CREATOR = new Parcelable.Creator<SaveFansRecordReq>() {
        // Unwraps the byte array written by writeToParcel and decodes it into a new instance
        // through readFrom, so the field tags set the layout.
        public SaveFansRecordReq createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SaveFansRecordReq savefansrecordreq = new SaveFansRecordReq();
            savefansrecordreq.readFrom(jceinputstream);
            return savefansrecordreq;
        }

        public SaveFansRecordReq[] newArray(int size) {
            return (new SaveFansRecordReq[size]);
        }
    };

    /**
     * Stores each argument as given, including null strings and the caller's own header object,
     * with no checks.
     */
    public SaveFansRecordReq(VideoReqHeader videoReqHeader, long vid, String videoTitle, String videoIntro, long yyuid, long anchorUid, String liveId, long recordStartTime, long recordEndTime, String moment) {
        reqHeader = videoReqHeader;
        this.vid = vid;
        this.videoTitle = videoTitle;
        this.videoIntro = videoIntro;
        this.yyuid = yyuid;

        this.anchorUid = anchorUid;
        this.liveId = liveId;
        this.recordStartTime = recordStartTime;
        this.recordEndTime = recordEndTime;
        this.moment = moment;
    }

}
