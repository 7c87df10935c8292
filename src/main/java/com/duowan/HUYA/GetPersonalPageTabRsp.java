/*
 * Carries a list of PersonalPageTabInfo entries under tag 0 and converts it to and from JCE bytes,
 * with parcel support layered on that encoding. Decoding relies on a static one-element list that
 * tells the stream the element type. Encoding skips the list when it is null.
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

public class GetPersonalPageTabRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPersonalPageTabRsp> CREATOR = new Creator<GetPersonalPageTabRsp>() {
        // Restores an instance from the parcel's byte array by decoding it with readFrom.
        public GetPersonalPageTabRsp createFromParcel(Parcel _in) {
            byte[] _byteArray = null;
            _byteArray = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_byteArray);
            GetPersonalPageTabRsp _jce = new GetPersonalPageTabRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public GetPersonalPageTabRsp[] newArray(int _n) {
            return new GetPersonalPageTabRsp[_n];
        }
    };
    /**
     * Template list shared by all instances. It is filled with one element on the first decode so
     * that the list reader can tell the element type.
     */
    public static ArrayList<PersonalPageTabInfo> cache_vPersonalTab;
    @Nullable
    public ArrayList<PersonalPageTabInfo> vPersonalTab = null;

    public GetPersonalPageTabRsp() {
    }

    public GetPersonalPageTabRsp(ArrayList<PersonalPageTabInfo> vPersonalTab) {
        this.vPersonalTab = vPersonalTab;
    }

    public String className() {
        return "HUYA.GetPersonalPageTabRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPersonalPageTabRsp";
    }

    /**
     * The list object is shared between a clone and the original, so changes to its contents are
     * visible through both.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vPersonalTab, "vPersonalTab");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal, and only when the lists compare equal
        // through JceUtil.
        if (obj == null || GetPersonalPageTabRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vPersonalTab, ((GetPersonalPageTabRsp) obj).vPersonalTab);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vPersonalTab))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The check means the template is built once; later decodes reuse it.
        if (cache_vPersonalTab == null) {
            cache_vPersonalTab = new ArrayList<>();
            cache_vPersonalTab.add(new PersonalPageTabInfo());
        }
        // Tag 0 is optional. The cast is unchecked and relies on the template's element type.
        this.vPersonalTab = (ArrayList) jceInputStream.read(cache_vPersonalTab, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PersonalPageTabInfo> vPersonalTab = this.vPersonalTab;
        // A null list writes nothing, while an empty list is still encoded under tag 0.
        if (vPersonalTab != null) {
            jceOutputStream.write(vPersonalTab, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as one array for CREATOR.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}
