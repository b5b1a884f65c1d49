/*
 * Runs the Sign_up screen. onCreate registers Label5, Card_View1, Clock1 and three Firebase
 * databases. Initialization then asks database 2 for plan, database 3 for balance and database 1
 * for user. Each reply reaches the matching GotValue handler, and all three hand it to keep, which
 * binds a global named after the tag. Clock1 ticks request the balance again. Tapping Card_View1
 * opens Plan and tapping Label5 opens Task. The static field screen, set in onCreate, is how
 * lambda2 reaches the open form.
 */
package io.zaldatec.mszihad14.GT_EARN;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;

import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The Sign_up screen: it reads the user, the plan and the balance from Firebase, asks for the
 * balance again on every Clock1 tick, and opens Plan from Card_View1 and Task from Label5. Its
 * procedures are reached through Sign_up$frame.
 */
public class Sign_up extends Form {
  /** The open screen, which the static lambdas reach. */
  static Sign_up screen;

  /**
   * Its $main is pointed at this form in onCreate, before any procedure built from it can run.
   */
  private final Sign_up$frame frame = new Sign_up$frame();

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    // Set first so that the static lambda2 acts on this form. A second Sign_up instance would
    // replace it.
    screen = this;
    frame.$main = this;
    // The arguments name the globals user, plan and balance and pair a number with each handler's
    // name. Unlike Plan, this screen does not keep the returned array.
    procedures(frame, 1, 104, new String[] {"user", "plan", "balance"},
        20, "Sign_up$Initialize", 83, "Card_View1$Click", 90, "Label5$Click", 95, "Clock1$Timer",
        98, "Firebase_Database1$GotValue", 101, "Firebase_Database2$GotValue",
        104, "Firebase_Database3$GotValue");
    // These names are the ones component() looks up later, so each control must be registered here
    // before it is used.
    call("add-to-components", "Sign_up", Label.class, "Label5", Boolean.FALSE);
    call("add-to-components", "Sign_up", MakeroidCardView.class, "Card_View1", Boolean.FALSE);
    call("add-to-components", "Sign_up", Clock.class, "Clock1", Boolean.FALSE);
    // Registers Firebase_Database1 to Firebase_Database3, the exact names database(number) builds.
    for (int i = 1; i <= 3; i++) {
      call("add-to-components", "Sign_up", FirebaseDB.class, "Firebase_Database" + i, Boolean.FALSE);
    }
    // Runs only after every component has been added.
    call("$define");
  }

  private Object component(String name) {
    // All access to a named control in this class goes through this lookup.
    return call("lookup-in-form-environment", Symbol.valueOf(name), Boolean.FALSE);
  }

  private FirebaseDB database(int number) {
    // database(3), for example, looks up "Firebase_Database3". A name bound to anything but a
    // FirebaseDB would fail the cast.
    return (FirebaseDB) component("Firebase_Database" + number);
  }

  /** Sets the global variable named by the tag to the value. */
  private Object keep(Object tag, Object value) {
    // The symbol comes from String.valueOf(tag). For example, tag user with value "ana" binds the
    // global user to "ana" and logs "kept user".
    call("add-to-global-var-environment", Symbol.valueOf(String.valueOf(tag)), value);
    call("android-log-form", "kept " + tag);
    // Returning Values.empty lets each reply handler return keep's result directly.
    return Values.empty;
  }

  public Object Sign_up$Initialize() {
    // The requests answer asynchronously, one through each database's GotValue handler, and "" is
    // the value if a tag is absent.
    database(2).GetValue("plan", "");
    database(3).GetValue("balance", "");
    database(1).GetValue("user", "");
    return Values.empty;
  }

  public Object Clock1$Timer() {
    // Each tick repeats only the balance request. Its reply rebinds the global balance through
    // Firebase_Database3$GotValue.
    database(3).GetValue("balance", "");
    return Values.empty;
  }

  public Object Card_View1$Click() {
    // Opens the Plan screen, whose cards then store the chosen plan.
    switchForm("Plan");
    return Values.empty;
  }

  public Object Label5$Click() {
    // Opens the Task screen.
    switchForm("Task");
    return Values.empty;
  }

  public Object Firebase_Database1$GotValue(Object tag, Object value) {
    // Database 1 is only asked for user here, so this handler binds that global.
    return keep(tag, value);
  }

  public Object Firebase_Database2$GotValue(Object tag, Object value) {
    // Binds plan from database 2's reply.
    return keep(tag, value);
  }

  public Object Firebase_Database3$GotValue(Object tag, Object value) {
    // Binds balance, both from initialization and from every Clock1 tick.
    return keep(tag, value);
  }

  /** The designer thunk: the title, and a placeholder on each visible control. */
  static Object lambda2() {
    // Sets the title and gives Label5 the text "Text for Label5".
    screen.setTitle("Sign_up");
    ((Label) screen.component("Label5")).Text("Text for Label5");
    MakeroidCardView card = (MakeroidCardView) screen.component("Card_View1");
    card.BackgroundColor(0xFFFFE082);
    // The card shows its own name as its text.
    card.Text("Card_View1");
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
  static Object lambda12() { return Values.empty; }
  static Object lambda13() { return Values.empty; }
  static Object lambda14() { return Values.empty; }
  static Object lambda15() { return Values.empty; }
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
}
