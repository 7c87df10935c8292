/*
 * Carries a request made of a VideoReqHeader, a uid and a start/end pair of creation times as a
 * JCE struct with tags 0 to 3. readFrom and writeTo use the same tag for each field, and the
 * Parcel path runs through them: writeToParcel stores the encoded bytes, and CREATOR decodes them
 * into a new instance. equals and hashCode use the same four fields.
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

public class SaveHistoryMomentVideoReq extends JceStruct
        implements Cloneable, Parcelable {
    /**
     * A static template given to the stream to decode tag 0. It is created on the first readFrom
     * and then shared by every instance.
     */
    public static VideoReqHeader cache_reqHeader;
    /**
     * Null unless set; a null header means tag 0 is absent from the encoding.
     */
    public VideoReqHeader reqHeader = null;
    public long uid = 0L;
    public long startCreateTime = 0L;
    public long endCreateTime = 0L;


    public SaveHistoryMomentVideoReq() {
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
        return "HUYAVIDEO.SaveHistoryMomentVideoReq";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(reqHeader, "reqHeader");
        jcedisplayer.display(uid, "uid");
        jcedisplayer.display(startCreateTime, "startCreateTime");
        jcedisplayer.display(endCreateTime, "endCreateTime");
    }

    /**
     * Returns the conjunction of the four JceUtil comparisons directly. The exact-class check
     * means a subclass instance is never equal; null gives false.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj) {
            Class clazz = obj.getClass();
            if (com.duowan.HUYAVIDEO.SaveHistoryMomentVideoReq.class == clazz) {
                SaveHistoryMomentVideoReq savehistorymomentvideoreq = (SaveHistoryMomentVideoReq) obj;
                return (JceUtil.equals(reqHeader, savehistorymomentvideoreq.reqHeader)
                        && JceUtil.equals(uid, savehistorymomentvideoreq.uid)
                        && JceUtil.equals(startCreateTime, savehistorymomentvideoreq.startCreateTime)
                        && JceUtil.equals(endCreateTime, savehistorymomentvideoreq.endCreateTime));
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveHistoryMomentVideoReq";
    }

    /**
     * Index 0 holds the header's hash and indexes 1 to 3 the three longs, so the array follows tag
     * order even though it is filled starting at index 1.
     */
    public int hashCode() {
        int hashes[] = new int[4];
        hashes[1] = JceUtil.hashCode(uid);
        hashes[2] = JceUtil.hashCode(startCreateTime);
        hashes[3] = JceUtil.hashCode(endCreateTime);
        hashes[0] = JceUtil.hashCode(reqHeader);
        return Arrays.hashCode(hashes);
    }

    /**
     * Each tag is read as optional. The three long reads pass the current field value as the
     * default, so the result depends on what the instance already holds when a tag is absent.
     */
    public void readFrom(JceInputStream jceinputstream) {
        // Must run before the header read, because the stream is handed this template to decode
        // tag 0.
        if (null == cache_reqHeader)
            cache_reqHeader = new VideoReqHeader();
        reqHeader = jceinputstream.read(cache_reqHeader, 0, false);
        uid = jceinputstream.read(uid, 1, false);
        startCreateTime = jceinputstream.read(startCreateTime, 2, false);
        endCreateTime = jceinputstream.read(endCreateTime, 3, false);
    }

    /**
     * The three longs are written unconditionally. For example, a request built with a null header
     * encodes only tags 1, 2 and 3.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != reqHeader)
            jceoutputstream.write(reqHeader, 0);
        jceoutputstream.write(uid, 1);
        jceoutputstream.write(startCreateTime, 2);
        jceoutputstream.write(endCreateTime, 3);
    }

    /**
     * Encodes through writeTo into a byte array and places it in the Parcel as one array; flags is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<SaveHistoryMomentVideoReq> CREATOR = new Parcelable.Creator<SaveHistoryMomentVideoReq>() {

        // Recovers the byte array from the Parcel and decodes it into a fresh instance through
        // readFrom.
        public SaveHistoryMomentVideoReq createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SaveHistoryMomentVideoReq savehistorymomentvideoreq = new SaveHistoryMomentVideoReq();
            savehistorymomentvideoreq.readFrom(jceinputstream);
            return savehistorymomentvideoreq;
        }

        public SaveHistoryMomentVideoReq[] newArray(int size) {
            return (new SaveHistoryMomentVideoReq[size]);
        }
    };

    /**
     * Stores the given header object and the three longs as passed, without checks.
     */
    public SaveHistoryMomentVideoReq(VideoReqHeader videoReqHeader, long uid, long startCreateTime, long endCreateTime) {
        reqHeader = videoReqHeader;
        this.uid = uid;
        this.startCreateTime = startCreateTime;
        this.endCreateTime = endCreateTime;
    }

}
