/*
 * Models the returned data for a followed-moments list fetch: a MomentInfo list, a seed, an
 * optional SlotAd, a context byte array, an update count, a map from long ids to
 * MomentSectionInfo, and a total count, under JCE tags 0 to 6. readFrom and writeTo map these
 * fields to their tags. The Parcelable path wraps the same JCE bytes in one parcel byte array.
 * Four static caches, each filled on the first readFrom and shared by all instances, give the
 * reader sample values for the list, struct, array and map fields.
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

/*
 * 拉取关注动态列表返回信息
 */
public class SubscribeMomentListInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Read template for tag 5. It holds one entry, 0L mapped to an empty MomentSectionInfo, so the
     * reader knows the key and value types.
     */
    public static Map<Long, MomentSectionInfo> cache_mpId2Section;
    public static SlotAd cache_tSlotAd;
    public static byte[] cache_vContext;
    /**
     * Read template for tag 0. It holds one empty MomentInfo as the element sample.
     */
    public static ArrayList<MomentInfo> cache_vMoments;
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;
    public long lSeed = 0L;
    @Nullable
    public SlotAd tSlotAd = null;
    @Nullable
    public byte[] vContext = null;
    public int iSubMomentUpdateNum = 0;
    @Nullable
    public Map<Long, MomentSectionInfo> mpId2Section = null;
    public long lTotalCount = 0L;

    public SubscribeMomentListInfo() {
    }

    /**
     * Keeps the list, SlotAd, byte array and map by reference. A null for any of them means
     * writeTo skips that tag.
     */
    public SubscribeMomentListInfo(ArrayList<MomentInfo> vMoments, long lSeed, SlotAd tSlotAd, byte[] vContext, int iSubMomentUpdateNum, Map<Long, MomentSectionInfo> mpId2Section, long lTotalCount) {
        this.vMoments = vMoments;
        this.lSeed = lSeed;
        this.tSlotAd = tSlotAd;
        this.vContext = vContext;
        this.iSubMomentUpdateNum = iSubMomentUpdateNum;
        this.mpId2Section = mpId2Section;
        this.lTotalCount = lTotalCount;
    }

    public String className() {
        return "HUYA.SubscribeMomentListInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeMomentListInfo";
    }

    /**
     * Returns whatever super.clone() produces. It returns null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.vMoments, "vMoments");
        _os.display(this.lSeed, "lSeed");
        _os.display(this.tSlotAd, "tSlotAd");
        _os.display(this.vContext, "vContext");
        _os.display(this.iSubMomentUpdateNum, "iSubMomentUpdateNum");
        _os.display(this.mpId2Section, "mpId2Section");
        _os.display(this.lTotalCount, "lTotalCount");
    }

    /**
     * Only an object of exactly this class can match. It then compares the seven fields in tag
     * order through JceUtil and stops at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (SubscribeMomentListInfo.class != o.getClass()) {
            return false;
        }
        SubscribeMomentListInfo t = (SubscribeMomentListInfo) o;
        if (!JceUtil.equals(this.vMoments, t.vMoments)) {
            return false;
        }
        if (!JceUtil.equals(this.lSeed, t.lSeed)) {
            return false;
        }
        if (!JceUtil.equals(this.tSlotAd, t.tSlotAd)) {
            return false;
        }
        if (!JceUtil.equals(this.vContext, t.vContext)) {
            return false;
        }
        if (!JceUtil.equals(this.iSubMomentUpdateNum, t.iSubMomentUpdateNum)) {
            return false;
        }
        if (!JceUtil.equals(this.mpId2Section, t.mpId2Section)) {
            return false;
        }
        if (!JceUtil.equals(this.lTotalCount, t.lTotalCount)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the same seven fields that equals compares, keeping the two methods consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMoments), JceUtil.hashCode(this.lSeed), JceUtil.hashCode(this.tSlotAd), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iSubMomentUpdateNum), JceUtil.hashCode(this.mpId2Section), JceUtil.hashCode(this.lTotalCount)});
    }

    /**
     * Each cache is filled just before the read that needs it, because the reader decodes
     * containers and structs from a sample value. The raw casts on the list and map results rely
     * on those samples' types.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_vMoments == null) {
            cache_vMoments = new ArrayList<>();
            cache_vMoments.add(new MomentInfo());
        }
        this.vMoments = (ArrayList) _is.read(cache_vMoments, 0, false);
        this.lSeed = _is.read(this.lSeed, 1, false);
        if (cache_tSlotAd == null) {
            cache_tSlotAd = new SlotAd();
        }
        this.tSlotAd = _is.read(cache_tSlotAd, 2, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 3, false);
        this.iSubMomentUpdateNum = _is.read(this.iSubMomentUpdateNum, 4, false);
        // The 0L key only tells the reader that map keys are longs. Each MomentSectionInfo value
        // is decoded from the sample value.
        if (cache_mpId2Section == null) {
            cache_mpId2Section = new HashMap<>();
            cache_mpId2Section.put(0L, new MomentSectionInfo());
        }
        this.mpId2Section = (Map) _is.read(cache_mpId2Section, 5, false);
        this.lTotalCount = _is.read(this.lTotalCount, 6, false);
    }

    /**
     * lSeed, iSubMomentUpdateNum and lTotalCount are always written. The four reference fields are
     * written only when non-null. For example, a new instance with only lSeed set emits tags 1, 4
     * and 6 and nothing else.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.vMoments != null) {
            _os.write(this.vMoments, 0);
        }
        _os.write(this.lSeed, 1);
        if (this.tSlotAd != null) {
            _os.write(this.tSlotAd, 2);
        }
        if (this.vContext != null) {
            _os.write(this.vContext, 3);
        }
        _os.write(this.iSubMomentUpdateNum, 4);
        if (this.mpId2Section != null) {
            _os.write(this.mpId2Section, 5);
        }
        _os.write(this.lTotalCount, 6);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the JCE bytes as one parcel byte array. The flag
     * argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Reads back the byte array written by writeToParcel and decodes it with readFrom into a new
     * instance.
     */
    public static final Creator<SubscribeMomentListInfo> CREATOR = new Creator<SubscribeMomentListInfo>() {
        public SubscribeMomentListInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            SubscribeMomentListInfo ret = new SubscribeMomentListInfo();
            ret.readFrom(is);
            return ret;
        }

        public SubscribeMomentListInfo[] newArray(int length) {
            return new SubscribeMomentListInfo[length];
        }
    };
}
