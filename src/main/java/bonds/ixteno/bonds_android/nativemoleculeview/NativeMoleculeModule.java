/*
 * Exposes molecule checks and view commands to JavaScript as a native module. The hash and answer
 * methods are stateless: they initialise the platform, call AnswerChecker and resolve the promise
 * right away. The view methods pass a React view tag to withMyView. That method queues a UI block
 * which finds the NativeMoleculeView for the tag and runs a handler on it. Each handler resolves
 * the promise itself, and withMyView rejects it when the tag resolves to some other view.
 */
package bonds.ixteno.bonds_android.nativemoleculeview;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIBlock;
import com.facebook.react.uimanager.UIManagerModule;

import loading.android.AndroidPlatformInitializer;

import ixteno.bonds.renderer.Answer;
import ixteno.bonds.renderer.AnswerChecker;
import ixteno.bonds.renderer.AnswerMode;

public class NativeMoleculeModule extends ReactContextBaseJavaModule {
  public NativeMoleculeModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    // JavaScript looks up the module under this name. It is the same string the view manager
    // returns for the view.
    return "NativeMoleculeView";
  }

  @ReactMethod
  public void getMoleculeHashExact(String moleculeJson, Promise promise) {
    // Each AnswerChecker entry point is preceded by platform initialisation with the application
    // context.
    AndroidPlatformInitializer.initializePlatform(getReactApplicationContext());
    promise.resolve(AnswerChecker.getMoleculeHashExact(moleculeJson));
  }


  @ReactMethod
  public void getMoleculeHashIsoform(String moleculeJson, Promise promise) {
    AndroidPlatformInitializer.initializePlatform(getReactApplicationContext());
    promise.resolve(AnswerChecker.getMoleculeHashIsoform(moleculeJson));
  }


  @ReactMethod
  public void getAnswerExact(String moleculeJson, ReadableArray moleculeHashes, Promise promise) {
    AndroidPlatformInitializer.initializePlatform(getReactApplicationContext());
    // The JavaScript array of hashes is copied into a String[]. Only the mode argument differs
    // from getAnswerIsoform.
    Answer answer = AnswerChecker.getAnswer(moleculeJson, Utils.toStringArray(moleculeHashes), AnswerMode.EXACT_MATCH);
    // Resolves with a map of molecule, isCorrect, errorType and moleculeHash.
    promise.resolve(Utils.toReadableMap(answer));
  }


  @ReactMethod
  public void getAnswerIsoform(String moleculeJson, ReadableArray moleculeHashes, Promise promise) {
    AndroidPlatformInitializer.initializePlatform(getReactApplicationContext());
    Answer answer = AnswerChecker.getAnswer(moleculeJson, Utils.toStringArray(moleculeHashes), AnswerMode.ISOFORM);
    promise.resolve(Utils.toReadableMap(answer));
  }


  @ReactMethod
  public void getMoleculeJsonString(final int viewId, final Promise promise) {
    // The work runs later in a UI block, so the promise settles after this method has returned.
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        promise.resolve(myView.getMoleculeJsonString());
      }
    });
  }

  @ReactMethod
  public void reset(final int viewId, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        myView.reset();
        // Resolves with null once the view has finished the action, so JavaScript can await the
        // action.
        promise.resolve(null);
      }
    });
  }

  @ReactMethod
  public void undo(final int viewId, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        myView.undo();
        promise.resolve(null);
      }
    });
  }

  @ReactMethod
  public void toggleShowFormalCharge(final int viewId, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        boolean newValue = myView.toggleShowFormalCharge();
        // Resolves with the toggled flag as returned by the view.
        promise.resolve(newValue);
      }
    });
  }

  @ReactMethod
  public void toggleShowValenceElectronCount(final int viewId, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        boolean newValue = myView.toggleShowValenceElectronCount();
        promise.resolve(newValue);
      }
    });
  }


  @ReactMethod
  public void rightSliderTouchedScaled(final int viewId, final float touchedPercent, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        myView.rightSliderTouchedScaled(touchedPercent);
        promise.resolve(null);
      }
    });
  }

  @ReactMethod
  public void rightSliderLetGoScaled(final int viewId, final float touchedPercent, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        myView.rightSliderLetGoScaled(touchedPercent);
        promise.resolve(null);
      }
    });
  }

  @ReactMethod
  public void periodicTableElementClicked(final int viewId, final int atomicNumber, final Promise promise) {
    withMyView(viewId, promise, new MyViewHandler() {
      @Override
      public void handle(NativeMoleculeView myView) {
        myView.periodicTableElementClicked(atomicNumber);
        promise.resolve(null);
      }
    });
  }

  /**
   * The UI manager runs UIBlocks on the UI thread after the operations already queued, which makes
   * it safe to touch the view from inside the block. On success the handler must settle the
   * promise, because this method only ever rejects.
   */
  private void withMyView(final int viewId, final Promise promise, final MyViewHandler handler) {
    ReactContext context = getReactApplicationContext();
    context.getNativeModule(UIManagerModule.class).addUIBlock(new UIBlock() {
      @Override
      public void execute(NativeViewHierarchyManager nativeViewHierarchyManager) {
        View view = nativeViewHierarchyManager.resolveView(viewId);
        if (view instanceof NativeMoleculeView) {
          handler.handle((NativeMoleculeView) view);
        } else {
          Log.e("Tomas", "Expected view to be instance of NativeMoleculeView, but found: " + view);
          // Rejects with code "NativeMoleculeView" for a tag that resolves to any other view type.
          promise.reject("NativeMoleculeView", "Unexpected view type");
        }
      }
    });
  }

  /**
   * Each caller passes an anonymous handler that performs one view call and resolves the promise.
   */
  public interface MyViewHandler {
    void handle(NativeMoleculeView myView);
  }
}
