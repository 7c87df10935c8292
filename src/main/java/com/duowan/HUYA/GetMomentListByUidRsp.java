/*
 * Holds a response and converts it to and from JCE tagged binary. Its fields are a list of
 * MomentInfo, a seed, an optional SlotAd, an opaque byte array, two counters and a map from Long
 * ids to MomentSectionInfo. writeTo emits tags 0 to 6 and readFrom reads the same tags, each one
 * optional. Before reading the list, struct, array and map, readFrom builds static sample values
 * once and hands them to the reader so it knows each container's element types. The Parcelable
 * path stores only the JCE bytes, and equals and hashCode use the same seven fields.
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

/**
 * 根据UID获取动态列表响应结构体
 */
public class GetMomentListByUidRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0. It stays null unless set, and writeTo skips it while it is null.
     */
    @Nullable
    public ArrayList<MomentInfo> vMoments = null;

    /**
     * Tag 1. It is always written, even when zero.
     */
    public long lSeed = 0L;

    @Nullable
    public SlotAd tSlotAd = null;

    /**
     * Tag 3. The bytes are kept as received, and a null value means the tag is left out on write.
     */
    @Nullable
    public byte[] vContext = null;

    public int iSubMomentUpdateNum = 0;

    /**
     * Tag 5. Each Long id maps to one MomentSectionInfo.
     */
    @Nullable
    public Map<Long, MomentSectionInfo> mpId2Section = null;

    public long lTotalCount = 0L;

    public GetMomentListByUidRsp() {
    }

    /**
     * Stores all arguments by reference, so the list, ad, array and map stay shared with the
     * caller.
     */
    public GetMomentListByUidRsp(ArrayList<MomentInfo> vMoments, long lSeed, SlotAd tSlotAd, byte[] vContext, int iSubMomentUpdateNum, Map<Long, MomentSectionInfo> mpId2Section, long lTotalCount) {
        this.vMoments = vMoments;
        this.lSeed = lSeed;
        this.tSlotAd = tSlotAd;
        this.vContext = vContext;
        this.iSubMomentUpdateNum = iSubMomentUpdateNum;
        this.mpId2Section = mpId2Section;
        this.lTotalCount = lTotalCount;
    }

    /**
     * Object.clone is shallow, so the clone shares vMoments, tSlotAd, vContext and mpId2Section
     * with this object. Returns null if cloning is refused.
     */
    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    public Object clone() {

        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    /**
     * Static read samples, one for each container or struct field. They are shared by all
     * instances and built lazily in readFrom.
     */
    public static ArrayList<MomentInfo> cache_vMoments;

    public static SlotAd cache_tSlotAd;

    public static byte[] cache_vContext;

    public static Map<Long, MomentSectionInfo> cache_mpId2Section;

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the four reference fields have null checks, while the three numeric fields are
        // written unconditionally.
        if (null != vMoments) {
            _os.write(vMoments, 0);
        }

        _os.write(lSeed, 1);

        if (null != tSlotAd) {
            _os.write(tSlotAd, 2);
        }

        if (null != vContext) {
            _os.write(vContext, 3);
        }

        _os.write(iSubMomentUpdateNum, 4);

        if (null != mpId2Section) {
            _os.write(mpId2Section, 5);
        }

        _os.write(lTotalCount, 6);
    }


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void readFrom(JceInputStream _is) {
        // One empty MomentInfo is enough for the list sample, and it is built only when no earlier
        // read has already done so.
        if (null == cache_vMoments) {
            cache_vMoments = new ArrayList<MomentInfo>();
            MomentInfo tmp_vMoments = new MomentInfo();
            cache_vMoments.add(tmp_vMoments);
        }
        vMoments = _is.read(cache_vMoments, 0, false);

        this.lSeed = _is.read(lSeed, 1, false);

        if (null == cache_tSlotAd) {
            cache_tSlotAd = new SlotAd();
        }
        tSlotAd = _is.read(cache_tSlotAd, 2, false);

        // A one-byte array holding 0, used only as the type sample for tag 3.
        if (null == cache_vContext) {
            cache_vContext = new byte[1];

            cache_vContext[0] = 0;
        }
        vContext = _is.read(cache_vContext, 3, false);

        this.iSubMomentUpdateNum = _is.read(iSubMomentUpdateNum, 4, false);

        // A sample map with a single entry, key 0L and an empty MomentSectionInfo, gives the
        // reader both the key type and the value type for tag 5.
        if (null == cache_mpId2Section) {
            cache_mpId2Section = new HashMap<Long, MomentSectionInfo>();
            Long tmp_mpId2Section_key = 0L;
            MomentSectionInfo tmp_mpId2Section_val = new MomentSectionInfo();

            cache_mpId2Section.put(tmp_mpId2Section_key, tmp_mpId2Section_val);
        }
        mpId2Section = _is.read(cache_mpId2Section, 5, false);

        // Optional like every other tag here, so a stream without tag 6 does not fail the read.
        this.lTotalCount = _is.read(lTotalCount, 6, false);
    }

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vMoments, "vMoments");
        _ds.display(lSeed, "lSeed");
        _ds.display(tSlotAd, "tSlotAd");
        _ds.display(vContext, "vContext");
        _ds.display(iSubMomentUpdateNum, "iSubMomentUpdateNum");
        _ds.display(mpId2Section, "mpId2Section");
        _ds.display(lTotalCount, "lTotalCount");
    }

    @SuppressWarnings({"unchecked", "RedundantCast", "AliMissingOverride"})
    @Override
    public boolean equals(Object _o) {
        if ( null == _o )     return false;
        if ( this == _o )     return true;
        // Requires an exact class match, so subclass instances are never equal.
        if ( _o.getClass() != GetMomentListByUidRsp.class) return false;

        GetMomentListByUidRsp t = (GetMomentListByUidRsp) _o;
        return (
            JceUtil.equals(this.vMoments, t.vMoments)
            &&
            JceUtil.equals(this.lSeed, t.lSeed)
            &&
            JceUtil.equals(this.tSlotAd, t.tSlotAd)
            &&
            JceUtil.equals(this.vContext, t.vContext)
            &&
            JceUtil.equals(this.iSubMomentUpdateNum, t.iSubMomentUpdateNum)
            &&
            JceUtil.equals(this.mpId2Section, t.mpId2Section)
            &&
            JceUtil.equals(this.lTotalCount, t.lTotalCount)
        );
    }

    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public int hashCode() {
        int[] ai = new int[] {
            JceUtil.hashCode(this.vMoments),
            JceUtil.hashCode(this.lSeed),
            JceUtil.hashCode(this.tSlotAd),
            JceUtil.hashCode(this.vContext),
            JceUtil.hashCode(this.iSubMomentUpdateNum),
            JceUtil.hashCode(this.mpId2Section),
            JceUtil.hashCode(this.lTotalCount)
        };
        // Combines the seven per-field hashes in declaration order, using the same fields that
        // equals compares.
        return Arrays.hashCode(ai);
    }


    public static final Parcelable.Creator<GetMomentListByUidRsp> CREATOR = new Parcelable.Creator<GetMomentListByUidRsp>() {
        @Override
        public GetMomentListByUidRsp createFromParcel(Parcel _ps) {
            // Must mirror writeToParcel, because the Parcel holds one byte array of JCE data and
            // nothing else.
            byte[] _bs = _ps.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bs);

            GetMomentListByUidRsp _ret = new GetMomentListByUidRsp();
            _ret.readFrom(_is);

            return _ret;
        }

        @Override
        public GetMomentListByUidRsp[] newArray(int _i) {
            return new GetMomentListByUidRsp[_i];
        }
    };


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public void writeToParcel(Parcel _ps, int _i) {
        JceOutputStream _os = new JceOutputStream();
        // Reuses the JCE encoding, so any field added to writeTo and readFrom also travels through
        // the Parcel.
        this.writeTo(_os);

        byte[] _bs = _os.toByteArray();
        _ps.writeByteArray(_bs);
    }


    @SuppressWarnings({"unchecked", "AliMissingOverride"})
    @Override
    public int describeContents() {
        // Zero means there are no file descriptors in the parcel.
        return 0;
    }

    public String className()
    {
        // Gives the JCE name without the Java package, while fullClassName returns the
        // package-qualified form.
        return "HUYA.GetMomentListByUidRsp";
    }


    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMomentListByUidRsp";
    }



}
