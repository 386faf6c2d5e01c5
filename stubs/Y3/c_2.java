// Stand-in for Play services' ProviderInstaller.ProviderInstallListener: a = installed, b = failed
// with a Play services error code.
package Y3;

import android.content.Intent;

public interface c_2 {
    void a();

    void b(int errorCode, Intent recoveryIntent);
}
