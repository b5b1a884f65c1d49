/*
 * Routes numbered procedure calls from the Kawa runtime to the Task form. Each ModuleMethod
 * carries a selector, and a matchN method checks the argument count and types for that selector.
 * It then stores the arguments in the CallContext and returns 0 to report a match. The applyN
 * method of the same arity switches on the same selector and calls the matching Task member: a
 * static lambda, a form-environment helper or an instance event handler. A selector must appear in
 * both the match and apply switch of one arity to be reachable, and every unknown selector falls
 * through to ModuleBody's own handling.
 */
package io.zaldatec.mszihad14.GT_EARN;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Every case that calls an instance method dereferences $main, so it must be set before any such
 * selector runs. Only the static Task.lambda cases in apply0 work without it.
 */
public class Task$frame extends ModuleBody
{
  // The form instance whose procedures this frame dispatches to
  Task $main;

  /**
   * Runs a zero-argument procedure by selector and returns the callee's value unchanged. Only 20,
   * 33 and 63 call through $main; every other case calls a static lambda. Lambda numbers do not
   * track selectors in order (30 runs lambda14, 31 runs lambda13), so look cases up by selector.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 19 -> {
        return Task.lambda2();
      }
      case 20 -> {
        // $define returns nothing, so the case returns Values.empty to give the caller the empty
        // multiple-value result instead of null.
        $main.$define();
        return Values.empty;
      }
      case 21 -> {
        return Task.lambda3();
      }
      case 22 -> {
        return Task.lambda4();
      }
      case 23 -> {
        return Task.lambda5();
      }
      case 24 -> {
        return Task.lambda6();
      }
      case 25 -> {
        return Task.lambda7();
      }
      case 26 -> {
        return Task.lambda8();
      }
      case 27 -> {
        return Task.lambda9();
      }
      case 28 -> {
        return Task.lambda10();
      }
      case 29 -> {
        return Task.lambda11();
      }
      case 30 -> {
        return Task.lambda14();
      }
      case 31 -> {
        return Task.lambda13();
      }
      case 32 -> {
        return Task.lambda16();
      }
      case 33 -> {
        return $main.Task$Initialize();
      }
      case 34 -> {
        return Task.lambda17();
      }
      case 35 -> {
        return Task.lambda18();
      }
      case 36 -> {
        return Task.lambda19();
      }
      case 37 -> {
        return Task.lambda20();
      }
      case 38 -> {
        return Task.lambda21();
      }
      case 39 -> {
        return Task.lambda22();
      }
      case 40 -> {
        return Task.lambda23();
      }
      case 41 -> {
        return Task.lambda24();
      }
      case 42 -> {
        return Task.lambda25();
      }
      case 43 -> {
        return Task.lambda26();
      }
      case 44 -> {
        return Task.lambda27();
      }
      case 45 -> {
        return Task.lambda28();
      }
      case 46 -> {
        return Task.lambda29();
      }
      case 47 -> {
        return Task.lambda30();
      }
      case 48 -> {
        return Task.lambda31();
      }
      case 49 -> {
        return Task.lambda32();
      }
      case 50 -> {
        return Task.lambda33();
      }
      case 51 -> {
        return Task.lambda34();
      }
      case 53 -> {
        return Task.lambda35();
      }
      case 54 -> {
        return Task.lambda36();
      }
      case 57 -> {
        return Task.lambda37();
      }
      case 58 -> {
        return Task.lambda38();
      }
      case 61 -> {
        return Task.lambda39();
      }
      case 62 -> {
        return Task.lambda40();
      }
      case 63 -> {
        return $main.Clock1$Timer();
      }
      case 64 -> {
        return Task.lambda41();
      }
      case 65 -> {
        return Task.lambda42();
      }
      case 66 -> {
        return Task.lambda43();
      }
      case 67 -> {
        return Task.lambda44();
      }
      case 68 -> {
        return Task.lambda45();
      }
      case 69 -> {
        return Task.lambda46();
      }
      case 72 -> {
        return Task.lambda47();
      }
      case 73 -> {
        return Task.lambda48();
      }
      // Selectors not listed here, including those that take arguments, go to ModuleBody's default
      // behaviour rather than being silently ignored.
      default -> {
        return super.apply0(method);
      }
    }
  }

  /**
   * Accepts a zero-argument call for exactly the selectors apply0 handles. It needs no type
   * checks, records the procedure, sets pc to 0 to match the number of stored values, and returns
   * 0 to mean matched. A selector added to apply0 without a case here is not matched through this
   * path.
   */
  @Override
  public int match0(ModuleMethod proc, CallContext ctx) {
    switch (proc.selector) {
      case 19 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 20 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 21 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 22 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 23 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 24 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 25 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 26 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 27 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 28 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 29 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 30 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 31 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 32 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 33 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 34 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 35 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 36 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 37 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 38 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 39 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 40 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 41 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 42 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 43 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 44 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 45 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 46 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 47 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 48 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 49 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 50 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 51 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 53 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 54 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 57 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 58 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 61 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 62 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 63 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 64 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 65 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 66 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 67 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 68 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 69 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 72 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      case 73 -> {
        ctx.proc = proc;
        ctx.pc = 0;
        return 0;
      }
      // Unlisted selectors defer to ModuleBody, which decides how a non-matching zero-argument
      // call is reported.
      default -> {
        return super.match0(proc, ctx);
      }
    }
  }

