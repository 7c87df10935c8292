/*
 * Response that carries one optional ExtCommonResponse, stored as JCE field tag 0 and passed
 * between Android components as a Parcel byte array. writeToParcel runs writeTo into a
 * JceOutputStream and stores the resulting bytes. CREATOR wraps those bytes in a JceInputStream
 * and fills a fresh instance through readFrom, so both paths must keep the same tag. equals,
 * hashCode and display all cover the single response field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DeliverRoomMsgByUnionIdResp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance only from the byte array that writeToParcel wrote, since the parcel
     * holds the JCE encoding rather than separate fields.
     */
    public static final Creator<DeliverRoomMsgByUnionIdResp> CREATOR = new Creator<DeliverRoomMsgByUnionIdResp>() {
        @Override
        public DeliverRoomMsgByUnionIdResp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jce = new JceInputStream();
            jce.warp(bytes);
            DeliverRoomMsgByUnionIdResp deliverRoomMsgByUnionIdResp = new DeliverRoomMsgByUnionIdResp();
            deliverRoomMsgByUnionIdResp.readFrom(jce);
            return deliverRoomMsgByUnionIdResp;
        }

        @Override
        public DeliverRoomMsgByUnionIdResp[] newArray(int size) {
            return new DeliverRoomMsgByUnionIdResp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException,
     * so callers should check the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Nullable
    public ExtCommonResponse response = null;

    public DeliverRoomMsgByUnionIdResp() {
    }

    public DeliverRoomMsgByUnionIdResp(ExtCommonResponse response) {
        this.response = response;
    }

    public String className() {
        return "HUYA.DeliverRoomMsgByUnionIdResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverRoomMsgByUnionIdResp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(response, "response");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || DeliverRoomMsgByUnionIdResp.class != o.getClass()) {
            return false;
        }
        DeliverRoomMsgByUnionIdResp t = (DeliverRoomMsgByUnionIdResp) o;
        return (
        JceUtil.equals(this.response, t.response));
    }

    public int hashCode() {
        // Has one slot per field, combined by Arrays.hashCode, so objects that equals accepts hash
        // alike.
        int[] _ha = {0,};
        _ha[0] = JceUtil.hashCode(this.response);
        return Arrays.hashCode(_ha);
    }

    /**
     * Tag 0 is read as not required, so a missing response is tolerated. cache_response is created
     * on the first read and then kept in a static field shared by every instance, where it serves
     * as the prototype handed to the stream for the nested type.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new ExtCommonResponse();
        }
        this.response = _is.read(cache_response, 0, false);
    }

    /**
     * A null response writes nothing for tag 0, which readFrom accepts because it reads the tag as
     * optional.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }
    }

    public static ExtCommonResponse cache_response;
}
