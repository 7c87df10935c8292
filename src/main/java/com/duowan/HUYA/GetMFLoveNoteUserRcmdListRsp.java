/*
 * Holds a reply with a message (tag 0), a list of MFLoveNoteUserRcmdInfo entries (tag 1), a
 * context string (tag 2) and an int type (tag 3), and converts it to and from JCE tagged binary.
 * readFrom and writeTo walk the tags in the same order. The Parcel methods carry the JCE bytes as
 * one byte array and rebuild the object through readFrom. equals, hashCode and display all use the
 * same four fields. The static cache_vInfo is shared across instances and is built lazily on the
 * first read.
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

public class GetMFLoveNoteUserRcmdListRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null instead of throwing when cloning is refused.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    	JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vInfo, "vInfo");
        displayer.display(this.sContext, "sContext");
        displayer.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) {
            return true;
        }
        // Requires the exact same class, so a subclass instance is never equal.
        if (null == o_ || GetMFLoveNoteUserRcmdListRsp.class != o_.getClass()) {
            return false;
        }
        GetMFLoveNoteUserRcmdListRsp t = (GetMFLoveNoteUserRcmdListRsp)o_;
        return ( JceUtil.equals(this.sMessage, t.sMessage) &&
                JceUtil.equals(this.vInfo, t.vInfo) &&
                JceUtil.equals(this.sContext, t.sContext) &&
                JceUtil.equals(this.iType, t.iType))
		;
    }

    @Override
    public int hashCode() {
        // Combines the four per-field hashes in the same order as equals, keeping equal objects'
        // hashes equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vInfo),
                JceUtil.hashCode(this.sContext), JceUtil.hashCode(this.iType)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.sMessage = 	stream.readString(0, false);

        // A one-element list with an empty item gives the stream the element type for tag 1. It is
        // built once and then shared by every later read.
        if (null == cache_vInfo) {
            cache_vInfo = new ArrayList<MFLoveNoteUserRcmdInfo>();
            cache_vInfo.add(new MFLoveNoteUserRcmdInfo());
        }
        this.vInfo = 	stream.read(cache_vInfo, 1, false);
        this.sContext = 	stream.readString(2, false);
        // The current value of iType is passed in as the fallback, so a fresh object keeps 0 when
        // tag 3 is missing.
        this.iType = 	stream.read(this.iType, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream stream){
    	if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }
    	if (null != this.vInfo) {
            stream.write(this.vInfo, 1);
        }
    	if (null != this.sContext) {
            stream.write(this.sContext, 2);
        }
        // iType is a primitive and is always written. A default object emits tag 0 as "", tag 2 as
        // "" and tag 3 as 0, with no tag 1 because vInfo is null.
        stream.write(this.iType, 3);
    }



    @Nullable
    public String sMessage;

    /**
     *查询到的用户列表
     */
    @Nullable
    public java.util.ArrayList<MFLoveNoteUserRcmdInfo> vInfo;

    @Nullable
    public String sContext;

    public int iType;

    /**
     * Both strings start empty and the list starts null, so a default reply never writes tag 1.
     */
    public GetMFLoveNoteUserRcmdListRsp() {
        this.sMessage = "";
        this.vInfo = null;
        this.sContext = "";
        this.iType = 0;
    }

    public GetMFLoveNoteUserRcmdListRsp(String sMessage, java.util.ArrayList<MFLoveNoteUserRcmdInfo> vInfo, String sContext, int iType) {
        this.sMessage = sMessage;
        this.vInfo = vInfo;
        this.sContext = sContext;
        this.iType = iType;
    }

    public String className() {
        return "HUYA.GetMFLoveNoteUserRcmdListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFLoveNoteUserRcmdListRsp";
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetMFLoveNoteUserRcmdListRsp> CREATOR = new Creator<GetMFLoveNoteUserRcmdListRsp>() {
        public GetMFLoveNoteUserRcmdListRsp[] newArray(int size) {
            return new GetMFLoveNoteUserRcmdListRsp[size];
        }

        public GetMFLoveNoteUserRcmdListRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] _data = p.createByteArray();
            _is.warp(_data);
            GetMFLoveNoteUserRcmdListRsp o = new GetMFLoveNoteUserRcmdListRsp();
            // readFrom fills the fresh default object, so fields whose tags are absent keep
            // whatever the read leaves in them.
            o.readFrom(_is);
            return o;
        }

    };

    /**
     * Null until the first readFrom creates it.
     */
    public static java.util.ArrayList<MFLoveNoteUserRcmdInfo> cache_vInfo;


}
