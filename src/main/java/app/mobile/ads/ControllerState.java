package app.mobile.ads;

/**
 * Where a hub sends the position changes of its list (the adapter's update callback).
 */
public interface ControllerState extends UpdateCallback {
}
