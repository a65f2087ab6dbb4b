package unnamed;

/**
 * A value bound to a name in a SymbolScope; T is the type of the value it holds.
 */
public abstract class Symbol<T> {
}
