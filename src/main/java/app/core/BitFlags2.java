/*
 * Sets and tests bits in an int status word; the 256, 512 and 1024 shortcuts all delegate to
 * addFlags and hasFlags.
 */
package app.core;

/**
 * 位标志工具类
 */
public final class BitFlags2 {

    // 向状态字添加标志位
    public static int addFlag256(int flags) {
        return addFlags(flags, 256);
    }

    public static int addFlag1024(int flags) {
        return addFlags(flags, 1024);
    }

    public static int addFlag512(int flags) {
        return addFlags(flags, 512);
    }

    // 检查状态字中是否包含特定标志位
    public static boolean hasFlag256(int flags) {
        return hasFlags(flags, 256);
    }

    public static boolean hasFlag1024(int flags) {
        return hasFlags(flags, 1024);
    }

    public static boolean hasFlag512(int flags) {
        return hasFlags(flags, 512);
    }

    // 核心方法：处理标志位操作
    public static int addFlags(int flags, int flag) {
        return flags | flag;
    }

    /**
     * True only when every bit of flag is set: hasFlags(768, 256) is true, hasFlags(256, 768) is
     * false, and a flag of 0 always matches.
     */
    public static boolean hasFlags(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
