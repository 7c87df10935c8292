/*
 * Holds a response made of an integer status, a message string and a list of PayChannelDetail
 * entries, and converts it to and from the JCE tagged binary format under tags 0, 1 and 2. writeTo
 * and readFrom define that layout. writeToParcel and the nested ParcelCreator reuse the same
 * encoding, so an instance crosses an Android Parcel as one byte array. The static cache_payType
 * list is shared by every instance and serves as the element-type template when a list is decoded.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetPayTypeRsp extends JceStruct
        implements Cloneable, Parcelable {
    public int status = 0;
    public String msg = "";
    public ArrayList<PayChannelDetail> payType = null;

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.status, "status");
        displayer.display(this.msg, "msg");
        displayer.display(this.payType, "payType");
    }

    /**
     * Compares the three fields in tag order and stops at the first mismatch; the exact-class
     * check means an instance of a subclass never equals a GetPayTypeRsp.
     */
    public boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
            return result;
        }
        if (other == null) {
            result = false;
            return result;
        }
        if (GetPayTypeRsp.class != other.getClass()) {
            result = false;
            return result;
        }
        GetPayTypeRsp rsp = (GetPayTypeRsp) other;
        if (!JceUtil.equals(this.status, rsp.status)) {
            result = false;
        } else if (!JceUtil.equals(this.msg, rsp.msg)) {
            result = false;
        } else if (!JceUtil.equals(this.payType, rsp.payType)) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.msg), JceUtil.hashCode(this.payType)});
    }

    public void readFrom(JceInputStream in) {
        // The current status is handed to the stream as the fallback for a missing tag 0; all
        // three tags are read as optional.
        setStatus(in.read(this.status, 0, false));
        setMsg(in.readString(1, false));
        // The template list is built once, on the first decode by any instance, and holds one
        // empty PayChannelDetail so the stream knows which element type to create.
        if (cache_payType == null) {
            cache_payType = new ArrayList();
            PayChannelDetail detail = new PayChannelDetail();
            cache_payType.add(detail);
        }
        setPayType((ArrayList) in.read(cache_payType, 2, false));
    }

    /**
     * status is always written; msg and payType are omitted when null, so a null list produces no
     * tag 2 at all.
     */
    public void writeTo(JceOutputStream out) {
        out.write(this.status, 0);
        if (this.msg != null) {
            out.write(this.msg, 1);
        }
        if (this.payType != null) {
            out.write(this.payType, 2);
        }
    }

    /**
     * The Parcel carries only the JCE bytes, and createFromParcel must read them back with the
     * same tag layout.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        dest.writeByteArray(out.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetPayTypeRsp() {
        setStatus(this.status);
        setMsg(this.msg);
        setPayType(this.payType);
    }

    public GetPayTypeRsp(int status, String msg, ArrayList<PayChannelDetail> payType) {
        setStatus(status);
        setMsg(msg);
        setPayType(payType);
    }

    public int getStatus() {
        return this.status;
    }

    public String getMsg() {
        return this.msg;
    }

    public ArrayList<PayChannelDetail> getPayType() {
        return this.payType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPayType(ArrayList<PayChannelDetail> payType) {
        this.payType = payType;
    }

    public String className() {
        return "HUYAWEB.GetPayTypeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetPayTypeRsp";
    }

    public static ArrayList<PayChannelDetail> cache_payType;
    public static final Parcelable.Creator<GetPayTypeRsp> CREATOR = new ParcelCreator();

    static class ParcelCreator implements Parcelable.Creator<GetPayTypeRsp> {
        public GetPayTypeRsp createFromParcel(Parcel source) {
            GetPayTypeRsp rsp = new GetPayTypeRsp();
            byte[] bytes = source.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            rsp.readFrom(in);
            return rsp;
        }

        public GetPayTypeRsp[] newArray(int size) {
            return new GetPayTypeRsp[size];
        }
    }
}
