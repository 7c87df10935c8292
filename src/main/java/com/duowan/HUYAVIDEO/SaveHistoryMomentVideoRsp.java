/*
 * Carries a response as a JCE struct: a VideoRespHeader at tag 0 and a list of Long values at tag
 * 1. readFrom decodes both tags using static templates, and writeTo encodes whichever fields are
 * non-null. writeToParcel and CREATOR pass the encoded bytes through a Parcel as one byte array.
 * equals and hashCode both use the header and the list.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SaveHistoryMomentVideoRsp extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * A static template given to the stream to decode tag 0. It is created on the first readFrom
     * and shared by all instances.
     */
    public static VideoRespHeader cache_respHeader;

    /**
     * Holds one Long element. Because generic types are erased at runtime, that element is the
     * only way the stream can learn the list's element type. It is built once and shared across
     * instances.
     */
    public static ArrayList<Long> cache_vid;

    public VideoRespHeader respHeader = null;
    /**
     * Null by default, so writeTo leaves out tag 1 until a list is set.
     */
    public ArrayList<Long> vid = null;

    public SaveHistoryMomentVideoRsp() {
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
        return "HUYAVIDEO.SaveHistoryMomentVideoRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(respHeader, "respHeader");
        jcedisplayer.display(vid, "vid");
    }

    /**
     * same stays true, so a match returns true. The result is false for null, for any class other
     * than exactly this one, or when the header or list differs according to JceUtil.
     */
    public boolean equals(Object obj) {
        boolean same = true;
        if (this == obj)
            return true;
        if (null != obj) {
            Class clazz = obj.getClass();
            if (com.duowan.HUYAVIDEO.SaveHistoryMomentVideoRsp.class == clazz) {
                SaveHistoryMomentVideoRsp savehistorymomentvideorsp = (SaveHistoryMomentVideoRsp) obj;
                if (JceUtil.equals(respHeader, savehistorymomentvideorsp.respHeader)
                        && JceUtil.equals(vid, savehistorymomentvideorsp.vid))
                    return same;
                else return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.SaveHistoryMomentVideoRsp";
    }

    /**
     * Index 0 is the header's hash and index 1 the list's hash, so the array follows tag order.
     */
    public int hashCode() {
        int hashes[] = new int[2];
        hashes[1] = JceUtil.hashCode(vid);
        hashes[0] = JceUtil.hashCode(respHeader);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream) {
        if (null == cache_respHeader)
            cache_respHeader = new VideoRespHeader();
        respHeader = jceinputstream.read(cache_respHeader, 0, false);
        // The template is filled with its single 0L element only once; later reads reuse it.
        if (null == cache_vid) {
            cache_vid = new ArrayList<>();
            Long l = Long.valueOf(0L);
            cache_vid.add(l);
        }
        // The stream decodes tag 1 using cache_vid as the pattern for the list's type; the tag is
        // optional.
        vid = jceinputstream.read(cache_vid, 1, false);
    }

    /**
     * Each field is written only when non-null, so an instance with both fields null encodes to no
     * tags at all.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != respHeader)
            jceoutputstream.write(respHeader, 0);
        if (null != vid)
            jceoutputstream.write(vid, 1);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<SaveHistoryMomentVideoRsp> CREATOR = new Parcelable.Creator<SaveHistoryMomentVideoRsp>() {

        // Takes the byte array that writeToParcel stored and decodes it with readFrom into a new
        // instance.
        public SaveHistoryMomentVideoRsp createFromParcel(Parcel parcel) {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SaveHistoryMomentVideoRsp savehistorymomentvideorsp = new SaveHistoryMomentVideoRsp();
            savehistorymomentvideorsp.readFrom(jceinputstream);
            return savehistorymomentvideorsp;
        }

        public SaveHistoryMomentVideoRsp[] newArray(int size) {
            return (new SaveHistoryMomentVideoRsp[size]);
        }
    };

    /**
     * Keeps the caller's header and list objects as passed, including null.
     */
    public SaveHistoryMomentVideoRsp(VideoRespHeader videoRespHeader, ArrayList<Long> vid) {
        respHeader = videoRespHeader;
        this.vid = vid;
    }
}
