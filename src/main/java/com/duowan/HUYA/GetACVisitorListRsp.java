/*
 * Models a reply that carries a message, a tracing string and a list of visitor items, using JCE
 * tags 0, 1 and 2 in both readFrom and writeTo. Decoding the list relies on a static prototype
 * list holding one sample item, built on the first readFrom and shared by every instance. writeTo
 * leaves out any null field. The parcel form is just the JCE bytes stored as one byte array, which
 * CREATOR decodes back through readFrom. equals, hashCode and display walk the three fields in the
 * same order.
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

public class GetACVisitorListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared prototype for tag 2; it is filled once with a sample item and never cleared.
     */
    public static ArrayList<ACVisitorListItem> cache_vVisitor;
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sTracing = "";
    /**
     * Null by default, which writeTo treats as no list at all, so tag 2 is then absent from the
     * output.
     */
    @Nullable
    public ArrayList<ACVisitorListItem> vVisitor = null;

    public GetACVisitorListRsp() {
    }

    public GetACVisitorListRsp(String sMessage, String sTracing, ArrayList<ACVisitorListItem> vVisitor) {

        this.sMessage = sMessage;

        this.sTracing = sTracing;

        this.vVisitor = vVisitor;
    }

    /**
     * Hands back super.clone(), or null if cloning is refused.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {

            return null;
        }
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.sMessage, "sMessage");

        jceDisplayer.display(this.sTracing, "sTracing");

        jceDisplayer.display(this.vVisitor, "vVisitor");
    }

    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        if (obj != null && GetACVisitorListRsp.class == obj.getClass()) {

            GetACVisitorListRsp getACVisitorListRsp = (GetACVisitorListRsp) obj;

            // Fields are compared with JceUtil.equals in declaration order, and the first mismatch
            // ends the check.
            if (!JceUtil.equals(this.sMessage, getACVisitorListRsp.sMessage) || !JceUtil.equals(this.sTracing, getACVisitorListRsp.sTracing) || !JceUtil.equals(this.vVisitor, getACVisitorListRsp.vVisitor)) {

                return false;
            }

            return true;
        }

        return false;

    }

    public int hashCode() {

        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sTracing), JceUtil.hashCode(this.vVisitor)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        this.sMessage = jceInputStream.readString(0, false);

        this.sTracing = jceInputStream.readString(1, false);

        // Built only once; later calls from any instance reuse the same list and its single sample
        // item.
        if (cache_vVisitor == null) {

            cache_vVisitor = new ArrayList<>();

            // sample element tells the reader the list's item type
            cache_vVisitor.add(new ACVisitorListItem());
        }

        // The reader returns a plain object here, so it is cast back to a list before being
        // stored.
        this.vVisitor = (ArrayList) jceInputStream.read(cache_vVisitor, 2, false);
    }

    /**
     * Skips each null field so its tag is absent, and writes the rest in tag order 0, 1, 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {

        String sMessage = this.sMessage;

        if (sMessage != null) {

            jceOutputStream.write(sMessage, 0);
        }

        String sTracing = this.sTracing;

        if (sTracing != null) {

            jceOutputStream.write(sTracing, 1);
        }

        ArrayList<ACVisitorListItem> vVisitor = this.vVisitor;

        if (vVisitor != null) {

            jceOutputStream.write(vVisitor, 2);
        }
    }

    public int describeContents() {

        return 0;
    }

    /**
     * The parcel holds only the JCE bytes, so the tag layout in writeTo fully defines the parcel
     * format.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {

        return "HUYA.GetACVisitorListRsp";
    }

    public String fullClassName() {

        return "com.duowan.HUYA.GetACVisitorListRsp";
    }

    public static final Creator<GetACVisitorListRsp> CREATOR = new Creator<GetACVisitorListRsp>() {
        // Decodes the stored byte array into a new reply through readFrom.
        public GetACVisitorListRsp createFromParcel(Parcel parcel) {

            byte[] createByteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();

            jceInputStream.warp(createByteArray);

            GetACVisitorListRsp getACVisitorListRsp = new GetACVisitorListRsp();

            getACVisitorListRsp.readFrom(jceInputStream);

            return getACVisitorListRsp;
        }

        // Returns an array of null slots for the parcel framework to fill.
        public GetACVisitorListRsp[] newArray(int size) {

            return new GetACVisitorListRsp[size];
        }
    };
}
