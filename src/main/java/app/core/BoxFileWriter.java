/*
 * Collects indexed payloads and writes them to a DataOutput as one little-endian box. The box
 * holds an 8-byte size, then for each payload an 8-byte length, a 4-byte index and its bytes, then
 * the size again and two fixed 8-byte constants. writeTo walks the payloads twice, once to sum the
 * size and once to write, so each toByteArray must return the same bytes both times.
 */
package app.core;

import java.io.DataOutput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建一个 box 文件
 */
public class BoxFileWriter {

  /**
   * Payloads are written in insertion order. getPayloads returns this same list, so entries added
   * through it are written too.
   */
  public final List<IndexedBuffer> payloads = new ArrayList<>();

  public BoxFileWriter() {
  }

  public void addPayload(IndexedBuffer buffer) {
    payloads.add(buffer);
  }

  public final List<IndexedBuffer> getPayloads() {
    return payloads;
  }

  public long writeTo(DataOutput output) throws IOException {
    // size is 24 plus, for each payload, 8 + 4 + its data length; one 10-byte payload gives 24 +
    // 22 = 46.
    long size = 24;
    for (int i = 0; i < payloads.size(); i++) {
      byte[] dataBuffer = payloads.get(i).toByteArray();

      int boxSize = 8 + 4 + dataBuffer.length;
      size += boxSize;
    }

    // 头8byte写当前box大小
    ByteBuffer sizeBuffer = ByteBuffer.allocate(8);
    sizeBuffer.order(ByteOrder.LITTLE_ENDIAN);
    sizeBuffer.putLong(size);
    sizeBuffer.flip();
    byte[] sizeArr = sizeBuffer.array();
    output.write(sizeArr);

    // 接下来的内容全部写入 payload
    for (int i = 0; i < payloads.size(); i++) {
      IndexedBuffer indexedBuffer = payloads.get(i);
      int index = indexedBuffer.getIndex();
      byte[] dataBuffer = indexedBuffer.toByteArray();

      // 8byte写入 4byte标示 + data 的大小
      ByteBuffer indexBuffer = ByteBuffer.allocate(8);
      indexBuffer.order(ByteOrder.LITTLE_ENDIAN);
      // The length counts the index and the data but not these 8 bytes, so a 10-byte payload
      // writes 14.
      indexBuffer.putLong(4 + dataBuffer.length);
      indexBuffer.flip();
      byte[] indexArr = indexBuffer.array();
      output.write(indexArr);

      // 写入4byte标示，即当前 payload 的 index
      ByteBuffer typeBuffer = ByteBuffer.allocate(4);
      typeBuffer.order(ByteOrder.LITTLE_ENDIAN);
      typeBuffer.putInt(index);
      typeBuffer.flip();
      byte[] typeArr = typeBuffer.array();
      output.write(typeArr);

      // 写入data
      output.write(dataBuffer);
    }

    // 尾部写入box大小
    ByteBuffer endBuffer = ByteBuffer.allocate(8);
    endBuffer.order(ByteOrder.LITTLE_ENDIAN);
    // Repeats the header's size value after the last payload.
    endBuffer.putLong(size);
    endBuffer.flip();
    byte[] endArr = endBuffer.array();
    output.write(endArr);


    // 尾部写入标识
    ByteBuffer lastBuffer = ByteBuffer.allocate(8);
    lastBuffer.order(ByteOrder.LITTLE_ENDIAN);
    lastBuffer.putLong(2334950737559900225L);
    lastBuffer.flip();
    byte[] lastArr = lastBuffer.array();
    output.write(lastArr);

    // 尾部写入标识
    ByteBuffer lastBuffer2 = ByteBuffer.allocate(8);
    lastBuffer2.order(ByteOrder.LITTLE_ENDIAN);
    lastBuffer2.putLong(3617552046287187010L);
    lastBuffer2.flip();
    byte[] lastArr2 = lastBuffer2.array();
    output.write(lastArr2);

    return size;
  }
}
