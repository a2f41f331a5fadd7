/*
 * Routes every request made by a service worker to the WebRequestInterceptor, whose result becomes
 * the response; a null result lets WebView load the request normally.
 */
package unnamed;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public final class ServiceWorkerInterceptor extends ServiceWorkerClient {

    public final WebRequestInterceptor resolver;

    public ServiceWorkerInterceptor(WebRequestInterceptor resolver) {
        this.resolver = resolver;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return this.resolver.intercept(request);
    }
}
