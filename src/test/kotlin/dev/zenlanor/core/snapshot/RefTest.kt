/*
 * Checks that a RefHandle survives its bar-separated string form, and how RefResolver finds its
 * node again or reports why it went stale.
 */
package dev.zenlanor.core.snapshot

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class RefTest {
  private val button = NodeSignature("ok_button", "android.widget.Button", "OK")
  private val handle = RefHandle(3, "form", listOf(1, 0), button)

  /**
   * By default, anchor [0, 2] plus relative path [1, 0] lands on [0, 2, 1, 0], where the button
   * sits.
   */
  private fun resolve(
    handle: RefHandle = this.handle,
    generation: Long = 3,
    anchor: List<Int>? = listOf(0, 2),
    tree: Map<List<Int>, NodeSignature> = mapOf(listOf(0, 2, 1, 0) to button),
    search: ((List<Int>) -> List<Int>?)? = null,
  ) = RefResolver.resolve(handle, generation, { anchor }, { tree[it] }, search)

  @Test
  fun `a ref round-trips through its string form, escapes included`() {
    val odd = RefHandle(7, "a|b%7C", listOf(2, 0, 5), NodeSignature("id|1", "cls", "50% | off"))
    assertEquals(odd, RefHandle.decode(odd.encode()))
    val root = RefHandle(0, null, emptyList(), NodeSignature("", "", "text"))
    // A null anchor and an empty path, view id and class each encode as empty fields, leaving six
    // fields joined by five bars.
    assertEquals("0|||||text", root.encode())
    assertEquals(root, RefHandle.decode(root.encode()))
  }

  @Test
  fun `malformed refs decode to null`() {
    // Five fields, a non-numeric generation or a non-numeric path step each decode to null.
    assertNull(RefHandle.decode("3|form|1.0|id|cls"))
    assertNull(RefHandle.decode("x|form|1.0|id|cls|text"))
    assertNull(RefHandle.decode("3|form|1.a|id|cls|text"))
  }

  @Test
  fun `a ref resolves under its anchor or says why it is stale`() {
    assertEquals(Resolved.Found(listOf(0, 2, 1, 0)), resolve())
    assertEquals(Resolved.Stale(StaleReason.Generation), resolve(generation = 4))
    // An anchor that cannot be found gives NodeMissing. An empty slot, or a different view id at
    // the path, gives Moved.
    assertEquals(Resolved.Stale(StaleReason.NodeMissing), resolve(anchor = null))
    assertEquals(Resolved.Stale(StaleReason.Moved), resolve(tree = emptyMap()))
    assertEquals(Resolved.Stale(StaleReason.Moved), resolve(tree = mapOf(listOf(0, 2, 1, 0) to button.copy(viewId = "cancel"))))
    val label = RefHandle(3, null, listOf(1), NodeSignature("", "android.widget.TextView", "Hello"))
    val renamed = mapOf(listOf(1) to label.signature.copy(text = "Bye"))
    // Without a view id, the same class with other text is TextChanged, while another class is
    // Moved.
    assertEquals(Resolved.Stale(StaleReason.TextChanged), resolve(label, tree = renamed))
    assertEquals(Resolved.Stale(StaleReason.Moved), resolve(label, tree = mapOf(listOf(1) to button.copy(text = "Hello"))))
  }

  @Test
  fun `an anchored node with a view id is found again in its anchor's subtree`() {
    val moved = mapOf(listOf(0, 2, 3) to button)
    // The node has moved to [0, 2, 3], and the search callback returns that path.
    assertEquals(Resolved.Found(listOf(0, 2, 3)), resolve(tree = moved, search = { listOf(it[0], it[1], 3) }))
  }
}
