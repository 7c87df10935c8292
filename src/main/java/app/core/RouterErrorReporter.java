package app.core;

import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.router.RouterCode;
import com.draviria.krouter.KRBuilder;

import java.util.HashMap;
import java.util.Map;

public class RouterErrorReporter implements UnhandledErrorListener {

    @Override
    public void onUnHandleError(KRBuilder builder) {
        // The entry "from" is always "unknown" because the builder gives no source.
        Map map = new HashMap<>();
        map.put("uri", builder.getUri());
        map.put("from", "unknown");
        // Concatenating with an empty string turns a null URI into the text "null" instead of
        // passing null.
        map.put("type", RouterHelper2.getRouteType("" + builder.getUri()));
        Func.report(RouterCode.Code.ROUTER_FAIL, map);
    }
}
