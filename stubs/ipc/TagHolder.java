// Stand-in for Play Core's internal tag holder (a logger's fixed tag).
package ipc;

public final class TagHolder {
    public String tag;
}
