// Stand-in for Kawa's gnu.mapping.WrongType, holding only what settings$frame and ModuleMethod use.
package gnu.mapping;

/** A procedure was given an argument of the wrong type. */
public class WrongType extends RuntimeException
{
  public WrongType(ClassCastException cause, String procedure, int argument, Object value)
  {
    super("argument " + argument + " to '" + procedure + "' has the wrong type: " + value, cause);
  }
}
