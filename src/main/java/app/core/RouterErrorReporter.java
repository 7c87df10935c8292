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
        // A null URI is passed on as null rather than as the text "null".
        map.put("type", RouterHelper2.getRouteType(builder.getUri() == null ? null : "" + builder.getUri()));
        Func.report(RouterCode.Code.ROUTER_FAIL, map);
    }
}
