/*
 * Tracks one crash signature, a stack hash plus process type, with its last time and repeat count.
 * The constructor starts the count at 1, and each update overwrites the fields and adds one.
 */
package app.core;

public class CrashRepeatInfo {
    public long stackHash;// crash 堆栈id
    public int processType; //进程
    public long timestamp; //时间戳
    public int repeatCount; //重复次数

    public CrashRepeatInfo(long stackHash, int processType, long time) {
        this.stackHash = stackHash;
        this.processType = processType;
        this.timestamp = time;
        this.repeatCount = 1;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public long getStackHash() {
        return stackHash;
    }

    /**
     * Synchronized, so concurrent updates for the same crash each add exactly one.
     */
    public synchronized void update(long stackHash, int processType, long time) {
        this.stackHash = stackHash;
        this.processType = processType;
        this.timestamp = time;
        this.repeatCount += 1;
    }

    @Override
    public String toString() {
        return "CrashRepeatInfo{" +
                "p:" + processType +
                "|t:" + timestamp +
                "|c:" + repeatCount +
                '}';
    }
}
