/*
 * Holds a response made of an error message and a map from integer keys to ACMsgGameIdInfoCard
 * values, and encodes it as JCE tags 0 and 1. writeTo writes only the fields that are non-null.
 * readFrom reads both tags in order, using a static sample map to learn the map's key and value
 * types. The Parcelable methods wrap the same JCE bytes, so parcel and stream forms stay the same.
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
import java.util.HashMap;
import java.util.Map;

public class GetACMsgGameIdInfoCardRsp extends JceStruct implements Cloneable,Parcelable {

    public static final Creator<GetACMsgGameIdInfoCardRsp> CREATOR = new Creator<GetACMsgGameIdInfoCardRsp>() {
        @Override
        public GetACMsgGameIdInfoCardRsp createFromParcel(Parcel parcel) {
            // Unwraps the byte array written by writeToParcel and refills a fresh instance through
            // readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GetACMsgGameIdInfoCardRsp ret = new GetACMsgGameIdInfoCardRsp();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GetACMsgGameIdInfoCardRsp[] newArray(int size) {
            return new GetACMsgGameIdInfoCardRsp[size];
        }
    };
    /**
     * error msg
     */
    public String sMessage = "";
    /**
     * 游戏类目 : 卡片
     */
    public Map<Integer, ACMsgGameIdInfoCard> mCard = null;

    public GetACMsgGameIdInfoCardRsp() {
    }

    /**
     * Object.clone copies field references only, so the clone and the original share one mCard
     * map.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return null;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.mCard, "mCard");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // The classes must match exactly, so subclasses are never equal.
        if (GetACMsgGameIdInfoCardRsp.class != o.getClass()) {
            return false;
        }
        GetACMsgGameIdInfoCardRsp t = (GetACMsgGameIdInfoCardRsp) o;
        return (JceUtil.equals(this.sMessage, t.sMessage)) && (JceUtil.equals(this.mCard, t.mCard));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mCard)});
    }

    public void readFrom(JceInputStream _is) {
       {

            // Tag 0 is read as an optional string.
            this.sMessage = _is.readString(0, false);


            // The template is built once on the first decode by any instance. Its one entry (key 0
            // with an empty card) only signals integer keys and ACMsgGameIdInfoCard values for tag
            // 1.
            if (cache_mCard == null) {
                cache_mCard = new HashMap();

                int _k0 = 0;

                ACMsgGameIdInfoCard _v0 = new ACMsgGameIdInfoCard();

                cache_mCard.put(_k0, _v0);
            }

            this.mCard = ((Map) _is.read(cache_mCard, 1, false));
        }
    }

    public void writeTo(JceOutputStream _os) {
       {
            // Skipping null fields means those tags are missing from the output rather than
            // encoded as empty values.
            if (null != this.sMessage) {
                _os.write(this.sMessage, 0);
            }

            if (null != this.mCard) {
                _os.write(this.mCard, 1);
            }

        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    public GetACMsgGameIdInfoCardRsp(String sMessage, Map<Integer, ACMsgGameIdInfoCard> mCard) {
        this.sMessage = sMessage;
        this.mCard = mCard;
    }


    public String className() {
        return "HUYA.GetACMsgGameIdInfoCardRsp";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetACMsgGameIdInfoCardRsp";
    }


    public static Map<Integer, ACMsgGameIdInfoCard> cache_mCard;

}
