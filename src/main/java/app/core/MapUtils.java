package app.core;

import java.util.Map;

public class MapUtils {
    public static String getString(Map<String,Object> map, String key, String defaultValue){
        // A present value that is not a String also yields defaultValue.
        Object value = MapUtils3.get(map,key,defaultValue);
        if(value instanceof String){
            return (String) value;
        }
        return defaultValue;
    }
}
