/*
 * Holds a channel-list response, made of a response header plus lists of channel sets and
 * channels, and converts it to and from JCE tagged bytes and Android Parcels. writeTo emits each
 * non-null field under tags 0, 1 and 2. readFrom reads the same tags using static templates that
 * are built on the first call and shared by every instance. Parcel support wraps the same byte
 * form, so anything writeTo omits is also missing after a parcel round trip.
 */
package com.duowan.HUYAVIDEO;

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

public class GetAllChannelsRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public VideoRespHeader respHeader = null;
    @Nullable
    public ArrayList<VideoChannelSet> channelSets = null;
    @Nullable
    public ArrayList<VideoChannel> channels = null;

    public GetAllChannelsRsp() {
    }

    public String className() {
        return "HUYAVIDEO.GetAllChannelsRsp";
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
        // Each list template is seeded with one default element, which gives the stream a sample
        // of the element type for tag 1. An empty list would carry no such sample.
        if(cache_channelSets == null) {
            cache_channelSets = new ArrayList<>();
            VideoChannelSet set = new VideoChannelSet();
            cache_channelSets.add(set);
        }

        // The raw ArrayList cast drops the generic check, so the element type rests on the
        // template above.
        this.channelSets = (ArrayList)stream.read(cache_channelSets, 1, false);
        if(cache_channels == null) {
            cache_channels = new ArrayList<>();
            VideoChannel channel = new VideoChannel();
            cache_channels.add(channel);
        }

        this.channels = (ArrayList)stream.read(cache_channels, 2, false);
    }

    public void writeTo(JceOutputStream stream) {
        if(null != this.respHeader) {
            stream.write(this.respHeader, 0);
        }

        // Null fields are skipped, so an absent tag means null on the writing side. An empty list
        // is still written.
        if(null != this.channelSets) {
            stream.write(this.channelSets, 1);
        }

        if(null != this.channels) {
            stream.write(this.channels, 2);
        }

    }

    public GetAllChannelsRsp(VideoRespHeader respHeader, ArrayList<VideoChannelSet> channelSets, ArrayList<VideoChannel> channels) {
        this.respHeader = respHeader;
        this.channelSets = channelSets;
        this.channels = channels;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.respHeader, "respHeader");
        displayer.display(this.channelSets, "channelSets");
        displayer.display(this.channels, "channels");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(GetAllChannelsRsp.class != o.getClass()) {
            return false;
        } else {
            GetAllChannelsRsp other = (GetAllChannelsRsp)o;
            // Compares the header, then the channel sets, then the channels, stopping at the first
            // mismatch. The classes must match exactly.
            return !JceUtil.equals(this.respHeader, other.respHeader)?false:(!JceUtil.equals(this.channelSets, other.channelSets)?false:JceUtil.equals(this.channels, other.channels));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.respHeader), JceUtil.hashCode(this.channelSets), JceUtil.hashCode(this.channels)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The object always goes into the parcel as one JceOutputStream byte array,
     * which createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetAllChannelsRsp> CREATOR = new Creator<GetAllChannelsRsp>() {
        public GetAllChannelsRsp createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bs);
            GetAllChannelsRsp rsp = new GetAllChannelsRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public GetAllChannelsRsp[] newArray(int size) {
            return new GetAllChannelsRsp[size];
        }
    };
    public static VideoRespHeader cache_respHeader;
    public static ArrayList<VideoChannelSet> cache_channelSets;
    public static ArrayList<VideoChannel> cache_channels;
}
