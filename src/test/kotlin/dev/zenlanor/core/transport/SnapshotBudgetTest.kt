/*
 * Checks the two helpers of SnapshotBudget. effectiveBudget takes the request, or else the
 * default, caps it at the maximum and keeps it at least 1. trim keeps the rows that fit, counting
 * one extra byte for each row.
 */
package dev.zenlanor.core.transport

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SnapshotBudgetTest {
  @Test
  fun `the budget falls back to the default and is capped`() {
    assertEquals(6_000, SnapshotBudget.effectiveBudget(6_000, 4_096, 8_192))
    assertEquals(8_192, SnapshotBudget.effectiveBudget(10_000, 4_096, 8_192))
    assertEquals(4_096, SnapshotBudget.effectiveBudget(null, 4_096, 8_192))
    assertEquals(4_096, SnapshotBudget.effectiveBudget(-1, 4_096, 8_192))
    assertEquals(8_192, SnapshotBudget.effectiveBudget(null, 10_000, 8_192))
    // With the default and the cap both 0, the result is still 1, so the budget never reaches
    // zero.
    assertEquals(1, SnapshotBudget.effectiveBudget(null, 0, 0))
  }

  @Test
  fun `trim keeps the prefix that fits with one separator byte a row`() {
    // Rows 3 and 4 cost 4 + 5 = 9 of 10 bytes. Adding the 5 would make 15, so the list is cut
    // there and marked truncated.
    assertEquals(SnapshotBudget.Trimmed(listOf(3, 4), truncated = true), SnapshotBudget.trim(listOf(3, 4, 5, 1), 10) { it })
    assertEquals(SnapshotBudget.Trimmed(listOf(4, 4), truncated = false), SnapshotBudget.trim(listOf(4, 4), 10) { it })
    // A first row larger than the budget is still kept, and the result is not marked truncated.
    assertEquals(SnapshotBudget.Trimmed(listOf(50), truncated = false), SnapshotBudget.trim(listOf(50), 0) { it })
  }
}
