/*
 * Holds a video-list reply of seven JCE fields: lists of MomentInfo and VideoChannel, an int flag,
 * a map from long ids to CornerMark lists, a SlotAd, an opaque byte array and a map from ints to
 * VideoModule. readFrom decodes tags 0 to 6 in order. Each nested type is guided by a static
 * template that is built on first use and shared by every instance. writeTo emits the same tags
 * and skips nulls. The Parcelable methods send the encoded bytes as one array, while equals,
 * hashCode and display walk the same seven fields.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetTopVideoListRsp extends JceStruct implements Cloneable, Parcelable
{
    @Nullable
    public ArrayList<MomentInfo> vVideoList = null;
    public static ArrayList<MomentInfo> cache_vVideoList;
    @Nullable
    public ArrayList<VideoChannel> vChannels = null;
    public static ArrayList<VideoChannel> cache_vChannels;
    public int iLeftFlag = 0;
    /**
     * Like the other cache_ fields, this template is created lazily in readFrom and holds one
     * sample entry so the stream knows the nested key and element types.
     */
    public static Map<Long, ArrayList<CornerMark>> cache_mpCornerMarks;
    @Nullable
    public Map<Long, ArrayList<CornerMark>> mpCornerMarks = null;
    public static SlotAd cache_tSlotAd;
    @Nullable
    public SlotAd tSlotAd = null;
    /**
     * One-byte zero array serving only as the type pattern for tag 5.
     */
    public static byte[] cache_vContext;
    @Nullable
    public byte[] vContext = null;
    public static Map<Integer, VideoModule> cache_mpVideoModule;
    @Nullable
    public Map<Integer, VideoModule> mpVideoModule = null;

    public GetTopVideoListRsp()
    {
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    public String className()
    {
        return "HUYA.GetTopVideoListRsp";
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vVideoList, "vVideoList");
        jceDisplayer.display(this.vChannels, "vChannels");
        jceDisplayer.display(this.iLeftFlag, "iLeftFlag");
        jceDisplayer.display(this.mpCornerMarks, "mpCornerMarks");
        jceDisplayer.display(this.tSlotAd, "tSlotAd");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display(this.mpVideoModule, "mpVideoModule");
    }

    /**
     * Only an object of exactly this class can match; the lists, maps, SlotAd and byte array are
     * compared through JceUtil.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj != null)
        {
            if (GetTopVideoListRsp.class != obj.getClass())
            {
                return false;
            }
            GetTopVideoListRsp getTopVideoListRsp = (GetTopVideoListRsp) obj;
            return JceUtil.equals(this.vVideoList, getTopVideoListRsp.vVideoList) && JceUtil.equals(this.vChannels, getTopVideoListRsp.vChannels) && JceUtil.equals(this.iLeftFlag, getTopVideoListRsp.iLeftFlag) && JceUtil.equals(this.mpCornerMarks, getTopVideoListRsp.mpCornerMarks) && JceUtil.equals(this.tSlotAd, getTopVideoListRsp.tSlotAd) && JceUtil.equals(this.vContext, getTopVideoListRsp.vContext) && JceUtil.equals(this.mpVideoModule, getTopVideoListRsp.mpVideoModule);
        }
        return false;
    }

    public int hashCode()
    {
        // Combines the seven field hashes in declaration order, so it agrees with equals as long
        // as JceUtil's equality and hashing agree.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.vChannels), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.mpCornerMarks), JceUtil.hashCode(this.tSlotAd), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.mpVideoModule)});
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetTopVideoListRsp";
    }

    /**
     * The tag order 0 to 6 must mirror writeTo; each field is optional, and iLeftFlag passes its
     * current value as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream)
    {
        if (cache_vVideoList == null)
        {
            // The raw list gets one default MomentInfo as the element pattern for tag 0; the cast
            // on the read result below is unchecked.
            cache_vVideoList = new ArrayList();
            MomentInfo momentInfo = new MomentInfo();
            cache_vVideoList.add(momentInfo);
        }
        this.vVideoList = (ArrayList) jceInputStream.read(cache_vVideoList, 0, false);
        if (cache_vChannels == null)
        {
            // One default VideoChannel serves as the element pattern for tag 1.
            cache_vChannels = new ArrayList();
            VideoChannel videoChannel = new VideoChannel();
            cache_vChannels.add(videoChannel);
        }
        this.vChannels = (ArrayList) jceInputStream.read(cache_vChannels, 1, false);
        this.iLeftFlag = jceInputStream.read(this.iLeftFlag, 2, false);
        // The map template has a single entry. Its key 0 is boxed as a Long to match the declared
        // Long key type, where a bare 0 would box to Integer. Its value is a one-element
        // CornerMark list, the pattern for tag 3.
        if (cache_mpCornerMarks == null)
        {
            cache_mpCornerMarks = new HashMap();
            ArrayList arrayList = new ArrayList();
            CornerMark cornerMark = new CornerMark();
            arrayList.add(cornerMark);
            cache_mpCornerMarks.put(Long.valueOf(0L), arrayList);
        }
        this.mpCornerMarks = (Map) jceInputStream.read(cache_mpCornerMarks, 3, false);
        if (cache_tSlotAd == null)
        {
            // Default SlotAd used as the type pattern for tag 4.
            cache_tSlotAd = new SlotAd();
        }
        this.tSlotAd = jceInputStream.read(cache_tSlotAd, 4, false);
        if (cache_vContext == null)
        {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 5, false);
        // Here the key 0 boxes to Integer, matching Map<Integer, VideoModule>; the default
        // VideoModule value is the pattern for tag 6.
        if (cache_mpVideoModule == null)
        {
            cache_mpVideoModule = new HashMap();
            VideoModule videoModule = new VideoModule();

            cache_mpVideoModule.put(0, videoModule);
        }
        this.mpVideoModule = (Map) jceInputStream.read(cache_mpVideoModule, 6, false);
    }

    /**
     * Only iLeftFlag is written unconditionally. For example, with every reference field null and
     * iLeftFlag 1, only tag 2 is emitted; an empty list or map is non-null and is still written.
     */
    public void writeTo(JceOutputStream jceOutputStream)
    {
        if (this.vVideoList != null)
        {
            jceOutputStream.write(this.vVideoList, 0);
        }
        if (this.vChannels != null)
        {
            jceOutputStream.write(this.vChannels, 1);
        }
        jceOutputStream.write(this.iLeftFlag, 2);
        if (this.mpCornerMarks != null)
        {
            jceOutputStream.write(this.mpCornerMarks, 3);
        }
        if (this.tSlotAd != null)
        {
            jceOutputStream.write(this.tSlotAd, 4);
        }
        if (this.vContext != null)
        {
            jceOutputStream.write(this.vContext, 5);
        }
        if (this.mpVideoModule != null)
        {
            jceOutputStream.write(this.mpVideoModule, 6);
        }
    }

    /**
     * Keeps the caller's list, map, SlotAd and array references as they are, so later changes to
     * them show through this object.
     */
    public GetTopVideoListRsp(ArrayList<MomentInfo> vVideoList, ArrayList<VideoChannel> vChannels, int iLeftFlag, Map<Long, ArrayList<CornerMark>> mpCornerMarks, SlotAd tSlotAd, byte[] vContext, Map<Integer, VideoModule> mpVideoModule)
    {
        this.vVideoList = vVideoList;
        this.vChannels = vChannels;
        this.iLeftFlag = iLeftFlag;
        this.mpCornerMarks = mpCornerMarks;
        this.tSlotAd = tSlotAd;
        this.vContext = vContext;
        this.mpVideoModule = mpVideoModule;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Serializes through writeTo and stores the result as one byte array, the form
        // createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTopVideoListRsp> CREATOR = new Parcelable.Creator<GetTopVideoListRsp>()
    {
        public GetTopVideoListRsp createFromParcel(Parcel parcel)
        {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Wraps the received bytes, then readFrom rebuilds all seven tags into a fresh default
            // instance.
            jceInputStream.warp(array);
            GetTopVideoListRsp getTopVideoListRsp = new GetTopVideoListRsp();
            getTopVideoListRsp.readFrom(jceInputStream);
            return getTopVideoListRsp;
        }
        public GetTopVideoListRsp[] newArray(int size)
        {
            return new GetTopVideoListRsp[size];
        }
    };
}
