/*
 * Receives SEI payloads, either as raw bytes with timing and type fields or as JSON bytes.
 */
package com.duowan.kiwi.hyplayer.api.live;

public interface ILiveSeiDataListener {

    void onSeiData(byte[] data, int pts, int frameType, int type, int ntype);

    void onSeiDataEx(byte[] json);
}
