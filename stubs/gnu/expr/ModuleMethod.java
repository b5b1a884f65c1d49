// Stand-in for Kawa's gnu.expr.ModuleMethod (Kawa 1.x is not served): one procedure of a compiled
// module, called through its frame. A call runs the frame's matchN; on 0 it runs the applyN with
// the arguments the match stored, and a bad-type code is thrown as WrongType for its position.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
  private final ModuleBody module;
  public final int selector;
  private final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name) {
    this.name = name;
    this.module = module;
    this.selector = selector;
  }

  public Object getName() {
    return name;
  }

  public Object apply0() throws Throwable {
    return applyN(new Object[0]);
  }

  public Object applyN(Object[] args) throws Throwable {
    CallContext context = new CallContext();
    int code;
    switch (args.length) {
      case 0: code = module.match0(this, context); break;
      case 1: code = module.match1(this, args[0], context); break;
      case 2: code = module.match2(this, args[0], args[1], context); break;
      case 4: code = module.match4(this, args[0], args[1], args[2], args[3], context); break;
      default: code = ModuleBody.NO_MATCH_WRONG_ARG_COUNT;
    }
    if (code != 0) {
      int position = code - ModuleBody.NO_MATCH_BAD_TYPE;
      if (position > 0 && position <= args.length) {
        throw new WrongType(null, String.valueOf(getName()), position, args[position - 1]);
      }
      throw ModuleBody.wrongCount(this);
    }
    switch (context.pc) {
      case 0: return module.apply0(this);
      case 1: return module.apply1(this, context.value1);
      case 2: return module.apply2(this, context.value1, context.value2);
      default: return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
