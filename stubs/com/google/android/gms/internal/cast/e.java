// Stand-in for the Cast framework's SessionProvider (internal.cast.e): a provider of extra
// session kinds; the app adds none.
package com.google.android.gms.internal.cast;

public abstract class e {
}
