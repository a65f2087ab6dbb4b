/*
 * Immutable holder of two values, with null-safe equality and hashing.
 */
package unnamed;

public final class Pair2<F, S> {
  public final F first;
  public final S second;

  public Pair2(F first, S second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair2)) {
      return false;
    }
    Pair2 o1 = (Pair2) o;
    return ObjectsCompat.equals(o1.first, this.first) && ObjectsCompat.equals(o1.second, this.second);
  }

  @Override
  public int hashCode() {
    // A null part counts as 0. XOR gives swapped pairs the same hash, for example (a, b) and (b,
    // a).
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
