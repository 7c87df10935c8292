/*
 * Carries a response with one optional list of MessageSizeTemplateBaseInfo at JCE tag 0. writeTo
 * writes the list only when it is non-null, and readFrom decodes it using a shared one-element
 * cache list as the element template. Parcel transport wraps the same encoding: writeToParcel
 * stores the bytes as one array, and CREATOR decodes them into a new instance.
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

public class GetUserMessageSizeTemplateListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserMessageSizeTemplateListRsp> CREATOR = new Creator<GetUserMessageSizeTemplateListRsp>() {
        @Override
        public GetUserMessageSizeTemplateListRsp[] newArray(int size) {
            return new GetUserMessageSizeTemplateListRsp[size];
        }

        @Override
        public GetUserMessageSizeTemplateListRsp createFromParcel(Parcel _os) {
            // Mirrors the single writeByteArray in writeToParcel; the list is then decoded from
            // these bytes.
            byte[] buf = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetUserMessageSizeTemplateListRsp _jce = new GetUserMessageSizeTemplateListRsp();
            _jce.readFrom(_is);
            return _jce;
        }
    };
    /**
     * The one default MessageSizeTemplateBaseInfo in this list tells the reader which element type
     * to build. The list is shared by all instances and is filled only on the first readFrom.
     */
    public static ArrayList<MessageSizeTemplateBaseInfo> cache_tSizeTemplate;
    @Nullable
    public ArrayList<MessageSizeTemplateBaseInfo> tSizeTemplate = null;

    public GetUserMessageSizeTemplateListRsp() {
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the two stay linked.
     */
    public GetUserMessageSizeTemplateListRsp(ArrayList<MessageSizeTemplateBaseInfo> tSizeTemplate) {
        this.tSizeTemplate = tSizeTemplate;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so both objects hold the same list.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.tSizeTemplate, "tSizeTemplate");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserMessageSizeTemplateListRsp.class != o.getClass()) {
            return false;
        }
        // Equality depends on the list field alone.
        if (JceUtil.equals(this.tSizeTemplate, ((GetUserMessageSizeTemplateListRsp) o).tSizeTemplate)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the single list field, which keeps the hash in line with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tSizeTemplate)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tSizeTemplate == null) {
            cache_tSizeTemplate = new ArrayList<>();
            cache_tSizeTemplate.add(new MessageSizeTemplateBaseInfo());
        }
        // The false flag makes tag 0 optional, so a stream written from a null list still decodes.
        this.tSizeTemplate = (ArrayList) _is.read(cache_tSizeTemplate, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tSizeTemplate != null) {
            // A null list writes nothing, so the encoding is empty in that case.
            _os.write(this.tSizeTemplate, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole encoding goes into the parcel as a single byte array, the form that
        // createFromParcel reads.
        parcel.writeByteArray(_os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMessageSizeTemplateListRsp";
    }

    public String className() {
        return "HUYA.GetUserMessageSizeTemplateListRsp";
    }
}
