package app.core;

import android.content.Context;
import android.net.Uri;

import com.draviria.krouter.KRBuilder;

public class UriAmpersandInterceptor implements RouterInterceptor {
    @Override
    public boolean onIntercepting(Context context, KRBuilder i) {
        // A null URI is treated as empty. Returning false lets routing continue with the rewritten
        // URI.
        Uri uri = i.getUri() != null ? i.getUri() : Uri.EMPTY;
        String url = uri.toString();
        // HTML-escaped ampersands (&amp;) are turned back into & so that query parameters split
        // correctly.
        if (url.contains("&amp;")) {
            i.setUri(Uri.parse(UriHelper.unescapeAmp(url)));
        }
        return false;
    }
}
