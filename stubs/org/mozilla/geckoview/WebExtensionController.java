// Stand-in for GeckoView's WebExtensionController (GeckoView is not served here): turns prompt answers into the
// value a Gecko event callback expects.
package org.mozilla.geckoview;

import org.mozilla.gecko.util.GeckoBundle;

public class WebExtensionController {
    /** A permission answer as a bundle of its two grants. */
    public static Object p(WebExtension.PermissionPromptResponse response) {
        GeckoBundle bundle = new GeckoBundle();
        bundle.put("allow", response.isPermissionsGranted);
        bundle.put("privateBrowsingAllowed", response.isPrivateModeGranted);
        return bundle;
    }

    /** An answer as a plain Boolean. */
    public static Object h(AllowOrDeny answer) {
        return answer == AllowOrDeny.ALLOW;
    }

    /** An answer as a bundle with its allow flag. */
    public static Object l(AllowOrDeny answer) {
        GeckoBundle bundle = new GeckoBundle();
        bundle.put("allow", answer == AllowOrDeny.ALLOW);
        return bundle;
    }
}
