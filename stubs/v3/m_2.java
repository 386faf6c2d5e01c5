// Stand-in for the Cast framework's media load request (v3.m_2): a pending result that the
// client fills when the receiver answers.
package v3;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import t3.k_2;

public final class m_2 extends BasePendingResult {
    public final RemoteMediaClient client;
    public final k_2 data;

    public m_2(RemoteMediaClient client, k_2 data, int kind) {
        this.client = client;
        this.data = data;
    }
}
