// Stand-in for PlayN's Android audio (playn-android is not served): the game plays no sound, so nothing to pause.
package playn.android;

import playn.core.Audio;

public class AndroidAudio extends Audio {
  public void onPause() {
  }

  public void onResume() {
  }

  public void onDestroy() {
  }
}
