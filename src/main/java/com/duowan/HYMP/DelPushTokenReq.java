/*
 * Groups a user id, an app id and a list of push tokens into a JCE struct under tags 0, 1 and 2,
 * and round-trips it through JCE streams or an Android Parcel. writeToParcel stores the writeTo
 * encoding as a byte array, and CREATOR reverses it by wrapping the array and calling readFrom.
 * Decoding the object and list fields depends on static prototypes that readFrom creates lazily
 * and that every instance shares. The int field is decoded directly. equals and hashCode cover all
 * three fields.
 */
package com.duowan.HYMP;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class DelPushTokenReq extends JceStruct  implements Cloneable, Parcelable {

    /**
     * Shared prototype for decoding tag 0, made on the first readFrom.
     */
    public static UserId cache_tId;
    /**
     * Shared prototype list for tag 2. It holds one empty PushToken, which serves as the element
     * type for decoding.
     */
    public static ArrayList<PushToken> cache_vToken;
    public static final Parcelable.Creator<DelPushTokenReq> CREATOR = new Parcelable.Creator<DelPushTokenReq>() {
        @Override
        public DelPushTokenReq createFromParcel(Parcel in) {
            byte[] bb = in.createByteArray();
            JceInputStream temp = new JceInputStream();
            temp.warp(bb);
            DelPushTokenReq r = new DelPushTokenReq();
            r.readFrom(temp);
            return r;
        }

        @Override
        public DelPushTokenReq[] newArray(int size) {
            return new DelPushTokenReq[size];
        }
    };
    /**
     * tId and vToken start null and iAppId starts at 0, so a fresh instance encodes only tag 1,
     * with value 0.
     */
    public DelPushTokenReq() {
        setTId(null);
        setIAppId(0);
        setVToken(null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out The Parcel in which the object should be written.
     * @param flag Additional flags about how the object should be written.
     *              May be 0 or PARCELABLE_WRITE_RETURN_VALUE.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        out.writeByteArray(bb);
    }


    public UserId tId;

    public int iAppId;

    public ArrayList<PushToken> vToken;

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public void setVToken(ArrayList<PushToken> vToken) {
        this.vToken = vToken;
    }

    public ArrayList<PushToken> getVToken() {
        return this.vToken;
    }

    public DelPushTokenReq(UserId tId, int iAppId, ArrayList<PushToken> vToken) {
        setTId(tId);
        setIAppId(iAppId);
        setVToken(vToken);
    }

    public String fullClassName() {
        return "com.duowan.HYMP.DelPushTokenReq";
    }

    public String className() {
        return "HYMP.DelPushTokenReq";
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // iAppId is a primitive and is always written, even when 0. The two reference fields are
        // skipped when null.
        _os.write(iAppId, 1);
        if (null != vToken) {
            _os.write(vToken, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iAppId, "iAppId");
        _ds.display(vToken, "vToken");
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId ();
        }
        setTId(_is.read(cache_tId, 0, false));
        // The current iAppId is passed as the default, so when tag 1 is missing the field keeps
        // its value. For example, an instance holding 7 still holds 7 after reading a stream
        // without tag 1.
        setIAppId(_is.read(iAppId, 1, false));

        if (null == cache_vToken) {
            cache_vToken = new ArrayList<PushToken>();
            PushToken _item = new PushToken();
            cache_vToken.add(_item);
        }
        setVToken(_is.read(cache_vToken, 2, false));
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (DelPushTokenReq.class != o.getClass ())
            return false;
        DelPushTokenReq obj = (DelPushTokenReq) o;
        if (!JceUtil.equals(this.tId, obj.tId))
            return false;
        if (!JceUtil.equals(this.iAppId, obj.iAppId))
            return false;
        if (!JceUtil.equals(this.vToken, obj.vToken))
            return false;
        return true;
    }

    public int hashCode() {
        // The three field hashes h0, h1 and h2 combine as 31*(31*(31+h0)+h1)+h2. For 1, 2 and 3
        // that is 31*(31*32+2)+3 = 30817.
        int[] hash = new int[3];
        hash[0] = JceUtil.hashCode(this.tId);
        hash[1] = JceUtil.hashCode(this.iAppId);
        hash[2] = JceUtil.hashCode(this.vToken);
        return Arrays.hashCode(hash);
    }
}
