// Stand-in for UMP's ConsentInformation implementation: the stored status, read
// only once a consent info request was made (loaded).
package consent;

public final class ConsentStatusStore {
    public final Object lock = new Object();
    public boolean loaded;
    public final S3.c_2 b;
    public final ConsentStorage storage;

    public ConsentStatusStore(S3.c_2 component, ConsentStorage storage) {
        this.b = component;
        this.storage = storage;
    }
}
