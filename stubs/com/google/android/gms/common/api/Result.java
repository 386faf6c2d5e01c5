// Stand-in for Play services' com.google.android.gms.common.api.Result (an API call's outcome).
package com.google.android.gms.common.api;

/**
 * Empty here; the library's Result declares getStatus().
 */
public interface Result {
}
