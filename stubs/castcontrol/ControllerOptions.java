// Stand-in for the Cast framework's LaunchOptions (the defaults: relaunch only when needed).
package castcontrol;

/**
 * Holds nothing here, while the framework's LaunchOptions carries relaunchIfRunning and a
 * language.
 */
public final class ControllerOptions {
}
