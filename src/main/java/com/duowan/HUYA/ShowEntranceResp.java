/*
 * Response wrapper that carries one nested common response at JCE tag 0. readFrom decodes that
 * response against a static template, which it creates on first use. writeTo omits the field when
 * it is null. Parcel transport stores the resulting JCE bytes as a single array, which CREATOR
 * decodes back through readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShowEntranceResp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ShowEntranceResp> CREATOR = new Parcelable.Creator<ShowEntranceResp>() {
        @Override // android.os.Parcelable.Creator
        public ShowEntranceResp createFromParcel(Parcel p) {
            byte[] vData;
            JceInputStream is = new JceInputStream();
            vData = p.createByteArray();
            is.warp(vData);
            ShowEntranceResp _sc = new ShowEntranceResp();
            _sc.readFrom(is);
            return _sc;
        }

        @Override // android.os.Parcelable.Creator
        public ShowEntranceResp[] newArray(int size) {
            return new ShowEntranceResp[size];
        }
    };
    /**
     * Shared by all instances and used only as the type template passed to the stream for tag 0.
     */
    public static ExtCommonResponse cache_response;
    @Nullable
    public ExtCommonResponse response;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public ShowEntranceResp() {
        this.response = null;
    }

    public ShowEntranceResp(@Nullable ExtCommonResponse response) {
        this.response = null;
        this.response = response;
    }

    public String className() {
        return "HUYA.ShowEntranceResp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ShowEntranceResp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Renders the nested response under the name response, indented to the given level.
        new JceDisplayer(sb, level).display(this.response, "response");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ShowEntranceResp.class != obj.getClass()) {
            return false;
        }
        ShowEntranceResp t = (ShowEntranceResp) obj;
        return JceUtil.equals(this.response, t.response);
    }

    @Override
    public int hashCode() {
        // A one-element array hashes to 31 plus the field hash, so a field hash of 7 yields 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.response)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        // Assigns the field directly from the stream; the template must exist before this call,
        // which is why it is created just above.
        this.response = _is.read(cache_response, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null response writes nothing, so the encoded struct can be empty.
        if (this.response != null) {
            _os.write(this.response, 0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }
}
