/*
 * Response pairing a VideoRespHeader with a list of PCVideoData entries, serialised as JCE tags 0
 * and 1. readFrom decodes both through static prototypes that tell the reader the header type and
 * the list element type. writeTo skips whichever field is null. As in the request, the Parcelable
 * methods store and restore the JCE bytes as one array, and equals and hashCode cover both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PCLiveRecordRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * 点播抽象resp
     */
    public VideoRespHeader respHeader;

    /**
     * 直播点播实体
     */
    public ArrayList<PCVideoData> liveDotVideo;

    /**
     * Both fields start as null and are set through the setters, so a fresh instance writes
     * nothing until it is filled.
     */
    public PCLiveRecordRsp() {
        this.respHeader = null;
        this.liveDotVideo = null;
        this.setRespHeader(this.respHeader);

        this.setLiveDotVideo(this.liveDotVideo);
    }

    /**
     * If CloneNotSupportedException is thrown, it is caught and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.respHeader, "respHeader");

        _os.display(this.liveDotVideo, "liveDotVideo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (PCLiveRecordRsp.class != obj.getClass()) {
            return false;
        } else {
            PCLiveRecordRsp other = (PCLiveRecordRsp) obj;
            // True only when both the header and the video list match under JceUtil.equals.
            return !JceUtil.equals(this.respHeader, other.respHeader) ? false : (!JceUtil.equals(this.liveDotVideo, other.liveDotVideo) ? false : true);
        }
    }

    public ArrayList<PCVideoData> getLiveDotVideo() {
        return this.liveDotVideo;
    }

    public VideoRespHeader getRespHeader() {
        return this.respHeader;
    }

    public int hashCode() {
        // Uses the same two fields as equals, so equal responses hash the same.
        int[] res = new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.liveDotVideo)};
        return Arrays.hashCode(res);
    }

    public void readFrom(JceInputStream _is) {
        // A shared header prototype, created on first use, that tells the reader the struct type
        // for tag 0.
        if (cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }

        this.setRespHeader(_is.read(cache_respHeader, 0, false));
        // The list prototype needs one PCVideoData element so the reader knows which type to build
        // for each entry. An empty prototype would give no element type.
        if (cache_liveDotVideo == null) {
            cache_liveDotVideo = new ArrayList<>();
            PCVideoData _obj0 = new PCVideoData();
            cache_liveDotVideo.add(_obj0);
        }

        // The reader returns a raw ArrayList, which is cast here and stored through the setter.
        // With false, tag 1 is optional.
        this.setLiveDotVideo((ArrayList) _is.read(cache_liveDotVideo, 1, false));
    }

    public void setLiveDotVideo(ArrayList<PCVideoData> liveDotVideo) {
        this.liveDotVideo = liveDotVideo;
    }

    public void setRespHeader(VideoRespHeader respHeader) {
        this.respHeader = respHeader;
    }

    /**
     * Each field is written only when non-null, so a response with a null list carries just tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.respHeader != null) {
            _os.write(this.respHeader, 0);
        }

        if (this.liveDotVideo != null) {
            _os.write(this.liveDotVideo, 1);
        }

    }

    /**
     * Clears both fields, then applies the arguments through the setters without copying the list.
     */
    public PCLiveRecordRsp(VideoRespHeader respHeader, ArrayList<PCVideoData> liveDotVideo) {
        this.respHeader = null;
        this.liveDotVideo = null;
        this.setRespHeader(respHeader);
        this.setLiveDotVideo(liveDotVideo);
    }

    public String className() {
        return "HUYA.PCLiveRecordRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PCLiveRecordRsp";
    }

    /**
     * Static prototypes shared by every instance and used only while decoding.
     */
    public static VideoRespHeader cache_respHeader;

    public static ArrayList<PCVideoData> cache_liveDotVideo;

    /**
     * Rebuilds a response from the single byte array written by writeToParcel, decoding it through
     * readFrom.
     */
    public static final Creator<PCLiveRecordRsp> CREATOR = new Creator<PCLiveRecordRsp>() {
        @Override
        public PCLiveRecordRsp createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buffer);
            PCLiveRecordRsp rsp = new PCLiveRecordRsp();
            rsp.readFrom(jceis);
            return rsp;
        }

        @Override
        public PCLiveRecordRsp[] newArray(int size) {
            return new PCLiveRecordRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the writeTo output in one byte array. The flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jcouts = new JceOutputStream();
        this.writeTo(jcouts);
        dest.writeByteArray(jcouts.toByteArray());
    }
}
