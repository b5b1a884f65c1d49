// Stand-in for the app builder's component runtime (not served): hands a component's event to its
// form, once for each name under which the form registered that event, and then to the form's
// handler for any component of that type.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher {
  /** The events each form registered, as pairs of component name and event name. */
  private static final Map<Form, List<String[]>> REGISTRY = new WeakHashMap<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    REGISTRY.computeIfAbsent(form, key -> new ArrayList<>()).add(new String[] {componentName, eventName});
  }

  /** Returns whether a handler registered for the component's event ran. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component.getDispatchDelegate();
    boolean handled = false;
    for (String[] event : REGISTRY.getOrDefault(form, Collections.emptyList())) {
      if (event[1].equals(eventName) && form.dispatchEvent(component, event[0], eventName, args)) {
        handled = true;
      }
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
