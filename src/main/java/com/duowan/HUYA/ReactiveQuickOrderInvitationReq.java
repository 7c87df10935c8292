/*
 * Packs a UserId struct, an invitation id, a voice intro string and its length into a four-field
 * JCE struct with tags 0 to 3, usable in the JCE wire format and in an Android Parcel.
 * writeToParcel encodes with writeTo into one byte array and CREATOR decodes that array with
 * readFrom. The static cache_tId, declared at the end of the class, is shared by all instances and
 * serves as the UserId prototype when tag 0 is read.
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

public class ReactiveQuickOrderInvitationReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ReactiveQuickOrderInvitationReq> CREATOR = new Parcelable.Creator<ReactiveQuickOrderInvitationReq>() {

        @Override
        public ReactiveQuickOrderInvitationReq createFromParcel(Parcel _os) {
            byte[] buffer = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buffer);
            ReactiveQuickOrderInvitationReq ret = new ReactiveQuickOrderInvitationReq();
            ret.readFrom(_is);

            return ret;
        }

        @Override
        public ReactiveQuickOrderInvitationReq[] newArray(int _size) {
            return new ReactiveQuickOrderInvitationReq[_size];
        }
    };

    @Nullable
    public com.duowan.HUYA.UserId tId = null;
    @Nullable
    public String sInvitationId = "";
    @Nullable
    public String sVoiceIntro = "";
    public int iVoiceLength = 0;

    public ReactiveQuickOrderInvitationReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _buffer = _os.toByteArray();
        out.writeByteArray(_buffer);
    }

    /**
     * Stores the tId reference as given, without copying or null checks, so the caller and this
     * request share the same UserId object.
     */
    public ReactiveQuickOrderInvitationReq(com.duowan.HUYA.UserId tId, String sInvitationId, String sVoiceIntro, int iVoiceLength) {
        this.tId = tId;
        this.sInvitationId = sInvitationId;
        this.sVoiceIntro = sVoiceIntro;
        this.iVoiceLength = iVoiceLength;
    }

    @Override
    public Object clone() {
        // Delegates to super.clone; a CloneNotSupportedException is swallowed and null is returned
        // in its place.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && (obj.getClass() == ReactiveQuickOrderInvitationReq.class)) {
            ReactiveQuickOrderInvitationReq other = (ReactiveQuickOrderInvitationReq) obj;
            return JceUtil.equals(this.tId, other.tId) &&
                    JceUtil.equals(this.sInvitationId, other.sInvitationId) &&
                    JceUtil.equals(this.sVoiceIntro, other.sVoiceIntro) &&
                    JceUtil.equals(this.iVoiceLength, other.iVoiceLength);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For the four field hashes h0 to h3 the result is ((((31 + h0) * 31 + h1) * 31 + h2) * 31
        // + h3), computed in int arithmetic that wraps on overflow.
        final int hashCode = Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.sInvitationId),
                JceUtil.hashCode(this.sVoiceIntro),
                JceUtil.hashCode(this.iVoiceLength)
        });
        return hashCode;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the shared UserId prototype on first use by any instance; passing it to read
        // tells the stream which struct type to decode for tag 0.
        if (null == cache_tId) {
            cache_tId = new com.duowan.HUYA.UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sInvitationId = _is.readString(1, false);
        this.sVoiceIntro = _is.readString(2, false);
        this.iVoiceLength = _is.read(this.iVoiceLength, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId leaves tag 0 out entirely, while iVoiceLength is always written, even when it
        // is 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        if (null != this.sInvitationId) {
            _os.write(this.sInvitationId, 1);
        }
        if (null != this.sVoiceIntro) {
            _os.write(this.sVoiceIntro, 2);
        }
        _os.write(this.iVoiceLength, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sInvitationId, "sInvitationId");
        _ds.display(this.sVoiceIntro, "sVoiceIntro");
        _ds.display(this.iVoiceLength, "iVoiceLength");
    }

    public String className() {
        return "HUYA.ReactiveQuickOrderInvitationReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReactiveQuickOrderInvitationReq";
    }

    /**
     * Shared decoding prototype for tag 0, created lazily inside readFrom rather than held per
     * instance.
     */
    public static com.duowan.HUYA.UserId cache_tId;
}
