// Stand-in for UMP's error builder (S3.U_2): a() gives the FormError.
package S3;

import errors.FormError;

public final class U_2 {
    public U_2(String message, int code) {
    }

    /**
     * The message and code passed to the constructor are dropped here; UMP's error carries both.
     */
    public FormError a() {
        return new FormError();
    }
}
