// Stand-in for the app builder's component annotation of this name (not served): only the elements
// that the StartApp extension sets.
package com.google.appinventor.components.annotations.androidmanifest;

public @interface ActivityElement {
  String name();

  String configChanges();

  String screenOrientation() default "";
}
