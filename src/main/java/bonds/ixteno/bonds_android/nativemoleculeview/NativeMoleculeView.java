/*
 * Wraps the molecule view so React props can arrive before the renderer engine exists. Values for
 * setMolecule and renderEverythingDeselected are cached while getRendererEngine() is null, and
 * main() applies them after the base setup and the controls wiring. The other methods call the
 * engine directly.
 */
package bonds.ixteno.bonds_android.nativemoleculeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.react.bridge.ReactContext;

import playn.android.MoleculeView;

public class NativeMoleculeView extends MoleculeView {

    /**
     * Holds a molecule that arrived before the engine existed. It is cleared once the engine
     * exists.
     */
    private String moleculeJsonCache = null;
    /**
     * Never cleared, so every later setMolecule applies it again.
     */
    private boolean renderEverythingDeselectedCache = false;

    public NativeMoleculeView(Context context) {
        super(context);
    }

    public NativeMoleculeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NativeMoleculeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

    }

    public NativeMoleculeView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    private void initialize() {
        // The cast requires the view's context to be a ReactContext. The view manager creates the
        // view with a ThemedReactContext, which satisfies this.
        EventsControlsRenderer eventsControlsRenderer = new EventsControlsRenderer((ReactContext)this.getContext());
        helloGame.setControlsRenderer(eventsControlsRenderer);
    }

    @Override
    public void main() {
        super.main();
        initialize();

        // Replays the cached molecule. A null cache leaves the engine's molecule unchanged and
        // only re-applies the deselect flag.
        setMolecule(moleculeJsonCache);
        renderEverythingDeselected(renderEverythingDeselectedCache);
    }

    @Override
    public void onSizeChanged() {
        helloGame.onResize();
    }

    public void rightSliderTouchedScaled(float progress) {
        getRendererEngine().rightSliderTouchedScaled(progress);
    }

    public void rightSliderLetGoScaled(float progress) {
        getRendererEngine().rightSliderLetGoScaled(progress);
    }

    public void leftSliderTouchedScaled(float progress) {
        getRendererEngine().leftSliderTouchedScaled(progress);
    }

    public void leftSliderLetGoScaled(float progress) {
        getRendererEngine().leftSliderLetGoScaled(progress);
    }

    public boolean toggleShowValenceElectronCount() {
        return getRendererEngine().toggleShowValenceElectronCount();
    }

    public boolean toggleShowFormalCharge() {
        return getRendererEngine().toggleShowFormalCharge();
    }

    public void reset() {
        getRendererEngine().reset();
    }

    public void undo() {
        getRendererEngine().undo();
    }

    public void renderEverythingDeselected() {
        getRendererEngine().renderEverythingDeselected();
    }

    /**
     * With an engine, true triggers deselection and false does nothing. Without one, the value is
     * only stored. For example, a true prop before the engine exists sets the cache, and main()
     * then deselects twice: once through setMolecule and once on the next line.
     */
    public void renderEverythingDeselected(boolean value) {
        if (getRendererEngine() != null) {
            if (value) {
                getRendererEngine().renderEverythingDeselected();
            }
        } else {
            renderEverythingDeselectedCache = value;
        }
    }

    public void periodicTableElementClicked(int atomicNumber) {
        getRendererEngine().periodicTableElementClicked(atomicNumber);
    }

    public String getMoleculeJsonString() {
        return getRendererEngine().getSerializedMoleculeString();
    }

    public void setMolecule(String moleculeJson) {
        if (getRendererEngine() != null) {
            // A null molecule with an engine present skips the engine call but still clears the
            // cache.
            if (moleculeJson != null) {
                getRendererEngine().setMolecule(moleculeJson);
            }
            this.moleculeJsonCache = null;
        } else {
            moleculeJsonCache = moleculeJson;
        }
        renderEverythingDeselected(renderEverythingDeselectedCache);
    }
}
