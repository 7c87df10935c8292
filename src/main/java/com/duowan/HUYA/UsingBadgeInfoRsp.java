/*
 * Carries a response with a BadgeInfo at tag 0 and an int flag at tag 1, encoded to and from Jce
 * bytes by writeTo and readFrom. The Parcelable side stores those same bytes as one array, and
 * CREATOR decodes them back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 使用勋章响应
 */
public class UsingBadgeInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static template for decoding tag 0, allocated on the first readFrom call and shared by all
     * instances afterwards.
     */
    public static BadgeInfo cache_tInfo;
    public static final Creator<UsingBadgeInfoRsp> CREATOR = new Creator<UsingBadgeInfoRsp>() {
        public UsingBadgeInfoRsp createFromParcel(Parcel p) {
            byte[] _data = p.createByteArray();
            JceInputStream _input = new JceInputStream();
            _input.warp(_data);

            UsingBadgeInfoRsp o = new UsingBadgeInfoRsp();
            o.readFrom(_input);
            return o;
        }

        public UsingBadgeInfoRsp[] newArray(int size) {
            return new UsingBadgeInfoRsp[size];
        }
    };

    /**
     * 勋章信息
     */
    public BadgeInfo tInfo = null;

    /**
     * 是否为试用勋章
     */
    public int iIsTrialBadge = 0;

    /**
     * Leaves tInfo null and iIsTrialBadge at 0.
     */
    public UsingBadgeInfoRsp() {
        setTInfo(this.tInfo);
        setIIsTrialBadge(this.iIsTrialBadge);
    }

    public UsingBadgeInfoRsp(BadgeInfo tInfo, int iIsTrialBadge) {
        setTInfo(tInfo);
        setIIsTrialBadge(iIsTrialBadge);
    }

    public int describeContents() {
        return 0;
    }

    public void setTInfo(BadgeInfo tInfo) {
        this.tInfo = tInfo;
    }

    public BadgeInfo getTInfo() {
        return this.tInfo;
    }

    public void setIIsTrialBadge(int iIsTrialBadge) {
        this.iIsTrialBadge = iIsTrialBadge;
    }

    public int getIIsTrialBadge() {
        return this.iIsTrialBadge;
    }

	public String className() {
		return "HUYA.UsingBadgeInfoRsp";
	}

	public String fullClassName() {
		return "com.duowan.HUYA.UsingBadgeInfoRsp";
	}

    /**
     * Writes the Jce encoding of this object as a single byte array, the form CREATOR expects to
     * read back.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        byte _data[] = _output.toByteArray();
        p.writeByteArray(_data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tInfo) {
            cache_tInfo = new BadgeInfo();
        }
        setTInfo(_is.read(cache_tInfo, 0, false));
        // The flag read passes its current value as the fallback, so when tag 1 is absent the
        // field stays as it was.
        setIIsTrialBadge(_is.read(this.iIsTrialBadge, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is skipped when tInfo is null, but tag 1 is always written, so an encoded response
        // always carries the flag.
        if (null != this.tInfo) {
            _os.write(this.tInfo, 0);
        }

        _os.write(this.iIsTrialBadge, 1);
    }

    @Override
    public void display(StringBuilder _os, int level) {
        JceDisplayer _ds = new JceDisplayer(_os, level);
        _ds.display(this.tInfo, "tInfo");
        _ds.display(this.iIsTrialBadge, "iIsTrialBadge");
    }

    /**
     * Two responses are equal only when the classes are identical and both fields match through
     * JceUtil.equals. This stays in step with hashCode, which combines the same two fields.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o) return false;
        if (UsingBadgeInfoRsp.class != o.getClass()) return false;

        UsingBadgeInfoRsp t = (UsingBadgeInfoRsp) o;
        if (!JceUtil.equals(this.tInfo, t.tInfo)) return false;
        if (!JceUtil.equals(this.iIsTrialBadge, t.iIsTrialBadge)) return false;
        return true;
    }

    public int hashCode() {
        int[] _a = new int[2];
        _a[0] = JceUtil.hashCode(this.tInfo);
        _a[1] = JceUtil.hashCode(this.iIsTrialBadge);
        return Arrays.hashCode(_a);
    }

    /**
     * Returns the object produced by the superclass clone, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
