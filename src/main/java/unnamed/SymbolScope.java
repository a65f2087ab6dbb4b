/*
 * Chain of nested name-to-symbol scopes. Lookup, assignment and removal walk from this scope up
 * through its parents and act on the nearest scope that holds the name, while declare always
 * writes to this scope. Each scope creates its map on its first declare.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

public final class SymbolScope {
  private Map<String, Symbol> symbols = null;
  private SymbolScope parent;

  public SymbolScope() {
    this(null);
  }

  SymbolScope(SymbolScope parent) {
    this.parent = parent;
  }

  public final boolean has(String name) {
    SymbolScope scope = this;
    do {
      if (scope.symbols != null && scope.symbols.containsKey(name)) return true;
      scope = scope.parent;
    } while (scope != null);
    return false;
  }

  public final Symbol<?> get(String name) {
    SymbolScope scope = this;
    do {
      if (scope.symbols != null && scope.symbols.containsKey(name))
        return scope.symbols.get(name);
      scope = scope.parent;
    } while (scope != null);
    throw new IllegalStateException(
        "Trying to get a non existent symbol: ".concat(String.valueOf(name)));
  }

  public final void declare(String name, Symbol<?> value) {
    if (symbols == null) {
      symbols = new HashMap<>();
    }
    symbols.put(name, value);
  }

  public final void assign(String name, Symbol<?> value) {
    SymbolScope scope = this;
    do {
      // Assignment never creates a symbol. It replaces the nearest existing one and throws if no
      // scope declares the name.
      if (scope.symbols != null && scope.symbols.containsKey(name)) {
        scope.symbols.put(name, value);
        return;
      }
      scope = scope.parent;
    } while (scope != null);
    throw new IllegalStateException(
        "Trying to modify a non existent symbol: ".concat(String.valueOf(name)));
  }

  public final void remove(String name) {
    SymbolScope scope = this;
    do {
      // checkState throws once no scope from here upward holds the name, and that is how the loop
      // ends for a missing symbol.
      Preconditions.checkState(scope.has(name));
      if (scope.symbols != null && scope.symbols.containsKey(name)) {
        scope.symbols.remove(name);
        return;
      }
      scope = scope.parent;
    } while (true);
  }
}
