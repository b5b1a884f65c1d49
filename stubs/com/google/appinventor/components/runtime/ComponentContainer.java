// Stand-in for the app builder's component runtime (not served): what holds components, the form
// it is on, its Activity, and the place where a visible component's view is added.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Activity $context();

  Form $form();

  void $add(AndroidViewComponent component);
}
