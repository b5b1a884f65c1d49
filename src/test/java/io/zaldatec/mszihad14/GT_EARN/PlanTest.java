/*
 * Tests the Plan screen under Robolectric, with Screens storing database values, opening the form
 * and advancing time. The tests cover stored tags becoming globals, card taps storing the plan,
 * labels opening Task and Sign_up, and a clock tick re-reading the balance. They also cover the
 * form's dispatchGenericEvent, dispatchEvent and process-exception calls. The last test calls
 * Plan$frame directly and checks the codes its match methods return and the WrongType that apply2
 * throws.
 */
package io.zaldatec.mszihad14.GT_EARN;

import static io.zaldatec.mszihad14.GT_EARN.Screens.component;
import static io.zaldatec.mszihad14.GT_EARN.Screens.global;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.appinventor.components.runtime.Label;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlanTest {
  @Test
  public void opensAndKeepsEveryTagOfItsDatabase() {
    // Stored before the screen opens, so the tag list that Initialize requests already holds
    // silver and gold.
    Screens.store("silver", Arrays.asList("10 tasks", "5 days"));
    Screens.store("gold", 25);
    Plan screen = Screens.open(Plan.class);
    assertEquals("Plan", screen.getTitle());
    assertEquals("Text for Label11", ((Label) component(screen, "Label11")).Text());
    assertEquals(Arrays.asList("10 tasks", "5 days"), global(screen, "silver"));
    assertEquals(25, global(screen, "gold"));
  }

  @Test
  public void cardTapStoresItsNameAsThePlan() {
    Plan screen = Screens.open(Plan.class);
    // Card_View2 is tapped first, so the second check shows that the plan changes back to
    // Card_View1.
    for (String card : new String[] {"Card_View2", "Card_View1"}) {
      ((Label) component(screen, card)).getView().performClick();
      Screens.idle();
      assertEquals(card, global(screen, "plan"));
    }
  }

  @Test
  public void labelsOpenTaskAndSignUp() {
    Plan screen = Screens.open(Plan.class);
    ((Label) component(screen, "Label11")).getView().performClick();
    assertEquals("Task", Screens.opened(screen));
    ((Label) component(screen, "Label12")).getView().performClick();
    assertEquals("Sign_up", Screens.opened(screen));
  }

  @Test
  public void clockTickAsksForTheBalanceAgain() {
    Plan screen = Screens.open(Plan.class);
    // Stored after the screen opens, so the expected balance of 9 can only arrive through the
    // tick.
    Screens.store("balance", 9);
    Screens.tick();
    assertEquals(9, global(screen, "balance"));
  }

  @Test
  public void dispatchAndErrorProceduresTakeWhatTheFormPasses() {
    Plan screen = Screens.open(Plan.class);
    Object[] none = {};
    // A generic Click on Card_View2 must reach any$MakeroidCardView$Click and store its name.
    screen.call("dispatchGenericEvent", component(screen, "Card_View2"), "Click", Boolean.TRUE, none);
    Screens.idle();
    assertEquals("Card_View2", global(screen, "plan"));
    // dispatchEvent is expected to return TRUE for Label11's Click and to open Task.
    assertEquals(Boolean.TRUE, screen.call("dispatchEvent", component(screen, "Label11"), "Label11", "Click", none));
    assertEquals("Task", Screens.opened(screen));
    // The exception's message is expected to appear as a toast.
    screen.call("process-exception", new IllegalStateException("no plan"));
    assertEquals("no plan", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void frameRefusesWrongArgumentTypesByPosition() throws Throwable {
    Plan screen = Screens.open(Plan.class);
    Plan$frame frame = new Plan$frame();
    frame.$main = screen;
    CallContext context = new CallContext();
    assertEquals(-786431, frame.match1(new ModuleMethod(frame, 13, "process-exception"), "boom", context));
    assertEquals(-786428, frame.match4(new ModuleMethod(frame, 15, "generic"), screen, "Plan", 1, 2, context));
    try {
      // Two arguments reach number 7. The WrongType must name add-to-global-var-environment and
      // argument 1.
      frame.apply2(new ModuleMethod(frame, 7, "add-global"), "plan", 1);
      fail();
    } catch (WrongType e) {
      assertEquals("add-to-global-var-environment", e.procname);
      assertEquals(1, e.number);
    }
  }
}
