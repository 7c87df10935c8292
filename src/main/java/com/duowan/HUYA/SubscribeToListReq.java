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
import java.util.Collections;

/**
 * SubscribeToListReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out.
 */
public class SubscribeToListReq extends JceStruct implements Cloneable, Parcelable {
    /** identity of the requesting user */
    @Nullable
    public UserId tId = null;
    @Nullable
    public Subscriber tFrom = null;
    public int iFreeFlowFlag = 0;
    @Nullable
    public ArrayList<Long> vRecExpoUid = null;
    @Nullable
    public byte[] vContext = null;
    public int iIpStack = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserId cache_tId = null;
    public static Subscriber cache_tFrom = null;
    public static ArrayList<Long> cache_vRecExpoUid = null;
    public static byte[] cache_vContext = null;

    public SubscribeToListReq() {
    }

    public SubscribeToListReq(UserId tId, Subscriber tFrom, int iFreeFlowFlag, ArrayList<Long> vRecExpoUid, byte[] vContext, int iIpStack) {
        this.tId = tId;
        this.tFrom = tFrom;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vRecExpoUid = vRecExpoUid;
        this.vContext = vContext;
        this.iIpStack = iIpStack;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tFrom, "tFrom");
        _ds.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        _ds.display(this.vRecExpoUid, "vRecExpoUid");
        _ds.display(this.vContext, "vContext");
        _ds.display(this.iIpStack, "iIpStack");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscribeToListReq.class != o.getClass()) {
            return false;
        }
        SubscribeToListReq t = (SubscribeToListReq) o;
        return JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.tFrom, t.tFrom)
                && JceUtil.equals(this.iFreeFlowFlag, t.iFreeFlowFlag)
                && JceUtil.equals(this.vRecExpoUid, t.vRecExpoUid)
                && JceUtil.equals(this.vContext, t.vContext)
                && JceUtil.equals(this.iIpStack, t.iIpStack);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tFrom), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vRecExpoUid), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iIpStack)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        if (cache_tFrom == null) {
            cache_tFrom = new Subscriber();
        }
        this.tFrom = _is.read(cache_tFrom, 1, false);
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 2, false);
        if (cache_vRecExpoUid == null) {
            cache_vRecExpoUid = new ArrayList<>(Collections.singletonList(0L));
        }
        this.vRecExpoUid = _is.read(cache_vRecExpoUid, 3, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[]{0};
        }
        this.vContext = _is.read(cache_vContext, 4, false);
        this.iIpStack = _is.read(this.iIpStack, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.tFrom != null) {
            _os.write(this.tFrom, 1);
        }
        _os.write(this.iFreeFlowFlag, 2);
        if (this.vRecExpoUid != null) {
            _os.write(this.vRecExpoUid, 3);
        }
        if (this.vContext != null) {
            _os.write(this.vContext, 4);
        }
        _os.write(this.iIpStack, 5);
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Subscriber getTFrom() {
        return tFrom;
    }

    public void setTFrom(Subscriber tFrom) {
        this.tFrom = tFrom;
    }

    public int getIFreeFlowFlag() {
        return iFreeFlowFlag;
    }

    public void setIFreeFlowFlag(int iFreeFlowFlag) {
        this.iFreeFlowFlag = iFreeFlowFlag;
    }

    public ArrayList<Long> getVRecExpoUid() {
        return vRecExpoUid;
    }

    public void setVRecExpoUid(ArrayList<Long> vRecExpoUid) {
        this.vRecExpoUid = vRecExpoUid;
    }

    public byte[] getVContext() {
        return vContext;
    }

    public void setVContext(byte[] vContext) {
        this.vContext = vContext;
    }

    public int getIIpStack() {
        return iIpStack;
    }

    public void setIIpStack(int iIpStack) {
        this.iIpStack = iIpStack;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SubscribeToListReq> CREATOR = new Parcelable.Creator<SubscribeToListReq>() {
        public SubscribeToListReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscribeToListReq result = new SubscribeToListReq();
            result.readFrom(_is);
            return result;
        }

        public SubscribeToListReq[] newArray(int size) {
            return new SubscribeToListReq[size];
        }
    };

    public String className() {
        return "HUYA.SubscribeToListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscribeToListReq";
    }
}
