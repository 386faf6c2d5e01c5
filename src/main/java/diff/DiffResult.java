/*
 * Only a mutable key, compared against a DiffEntry's key.
 */
package diff;

/**
 * A result of a keyed list change, matched to its DiffEntry by key.
 */
public final class DiffResult {
    public Object key;
}
