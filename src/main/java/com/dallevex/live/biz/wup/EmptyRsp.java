/*
 * A Jce struct with no fields. Writing, reading and display do nothing, so it serves as the
 * response type for calls whose reply body is ignored.
 */
package com.dallevex.live.biz.wup;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class EmptyRsp extends JceStruct {

    @Override
    public void writeTo(JceOutputStream jo) {
    }

    @Override
    public void display(StringBuilder sb, int level) {
    }

    @Override
    public void readFrom(JceInputStream jis) {
    }
}
