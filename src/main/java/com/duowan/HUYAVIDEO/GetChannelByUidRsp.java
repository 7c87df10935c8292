/*
 * Holds a response made of a header and a list of strings, and converts it to and from JCE tagged
 * bytes (header tag 0, list tag 1) and Android Parcels. readFrom decodes both tags using static
 * templates that are created on its first call and shared by all instances. writeTo emits only
 * non-null fields, and the parcel form is just the writeTo bytes, read back by CREATOR.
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

public class GetChannelByUidRsp extends JceStruct implements Cloneable, Parcelable {
    public VideoRespHeader respHeader = null;
    public ArrayList<String> channels = null;

    public GetChannelByUidRsp() {
    }

    public String className() {
        return "HUYAVIDEO.GetChannelByUidRsp";
    }

    
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void readFrom(JceInputStream stream) {
        if(cache_respHeader == null) {
            cache_respHeader = new VideoRespHeader();
        }

        this.respHeader = stream.read(cache_respHeader, 0, false);
        // The string list template holds one empty string, which gives the stream a sample element
        // type for tag 1. This runs once, since the static field is non-null afterwards.
        if(cache_channels == null) {
            cache_channels = new ArrayList<>();
            String channel = "";
            cache_channels.add(channel);
        }

        // The raw ArrayList cast means the element type is not checked here; it rests on the
        // template's String element.
        this.channels = (ArrayList)stream.read(cache_channels, 1, false);
    }

    public void writeTo(JceOutputStream stream) {
        if(null != this.respHeader) {
            stream.write(this.respHeader, 0);
        }

        // A null list is omitted, while an empty list is still written under tag 1.
        if(null != this.channels) {
            stream.write(this.channels, 1);
        }

    }

    public GetChannelByUidRsp(VideoRespHeader respHeader, ArrayList<String> channels) {
        this.respHeader = respHeader;
        this.channels = channels;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.respHeader, "respHeader");
        displayer.display(this.channels, "channels");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetChannelByUidRsp.class != o.getClass()) {
            return false;
        } else {
            GetChannelByUidRsp other = (GetChannelByUidRsp)o;
            // Requires exactly the same class, then compares the header and after it the channel
            // list.
            return !JceUtil.equals(this.respHeader, other.respHeader)?false:JceUtil.equals(this.channels, other.channels);
        }
    }

    public int hashCode() {
        // Two field hashes h0 and h1 combine as 31*(31+h0)+h1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.channels)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetChannelByUidRsp> CREATOR = new Creator<GetChannelByUidRsp>() {
        // Reads the array from the parcel's current position and decodes it into a new object, so
        // it must match what writeToParcel wrote.
        public GetChannelByUidRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetChannelByUidRsp rsp = new GetChannelByUidRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetChannelByUidRsp[] newArray(int size) {
            return new GetChannelByUidRsp[size];
        }
    };
    public static VideoRespHeader cache_respHeader;
    public static ArrayList<String> cache_channels;
}
