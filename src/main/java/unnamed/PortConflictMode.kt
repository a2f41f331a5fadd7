/*
 * Lists port-conflict modes; AUTO_KILL is its only constant.
 */
package unnamed

enum class PortConflictMode {
    AUTO_KILL
}
