// Stand-in for GeckoView's WebExtension (GeckoView is not served here): the download exception mapper and the
// permission-prompt answer.
package org.mozilla.geckoview;

public class WebExtension {
    public static class Download {
        public static class DownloadException extends Exception {
            public DownloadException(Throwable cause) {
                super(cause);
            }
        }

        public static Throwable a(Throwable exception) {
            return new DownloadException(exception);
        }
    }

    public static class PermissionPromptResponse {
        public final Boolean isPermissionsGranted;
        public final Boolean isPrivateModeGranted;

        public PermissionPromptResponse(Boolean isPermissionsGranted, Boolean isPrivateModeGranted) {
            this.isPermissionsGranted = isPermissionsGranted;
            this.isPrivateModeGranted = isPrivateModeGranted;
        }
    }
}
