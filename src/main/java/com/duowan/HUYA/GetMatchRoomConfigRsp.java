/*
 * Holds three int settings under Jce tags 0, 1 and 2 and passes them through Android Parcels as
 * the same Jce bytes. No field can be null, so writeTo writes all three tags and readFrom needs no
 * cached template. writeToParcel and CREATOR wrap those two methods, so the Parcel form follows
 * the Jce layout.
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

public class GetMatchRoomConfigRsp extends JceStruct implements Cloneable, Parcelable {


    public int iViewType = 0;


    public int iOutsideTopicId = 0;


    public int iJuHeId = 0;

    public GetMatchRoomConfigRsp() {
    }

    public GetMatchRoomConfigRsp(int iViewType, int iOutsideTopicId, int iJuHeId) {
        this.iViewType = iViewType;
        this.iOutsideTopicId = iOutsideTopicId;
        this.iJuHeId = iJuHeId;
    }

    public String className() {
        return "HUYA.GetMatchRoomConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMatchRoomConfigRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is written, so a zero value still produces its tag.
        _os.write(iViewType, 0);
        _os.write(iOutsideTopicId, 1);
        _os.write(iJuHeId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is passed as the fallback, so a missing tag leaves that field
        // unchanged, which is 0 on a fresh instance.
        this.iViewType = _is.read(iViewType, 0, false);
        this.iOutsideTopicId = _is.read(iOutsideTopicId, 1, false);
        this.iJuHeId = _is.read(iJuHeId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.display(this.iViewType, "iViewType");
        _disp.display(this.iOutsideTopicId, "iOutsideTopicId");
        _disp.display(this.iJuHeId, "iJuHeId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetMatchRoomConfigRsp.class != o.getClass()) return false;
        GetMatchRoomConfigRsp that = (GetMatchRoomConfigRsp) o;
        // The three ints are compared one by one; a subclass instance never matches because the
        // class check is exact.
        return JceUtil.equals(this.iViewType, that.iViewType) && JceUtil.equals(this.iOutsideTopicId, that.iOutsideTopicId)
                && JceUtil.equals(this.iJuHeId, that.iJuHeId);
    }

    @Override
    public int hashCode() {
        int[] _h = new int[3];
        _h[0] = JceUtil.hashCode(iViewType);
        _h[1] = JceUtil.hashCode(iOutsideTopicId);
        _h[2] = JceUtil.hashCode(iJuHeId);
        // For example, slot hashes 1, 2 and 3 give 31 * (31 * 32 + 2) + 3 = 31 * 994 + 3 = 30817.
        return Arrays.hashCode(_h);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public static final Creator<GetMatchRoomConfigRsp> CREATOR = new Creator<GetMatchRoomConfigRsp>() {

        @Override
        public GetMatchRoomConfigRsp createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(b);
            GetMatchRoomConfigRsp rsp = new GetMatchRoomConfigRsp();
            // Decoding into a new instance means any tag absent from the bytes keeps the
            // constructor default of 0.
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetMatchRoomConfigRsp[] newArray(int size) {
            return new GetMatchRoomConfigRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }
}