  /**
   * Matches one-argument calls. Selectors 6, 8 and 15 test the argument's type first; the rest
   * accept any object. On success the argument goes into value1, the procedure is recorded, and pc
   * becomes 1.
   */
  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    switch (proc.selector) {
      case 3 -> {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 4 -> {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 6 -> {
        // A non-Symbol argument returns the negative code before ctx is written, so a rejected
        // call stores nothing. The code differs per argument position: -786431 for the first, one
        // more for each later position, as match4 shows.
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 8 -> {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 13 -> {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 14 -> {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 15 -> {
        // Only a Throwable matches selector 15. apply1 then hands it to processException without a
        // further cast.
        if (!(arg1 instanceof Throwable)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      case 52 -> {
        ctx.value1 = arg1;
        ctx.proc = proc;
        ctx.pc = 1;
        return 0;
      }
      default -> {
        return super.match1(proc, arg1, ctx);
      }
    }
  }

  /**
   * Runs a one-argument procedure by selector. For 6 and 8 the argument is cast to Symbol, and a
   * failed cast becomes a WrongType naming the Scheme-level procedure and position 1. Calls that
   * reach apply1 directly, without match1, still get a typed error this way. Void helpers return
   * Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
    switch (method.selector) {
      case 3 -> {
        return $main.getSimpleName(arg1);
      }
      case 4 -> {
        $main.androidLogForm(arg1);
        return Values.empty;
      }
      // Selector 6 also has a two-argument form in apply2. A one-argument call looks the symbol up
      // alone, while a two-argument call also passes arg2 to lookupInFormEnvironment, so arity
      // picks the overload.
      case 6 -> {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(symbol);
      }
      case 8 -> {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        // The primitive boolean is mapped to the shared Boolean.TRUE and Boolean.FALSE objects
        // rather than a fresh box.
        return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 13 -> {
        $main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      }
      case 14 -> {
        $main.sendError(arg1);
        return Values.empty;
      }
      case 15 -> {
        $main.processException(arg1);
        return Values.empty;
      }
      case 52 -> {
        // Selector 52 is the only one-argument event handler here; its result is returned as-is.
        return $main.ColinTreeListView1$ExtraButtonClick(arg1);
      }
      default -> {
        return super.apply1(method, arg1);
      }
    }
  }

  /**
   * Runs a two-argument procedure by selector. Only 5, 6 and 9 cast the first argument to Symbol
   * with a WrongType on failure; the others pass both objects straight through. Selectors 55 to 71
   * reach per-database GotValue and DataChanged handlers on $main.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    switch (method.selector) {
      case 5 -> {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        $main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 6 -> {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(symbol, arg2);
      }
      case 9 -> {
        Symbol symbol;
        try {
          symbol = (Symbol) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        $main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 10 -> {
        $main.addToEvents(arg1, arg2);
        return Values.empty;
      }
      case 12 -> {
        $main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      }
      case 18 -> {
        return $main.lookupHandler(arg1, arg2);
      }
      case 55 -> {
        return $main.Firebase_Database1$GotValue(arg1, arg2);
      }
      case 56 -> {
        return $main.Firebase_Database1$DataChanged(arg1, arg2);
      }
      case 59 -> {
        return $main.Firebase_Database2$GotValue(arg1, arg2);
      }
      case 60 -> {
        return $main.Firebase_Database2$DataChanged(arg1, arg2);
      }
      // The pair order for the third database is reversed: DataChanged is 70 and GotValue is 71,
      // while databases 1 and 2 list GotValue first.
      case 70 -> {
        return $main.Firebase_Database3$DataChanged(arg1, arg2);
      }
      case 71 -> {
        return $main.Firebase_Database3$GotValue(arg1, arg2);
      }
      default -> {
        return super.apply2(method, arg1, arg2);
      }
    }
  }

  /**
   * Matches two-argument calls. The Symbol checks for 5, 6 and 9 mirror the casts in apply2, and
   * the other selectors accept any pair. Each match fills value1 and value2, records the procedure
   * and sets pc to 2.
   */
  @Override
  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    switch (proc.selector) {
      case 5 -> {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 6 -> {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 9 -> {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 10 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 12 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 18 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 55 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 56 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 59 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 60 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 70 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      case 71 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.proc = proc;
        ctx.pc = 2;
        return 0;
      }
      default -> {
        return super.match2(proc, arg1, arg2, ctx);
      }
    }
  }

  /**
   * Runs a four-argument procedure by selector. Selector 11 passes all four objects to
   * addToComponents untouched, while 16 and 17 cast their arguments for the dispatch methods.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (method.selector) {
      case 11 -> {
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      }
      case 16 -> {
        Component component;
        // Casts are tried in argument order, so the first mismatch wins. If arg1 and arg3 are both
        // wrong, the WrongType reports position 1 for dispatchEvent.
        try {
          component = (Component) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try {
          componentName = (String) arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try {
          eventName = (String) arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The handled/not-handled result from dispatchEvent is boxed into the shared Boolean
        // constants.
        return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
      // Selector 17 casts arguments 1, 2 and 4 but not 3. Argument 3 is turned into a boolean by
      // reference comparison with Boolean.FALSE, so only that exact object gives false and even
      // null gives true.
      case 17 -> {
        Component component;
        try {
          component = (Component) arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try {
          eventName = (String) arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        Object[] args;
        try {
          args = (Object[]) arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        $main.dispatchGenericEvent(component, eventName, arg3 != Boolean.FALSE, args);
        return Values.empty;
      }
      default -> {
        return super.apply4(method, arg1, arg2, arg3, arg4);
      }
    }
  }

  /**
   * Matches four-argument calls. For 16 and 17 each argument is tested in order and stored in its
   * value slot as soon as it passes. A failure at arg3 therefore leaves value1 and value2 written
   * but proc and pc unset. Selector 11 accepts any four objects.
   */
  @Override
  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    switch (proc.selector) {
      case 11 -> {
        ctx.value1 = arg1;
        ctx.value2 = arg2;
        ctx.value3 = arg3;
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      }
      case 16 -> {
        if (!(arg1 instanceof Component)) {
          // The failure codes step up by one per position: -786431 for arg1 through -786428 for
          // arg4, so the caller can tell which argument failed.
          return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        ctx.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        ctx.value3 = arg3;
        // Only a Java Object[] matches here; a Scheme list or other sequence for the event
        // arguments is rejected with the fourth-position code.
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      }
      case 17 -> {
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        ctx.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        ctx.value2 = arg2;
        // The third argument of selector 17 is stored without a type test: any value but #f is
        // true.
        ctx.value3 = arg3;
        // As with selector 16, the event arguments must already be an Object[] for the call to
        // match.
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        ctx.value4 = arg4;
        ctx.proc = proc;
        ctx.pc = 4;
        return 0;
      }
      default -> {
        return super.match4(proc, arg1, arg2, arg3, arg4, ctx);
      }
    }
  }
}
