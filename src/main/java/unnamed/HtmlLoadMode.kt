/*
 * Lists HTML load modes; FILE is its only constant.
 */
package unnamed

enum class HtmlLoadMode {
    FILE
}
