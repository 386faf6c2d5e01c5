/*
 * Shared logger whose text is prefixed with the process UID and PID, because level 0 takes
 * TaggedLogger's default branch.
 */
package review;

public abstract class ReviewLogs {
  public static final TaggedLogger logger;

  static {
    logger = new TaggedLogger("PhoneskyVerificationUtils", 0);
  }
}
