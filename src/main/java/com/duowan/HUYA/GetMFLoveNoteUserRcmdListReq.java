/*
 * Holds a request with a UserId under tag 0 and a context string under tag 1, and encodes it to
 * and decodes it from JCE tagged binary. writeTo and readFrom are the encoding pair. writeToParcel
 * and CREATOR pass those same JCE bytes through an Android Parcel as one byte array. equals and
 * hashCode compare and hash both fields, and display prints them by name. The static cache_tId is
 * shared by all instances and is created on the first read.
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

public class GetMFLoveNoteUserRcmdListReq extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        // Returns null if the superclass throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
    	JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.sContext, "sContext");
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) {
            return true;
        }
        // Exact class equality, so subclasses never compare equal.
        if (null == o_ || GetMFLoveNoteUserRcmdListReq.class != o_.getClass()) {
            return false;
        }
        GetMFLoveNoteUserRcmdListReq t = (GetMFLoveNoteUserRcmdListReq)o_;
        return ( JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.sContext, t.sContext))
		;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sContext)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // An empty UserId is kept as the template the stream decodes tag 0 into. It is made once
        // and then reused on every later read.
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = 	stream.read(cache_tId, 0, false);
        this.sContext = 	stream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream){
    	// Null fields are skipped. A default-built request has a null tId, so it writes only the
    	// empty context under tag 1.
    	if (null != this.tId) {
            stream.write(this.tId, 0);
        }
    	if (null != this.sContext) {
            stream.write(this.sContext, 1);
        }
    }



    /**
     *当前用户信息
     */
    @Nullable
    public UserId tId;

    @Nullable
    public String sContext;

    /**
     * tId starts null while sContext starts as an empty string, so only the context is sent unless
     * tId is set.
     */
    public GetMFLoveNoteUserRcmdListReq() {
        this.tId = null;
        this.sContext = "";
    }

    public GetMFLoveNoteUserRcmdListReq(UserId tId, String sContext) {
        this.tId = tId;
        this.sContext = sContext;
    }

    public String className() {
        return "HUYA.GetMFLoveNoteUserRcmdListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFLoveNoteUserRcmdListReq";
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

    public static final Creator<GetMFLoveNoteUserRcmdListReq> CREATOR = new Creator<GetMFLoveNoteUserRcmdListReq>() {
        public GetMFLoveNoteUserRcmdListReq[] newArray(int size) {
            return new GetMFLoveNoteUserRcmdListReq[size];
        }

        public GetMFLoveNoteUserRcmdListReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            byte[] _data = p.createByteArray();
            // Wraps the parcel's bytes so readFrom can decode them into the fresh default object.
            _is.warp(_data);
            GetMFLoveNoteUserRcmdListReq o = new GetMFLoveNoteUserRcmdListReq();
            o.readFrom(_is);
            return o;
        }

    };

    /**
     * Shared template, null until the first readFrom.
     */
    public static UserId cache_tId;


}
