package app.core;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.internal.connection.StreamAllocation;

/** Opens a connection to the target server and proceeds to the next interceptor. */
public final class ConnectInterceptor implements Interceptor {
  public final OkHttpClient client;

  public ConnectInterceptor(OkHttpClient client) {
    this.client = client;
  }

  @Override public HttpResponse3 intercept(Interceptor.Chain chain) throws IOException {
    // The chain must be a RealInterceptorChain; any other Chain fails this cast.
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    HttpRequest3 request = realChain.request();
    StreamAllocation streamAllocation = realChain.streamAllocation();

    // Extensive health checks for every method other than GET.
    boolean doExtensiveHealthChecks = !request.method().equals("GET");
    // newStream runs before connection() so the connection it picks is the one passed on.
    return realChain.proceed(request, streamAllocation,
        streamAllocation.newStream(client, chain, doExtensiveHealthChecks), streamAllocation.connection());
  }
}
