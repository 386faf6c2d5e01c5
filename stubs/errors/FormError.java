// Stand-in for UMP's FormError (a consent request or form failure).
package errors;

/**
 * Carries no error code or message, unlike UMP's FormError.
 */
public final class FormError {
}
