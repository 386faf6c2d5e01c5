/*
 * Holds the app's fixed strings and backend endpoints as static constants, all computed once when
 * the class is initialised. The static block fills the raw fields through AppUtils.decode and
 * AppUtils.decodeAlternate. The named constants below then copy those fields, and setting() lets
 * the URL templates and cacheExpiry be replaced by entries from the bundled backend.properties
 * resource. Static initialisers run in textual order, so the block must stay ahead of the named
 * constants. Any exception thrown during it leaves the whole class unusable for the rest of the
 * process.
 */
package app.ui;

import java.io.InputStream;
import java.util.Locale;
import java.util.Properties;

public abstract class ConfigStrings {
  /**
   * Each raw field is assigned exactly once in the static block; several are exposed again under
   * descriptive names further down.
   */
  public static final String strA;
  public static final String strB;
  public static final String strC;
  public static final String strD;
  public static final String strE;

  /**
   * The cacheExpiry setting if the file has one, otherwise the decoded default, parsed to an int
   * at class load.
   */
  public static final int parsedInt;

  public static final String strG;
  /**
   * The logo template formatted with the argument "nologo"; it is built from the decoded template
   * in strG, not from the logoUrlFormat setting.
   */
  public static final String strCache1;

  public static final String strI;
  public static final String strJ;
  public static final String strK;
  public static final String strL;
  public static final String strM;
  public static final String strN;
  public static final String strO;
  public static final String strP;
  public static final String strQ;
  public static final String strR;
  public static final String strS;
  public static final String strT;
  public static final String strU;
  public static final String strV;
  public static final String strW;
  public static final String strX;
  public static final String strY;
  public static final String strZ;

  public static final String strCapA;
  public static final String strCapB;
  public static final String strCapC;
  public static final String strCapD;
  public static final String strCapE;
  public static final String strCapF;
  public static final String strCapG;
  public static final String strCapH;
  public static final String strCapI;
  public static final String strCapJ;
  public static final String strCapK;
  public static final String strCapL;
  public static final String strCapM;
  public static final String strCapN;
  public static final String strCapO;

  public static final String strP2;
  public static final String strQ2;
  public static final String strR2;
  public static final String strS2;
  public static final String strT2;
  public static final String strU2;
  public static final String strV2;
  public static final String strW2;
  public static final String strX2;
  public static final String strY2;
  public static final String strZ2;
  public static final String strA0;
  public static final String strB0;

  public static final String strC0;
  public static final String strD0;
  public static final String strE0;
  public static final String strF0;
  public static final String strG0;
  public static final String strH0;
  public static final String strI0;
  public static final String strJ0;
  public static final String strK0;
  public static final String strL0;
  public static final String strM0;

  static {
    strA      = AppUtils.decode("");
    strB      = AppUtils.decode("");
    strC      = AppUtils.decode("");
    strD      = AppUtils.decode("");
    strE      = AppUtils.decode("");
    // setting() can be called here although it is declared later, because static methods need no
    // initialisation; it returns the file's value with {base} substituted, or the decoded default
    // when the key is absent.
    String intStr = setting("cacheExpiry", AppUtils.decode(""));
    // A value that is not a plain decimal int, such as "30s", makes parseInt throw
    // NumberFormatException. That aborts class initialisation with ExceptionInInitializerError,
    // and later uses of the class fail with NoClassDefFoundError.
    parsedInt = Integer.parseInt(intStr);
    strG      = AppUtils.decode("");
    // Locale.US fixes the formatting locale whatever the device setting is. A template without a
    // format specifier ignores the extra argument, while a malformed specifier throws and aborts
    // initialisation.
    strCache1 = String.format(Locale.US, ConfigStrings.strG, "nologo");
    strI      = AppUtils.decode("");
    strJ      = AppUtils.decode("");
    strK      = AppUtils.decode("");
    strL      = AppUtils.decode("");

    strM      = AppUtils.decode("");
    strN      = AppUtils.decode("");
    strO      = AppUtils.decode("");

    strP      = AppUtils.decode("");
    strQ      = AppUtils.decode("");

    strR      = AppUtils.decode("");
    strS      = AppUtils.decode("");
    strT      = AppUtils.decode("");
    strU      = AppUtils.decode("");
    strV      = AppUtils.decode("");
    strW      = AppUtils.decode("");
    strX      = AppUtils.decode("");
    strY      = AppUtils.decode("");

    strZ      = AppUtils.decode("");
    strCapA   = AppUtils.decode("");

    strCapB   = AppUtils.decode("");
    strCapC   = AppUtils.decode("");

    strCapD   = AppUtils.decode("");
    strCapE   = AppUtils.decode("");

    strCapF   = AppUtils.decode("");
    strCapG   = AppUtils.decode("");
    strCapH   = AppUtils.decode("");
    strCapI   = AppUtils.decode("");
    strCapJ   = AppUtils.decode("");
    strCapK   = AppUtils.decode("");
    strCapL   = AppUtils.decode("");
    strCapM   = AppUtils.decode("");
    strCapN   = AppUtils.decode("");
    strCapO   = AppUtils.decode("");
    // result is discarded
    AppUtils.decode("");
    strP2     = AppUtils.decode("");

    // These twelve fields go through decodeAlternate instead of decode; they back the texts from
    // adsReadyText to sessionSuspendedMessage.
    strQ2 = AppUtils.decodeAlternate("");
    strR2 = AppUtils.decodeAlternate("");
    strS2 = AppUtils.decodeAlternate("");
    strT2 = AppUtils.decodeAlternate("");
    strU2 = AppUtils.decodeAlternate("");
    strV2 = AppUtils.decodeAlternate("");
    strW2 = AppUtils.decodeAlternate("");
    strX2 = AppUtils.decodeAlternate("");
    strY2 = AppUtils.decodeAlternate("");
    strZ2 = AppUtils.decodeAlternate("");
    strA0 = AppUtils.decodeAlternate("");
    strB0 = AppUtils.decodeAlternate("");

    strC0 = AppUtils.decode("");
    strD0 = AppUtils.decode("");
    strE0 = AppUtils.decode("");

    strF0 = AppUtils.decode("");
    strG0 = AppUtils.decode("");
    strH0 = AppUtils.decode("");
    strI0 = AppUtils.decode("");

    strJ0 = AppUtils.decode("");
    strK0 = AppUtils.decode("");
    strL0 = AppUtils.decode("");
    strM0 = AppUtils.decode("");
  }

