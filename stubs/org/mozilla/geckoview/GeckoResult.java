// Stand-in for GeckoView's GeckoResult (GeckoView is not served here): only the mapper interfaces the library implements.
package org.mozilla.geckoview;

public class GeckoResult<T> {
    public interface OnValueMapper {
        Object onValue(Object value);
    }

    public interface OnExceptionMapper {
        Throwable onException(Throwable exception);
    }
}
