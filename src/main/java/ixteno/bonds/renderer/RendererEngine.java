package ixteno.bonds.renderer;

import java.util.SortedSet;

import jsinterop.annotations.JsConstructor;
import jsinterop.annotations.JsMethod;
import jsinterop.annotations.JsType;

import ixteno.bonds.algorithm.GeometryDeterminer;
import ixteno.bonds.geometry_maps.GeometryMaps;
import ixteno.bonds.geometry_maps.loading.GeometryAssetLoader;
import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.molecule_models.Bond;
import ixteno.bonds.molecule_models.ElementTree;
import ixteno.bonds.persistence.LocalMoleculeRepo;
import ixteno.bonds.util.BMath;
import ixteno.bonds.util.BondsLogger;
import ixteno.bonds.util.IntPairSet;
import ixteno.bonds.util.PairSet;

@JsType
public class RendererEngine {
    /**
     * Labels for the bond-type dial, one per position from left to right. updateDials pairs them
     * with the range 0 to 1.
     */
    private static final String[] BOND_TYPE_DISPLAY_VALUES =
            {"-", "=", String.valueOf((char) 8801)};

    private final Lock lock = new Lock();

    private LocalMoleculeRepo localMoleculeRepo;


    private Renderer2 renderer;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private DisplayState displayState = new DisplayState();
    private final AnswerChecker answerChecker;

    private StateDifferences stateDifferences;

    @JsConstructor
    public RendererEngine(GeometryAssetLoader geometryAssetLoader) {
        BondsLogger.i("RenderEngine created");
        // This assigns a static field, so every engine shares the determiner built by the most
        // recently constructed one.
        GeometryMaps geometryMaps = new GeometryMaps(geometryAssetLoader);
        // This might be bad design:
        MoleculeActions.geometryDeterminer = new GeometryDeterminer(geometryMaps);
        this.answerChecker = new AnswerChecker();
        stateDifferences = new StateDifferences();
    }

    /**
     * Renders at once, so state changed before a renderer was attached shows up now. render does
     * nothing while the renderer is null.
     */
    @JsMethod
    public void setRenderer(Renderer2 renderer) {
        this.renderer = renderer;
        render();
    }

    public void setLocalMoleculeRepo(LocalMoleculeRepo localMoleculeRepo) {
        this.localMoleculeRepo = localMoleculeRepo;
    }

    public void renderEverythingDeselected() {
        this.stateDifferences.renderEverythingDeselected(renderer);
    }

    /**
     * The state difference is drawn first and the selection over it. Sliders and dials are
     * refreshed last because they read the state just drawn.
     */
    private void render() {
        if (renderer != null) {
            this.stateDifferences
                    .getCurrentStateDifference()
                    .renderStateDifference(this.renderer, this.displayState);
            this.stateDifferences.renderSelectionState(renderer);

            setSliderToCurrentNumberOfBonds();
            setSliderToCurrentNumberOfElectrons();
            updateDials();
        }
    }

    public static void setLoggingEnabled(boolean enabled) {
        BondsLogger.setEnabled(enabled);
    }

    /**
     * A new StateDifferences drops undo history, selection and dial choices. The renderer is
     * cleared before redrawing so nothing from the old molecule stays on screen.
     */
    public void reset() {
        this.stateDifferences = new StateDifferences();
        if (renderer != null) {
            renderer.clear();
            this.render();
        }
    }

    /**
     * Needs a non-null renderer. The callers either check for one or expect it to be set.
     */
    private void setSliderToCurrentNumberOfBonds() {
        final int barGraphPosition =
                this.stateDifferences.getCurrentEntityValueForSlider(StateDifferences.EntityType.BOND);
        renderer.setBondSliderValue(barGraphPosition);
    }

    private void setSliderToCurrentBondType() {
        final Bond.BondType currentBondTypeForSlider =
                this.stateDifferences.getCurrentBondTypeForSlider();
        renderer.setBondTypeSliderValue(currentBondTypeForSlider.asFraction);
    }

    private void setSliderToCurrentNumberOfElectrons() {
        final int currentEntityValueForSlider =
                stateDifferences.getCurrentEntityValueForSlider(StateDifferences.EntityType.ELECTRON_COUNT);
        renderer.setLonePairSliderValue(currentEntityValueForSlider);
    }

