// Stand-in for Kawa's gnu.mapping.Values (Kawa 1.x is not served): only the empty result that a
// procedure with no value returns.
package gnu.mapping;

public final class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  @Override
  public String toString() {
    return "";
  }
}
