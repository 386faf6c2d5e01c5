/*
 * Holds a char array built once, when the class loads, from a fixed string literal.
 */
package app.security;

import kotlin.jvm.internal.Intrinsics;

public abstract class PasswordChars {
    public static final char[] password;

    static {
        char[] chars = "password".toCharArray();
        Intrinsics.checkNotNull(chars, "this as java.lang.String).toCharArray()");
        password = chars;
    }
}
