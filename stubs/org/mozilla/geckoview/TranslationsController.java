// Stand-in for GeckoView's TranslationsController (GeckoView is not served here): the result mappers of its
// runtime and session queries. Exception mappers wrap the failure in a TranslationsException; bundle mappers
// read the bundle's values; Boolean and Void mappers pass the value on.
package org.mozilla.geckoview;

import org.mozilla.gecko.util.GeckoBundle;

import java.util.Arrays;

public class TranslationsController {
    public static class TranslationsException extends Exception {
        public TranslationsException(Throwable cause) {
            super(cause);
        }
    }

    public static class RuntimeTranslation {
        public static Throwable b(Throwable exception) {
            return new TranslationsException(exception);
        }

        public static Throwable k(Throwable exception) {
            return new TranslationsException(exception);
        }

        public static Throwable l(Throwable exception) {
            return new TranslationsException(exception);
        }

        public static Throwable c(Throwable exception) {
            return new TranslationsException(exception);
        }

        public static Throwable j(Throwable exception) {
            return new TranslationsException(exception);
        }

        /** The preferred languages. */
        public static Object e(GeckoBundle bundle) {
            return Arrays.asList(bundle.getStringArray("preferredLanguages"));
        }

        /** The supported languages. */
        public static Object f(GeckoBundle bundle) {
            return Arrays.asList(bundle.getStringArray("languages"));
        }

        /** The download size of a language pair, in bytes. */
        public static Object h(GeckoBundle bundle) {
            return bundle.getLong("bytes");
        }

        /** The languages whose models are downloaded. */
        public static Object a(GeckoBundle bundle) {
            return Arrays.asList(bundle.getStringArray("downloaded"));
        }

        /** Language settings, language to setting. */
        public static Object m(GeckoBundle bundle) {
            return bundle.toMap();
        }

        /** The sites never to translate. */
        public static Object g(GeckoBundle bundle) {
            return Arrays.asList(bundle.getStringArray("sites"));
        }

        public static Object i(Boolean supported) {
            return supported;
        }

        public static Object d(Void value) {
            return value;
        }
    }

    public static class SessionTranslation {
        public static Throwable c(Throwable exception) {
            return new TranslationsException(exception);
        }

        public static Throwable a(Throwable exception) {
            return new TranslationsException(exception);
        }

        public static Object d(Void value) {
            return value;
        }

        public static Object e(Void value) {
            return value;
        }
    }
}
