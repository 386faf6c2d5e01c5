package app.analytics;

import com.google.android.gms.internal.measurement.I1_2;

import handles.Handle;

/**
 * The analytics connector: other components register for the events of one origin.
 */
public interface Service {
    Handle createService(String origin, I1_2 listener);
}
