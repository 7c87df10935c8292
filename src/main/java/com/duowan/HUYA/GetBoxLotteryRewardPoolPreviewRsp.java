/*
 * Holds five optional strings, a message and four URLs, as a JCE struct that can also be sent as
 * an Android Parcelable. Each string has a fixed tag from 0 to 4, shared by writeTo and readFrom,
 * and writeTo leaves out any string that is null. writeToParcel stores the resulting encoding as
 * one byte array, and CREATOR decodes it back through readFrom. equals, hashCode and display walk
 * the fields in the same tag order.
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

public class GetBoxLotteryRewardPoolPreviewRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel. It reads the stored byte array, wraps it in a JceInputStream and
     * lets readFrom on a new default instance fill in all five strings.
     */
    public static final Parcelable.Creator<GetBoxLotteryRewardPoolPreviewRsp> CREATOR = new Parcelable.Creator<GetBoxLotteryRewardPoolPreviewRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetBoxLotteryRewardPoolPreviewRsp createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetBoxLotteryRewardPoolPreviewRsp ret = new GetBoxLotteryRewardPoolPreviewRsp();
            ret.readFrom(is);
            return ret;
        }

        @Override // android.os.Parcelable.Creator
        public GetBoxLotteryRewardPoolPreviewRsp[] newArray(int size) {
            return new GetBoxLotteryRewardPoolPreviewRsp[size];
        }
    };
    /**
     * Each string starts as "" so that a default-built response encodes every tag. The
     * five-argument constructor can still store null, and writeTo then skips that field.
     */
    @Nullable
    public String sButtonJumpUrl = "";

    @Nullable
    public String sMessage = "";
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sPoolImageUrl = "";
    @Nullable
    public String sButtonIconUrl = "";

    public GetBoxLotteryRewardPoolPreviewRsp() {
    }

    /**
     * Arguments follow tag order 0 to 4, not the order in which the fields are declared.
     * sButtonJumpUrl comes last here even though it is declared first.
     */
    public GetBoxLotteryRewardPoolPreviewRsp(String sMessage, String sIconUrl, String sPoolImageUrl, String sButtonIconUrl, String sButtonJumpUrl) {
        this.sMessage = sMessage;
        this.sIconUrl = sIconUrl;
        this.sPoolImageUrl = sPoolImageUrl;
        this.sButtonIconUrl = sButtonIconUrl;
        this.sButtonJumpUrl = sButtonJumpUrl;
    }

    public String className() {
        return "HUYA.GetBoxLotteryRewardPoolPreviewRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetBoxLotteryRewardPoolPreviewRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (GetBoxLotteryRewardPoolPreviewRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so instances of a subclass never compare equal to this
        // type.
        if (obj == null || GetBoxLotteryRewardPoolPreviewRsp.class != obj.getClass()) {
            return false;
        }
        GetBoxLotteryRewardPoolPreviewRsp other = (GetBoxLotteryRewardPoolPreviewRsp) obj;
        // Compares all five strings in tag order. Two responses are equal only when every field
        // matches under JceUtil.equals.
        return JceUtil.equals(this.sMessage, other.sMessage) && JceUtil.equals(this.sIconUrl, other.sIconUrl) && JceUtil.equals(this.sPoolImageUrl, other.sPoolImageUrl) && JceUtil.equals(this.sButtonIconUrl, other.sButtonIconUrl) && JceUtil.equals(this.sButtonJumpUrl, other.sButtonJumpUrl);
    }

    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal responses always produce equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sPoolImageUrl), JceUtil.hashCode(this.sButtonIconUrl), JceUtil.hashCode(this.sButtonJumpUrl)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int lay) {
        JceDisplayer _ds = new JceDisplayer(sb, lay);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sPoolImageUrl, "sPoolImageUrl");
        _ds.display(this.sButtonIconUrl, "sButtonIconUrl");
        _ds.display(this.sButtonJumpUrl, "sButtonJumpUrl");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Each string is read into a local once and written only when non-null. A null field
        // therefore drops its tag from the output instead of writing an empty value.
        String sMessage = this.sMessage;
        if (sMessage != null) {
            _os.write(sMessage, 0);
        }
        String sIconUrl = this.sIconUrl;
        if (sIconUrl != null) {
            _os.write(sIconUrl, 1);
        }
        String sPoolImageUrl = this.sPoolImageUrl;
        if (sPoolImageUrl != null) {
            _os.write(sPoolImageUrl, 2);
        }
        String sButtonIconUrl = this.sButtonIconUrl;
        if (sButtonIconUrl != null) {
            _os.write(sButtonIconUrl, 3);
        }
        String sButtonJumpUrl = this.sButtonJumpUrl;
        if (sButtonJumpUrl != null) {
            _os.write(sButtonJumpUrl, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // readString gets no default, so each field takes exactly what the stream returns for its
        // tag. The "" initializers do not act as a fallback during decoding.
        this.sMessage = _is.readString(0, false);
        this.sIconUrl = _is.readString(1, false);
        this.sPoolImageUrl = _is.readString(2, false);
        this.sButtonIconUrl = _is.readString(3, false);
        this.sButtonJumpUrl = _is.readString(4, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel pos, int flags) {
        // Encodes through writeTo and stores the bytes as one array. Any null field is simply
        // missing from the parcel and is decoded from an absent tag.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        pos.writeByteArray(os.toByteArray());
    }
}
