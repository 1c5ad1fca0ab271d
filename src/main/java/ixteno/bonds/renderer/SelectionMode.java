/*
 * Two selection modes; RendererEngine turns SINGLE into the single-selection flag.
 */
package ixteno.bonds.renderer;

public enum SelectionMode {
    SINGLE, MULTIPLE
}