    /**
     * @param position 0.0f is the left end of the slider. 1.0f is the right end.
     */
    public void bondsSliderTouched(float position) {
        // The unit fraction is converted to a value on the bonds dial before it is used.
        this.bondsSliderScaledTouch(this.stateDifferences.getBondsDialFromUnitFraction(position));
    }

    /**
     * @param position 0.0f is the left end of the slider. 1.0f is the right end.
     */
    public void bondsSliderLetGo(float position) {
        this.bondsSliderLetGoScaled(this.stateDifferences.getBondsDialFromUnitFraction(position));
    }

    /**
     *
     * @param position 0.0f is the left end of the slider. 1.0f is the right end.
     * @deprecated use leftSliderTouchedScaled() instead.
     */
    @Deprecated
    public void lonePairSliderTouched(float position) {
        this.lonePairSliderScaledTouch(this.stateDifferences.getLonePairDialFromUnitFraction(position));
    }

    /**
     * @param position 0.0f is the left end of the slider. 1.0f is the right end.
     * @deprecated use leftSliderLetGoScaled() instead
     */
    @Deprecated
    public void lonePairSliderLetGo(float position) {
        this.lonePairSliderLetGoScaled(this.stateDifferences.getLonePairDialFromUnitFraction(position));
    }

    /**
     * Called when the user lets go of the bond-type slider.
     * @param value the slider position, looked up in the bond type unit map.
     */
    public void bondTypeSliderLetGo(float value) {
        BondsLogger.i("bondTypeSliderLetGo: " + value);
        // The value is used as a map key, not rounded, so it has to match one of the UNIT_MAP keys
        // exactly.
        sliderLetGoScaled(Bond.BondType.UNIT_MAP.get(value).asInt, StateDifferences.EntityType.BOND_TYPE);
    }

    /**
     * @param value the bond-type slider position, converted to a scaled value.
     */
    public void bondTypeValueChanged(float value) {
        BondsLogger.i("bondTypeValueChanged: " + value);
        sliderScaledTouch(Bond.BondType.toScaledValue(value), StateDifferences.EntityType.BOND_TYPE, false);
    }

    /**
     *
     * Called when user completes the drag of a slider.
     */
    public void leftSliderLetGoScaled(float scaledValue) {
        // In BONDS state the left slider drives the electron count. In BOND_TYPE state it drives
        // the bond type, and the raw value goes on as a UNIT_MAP key.
        SelectionState.DialsDisplayState dialsDisplayState = stateDifferences.getDialsDisplayState();
        switch (dialsDisplayState) {
            case BONDS:
                sliderLetGoScaled(scaledValue, dialsDisplayState.leftSliderType);
                break;
            case BOND_TYPE:
                bondTypeSliderLetGo(scaledValue);
                break;
        }
    }

    /**
     * Called when user completes the drag of a slider.
     */
    public void rightSliderLetGoScaled(float scaledValue) {
        // Both display states give BOND as the right slider type, so this always changes bond
        // counts.
        sliderLetGoScaled(scaledValue, stateDifferences.getDialsDisplayState().rightSliderType);
    }

    /**
     * Called NOT when user completes the drag of a slider
     */
    public void leftSliderTouchedScaled(float scaledValue) {
        SelectionState.DialsDisplayState dialsDisplayState = stateDifferences.getDialsDisplayState();
        switch (dialsDisplayState) {
            case BONDS:
                sliderScaledTouch(scaledValue, dialsDisplayState.leftSliderType, false);
                break;
            case BOND_TYPE:
                bondTypeValueChanged(scaledValue);
                break;
        }
    }

    /**
     * Called NOT when user completes the drag of a slider
     */
    public void rightSliderTouchedScaled(float scaledValue) {
        sliderScaledTouch(scaledValue, stateDifferences.getDialsDisplayState().rightSliderType, false);
    }

    /**
     * @param position the dial value of the bonds slider.
     */
    protected void bondsSliderLetGoScaled(float position) {
        BondsLogger.i("bondsSliderLetGoScaled: " + position);
        sliderLetGoScaled(position, StateDifferences.EntityType.BOND);
    }

    /**
     *
     * Natural number position of slider is the number of electrons of
     * the selected element.  There might be more than 1 element selected.
     *
     * This method is called when the slider has finished being moved.
     *
     * @param position the dial value of the lone pair slider.
     */
    protected void lonePairSliderLetGoScaled(float position) {
        BondsLogger.i("java lonePairSliderLetGoScaled " + position);
        sliderLetGoScaled(position, StateDifferences.EntityType.ELECTRON_COUNT);
    }