  /*
   * The names the callers read. The backend and image URL templates come from the settings file
   * that ships with the app, the hidden value standing when the file lacks them.
   */
  public static final String certificatesUrl = setting("certificatesUrl", strA);
  public static final String certificateUrlFormat = setting("certificateUrlFormat", strB);
  public static final String channelsUrl = setting("channelsUrl", strC);
  public static final String programsUrlFormat = setting("programsUrlFormat", strD);
  public static final String channelsEpgUrlFormat = setting("channelsEpgUrlFormat", strE);
  public static final int cacheExpiry = parsedInt;
  public static final String logoUrlFormat = setting("logoUrlFormat", strG);
  public static final String epgUrlFormat = setting("epgUrlFormat", strI);
  public static final String epgSinceUrlFormat = setting("epgSinceUrlFormat", strJ);
  public static final String streamUrlFormat = setting("streamUrlFormat", strK);
  public static final String liveStreamUrlFormat = setting("liveStreamUrlFormat", strL);
  public static final String channelImageUrlFormat = setting("channelImageUrlFormat", strM);
  public static final String artworkUrl = setting("artworkUrl", strN);
  /**
   * From here on the values come only from the decoded fields, with no settings-file override.
   */
  public static final String bannerAdUnitId = strO;
  public static final String channelsLoadedEvent = strP;
  public static final String epgFullEvent = strQ;
  public static final String epgLoadedEvent = strR;
  public static final String epgUpdateEvent = strS;
  public static final String programsPrimaryEvent = strT;
  public static final String programsSecondaryEvent = strU;
  public static final String eventAdsDisabled = strV;
  public static final String eventCastUnavailable = strW;
  public static final String eventConsentFormUnavailable = strX;
  public static final String eventDataReloaded = strY;
  public static final String eventPrivacyOptionsUnavailable = strZ;
  public static final String eventReviewRequested = strCapA;
  public static final String eventSchedulerStopped = strCapB;
  public static final String consentErrorKey = strCapC;
  public static final String statusErrorFormat = strCapD;
  public static final String adsReadyText = strQ2;
  public static final String consentErrorText = strR2;
  public static final String epgStoppedText = strS2;
  public static final String loadErrorMessage = strT2;
  public static final String mediaErrorFormat = strU2;
  public static final String messageFormat = strV2;
  public static final String sessionEndedMessage = strW2;
  public static final String sessionResumeFailedFormat = strX2;
  public static final String sessionResumedMessage = strY2;
  public static final String sessionStartFailedFormat = strZ2;
  public static final String sessionStartedMessage = strA0;
  public static final String sessionSuspendedMessage = strB0;

  /**
   * Reads a value from the settings file backend.properties; "{base}" in it is the backend
   * address, which the system property backend.url may override.
   */
  private static String setting(String name, String fallback) {
    // A fresh Properties is loaded on every call, so each named URL constant rereads the resource;
    // nothing is cached between calls.
    Properties settings = new Properties();
    // The leading slash makes the path absolute on the classpath; a missing resource gives null,
    // which leaves settings empty so this lookup falls back.
    try (InputStream in = ConfigStrings.class.getResourceAsStream("/backend.properties")) {
      if (in != null) {
        settings.load(in);
      }
    } catch (java.io.IOException ignored) {
    }
    // An I/O error while loading is swallowed, so the lookup goes on with whatever entries were
    // read before it.
    String value = settings.getProperty(name);
    // The fallback is returned as is, without {base} substitution.
    if (value == null) {
      return fallback;
    }
    // Each {base} becomes the backend.url system property if set, else the file's base entry, else
    // the empty string; for example "{base}/channels" with base=h and no system property gives
    // "h/channels".
    return value.replace("{base}", System.getProperty("backend.url", settings.getProperty("base", "")));
  }
}
