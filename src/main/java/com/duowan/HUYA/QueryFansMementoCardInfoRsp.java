/*
 * Holds a reply record made of one numeric id and five text fields, and converts it to and from a
 * tagged binary stream and an Android Parcel. writeTo and readFrom map the fields to fixed tags 0
 * to 5. The Parcel path reuses them: writeToParcel packs the writeTo bytes as one byte array, and
 * CREATOR decodes that array back through readFrom. equals and hashCode both cover all six fields,
 * so two records decoded from the same bytes compare equal.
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

public class QueryFansMementoCardInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * writeTo writes this at tag 0 on every call, even when it is 0. The string fields below are
     * skipped when null.
     */
    public long lPid = 0L;

    @Nullable
    public String sTitle = "";

    @Nullable
    public String sIntroduction = "";

    @Nullable
    public String sBottomImage = "";

    @Nullable
    public String sJumpText = "";

    @Nullable
    public String sJumpUrl = "";
 
    public QueryFansMementoCardInfoRsp(){
	}

    /**
     * Stores the arguments exactly as given. Null strings are accepted, and writeTo later leaves
     * them out of the encoded stream.
     */
    public QueryFansMementoCardInfoRsp(long lPid, String sTitle, String sIntroduction, String sBottomImage, String sJumpText, String sJumpUrl){
        this.lPid = lPid;
        this.sTitle = sTitle;
        this.sIntroduction = sIntroduction;
        this.sBottomImage = sBottomImage;
        this.sJumpText = sJumpText;
        this.sJumpUrl = sJumpUrl;
	}

    /**
     * Shallow copy from Object.clone, so the copy holds the same String objects as this instance.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sIntroduction, "sIntroduction");
        _ds.display(this.sBottomImage, "sBottomImage");
        _ds.display(this.sJumpText, "sJumpText");
        _ds.display(this.sJumpUrl, "sJumpUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // An exact class comparison rather than instanceof, so an instance of a subclass never
        // equals an instance of this type.
        if (QueryFansMementoCardInfoRsp.class != obj.getClass()) {
            return false;
        }
        QueryFansMementoCardInfoRsp other = (QueryFansMementoCardInfoRsp) obj;
        return
				JceUtil.equals(this.lPid, other.lPid) && 
				JceUtil.equals(this.sTitle, other.sTitle) && 
				JceUtil.equals(this.sIntroduction, other.sIntroduction) && 
				JceUtil.equals(this.sBottomImage, other.sBottomImage) && 
				JceUtil.equals(this.sJumpText, other.sJumpText) && 
				JceUtil.equals(this.sJumpUrl, other.sJumpUrl);
    }

    @Override
    public int hashCode() {
        // Folds the six field hashes in declaration order with multiplier 31. If every field hash
        // were 0, the result would be 31^6 = 887503681. Because the multiplier is applied at each
        // step, swapping the values of two fields usually changes the result.
        final int prime = 31;
        int result = 1;
        result = prime * result + (JceUtil.hashCode(this.lPid));
        result = prime * result + (JceUtil.hashCode(this.sTitle));
        result = prime * result + (JceUtil.hashCode(this.sIntroduction));
        result = prime * result + (JceUtil.hashCode(this.sBottomImage));
        result = prime * result + (JceUtil.hashCode(this.sJumpText));
        result = prime * result + (JceUtil.hashCode(this.sJumpUrl));
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // The current lPid is passed as the default, so a missing tag 0 leaves the field as it was
        // (0 on a fresh object).
        this.lPid = _is.read(this.lPid, 0, false);
        // readString is given no default value, unlike the numeric read above. Tags 1 to 5 must
        // stay in step with the tags used in writeTo; otherwise the other side decodes values into
        // the wrong fields.
        this.sTitle = _is.readString(1, false);
        this.sIntroduction = _is.readString(2, false);
        this.sBottomImage = _is.readString(3, false);
        this.sJumpText = _is.readString(4, false);
        this.sJumpUrl = _is.readString(5, false);
    }

    public void writeTo(JceOutputStream _os) {
        // The numeric field is always emitted. Each string below is written only when it is
        // non-null, so a null field simply has no tag in the output.
        _os.write(this.lPid, 0);
		if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
		if (this.sIntroduction != null) {
            _os.write(this.sIntroduction, 2);
        }
		if (this.sBottomImage != null) {
            _os.write(this.sBottomImage, 3);
        }
		if (this.sJumpText != null) {
            _os.write(this.sJumpText, 4);
        }
		if (this.sJumpUrl != null) {
            _os.write(this.sJumpUrl, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries the whole encoding as one byte array, and createFromParcel must read
        // it back with createByteArray in the same shape. The flags argument is not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        dest.writeByteArray(bytes);
    }

    public static final Creator<QueryFansMementoCardInfoRsp> CREATOR = new Creator<QueryFansMementoCardInfoRsp>() {

        @Override
        public QueryFansMementoCardInfoRsp createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Points the stream at the parcel bytes before readFrom walks the tags. Reversing
            // these steps would leave readFrom nothing to decode.
            jceInputStream.warp(bytes);
            QueryFansMementoCardInfoRsp queryFansMementoCardInfoRsp = new QueryFansMementoCardInfoRsp();
            queryFansMementoCardInfoRsp.readFrom(jceInputStream);
            return queryFansMementoCardInfoRsp;
        }

        @Override
        public QueryFansMementoCardInfoRsp[] newArray(int size) {
            return new QueryFansMementoCardInfoRsp[size];
        }
    };

    public String fullClassName() {
        // Fixed type-name strings that mirror the package and class. className drops the first two
        // package segments.
        return "com.duowan.HUYA.QueryFansMementoCardInfoRsp";
    }


    public String className() {
        return "HUYA.QueryFansMementoCardInfoRsp";
    }

}
