/*
 * Callback that builds a request to send in reply to a response, given the route it came over when
 * that is known. Returning null means no request is produced, and an implementation may throw
 * IOException.
 */
package app.core;

import java.io.IOException;

import javax.annotation.Nullable;

public interface RequestAuthenticator
{
    /**
     * An authenticator that always returns null.
     */
    RequestAuthenticator NONE = new RequestAuthenticator()
    {
        @Nullable
        @Override
        public HttpRequest3 authenticate(@Nullable Route route, HttpResponse3 response)
        {
            return null;   // Fail
        }
    };

    @Nullable
    HttpRequest3 authenticate(@Nullable Route route, HttpResponse3 response) throws IOException;
}
