package playn.sample.hello.android;

import android.app.Activity;
import android.os.Bundle;

/** Shows three molecule views, each running its own game. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
