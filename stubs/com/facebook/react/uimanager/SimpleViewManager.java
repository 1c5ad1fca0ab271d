// Stand-in for React Native's SimpleViewManager (the bridge's native libraries do not load here).
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T> {
}
