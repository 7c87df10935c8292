/*
 * Fixed-size byte ring buffer of 131072 bytes. write copies bytes in at writePos and read copies
 * them out at readPos, and each wraps to index 0 at the end of the array. Equal positions can mean
 * either no data or no room, so the empty and full flags decide which. write clears empty and read
 * clears full, and each sets the other flag when its moving position catches up. After every
 * position update, checkPositions clamps a position that has run past size. No method
 * synchronizes, so the caller must keep reads and writes from overlapping.
 */
package app.core;

public class CircleBuffer {
    public boolean empty = true;
    public boolean full = false;
    /**
     * 131072 bytes; buffer below is allocated from this value once, when the object is created.
     */
    public int size = 128 * 1024;
    public byte[] buffer = new byte[size];
    public int readPos = 0;
    public int writePos = 0;

    /**
     * 检查读写指针，做异常纠正
     */
    public void checkPositions(String from) {
        // Only a position strictly greater than size is corrected, to size - 1, and at most one of
        // the two per call; the from tag names the calling branch in the log.
        if(writePos > size) {
            LogHelper2.error("CircleBuffer", "CircleBuffer exception: nWritePos-"+writePos+", nReadPos-"+readPos+", nBufSize-"+size+"  from "+from);
            writePos = size - 1;
        } else if(readPos > size) {
            LogHelper2.error("CircleBuffer", "CircleBuffer exception: nWritePos-"+writePos+", nReadPos-"+readPos+", nBufSize-"+size+"  from "+from);
            readPos = size - 1;
        }
    }

    /**
     * 返回缓存中可读的大小
     * @return 返回当前可读数量
     */
    public int available() {
        // Equal positions can mean 0 or size bytes, so the flags are checked before the positions.
        if (empty == true) {
            return 0;
        } else if (full == true) {
            return size;
        } else {
            if (readPos < writePos) {
                return writePos - readPos;
            } else {
                // Wrapped data: with readPos 100 and writePos 50 this is 131072 - 100 + 50 =
                // 131022 bytes.
                return (size - readPos + writePos);
            }
        }
    }

    /**
     * Copies up to leftCount bytes into data starting at index 0 and returns how many were copied;
     * data must hold at least leftCount bytes.
     */
    public int read(byte[] data, int leftCount) {
        if (leftCount <= 0) {
            return 0;
        }
        // Any positive request clears full first, since reading from a non-empty buffer is about
        // to free space.
        full = false;
        if (empty) {
            return 0;
        }

        // Equal positions with empty false mean a full buffer: read the tail from readPos, then
        // wrap to the front.
        if (readPos == writePos) {
            int len = size - readPos;
            if (len > leftCount) {
                // 放入data
                System.arraycopy(buffer, readPos, data, 0, leftCount);
                readPos += leftCount;
                checkPositions("read:nReadPos == nWritePos && leftcount > count");
                if (readPos == writePos) {
                    empty = true;
                }
                return leftCount;
            } else {
                // 放入data
                System.arraycopy(buffer, readPos, data, 0, len);
                // After copying the len tail bytes, the rest of the request is capped at writePos
                // and taken from index 0.
                readPos = writePos > (leftCount - len)? (leftCount - len) : writePos;
                System.arraycopy(buffer, 0, data, len, readPos);
                checkPositions("read:nReadPos == nWritePos && leftcount <= count");
                if (readPos == writePos) {
                    empty =  true;
                }
                return len + readPos;
            }
        } else if (readPos < writePos) {
            int readable = writePos - readPos;
            // Data is contiguous here, so one copy of min(readable, leftCount) is enough: readPos
            // 10, writePos 30 and leftCount 8 copy 8 bytes and leave readPos at 18.
            int len = readable > leftCount ? leftCount : readable;
            // 放入data,并且更新读取位置
            System.arraycopy(buffer, readPos, data, 0, len);
            readPos += len;
            if (readable > leftCount) {
                checkPositions("read:nReadPos < nWritePos && leftcount > count");
            } else {
                checkPositions("read:nReadPos < nWritePos && leftcount <= count");
            }
            if (readPos == writePos) {
                empty = true;
            }
            return len;
        } else {
            // Data wraps: readPos 131000, writePos 50 and leftCount 100 give len 72 at the tail,
            // then 28 from index 0, so readPos becomes 28 and 100 is returned.
            int len = size - readPos;
            if (len > leftCount) {
                // 放入data
                System.arraycopy(buffer, readPos, data, 0, leftCount);
                readPos += leftCount;
                checkPositions("read:nReadPos > nWritePos && leftcount > count");
                if (readPos == writePos) {
                    empty = true;
                }
                return leftCount;
            } else {
                // 放入data
                System.arraycopy(buffer, readPos, data, 0, len);
                // When len equals leftCount the wrapped part is 0 and readPos lands on 0.
                readPos = writePos >= (leftCount - len)? (leftCount - len) : writePos;
                System.arraycopy(buffer, 0, data, len, readPos);
                checkPositions("read:nReadPos > nWritePos && leftcount <= count");
                if (readPos == writePos) {
                    empty = true;
                }
                len += readPos;
                return len;
            }
        }
    }

