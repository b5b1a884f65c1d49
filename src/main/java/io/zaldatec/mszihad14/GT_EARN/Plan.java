/*
 * Runs the Plan screen. onCreate registers the controls and three Firebase databases by name.
 * Initialization then asks database 2 for plan, database 3 for balance and database 1 for its tag
 * list. The tag list arrives in Firebase_Database1$TagList, which requests each listed tag from
 * database 1 through lambda95proc. Every database reply handler ends in keep, which binds a global
 * named after the tag. Card taps write the tapped card's name under plan in database 2, Clock1
 * ticks repeat the balance request, and the two labels switch screens. The static field screen,
 * set in onCreate, is how the static lambdas reach the open form.
 */
package io.zaldatec.mszihad14.GT_EARN;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.List;

/**
 * The Plan screen: it keeps every tag of Firebase_Database1 as a global, stores the tapped card's
 * name as the plan, asks for the balance again on every Clock1 tick, and opens Task from Label11
 * and Sign_up from Label12. Its procedures are reached through Plan$frame.
 */
public class Plan extends Form {
  /** The open screen, which the static lambdas reach. */
  static Plan screen;

  /**
   * Its $main is pointed at this form in onCreate, before any procedure built from it can run.
   */
  private final Plan$frame frame = new Plan$frame();
  /**
   * Filled once in onCreate. onCreate, TagList and GotValue pick entries from it by fixed index,
   * so it must be set before any of those events fire.
   */
  private ModuleMethod[] procs;

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Set before anything else so that lambda95proc and lambda2, which only see the static field,
    // act on this form. A second Plan instance would replace it.
    screen = this;
    frame.$main = this;
    // After the range 1 to 133 and the global names plan and balance, the arguments pair a number
    // with each event handler's name. The returned array is the one later code indexes.
    procs = procedures(frame, 1, 133, new String[] {"plan", "balance"},
        33, "any$MakeroidCardView$Click", 40, "Plan$Initialize", 99, "Label11$Click",
        104, "Label12$Click", 116, "Firebase_Database1$TagList", 121, "Firebase_Database1$GotValue",
        124, "Firebase_Database2$GotValue", 125, "Firebase_Database2$DataChanged",
        130, "Clock1$Timer", 133, "Firebase_Database3$GotValue");
    // The names given here are the ones component() looks up later, so renaming a control means
    // changing both places.
    call("add-to-components", "Plan", Label.class, "Label11", Boolean.FALSE);
    call("add-to-components", "Plan", Label.class, "Label12", Boolean.FALSE);
    call("add-to-components", "Plan", MakeroidCardView.class, "Card_View1", Boolean.FALSE);
    call("add-to-components", "Plan", MakeroidCardView.class, "Card_View2", Boolean.FALSE);
    call("add-to-components", "Plan", Clock.class, "Clock1", Boolean.FALSE);
    // Registers Firebase_Database1 to Firebase_Database3, the exact names database(number) builds.
    for (int i = 1; i <= 3; i++) {
      call("add-to-components", "Plan", FirebaseDB.class, "Firebase_Database" + i, Boolean.FALSE);
    }
    // Runs only after every component has been added.
    call("$define");
    // Calls the procedures at positions 27 and 29 of procs with this form, after $define.
    apply(procs[27], this);
    apply(procs[29], this);
  }

  /**
   * Every access to a named control in this class goes through this lookup of the names registered
   * in onCreate.
   */
  private Object component(String name) {
    return call("lookup-in-form-environment", Symbol.valueOf(name), Boolean.FALSE);
  }

  /**
   * database(2), for example, looks up "Firebase_Database2". If that name were bound to something
   * other than a FirebaseDB, the cast would throw ClassCastException.
   */
  private FirebaseDB database(int number) {
    return (FirebaseDB) component("Firebase_Database" + number);
  }

  /** Sets the global variable named by the tag to the value. */
  private Object keep(Object tag, Object value) {
    // The symbol comes from String.valueOf(tag), so a null tag binds a global named "null". For
    // example, tag gold with value 25 binds gold to 25 and logs "kept gold".
    call("add-to-global-var-environment", Symbol.valueOf(String.valueOf(tag)), value);
    call("android-log-form", "kept " + tag);
    // Returning Values.empty lets each reply handler return keep's result directly.
    return Values.empty;
  }

  /**
   * The three requests answer asynchronously, each through its own database's reply handler, and
   * "" is the value if a tag is absent. Only database 1 is asked for a tag list; its answer goes
   * to Firebase_Database1$TagList.
   */
  public Object Plan$Initialize() {
    database(2).GetValue("plan", "");
    database(3).GetValue("balance", "");
    database(1).GetTagList();
    return Values.empty;
  }

  /**
   * Each tick sends one more balance request. The reply reaches Firebase_Database3$GotValue and
   * rebinds the global balance, which is what PlanTest's clock test checks with a stored 9.
   */
  public Object Clock1$Timer() {
    database(3).GetValue("balance", "");
    return Values.empty;
  }

  public Object Label11$Click() {
    // The Task screen replaces this one. PlanTest checks it through Screens.opened.
    switchForm("Task");
    return Values.empty;
  }

  public Object Label12$Click() {
    switchForm("Sign_up");
    return Values.empty;
  }

  /** Either card: its name is stored as the plan. */
  public Object any$MakeroidCardView$Click(Object card, Object notAlreadyHandled) {
    // Tests by identity against Card_View1, so any other card, Card_View2 included, stores
    // "Card_View2". PlanTest expects the global plan to equal the tapped card's name once the
    // screen is idle.
    database(2).StoreValue("plan", card == component("Card_View1") ? "Card_View1" : "Card_View2");
    return Values.empty;
  }

  public Object Firebase_Database1$TagList(Object tags) {
    // The value must be a List, or the cast throws. Each tag becomes one GetValue on database 1.
    // For example, tags [silver, gold] give two requests and then globals silver and gold, as
    // PlanTest checks.
    for (Object tag : (List<?>) tags) {
      apply(procs[115], tag);
    }
    return Values.empty;
  }

  public Object Firebase_Database1$GotValue(Object tag, Object value) {
    // The global is bound before any list handling, so the value is kept whatever its type.
    keep(tag, value);
    // Only List values go through the item steps. Each item passes through the procedures at
    // positions 117 to 120 in order, and each step receives the previous step's result.
    if (value instanceof List) {
      for (Object item : (List<?>) value) {
        for (int selector = 117; selector <= 120; selector++) {
          item = apply(procs[selector], item);
        }
      }
    }
    return Values.empty;
  }

  public Object Firebase_Database2$GotValue(Object tag, Object value) {
    // Database 2 replies and change reports both just bind the global; a card tap's stored plan
    // comes back this way.
    return keep(tag, value);
  }

  public Object Firebase_Database2$DataChanged(Object tag, Object value) {
    return keep(tag, value);
  }

  public Object Firebase_Database3$GotValue(Object tag, Object value) {
    // Binds balance from the initial request and from every Clock1 tick.
    return keep(tag, value);
  }

  /** The loop body of Firebase_Database1$TagList: asks Firebase_Database1 for the tag. */
  static Object lambda95proc(Object tag) {
    // Static, so it reaches the form only through screen. String.valueOf turns the tag into the
    // key that database 1 is asked for.
    screen.database(1).GetValue(String.valueOf(tag), "");
    return Values.empty;
  }

  // Placeholders for the lost steps on each item of a list value in Firebase_Database1$GotValue.
  static Object lambda96proc(Object item) { return item; }
  static Object lambda97proc(Object item) { return item; }
  static Object lambda98proc(Object item) { return item; }
  static Object lambda99proc(Object item) { return item; }

  /** The designer thunk: the title, and a placeholder on each visible control. */
  static Object lambda2() {
    // Label texts become "Text for Label11" and "Text for Label12", which PlanTest reads back.
    screen.setTitle("Plan");
    for (String name : new String[] {"Label11", "Label12"}) {
      ((Label) screen.component(name)).Text("Text for " + name);
    }
    MakeroidCardView card1 = (MakeroidCardView) screen.component("Card_View1");
    // Each card shows its own name as text, the same string that a tap stores as the plan.
    card1.BackgroundColor(0xFFFFE082);
    card1.Text("Card_View1");
    MakeroidCardView card2 = (MakeroidCardView) screen.component("Card_View2");
    card2.BackgroundColor(0xFFA5D6A7);
    card2.Text("Card_View2");
    return Values.empty;
  }

  // Placeholders for the designer detail that was lost; each runs once after creation, the
  // one-argument ones with the screen, which they return.
  static Object lambda12(Object form) { return form; }
  static Object lambda15(Object form) { return form; }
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
  static Object lambda49() { return Values.empty; }
  static Object lambda50() { return Values.empty; }
  static Object lambda51() { return Values.empty; }
  static Object lambda52() { return Values.empty; }
  static Object lambda53() { return Values.empty; }
  static Object lambda54() { return Values.empty; }
  static Object lambda55() { return Values.empty; }
  static Object lambda56() { return Values.empty; }
  static Object lambda57() { return Values.empty; }
  static Object lambda58() { return Values.empty; }
  static Object lambda59() { return Values.empty; }
  static Object lambda60() { return Values.empty; }
  static Object lambda61() { return Values.empty; }
  static Object lambda62() { return Values.empty; }
  static Object lambda63() { return Values.empty; }
  static Object lambda64() { return Values.empty; }
  static Object lambda65() { return Values.empty; }
  static Object lambda66() { return Values.empty; }
  static Object lambda67() { return Values.empty; }
  static Object lambda68() { return Values.empty; }
  static Object lambda69() { return Values.empty; }
  static Object lambda70() { return Values.empty; }
  static Object lambda71() { return Values.empty; }
  static Object lambda72() { return Values.empty; }
  static Object lambda73() { return Values.empty; }
  static Object lambda74() { return Values.empty; }
  static Object lambda75() { return Values.empty; }
  static Object lambda76() { return Values.empty; }
  static Object lambda77() { return Values.empty; }
  static Object lambda78() { return Values.empty; }
  static Object lambda79() { return Values.empty; }
  static Object lambda80() { return Values.empty; }
  static Object lambda81() { return Values.empty; }
  static Object lambda82() { return Values.empty; }
  static Object lambda83() { return Values.empty; }
  static Object lambda84() { return Values.empty; }
  static Object lambda85() { return Values.empty; }
  static Object lambda86() { return Values.empty; }
  static Object lambda87() { return Values.empty; }
  static Object lambda88() { return Values.empty; }
  static Object lambda89() { return Values.empty; }
  static Object lambda90() { return Values.empty; }
  static Object lambda91() { return Values.empty; }
  static Object lambda92() { return Values.empty; }
  static Object lambda93() { return Values.empty; }
  static Object lambda94() { return Values.empty; }
  static Object lambda100() { return Values.empty; }
  static Object lambda101() { return Values.empty; }
  static Object lambda102() { return Values.empty; }
  static Object lambda103() { return Values.empty; }
  static Object lambda104() { return Values.empty; }
  static Object lambda105() { return Values.empty; }
  static Object lambda106() { return Values.empty; }
  static Object lambda107() { return Values.empty; }
}
