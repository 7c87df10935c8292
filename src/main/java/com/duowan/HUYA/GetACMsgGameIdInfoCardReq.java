/*
 * Holds a request made of a UserId, a long uid and a list of integer skill ids, and encodes it as
 * JCE tags 0, 1 and 2. writeTo always writes the uid but writes the UserId and the list only when
 * they are non-null. readFrom decodes the same tags in order and relies on static template objects
 * to learn the nested types. writeToParcel and CREATOR carry the JCE bytes inside a Parcel, so
 * both transports share one encoding.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetACMsgGameIdInfoCardReq extends JceStruct implements Cloneable,Parcelable {

    public static final Creator<GetACMsgGameIdInfoCardReq> CREATOR = new Creator<GetACMsgGameIdInfoCardReq>() {
        @Override
        public GetACMsgGameIdInfoCardReq createFromParcel(Parcel parcel) {
            // Decodes the byte array produced by writeToParcel; readFrom must read the tags that
            // writeTo wrote.
            byte[] data = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(data);
            GetACMsgGameIdInfoCardReq ret = new GetACMsgGameIdInfoCardReq();
            ret.readFrom(in);
            return ret;
        }

        @Override
        public GetACMsgGameIdInfoCardReq[] newArray(int size) {
            return new GetACMsgGameIdInfoCardReq[size];
        }
    };
    /**
     * 用户id
     */
    public UserId tId = null;
    /**
     * 用户uid，target user
     */
    public long lUid = 0L;
    /**
     * 技能id
     */
    public ArrayList<Integer> vSkillId = null;

    public GetACMsgGameIdInfoCardReq() {
    }

    /**
     * This is a shallow copy, so the clone shares tId and the vSkillId list with the original.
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
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.vSkillId, "vSkillId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison means a subclass never compares equal.
        if (GetACMsgGameIdInfoCardReq.class != o.getClass()) {
            return false;
        }
        GetACMsgGameIdInfoCardReq t = (GetACMsgGameIdInfoCardReq) o;
        return (JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.vSkillId, t.vSkillId));
    }

    public int hashCode() {
        // Mixes the three per-field hashes in a fixed order through Arrays.hashCode, which keeps
        // the result consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.vSkillId)});
    }

    public void readFrom(JceInputStream _is) {
       {

            // A static UserId is created lazily and shared by all instances. It only tells the
            // reader that tag 0 holds a UserId struct.
            if (cache_tId == null) {
                cache_tId = new UserId();
            }

            this.tId = _is.read(cache_tId, 0, false);


            // The field's current value is passed as the default for the optional tag 1.
            this.lUid = _is.read(this.lUid, 1, false);


            // A template list holding one 0 element marks tag 2 as a list of integers. It is built
            // on the first read and reused by every later read.
            if (cache_vSkillId == null) {
                cache_vSkillId = new ArrayList();

                int _e0 = 0;
                cache_vSkillId.add(_e0);
            }

            this.vSkillId = ((ArrayList) _is.read(cache_vSkillId, 2, false));
        }
    }

    public void writeTo(JceOutputStream _os) {
       {
            if (null != this.tId) {
                _os.write(this.tId, 0);
            }

            // lUid is a primitive, so it is written every time, even when it is 0.
            _os.write(this.lUid, 1);

            if (null != this.vSkillId) {
                _os.write(this.vSkillId, 2);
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

    public GetACMsgGameIdInfoCardReq(UserId tId, long lUid, ArrayList<Integer> vSkillId) {
        this.tId = tId;
        this.lUid = lUid;
        this.vSkillId = vSkillId;
    }


    public String className() {
        return "HUYA.GetACMsgGameIdInfoCardReq";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.GetACMsgGameIdInfoCardReq";
    }


    public static UserId cache_tId;

    public static ArrayList<Integer> cache_vSkillId;

}
