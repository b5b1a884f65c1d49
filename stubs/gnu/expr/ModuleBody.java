// Stand-in for Kawa's gnu.expr.ModuleBody (Kawa 1.x is not served): the base of a compiled
// module's frame. A frame overrides the matchN and applyN of the arities its procedures take; these
// defaults refuse every other call.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /** The match code of a call with a number of arguments that the procedure does not take. */
  public static final int NO_MATCH_WRONG_ARG_COUNT = 0xfff10000;
  /** Added to an argument's 1-based position, the match code of an argument of the wrong type. */
  public static final int NO_MATCH_BAD_TYPE = 0xfff40000;

  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH_WRONG_ARG_COUNT;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context) {
    return NO_MATCH_WRONG_ARG_COUNT;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH_WRONG_ARG_COUNT;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4,
      CallContext context) {
    return NO_MATCH_WRONG_ARG_COUNT;
  }

  public Object apply0(ModuleMethod method) throws Throwable {
    throw wrongCount(method);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    throw wrongCount(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw wrongCount(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
      throws Throwable {
    throw wrongCount(method);
  }

  static IllegalArgumentException wrongCount(ModuleMethod method) {
    return new IllegalArgumentException("call to '" + method.getName()
        + "' has the wrong number of arguments");
  }
}
