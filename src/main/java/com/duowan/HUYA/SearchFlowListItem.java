/*
 * Represents one item of a search result flow: a data type code, three nullable nested structs
 * including a SearchAuthorInfo, two lists and a trace id string. readFrom and writeTo share tags
 * 0, 1 and 4 to 8, and this class neither reads nor writes tags 2 and 3. Lists and nested structs
 * are decoded against static cache_ templates that are created on the first readFrom and shared by
 * all instances. Parcelling goes through the same encoding: writeToParcel stores the writeTo bytes
 * as one array, and CREATOR feeds them back to readFrom.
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

public class SearchFlowListItem extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<SearchFlowListItem> CREATOR;
    /**
     * Static decoding templates shared across instances, each built once inside readFrom while it
     * is still null.
     */
    public static SearchAuthorInfo cache_tAuthorInfo;
    public static LiveCardInfoItem cache_tLiveInfo;
    public static MomentInfo cache_tMoment;
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;
    public static ArrayList<VideoTopic> cache_vTopic;
    @Nullable
    public SearchAuthorInfo tAuthorInfo;
    @Nullable
    public LiveCardInfoItem tLiveInfo;
    @Nullable
    public MomentInfo tMoment;

    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity;
    @Nullable
    public ArrayList<VideoTopic> vTopic;
    @Nullable
    public String sTraceId;

    /**
     * Tag 0, the only field that writeTo emits unconditionally.
     */
    public int iDataType;

    static {
        CREATOR = new Parcelable.Creator<SearchFlowListItem>() {
            // Needs the byte array that writeToParcel wrote; it is decoded into a new default
            // instance.
            public SearchFlowListItem createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                SearchFlowListItem item = new SearchFlowListItem();
                item.readFrom(jceInputStream);
                return item;
            }

            public SearchFlowListItem[] newArray(int size) {
                return new SearchFlowListItem[size];
            }
        };
    }

    /**
     * Only sTraceId defaults to an empty string, so a default instance writes tags 0 and 8 and
     * nothing else.
     */
    public SearchFlowListItem() {
        this.iDataType = 0;
        this.tMoment = null;
        this.tAuthorInfo = null;
        this.tLiveInfo = null;
        this.vVerifiedIdentity = null;
        this.vTopic = null;
        this.sTraceId = "";
    }

    /**
     * Arguments are stored unchanged; writeTo later omits any null struct, list or trace id.
     */
    public SearchFlowListItem(int iDataType, MomentInfo tMoment, SearchAuthorInfo tAuthorInfo, LiveCardInfoItem tLiveInfo, ArrayList<VerifiedIdentity> vVerifiedIdentity, ArrayList<VideoTopic> vTopic, String sTraceId) {
        this.iDataType = 0;
        this.tMoment = null;
        this.tAuthorInfo = null;
        this.tLiveInfo = null;
        this.vVerifiedIdentity = null;
        this.vTopic = null;
        this.sTraceId = "";
        this.iDataType = iDataType;
        this.tMoment = tMoment;
        this.tAuthorInfo = tAuthorInfo;
        this.tLiveInfo = tLiveInfo;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.vTopic = vTopic;
        this.sTraceId = sTraceId;
    }

    public String className() {
        return "HUYA.SearchFlowListItem";
    }

    /**
     * Delegates to super.clone() with no extra copying of the nested structs or lists, and yields
     * null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.iDataType, "iDataType");
        jceDisplayer.display(this.tMoment, "tMoment");
        jceDisplayer.display(this.tAuthorInfo, "tAuthorInfo");
        jceDisplayer.display(this.tLiveInfo, "tLiveInfo");
        jceDisplayer.display(this.vVerifiedIdentity, "vVerifiedIdentity");
        jceDisplayer.display(this.vTopic, "vTopic");
        jceDisplayer.display(this.sTraceId, "sTraceId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass equality means a subclass instance never equals a SearchFlowListItem.
        if (obj == null || SearchFlowListItem.class != obj.getClass()) {
            return false;
        }
        SearchFlowListItem item = (SearchFlowListItem) obj;
        return JceUtil.equals(this.iDataType, item.iDataType)
                && JceUtil.equals(this.tMoment, item.tMoment)
                && JceUtil.equals(this.tAuthorInfo, item.tAuthorInfo)
                && JceUtil.equals(this.tLiveInfo, item.tLiveInfo)
                && JceUtil.equals(this.vVerifiedIdentity, item.vVerifiedIdentity)
                && JceUtil.equals(this.vTopic, item.vTopic)
                && JceUtil.equals(this.sTraceId, item.sTraceId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchFlowListItem";
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares, combined by Arrays.hashCode in the
        // order they appear in the array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDataType),
                JceUtil.hashCode(this.tMoment),
                JceUtil.hashCode(this.tAuthorInfo),
                JceUtil.hashCode(this.tLiveInfo),
                JceUtil.hashCode(this.vVerifiedIdentity),
                JceUtil.hashCode(this.vTopic),
                JceUtil.hashCode(this.sTraceId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the same ascending order that writeTo uses; tag 4 holds the
        // SearchAuthorInfo and tag 5 the LiveCardInfoItem.
        this.iDataType = jceInputStream.read(this.iDataType, 0, false);
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        this.tMoment = jceInputStream.read(cache_tMoment, 1, false);
        // SearchAuthorInfo is itself a JCE struct whose only field sits on its own tag 3, which is
        // separate from this class's tag numbering.
        if (cache_tAuthorInfo == null) {
            cache_tAuthorInfo = new SearchAuthorInfo();
        }
        this.tAuthorInfo = jceInputStream.read(cache_tAuthorInfo, 4, false);
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveCardInfoItem();
        }
        this.tLiveInfo = jceInputStream.read(cache_tLiveInfo, 5, false);
        // The cached list holds one prototype element that tells the stream which type to decode
        if (cache_vVerifiedIdentity == null) {
            cache_vVerifiedIdentity = new ArrayList<>();
            VerifiedIdentity identity = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(identity);
        }
        // The raw ArrayList cast drops the generic check, so the element type rests on the
        // template list alone.
        this.vVerifiedIdentity = (ArrayList) jceInputStream.read(cache_vVerifiedIdentity, 6, false);
        if (cache_vTopic == null) {
            cache_vTopic = new ArrayList<>();
            VideoTopic topic = new VideoTopic();
            cache_vTopic.add(topic);
        }
        this.vTopic = (ArrayList) jceInputStream.read(cache_vTopic, 7, false);
        // sTraceId on tag 8 is the last field read, matching the last tag written.
        this.sTraceId = jceInputStream.readString(8, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iDataType, 0);
        // Null structs, lists and trace id are skipped, so a decoded stream may carry any subset
        // of tags 1 and 4 to 8.
        if (this.tMoment != null) {
            jceOutputStream.write(this.tMoment, 1);
        }
        if (this.tAuthorInfo != null) {
            jceOutputStream.write(this.tAuthorInfo, 4);
        }
        if (this.tLiveInfo != null) {
            jceOutputStream.write(this.tLiveInfo, 5);
        }
        if (this.vVerifiedIdentity != null) {
            jceOutputStream.write(this.vVerifiedIdentity, 6);
        }
        if (this.vTopic != null) {
            jceOutputStream.write(this.vTopic, 7);
        }
        if (this.sTraceId != null) {
            jceOutputStream.write(this.sTraceId, 8);
        }
    }

    /**
     * flags is unused; the whole item travels as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
