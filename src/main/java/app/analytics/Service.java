package app.analytics;

/**
 * The analytics connector: other components register for the events of one origin.
 */
public interface Service {
}
