/*
 * Holds one message string and encodes it as JCE tag 0; writeTo skips it when null, readFrom reads
 * it back as optional, and display prints it for debugging.
 */
package com.duowan.live.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetBeautyCamParamRsp extends JceStruct implements Cloneable {
    public String sMsg = "";

    public SetBeautyCamParamRsp() {
        setSMsg(this.sMsg);
    }

    /**
     * A null message is accepted here and leaves writeTo with nothing to write.
     */
    public SetBeautyCamParamRsp(String sMsg) {
        setSMsg(sMsg);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SetBeautyCamParamRsp.class != o.getClass()) {
            return false;
        }
        // Two responses are equal when their messages match through JceUtil, which compares the
        // strings.
        if (JceUtil.equals(this.sMsg, ((SetBeautyCamParamRsp) o).sMsg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the message alone, matching equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMsg))});
    }

    @Override // java.lang.Object
    public Object clone() {
        // Shallow copy; the message String is shared with the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String msg = this.sMsg;
        if (msg != null) {
            _os.write(msg, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so an empty input yields whatever readString returns for a missing
        // tag.
        setSMsg(_is.readString(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    public String className() {
        return "HUYA.SetBeautyCamParamRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetBeautyCamParamRsp";
    }
}