    /**
     * Mirror of read: copies up to count bytes from data index 0 into free space and returns how
     * many were stored, 0 when full.
     */
    public int write(byte[] data, int count) {
        if (count <= 0) {
            return 0;
        }
        empty = false;
        if (full) {
            return 0;
        }

        // Equal positions with full false mean an empty buffer, so free space runs from writePos
        // to the end and then from 0 up to readPos.
        if (readPos == writePos) {
            int len = size - writePos;
            if (len > count) {
                // 放入buffer
                System.arraycopy(data, 0, buffer, writePos, count);
                writePos += count;
                checkPositions("write:nReadPos == nWritePos && leftcount > count");
                if (writePos == readPos) {
                    full = true;
                }
                return count;
            } else {
                // 放入buffer
                System.arraycopy(data, 0, buffer, writePos, len);
                // The wrapped part is count - len capped at readPos, so writing never passes
                // unread data.
                writePos = readPos >(count - len) ? (count - len) : readPos;
                System.arraycopy(data, len, buffer, 0, writePos);
                checkPositions("write:nReadPos == nWritePos && leftcount <= count");
                if (writePos == readPos) {
                    full = true;
                }
                return len + writePos;
            }
        } else if (writePos < readPos) {
            // Free space is the single gap up to readPos; bytes beyond it are not stored, and the
            // return value tells the caller how many were taken.
            int len = readPos - writePos;
            if (len > count) {
                System.arraycopy(data, 0, buffer, writePos, count);
                writePos += count;
                checkPositions("write:nReadPos > nWritePos && leftcount > count");
                if (readPos == writePos) {
                    full = true;
                }
                return count;
            } else {
                System.arraycopy(data, 0, buffer, writePos, len);
                writePos += len;
                checkPositions("write:nReadPos > nWritePos && leftcount <= count");
                if (readPos == writePos) {
                    full = true;
                }
                return len;
            }
        } else {
            int len = size - writePos;
            if (len > count) {
                // 放入buffer
                System.arraycopy(data, 0, buffer, writePos, count);
                writePos += count;
                checkPositions("write:nReadPos < nWritePos && leftcount > count");
                if (readPos == writePos) {
                    full = true;
                }
                return count;
            } else {
                // 放入buffer
                System.arraycopy(data, 0, buffer, writePos, len);
                // Example: writePos 131000, readPos 50 and count 100 store 72 bytes at the tail
                // and 28 at the front, leaving writePos at 28.
                writePos = readPos >= (count - len) ? (count - len) : readPos;
                System.arraycopy(data, len,  buffer, 0, writePos);
                checkPositions("write:nReadPos < nWritePos && leftcount <= count");
                if (readPos == writePos) {
                    full = true;
                }
                return len + writePos;
            }
        }
    }
}
