// Stand-in for Kawa's gnu.expr.ModuleMethod, holding only what settings$frame and settings call.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/** A procedure of a compiled module, which the module runs by its selector. */
public class ModuleMethod
{
  /** matchN answers this plus the 1-based number of an argument of the wrong type. */
  static final int BAD_TYPE = -786432;

  public final ModuleBody module;
  public final int selector;
  public final String name;
  /** The number of arguments it was declared with; for optional ones, the most. */
  public final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, String name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /**
   * Calls the procedure: the module's matchN checks the arguments and stores them, with pc, in a
   * CallContext; then the prepared call runs, and pc picks the module's applyN.
   */
  public Object apply(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
      case 0:
        code = module.match0(this, context);
        break;
      case 1:
        code = module.match1(this, args[0], context);
        break;
      case 2:
        code = module.match2(this, args[0], args[1], context);
        break;
      case 4:
        code = module.match4(this, args[0], args[1], args[2], args[3], context);
        break;
      default:
        code = ModuleBody.WRONG_NUMBER_OF_ARGUMENTS;
    }
    if (code < 0)
      throw refuse(code, args);
    switch (context.pc)
    {
      case 0:
        return module.apply0(context.proc);
      case 1:
        return module.apply1(context.proc, context.value1);
      case 2:
        return module.apply2(context.proc, context.value1, context.value2);
      default:
        return module.apply4(context.proc, context.value1, context.value2, context.value3, context.value4);
    }
  }

  /** The error for a negative match code: a bad type names its argument, any other code the count. */
  RuntimeException refuse(int code, Object[] args)
  {
    int argument = code - BAD_TYPE;
    if (argument >= 1 && argument <= args.length)
      return new WrongType(null, name, argument, args[argument - 1]);
    return new IllegalArgumentException("wrong number of arguments (" + args.length + ") to '" + name + "'");
  }
}
