/*
 * Null-safe text: asText never returns null.
 */
package strings;

/**
 * Text of a nullable string: null reads as empty.
 */
public final class TextHelper {
    public static String asText(String text) {
        return text == null ? "" : text;
    }
}
