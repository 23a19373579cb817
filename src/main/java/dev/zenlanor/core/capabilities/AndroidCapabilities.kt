package dev.zenlanor.core.capabilities

/** Android tool namespaces the device can expose. */
object AndroidCapabilities {
    /**
     * Read-only list; each entry is a full dotted namespace string.
     */
    val ALL = listOf(
        "tool.android.screen.snapshot",
        "tool.android.screen.screenshot",
        "tool.android.pointer",
        "tool.android.input",
        "tool.android.app",
        "tool.android.wait_for",
    )
}
