// Stand-in for Kawa's gnu.mapping.CallContext (Kawa 1.x is not served): the argument slots that a
// frame's matchN fills for its applyN.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  /** The procedure that was matched. */
  public ModuleMethod proc;
  /** How many argument slots are filled. */
  public int pc;
}
