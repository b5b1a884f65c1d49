/*
 * Dispatches calls on the Plan screen's module methods by selector number. A caller first asks a
 * matchN method whether a ModuleMethod with a given selector takes N arguments, and on success the
 * matching applyN runs the target. The single field $main is the Plan instance that receives the
 * instance calls, while most zero- and one-argument selectors go to static lambda methods on Plan.
 * Each matchN accepts exactly the selectors its applyN handles, returning 0 after storing the
 * arguments, the method and the argument count in the CallContext, or a negative code on a type
 * mismatch. Selectors that no method here handles pass to the ModuleBody superclass.
 */
package io.zaldatec.mszihad14.GT_EARN;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Routes Kawa module method calls, by selector, to the Plan form. */
public class Plan$frame extends ModuleBody {
    /**
     * Plan instance that receives every instance call made here, such as $define, Plan$Initialize,
     * the event handlers and the form-environment helpers; it must be set before any applyN
     * reaches such a selector, or the call fails with a NullPointerException.
     */
    Plan $main;

    /**
     * Runs a zero-argument method by its selector. Most cases return the static lambda's result
     * directly; selector 18 instead runs $define on $main for its effect and returns Values.empty,
     * the no-value result.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 17:
                return Plan.lambda2();
            case 18:
                this.$main.$define();
                return Values.empty;
            case 19:
                return Plan.lambda3();
            case 20:
                return Plan.lambda4();
            case 21:
                return Plan.lambda5();
            case 22:
                return Plan.lambda6();
            case 23:
                return Plan.lambda7();
            case 24:
                return Plan.lambda8();
            case 25:
                return Plan.lambda9();
            case 26:
                return Plan.lambda10();
            case 28:
                return Plan.lambda11();
            case 30:
                return Plan.lambda14();
            case 31:
                return Plan.lambda13();
            case 32:
                return Plan.lambda16();
            case 34:
                return Plan.lambda17();
            case 35:
                return Plan.lambda18();
            case 36:
                return Plan.lambda19();
            case 37:
                return Plan.lambda20();
            case 38:
                return Plan.lambda21();
            case 39:
                return Plan.lambda22();
            case 40:
                // Selectors 40, 99, 104 and 130 call instance methods on $main rather than static
                // lambdas, so they need the field set; selector 130, for example, runs
                // Clock1$Timer on that instance.
                return this.$main.Plan$Initialize();
            case 41:
                return Plan.lambda23();
            case 42:
                return Plan.lambda24();
            case 43:
                return Plan.lambda25();
            case 44:
                return Plan.lambda26();
            case 45:
                return Plan.lambda27();
            case 46:
                return Plan.lambda28();
            case 47:
                return Plan.lambda29();
            case 48:
                return Plan.lambda30();
            case 49:
                return Plan.lambda31();
            case 50:
                return Plan.lambda32();
            case 51:
                return Plan.lambda33();
            case 52:
                return Plan.lambda34();
            case 53:
                return Plan.lambda35();
            case 54:
                return Plan.lambda36();
            case 55:
                return Plan.lambda37();
            case 56:
                return Plan.lambda38();
            case 57:
                return Plan.lambda39();
            case 58:
                return Plan.lambda40();
            case 59:
                return Plan.lambda41();
            case 60:
                return Plan.lambda42();
            case 61:
                return Plan.lambda43();
            case 62:
                return Plan.lambda44();
            case 63:
                return Plan.lambda45();
            case 64:
                return Plan.lambda46();
            case 65:
                return Plan.lambda47();
            case 66:
                return Plan.lambda48();
            case 67:
                return Plan.lambda49();
            case 68:
                return Plan.lambda50();
            case 69:
                return Plan.lambda51();
            case 70:
                return Plan.lambda52();
            case 71:
                return Plan.lambda53();
            case 72:
                return Plan.lambda54();
            case 73:
                return Plan.lambda55();
            case 74:
                return Plan.lambda56();
            case 75:
                return Plan.lambda57();
            case 76:
                return Plan.lambda58();
            case 77:
                return Plan.lambda59();
            case 78:
                return Plan.lambda60();
            case 79:
                return Plan.lambda61();
            case 80:
                return Plan.lambda62();
            case 81:
                return Plan.lambda63();
            case 82:
                return Plan.lambda64();
            case 83:
                return Plan.lambda65();
            case 84:
                return Plan.lambda66();
            case 85:
                return Plan.lambda67();
            case 86:
                return Plan.lambda68();
            case 87:
                return Plan.lambda69();
            case 88:
                return Plan.lambda70();
            case 89:
                return Plan.lambda71();
            case 90:
                return Plan.lambda72();
            case 91:
                return Plan.lambda73();
            case 92:
                return Plan.lambda74();
            case 93:
                return Plan.lambda75();
            case 94:
                return Plan.lambda76();
            case 95:
                return Plan.lambda77();
            case 96:
                return Plan.lambda78();
            case 97:
                return Plan.lambda79();
            case 98:
                return Plan.lambda80();
            case 99:
                return this.$main.Label11$Click();
            case 100:
                return Plan.lambda81();
            case 101:
                return Plan.lambda82();
            case 102:
                return Plan.lambda83();
            case 103:
                return Plan.lambda84();
            case 104:
                return this.$main.Label12$Click();
            case 105:
                return Plan.lambda85();
            case 106:
                return Plan.lambda86();
            case 107:
                return Plan.lambda87();
            case 108:
                return Plan.lambda88();
            case 109:
                return Plan.lambda89();
            case 110:
                return Plan.lambda90();
            case 111:
                return Plan.lambda91();
            case 112:
                return Plan.lambda92();
            case 113:
                return Plan.lambda93();
            case 114:
                return Plan.lambda94();
            case 122:
                return Plan.lambda100();
            case 123:
                return Plan.lambda101();
            case 126:
                return Plan.lambda102();
            case 127:
                return Plan.lambda103();
            case 128:
                return Plan.lambda104();
            case 129:
                return Plan.lambda105();
            case 130:
                return this.$main.Clock1$Timer();
            case 131:
                return Plan.lambda106();
            case 132:
                return Plan.lambda107();
            // Any selector not listed, including those handled only by the one-, two- or
            // four-argument methods, goes to ModuleBody's apply0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Checks whether a selector can be called with no arguments. The case list is the same as
     * apply0's, so a selector accepted here always has a branch there; nothing is stored but the
     * method and a count of zero.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 122:
            case 123:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
                // Storing proc and setting pc to the argument count lets the context run the
                // method later; the return of 0 reports a match.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Selectors outside the list, including the one-, two- and four-argument ones, are
            // left to ModuleBody's match0.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Selectors 1, 2, 11, 12, 27 and 29 accept any argument. Selectors 4 and 6 accept only a
     * Symbol, and 13 accepts only a Throwable. Selector 4 is also matched in match2 as the two-argument
     * form of the same lookup.
     */
    public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
        // Stores the single argument for apply1 once the selector's type rule passes. For example,
        // selector 6 with a String argument returns the mismatch code at once and leaves the
        // context untouched, while selector 6 with a Symbol breaks out to the shared store at the
        // end.
        switch (moduleMethod.selector) {
            case 1:
            case 2:
                break;
            case 4:
            case 6:
                // Negative codes signal an argument type mismatch
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 11:
            case 12:
            case 27:
            case 29:
                break;
            case 13:
                if (!(arg1 instanceof Throwable)) {
                    return -786431;
                }
                break;
            default:
                // The second switch covers selectors 115 to 120, which take any argument; only
                // selectors outside both switches reach the superclass.
                switch (moduleMethod.selector) {
                    case 115:
                    case 116:
                    case 117:
                    case 118:
                    case 119:
                    case 120:
                        break;
                    default:
                        return super.match1(moduleMethod, arg1, callContext);
                }
        }
        // Reached by every accepted one-argument selector; a pc of 1 records that value1 alone
        // holds an argument.
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    /**
     * Runs a one-argument method. Selectors 2, 11, 12 and 13 call $main for the effect and return
     * Values.empty, while the rest return the callee's result.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return this.$main.getSimpleName(arg1);
            case 2:
                this.$main.androidLogForm(arg1);
                return Values.empty;
            case 4: {
                Symbol symbol;
                try {
                    // The cast repeats match1's check so that a direct call that skips match1
                    // still fails with a WrongType naming lookup-in-form-environment and position
                    // 1 rather than a bare ClassCastException.
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 6: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
                }
                // The Java boolean is boxed into the shared Boolean.TRUE or Boolean.FALSE objects,
                // which Kawa treats as #t and #f.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 11:
                this.$main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 12:
                this.$main.sendError(arg1);
                return Values.empty;
            case 13:
                // match1 admits only a Throwable for selector 13, and here the value is passed on
                // without a cast.
                this.$main.processException(arg1);
                return Values.empty;
            case 27:
                // Selectors 27 and 29 go to static lambdas that take the argument, unlike the
                // zero-argument lambdas reached through apply0.
                return Plan.lambda12(arg1);
            case 29:
                return Plan.lambda15(arg1);
            default:
                switch (moduleMethod.selector) {
                    case 115:
                        return Plan.lambda95proc(arg1);
                    case 116:
                        // Selector 116 is the one instance call in this inner group; the other
                        // five run static procedures on Plan.
                        return this.$main.Firebase_Database1$TagList(arg1);
                    case 117:
                        return Plan.lambda96proc(arg1);
                    case 118:
                        return Plan.lambda97proc(arg1);
                    case 119:
                        return Plan.lambda98proc(arg1);
                    case 120:
                        return Plan.lambda99proc(arg1);
                    default:
                        return super.apply1(moduleMethod, arg1);
                }
        }
    }

    /**
     * Accepts two-argument calls. Selectors 3, 4 and 7 need a Symbol as the first argument, the
     * second argument is never checked, and selectors 8, 10, 16, 33, 121, 124, 125 and 133 take
     * any pair.
     */
    public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 3:
            case 4:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 7:
                if (!(arg1 instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 8:
            case 10:
            case 16:
            case 33:
                break;
            default:
                switch (moduleMethod.selector) {
                    case 121:
                    case 124:
                    case 125:
                    case 133:
                        break;
                    default:
                        return super.match2(moduleMethod, arg1, arg2, callContext);
                }
        }
        // Both values are stored only after the type test passes, and a pc of 2 records that two
        // argument slots are filled.
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }

