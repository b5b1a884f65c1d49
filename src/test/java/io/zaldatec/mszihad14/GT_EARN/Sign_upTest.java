/*
 * Checks the Sign_up screen through Screens, which opens it under Robolectric with one database
 * shared by every instance in the app. Values stored before opening reach the screen's startup
 * requests, while values stored later reach a global only when the screen asks again. Most tests
 * drive the screen as a user would, by clicks and clock ticks. The rest call the screen's runtime
 * procedures by name through Form.call, or its frame's match and apply methods directly, to see
 * which argument types each accepts.
 */
package io.zaldatec.mszihad14.GT_EARN;

import static io.zaldatec.mszihad14.GT_EARN.Screens.component;
import static io.zaldatec.mszihad14.GT_EARN.Screens.global;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.MakeroidCardView;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Sign_upTest {
  @Test
  public void opensWithItsComponentsAndKeepsWhatInitializeAskedFor() {
    // The three values are stored before the screen exists, so only the answers that Screens.open
    // lets through on the main looper can put them into the globals checked below.
    Screens.store("user", "ann");
    Screens.store("plan", "Card_View2");
    Screens.store("balance", 40);
    Sign_up screen = Screens.open(Sign_up.class);
    assertEquals("Sign_up", screen.getTitle());
    assertEquals("Text for Label5", ((Label) component(screen, "Label5")).Text());
    assertEquals("Card_View1", ((MakeroidCardView) component(screen, "Card_View1")).Text());
    assertEquals("ann", global(screen, "user"));
    assertEquals("Card_View2", global(screen, "plan"));
    assertEquals(40, global(screen, "balance"));
  }

  @Test
  public void cardOpensPlanAndLabelOpensTask() {
    Sign_up screen = Screens.open(Sign_up.class);
    ((MakeroidCardView) component(screen, "Card_View1")).getView().performClick();
    assertEquals("Plan", Screens.opened(screen));
    ((Label) component(screen, "Label5")).getView().performClick();
    // getNextStartedActivity takes the intent off Robolectric's queue, so this check sees only the
    // screen that the label started, not the card's.
    assertEquals("Task", Screens.opened(screen));
  }

  @Test
  public void clockTickAsksForTheBalanceAgain() {
    Sign_up screen = Screens.open(Sign_up.class);
    Screens.store("balance", 55);
    // Nothing was stored under balance when the screen opened, so its global holds "" here; the
    // value stored after opening has not reached it, even though Screens.store ran the main looper
    // and so delivered DataChanged.
    assertEquals("", global(screen, "balance"));
    // The Clock's first Timer was posted 1000 ms after the screen opened and no time has passed
    // since, so this one advance fires exactly one tick, and the answer to the request it makes
    // comes within the same advance.
    Screens.tick();
    assertEquals(55, global(screen, "balance"));
  }

  @Test
  public void dispatchAndErrorProceduresTakeWhatTheFormPasses() {
    Sign_up screen = Screens.open(Sign_up.class);
    Object card = component(screen, "Card_View1");
    // call finds the procedure that the screen bound as dispatchEvent in its form environment;
    // TRUE reports that the card's Click handler was found and run, and that handler opened Plan.
    assertEquals(Boolean.TRUE, screen.call("dispatchEvent", card, "Card_View1", "Click", new Object[0]));
    assertEquals("Plan", Screens.opened(screen));
    // The toast shows the exception's message, as the next line checks.
    screen.call("process-exception", new IllegalStateException("no user"));
    assertEquals("no user", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void frameRefusesWrongArgumentTypesByPosition() throws Throwable {
    Sign_up screen = Screens.open(Sign_up.class);
    Sign_up$frame frame = new Sign_up$frame();
    frame.$main = screen;
    CallContext context = new CallContext();
    Object card = component(screen, "Card_View1");
    // The frame picks a procedure by selector number alone, so names such as "lookup" are never
    // what WrongType reports. Selectors count from 1 in the runtime order of the Form stub: 3 is
    // add-to-form-environment, 4 lookup-in-form-environment, 6 is-bound-in-form-environment, 14
    // dispatchEvent, 15 dispatchGenericEvent. -786431 refuses the first argument, here a String
    // where a Symbol is wanted, and each later position adds one.
    assertEquals(-786431, frame.match1(new ModuleMethod(frame, 4, "lookup"), "Label5", context));
    assertEquals(-786431, frame.match2(new ModuleMethod(frame, 3, "add"), "Label5", 1, context));
    // The screen passes as a component, so the card in second place, not a String, is refused:
    // -786430.
    assertEquals(-786430, frame.match4(new ModuleMethod(frame, 14, "dispatch"), screen, card, "a", "b", context));
    // Only the fourth argument, 1 instead of an array, is wrong here: -786428.
    assertEquals(-786428, frame.match4(new ModuleMethod(frame, 14, "dispatch"), card, "Card_View1", "a", 1, context));
    Object[] none = {};
    // 0 is a match, with the matched arguments left in the context; a null notAlreadyHandled is
    // accepted.
    assertEquals(0, frame.match4(new ModuleMethod(frame, 15, "generic"), card, "Click", null, none, context));
    // The args array is kept as the same object, not copied.
    assertSame(none, context.value4);
    try {
      // Where match only returned a code, apply raises WrongType for the same String-for-Symbol
      // mistake.
      frame.apply1(new ModuleMethod(frame, 6, "is-bound"), "Label5");
      fail();
    } catch (WrongType e) {
      assertEquals("is-bound-in-form-environment", e.procname);
      // number is the 1-based position of the refused argument.
      assertEquals(1, e.number);
    }
    try {
      // Only the fourth argument, a String instead of the args array, is wrong.
      frame.apply4(new ModuleMethod(frame, 14, "dispatch"), card, "Card_View1", "Click", "args");
      fail();
    } catch (WrongType e) {
      assertEquals("dispatchEvent", e.procname);
      assertEquals(4, e.number);
    }
  }

  @Test
  public void dispatchGenericEventTakesOnlyBooleanFalseAsFalse() throws Throwable {
    Sign_up screen = Screens.open(Sign_up.class);
    Object card = component(screen, "Card_View1");
    // A handler for any card that keeps its notAlreadyHandled under the card's name.
    screen.call("add-to-form-environment", Symbol.valueOf("any$MakeroidCardView$Click"),
        screen.lookupInFormEnvironment(Symbol.valueOf("Firebase_Database1$GotValue")));
    // new Boolean(false) equals Boolean.FALSE but is another object; together with null and "" it
    // shows that only the identical Boolean.FALSE instance is taken as false.
    for (Object flag : new Object[] {Boolean.FALSE, new Boolean(false), null, ""}) {
      screen.call("dispatchGenericEvent", card, "Click", flag, new Object[0]);
      // So the kept flag is false for the first element only and true for the other three.
      assertEquals(flag != Boolean.FALSE, global(screen, card.toString()));
    }
  }

  @Test
  public void formEnvironmentProceduresWorkAsSchemeCallsThem() {
    Sign_up screen = Screens.open(Sign_up.class);
    Symbol name = Symbol.valueOf("points");
    // These calls go through the procedures the screen bound under these names, not straight to
    // the Form stub's methods.
    screen.call("add-to-form-environment", name, 12);
    assertEquals(12, screen.call("lookup-in-form-environment", name));
    assertEquals(Boolean.TRUE, screen.call("is-bound-in-form-environment", name));
    Symbol unbound = Symbol.valueOf("unbound");
    // An unbound name looks up as FALSE unless a default is passed as the second argument.
    assertEquals(Boolean.FALSE, screen.call("lookup-in-form-environment", unbound));
    assertEquals("none", screen.call("lookup-in-form-environment", unbound, "none"));
    assertEquals(Boolean.FALSE, screen.call("is-bound-in-form-environment", unbound));
    // The global-variable environment is a separate map from the form environment read above.
    screen.call("add-to-global-var-environment", name, 13);
    assertEquals(13, global(screen, "points"));
    try {
      // A String name instead of a Symbol is refused as argument 1.
      screen.call("lookup-in-form-environment", "points");
      fail();
    } catch (WrongType e) {
      assertEquals(1, e.number);
    }
  }
}
