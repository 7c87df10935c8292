/*
 * Holds a response: a video list, a channel list, an int flag, a SlotAd, a context byte array, a
 * map from Long keys to VideoTopic lists, and a map from Integer keys to VideoModule. Each is a
 * JCE field with a tag from 0 to 6. Parcel transport goes through JCE: writeToParcel calls writeTo
 * and stores the bytes, and CREATOR wraps those bytes in a JceInputStream and calls readFrom on a
 * fresh object. readFrom fills the static cache_ prototypes on first use. These prototypes only
 * describe element, key and value types to the stream, and every instance of the class shares
 * them.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class GetDiscoverVideoListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDiscoverVideoListRsp> CREATOR = new Parcelable.Creator<GetDiscoverVideoListRsp>() {
        // Reads back the single byte array stored by writeToParcel, so the parcel layout is one
        // JCE blob and not separate fields.
        public GetDiscoverVideoListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDiscoverVideoListRsp getDiscoverVideoListRsp = new GetDiscoverVideoListRsp();
            getDiscoverVideoListRsp.readFrom(jceInputStream);
            return getDiscoverVideoListRsp;
        }

        public GetDiscoverVideoListRsp[] newArray(int size) {
            return new GetDiscoverVideoListRsp[size];
        }
    };
    /**
     * Static prototype fields, created once in readFrom and reused by later calls on any instance;
     * none of them holds decoded data for a particular object.
     */
    public static Map<Long, ArrayList<VideoTopic>> cache_mpVide2Topic;
    public static Map<Integer, VideoModule> cache_mpVideoModule;
    public static SlotAd cache_tSlotAd;
    public static ArrayList<VideoChannel> cache_vChannels;
    public static byte[] cache_vContext;
    public static ArrayList<DiscoverVideo> cache_vVideoList;
    public int iLeftFlag = 0;
    @Nullable
    public Map<Long, ArrayList<VideoTopic>> mpVide2Topic = null;
    @Nullable
    public Map<Integer, VideoModule> mpVideoModule = null;
    @Nullable
    public SlotAd tSlotAd = null;
    @Nullable
    public byte[] vContext = null;
    @Nullable
    public ArrayList<VideoChannel> vChannels = null;
    @Nullable
    public ArrayList<DiscoverVideo> vVideoList = null;

    public GetDiscoverVideoListRsp() {
    }

    public GetDiscoverVideoListRsp(ArrayList<DiscoverVideo> vVideoList, ArrayList<VideoChannel> vChannels, int iLeftFlag, SlotAd tSlotAd, byte[] vContext, Map<Long, ArrayList<VideoTopic>> mpVide2Topic, Map<Integer, VideoModule> mpVideoModule) {
        this.vVideoList = vVideoList;
        this.vChannels = vChannels;
        this.iLeftFlag = iLeftFlag;
        this.tSlotAd = tSlotAd;
        this.vContext = vContext;
        this.mpVide2Topic = mpVide2Topic;
        this.mpVideoModule = mpVideoModule;
    }

    public String className() {
        return "HUYA.GetDiscoverVideoListRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((Collection) this.vVideoList, "vVideoList");
        jceDisplayer.display((Collection) this.vChannels, "vChannels");
        jceDisplayer.display(this.iLeftFlag, "iLeftFlag");
        jceDisplayer.display((JceStruct) this.tSlotAd, "tSlotAd");
        jceDisplayer.display(this.vContext, "vContext");
        jceDisplayer.display((Map) this.mpVide2Topic, "mpVide2Topic");
        jceDisplayer.display((Map) this.mpVideoModule, "mpVideoModule");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches on the exact class only, so a subclass never counts as equal.
        if (obj == null || obj.getClass() != GetDiscoverVideoListRsp.class) {
            return false;
        }
        GetDiscoverVideoListRsp getDiscoverVideoListRsp = (GetDiscoverVideoListRsp) obj;
        // Collections and maps are compared through JceUtil.equals, and hashCode passes the same
        // seven fields through JceUtil.hashCode in the same order.
        return JceUtil.equals(this.vVideoList, getDiscoverVideoListRsp.vVideoList) && JceUtil.equals(this.vChannels, getDiscoverVideoListRsp.vChannels) && JceUtil.equals(this.iLeftFlag, getDiscoverVideoListRsp.iLeftFlag) && JceUtil.equals(this.tSlotAd, getDiscoverVideoListRsp.tSlotAd) && JceUtil.equals(this.vContext, getDiscoverVideoListRsp.vContext) && JceUtil.equals(this.mpVide2Topic, getDiscoverVideoListRsp.mpVide2Topic) && JceUtil.equals(this.mpVideoModule, getDiscoverVideoListRsp.mpVideoModule);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverVideoListRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideoList), JceUtil.hashCode(this.vChannels), JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.tSlotAd), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.mpVide2Topic), JceUtil.hashCode(this.mpVideoModule)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The one-element list is a prototype: its DiscoverVideo shows the stream that tag 0 holds
        // DiscoverVideo elements.
        if (cache_vVideoList == null) {
            cache_vVideoList = new ArrayList<>();
            cache_vVideoList.add(new DiscoverVideo());
        }
        // The decoded list is assigned to the field, and the prototype list itself is not returned
        // as data.
        this.vVideoList = (ArrayList) jceInputStream.read((Object) cache_vVideoList, 0, false);
        if (cache_vChannels == null) {
            cache_vChannels = new ArrayList<>();
            cache_vChannels.add(new VideoChannel());
        }
        this.vChannels = (ArrayList) jceInputStream.read((Object) cache_vChannels, 1, false);
        // Passing the current iLeftFlag as the default means a missing tag 2 leaves it unchanged,
        // for example 0 on a new object.
        this.iLeftFlag = jceInputStream.read(this.iLeftFlag, 2, false);
        if (cache_tSlotAd == null) {
            cache_tSlotAd = new SlotAd();
        }
        this.tSlotAd = (SlotAd) jceInputStream.read((JceStruct) cache_tSlotAd, 3, false);
        // A one-byte array of zero marks tag 4 as a byte array, and its content plays no part in
        // the result.
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = jceInputStream.read(cache_vContext, 4, false);
        // The entry from 0L to a one-VideoTopic list gives the stream the key type Long and the
        // value type list of VideoTopic; the 0L key is a placeholder only.
        if (cache_mpVide2Topic == null) {
            cache_mpVide2Topic = new HashMap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(new VideoTopic());
            cache_mpVide2Topic.put(0L, arrayList);
        }
        this.mpVide2Topic = (Map) jceInputStream.read((Object) cache_mpVide2Topic, 5, false);
        // The entry from 0 to a VideoModule sets the key type Integer and the value type
        // VideoModule for tag 6.
        if (cache_mpVideoModule == null) {
            cache_mpVideoModule = new HashMap();
            cache_mpVideoModule.put(0, new VideoModule());
        }
        this.mpVideoModule = (Map) jceInputStream.read((Object) cache_mpVideoModule, 6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are left out of the output, so a reader sees an absent tag, while
        // iLeftFlag is always written under tag 2.
        if (this.vVideoList != null) {
            jceOutputStream.write((Collection) this.vVideoList, 0);
        }
        if (this.vChannels != null) {
            jceOutputStream.write((Collection) this.vChannels, 1);
        }
        jceOutputStream.write(this.iLeftFlag, 2);
        if (this.tSlotAd != null) {
            jceOutputStream.write((JceStruct) this.tSlotAd, 3);
        }
        if (this.vContext != null) {
            jceOutputStream.write(this.vContext, 4);
        }
        // The tag numbers here must match the ones readFrom uses, or a round trip through a parcel
        // would misplace fields.
        if (this.mpVide2Topic != null) {
            jceOutputStream.write((Map) this.mpVide2Topic, 5);
        }
        if (this.mpVideoModule != null) {
            jceOutputStream.write((Map) this.mpVideoModule, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
