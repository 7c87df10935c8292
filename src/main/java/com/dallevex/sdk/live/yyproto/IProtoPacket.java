/*
 * Declares packet serialization into a ByteBuffer or a new byte array, and parsing back from
 * either form.
 */
package com.dallevex.sdk.live.yyproto;

import java.nio.ByteBuffer;

public interface IProtoPacket {
	public void marshall(ByteBuffer out);
	public byte[] marshall();
	public void unmarshall(ByteBuffer out);
	public void unmarshall(byte[] out);
}
