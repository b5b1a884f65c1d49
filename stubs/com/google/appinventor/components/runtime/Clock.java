// Stand-in for the app builder's Clock component (not served): raises Timer every TimerInterval
// (1000 ms), on from the start, on the main looper, until its form is destroyed.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock extends AndroidNonvisibleComponent {
  private static final int TIMER_INTERVAL = 1000;

  private final Handler handler = new Handler(Looper.getMainLooper());

  public Clock(ComponentContainer container) {
    super(container.$form());
    handler.postDelayed(this::tick, TIMER_INTERVAL);
  }

  private void tick() {
    if (form.isDestroyed()) {
      return;
    }
    Timer();
    handler.postDelayed(this::tick, TIMER_INTERVAL);
  }

  public void Timer() {
    EventDispatcher.dispatchEvent(this, "Timer");
  }
}
