/*
 * Lists offline policies; ALLOW_CACHED is its only constant.
 */
package unnamed

enum class OfflinePolicy {
    ALLOW_CACHED
}
