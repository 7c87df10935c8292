package app.core;

/**
 * comet 下载器的存储根目录，由宿主在初始化时设置；缓存文件都放在它下面。
 */
public final class CometStorage {

    private static volatile String sRootPath = "";

    private CometStorage() {
    }

    public static void setRootPath(String rootPath) {
        sRootPath = rootPath == null ? "" : rootPath;
    }

    public static String getCacheDir() {
        return sRootPath;
    }
}
