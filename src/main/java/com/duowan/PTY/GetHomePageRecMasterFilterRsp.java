/*
 * Holds a response with a message string, a list of integers and a list of AccompanySkillProfile
 * entries, and moves it between JCE binary form and an Android Parcel. writeTo encodes the three
 * fields at tags 0 to 2, and readFrom decodes the same tags, so the two must change together.
 * Parceling reuses that encoding: writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR reads that array back into a new instance through readFrom. The static cache lists are
 * built on the first readFrom and are then shared by every instance as decoding templates.
 */
package com.duowan.PTY;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.AccompanySkillProfile;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取陪伴主播推荐主播筛选数据
 */
public class GetHomePageRecMasterFilterRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to an empty string; if it is set to null, writeTo leaves tag 0 out of the encoding.
     */
    public String sMessage = "";

    public ArrayList<Integer> vGender = null;

    public ArrayList<AccompanySkillProfile> vSkid = null;


    /**
     * Passes each field its own initializer value, so a new instance starts with an empty message
     * and both lists null.
     */
    public GetHomePageRecMasterFilterRsp() {
        this.setSMessage(this.sMessage);
        this.setVGender(this.vGender);
        this.setVSkid(this.vSkid);
    }

    public GetHomePageRecMasterFilterRsp(String sMessage, ArrayList<Integer> vGender, ArrayList<AccompanySkillProfile> vSkid) {
        this.setSMessage(sMessage);
        this.setVGender(vGender);
        this.setVSkid(vSkid);
    }

    public String className() {
        return "PTY.GetHomePageRecMasterFilterRsp";
    }

    public String fullClassName() {
        return "com.duowan.PTY.GetHomePageRecMasterFilterRsp";
    }


    /**
     * Returns whatever the superclass clone yields, or null if that call throws
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o =  super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each non-null field is written under its tag, and a null field writes nothing, so a reader
     * finds that tag absent.
     */
    @Override
    public void writeTo(JceOutputStream jos) {
        if (null != sMessage) {
            jos.write(sMessage, 0);
        }

        if (null != vGender) {
            jos.write(vGender, 1);
        }

        if (null != vSkid) {
            jos.write(vSkid, 2);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.vGender, "vGender");
        _ds.display(this.vSkid, "vSkid");

    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal; it then compares
     * all three fields through JceUtil.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        if (GetHomePageRecMasterFilterRsp.class != obj.getClass())
            return false;

        GetHomePageRecMasterFilterRsp _o = (GetHomePageRecMasterFilterRsp) obj;
        return JceUtil.equals(this.sMessage, _o.sMessage)
            && JceUtil.equals(this.vGender, _o.vGender)
            && JceUtil.equals(this.vSkid, _o.vSkid);
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGender),
                JceUtil.hashCode(this.vSkid)});
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setVGender(ArrayList<Integer> vGender) {
        this.vGender = vGender;
    }

    public ArrayList<Integer> getVGender() {
        return this.vGender;
    }

    public void setVSkid(ArrayList<AccompanySkillProfile> vSkid) {
        this.vSkid = vSkid;
    }

    public ArrayList<AccompanySkillProfile> getVSkid() {
        return this.vSkid;
    }

    /**
     * All three tags are read as optional (false), so a stream that lacks any of them still
     * decodes.
     */
    @Override
    public void readFrom(JceInputStream jis) {
        this.setSMessage(jis.readString(0, false));
        // The list holds one placeholder 0 so the reader has a sample element showing that the
        // list at tag 1 holds integers.
        if (null == cache_vGender) {
            cache_vGender = new ArrayList<Integer>();
            cache_vGender.add(0);
        }
        this.setVGender( jis.read(cache_vGender, 1, false));
        if (null == cache_vSkid) {
            cache_vSkid = new ArrayList<AccompanySkillProfile>();
            cache_vSkid.add(new AccompanySkillProfile());
        }
        this.setVSkid( jis.read(cache_vSkid, 2, false));

    }


    /**
     * Must read exactly what writeToParcel wrote, which is one byte array holding the JCE
     * encoding.
     */
    static public final Parcelable.Creator<GetHomePageRecMasterFilterRsp> CREATOR = new Parcelable.Creator<GetHomePageRecMasterFilterRsp>() {
        public GetHomePageRecMasterFilterRsp createFromParcel(Parcel _is) {
            byte[] buf = _is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetHomePageRecMasterFilterRsp _o = new GetHomePageRecMasterFilterRsp();
            _o.readFrom(jis);
            return _o;
        }

        public GetHomePageRecMasterFilterRsp[] newArray(int size) {
            return new GetHomePageRecMasterFilterRsp[size];
        }
    };
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole object goes into the parcel as a single encoded
     * byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    /**
     * Static and shared across all instances; readFrom passes it to the reader only as the
     * element-type template for tag 1.
     */
    static public java.util.ArrayList<java.lang.Integer> cache_vGender;

    static public java.util.ArrayList<com.duowan.HUYA.AccompanySkillProfile> cache_vSkid;

}