    /**
     * Rounds to the nearest whole value before committing, e.g. 2.6 gives 3 and 2.5 gives 3. Dials
     * are refreshed afterwards because the commit can change their ranges.
     */
    private void sliderLetGoScaled(float position, StateDifferences.EntityType entityType) {
        int roundedPosition = Math.round(position);

        sliderScaledTouch(roundedPosition, entityType, true);

        updateDials();
    }



    /**
     * The difference that undo returns is rendered first, then the selection, then the dials.
     */
    public void undo() {
        this.stateDifferences.undo().renderStateDifference(renderer, displayState);
        this.stateDifferences.renderSelectionState(renderer);

        updateDials();
    }

    /**
     * @param position the dial value of the bonds slider.
     */
    protected void bondsSliderScaledTouch(float position) {
        BondsLogger.i("bondsSliderScaledTouch " + position);
        sliderScaledTouch(position, StateDifferences.EntityType.BOND, false);
    }

    /**
     * @param position the dial value of the lone pair slider.
     */
    protected void lonePairSliderScaledTouch(float position) {
        BondsLogger.i("lonePairSliderScaledTouch: " + position);
        sliderScaledTouch(position, StateDifferences.EntityType.ELECTRON_COUNT, false);
    }

    /**
     * letGo false previews a drag. letGo true, passed only by sliderLetGoScaled, commits the
     * value.
     */
    private void sliderScaledTouch(float position, StateDifferences.EntityType entityType, boolean letGo) {
        this.stateDifferences
                .getStateDifference(position, entityType, letGo)
                .renderStateDifference(renderer, displayState);
    }

    /**
     * Unlike sliderScaledTouch, the position is handed to StateDifferences without dial scaling.
     */
    public void sliderTouch(float position, StateDifferences.EntityType entityType, boolean letGo) {
        this.stateDifferences
                .getStateDifferenceNonScaled(position, entityType, letGo)
                .renderStateDifference(renderer, displayState);
    }

    /**
     * All renderer setters run before sendEvent, so the renderer sees one event carrying the
     * finished dial state.
     */
    private void updateDials() {
        SelectionState.DialsDisplayState dialsDisplayState =
                this.stateDifferences.getDialsDisplayState();
        switch(dialsDisplayState) {
            case BONDS:
                renderer.showBondSlider();
                renderer.showElectronSlider();

                // Ranges come from the ends of the sorted dial sets, e.g. a dial of {0, 1, 2, 3}
                // gives the range 0 to 3.
                renderer.setBondDialRange(
                        getBondsDial().first(),
                        getBondsDial().last());
                renderer.setElectronDialRange(
                        getElectronDial().first(),
                        getElectronDial().last());

                renderer.setBondDialDisplayValues(getBondsDialStrings());
                renderer.setElectronDialDisplayValues(getLonePairDialStrings());

                setSliderToCurrentNumberOfElectrons();
                setSliderToCurrentNumberOfBonds();

                break;
            case BOND_TYPE:
                renderer.showBondTypeSlider();

                renderer.setBondTypeDialDisplayValues(BOND_TYPE_DISPLAY_VALUES);
                // Bond-type positions are fractions, matching the asFraction value set in
                // setSliderToCurrentBondType.
                renderer.setBondTypeDialRange(
                        0,
                        1
                );

                setSliderToCurrentNumberOfBonds();
                setSliderToCurrentBondType();
                break;
        }

        renderer.sendEvent();
    }

    /**
     * Cycles through the available selection modes.
     */
    public void selectionModeButtonClicked() {
        // Only two modes exist, so each click switches to the other one.
        if (selectionMode == SelectionMode.SINGLE) {
            enableMultipleSelectionMode();
        } else {
            enableSingleSelectionMode();
        }
    }

    /**
     * The mode is set before the clicks below so they are handled as single-selection clicks.
     * Re-clicking one selected item then leaves only that item selected.
     */
    private void enableSingleSelectionMode() {
        selectionMode = SelectionMode.SINGLE;
        if (!stateDifferences.getSelectedBonds().isEmpty()) {
            // We've selected a bond and now are moving back
            // to single selection mode.  Deselect all but one bond:
            bondClickedWithId(stateDifferences.getSelectedBonds().first().getId());
        }
        if (!stateDifferences.getSelectedElements().isEmpty()) {
            // We've selected an element and now are moving back
            // to single selection mode.  Deselect all but one
            // of the selections.
            elementClicked(stateDifferences.getSelectedElements().iterator().next().getId());
        }
    }

