// Stand-in for Kawa's gnu.expr.ModuleBody, holding only what settings$frame and settings call.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * The body of a compiled module. A subclass lists its selectors in its matchN and applyN methods;
 * these defaults serve any other selector: match answers a wrong number of arguments, apply refuses.
 */
public abstract class ModuleBody
{
  /** What matchN answers for a selector that it doesn't take with that many arguments. */
  static final int WRONG_NUMBER_OF_ARGUMENTS = -1;

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw method.refuse(WRONG_NUMBER_OF_ARGUMENTS, new Object[0]);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    throw method.refuse(WRONG_NUMBER_OF_ARGUMENTS, new Object[] {arg1});
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw method.refuse(WRONG_NUMBER_OF_ARGUMENTS, new Object[] {arg1, arg2});
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw method.refuse(WRONG_NUMBER_OF_ARGUMENTS, new Object[] {arg1, arg2, arg3, arg4});
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return WRONG_NUMBER_OF_ARGUMENTS;
  }

  public int match1(ModuleMethod method, Object arg1, CallContext context)
  {
    return WRONG_NUMBER_OF_ARGUMENTS;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return WRONG_NUMBER_OF_ARGUMENTS;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return WRONG_NUMBER_OF_ARGUMENTS;
  }
}
