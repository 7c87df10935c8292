/*
 * Carries two long values, an int level and a NobleLevelInfo object, encoded as a JCE struct under
 * tags 0 to 3. The same bytes also pass through an Android Parcel. The object field comes last, so
 * readFrom reads the three numbers before it creates the template and decodes tag 3. writeTo and
 * readFrom must keep their tag numbers matched, because bytes are decoded only by tag.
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

import java.util.Arrays;

public class ContributionPresenterRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static template for decoding tag 3. The first readFrom creates it, and every instance shares
     * it.
     */
    public static NobleLevelInfo cache_tNobleLevel;
    public static final Parcelable.Creator<ContributionPresenterRsp> CREATOR = new Parcelable.Creator<ContributionPresenterRsp>() {
        public ContributionPresenterRsp createFromParcel(Parcel _platformDataIn) {
            byte[] bytes = _platformDataIn.createByteArray();
            JceInputStream inStream = new JceInputStream();
            // The parcel holds one byte array produced by writeToParcel. warp gives it to the
            // stream that readFrom decodes.
            inStream.warp(bytes);
            ContributionPresenterRsp o = new ContributionPresenterRsp();
            o.readFrom(inStream);
            return o;
        }

        public ContributionPresenterRsp[] newArray(int size) {
            return new ContributionPresenterRsp[size];
        }
    };
    public long lUid = 0;
    public long lScore = 0;
    public int iNobleLevel = 0;
    @Nullable
    public NobleLevelInfo tNobleLevel = null;

    public ContributionPresenterRsp() {
    }

    public ContributionPresenterRsp(long lUid, long lScore, int iNobleLevel, NobleLevelInfo tNobleLevel) {
        this.lUid = lUid;
        this.lScore = lScore;
        this.iNobleLevel = iNobleLevel;
        this.tNobleLevel = tNobleLevel;
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies fields shallowly, so tNobleLevel stays shared with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ContributionPresenterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ContributionPresenterRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.iNobleLevel, "iNobleLevel");
        jceDisplayer.display(this.tNobleLevel, "tNobleLevel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison keeps subclass instances unequal to this type.
        if (o == null || ContributionPresenterRsp.class != o.getClass()) {
            return false;
        }
        ContributionPresenterRsp t = (ContributionPresenterRsp) o;
        return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lScore, t.lScore) && JceUtil.equals(this.iNobleLevel, t.iNobleLevel) && JceUtil.equals(this.tNobleLevel, t.tNobleLevel);
    }

    @Override
    public int hashCode() {
        // Per-field hashes are combined by Arrays.hashCode over the same four fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lScore), JceUtil.hashCode(this.iNobleLevel), JceUtil.hashCode(this.tNobleLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.lScore = _is.read(this.lScore, 1, false);
        this.iNobleLevel = _is.read(this.iNobleLevel, 2, false);
        // The template must exist before tag 3 is read. It is built only once, on the first call.
        if (cache_tNobleLevel == null) {
            cache_tNobleLevel = new NobleLevelInfo();
        }
        this.tNobleLevel = _is.read(cache_tNobleLevel, 3, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // For example, lUid 7, lScore 100, iNobleLevel 2 and a null tNobleLevel emit tags 0, 1 and
        // 2 and omit tag 3.
        _os.write(this.lUid, 0);
        _os.write(this.lScore, 1);
        _os.write(this.iNobleLevel, 2);
        NobleLevelInfo nobleLevelInfo = this.tNobleLevel;
        if (nobleLevelInfo != null) {
            _os.write(nobleLevelInfo, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _platformData, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _platformData.writeByteArray(_os.toByteArray());
    }
}