    private void enableMultipleSelectionMode() {
        selectionMode = SelectionMode.MULTIPLE;
    }

    public void elementDoubleClicked(int atomicNumber) {
        renderer.showPeriodicTable();
        this.renderer.sendEvent();
    }


    /**
     * An element selection enables the periodic table button, while bondClickedWithId disables it.
     */
    public void elementClicked(int id) {
        BondsLogger.i("elementClicked " + id);
        boolean isSingleSelectMode = selectionMode == SelectionMode.SINGLE;
        this.stateDifferences.elementClicked(id, isSingleSelectMode);

        // Sliders are set before updateDials, which sets them again once the dial ranges are
        // updated.
        setSliderToCurrentNumberOfBonds();
        setSliderToCurrentNumberOfElectrons();
        this.updateDials();
        // State is ready.  Render it.
        this.stateDifferences.renderSelectionState(renderer);

        if (this.renderer != null) {
            this.renderer.enablePeriodicTableButton();
            this.renderer.sendEvent();
        }
    }


    public void bondClicked(int atomId1, int atomId2) {
        PairSet id = new IntPairSet(atomId1, atomId2);
        bondClickedWithId(id);
    }

    /**
     * Selects the bond and shows the bond-type dial.
     *
     * Deselects any other selected bonds if selection mode is single.
     *
	 * @param id id of a bond.
	 */
    public void bondClickedWithId(PairSet id) {
        boolean isSingleSelectMode = selectionMode == SelectionMode.SINGLE;
        this.stateDifferences.bondClicked(id, isSingleSelectMode);

        // State is ready.  Render it.
        this.stateDifferences.renderSelectionState(this.renderer);
        this.updateDials();

        if (this.renderer != null) {
            this.renderer.disablePeriodicTableButton();

            renderer.sendEvent();
        }
    }

    /**
     * Renders the elements and bonds based on their
     * selection state.
     */
    @Deprecated
    private void renderSelectionState() {
        this.stateDifferences.renderSelectionState(this.renderer);
    }

    /**
     * @return name of the current selection mode.
     */
    public String getSelectionModeName() {
        // The final return is reached only if a new mode is added without a case here.
        switch (selectionMode) {
            case SINGLE:
                return "Single Selection";
            case MULTIPLE:
                return "Multiple Selection";
        }
        return "Selection Mode";
    }

    /**
     * @param symbol  the symbol of the element to add to the
     *                selection.
     */
    protected void periodicTableElementClicked(String symbol) {
        // The symbol must be in PERIODIC_TABLE_REPO, because its atomic number is read from the
        // lookup result directly.
        periodicTableElementClicked(ElementTree.PERIODIC_TABLE_REPO.get(symbol).getAtomicNumber());
    }

    /**
     * @param atomicNumber the atomic number of the element to add to the
     *                     selection mode.
     */
    public void periodicTableElementClicked(int atomicNumber) {
        this.stateDifferences.atomicNumberSelected(atomicNumber).
                renderStateDifference(renderer, displayState);
    }

    private String[] getBondsDialStrings() {
        return BMath.convertToStringArray(getBondsDial());
    }

    private SortedSet<Integer> getBondsDial() {
        return stateDifferences.getBondsDial();
    }

    private String[] getLonePairDialStrings() {
        return BMath.convertToStringArray(getElectronDial());
    }

    private SortedSet<Integer> getElectronDial() {
        return stateDifferences.getLonePairsDial();
    }


    public String getSerializedMoleculeString() {
        return this.stateDifferences.getSerializedModel().toString();
    }

    public SerializedMoleculeModel getSerializedModel() {
        return this.stateDifferences.getSerializedModel();
    }

    public void setMolecule(String encodedModel) {
        // Resetting first means the loaded molecule starts with no undo history or selection from
        // the previous one.
        this.reset();

        StateDifference stateDifference = this.stateDifferences.setMolecule(encodedModel);

        // Without a renderer the loaded state is drawn later, when setRenderer is called.
        if (renderer != null) {
            stateDifference.renderStateDifference(renderer, this.displayState);
            updateDials();
        }
    }

