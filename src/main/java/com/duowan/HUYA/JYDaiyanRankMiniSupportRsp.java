/*
 * Holds a message sMsg and a result code iRet, and converts them to and from JCE bytes and Android
 * Parcels. Here sMsg is tag 0 and iRet is tag 1, the reverse of JYDaiyanRankGetHasRecvShareRsp, so
 * the two response types do not share a byte layout. writeTo and readFrom must agree on this
 * order. writeToParcel and CREATOR carry the JCE output through a Parcel as one byte array.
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

public class JYDaiyanRankMiniSupportRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance by wrapping the Parcel's byte array in a stream and running readFrom.
     */
    public static final Creator<JYDaiyanRankMiniSupportRsp> CREATOR = new Creator<JYDaiyanRankMiniSupportRsp>() {
        public JYDaiyanRankMiniSupportRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            JYDaiyanRankMiniSupportRsp result = new JYDaiyanRankMiniSupportRsp();
            result.readFrom(jis);
            return result;
        }

        public JYDaiyanRankMiniSupportRsp[] newArray(int size) {
            return new JYDaiyanRankMiniSupportRsp[size];
        }
    };
    public int iRet = 0;
    public String sMsg = "";

    public String className() {
        return "HUYA.JYDaiyanRankMiniSupportRsp";
    }

    /**
     * Default state is an empty sMsg and an iRet of 0.
     */
    public JYDaiyanRankMiniSupportRsp() {
        setSMsg(this.sMsg);
        setIRet(this.iRet);
    }

    /**
     * Takes sMsg first, matching its tag 0 position.
     */
    public JYDaiyanRankMiniSupportRsp(String sMsg, int iRet) {
        setSMsg(sMsg);
        setIRet(iRet);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class equality, so subclasses never match.
        if (o == null || o.getClass() != JYDaiyanRankMiniSupportRsp.class) {
            return false;
        }
        JYDaiyanRankMiniSupportRsp that = (JYDaiyanRankMiniSupportRsp) o;
        if (!JceUtil.equals(this.sMsg, that.sMsg) || !JceUtil.equals(this.iRet, that.iRet)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.JYDaiyanRankMiniSupportRsp";
    }

    /**
     * Stores the JCE encoding as a single byte array; flags are unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads tag 0 as the string and tag 1 as the int; swapping these would misread data
        // written by writeTo.
        setSMsg(jceInputStream.readString(0, false));
        setIRet(jceInputStream.read(this.iRet, 1, false));
    }

    public void writeTo(JceOutputStream jos) {
        // A null sMsg leaves tag 0 out; iRet below is always written.
        if (this.sMsg != null) {
            jos.write(this.sMsg, 0);
        }
        jos.write(this.iRet, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMsg, "sMsg");
        jd.display(this.iRet, "iRet");
    }

    /**
     * Shallow copy; both fields are an immutable String and an int, so the copy is independent.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        // Gives 961 + 31*a + b, with a the sMsg hash and b the iRet hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iRet)});
    }

    public void setSMsg(String mSMsg) {
        this.sMsg = mSMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setIRet(int mIRet) {
        this.iRet = mIRet;
    }

    public int getIRet() {
        return this.iRet;
    }
}
