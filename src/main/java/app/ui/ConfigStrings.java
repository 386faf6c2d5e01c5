package app.ui;

import java.util.Locale;

public abstract class ConfigStrings {
  public static final String strA;
  public static final String strB;
  public static final String strC;
  public static final String strD;
  public static final String strE;

  public static final int parsedInt;

  public static final String strG;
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
    String intStr = AppUtils.decode("");
    parsedInt = Integer.parseInt(intStr);
    strG      = AppUtils.decode("");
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

}
