/*
 * Carries a six-field response, two ints, a long, a string and two lists, one of
 * EmoticonUnlockInfo entries and one of strings, and converts it to and from the JCE tagged format
 * under tags 0 to 5. writeTo always writes the three primitives but writes the string and the two
 * lists only when they are non-null; readFrom reads all six tags back in ascending order.
 * writeToParcel and CREATOR reuse that encoding by storing and reading the JCE bytes as one parcel
 * byte array. The two static cache lists are shared across all instances and act only as element
 * templates while decoding.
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

public class GetExpressionEmoticonUnlockPanelRsp extends JceStruct implements Cloneable , Parcelable {
    /**
     * A primitive defaulting to 0; it is always written under tag 0, so a reader always finds this
     * tag.
     */
    public int iRetCode = 0;
    public long lPackageId = 0L;
    @Nullable
    public String sPackagesName = "";
    @Nullable
    public ArrayList<EmoticonUnlockInfo> tUnlockInfo = null;
    public int iPackageType = 0;
    @Nullable
    public ArrayList<String> vEmoticon = null;

    public GetExpressionEmoticonUnlockPanelRsp() {
    }

    public GetExpressionEmoticonUnlockPanelRsp(int iRetCode, long lPackageId, String sPackagesName, ArrayList<EmoticonUnlockInfo> tUnlockInfo, int iPackageType, ArrayList<String> vEmoticon) {
        this.iRetCode = iRetCode;
        this.lPackageId = lPackageId;
        this.sPackagesName = sPackagesName;
        this.tUnlockInfo = tUnlockInfo;
        this.iPackageType = iPackageType;
        this.vEmoticon = vEmoticon;
    }

    public String className() {
        return "HUYA.GetExpressionEmoticonUnlockPanelRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetExpressionEmoticonUnlockPanelRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.lPackageId, "lPackageId");
        jceDisplayer.display(this.sPackagesName, "sPackagesName");
        jceDisplayer.display(this.tUnlockInfo, "tUnlockInfo");
        jceDisplayer.display(this.iPackageType, "iPackageType");
        jceDisplayer.display(this.vEmoticon, "vEmoticon");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (GetExpressionEmoticonUnlockPanelRsp.class != o.getClass())
            return false;
        GetExpressionEmoticonUnlockPanelRsp t = (GetExpressionEmoticonUnlockPanelRsp) o;
        // Compares all six fields in the same order as display; any single difference makes the
        // result false.
        return (
            JceUtil.equals(this.iRetCode, t.iRetCode) && 
            JceUtil.equals(this.lPackageId, t.lPackageId) && 
            JceUtil.equals(this.sPackagesName, t.sPackagesName) && 
            JceUtil.equals(this.tUnlockInfo, t.tUnlockInfo) && 
            JceUtil.equals(this.iPackageType, t.iPackageType) && 
            JceUtil.equals(this.vEmoticon, t.vEmoticon)
        );
    }

    @Override
    public int hashCode() {
        // Builds one int per field and hashes that array, matching the fields that equals checks.
        return 
            Arrays.hashCode(
                new int[] {
                    JceUtil.hashCode(this.iRetCode),
                    JceUtil.hashCode(this.lPackageId),
                    JceUtil.hashCode(this.sPackagesName),
                    JceUtil.hashCode(this.tUnlockInfo),
                    JceUtil.hashCode(this.iPackageType),
                    JceUtil.hashCode(this.vEmoticon)
                }
            );
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 5 are read in the same order writeTo emits them, interleaving primitives, the
        // string and the lists.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.lPackageId = _is.read(this.lPackageId, 1, false);
        this.sPackagesName = _is.readString(2, false);
        // the cached lists carry one sample element so the stream knows the element type
        if (null == cache_tUnlockInfo) {
            cache_tUnlockInfo = new ArrayList<EmoticonUnlockInfo>();
            EmoticonUnlockInfo sampleUnlockInfo = new EmoticonUnlockInfo();
            cache_tUnlockInfo.add(sampleUnlockInfo);
        }
        // Raw casts bridge the stream's untyped list read to the typed field.
        this.tUnlockInfo = (ArrayList<EmoticonUnlockInfo>)_is.read((ArrayList)cache_tUnlockInfo, 3, false);
        // iPackageType sits between the two lists at tag 4, so it is read after tag 3 and before
        // the string list at tag 5.
        this.iPackageType = _is.read(this.iPackageType, 4, false);
        if (null == cache_vEmoticon) {
            cache_vEmoticon = new ArrayList<String>();
            String sampleEmoticon = "";
            cache_vEmoticon.add(sampleEmoticon);
        }
        // The string list uses its own shared template, separate from the one used for tag 3.
        this.vEmoticon = (ArrayList<String>)_is.read((ArrayList)cache_vEmoticon, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three primitives are written without a guard because they cannot be null.
        _os.write(this.iRetCode, 0);
        _os.write(this.lPackageId, 1);
        // Null object fields are left out, so the reader sees those tags as absent.
        if (null != this.sPackagesName) {
            _os.write(this.sPackagesName, 2);
        }
        if (null != this.tUnlockInfo) {
            _os.write(this.tUnlockInfo, 3);
        }
        _os.write(this.iPackageType, 4);
        if (null != this.vEmoticon) {
            _os.write(this.vEmoticon, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The parcel payload is exactly the JCE encoding produced by writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Both caches are built lazily on the first readFrom and then reused by every instance for
     * later reads.
     */
    public static ArrayList<EmoticonUnlockInfo> cache_tUnlockInfo;
    public static ArrayList<String> cache_vEmoticon;
    public static final Creator<GetExpressionEmoticonUnlockPanelRsp> CREATOR = new Creator<GetExpressionEmoticonUnlockPanelRsp>() {
        @Override
        public GetExpressionEmoticonUnlockPanelRsp createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel wrote, then wraps it and decodes it
            // into a new instance through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            GetExpressionEmoticonUnlockPanelRsp jceStruct = new GetExpressionEmoticonUnlockPanelRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public GetExpressionEmoticonUnlockPanelRsp[] newArray(int size) {
            return new GetExpressionEmoticonUnlockPanelRsp[size];
        }
    };
}
