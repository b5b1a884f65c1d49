// Stand-in for the app builder's component runtime (not served): what every component is, the
// form that its events are dispatched to.
package com.google.appinventor.components.runtime;

public interface Component {
  Form getDispatchDelegate();
}
