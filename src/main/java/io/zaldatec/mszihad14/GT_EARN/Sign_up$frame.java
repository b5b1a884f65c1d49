/*
 * Routes calls on Kawa procedure objects to the Sign_up form by the selector number each
 * ModuleMethod carries. For a call with N arguments, matchN checks the arguments' types and stores
 * them in the CallContext, and applyN casts them and invokes the Sign_up method or static lambda
 * tied to that selector. Calls that return nothing hand back Values.empty, and boolean results
 * come back as Boolean.TRUE or Boolean.FALSE. Any selector not listed for that arity is passed to
 * ModuleBody's own handling.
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
 * Each selector listed in an applyN is also listed in the matchN of the same arity. Selector 4
 * appears at both arity 1 and arity 2, where it calls the one- and two-argument forms of
 * lookupInFormEnvironment.
 */
public class Sign_up$frame extends ModuleBody {
  /**
   * The form instance that every instance-selector case calls into. It must be set before such a
   * call, or the call throws NullPointerException; the static lambda cases in apply0 do not read
   * it.
   */
  Sign_up $main;

  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    Symbol symbol;
    // Selectors 12, 13, 11 and 2 run their form method only for its effect and return
    // Values.empty. Selectors 4, 6 and 1 return a value.
    switch (method.selector) {
      default:
        return super.apply1(method, arg);
      case 12:
        this.$main.sendError(arg);
        return Values.empty;
      case 13:
        this.$main.processException(arg);
        return Values.empty;
      case 4:
        // A failed cast is rethrown as WrongType, naming the procedure and argument position 1, so
        // the caller gets a Kawa type error instead of a bare ClassCastException.
        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      case 6:
        try {
          symbol = (Symbol)arg;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "is-bound-in-form-environment", 1, arg);
        }
        // The primitive boolean is boxed into the shared Boolean constants rather than a new
        // object.
        if (this.$main.isBoundInFormEnvironment(symbol))
          return Boolean.TRUE;
        return Boolean.FALSE;
      case 11:
        this.$main.addToFormDoAfterCreation(arg);
        return Values.empty;
      case 2:
        this.$main.androidLogForm(arg);
        return Values.empty;
      // Unlike selector 2, whose form method's result is dropped, selector 1 returns
      // getSimpleName's result as is.
      case 1:
        return this.$main.getSimpleName(arg);
    }
  }

  @Override
  public int match1(ModuleMethod method, Object value, CallContext context) {
    // Returning 0 accepts the call: the argument, the procedure and pc = 1 (the argument count)
    // are stored for the later apply1. A negative return rejects the call, and the one-argument
    // checks here leave the context untouched.
    switch (method.selector) {
      default:
        return super.match1(method, value, context);
      case 11:
      case 12:
        context.value1 = value;
        context.proc = method;
        context.pc = 1;
        return 0;
      // Selectors 6 and 4 require a Symbol, the same test as the casts in apply1, so a wrong type
      // is rejected here before apply1 runs.
      case 6:
        if (!(value instanceof Symbol))
          return -786431;
        context.value1 = value;
        context.proc = method;
        context.pc = 1;
        return 0;
      case 4:
        if (!(value instanceof Symbol))
          return -786431;
        context.value1 = value;
        context.proc = method;
        context.pc = 1;
        return 0;
      // Selector 13 requires a Throwable, even though apply1 passes its argument on without a
      // cast.
      case 13:
        if (!(value instanceof Throwable))
          return -786431;
        context.value1 = value;
        context.proc = method;
        context.pc = 1;
        return 0;
      // Selectors 2 and 1 do no check and fall through to the shared accepting block after the
      // switch.
      case 2:
      case 1:
        break;
    }
    context.value1 = value;
    context.proc = method;
    context.pc = 1;
    return 0;
  }

  @Override
  public Object apply2(ModuleMethod method, Object first, Object second) throws Throwable {
    Symbol symbol;
    // Selectors 104, 101 and 98 return the result of the matching GotValue handler, passing both
    // arguments unchecked.
    switch (method.selector) {
      default:
        return super.apply2(method, first, second);
      case 104:
        return this.$main.Firebase_Database3$GotValue(first, second);
      case 101:
        return this.$main.Firebase_Database2$GotValue(first, second);
      case 98:
        return this.$main.Firebase_Database1$GotValue(first, second);
      // Selector 16 returns lookupHandler's result. Selectors 10 and 8 only register the pair and
      // return Values.empty.
      case 16:
        return this.$main.lookupHandler(first, second);
      case 10:
        this.$main.addToGlobalVars(first, second);
        return Values.empty;
      case 8:
        this.$main.addToEvents(first, second);
        return Values.empty;
      case 7:
        try {
          symbol = (Symbol)first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "add-to-global-var-environment", 1, first);
        }
        this.$main.addToGlobalVarEnvironment(symbol, second);
        return Values.empty;
      // Two-argument form of selector 4: the first argument must be a Symbol, and the second is
      // passed on unchecked.
      case 4:
        try {
          symbol = (Symbol)first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "lookup-in-form-environment", 1, first);
        }
        return this.$main.lookupInFormEnvironment(symbol, second);
      // Selector 3 breaks out to the shared code below, which casts the first argument to Symbol
      // and calls addToFormEnvironment.
      case 3:
        break;
    }
    try {
      symbol = (Symbol)first;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "add-to-form-environment", 1, first);
    }
    this.$main.addToFormEnvironment(symbol, second);
    return Values.empty;
  }

  @Override
  public int match2(ModuleMethod method, Object first, Object second, CallContext context) {
    // On success pc is set to 2. Only selectors 7, 4 and 3 check anything, and only the first
    // argument; the second is never inspected.
    switch (method.selector) {
      default:
        return super.match2(method, first, second, context);
      case 104:
      case 101:
      case 98:
      case 16:
      case 10:
      case 8:
        context.value1 = first;
        context.value2 = second;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 7:
        if (!(first instanceof Symbol))
          return -786431;
        context.value1 = first;
        context.value2 = second;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 4:
        if (!(first instanceof Symbol))
          return -786431;
        context.value1 = first;
        context.value2 = second;
        context.proc = method;
        context.pc = 2;
        return 0;
      case 3:
        break;
    }
    if (!(first instanceof Symbol))
      return -786431;
    context.value1 = first;
    context.value2 = second;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  @Override
  public Object apply4(ModuleMethod method, Object first, Object second, Object third, Object fourth) throws Throwable {
    Component component;
    String componentName;
    String eventName;
    Object[] args;
    // Selector 9 passes all four arguments unchecked. Selector 15 casts three of them, and
    // selector 14 falls through to the code after the switch, which casts all four.
    switch (method.selector) {
      default:
        return super.apply4(method, first, second, third, fourth);
      case 9:
        this.$main.addToComponents(first, second, third, fourth);
        return Values.empty;
      case 15:
        try {
          component = (Component)first;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 1, first);
        }
        try {
          eventName = (String)second;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 2, second);
        }
        // anything other than #f counts as true
        boolean notAlreadyHandled = third != Boolean.FALSE;
        try {
          args = (Object[])fourth;
        } catch (ClassCastException classCastException) {
          throw new WrongType(classCastException, "dispatchGenericEvent", 4, fourth);
        }
        this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      case 14:
        break;
    }
    // The casts run in argument order, so only the first bad argument is reported. For example, if
    // both the second and fourth arguments are wrong, the WrongType names position 2.
    try {
      component = (Component)first;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "dispatchEvent", 1, first);
    }
    try {
      componentName = (String)second;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "dispatchEvent", 2, second);
    }
    try {
      eventName = (String)third;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "dispatchEvent", 3, third);
    }
    try {
      args = (Object[])fourth;
    } catch (ClassCastException classCastException) {
      throw new WrongType(classCastException, "dispatchEvent", 4, fourth);
    }
    // dispatchEvent's boolean result is the only value selector 14 returns.
    if (this.$main.dispatchEvent(component, componentName, eventName, args))
      return Boolean.TRUE;
    return Boolean.FALSE;
  }

  @Override
  public int match4(ModuleMethod method, Object first, Object second, Object third, Object fourth, CallContext context) {
    switch (method.selector) {
      default:
        return super.match4(method, first, second, third, fourth, context);
      // The third argument is not checked for this selector: anything other than #f is true.
      case 15:
        // Checks run in argument order, and each accepted argument is written to the context
        // before the next check. A rejection at the second or fourth argument can therefore leave
        // earlier values stored, while the return value still identifies the failing position.
        if (!(first instanceof Component))
          return -786431;
        context.value1 = first;
        if (!(second instanceof String))
          return -786430;
        context.value2 = second;
        context.value3 = third;
        if (!(fourth instanceof Object[]))
          return -786428;
        context.value4 = fourth;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 9:
        context.value1 = first;
        context.value2 = second;
        context.value3 = third;
        context.value4 = fourth;
        context.proc = method;
        context.pc = 4;
        return 0;
      case 14:
        break;
    }
    // Selector 14 checks all four arguments, and each position has its own negative code. For
    // example, if the third argument is not a String, value1 and value2 have been stored and
    // -786429 is returned.
    if (!(first instanceof Component))
      return -786431;
    context.value1 = first;
    if (!(second instanceof String))
      return -786430;
    context.value2 = second;
    if (!(third instanceof String))
      return -786429;
    context.value3 = third;
    if (!(fourth instanceof Object[]))
      return -786428;
    context.value4 = fourth;
    context.proc = method;
    context.pc = 4;
    return 0;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    // Most selectors call static lambdaN helpers on Sign_up that need no instance. Only selectors
    // 95, 90, 83, 20 and 18 go through $main. Selectors 98, 101 and 104 are absent here because
    // they take two arguments.
    switch (method.selector) {
      default:
        return super.apply0(method);
      case 103:
        return Sign_up.lambda81();
      case 102:
        return Sign_up.lambda80();
      case 100:
        return Sign_up.lambda79();
      case 99:
        return Sign_up.lambda78();
      case 97:
        return Sign_up.lambda77();
      case 96:
        return Sign_up.lambda76();
      case 95:
        return this.$main.Clock1$Timer();
      case 94:
        return Sign_up.lambda75();
      case 93:
        return Sign_up.lambda74();
      case 92:
        return Sign_up.lambda73();
      case 91:
        return Sign_up.lambda72();
      case 90:
        return this.$main.Label5$Click();
      case 89:
        return Sign_up.lambda71();
      case 88:
        return Sign_up.lambda70();
      case 87:
        return Sign_up.lambda69();
      case 86:
        return Sign_up.lambda68();
      case 85:
        return Sign_up.lambda67();
      case 84:
        return Sign_up.lambda66();
      case 83:
        return this.$main.Card_View1$Click();
      case 82:
        return Sign_up.lambda65();
      case 81:
        return Sign_up.lambda64();
      case 80:
        return Sign_up.lambda63();
      case 79:
        return Sign_up.lambda62();
      case 78:
        return Sign_up.lambda61();
      case 77:
        return Sign_up.lambda60();
      case 76:
        return Sign_up.lambda59();
      case 75:
        return Sign_up.lambda58();
      case 74:
        return Sign_up.lambda57();
      case 73:
        return Sign_up.lambda56();
      case 72:
        return Sign_up.lambda55();
      case 71:
        return Sign_up.lambda54();
      case 70:
        return Sign_up.lambda53();
      case 69:
        return Sign_up.lambda52();
      case 68:
        return Sign_up.lambda51();
      case 67:
        return Sign_up.lambda50();
      case 66:
        return Sign_up.lambda49();
      case 65:
        return Sign_up.lambda48();
      case 64:
        return Sign_up.lambda47();
      case 63:
        return Sign_up.lambda46();
      case 62:
        return Sign_up.lambda45();
      case 61:
        return Sign_up.lambda44();
      case 60:
        return Sign_up.lambda43();
      case 59:
        return Sign_up.lambda42();
      case 58:
        return Sign_up.lambda41();
      case 57:
        return Sign_up.lambda40();
      case 56:
        return Sign_up.lambda39();
      case 55:
        return Sign_up.lambda38();
      case 54:
        return Sign_up.lambda37();
      case 53:
        return Sign_up.lambda36();
      case 52:
        return Sign_up.lambda35();
      case 51:
        return Sign_up.lambda34();
      case 50:
        return Sign_up.lambda33();
      case 49:
        return Sign_up.lambda32();
      case 48:
        return Sign_up.lambda31();
      case 47:
        return Sign_up.lambda30();
      case 46:
        return Sign_up.lambda29();
      case 45:
        return Sign_up.lambda28();
      case 44:
        return Sign_up.lambda27();
      case 43:
        return Sign_up.lambda26();
      case 42:
        return Sign_up.lambda25();
      case 41:
        return Sign_up.lambda24();
      case 40:
        return Sign_up.lambda23();
      case 39:
        return Sign_up.lambda22();
      case 38:
        return Sign_up.lambda21();
      case 37:
        return Sign_up.lambda20();
      case 36:
        return Sign_up.lambda19();
      case 35:
        return Sign_up.lambda18();
      case 34:
        return Sign_up.lambda17();
      case 33:
        return Sign_up.lambda16();
      case 32:
        return Sign_up.lambda15();
      case 31:
        return Sign_up.lambda14();
      case 30:
        return Sign_up.lambda13();
      case 29:
        return Sign_up.lambda12();
      case 28:
        return Sign_up.lambda11();
      case 27:
        return Sign_up.lambda10();
      case 26:
        return Sign_up.lambda9();
      case 25:
        return Sign_up.lambda8();
      case 24:
        return Sign_up.lambda7();
      case 23:
        return Sign_up.lambda6();
      case 22:
        return Sign_up.lambda5();
      case 21:
        return Sign_up.lambda4();
      case 20:
        return this.$main.Sign_up$Initialize();
      case 19:
        return Sign_up.lambda3();
      case 18:
        // $define is run only for its effect, and its result is replaced by Values.empty.
        this.$main.$define();
        return Values.empty;
      case 17:
        break;
    }
    // Reached only through selector 17's break.
    return Sign_up.lambda2();
  }

  @Override
  public int match0(ModuleMethod method, CallContext context) {
    // There are no arguments to check, so every listed selector is accepted with pc = 0. Selector
    // 17 reaches the same accepting code after the switch.
    switch (method.selector) {
      default:
        return super.match0(method, context);
      case 103:
      case 102:
      case 100:
      case 99:
      case 97:
      case 96:
      case 95:
      case 94:
      case 93:
      case 92:
      case 91:
      case 90:
      case 89:
      case 88:
      case 87:
      case 86:
      case 85:
      case 84:
      case 83:
      case 82:
      case 81:
      case 80:
      case 79:
      case 78:
      case 77:
      case 76:
      case 75:
      case 74:
      case 73:
      case 72:
      case 71:
      case 70:
      case 69:
      case 68:
      case 67:
      case 66:
      case 65:
      case 64:
      case 63:
      case 62:
      case 61:
      case 60:
      case 59:
      case 58:
      case 57:
      case 56:
      case 55:
      case 54:
      case 53:
      case 52:
      case 51:
      case 50:
      case 49:
      case 48:
      case 47:
      case 46:
      case 45:
      case 44:
      case 43:
      case 42:
      case 41:
      case 40:
      case 39:
      case 38:
      case 37:
      case 36:
      case 35:
      case 34:
      case 33:
      case 32:
      case 31:
      case 30:
      case 29:
      case 28:
      case 27:
      case 26:
      case 25:
      case 24:
      case 23:
      case 22:
      case 21:
      case 20:
      case 19:
      case 18:
        context.proc = method;
        context.pc = 0;
        return 0;
      case 17:
        break;
    }
    context.proc = method;
    context.pc = 0;
    return 0;
  }
}
