// Stand-in for UMP's error builder (shrunk S3.U_2): a() gives the FormError.
package S3;

import errors.FormError;

public final class U_2 {
    private final String message;
    private final int code;

    public U_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public FormError a() {
        return new FormError(code, message);
    }
}
