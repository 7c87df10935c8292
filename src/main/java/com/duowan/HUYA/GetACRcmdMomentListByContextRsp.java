/*
 * Response for recommended moments with a message string at JCE tag 0, a list of ACRcmdMomentItem
 * at tag 1 and a tracing string at tag 2. writeTo emits the non-null fields in tag order, and
 * readFrom decodes them in the same order, using a shared one-element list as the element
 * template. The Parcelable members carry those JCE bytes inside one Parcel byte array. equals,
 * hashCode and display read the same three fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class GetACRcmdMomentListByContextRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetACRcmdMomentListByContextRsp> CREATOR =
            new Parcelable.Creator<GetACRcmdMomentListByContextRsp>() {
                @Override
                public GetACRcmdMomentListByContextRsp[] newArray(int size) {
                    return new GetACRcmdMomentListByContextRsp[size];
                }

                @Override
                public GetACRcmdMomentListByContextRsp createFromParcel(Parcel parcel) {
                    // Decodes the byte array from writeToParcel through readFrom, so both
                    // transports rely on the same tags.
                    byte[] bs = parcel.createByteArray();
                    JceInputStream stream = new JceInputStream();
                    stream.warp(bs);
                    GetACRcmdMomentListByContextRsp rsp = new GetACRcmdMomentListByContextRsp();
                    rsp.readFrom(stream);
                    return rsp;
                }
            };

    /**
     * Shared by every instance: the single item tells the reader what element type to build for
     * vRcmd; the list is created on the first decode.
     */
    public static ArrayList<ACRcmdMomentItem> cache_vRcmd;

    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ACRcmdMomentItem> vRcmd = null;

    @Nullable
    public String sTracing = "";

    public GetACRcmdMomentListByContextRsp() {
    }

    /**
     * Stores the references as given, so the caller's list is not copied.
     */
    public GetACRcmdMomentListByContextRsp(String sMessage, ArrayList<ACRcmdMomentItem> vRcmd, String sTracing) {
        this.sMessage = sMessage;
        this.vRcmd = vRcmd;
        this.sTracing = sTracing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        sMessage = stream.readString(0, false);

        // The template is built once and is reused by all later decodes.
        if (cache_vRcmd == null) {
            cache_vRcmd = new ArrayList<ACRcmdMomentItem>();
            cache_vRcmd.add(new ACRcmdMomentItem());
        }
        vRcmd = stream.read(cache_vRcmd, 1, false);

        // sTracing is read from tag 2, after the list, which mirrors its position in writeTo.
        sTracing = stream.readString(2, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.GetACRcmdMomentListByContextRsp";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(sMessage, "sMessage");
        displayer.display(vRcmd, "vRcmd");
        displayer.display(sTracing, "sTracing");
    }

    @Override
    public Object clone() {
        Object obj = null;

        try {
            obj = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // getClass equality rules out subclasses, and all three fields must match through
        // JceUtil.equals.
        if (null != obj && (GetACRcmdMomentListByContextRsp.class == obj.getClass())) {
            GetACRcmdMomentListByContextRsp rsp = (GetACRcmdMomentListByContextRsp) obj;
            return (JceUtil.equals(sMessage, rsp.sMessage) &&
                    JceUtil.equals(vRcmd, rsp.vRcmd) &&
                    JceUtil.equals(sTracing, rsp.sTracing));

        }

        return false;
    }

    @Override
    public int hashCode() {
        // With field hashes a, b and c the result is 29791 + 961a + 31b + c, so it is 29791 when
        // all three are 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), JceUtil.hashCode(vRcmd), JceUtil.hashCode(sTracing)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACRcmdMomentListByContextRsp";
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Null fields are omitted, and an empty list is still written at tag 1.
        if (null != sMessage) {
            stream.write(sMessage, 0);
        }

        if (null != vRcmd) {
            stream.write(vRcmd, 1);
        }

        if (null != sTracing) {
            stream.write(sTracing, 2);
        }
    }
}
