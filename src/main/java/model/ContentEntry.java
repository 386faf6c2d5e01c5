/*
 * Immutable pair. StreamLauncher picks the resolver by type and passes data on as the stream URL.
 */
package model;

/**
 * One way to play a channel, as the backend gives it: the resolver type and its data.
 */
public final class ContentEntry {
    public final String type;
    public final String data;

    public ContentEntry(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
