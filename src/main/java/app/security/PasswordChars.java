package app.security;

import checks.NullChecks;

public abstract class PasswordChars {
    public static final char[] password;

    static {
        // Built once, when the class is loaded, from a fixed literal.
        char[] chars = "password".toCharArray();
        NullChecks.checkNotNull(chars, "this as java.lang.String).toCharArray()");
        password = chars;
    }
}
