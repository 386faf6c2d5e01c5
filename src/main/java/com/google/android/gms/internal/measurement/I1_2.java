/*
 * Stores two untyped slots. The kind argument is not kept, so each method assumes the holder was
 * built for its kind and casts to match. TrustStoreBuilder makes the kind-0 form through the
 * two-argument constructor, ListenerBridge calls onMessageTriggered on kind-1 holders, and a and b
 * serve the kind-12 form.
 */
package com.google.android.gms.internal.measurement;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.function.BiConsumer;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import Y3.c_2;

/**
 * One class for three holders, chosen by kind.
 * Kind 0: the app's trust store; first is its socket factory, second its trust manager.
 * Kind 1: an analytics origin's listener; first (a BiConsumer of event name and extras) gets each
 * message the connector hands on.
 * Kind 12: the security provider install listener of the start-up check; first is the activity's
 * callbacks, second the activity, whose consent request follows either way.
 */
public final class I1_2 implements c_2 {
    public final Object first;
    public final Object second;

    public I1_2(Object first, Object second, int kind, boolean unused) {
        this.first = first;
        this.second = second;
    }

    public I1_2(SSLSocketFactory socketFactory, X509TrustManager trustManager) {
        this(socketFactory, trustManager, 0, false);
    }

    public SSLSocketFactory v() {
        // Valid only on the kind-0 holder; other forms fail the cast.
        return (SSLSocketFactory) first;
    }

    /**
     * The id is ignored; the event name is read back from the name extra that ListenerBridge adds.
     */
    public void onMessageTriggered(int id, Bundle extras) {
        ((BiConsumer<String, Bundle>) first).accept(extras.getString("name"), extras);
    }

    /** The provider is installed. */
    @Override
    public void a() {
        ((MainActivity) second).requestConsentInfo();
    }

    /** The provider install failed. */
    @Override
    public void b(int errorCode, Intent recoveryIntent) {
        // Consent and ads do not need the updated provider, so start-up goes on.
        Log.w("ProviderInstaller", "Provider install failed: " + errorCode);
        ((MainActivity) second).requestConsentInfo();
    }
}
