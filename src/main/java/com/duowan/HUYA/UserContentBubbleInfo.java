/*
 * Carries four long values for a user content bubble and encodes them as JCE tags 0 to 3: iStatu,
 * lBeginTs, lEndTs, lBubbleId, in that order. Both constructors and readFrom route every value
 * through its setter. writeToParcel and CREATOR carry the same tagged bytes inside a Parcel byte
 * array, so the tag numbers in readFrom and writeTo must stay in step.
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

public class UserContentBubbleInfo extends JceStruct implements Cloneable, Parcelable {
    public long lBeginTs;
    public long lBubbleId;
    public long lEndTs;
    public long iStatu;

    /**
     * Zeroes each field and then passes those zeros through the setters, so all four getters of an
     * instance built here return 0.
     */
    public UserContentBubbleInfo() {
        this.iStatu = 0;
        this.lBeginTs = 0;
        this.lEndTs = 0;
        this.lBubbleId = 0;
        setIStatu(this.iStatu);
        setLBeginTs(this.lBeginTs);
        setLEndTs(this.lEndTs);
        setLBubbleId(this.lBubbleId);
    }

    /**
     * Parameters come in tag order (iStatu, lBeginTs, lEndTs, lBubbleId), not field declaration
     * order, so callers must follow that order. Each field is reset to 0 before its setter stores
     * the argument.
     */
    public UserContentBubbleInfo(long iStatu, long lBeginTs, long lEndTs, long lBubbleId) {
        this.iStatu = 0;
        this.lBeginTs = 0;
        this.lEndTs = 0;
        this.lBubbleId = 0;
        setIStatu(iStatu);
        setLBeginTs(lBeginTs);
        setLEndTs(lEndTs);
        setLBubbleId(lBubbleId);
    }

    public String className() {
        return "HUYA.UserContentBubbleInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserContentBubbleInfo";
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.iStatu, "iStatu");
        jd.display(this.lBeginTs, "lBeginTs");
        jd.display(this.lEndTs, "lEndTs");
        jd.display(this.lBubbleId, "lBubbleId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UserContentBubbleInfo.class != o.getClass()) {
            return false;
        }
        UserContentBubbleInfo t = (UserContentBubbleInfo) o;
        if (!JceUtil.equals(this.iStatu, t.iStatu) || !JceUtil.equals(this.lBeginTs, t.lBeginTs) || !JceUtil.equals(this.lEndTs, t.lEndTs) || !JceUtil.equals(this.lBubbleId, t.lBubbleId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four field hashes with Arrays.hashCode. For hashes a, b, c, d this gives
     * 923521+29791a+961b+31c+d, so swapping the values of two fields changes the hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatu), JceUtil.hashCode(this.lBeginTs), JceUtil.hashCode(this.lEndTs), JceUtil.hashCode(this.lBubbleId)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value and false, which marks the tag optional. The
        // decoded value still goes through the setter, just as constructor arguments do.
        setIStatu(_is.read(this.iStatu, 0, false));
        setLBeginTs(_is.read(this.lBeginTs, 1, false));
        setLEndTs(_is.read(this.lEndTs, 2, false));
        setLBubbleId(_is.read(this.lBubbleId, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // All four longs are written unconditionally because primitives cannot be null, so the
        // output always holds tags 0 to 3.
        _os.write(this.iStatu, 0);
        _os.write(this.lBeginTs, 1);
        _os.write(this.lEndTs, 2);
        _os.write(this.lBubbleId, 3);
    }

    public long getIStatu() {
        return this.iStatu;
    }

    public void setIStatu(long iStatu) {
        this.iStatu = iStatu;
    }

    public long getLBeginTs() {
        return this.lBeginTs;
    }

    public void setLBeginTs(long lBeginTs) {
        this.lBeginTs = lBeginTs;
    }

    public long getLEndTs() {
        return this.lEndTs;
    }

    public void setLEndTs(long lEndTs) {
        this.lEndTs = lEndTs;
    }

    public long getLBubbleId() {
        return this.lBubbleId;
    }

    public void setLBubbleId(long lBubbleId) {
        this.lBubbleId = lBubbleId;
    }

    public static final Parcelable.Creator<UserContentBubbleInfo> CREATOR = new Parcelable.Creator<UserContentBubbleInfo>() {
        public UserContentBubbleInfo createFromParcel(Parcel parcel) {
            byte[] v = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            UserContentBubbleInfo result = new UserContentBubbleInfo();
            result.readFrom(jis);
            return result;
        }

        public UserContentBubbleInfo[] newArray(int size) {
            return new UserContentBubbleInfo[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
