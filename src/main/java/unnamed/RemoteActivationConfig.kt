/*
 * Holds remote activation settings; by default activation is off, every URL and key string is
 * empty, and the offline policy is ALLOW_CACHED.
 */
package unnamed

data class RemoteActivationConfig(
    val enabled: Boolean = false,
    val verifyUrl: String = "",
    val publicKeyBase64: String = "",
    val offlinePolicy: OfflinePolicy = OfflinePolicy.ALLOW_CACHED,
    val deliverUrl: Boolean = false,
    val encryptUrl: Boolean = false,
    val aesKeyBase64: String = "",
    val deviceBound: Boolean = false,
)
