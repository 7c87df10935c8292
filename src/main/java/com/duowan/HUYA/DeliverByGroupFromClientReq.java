/*
 * Holds a client request to deliver a message to a group: a sender UserId, a group id string, an
 * integer uri, raw message bytes, a MsgDeliverExtAttr filter and a business id. writeTo emits the
 * fields under tags 0 to 5, and readFrom reads the same tags in the same order. Adding or
 * renumbering a field therefore means changing both methods together. Parcels reuse the same JCE
 * bytes: writeToParcel stores them as one byte array, and CREATOR decodes them with readFrom. The
 * static cache_ fields are shared by all instances and serve only as type templates for decoding.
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

public class DeliverByGroupFromClientReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId;
    @Nullable
    public String sGroupId;
    public int iUri;
    @Nullable
    public byte[] vMsg;
    @Nullable
    public MsgDeliverExtAttr tFilter;
    @Nullable
    public String sBizId;

    /**
     * Created lazily on the first readFrom and reused by every later decode of this class. The
     * stream receives it as a template of the type to read, and the decoded value goes into the
     * instance field.
     */
    public static UserId cache_tId;
    public static byte[] cache_vMsg;
    public static MsgDeliverExtAttr cache_tFilter;

    /**
     * Strings start empty and objects start null, so a freshly built request writes only sGroupId,
     * iUri and sBizId.
     */
    public DeliverByGroupFromClientReq() {
        this.tId = null;
        this.sGroupId = "";
        this.iUri = 0;
        this.vMsg = null;
        this.tFilter = null;
        this.sBizId = "";
    }

    public String className() {
        return "HUYA.DeliverByGroupFromClientReq";
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sGroupId, "sGroupId");
        displayer.display(this.iUri, "iUri");
        displayer.display(this.vMsg, "vMsg");
        displayer.display(this.tFilter, "tFilter");
        displayer.display(this.sBizId, "sBizId");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(o == null) {
            return false;
        }

        if(DeliverByGroupFromClientReq.class != o.getClass()) {
            return false;
        }
        else {
            DeliverByGroupFromClientReq other = (DeliverByGroupFromClientReq)o;
            // Requires all six fields to match, and hashCode below combines the same six, so equal
            // objects keep equal hash codes.
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sGroupId, other.sGroupId) && JceUtil.equals(this.iUri, other.iUri) && JceUtil.equals(this.vMsg, other.vMsg) && JceUtil.equals(this.tFilter, other.tFilter) && JceUtil.equals(this.sBizId, other.sBizId) ? true : false;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sGroupId), JceUtil.hashCode(this.iUri), JceUtil.hashCode(this.vMsg), JceUtil.hashCode(this.tFilter), JceUtil.hashCode(this.sBizId)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        if(DeliverByGroupFromClientReq.cache_tId == null) {
            DeliverByGroupFromClientReq.cache_tId = new UserId();
        }

        this.tId = stream.read(DeliverByGroupFromClientReq.cache_tId, 0, false);
        this.sGroupId = stream.readString(1, false);
        this.iUri = stream.read(this.iUri, 2, false);
        if(DeliverByGroupFromClientReq.cache_vMsg == null) {
            // A one-element byte array is enough to tell the stream that tag 3 holds a byte
            // sequence.
            DeliverByGroupFromClientReq.cache_vMsg = new byte[1];
            DeliverByGroupFromClientReq.cache_vMsg[0] = 0;
        }

        this.vMsg = stream.read(DeliverByGroupFromClientReq.cache_vMsg, 3, false);
        if(DeliverByGroupFromClientReq.cache_tFilter == null) {
            DeliverByGroupFromClientReq.cache_tFilter = new MsgDeliverExtAttr();
        }

        // The filter decodes through the shared MsgDeliverExtAttr template in the same way tId
        // does at tag 0.
        this.tFilter = stream.read(DeliverByGroupFromClientReq.cache_tFilter, 4, false);
        this.sBizId = stream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        if(this.sGroupId != null) {
            stream.write(this.sGroupId, 1);
        }

        // iUri is a primitive and is always written, while the nullable fields around it are
        // skipped when null. The reader must therefore treat every tag as optional, as readFrom
        // does by passing false.
        stream.write(this.iUri, 2);
        if(this.vMsg != null) {
            stream.write(this.vMsg, 3);
        }

        if(this.tFilter != null) {
            stream.write(this.tFilter, 4);
        }

        if(this.sBizId != null) {
            stream.write(this.sBizId, 5);
        }
    }

    public static final Parcelable.Creator<DeliverByGroupFromClientReq> CREATOR;
    static {
        CREATOR = new Parcelable.Creator<DeliverByGroupFromClientReq>() {
            public DeliverByGroupFromClientReq createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                DeliverByGroupFromClientReq req = new DeliverByGroupFromClientReq();
                req.readFrom(stream);
                return req;
            }

            public DeliverByGroupFromClientReq[] newArray(int size) {
                return new DeliverByGroupFromClientReq[size];
            }
        };
    }

    /**
     * Defaults are set first and then overwritten by the arguments, so passing null for a string
     * or object leaves that field null and writeTo omits its tag. Object arguments are stored as
     * the same references, not copied.
     */
    public DeliverByGroupFromClientReq(UserId tId, String sGroupId, int iUri, byte[] vMsg, MsgDeliverExtAttr tFilter, String sBizId) {
        super();
        this.tId = null;
        this.sGroupId = "";
        this.iUri = 0;
        this.vMsg = null;
        this.tFilter = null;
        this.sBizId = "";
        this.tId = tId;
        this.sGroupId = sGroupId;
        this.iUri = iUri;
        this.vMsg = vMsg;
        this.tFilter = tFilter;
        this.sBizId = sBizId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverByGroupFromClientReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole JCE encoding is built before it goes into the parcel, so the parcel carries a
        // single byte array that createFromParcel reads back with createByteArray.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
