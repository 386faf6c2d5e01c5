// Stand-in for UMP's OnConsentInfoUpdateSuccessListener.
package consent;

public interface InfoUpdateListener {
    void onInfoUpdated();
}
