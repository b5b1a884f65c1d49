/*
 * Runs the Task screen. onCreate registers ColinTreeListView1, Clock1 and three Firebase
 * databases. Initialization then asks database 2 for plan, database 3 for balance and database 1
 * for tasks. Every reply or change report from any database goes to keep, which binds a global
 * named after the tag. When the tag is tasks, keep also loads the value into the list view. The
 * list's extra button writes the picked element under task in database 2, and Clock1 ticks request
 * the balance again.
 */
package io.zaldatec.mszihad14.GT_EARN;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.ColinTreeListView;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;

import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.List;

/**
 * The Task screen: it shows the tasks from Firebase in ColinTreeListView1, stores the picked one as
 * the task, and asks for the balance again on every Clock1 tick. Its procedures are reached
 * through Task$frame.
 */
public class Task extends Form {
  /** The open screen, which the static lambdas reach. */
  static Task screen;

  /**
   * Its $main is pointed at this form in onCreate.
   */
  private final Task$frame frame = new Task$frame();

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Set first so that static code acts on this form. A second Task instance would replace it.
    screen = this;
    frame.$main = this;
    // The arguments name the globals plan, balance, tasks and task and pair a number with each
    // handler's name.
    procedures(frame, 3, 73, new String[] {"plan", "balance", "tasks", "task"},
        33, "Task$Initialize", 52, "ColinTreeListView1$ExtraButtonClick",
        55, "Firebase_Database1$GotValue", 56, "Firebase_Database1$DataChanged",
        59, "Firebase_Database2$GotValue", 60, "Firebase_Database2$DataChanged",
        63, "Clock1$Timer", 70, "Firebase_Database3$DataChanged", 71, "Firebase_Database3$GotValue");
    // These names are the ones component() and list() look up later.
    call("add-to-components", "Task", ColinTreeListView.class, "ColinTreeListView1", Boolean.FALSE);
    call("add-to-components", "Task", Clock.class, "Clock1", Boolean.FALSE);
    // Registers Firebase_Database1 to Firebase_Database3, the exact names database(number) builds.
    for (int i = 1; i <= 3; i++) {
      call("add-to-components", "Task", FirebaseDB.class, "Firebase_Database" + i, Boolean.FALSE);
    }
    call("$define");
  }

  private Object component(String name) {
    return call("lookup-in-form-environment", Symbol.valueOf(name), Boolean.FALSE);
  }

  private FirebaseDB database(int number) {
    return (FirebaseDB) component("Firebase_Database" + number);
  }

  private ColinTreeListView list() {
    // The cast fails if ColinTreeListView1 is bound to another type.
    return (ColinTreeListView) component("ColinTreeListView1");
  }

  /** Sets the global variable named by the tag to the value; the tasks also become the list's. */
  private Object keep(Object tag, Object value) {
    call("add-to-global-var-environment", Symbol.valueOf(String.valueOf(tag)), value);
    call("android-log-form", "kept " + tag);
    // Only a tag equal to the string "tasks" updates the list. Its value must then be a List, or
    // the cast throws.
    if ("tasks".equals(tag)) {
      list().Elements((List<?>) value);
    }
    return Values.empty;
  }

  public Object Task$Initialize() {
    database(2).GetValue("plan", "");
    database(3).GetValue("balance", "");
    // An empty ArrayList is the value if tasks is absent, so the List cast in keep still succeeds
    // and the list view is simply emptied.
    database(1).GetValue("tasks", new ArrayList<>());
    return Values.empty;
  }

  public Object Clock1$Timer() {
    // Each tick repeats the balance request; the reply rebinds balance through database 3's
    // handlers.
    database(3).GetValue("balance", "");
    return Values.empty;
  }

  /** The picked element, by its 1-based index, is stored as the task. */
  public Object ColinTreeListView1$ExtraButtonClick(Object index) {
    // The index is 1-based, so elements [a, b, c] with index 2 store "b". An index of 0 or one
    // past the end throws IndexOutOfBoundsException.
    database(2).StoreValue("task", list().Elements().get(((Number) index).intValue() - 1));
    return Values.empty;
  }

  public Object Firebase_Database1$GotValue(Object tag, Object value) {
    return keep(tag, value);
  }

  public Object Firebase_Database1$DataChanged(Object tag, Object value) {
    // Change reports take the same path as first replies, so an updated tasks list refreshes the
    // list view.
    return keep(tag, value);
  }

  public Object Firebase_Database2$GotValue(Object tag, Object value) {
    return keep(tag, value);
  }

  public Object Firebase_Database2$DataChanged(Object tag, Object value) {
    return keep(tag, value);
  }

  public Object Firebase_Database3$GotValue(Object tag, Object value) {
    return keep(tag, value);
  }

  public Object Firebase_Database3$DataChanged(Object tag, Object value) {
    // Binds balance from database 3's change reports, as well as from its replies.
    return keep(tag, value);
  }

  /** The designer thunk: the title; the list shows its elements. */
  static Object lambda2() {
    // Sets only the title. The list's contents come from keep.
    screen.setTitle("Task");
    return Values.empty;
  }

  // Placeholders for the designer detail that was lost; each runs once after creation.
  static Object lambda3() { return Values.empty; }
  static Object lambda4() { return Values.empty; }
  static Object lambda5() { return Values.empty; }
  static Object lambda6() { return Values.empty; }
  static Object lambda7() { return Values.empty; }
  static Object lambda8() { return Values.empty; }
  static Object lambda9() { return Values.empty; }
  static Object lambda10() { return Values.empty; }
  static Object lambda11() { return Values.empty; }
  static Object lambda13() { return Values.empty; }
  static Object lambda14() { return Values.empty; }
  static Object lambda16() { return Values.empty; }
  static Object lambda17() { return Values.empty; }
  static Object lambda18() { return Values.empty; }
  static Object lambda19() { return Values.empty; }
  static Object lambda20() { return Values.empty; }
  static Object lambda21() { return Values.empty; }
  static Object lambda22() { return Values.empty; }
  static Object lambda23() { return Values.empty; }
  static Object lambda24() { return Values.empty; }
  static Object lambda25() { return Values.empty; }
  static Object lambda26() { return Values.empty; }
  static Object lambda27() { return Values.empty; }
  static Object lambda28() { return Values.empty; }
  static Object lambda29() { return Values.empty; }
  static Object lambda30() { return Values.empty; }
  static Object lambda31() { return Values.empty; }
  static Object lambda32() { return Values.empty; }
  static Object lambda33() { return Values.empty; }
  static Object lambda34() { return Values.empty; }
  static Object lambda35() { return Values.empty; }
  static Object lambda36() { return Values.empty; }
  static Object lambda37() { return Values.empty; }
  static Object lambda38() { return Values.empty; }
  static Object lambda39() { return Values.empty; }
  static Object lambda40() { return Values.empty; }
  static Object lambda41() { return Values.empty; }
  static Object lambda42() { return Values.empty; }
  static Object lambda43() { return Values.empty; }
  static Object lambda44() { return Values.empty; }
  static Object lambda45() { return Values.empty; }
  static Object lambda46() { return Values.empty; }
  static Object lambda47() { return Values.empty; }
  static Object lambda48() { return Values.empty; }
}
