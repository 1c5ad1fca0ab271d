/*
 * Builds the scene for the molecule view and connects it to the RendererEngine. It adds a white
 * background layer and a container group whose origin puts its (0, 0) at the screen centre; that
 * group holds the structure group that PlaynRenderer draws into. Taps that the renderer's listener
 * reports are passed to the engine, which is then given the renderer, so the engine has to exist
 * before the renderer is built. onResize redoes the centring for the new screen size and asks the
 * renderer to recentre the structure.
 */
package playn.sample.hello.core;

import jsinterop.annotations.JsMethod;
import jsinterop.annotations.JsType;

import ixteno.bonds.geometry_maps.loading.GeometryAssetLoader;
import ixteno.bonds.renderer.RendererEngine;
import ixteno.bonds.util.IntPairSet;

import playn.core.Platform;
import playn.core.Surface;
import playn.scene.GroupLayer;
import playn.scene.Layer;
import playn.scene.Pointer;
import playn.scene.SceneGame;

import pythagoras.f.IDimension;

@JsType
public class HelloGame extends SceneGame {

	public int peaCount = 0;
	public String dummyString = "playN DummyString";

	private float bondSliderValue = 0.0f;
	private float electronSliderValue = 0.0f;
	private float bondTypeSliderValue = 0.0f;

	public final Pointer pointer;
	
	private final RendererEngine engine;

	public GroupLayer containerGroup;
	public GroupLayer structureGroup;

	private PlaynRenderer renderer;

	public HelloGame(Platform plat, GeometryAssetLoader assetLoader) {
		// Runs the game loop with an update step every 20 milliseconds.
		super(plat, 20);
		pointer = new Pointer(plat, rootLayer, true);
		IDimension size = plat.graphics().screenSize();

		engine = new RendererEngine(assetLoader);

		// create and add white background layer
		rootLayer.add(new Layer() {
			@Override
			protected void paintImpl(Surface surf) {
				// Fills the screen size read in the constructor; onResize does not change this
				// fill.
				surf.setFillColor(0xFFFFFFFF).fillRect(0, 0, size.width(), size.height());
			}
		});

		containerGroup = new GroupLayer();
		// A negative half-screen origin places the group's (0, 0) at the middle of the screen,
		// e.g. 800×600 gives origin (-400, -300).
		containerGroup.setOrigin(-size.width() / 2, -size.height() / 2);
		rootLayer.add(containerGroup);
		rootLayer.setSize(size);
		
		structureGroup = new GroupLayer();
		structureGroup.setOrigin(Layer.Origin.CENTER);
		containerGroup.add(structureGroup);
		
		renderer = new PlaynRenderer(plat, structureGroup, new MoleculeClickListener() {

			@Override
			public void elementClicked(int elementId) {
				engine.elementClicked(elementId);
			}

			@Override
			public void elementDoubleTapped(int elementId) {
				engine.elementDoubleClicked(elementId);
			}

			@Override
			public void bondClicked(IntPairSet atomIds) {
				engine.bondClickedWithId(atomIds);
			}
		});
		
		engine.setRenderer(renderer);
	}

	@JsMethod
	public String getPeaCount() {
		return "PEA COUNT: " + peaCount;
	}

	@JsMethod
	public String getDummyString() {
		return dummyString;
	}

	@JsMethod
	public void giveDummyString(String dummyString) {
		this.dummyString = dummyString;
	}
	
	@JsMethod
	public RendererEngine getEngine() {
		return engine;
	}
	
	public boolean hasControlsRenderer() {
		return renderer.hasControlsRenderer();
		
	}
	
	public void setControlsRenderer(ControlsRendererInterface controlsRenderer) {
		if (controlsRenderer == null) {
			plat.log().error("calling setControlsRenderer with null controlsRenderer");
		}
		renderer.setControlsRenderer(controlsRenderer);
		// Hands the renderer to the engine again after its controls renderer has changed.
		engine.setRenderer(renderer);
	}
	
	public void onStart() {
	}
	
	public void onResize() {
		IDimension size = plat.graphics().screenSize();
		  plat.log().info("ALVIN ON RESIZE: " + size);
		  containerGroup.setOrigin(-size.width() / 2, -size.height() / 2);
		  rootLayer.setSize(size);
		  renderer.centerStructure();
	  }
	
	@JsMethod
	public PlaynRenderer getRenderer() {
		return renderer;
	}
	
	/**
	 * Adds inc and clamps the result to 0..1, e.g. 0.9 + 0.25 gives 1 and 0.1 - 0.3 gives 0; the
	 * other two increment methods follow the same rule.
	 */
	private void incrementBondsSlider(float inc) {
		bondSliderValue += inc;
		if (bondSliderValue > 1f) {
			bondSliderValue = 1f;
		} else if (bondSliderValue < 0 ) {
			bondSliderValue = 0f;
		}
	}
	
	private void incrementElectronSlider(float inc) {
		electronSliderValue += inc;
		if (electronSliderValue > 1f) {
			electronSliderValue = 1f;
		} else if (electronSliderValue < 0 ) {
			electronSliderValue = 0f;
		}
	}
	
	private void incrementBondTypeSlider(float inc) {
		bondTypeSliderValue += inc;
		if (bondTypeSliderValue > 1f) {
			bondTypeSliderValue = 1f;
		} else if (bondTypeSliderValue < 0 ) {
			bondTypeSliderValue = 0f;
		}
	}

}
