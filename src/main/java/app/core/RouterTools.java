package app.core;

/**
 * The JSON service shared by the router and its callers: KRouterCore serializes object extras with
 * it, and gson(), jsonService(), getParser() and getInstance() all hand out this one instance.
 */
public class RouterTools extends GsonJsonParser {
    private static final RouterTools sInstance = new RouterTools();

    public static RouterTools getInstance() {
        return sInstance;
    }

    public static JsonConverter getSerializationService() {
        return sInstance;
    }

    public static RouterTools gson() {
        return sInstance;
    }

    public static RouterTools jsonService() {
        return sInstance;
    }

    public static RouterTools getParser() {
        return sInstance;
    }

    public static <T> T parseObjectByJson(String json, Class<T> clazz) {
        return sInstance.parseObject(json, clazz);
    }

    public String toJson(Object object) {
        return toJsonString(object);
    }
}
