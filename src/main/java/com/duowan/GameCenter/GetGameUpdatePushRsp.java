/*
 * Reply carrying a GameCeterResponse, a list of GameUpdatePushInfo entries and three int values,
 * converted between JCE binary form and Android parcels. writeTo emits tags 0 through 4 in field
 * order and skips only the two object fields when they are null. readFrom reads all five tags as
 * optional. The static templates are shared by every instance and built on the first decode. A
 * parcel holds the JCE encoding as one byte array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGameUpdatePushRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<GetGameUpdatePushRsp> CREATOR = new Creator<GetGameUpdatePushRsp>() {
        @Override
        public GetGameUpdatePushRsp createFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetGameUpdatePushRsp object = new GetGameUpdatePushRsp();
            object.readFrom(jis);
            return object;
        }

        @Override
        public GetGameUpdatePushRsp[] newArray(int size) {
            return new GetGameUpdatePushRsp[size];
        }
    };
    public GameCeterResponse response;
    public ArrayList<GameUpdatePushInfo> updateInfos;
    public int total;
    /**
     * This int field is separate from the hashCode() method. Inside this class, this.hashCode
     * always means the field, which is encoded at tag 3.
     */
    public int hashCode;
    public int maxVerUpdTime;
    public static GameCeterResponse cache_response;
    /**
     * One placeholder element gives the JCE reader the element type for tag 1.
     */
    public static ArrayList<GameUpdatePushInfo> cache_updateInfos;

    /**
     * Object fields start as null and the ints as 0. readFrom keeps those zeros for any int tag
     * that is missing.
     */
    public GetGameUpdatePushRsp() {
        this.response = null;
        this.updateInfos = null;
        this.total = 0;
        this.hashCode = 0;
        this.maxVerUpdTime = 0;
    }

    public GetGameUpdatePushRsp(GameCeterResponse response, ArrayList<GameUpdatePushInfo> updateInfos, int total, int hashCode, int maxVerUpdTime) {
        this.response = response;
        this.updateInfos = updateInfos;
        this.total = total;
        this.hashCode = hashCode;
        this.maxVerUpdTime = maxVerUpdTime;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.response, "response");
        _ds.display(this.updateInfos, "updateInfos");
        _ds.display(this.total, "total");
        _ds.display(this.hashCode, "hashCode");
        _ds.display(this.maxVerUpdTime, "maxVerUpdTime");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (GetGameUpdatePushRsp.class != o.getClass()) {
            return false;
        } else {
            GetGameUpdatePushRsp t = (GetGameUpdatePushRsp) o;
            // The five fields are compared in tag order, and the first mismatch returns false.
            return !JceUtil.equals(this.response, t.response) ? false : (!JceUtil.equals(this.updateInfos, t.updateInfos) ? false : (!JceUtil.equals(this.total, t.total) ? false : (!JceUtil.equals(this.hashCode, t.hashCode) ? false : JceUtil.equals(this.maxVerUpdTime, t.maxVerUpdTime))));
        }
    }

    public int hashCode() {
        // The hashCode field is one of the five inputs. Arrays.hashCode starts at 1 and folds each
        // input as 31*r + h, so equal objects give equal results.
        int[] value = new int[]{JceUtil.hashCode(this.response), JceUtil.hashCode(this.updateInfos), JceUtil.hashCode(this.total), JceUtil.hashCode(this.hashCode), JceUtil.hashCode(this.maxVerUpdTime)};
        return Arrays.hashCode(value);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_response) {
            cache_response = new GameCeterResponse();
        }

        this.response = _is.read(cache_response, 0, false);
        if (null == cache_updateInfos) {
            cache_updateInfos = new ArrayList();
            GameUpdatePushInfo info = new GameUpdatePushInfo();
            cache_updateInfos.add(info);
        }

        this.updateInfos = (ArrayList) _is.read(cache_updateInfos, 1, false);
        // Each int read passes the current field value, which is returned unchanged when its tag
        // is absent.
        this.total = _is.read(this.total, 2, false);
        this.hashCode = _is.read(this.hashCode, 3, false);
        this.maxVerUpdTime = _is.read(this.maxVerUpdTime, 4, false);
    }

    public String className() {
        return "GameCenter.GetGameUpdatePushRsp";
    }

    public String fullClassName() {
        return "com.duowan.GameCenter.GetGameUpdatePushRsp";
    }

    /**
     * The object fields are written only when non-null, while tags 2 to 4 are always present in
     * the output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.response) {
            _os.write(this.response, 0);
        }

        if (null != this.updateInfos) {
            _os.write(this.updateInfos, 1);
        }

        _os.write(this.total, 2);
        _os.write(this.hashCode, 3);
        _os.write(this.maxVerUpdTime, 4);
    }

    /**
     * The parcel carries the writeTo output as one byte array, which CREATOR turns back into an
     * object.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
