/*
 * Carries the result of a keyword topic-tab lookup: a list of TopicItemInfo plus two int codes and
 * an error message. It converts that result to and from JCE bytes, Android parcels and debug text.
 * Both constructors and readFrom assign every field through the setters. writeTo and readFrom
 * share tags 0 to 3 (iLeftFlag, vAllTopicInfo, iZhiXuRet, sErrMsg), and the parcel methods depend
 * on that pair matching.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetTopicTabBykeyWordRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared one-element list whose sample TopicItemInfo tells the stream the element type when
     * decoding tag 1; it is built on the first readFrom and reused by every instance afterwards.
     */
    public static ArrayList<TopicItemInfo> cache_vAllTopicInfo;
    public int iLeftFlag = 0;
    public String sErrMsg = "";
    public int iZhiXuRet = 0;
    /**
     * Null by default; writeTo then omits tag 1.
     */
    public ArrayList<TopicItemInfo> vAllTopicInfo = null;

    /**
     * Passes each field its own initial value, so a new response holds 0, null, 0 and the empty
     * string.
     */
    public GetTopicTabBykeyWordRsp() {
        setILeftFlag(this.iLeftFlag);
        setVAllTopicInfo(this.vAllTopicInfo);
        setIZhiXuRet(this.iZhiXuRet);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Argument order follows tag order; the list is stored as given, not copied.
     */
    public GetTopicTabBykeyWordRsp(int iLeftFlag, ArrayList<TopicItemInfo> vAllTopicInfo, int iZhiXuRet, String sErrMsg) {
        setILeftFlag(iLeftFlag);
        setVAllTopicInfo(vAllTopicInfo);
        setIZhiXuRet(iZhiXuRet);
        setSErrMsg(sErrMsg);
    }

    /**
     * The copy is shallow, so the clone and the original share one vAllTopicInfo list and changes
     * to it show in both; null comes back only if cloning throws.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iLeftFlag, "iLeftFlag");
        jceDisplayer.display(this.vAllTopicInfo, "vAllTopicInfo");
        jceDisplayer.display(this.iZhiXuRet, "iZhiXuRet");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    /**
     * Only an object of exactly this class can be equal; the four fields are then compared in tag
     * order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetTopicTabBykeyWordRsp.class != obj.getClass()) {
            return false;
        }
        GetTopicTabBykeyWordRsp getTopicTabBykeyWordRsp = (GetTopicTabBykeyWordRsp) obj;
        return JceUtil.equals(this.iLeftFlag, getTopicTabBykeyWordRsp.iLeftFlag) && JceUtil.equals(this.vAllTopicInfo, getTopicTabBykeyWordRsp.vAllTopicInfo) && JceUtil.equals(this.iZhiXuRet, getTopicTabBykeyWordRsp.iZhiXuRet) && JceUtil.equals(this.sErrMsg, getTopicTabBykeyWordRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetTopicTabBykeyWordRsp";
    }

    public int getILeftFlag() {
        return this.iLeftFlag;
    }

    public int getIZhiXuRet() {
        return this.iZhiXuRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public ArrayList<TopicItemInfo> getVAllTopicInfo() {
        return this.vAllTopicInfo;
    }

    /**
     * Combines hashes of the same four fields equals compares, keeping hashCode consistent with
     * equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iLeftFlag), JceUtil.hashCode(this.vAllTopicInfo), JceUtil.hashCode(this.iZhiXuRet), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * Decodes tags 0 to 3, none required, and routes each value through its setter; the int reads
     * pass the current value as the fallback for a missing tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setILeftFlag(jceInputStream.read(this.iLeftFlag, 0, false));
        // The template needs one element because generic types are erased at run time, so the
        // element type has to come from a sample object in the list.
        if (cache_vAllTopicInfo == null) {
            cache_vAllTopicInfo = new ArrayList<>();
            cache_vAllTopicInfo.add(new TopicItemInfo());
        }
        setVAllTopicInfo((ArrayList) jceInputStream.read(cache_vAllTopicInfo, 1, false));
        setIZhiXuRet(jceInputStream.read(this.iZhiXuRet, 2, false));
        setSErrMsg(jceInputStream.readString(3, false));
    }

    public void setILeftFlag(int iLeftFlag) {
        this.iLeftFlag = iLeftFlag;
    }

    public void setIZhiXuRet(int iZhiXuRet) {
        this.iZhiXuRet = iZhiXuRet;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setVAllTopicInfo(ArrayList<TopicItemInfo> vAllTopicInfo) {
        this.vAllTopicInfo = vAllTopicInfo;
    }

    public String className() {
        return "HUYA.GetTopicTabBykeyWordRsp";
    }

    /**
     * Ints at tags 0 and 2 are always written, and the list and message only when non-null, so a
     * default response emits tags 0, 2 and 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iLeftFlag, 0);
        ArrayList<TopicItemInfo> vAllTopicInfo = this.vAllTopicInfo;
        if (vAllTopicInfo != null) {
            jceOutputStream.write(vAllTopicInfo, 1);
        }
        jceOutputStream.write(this.iZhiXuRet, 2);
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.write(sErrMsg, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct to JCE bytes and writes them as one byte array; flags is
        // ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetTopicTabBykeyWordRsp> CREATOR = new Parcelable.Creator<GetTopicTabBykeyWordRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetTopicTabBykeyWordRsp createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by wrapping the byte array in a new stream and letting
            // readFrom fill a default-constructed response.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetTopicTabBykeyWordRsp getTopicTabBykeyWordRsp = new GetTopicTabBykeyWordRsp();
            getTopicTabBykeyWordRsp.readFrom(jceInputStream);
            return getTopicTabBykeyWordRsp;
        }

        @Override // android.os.Parcelable.Creator
        public GetTopicTabBykeyWordRsp[] newArray(int size) {
            return new GetTopicTabBykeyWordRsp[size];
        }
    };
}
