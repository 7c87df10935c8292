/*
 * Holds a response with an optional VideoRespHeader under JCE tag 0 and an optional list of
 * strings under tag 1. writeTo leaves out any null field. readFrom reads both tags as optional,
 * passing static templates so the stream knows which types to decode. The Parcel code transports
 * the resulting JCE bytes as a single byte array, and CREATOR decodes them through readFrom.
 */
package com.duowan.VideoInfoServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVideoWebDomainRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<com.duowan.VideoInfoServer.GetVideoWebDomainRsp> CREATOR = new Creator<com.duowan.VideoInfoServer.GetVideoWebDomainRsp>() {
        @Override
        public com.duowan.VideoInfoServer.GetVideoWebDomainRsp createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            com.duowan.VideoInfoServer.GetVideoWebDomainRsp getVideoWebDomainRsp = new com.duowan.VideoInfoServer.GetVideoWebDomainRsp();
            getVideoWebDomainRsp.readFrom(jceInputStream);
            return getVideoWebDomainRsp;
        }

        @Override
        public com.duowan.VideoInfoServer.GetVideoWebDomainRsp[] newArray(int size) {
            return new com.duowan.VideoInfoServer.GetVideoWebDomainRsp[size];
        }
    };
    public static VideoRespHeader cache_respHeader;
    /**
     * Static template list shared by all instances. readFrom seeds it with one "" element so the
     * stream is given a non-empty list with String elements for tag 1.
     */
    public static ArrayList<String> cache_domains;
    @Nullable
    public VideoRespHeader respHeader = null;
    @Nullable
    public ArrayList<String> domains = null;

    public GetVideoWebDomainRsp() {

    }

    public GetVideoWebDomainRsp(VideoRespHeader respHeader, ArrayList<String> domains) {
        this.respHeader = respHeader;
        this.domains = domains;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the clone shares the same header and domains list with the
            // original; changing the list through one changes it for both. A swallowed
            // CloneNotSupportedException yields null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "VideoInfoServer.GetVideoWebDomainRsp";
    }

    public String fullClassName() {
        return "com.duowan.VideoInfoServer.GetVideoWebDomainRsp";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.respHeader, "respHeader");
        jceDisplayer.display(this.domains, "domains");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && com.duowan.VideoInfoServer.GetVideoWebDomainRsp.class == o.getClass()) {
            com.duowan.VideoInfoServer.GetVideoWebDomainRsp obj = (com.duowan.VideoInfoServer.GetVideoWebDomainRsp) o;
            // Requires the exact same class. It then compares the header and then the domains list
            // through JceUtil.equals, and returns false at the first mismatch.
            return !JceUtil.equals(this.respHeader, obj.respHeader) ? false :!JceUtil.equals(this.domains, obj.domains) ? false : true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, folded as 31*(31+h1)+h2; for example, hashes 0 and 9
        // give 31*31+9=970.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.domains)});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (null == cache_respHeader) {
            cache_respHeader = new VideoRespHeader();
        }
        this.respHeader = jceInputStream.read(cache_respHeader, 0, false);
        // Built once, on the first readFrom of any instance, and reused afterwards.
        if (null == cache_domains) {
            cache_domains = new ArrayList<String>();
            cache_domains.add("");
        }
        // The cast turns the value returned by read back into an ArrayList so it can be stored as
        // the typed domains field.
        this.domains = (ArrayList) jceInputStream.read(cache_domains, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.respHeader) {
            jceOutputStream.write(this.respHeader, 0);
        }
        // Only null is skipped, so an empty domains list is still written under tag 1.
        if (null != this.domains) {
            jceOutputStream.write(this.domains, 1);
        }
    }
}
