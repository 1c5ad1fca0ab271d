package ixteno.bonds.renderer;

/**
 * Selects how molecules are compared and hashed. A null mode is graded like ISOFORM at the final
 * resonance check.
 */
public enum AnswerMode {
  /**
   * Returns true if both molecule trees are resonance isoforms of each other.
   * Returns false otherwise
   */
  ISOFORM,

  /**
   * Returns true if both molecule trees exactly match, Returns false otherwise
   */
  EXACT_MATCH
}
