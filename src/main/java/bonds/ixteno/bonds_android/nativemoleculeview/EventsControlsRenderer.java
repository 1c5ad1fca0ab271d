/*
 * Turns control-state callbacks from the molecule renderer into React Native device events. Each
 * setter or show call adds one entry to a pending map, keyed by the method's own name. sendEvent
 * emits the whole map to JavaScript as a single "controlsEvent" and then starts a new empty map.
 */
package bonds.ixteno.bonds_android.nativemoleculeview;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import playn.sample.hello.core.ControlsRendererInterface;

public class EventsControlsRenderer implements ControlsRendererInterface {
    private final DeviceEventManagerModule.RCTDeviceEventEmitter rctEventEmitter;
    /**
     * Holds the batch until the next sendEvent. A second call with the same key before then
     * overwrites the earlier value.
     */
    private WritableMap eventMap;


    public EventsControlsRenderer(ReactContext reactContext) {
        eventMap = Arguments.createMap();
        rctEventEmitter = reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
    }


    @Override
    public void sendEvent() {
        // The map is emitted first and only then replaced. Setters called after this line go into
        // a fresh batch and do not touch the map already handed to the bridge.
        rctEventEmitter.emit("controlsEvent", eventMap);
        eventMap = Arguments.createMap();
    }


    @Override
    public void setBondSliderValue(float percentFull) { eventMap.putDouble("setBondSliderValue", percentFull); }

    @Override
    public void setLonePairSliderValue(float percentFull) {
        eventMap.putDouble("setLonePairSliderValue", percentFull);
    }
    @Override
    public void setBondTypeSliderValue(float percentFull) { eventMap.putDouble("setBondTypeSliderValue", percentFull); }

    @Override
    public void setElectronDialDisplayValues(String[] values) {
        // The values must not be null, because Utils.toWritableArray iterates over them.
        eventMap.putArray("setElectronDialDisplayValues", Utils.toWritableArray(values));
    }

    @Override
    public void setBondDialDisplayValues(String[] values) {
        eventMap.putArray("setBondDialDisplayValues", Utils.toWritableArray(values));
    }

    @Override
    public void setBondTypeDialDisplayValues(String[] values) {
        eventMap.putArray("setBondTypeDialDisplayValues", Utils.toWritableArray(values));
    }

    @Override
    public void setBondDialRange(int low, int high) {
        WritableMap rangeObject = Arguments.createMap();
        // The ints are stored as doubles, so setBondDialRange(1, 3) adds {"setBondDialRange":
        // {"low": 1.0, "high": 3.0}}.
        rangeObject.putDouble("low", low);
        rangeObject.putDouble("high", high);
        eventMap.putMap("setBondDialRange", rangeObject);
    }

    @Override
    public void setElectronDialRange(int low, int high) {
        WritableMap rangeObject = Arguments.createMap();
        rangeObject.putDouble("low", low);
        rangeObject.putDouble("high", high);
        eventMap.putMap("setElectronDialRange", rangeObject);
    }

    @Override
    public void setBondTypeDialRange(int low, int high) {
        WritableMap rangeObject = Arguments.createMap();
        rangeObject.putDouble("low", low);
        rangeObject.putDouble("high", high);
        eventMap.putMap("setBondTypeDialRange", rangeObject);
    }

    @Override
    public void showBondTypeSlider() {
        // Only the key matters here. A null value marks the command as present in this batch.
        eventMap.putNull("showBondTypeSlider");
    }

    @Override
    public void showBondSlider() {
        eventMap.putNull("showBondSlider");
    }
    @Override
    public void showElectronSlider() {
        eventMap.putNull("showElectronSlider");
    }

    @Override
    public void showPeriodicTable() {
        eventMap.putNull("showPeriodicTable");
    }

    @Override
    public void enablePeriodicTableButton() {
        eventMap.putNull("enablePeriodicTableButton");
    }

    @Override
    public void disablePeriodicTableButton() {
        eventMap.putNull("disablePeriodicTableButton");
    }
}
