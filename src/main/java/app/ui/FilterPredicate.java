package app.ui;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import diff.DiffEntry;
import diff.DiffResult;

import media.MediaItem;

public final class FilterPredicate implements Predicate {
  public final int kind;
  public final Object arg;

  public FilterPredicate(Object arg, int kind) {
    this.kind = kind;
    this.arg  = arg;
  }

  public final Predicate and(Predicate predicate) {
    int kindValue = this.kind;
    return Predicate$_CC.$default$and(this, predicate);
  }

  public final Predicate negate() {
    switch (this.kind) {
      case 0:
        return Predicate$_CC.$default$negate(this);

      default:
        return Predicate$_CC.$default$negate(this);
    }
  }

  public final Predicate or(Predicate predicate) {
    int kindValue = this.kind;
    return Predicate$_CC.$default$or(this, predicate);
  }

  @Override
  public final boolean test(Object obj) {
    switch (this.kind) {
      case 0:
        return ((String) this.arg).equals(((MediaItem) obj).id);

      default:
        return ((DiffResult) obj).key.equals(((DiffEntry) this.arg).key);
    }
  }
}
