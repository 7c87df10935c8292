/*
 * Holds a response made of a list of stream entries and a message, encoded under JCE tags 0 and 1.
 * writeTo skips null fields, and readFrom decodes both tags. The Parcelable side stores the
 * encoded bytes in a Parcel and rebuilds the object by decoding them through CREATOR. One static
 * list, built on the first decode and shared by all instances, tells the stream which element type
 * the list holds.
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

public class MatchCommentorStreamInfoRsp extends JceStruct  implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<StreamInfo> tStream = null;
    @Nullable
    public String sMessage = "";
    /**
     * Template for decoding tag 0; it holds a single default StreamInfo only so the decoder knows
     * the element type.
     */
    public static ArrayList<StreamInfo> cache_tStream;

    public MatchCommentorStreamInfoRsp() {
    }

    public static final Creator<MatchCommentorStreamInfoRsp> CREATOR = new Creator<MatchCommentorStreamInfoRsp>() {
        public MatchCommentorStreamInfoRsp createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);

            MatchCommentorStreamInfoRsp jceStruct = new MatchCommentorStreamInfoRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public MatchCommentorStreamInfoRsp[] newArray(int size) {
            return new MatchCommentorStreamInfoRsp[size];
        }

    };


    public Object clone() {
        Object o = null;

        try {
            // If the superclass declines to clone, null is returned instead of an exception being
            // thrown.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.MatchCommentorStreamInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MatchCommentorStreamInfoRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tStream, "tStream");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null) {
            return false;
        } else if (_o.getClass() != MatchCommentorStreamInfoRsp.class) {
            return false;
        } else {
            MatchCommentorStreamInfoRsp t = (MatchCommentorStreamInfoRsp) _o;
            // Compares both fields through JceUtil; the exact getClass check above keeps
            // subclasses from ever being equal.
            return JceUtil.equals(this.tStream, t.tStream) && JceUtil.equals(this.sMessage, t.sMessage);
        }
    }

    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.tStream), JceUtil.hashCode(this.sMessage)};
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tStream) {
            cache_tStream = new ArrayList();
            StreamInfo var_tStream = new StreamInfo();
            cache_tStream.add(var_tStream);
        }

        // The unchecked cast relies on the template's StreamInfo element, which tells the stream
        // to build StreamInfo items.
        this.tStream = (ArrayList) _is.read(cache_tStream, 0, false);
        this.sMessage = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null list or a null message writes nothing for its tag, so the decoder sees that tag
        // as absent.
        if (null != this.tStream) {
            _os.write(this.tStream, 0);
        }

        if (null != this.sMessage) {
            _os.write(this.sMessage, 1);
        }

    }

    public MatchCommentorStreamInfoRsp(ArrayList<StreamInfo> tStream, String sMessage) {
        this.tStream = tStream;
        this.sMessage = sMessage;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the whole struct as one byte array, which is the only content CREATOR expects to
        // find.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