    /**
     * Runs a two-argument method on $main. Selectors 3, 7, 8 and 10 call for the effect and return
     * Values.empty; the rest return the callee's value, such as a lookup result or an event
     * handler's result.
     */
    public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
        switch (moduleMethod.selector) {
            case 3: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }
                this.$main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }
                // Unlike apply1's selector 4, this form also passes arg2 on to
                // lookupInFormEnvironment.
                return this.$main.lookupInFormEnvironment(symbol, arg2);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                return Values.empty;
            }
            case 8:
                this.$main.addToEvents(arg1, arg2);
                return Values.empty;
            case 10:
                this.$main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 16:
                // Both arguments go to lookupHandler with no type check here.
                return this.$main.lookupHandler(arg1, arg2);
            case 33:
                return this.$main.any$MakeroidCardView$Click(arg1, arg2);
            default:
                // The Firebase_Database1, 2 and 3 handlers each take two values, passed on without
                // checks.
                switch (moduleMethod.selector) {
                    case 121:
                        return this.$main.Firebase_Database1$GotValue(arg1, arg2);
                    case 124:
                        return this.$main.Firebase_Database2$GotValue(arg1, arg2);
                    case 125:
                        return this.$main.Firebase_Database2$DataChanged(arg1, arg2);
                    case 133:
                        return this.$main.Firebase_Database3$GotValue(arg1, arg2);
                    default:
                        return super.apply2(moduleMethod, arg1, arg2);
                }
        }
    }

    /**
     * Accepts four-argument calls for selectors 9, 14 and 15. Selector 9 takes any four values,
     * while 14 and 15 test each checked position in order, storing each value as it passes, so a
     * failure at a later position leaves earlier values in the context but proc and pc unset. The
     * mismatch code rises by one per position, from -786431 for the first argument to -786428 for
     * the fourth.
     */
    public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 9:
                callContext.value1 = arg1;
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 14:
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                // For example, a Component, an Integer, a String and an array return -786430 here,
                // after value1 has already been stored.
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                if (!(arg3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = arg3;
                // Since Java arrays are covariant, this test also accepts arrays of any reference
                // type, such as String[]; primitive arrays like int[] fail it.
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                // Selector 15 checks the first two positions and the fourth. The third is stored
                // whatever its type, as any value but #f counts as true.
                if (!(arg1 instanceof Component)) {
                    return -786431;
                }
                callContext.value1 = arg1;
                if (!(arg2 instanceof String)) {
                    return -786430;
                }
                callContext.value2 = arg2;
                callContext.value3 = arg3;
                if (!(arg4 instanceof Object[])) {
                    return -786428;
                }
                callContext.value4 = arg4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
        }
    }

    /**
     * Runs a four-argument method. Selector 9 returns Values.empty after addToComponents, 14
     * returns dispatchEvent's result as Boolean.TRUE or Boolean.FALSE, and 15 returns Values.empty
     * after dispatchGenericEvent.
     */
    public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (moduleMethod.selector) {
            case 9:
                // Selector 9's four values are not type-checked in match4 or here and reach
                // addToComponents as they are.
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 14: {
                Component component;
                // Each cast repeats a match4 test; the number in each WrongType is the failing
                // argument's position, 1 to 4, so the error names both the procedure and the slot.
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
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 15: {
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
                // Only the Boolean.FALSE object counts as false
                boolean notFalse = true;
                // The test compares by identity, so Boolean.TRUE, a string or an empty list all
                // give true, and so would a Boolean false built as a separate object.
                if (arg3 == Boolean.FALSE) {
                    notFalse = false;
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
                }
                // No WrongType is possible for the third position, because every value maps to
                // some boolean.
                this.$main.dispatchGenericEvent(component, eventName, notFalse, args);
                return Values.empty;
            }
            // Selectors other than 9, 14 and 15 go to ModuleBody's apply4.
            default:
                return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
        }
    }
}
