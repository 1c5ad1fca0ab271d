// Stand-in for React Native's NativeViewHierarchyManager (the bridge's native libraries do not load here).
package com.facebook.react.uimanager;

import android.util.SparseArray;
import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each native view and its view manager by React tag; props reach the manager's @ReactProp
 * setters.
 */
public class NativeViewHierarchyManager {
  private final Map<String, ViewManager> mViewManagers = new HashMap<>();
  private final SparseArray<View> mTagsToViews = new SparseArray<>();
  private final SparseArray<ViewManager> mTagsToViewManagers = new SparseArray<>();

  NativeViewHierarchyManager(List<ViewManager> viewManagers) {
    for (ViewManager viewManager : viewManagers) {
      mViewManagers.put(viewManager.getName(), viewManager);
    }
  }

  /**
   * An unknown tag gives null in this stub, unlike React Native, which throws
   * IllegalViewOperationException; this stub also does not check that it is called on the UI
   * thread.
   */
  public synchronized View resolveView(int tag) {
    return mTagsToViews.get(tag);
  }

  synchronized void createView(ThemedReactContext themedContext, int tag, String className,
                               ReadableMap initialProps) {
    ViewManager viewManager = mViewManagers.get(className);
    View view = viewManager.createViewInstance(themedContext);
    view.setId(tag);
    mTagsToViews.put(tag, view);
    mTagsToViewManagers.put(tag, viewManager);
    updateProperties(tag, initialProps);
  }

  synchronized void updateProperties(int tag, ReadableMap props) {
    ViewManager viewManager = mTagsToViewManagers.get(tag);
    for (Method method : viewManager.getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop != null && props.hasKey(prop.name())) {
        // JS numbers arrive as doubles; each setter takes them in its own type.
        Object value = props.toHashMap().get(prop.name());
        Class<?> type = method.getParameterTypes()[1];
        try {
          method.invoke(viewManager, mTagsToViews.get(tag), type == float.class ? ((Number) value).floatValue()
              : type == int.class ? ((Number) value).intValue() : value);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new RuntimeException(e);
        }
      }
    }
  }
}
