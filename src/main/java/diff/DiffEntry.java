/*
 * Only a mutable key, set by callers after construction.
 */
package diff;

/**
 * An entry of a keyed list change; FilterPredicate kind 1 matches results of the same key.
 */
public final class DiffEntry {
    public Object key;
}
