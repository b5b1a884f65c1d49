// Stand-in for the app builder's Form (not served): the Activity of a screen and the container of
// its components. It holds what every screen shares: the form and global-variable environments,
// the queues that the screen's module fills and $define works off, the dispatch of events to the
// handlers bound in the form environment, error reporting, and opening another screen by its name.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Form extends Activity implements Component, ComponentContainer {
  private static final String LOG_TAG = "Form";

  /**
   * The runtime procedures of a screen's module, by their selector less the first one's. Every
   * frame numbers them alike; 4 is no procedure and 16 is the designer thunk, lambda2.
   */
  private static final String[] RUNTIME = {"getSimpleName", "android-log-form",
      "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
      "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
      "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
      "dispatchGenericEvent", "lookup-handler", null, "$define"};

  public final Map<Symbol, Object> formEnvironment = new LinkedHashMap<>();
  public final Map<Symbol, Object> globalVarEnvironment = new LinkedHashMap<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  @Override
  public Form getDispatchDelegate() {
    return this;
  }

  /**
   * Makes the procedures of a screen's module, one for each selector from base to last that its
   * frame handles, and registers them as the module's body does: the runtime procedures and the
   * handlers (pairs of selector and Component$Event name) are bound in the form environment and
   * each handler's event is registered; each global is set by a zero-argument lambda, and the other
   * zero-argument lambdas, lambda2 the first, run after creation. The placeholders of the lost
   * designer values are lambdas like any other, so each runs once, through the frame.
   */
  protected ModuleMethod[] procedures(ModuleBody frame, int base, int last, String[] globals,
      Object... handlers) {
    Map<Integer, String> names = new HashMap<>();
    for (int i = 0; i < handlers.length; i += 2) {
      names.put((Integer) handlers[i], (String) handlers[i + 1]);
    }
    ModuleMethod[] procs = new ModuleMethod[last + 1];
    for (int s = base; s <= last; s++) {
      String name = s - base < RUNTIME.length ? RUNTIME[s - base] : names.get(s);
      if (s != base + 4) {
        procs[s] = new ModuleMethod(frame, s, name == null ? "lambda" : name);
      }
    }
    formEnvironment.put(Symbol.valueOf(RUNTIME[2]), procs[base + 2]);
    for (int i = 0; i < RUNTIME.length; i++) {
      if (RUNTIME[i] != null) {
        call(RUNTIME[2], Symbol.valueOf(RUNTIME[i]), procs[base + i]);
      }
    }
    int global = 0;
    for (int s = base + 16; s <= last; s++) {
      String name = names.get(s);
      if (name != null) {
        call("add-to-form-environment", Symbol.valueOf(name), procs[s]);
        if (!name.startsWith("any$")) {
          int dollar = name.indexOf('$');
          call("add-to-events", name.substring(0, dollar), name.substring(dollar + 1));
        }
      } else if (s != base + 17 && frame.match0(procs[s], new CallContext()) == 0) {
        if (s != base + 16 && global < globals.length) {
          call("add-to-global-vars", Symbol.valueOf(globals[global++]), procs[s]);
        } else {
          call("add-to-form-do-after-creation", procs[s]);
        }
      }
    }
    return procs;
  }

  /** Applies the procedure bound under name in the form environment, as Scheme code calls it. */
  public Object call(String name, Object... args) {
    return apply((ModuleMethod) formEnvironment.get(Symbol.valueOf(name)), args);
  }

  /** Applies a procedure, as Scheme code does. */
  public Object apply(ModuleMethod procedure, Object... args) {
    try {
      return procedure.applyN(args);
    } catch (RuntimeException | Error e) {
      throw e;
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
  }

  /** A runtime procedure through the screen's module where it bound one, else this form's own. */
  private Object runtime(String name, Object... args) {
    if (formEnvironment.get(Symbol.valueOf(name)) instanceof ModuleMethod) {
      return call(name, args);
    }
    switch (name) {
      case "is-bound-in-form-environment":
        return isBoundInFormEnvironment((Symbol) args[0]);
      case "lookup-in-form-environment":
        return lookupInFormEnvironment((Symbol) args[0]);
      case "lookup-handler":
        return lookupHandler(args[0], args[1]);
      case "getSimpleName":
        return getSimpleName(args[0]);
      default:
        sendError(args[0]);
        return null;
    }
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    events.add(new Object[] {componentName, eventName});
  }

  /** Queues a component: its container's name, its class, its name and its init thunk or #f. */
  public void addToComponents(Object containerName, Object componentType, Object componentName,
      Object initThunk) {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk) {
    globalVars.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  /**
   * Makes each queued component in its container and binds it by name, runs the init thunks, sets
   * the globals, registers the events and runs the after-creation thunks, then raises this screen's
   * Initialize.
   */
  public void $define() throws Throwable {
    addToFormEnvironment(Symbol.valueOf(getClass().getSimpleName()), this);
    for (Object[] component : components) {
      Object container = lookupInFormEnvironment(Symbol.valueOf(component[0].toString()));
      addToFormEnvironment(Symbol.valueOf(component[2].toString()), ((Class<?>) component[1])
          .getConstructor(ComponentContainer.class).newInstance(container));
    }
    for (Object[] component : components) {
      if (component[3] instanceof ModuleMethod) {
        ((ModuleMethod) component[3]).apply0();
      }
    }
    for (Object[] var : globalVars) {
      addToGlobalVarEnvironment(Symbol.valueOf(var[0].toString()), ((ModuleMethod) var[1]).apply0());
    }
    for (Object[] event : events) {
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
    for (Object thunk : formDoAfterCreation) {
      ((ModuleMethod) thunk).apply0();
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** Runs the handler Component$Event if the component is the one bound under that name. */
  public boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args) {
    Symbol name = Symbol.valueOf(componentName);
    if (runtime("is-bound-in-form-environment", name) == Boolean.FALSE
        || runtime("lookup-in-form-environment", name) != component) {
      return false;
    }
    Object handler = runtime("lookup-handler", componentName, eventName);
    if (!(handler instanceof ModuleMethod)) {
      return false;
    }
    try {
      ((ModuleMethod) handler).applyN(args);
    } catch (Throwable e) {
      processException(e);
    }
    return true;
  }

  /** Runs the handler any$Type$Event with the component and notAlreadyHandled before the args. */
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    Object handler = runtime("lookup-handler", "any$" + runtime("getSimpleName", component), eventName);
    if (!(handler instanceof ModuleMethod)) {
      return;
    }
    Object[] all = new Object[args.length + 2];
    all[0] = component;
    all[1] = notAlreadyHandled;
    System.arraycopy(args, 0, all, 2, args.length);
    try {
      ((ModuleMethod) handler).applyN(all);
    } catch (Throwable e) {
      processException(e);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Shows the message of an error that a block raised. */
  public void processException(Object exception) {
    String message = exception instanceof Throwable
        ? ((Throwable) exception).getMessage() : String.valueOf(exception);
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    runtime("send-error", message);
  }

  public void sendError(Object message) {
    Log.e(LOG_TAG, String.valueOf(message));
  }

  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i(LOG_TAG, String.valueOf(message));
  }

  /** Opens the screen of this name, a class in this screen's package. */
  public void switchForm(String formName) {
    startActivity(new Intent().setClassName(this, getClass().getPackage().getName() + "." + formName));
  }
}
