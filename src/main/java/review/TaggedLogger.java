/*
 * Logger for PlayCore messages whose text field is a prefix put in front of each message. The
 * constructors choose the level, and the level decides how text is built and whether toString
 * returns it. log formats and writes only when INFO logging is enabled for the PlayCore tag.
 */
package review;

import ipc.TagHolder;

import logging.ErrorLog;

import remote.RemoteInfo;

import errors.ErrorReporter;

import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

public final class TaggedLogger {
  public final int level;
  public String text;

  public TaggedLogger(int level) {
    this.level = level;
  }

  public TaggedLogger(TagHolder result) {
    this.level = 5;
    this.text = result.tag;
  }

  public TaggedLogger(RemoteInfo result) {
    // Level 3 makes toString return the fetched text; if getText throws RemoteException, the error
    // is logged and text stays null.
    this.level = 3;
    String description = null;

    try {
      description = result.getText();
    } catch (RemoteException exception) {
      ErrorLog.error("", exception);
    }

    this.text = description;
  }

  public TaggedLogger(String extra, int level) {
    this.level = level;
    switch (this.level) {
      case 1:
        this.text = extra;
        break;
      default:
        // Any level other than 1 adds the process ids: uid 10123, pid 4567 and extra "T" give
        // "UID: [10123]  PID: [4567] T".
        this.text = "UID: [" + Integer.toString(Process.myUid()) + "]  PID: [" + Integer.toString(Process.myPid()) + "] ".concat(extra);
        break;
    }
  }

  public static String formatMessage(String prefix, String msg, Object... args) {
    // With no arguments formatting is skipped, so a message containing % is logged literally.
    if (args.length > 0) {
      try {
        msg = String.format(Locale.US, msg, args);
      }
      catch (IllegalFormatException exception) {
        Log.e("PlayCore", "Unable to format ".concat(msg), exception);
        // On a bad pattern the raw message is kept and the arguments are appended, so "n=%d" with
        // "x" becomes "n=%d [x]".
        msg = msg + " [" + TextUtils.join(", ", args) + "]";
      }
    }

    return ErrorReporter.concat(prefix, " : ", msg);
  }

  @Override
  public String toString() {
    switch (this.level) {
      case 3:
        return this.text;
      default:
        return super.toString();
    }
  }

  public void log(String msg, Object... extra) {
    // When INFO is off for the tag, the message is neither formatted nor logged.
    if (Log.isLoggable("PlayCore", Log.INFO)) {
      Log.i("PlayCore", formatMessage(this.text, msg, extra));
    }

    return;
  }
}
