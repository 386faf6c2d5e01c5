/*
 * Predicate whose test depends on kind: kind 0 matches a MediaItem whose id equals the String in
 * arg, and any other kind matches a DiffResult whose key equals the key of the DiffEntry in arg.
 * and, or and negate return the interface defaults.
 */
package app.ui;

import java.util.function.Predicate;

import diff.DiffEntry;
import diff.DiffResult;

import model.MediaItem;

public final class FilterPredicate implements Predicate {
  public final int kind;
  public final Object arg;

  public FilterPredicate(Object arg, int kind) {
    this.kind = kind;
    this.arg  = arg;
  }

  public final Predicate and(Predicate predicate) {
    int kindValue = this.kind;
    return Predicate.super.and(predicate);
  }

  public final Predicate negate() {
    switch (this.kind) {
      case 0:
        return Predicate.super.negate();

      default:
        return Predicate.super.negate();
    }
  }

  public final Predicate or(Predicate predicate) {
    int kindValue = this.kind;
    return Predicate.super.or(predicate);
  }

  @Override
  public final boolean test(Object obj) {
    switch (this.kind) {
      case 0:
        // The casts assume kind agrees with the types: a wrong object throws ClassCastException,
        // and a null arg throws NullPointerException.
        return ((String) this.arg).equals(((MediaItem) obj).id);

      default:
        return ((DiffResult) obj).key.equals(((DiffEntry) this.arg).key);
    }
  }
}
