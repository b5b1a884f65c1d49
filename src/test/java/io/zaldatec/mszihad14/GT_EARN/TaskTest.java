/*
 * Checks the Task screen, whose list component shows the task names kept in the database under
 * "tasks". Each test opens the screen through Screens, and values stored before opening arrive
 * with its startup requests. Unlike balance on Sign_up, a later change of "tasks" reaches the list
 * on the next run of the main looper, with no clock tick. Pressing an element's button puts that
 * element in the task global. The last two tests call the runtime procedures and the frame
 * directly.
 */
package io.zaldatec.mszihad14.GT_EARN;

import static io.zaldatec.mszihad14.GT_EARN.Screens.component;
import static io.zaldatec.mszihad14.GT_EARN.Screens.global;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.ViewGroup;
import com.google.appinventor.components.runtime.ColinTreeListView;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.WrongType;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {
  /**
   * The list is found by the name it is bound under in the form environment.
   */
  private static ColinTreeListView list(Task screen) {
    return (ColinTreeListView) component(screen, "ColinTreeListView1");
  }

  @Test
  public void opensShowingTheStoredTasks() {
    Screens.store("tasks", Arrays.asList("watch", "share"));
    Task screen = Screens.open(Task.class);
    assertEquals("Task", screen.getTitle());
    assertEquals(Arrays.asList("watch", "share"), list(screen).Elements());
    // The list adds one row per element, so two tasks give two children.
    assertEquals(2, ((ViewGroup) list(screen).getView()).getChildCount());
  }

  @Test
  public void opensWithAnEmptyListWhenThereAreNoTasks() {
    Task screen = Screens.open(Task.class);
    // With nothing stored, the list and the tasks global both end up empty; List.of() equals any
    // empty List.
    assertEquals(List.of(), list(screen).Elements());
    assertEquals(List.of(), global(screen, "tasks"));
  }

  @Test
  public void secondElementsButtonStoresItAsTheTask() {
    Screens.store("tasks", Arrays.asList("watch", "share"));
    Task screen = Screens.open(Task.class);
    // Row 1 holds the second element. Within a row the text comes first and the button second, so
    // child 1 is the button, and its click raises ExtraButtonClick with the 1-based index 2, which
    // picks "share".
    ViewGroup second = (ViewGroup) ((ViewGroup) list(screen).getView()).getChildAt(1);
    second.getChildAt(1).performClick();
    // The global is read only after the main looper has run what the click posted.
    Screens.idle();
    assertEquals("share", global(screen, "task"));
  }

  @Test
  public void laterChangeOfTheTasksReachesTheList() {
    Task screen = Screens.open(Task.class);
    // Screens.store runs the main looper, which delivers the change to the open screen's database.
    Screens.store("tasks", Arrays.asList("rate"));
    assertEquals(Arrays.asList("rate"), list(screen).Elements());
  }

  @Test
  public void clockTickAsksForTheBalanceAgain() {
    Task screen = Screens.open(Task.class);
    Screens.store("balance", 3);
    // The clock's first tick, 1000 ms after opening, asks for the balance and gets 3.
    Screens.tick();
    assertEquals(3, global(screen, "balance"));
  }

  @Test
  public void tasksThatAreNoListAreShownAsAnErrorAndLeaveTheList() {
    Screens.store("tasks", Arrays.asList("watch"));
    Task screen = Screens.open(Task.class);
    // A String comes where the list wants a List: the list keeps its elements, and the error,
    // whose message names java.util.List, is shown as a toast.
    Screens.store("tasks", "watch");
    assertEquals(Arrays.asList("watch"), list(screen).Elements());
    assertTrue(ShadowToast.getTextOfLatestToast().contains("java.util.List"));
  }

  @Test
  public void dispatchAndErrorProceduresTakeWhatTheFormPasses() {
    Screens.store("tasks", Arrays.asList("watch", "share"));
    Task screen = Screens.open(Task.class);
    // The index is 1-based, so 2 is the second task.
    Object[] second = {2};
    assertEquals(Boolean.TRUE,
        screen.call("dispatchEvent", list(screen), "ColinTreeListView1", "ExtraButtonClick", second));
    // Boolean.FALSE as notAlreadyHandled tells the generic handler that a handler for this
    // component already took the event.
    screen.call("dispatchGenericEvent", list(screen), "ExtraButtonClick", Boolean.FALSE, second);
    Screens.idle();
    assertEquals("share", global(screen, "task"));
    screen.call("process-exception", new IllegalStateException("no tasks"));
    assertEquals("no tasks", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void frameRefusesWrongArgumentTypesByPosition() throws Throwable {
    Task screen = Screens.open(Task.class);
    Task$frame frame = new Task$frame();
    frame.$main = screen;
    CallContext context = new CallContext();
    // Task's frame numbers its selectors from 3, two above Sign_up's, so 9 is
    // add-to-global-var-environment, 16 dispatchEvent and 17 dispatchGenericEvent. Here the String
    // "task", where a Symbol is wanted, is refused as argument 1.
    assertEquals(-786431, frame.match2(new ModuleMethod(frame, 9, "add-global"), "task", 1, context));
    assertEquals(-786428, frame.match4(new ModuleMethod(frame, 16, "dispatch"), screen, "Task", "a", 1, context));
    try {
      // 2 stands where the event name's String is wanted, so it is refused as argument 2.
      frame.apply4(new ModuleMethod(frame, 17, "generic"), screen, 2, true, new Object[0]);
      fail();
    } catch (WrongType e) {
      assertEquals("dispatchGenericEvent", e.procname);
      assertEquals(2, e.number);
    }
  }
}
