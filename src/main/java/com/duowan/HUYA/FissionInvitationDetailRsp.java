/*
 * Holds a result code, two counts, a list of FissionInvitationDetail entries, an invited type, a
 * FissionInvitationAward total, another int and an Integer-to-Integer map under JCE tags 0 to 6.
 * The list holds details that in turn hold awards, so decoding one response reads three levels of
 * struct. Each collection or struct field has a static prototype that readFrom builds once and
 * reuses to tell the stream what to decode. The Parcelable path encodes the whole structure with
 * writeTo into one byte array and rebuilds it through readFrom.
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

public class FissionInvitationDetailRsp extends JceStruct implements Cloneable, Parcelable {
    public static int cache_iInvedType;
    /**
     * Prototype map for tag 6. Its one entry (0 to 0) fixes the key and value types as Integer.
     */
    public static Map<Integer, Integer> cache_mInved;
    public static FissionInvitationAward cache_tTotal;
    /**
     * Prototype list for tag 2, with one empty FissionInvitationDetail as the element template.
     */
    public static ArrayList<FissionInvitationDetail> cache_vDetail;
    public int iInvCount = 0;
    public int iInvedType = 0;
    public int iReturnCode = 0;
    public int iTotal = 0;
    @Nullable
    public Map<Integer, Integer> mInved = null;
    @Nullable
    public FissionInvitationAward tTotal = null;
    @Nullable
    public ArrayList<FissionInvitationDetail> vDetail = null;

    public FissionInvitationDetailRsp() {
    }

    /**
     * Parameters follow tag order 0 to 6. The list, the map and tTotal are kept by reference.
     */
    public FissionInvitationDetailRsp(int iReturnCode, int iInvCount, ArrayList<FissionInvitationDetail> vDetail, int iInvedType, FissionInvitationAward tTotal, int iTotal, Map<Integer, Integer> mInved) {
        this.iReturnCode = iReturnCode;
        this.iInvCount = iInvCount;
        this.vDetail = vDetail;
        this.iInvedType = iInvedType;
        this.tTotal = tTotal;
        this.iTotal = iTotal;
        this.mInved = mInved;
    }

    public static final Parcelable.Creator<FissionInvitationDetailRsp> CREATOR = new Parcelable.Creator<FissionInvitationDetailRsp>() {
        @Override
        public FissionInvitationDetailRsp createFromParcel(Parcel _aParcel) {
            // Reads back the single byte array from writeToParcel and decodes it, including every
            // nested detail and award.
            byte[] _jceStrByte = _aParcel.createByteArray();
            com.duowan.taf.jce.JceInputStream _jceIS = new com.duowan.taf.jce.JceInputStream();
            _jceIS.warp(_jceStrByte);
            FissionInvitationDetailRsp _jceRet = new FissionInvitationDetailRsp();
            _jceRet.readFrom(_jceIS);
            return _jceRet;
        }

        @Override
        public FissionInvitationDetailRsp[] newArray(int size) {
            return new FissionInvitationDetailRsp[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy comes straight from super.clone, so unless the superclass copies deeper, it
            // shares vDetail, tTotal and mInved with the original.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _os) {
        // All seven reads are optional. iReturnCode, iInvCount, iInvedType and iTotal keep their
        // current values when their tags are missing.
        this.iReturnCode = _os.read(this.iReturnCode, 0, false);
        this.iInvCount = _os.read(this.iInvCount, 1, false);
        // Each prototype is created lazily just before its first use and then shared by every
        // instance. Changing one would change how later reads decode that tag.
        if (cache_vDetail == null) {
            cache_vDetail = new ArrayList<>();
            cache_vDetail.add(new FissionInvitationDetail());
        }
        this.vDetail = (ArrayList) _os.read(cache_vDetail, 2, false);
        this.iInvedType = _os.read(this.iInvedType, 3, false);
        if (cache_tTotal == null) {
            cache_tTotal = new FissionInvitationAward();
        }
        this.tTotal = _os.read(cache_tTotal, 4, false);
        this.iTotal = _os.read(this.iTotal, 5, false);
        if (cache_mInved == null) {
            cache_mInved = new HashMap<>();
            cache_mInved.put(0, 0);
        }
        // The raw cast types the result as Map<Integer, Integer>; its keys and values decode as
        // Integer because of the prototype entry.
        this.mInved = (Map) _os.read(cache_mInved, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the three reference fields can be skipped. A response with null vDetail, tTotal and
        // mInved encodes just tags 0, 1, 3 and 5.
        _os.write(this.iReturnCode, 0);
        _os.write(this.iInvCount, 1);
        ArrayList<FissionInvitationDetail> details = this.vDetail;
        if (details != null) {
            _os.write(details, 2);
        }
        _os.write(this.iInvedType, 3);
        FissionInvitationAward total = this.tTotal;
        if (total != null) {
            _os.write(total, 4);
        }
        _os.write(this.iTotal, 5);
        Map<Integer, Integer> inved = this.mInved;
        if (inved != null) {
            _os.write(inved, 6);
        }
    }

    @Override
    public void writeToParcel(Parcel _aParcel, int flags) {
        // The nested details and award are written through writeTo as well, so the parcel holds
        // one self-contained JCE byte array. flags is not used.
        com.duowan.taf.jce.JceOutputStream _jceOS = new com.duowan.taf.jce.JceOutputStream();
        writeTo(_jceOS);
        _aParcel.writeByteArray(_jceOS.toByteArray());
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all seven fields in tag order; nested entries and the total are shown through the
        // displayer at _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReturnCode, "iReturnCode");
        _ds.display(this.iInvCount, "iInvCount");
        _ds.display(this.vDetail, "vDetail");
        _ds.display(this.iInvedType, "iInvedType");
        _ds.display(this.tTotal, "tTotal");
        _ds.display(this.iTotal, "iTotal");
        _ds.display(this.mInved, "mInved");
    }

    @Override // java.lang.Object
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || FissionInvitationDetailRsp.class != _o.getClass()) {
            return false;
        }
        FissionInvitationDetailRsp _t = (FissionInvitationDetailRsp) _o;
        // The list and the map compare by content, and tTotal by the award's equals, so two
        // responses are equal only when every nested detail and award field matches. hashCode
        // combines the same seven fields.
        return JceUtil.equals(this.iReturnCode, _t.iReturnCode) && JceUtil.equals(this.iInvCount, _t.iInvCount) && JceUtil.equals(this.vDetail, _t.vDetail) && JceUtil.equals(this.iInvedType, _t.iInvedType) && JceUtil.equals(this.tTotal, _t.tTotal) && JceUtil.equals(this.iTotal, _t.iTotal) && JceUtil.equals(this.mInved, _t.mInved);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iReturnCode), JceUtil.hashCode(this.iInvCount), JceUtil.hashCode(this.vDetail), JceUtil.hashCode(this.iInvedType), JceUtil.hashCode(this.tTotal), JceUtil.hashCode(this.iTotal), JceUtil.hashCode(this.mInved)});
    }

    /**
     * Return the struct's name with and without the Java package prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.FissionInvitationDetailRsp";
    }

    public String className() {
        return "HUYA.FissionInvitationDetailRsp";
    }
}
