package app.core;

/**
 * 升级包下载状态，由升级模块写入 MobileUpdateProperties.mobileUpdateState
 */
public class MobileUpdateState {

    public static class Started extends MobileUpdateState {
    }

    public static class Paused extends MobileUpdateState {
    }

    public static class NoNetwork extends MobileUpdateState {
    }

    /**
     * progress 是百分比（0-100）
     */
    public static class Progress extends MobileUpdateState {
        public final long loaded;
        public final long total;
        public final int progress;

        public Progress(long loaded, long total, int progress) {
            this.loaded = loaded;
            this.total = total;
            this.progress = progress;
        }
    }

    public static class Finished extends MobileUpdateState {
        public final boolean success;

        public Finished(boolean success) {
            this.success = success;
        }
    }
}
