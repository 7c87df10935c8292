/*
 * Provides a lazily created singleton factory of AsyncInflateView objects; getProphet maps a base
 * key through resolveKey and passes the result to build.
 */
package app.core;

public abstract class ProphetFactory {
    /**
     * 实现类所在的包名
     */
    public static String packagePrefix = "com.duowan.kiwi.prophet.auto";
    /**
     * 当前factory实现类
     */
    public static ProphetFactory instance;

    /**
     *  获取断言工厂的接口方法
     */
    public static ProphetFactory getInstance(){
        // The implementation is loaded by reflection from packagePrefix plus ".ProphetContext"; if
        // loading or instantiating fails, the stack trace is printed, null is returned and the
        // next call tries again.
        if (instance == null){
            try {
                instance = (ProphetFactory) Class.forName(packagePrefix+".ProphetContext").newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public AsyncInflateView getProphet(String baseKey) {
        String key = resolveKey(baseKey);
        return build(key);
    }

    public abstract AsyncInflateView build(String key);

    public abstract AsyncInflateView lookup(String key);
    public abstract String resolveKey(String baseKey);
}
