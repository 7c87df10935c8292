/*
 * Holds a reply made of a message string and a list of MFLoveNoteTaskItem entries, and converts it
 * to and from JCE tagged binary, with the message under tag 0 and the list under tag 1. readFrom
 * and writeTo do the decoding and encoding, and writeToParcel and CREATOR reuse them so that an
 * Android Parcel carries only the JCE bytes. equals, hashCode and display all cover the same two
 * fields. The static cache_vTaskItem is shared by every instance and is built on the first
 * readFrom call.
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

public class GetMFLoveNoteTaskListRsp extends JceStruct implements Cloneable, Parcelable {

    @Override
    public Object clone() {
        // If the superclass refuses to clone, the exception is swallowed and null is returned.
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
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vTaskItem, "vTaskItem");
    }

    @Override
    public boolean equals(Object o_) {
        if (this == o_) {
            return true;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals an instance of this class.
        if (null == o_ || GetMFLoveNoteTaskListRsp.class != o_.getClass()) {
            return false;
        }
        GetMFLoveNoteTaskListRsp t = (GetMFLoveNoteTaskListRsp)o_;
        return ( JceUtil.equals(this.sMessage, t.sMessage) &&
                JceUtil.equals(this.vTaskItem, t.vTaskItem))
		;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vTaskItem)});
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.sMessage = 	stream.readString(0, false);

        // The list holds one empty item so the stream has a sample of the element type to decode.
        // It is created only once and is then reused by later reads on any instance.
        if (null == cache_vTaskItem) {
            cache_vTaskItem = new ArrayList<MFLoveNoteTaskItem>();
            cache_vTaskItem.add(new MFLoveNoteTaskItem());
        }
        this.vTaskItem = 	stream.read(cache_vTaskItem, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream stream){
    	// A null field is left out, so its tag is absent. A default-built object writes the empty
    	// message under tag 0 but writes nothing for its null list.
    	if (null != this.sMessage) {
            stream.write(this.sMessage, 0);
        }
    	if (null != this.vTaskItem) {
            stream.write(this.vTaskItem, 1);
        }
    }



    @Nullable
    public String sMessage;

    @Nullable
    public java.util.ArrayList<MFLoveNoteTaskItem> vTaskItem;

    public GetMFLoveNoteTaskListRsp() {
        this.sMessage = "";
        this.vTaskItem = null;
    }

    public GetMFLoveNoteTaskListRsp(String sMessage, java.util.ArrayList<MFLoveNoteTaskItem> vTaskItem) {
        this.sMessage = sMessage;
        this.vTaskItem = vTaskItem;
    }

    public String className() {
        return "HUYA.GetMFLoveNoteTaskListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMFLoveNoteTaskListRsp";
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

    public static final Creator<GetMFLoveNoteTaskListRsp> CREATOR = new Creator<GetMFLoveNoteTaskListRsp>() {
        public GetMFLoveNoteTaskListRsp[] newArray(int size) {
            return new GetMFLoveNoteTaskListRsp[size];
        }

        public GetMFLoveNoteTaskListRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            // Reads back the one byte array that writeToParcel wrote, so the two sides must stay
            // paired.
            byte[] _data = p.createByteArray();
            _is.warp(_data);
            GetMFLoveNoteTaskListRsp o = new GetMFLoveNoteTaskListRsp();
            o.readFrom(_is);
            return o;
        }

    };

    /**
     * Null until the first readFrom fills it.
     */
    public static java.util.ArrayList<MFLoveNoteTaskItem> cache_vTaskItem;


}
