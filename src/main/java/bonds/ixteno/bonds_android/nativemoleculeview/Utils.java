/*
 * Converts values between Java arrays, the renderer's Answer and React bridge arrays and maps.
 */
package bonds.ixteno.bonds_android.nativemoleculeview;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import ixteno.bonds.renderer.Answer;

public class Utils {
  public static WritableArray toWritableArray(String[] elements) {
    WritableArray array = Arguments.createArray();
    // The input must not be null, because the enhanced for loop dereferences it.
    for (String element : elements) {
      array.pushString(element);
    }
    return array;
  }

  public static String[] toStringArray(ReadableArray readableArray) {
    // The result has the same length and order as the bridge array, and each element is read as a
    // string.
    String[] strings = new String[readableArray.size()];
    for (int i = 0; i < readableArray.size(); i++) {
      strings[i] = readableArray.getString(i);
    }
    return strings;
  }

  public static ReadableMap toReadableMap(Answer answer) {
    WritableMap map = Arguments.createMap();
    // These four keys are the shape that getAnswerExact and getAnswerIsoform resolve to
    // JavaScript.
    map.putString("molecule", answer.getMolecule());
    map.putBoolean("isCorrect", answer.isCorrect());
    map.putString("errorType", answer.getErrorType());
    map.putString("moleculeHash", answer.getMoleculeHash());
    return map;
  }
}
