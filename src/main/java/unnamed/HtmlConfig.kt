package unnamed

data class HtmlConfig(
    val projectId: String = "",
    val projectDir: String? = null,
    val entryFile: String = "index.html",
    val files: List<HtmlFile> = emptyList(),
    val enableJavaScript: Boolean = true,
    val enableLocalStorage: Boolean = true,
    val allowFileAccess: Boolean = true,
    val backgroundColor: String = "#FFFFFF",
    val loadMode: HtmlLoadMode = HtmlLoadMode.FILE,
    val port: Int = 0,
    val portConflictMode: PortConflictMode = PortConflictMode.AUTO_KILL,
) {
    // Falls back to index.html when the entry file or its base name is blank.
    fun resolveEntryFile(): String {
        // For example ".html" has a blank base name and resolves to index.html, while "app" has no
        // dot and is kept as is.
        val raw = entryFile.takeIf { it.isNotBlank() && it.substringBeforeLast(".").isNotBlank() }
        return raw ?: "index.html"
    }
}
