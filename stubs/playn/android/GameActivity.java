// Stand-in for PlayN's Android GameActivity (playn-android is not served): the activity whose main() starts the game.
package playn.android;

import android.app.Activity;

public abstract class GameActivity extends Activity {
  public abstract void main();
}
