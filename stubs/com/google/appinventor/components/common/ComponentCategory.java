// Stand-in for the app builder's component palette categories (not served): only the one that the
// StartApp extension names.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  EXTENSION
}