    /**
     * @param moleculeId the id of the molecule to load from the local repo.
     */
    public void loadMolecule(String moleculeId) {
        // setLocalMoleculeRepo must have been called first.
        final String serialized = localMoleculeRepo.loadSerializedMolecule(moleculeId);
        this.setMolecule(serialized);
    }

    /**
     * @return the new value of ShowValenceElectronCount
     */
    public boolean toggleShowValenceElectronCount() {
        // The valence count and formal charge overlays are exclusive, so the other one is turned
        // off first. Each setter re-renders.
        this.setShowFormalCharge(false);
        this.setShowValenceElectronCount(!this.displayState.isShowValenceElectronCount());
        return this.displayState.isShowValenceElectronCount();
    }

    /**
     * @return the new value of ShowFormalCharge
     */
    public boolean toggleShowFormalCharge() {
        // Same exclusivity as in toggleShowValenceElectronCount.
        this.setShowValenceElectronCount(false);
        this.setShowFormalCharge(!this.displayState.isShowFormalCharge());
        return this.displayState.isShowFormalCharge();
    }

    protected void setShowValenceElectronCount(boolean showValenceElectronCount) {
        this.displayState.setShowValenceElectronCount(showValenceElectronCount);
        this.stateDifferences.getCurrentStateDifference().renderStateDifference(this.renderer, this.displayState);
    }

    protected void setShowFormalCharge(boolean showFormalCharge) {
        this.displayState.setShowFormalCharge(showFormalCharge);
        this.stateDifferences.getCurrentStateDifference().renderStateDifference(this.renderer, this.displayState);
    }

    public ElementTree getMolecule() {
        return stateDifferences.getMolecule();
    }

    /**
     * @param serializedTargetMolecule the molecule the
     *                                 learner is trying to solve
     *                                 for.
     */
    public void setProblem(String serializedTargetMolecule) {
        final ElementTree parsedTargetMolecule =
                ElementTree.create(serializedTargetMolecule);
        this.answerChecker.setMolecule(parsedTargetMolecule);
    }

    /**
     * @return an Answer created from the current molecule.
     */
    public Answer getAnswer() {
        return this.answerChecker.getAnswer(this.getMolecule());
    }

    /**
     * @param encodedTargetMolecule  compared to the current molecule
     * @param encodedEquivalentMolecules others that would also pass
     * @return an Answer object with a message if the two molecules
     *              are not exact-match structural isomers of each other.
     */
    public Answer getAnswerExact(String encodedTargetMolecule, String[] encodedEquivalentMolecules) {
        // A static check that uses only the encoded arguments, not this engine's molecule.
        return AnswerChecker.getAnswer(encodedTargetMolecule, encodedEquivalentMolecules, AnswerMode.EXACT_MATCH);
    }

    public Answer getAnswerIsoform(String encodedTargetMolecule, String[] encodedEquivalentMolecules) {
        return AnswerChecker.getAnswer(encodedTargetMolecule, encodedEquivalentMolecules, AnswerMode.ISOFORM);
    }

    public String getMoleculeHashExact(String encodedMolecule) {
        return AnswerChecker.getMoleculeHashExact(encodedMolecule);
    }

    public String getMoleculeHashIsoform(String encodedMolecule) {
        return AnswerChecker.getMoleculeHashIsoform(encodedMolecule);
    }

    /**
     * @return if the current molecule is a valid solution.
     */
    public boolean isIsoform() {
        return this.answerChecker.isIsoform(this.getMolecule());
    }

    /**
     * Saves the current molecule into local storage.
     *
     * @param name the suggested human-readable name - to also display.
     * @return the id that's needed to load the molecule.
     */
    public String saveCurrentMoleculeToLocalRepo(String name) {
        final String serializedModel = getSerializedModel().toString();
        // The id is the save time in milliseconds, so two saves in the same millisecond get the
        // same id.
        final String id = String.valueOf(System.currentTimeMillis());
        this.localMoleculeRepo.saveSerializedMolecule(id, name, serializedModel);
        return id;
    }

    private static float mapToUnityRange(float value, int bottom, int top) {
        float range = top - bottom;
        if (range == 0) {
            return 0.0f;
        }

        float relative = value - bottom;

        return relative / range;
    }
}
