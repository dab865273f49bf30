// Stand-in for Kawa's gnu.mapping.Values, holding only what settings$frame and settings use.
package gnu.mapping;

/** Multiple values; only the empty one, Scheme's "no value", is used here. */
public final class Values
{
  public static final Values empty = new Values();

  private Values()
  {
  }
}
