// Stand-in for the app builder's FirebaseDB component (the Firebase server cannot be had): the data
// is kept in the process, one store shared by every instance of the app, and each answer comes as
// an event on the main looper.
package com.google.appinventor.components.runtime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FirebaseDB extends AndroidNonvisibleComponent {
  /** The store of each app process, with the instances that are told of its changes. */
  private static final Map<Context, Store> STORES = new WeakHashMap<>();

  private static final class Store {
    final Map<String, Object> values = new LinkedHashMap<>();
    final List<FirebaseDB> instances = new ArrayList<>();
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Store store;

  public FirebaseDB(ComponentContainer container) {
    super(container.$form());
    store = STORES.computeIfAbsent(form.getApplicationContext(), context -> new Store());
    store.instances.add(this);
  }

  public void GetValue(String tag, Object valueIfTagNotThere) {
    Object value = store.values.containsKey(tag) ? store.values.get(tag) : valueIfTagNotThere;
    handler.post(() -> GotValue(tag, value));
  }

  public void StoreValue(String tag, Object valueToStore) {
    store.values.put(tag, valueToStore);
    store.instances.removeIf(instance -> instance.form.isDestroyed());
    for (FirebaseDB instance : store.instances) {
      handler.post(() -> instance.DataChanged(tag, valueToStore));
    }
  }

  public void GetTagList() {
    List<String> tags = new ArrayList<>(store.values.keySet());
    handler.post(() -> TagList(tags));
  }

  public void GotValue(String tag, Object value) {
    EventDispatcher.dispatchEvent(this, "GotValue", tag, value);
  }

  public void DataChanged(String tag, Object value) {
    EventDispatcher.dispatchEvent(this, "DataChanged", tag, value);
  }

  public void TagList(List<String> value) {
    EventDispatcher.dispatchEvent(this, "TagList", value);
  }
}
