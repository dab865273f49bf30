// Stand-in for Kawa's gnu.mapping.CallContext, holding only what settings$frame and ModuleMethod use.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/** A prepared call: the procedure, pc (which applyN runs it) and its arguments. */
public class CallContext
{
  public ModuleMethod proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
}
