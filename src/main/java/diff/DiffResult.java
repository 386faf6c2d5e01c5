package diff;

/**
 * A result of a keyed list change, matched to its DiffEntry by key.
 */
public final class DiffResult {
    public final Object key;

    public DiffResult(Object key) {
        this.key = key;
    }
}
