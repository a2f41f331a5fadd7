/*
 * Maps GeckoView results, reports transition ends and throws exceptions with built messages, with
 * one integer, kind, choosing which conversion an instance performs. onValue and onException each
 * switch on kind and forward to a static conversion on TranslationsController or WebExtension
 * classes, returning its result unchanged. The two switches name disjoint kinds, and any kind a
 * switch does not name falls to its default branch. The static helpers build a message and throw
 * it.
 */
package unnamed;

import androidx.transition.Transition;

import org.mozilla.gecko.util.GeckoBundle;
import org.mozilla.geckoview.AllowOrDeny;
import org.mozilla.geckoview.GeckoResult;
import org.mozilla.geckoview.TranslationsController;
import org.mozilla.geckoview.WebExtension;
import org.mozilla.geckoview.WebExtensionController;

public final class ResultMapper implements TransitionNotifier, GeckoResult.OnValueMapper, GeckoResult.OnExceptionMapper, MappingCallback {
    // Selects which mapping this instance performs.
    public final int kind;

    /**
     * kind is final, so an instance keeps the same mapping for its whole life.
     */
    public ResultMapper(int kind) {
        this.kind = kind;
    }

    /**
     * The int is cast to char before appending, so throwWriteError('x', 3) throws
     * ArrayIndexOutOfBoundsException with the message Failed writing x at index 3.
     */
    public static void throwWriteError(int character, int index) {
        StringBuilder builder = new StringBuilder("Failed writing ");
        builder.append((char) character);
        builder.append(" at index ");
        builder.append(index);
        throw new ArrayIndexOutOfBoundsException(builder.toString());
    }

    /**
     * The message comes from obj.toString(), so a null obj raises NullPointerException instead of
     * IllegalArgumentException.
     */
    public static void throwIllegal(Object obj) {
        throw new IllegalArgumentException(obj.toString());
    }

    /**
     * str comes first in the message even though it is the second parameter: throwIllegalWith(7,
     * "bad ", "!") gives the message bad 7!.
     */
    public static void throwIllegalWith(Object obj, String str, Object obj2) {
        StringBuilder builder = new StringBuilder(str);
        builder.append(obj);
        builder.append(obj2);
        throw new IllegalArgumentException(builder.toString());
    }

    /**
     * String.format fills str from args; a pattern that needs more arguments than are given fails
     * with a format exception before the intended throw.
     */
    public static void throwFormatted(String str, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(str, args));
    }

    /**
     * The observer is notified whatever the kind, and the transition argument is ignored.
     */
    @Override
    public void onTransitionEnd(TransitionObserver observer, Transition transition) {
        observer.onNotified();
    }

    /**
     * Kinds 2, 5, 7, 9, 11, 15 and 17 pick a translation conversion; every other kind, including
     * those onValue handles, goes to WebExtension.Download.a.
     */
    @Override
    public Throwable onException(Throwable throwable) {
        switch (kind) {
            case 2:
                return TranslationsController.RuntimeTranslation.b(throwable);
            case 5:
                return TranslationsController.RuntimeTranslation.k(throwable);
            case 7:
                return TranslationsController.RuntimeTranslation.l(throwable);
            case 9:
                return TranslationsController.RuntimeTranslation.c(throwable);
            case 11:
                return TranslationsController.RuntimeTranslation.j(throwable);
            case 15:
                return TranslationsController.SessionTranslation.c(throwable);
            case 17:
                return TranslationsController.SessionTranslation.a(throwable);
            default:
                return WebExtension.Download.a(throwable);
        }
    }

    /**
     * Each case casts obj to the type its target expects, so a value of another type throws
     * ClassCastException, while null passes the cast.
     */
    @Override
    public Object onValue(Object obj) {
        switch (kind) {
            case 1:
                return TranslationsController.RuntimeTranslation.e((GeckoBundle) obj);
            case 3:
                return TranslationsController.RuntimeTranslation.f((GeckoBundle) obj);
            case 4:
                return TranslationsController.RuntimeTranslation.h((GeckoBundle) obj);
            case 6:
                return TranslationsController.RuntimeTranslation.i((Boolean) obj);
            case 8:
                return TranslationsController.RuntimeTranslation.a((GeckoBundle) obj);
            case 10:
                return TranslationsController.RuntimeTranslation.d((Void) obj);
            case 12:
                return TranslationsController.RuntimeTranslation.m((GeckoBundle) obj);
            case 13:
                return TranslationsController.RuntimeTranslation.g((GeckoBundle) obj);
            case 14:
                return TranslationsController.SessionTranslation.d((Void) obj);
            case 16:
                return TranslationsController.SessionTranslation.e((Void) obj);
            case 27:
                return WebExtensionController.p((WebExtension.PermissionPromptResponse) obj);
            case 28:
                return WebExtensionController.h((AllowOrDeny) obj);
            // Any kind not listed, including the onException kinds, casts obj to AllowOrDeny and
            // goes to WebExtensionController.l.
            default:
                return WebExtensionController.l((AllowOrDeny) obj);
        }
    }
}
