/*
 * Single-method interface, so a lambda can return a response, or null, for each request.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

/**
 * Resolves a request; null lets the WebView load the resource itself. The caller supplies it.
 */
public interface WebRequestInterceptor {
    WebResourceResponse intercept(WebResourceRequest request);
}
