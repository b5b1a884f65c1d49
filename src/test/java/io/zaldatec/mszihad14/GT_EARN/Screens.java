package io.zaldatec.mszihad14.GT_EARN;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import gnu.mapping.Symbol;
import java.time.Duration;
import org.robolectric.Robolectric;

/** Opens the screens as the app does, with the database's owner storing data beside them. */
final class Screens {
  private Screens() {
  }

  /** Stores a value as the database's owner would. */
  static void store(String tag, Object value) {
    new FirebaseDB(Robolectric.setupActivity(Form.class)).StoreValue(tag, value);
    idle();
  }

  /** Opens a screen and lets its Initialize requests be answered. */
  static <T extends Form> T open(Class<T> screen) {
    T form = Robolectric.buildActivity(screen).setup().get();
    idle();
    return form;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lets Clock1 tick once. */
  static void tick() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
  }

  static Object global(Form form, String name) {
    return form.globalVarEnvironment.get(Symbol.valueOf(name));
  }

  static Object component(Form form, String name) {
    return form.formEnvironment.get(Symbol.valueOf(name));
  }

  /** The class of the screen that the form opened last, or null. */
  static String opened(Form form) {
    Intent intent = shadowOf(form).getNextStartedActivity();
    return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
  }
}
