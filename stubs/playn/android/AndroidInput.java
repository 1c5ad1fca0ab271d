// Stand-in for PlayN's Android input (playn-android is not served): MotionEvents and key events into PlayN's input signals.
package playn.android;

import android.view.KeyEvent;
import android.view.MotionEvent;

import playn.core.Input;
import playn.core.Key;
import playn.core.Platform;
import playn.core.Scale;
import playn.core.Touch;

public class AndroidInput extends Input {
  private final Platform plat;
  private final Scale scale;

  public AndroidInput(Platform plat, Scale scale) {
    super(plat);
    this.plat = plat;
    this.scale = scale;
  }

  @Override public boolean hasTouch() {
    return true;
  }

  /** A down or up concerns the pointer at the action index; a move or cancel, every pointer. */
  public boolean onTouch(MotionEvent event) {
    int action = event.getActionMasked();
    Touch.Event.Kind kind = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
        ? Touch.Event.Kind.START
        : action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP ? Touch.Event.Kind.END
        : action == MotionEvent.ACTION_MOVE ? Touch.Event.Kind.MOVE : Touch.Event.Kind.CANCEL;
    boolean one = kind == Touch.Event.Kind.START || kind == Touch.Event.Kind.END;
    int first = one ? event.getActionIndex() : 0;
    Touch.Event[] events = new Touch.Event[one ? 1 : event.getPointerCount()];
    for (int i = 0; i < events.length; i++) {
      int index = first + i;
      events[i] = new Touch.Event(0, event.getEventTime(), scale.invScaled(event.getX(index)),
          scale.invScaled(event.getY(index)), kind, event.getPointerId(index),
          event.getPressure(index), event.getSize(index));
    }
    plat.dispatchEvent(touchEvents, events);
    return true;
  }

  public void onKeyDown(int keyCode, KeyEvent event) {
    emitKey(keyCode, event, true);
  }

  public void onKeyUp(int keyCode, KeyEvent event) {
    emitKey(keyCode, event, false);
  }

  /** KEYCODE_A is Key.A and KEYCODE_1 is Key.K1; keys that PlayN names otherwise are not sent. */
  private void emitKey(int keyCode, KeyEvent event, boolean down) {
    String name = KeyEvent.keyCodeToString(keyCode).replace("KEYCODE_", "");
    for (Key key : Key.values()) {
      if (key.name().equals(name) || key.name().equals("K" + name)) {
        emitKeyPress(modifierFlags(event.isAltPressed(), event.isCtrlPressed(), event.isMetaPressed(),
            event.isShiftPressed()), event.getEventTime(), key, down);
      }
    }
  }
}
