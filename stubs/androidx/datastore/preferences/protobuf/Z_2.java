// Stand-in for a shrunk string helper (datastore's protobuf Z_2): r joins a text and a number.
package androidx.datastore.preferences.protobuf;

public final class Z_2 {
    public static String r(String text, int number) {
        return text + number;
    }
}
