/*
 * Drives the cast mini controller and the route button's indicator for one activity, and loads
 * channel streams onto the receiver. The constructor queries the framework's cast state and, when
 * it equals 4, registers this presenter and attaches ControllerTask callbacks to the session's
 * RemoteMediaClient. updatePlayerState and bindMediaMetadata copy the receiver's player state and
 * metadata into the DraneDorMiniController view. The @Override session callbacks store or clear
 * castSession, post status text, send a language JSON message on a custom namespace, subscribe to
 * the EPG namespace and show or hide the controller. castSession is the shared state that
 * loadMedia, sendEpgMessage, subscribeEpg and attachToSession all read, so it must be set first,
 * either by registerListeners or by the start and resume callbacks.
 */
package app.cast;

import loader.CastChannelLoader;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.cast.v_2;
import com.google.android.material.snackbar.Snackbar;

import model.StreamSource;
import model.MediaItem;
import app.ui.AppUtils;
import app.ui.ConfigStrings;

import gr.dranedor.app.R;
import gr.dranedor.app.mobile.cast.DraneDorMiniController;
import gr.dranedor.app.mobile.ui.main.MainActivity;

import java.util.Locale;
import java.util.Map;

import m.H0_2;

import org.json.JSONException;
import org.json.JSONObject;

import t3.E_2;
import t3.l_2;
import com.google.android.gms.cast.MediaStatus;

import u3.h;
import u3.i_2;
import u3.k_2;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import v3.m_2;

public final class CastMiniControllerPresenter implements i_2 {
    public final Activity activity;
    /**
     * Current session, null until registerListeners adopts the framework's session or g or i store
     * one; c clears it only when the ending session is this same object.
     */
    public u3.d_2 castSession;
    public final u3.b_2 castContext;
    public final DraneDorMiniController miniController;
    /**
     * Set to true by attachToSession and to false by hideMiniController.
     */
    public boolean controllerVisible = false;
    public MediaRouteButton mediaRouteButton;
    public MediaRouteActionProvider mediaRouteActionProvider;
    public MenuItem mediaRouteMenuItem;
    /**
     * Created without a Looper, so it posts to the thread that built the presenter; cancelHide
     * removes hideTask from this handler.
     */
    public final Handler handler = new Handler();
    public Runnable hideTask;
    public boolean initialized = false;

    public final CastChannelLoader mediaRouterCallback;
    /**
     * Holds only the mode-0 ControllerTask from the latest attachToSession, so registerListeners
     * can register that same callback again later.
     */
    public ControllerTask mediaStatusListener;

    public CastMiniControllerPresenter(Activity activity) {
        this.activity = activity;
        this.castContext = u3.b_2.b(activity);
        this.mediaRouterCallback = new CastChannelLoader(this);
        // The cast requires the activity to be a MainActivity; any other Activity throws
        // ClassCastException here.
        miniController = ((gr.dranedor.app.mobile.ui.main.MainActivity) activity).miniController;
        // Defaults to 1 so a failed binder query skips the registration branch below, as any value
        // other than 4 does.
        int state = 1;
        Preconditions.checkMainThread("Must be called from the main thread.");
        h castStateManager = castContext.c;
        // Query the current cast state through the framework binder.
        try {
            Q3.a_2 binder = castStateManager.a;
            Parcel reply = binder.x3(binder.W1(), 8);
            int castState = reply.readInt();
            // The reply parcel is recycled right after its single int is read.
            reply.recycle();
            state = castState;
        } catch (RemoteException e) {
            h.c.a(e, "Unable to call %s on %s.", new Object[]{"addCastStateListener", u3.A_2.class.getSimpleName()});
        }
        // Only when the queried state equals 4 are listeners registered and callbacks attached;
        // mediaStatusListener is still null at this point, so registerListeners refreshes nothing
        // and attachToSession then adds fresh callbacks.
        if (state == 4) {
            registerListeners();
            attachToSession();
        }
        // Whatever the cast state, an existing session with a media client is mirrored into the
        // controller at once instead of waiting for the next status callback.
        if (castContext.a().c() != null && castContext.a().c().d() != null) {
            updatePlayerState(castContext.a().c().d(), miniController);
            bindMediaMetadata(castContext.a().c().d(), miniController);
        }
    }

    /**
     * Static, so it writes into whichever controller is passed; it returns early without touching
     * the view when there is no media status or MediaInfo.
     */
    public static void bindMediaMetadata(RemoteMediaClient remoteMediaClient, DraneDorMiniController controller) {
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        if (mediaStatus == null) return;
        MediaInfo mediaInfo = mediaStatus.C;
        if (mediaInfo == null) return;

        String contentId = mediaInfo.C;
        // A null content id is shown as an empty string, and the id is still set even when the
        // metadata is missing.
        controller.setId(contentId == null ? "" : contentId);
        l_2 metadata = mediaInfo.F;
        if (metadata == null) return;

        BaseBundle bundle = metadata.D;
        // Title and subtitle are each set only when their key is present, so an absent key keeps
        // the controller's previous text.
        if (bundle.containsKey("com.google.android.gms.cast.metadata.TITLE")) {
            l_2.s("com.google.android.gms.cast.metadata.TITLE");
            controller.setTitle(bundle.getString("com.google.android.gms.cast.metadata.TITLE"));
        }
        if (bundle.containsKey("com.google.android.gms.cast.metadata.SUBTITLE")) {
            l_2.s("com.google.android.gms.cast.metadata.SUBTITLE");
            controller.setSubtitle(bundle.getString("com.google.android.gms.cast.metadata.SUBTITLE"));
        }
    }

    public void registerListeners() {
        u3.b_2 context = castContext;
        Preconditions.checkMainThread("Must be called from the main thread.");
        h castStateManager = context.c;
        // Register a cast state listener through the framework binder.
        try {
            Q3.a_2 binder = castStateManager.a;
            k_2 castStateListener = new k_2(this);
            Parcel data = binder.W1();
            v_2.d(data, castStateListener);
            binder.p4(data, 4);
        } catch (RemoteException e) {
            h.c.a(e, "Unable to call %s on %s.", new Object[]{"addCastStateListener", u3.A_2.class.getSimpleName()});
        }
        context.a().a(this);
        // An existing castSession is kept; only a null one is replaced by the framework's current
        // session.
        if (castSession == null) {
            castSession = context.a().c();
        }
        u3.d_2 session = castSession;
        if (session != null) {
            RemoteMediaClient remoteMediaClient = session.d();
            if (remoteMediaClient != null) {
                ControllerTask listener = mediaStatusListener;
                // Re-registers the callback saved by an earlier attachToSession and refreshes the
                // view; before any attach the listener is null and this is skipped.
                if (listener != null) {
                    remoteMediaClient.registerCallback(listener);
                    DraneDorMiniController controller = ((gr.dranedor.app.mobile.ui.main.MainActivity) activity).miniController;
                    updatePlayerState(remoteMediaClient, controller);
                    bindMediaMetadata(remoteMediaClient, controller);
                }
            }
            // A session without a media client hides the controller, passing false so the
            // indicator animates back to its base color.
            if (remoteMediaClient == null) {
                hideMiniController(false);
            }
        }
    }

    /**
     * A null media status leaves the view as it is; values outside 1 to 5 also change nothing.
     */
    public void updatePlayerState(RemoteMediaClient remoteMediaClient, DraneDorMiniController controller) {
        MediaStatus mediaStatus = remoteMediaClient.getMediaStatus();
        if (mediaStatus == null) return;
        switch (mediaStatus.G) {
            // Value 1 hides the whole controller and drops any pending hide task.
            case 1:
                controller.setVisibility(View.GONE);
                cancelHide();
                break;
            // Value 2 shows the button with the pause icon and value 3 with the play icon; both
            // hide the progress indicator.
            case 2:
                controller.setVisibility(View.VISIBLE);
                controller.progressIndicator.setVisibility(View.GONE);
                controller.castButton.setVisibility(View.VISIBLE);
                controller.castButton.setImageResource(R.drawable.ic_cast_pause);
                break;
            case 3:
                controller.setVisibility(View.VISIBLE);
                controller.progressIndicator.setVisibility(View.GONE);
                controller.castButton.setVisibility(View.VISIBLE);
                controller.castButton.setImageResource(R.drawable.ic_cast_play);
                break;
            // Values 4 and 5 swap the button for the progress indicator.
            case 4:
            case 5:
                controller.setVisibility(View.VISIBLE);
                controller.progressIndicator.setVisibility(View.VISIBLE);
                controller.castButton.setVisibility(View.GONE);
                break;
        }
    }

    public void cancelHide() {
        // Removes hideTask only when one is set and still queued on the handler.
        if (hideTask != null && handlers.HandlerUtils.hasCallbacks(handler, hideTask)) handler.removeCallbacks(hideTask);
    }

    public void attachToSession() {
        controllerVisible = true;
        // The indicator is animated only once the route button has been bound; before that only
        // the flag changes.
        if (mediaRouteButton != null) updateRemoteIndicator(true, false);
        // Dereferences castSession directly, so callers must set it first, as the constructor, g
        // and i do.
        RemoteMediaClient remoteMediaClient = castSession.d();
        if (remoteMediaClient != null) {
            // Two callbacks are registered, modes 0 and 1; only the mode-0 one is kept for later
            // re-registration.
            remoteMediaClient.registerCallback(mediaStatusListener = new ControllerTask(this, remoteMediaClient, 0));
            remoteMediaClient.registerCallback(new ControllerTask(this, remoteMediaClient, 1));
        }
    }

    /**
     * The flag is passed to updateRemoteIndicator as its success argument: b and d pass true and
     * reset the indicator without animation, while the other callers pass false and get the fading
     * animation.
     */
    public void hideMiniController(boolean remote) {
        controllerVisible = false;
        if (mediaRouteButton != null) updateRemoteIndicator(false, remote);
        ((MainActivity) activity).miniController.setVisibility(View.GONE);
        cancelHide();
    }

    /**
     * Metadata, artwork and the load request are built before the client check, so a missing
     * client still costs that work before the snackbar.
     */
    public void loadMedia(StreamSource channel, MediaItem item) {
        cancelHide();

        l_2 metadata = new l_2(0);
        String title = channel.title;
        l_2.s("com.google.android.gms.cast.metadata.TITLE");
        BaseBundle bundle = metadata.D;
        bundle.putString("com.google.android.gms.cast.metadata.TITLE", title);
        u3.d_2 session = castSession;
        Preconditions.checkMainThread("Must be called from the main thread.");
        CastDevice device = session.k;
        String deviceName;
        // Falls back to the cast_device_default string when there is no device or its name is
        // empty.
        if (device == null || (deviceName = device.F).isEmpty()) {
            deviceName = activity.getString(R.string.cast_device_default);
        }
        l_2.s("com.google.android.gms.cast.metadata.SUBTITLE");
        bundle.putString("com.google.android.gms.cast.metadata.SUBTITLE", deviceName);

        // The logo URL is the configured format string filled with the channel id under Locale.US,
        // so digits are never localized; the image is added with zero width and height.
        Uri channelLogo = Uri.parse(String.format(Locale.US, ConfigStrings.channelImageUrlFormat, channel.id));
        metadata.C.add(new WebImage(channelLogo, 0, 0));

        MediaInfo mediaInfo = getMediaInfo(channel, metadata);
        t3.k_2 mediaLoadRequestData = new t3.k_2(mediaInfo, null, Boolean.TRUE, -1L, 1.0, null, null, null, null, null, null, 0L);
        RemoteMediaClient client = castSession.d();
        if (client == null) {
            // Without a media client the message is shown with endSession true, so the session is
            // also ended and no load is attempted.
            showMessage(R.string.cast_no_client, true);
            return;
        }

        Preconditions.checkMainThread("Must be called from the main thread.");
        // Without a connected client the load resolves to a failed result.
        BasePendingResult result;
        if (!client.v()) {
            result = RemoteMediaClient.s();
        } else {
            m_2 loadRequest = new m_2(client, mediaLoadRequestData, 1);
            RemoteMediaClient.w(loadRequest);
            result = loadRequest;
        }
        // Either branch yields a pending result, so MediaResultListener receives both the failed
        // result and the real load outcome along with the channel, item and client.
        result.c0(new MediaResultListener(this, channel, item, client));
    }

    private MediaInfo getMediaInfo(StreamSource channel, l_2 metadata) {
        String streamUrl = channel.url;
        String[] drmKeys = channel.drmKeys;
        String drmV = null;
        // drmKeys must hold at least two entries: the first goes under "kid" and the second under
        // "key", so {"k1","v1"} becomes {"kid":"k1","key":"v1"}; later entries are ignored, and
        // fewer than two throws ArrayIndexOutOfBoundsException, which this catch does not handle.
        if (drmKeys != null) {
            JSONObject drmJson;
            try {
                drmJson = new JSONObject();
                drmJson.put("kid", drmKeys[0]);
                drmJson.put("key", drmKeys[1]);
            } catch (JSONException ignored) {
                drmJson = null;
            }
            if (drmJson != null) {
                drmV = drmJson.toString();
            }
        }

        // Arguments are positional: the channel id comes first, the metadata fourth, the DRM
        // string or null eighth and the stream URL fifteenth.
        return new MediaInfo(channel.id, 2, null, metadata, -1L, null, null, drmV, null, null, null, null, -1L, null, streamUrl,
                null, null);
    }

    public void sendEpgMessage(String msg) {
        // With no session the message is silently dropped; otherwise the result goes to
        // StatusResultListener in mode 1, where g uses mode 0.
        if (castSession != null) {
            castSession.e("urn:x-cast:epg", msg).c0(new StatusResultListener(this, 1));
        }
    }

    // Formats the message with readable names for the cast status code and its reason code.
    public String formatErrorMessage(String base, int statusCode) {
        String error;
        // Ranges are tested in order and have gaps, so a value such as 1500 or 2020 falls through
        // to "Unknown cast status code 1500"; 2055 gives "Cast controller status code 2055".
        if (statusCode >= -999 && statusCode <= 999) {
            error = switch (statusCode) {
                case 0 -> "SUCCESS";
                case 7 -> "NETWORK_ERROR";
                case 14 -> "INTERRUPTED";
                case 15 -> "TIMEOUT";
                // Values in the small range that are not named here are named by
                // CommonStatusCodes.getStatusCodeString.
                default -> CommonStatusCodes.getStatusCodeString(statusCode);
            };
        } else if (statusCode >= 2000 && statusCode <= 2049) {
            error = switch (statusCode) {
                case 2000 -> "AUTHENTICATION_FAILED";
                case 2001 -> "INVALID_REQUEST";
                case 2002 -> "CANCELED";
                case 2003 -> "NOT_ALLOWED";
                case 2004 -> "APPLICATION_NOT_FOUND";
                case 2005 -> "APPLICATION_NOT_RUNNING";
                case 2006 -> "MESSAGE_TOO_LARGE";
                case 2007 -> "MESSAGE_SEND_BUFFER_TOO_FULL";
                case 2015 -> "TCP_PROBER_FAIL_TO_VERIFY_DEVICE";
                default -> "Common cast status code " + statusCode;
            };
        } else if (statusCode >= 2050 && statusCode <= 2059) {
            error = "Cast controller status code " + statusCode;
        } else if (statusCode >= 2100 && statusCode <= 2109) {
            error = "Media control channel status code " + statusCode;
        } else if (statusCode >= 2150 && statusCode <= 2169) {
            error = "Cast session status code " + statusCode;
        } else if (statusCode >= 2200 && statusCode <= 2219) {
            error = "Cast remote display status code " + statusCode;
        } else if (statusCode >= 2250 && statusCode <= 2299) {
            error = "Cast socket status code " + statusCode;
        } else if (statusCode >= 2300 && statusCode <= 2309) {
            error = "Cast service status code " + statusCode;
        } else if (statusCode >= 2310 && statusCode <= 2319) {
            error = "Endpoint switch status code " + statusCode;
        } else if (statusCode >= 2350 && statusCode <= 2359) {
            error = "Cast multizone device status code " + statusCode;
        } else if (statusCode >= 2400 && statusCode <= 2419) {
            error = "Cast relay casting status code " + statusCode;
        } else if (statusCode >= 2450 && statusCode <= 2469) {
            error = "Cast nearby casting status code " + statusCode;
        } else if (statusCode >= 2470 && statusCode <= 2479) {
            error = "Cast application status code " + statusCode;
        } else if (statusCode >= 2490 && statusCode <= 2499) {
            error = "Cast media loading status code " + statusCode;
        } else {
            error = "Unknown cast status code " + statusCode;
        }

        // The reason stays 0 ("UNKNOWN_REASON") when the reason map is not yet set up, when the
        // map is null, or when it has no entry or a null entry for this status code.
        int reasonCode = 0;
        H0_2 reasonCodes = castContext.k;
        if (reasonCodes == null) {
            y3.b_2 logger = u3.b_2.l;
            Log.w(logger.a, logger.c("castReasonCodes hasn't been initialized yet", new Object[0]));
        } else {
            Map map = (Map) reasonCodes.D;
            // The map is keyed by the raw status code, so 2005 mapped to 3 yields
            // "APPLICATION_NOT_RUNNING" with "RECEIVER_APP_NOT_RUNNING".
            if (map != null && map.containsKey(statusCode)) {
                Integer mapped = (Integer) map.get(statusCode);
                if (mapped != null) {
                    reasonCode = mapped;
                }
            }
        }

        String reason = switch (reasonCode) {
            case 0 -> "UNKNOWN_REASON";
            case 1 -> "CAST_INTERNAL_ERROR";
            case 2 -> "CASTING_STOPPED";
            case 3 -> "RECEIVER_APP_NOT_RUNNING";
            case 4 -> "SESSION_START_FAILED";
            case 5 -> "SESSION_RESUME_FAILED";
            case 6 -> "CAST_SOCKET_ERROR";
            case 7 -> "CAST_TIMEOUT";
            case 8 -> "NETWORK_ERROR";
            case 9 -> "CASTING_ROUTE_CHANGED";
            case 10 -> "APPLICATION_LAUNCH_ERROR";
            default -> "<unhandled cast reason code>";
        };
        // base must contain two %s slots, filled first with the status name and then with the
        // reason name.
        return String.format(Locale.US, base, error, reason);
    }

    public void updateRemoteIndicator(boolean active, boolean success) {
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.castIconColor, typedValue, true);

        // from is the theme's castIconColor and to is the dialog_button color; the active branch
        // fades from the first to the second, and the false-false branch fades back.
        int from = typedValue.data;
        int to = ContextCompat.getColor(activity, R.color.dialog_button);
        if (active) {
            animateIndicatorColor(getStyledDrawable(3), from, to);
        } else if (success) {
            Drawable drawable = getStyledDrawable(2);
            if (drawable != null) {
                DrawableCompat.setTint(drawable, from);
                drawable.setState(mediaRouteButton.getDrawableState());
                mediaRouteButton.setRemoteIndicatorDrawable(drawable);
                MediaRouteButton dialog = mediaRouteActionProvider.e;
                if (dialog != null) dialog.setRemoteIndicatorDrawable(drawable);
            }
        } else {
            animateIndicatorColor(getStyledDrawable(2), to, from);
        }
    }

    public void animateIndicatorColor(Drawable d, int fromColor, int toColor) {
        // Runs for 500 ms with a linear ARGB blend; each frame tints the same drawable and
        // reapplies it to the route button and, when present, to the action provider's button.
        ValueAnimator animator = ValueAnimator.ofArgb(fromColor, toColor);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            DrawableCompat.setTint(d, (Integer) animation.getAnimatedValue());
            mediaRouteButton.setRemoteIndicatorDrawable(d);
            if (mediaRouteActionProvider.e != null) mediaRouteActionProvider.e.setRemoteIndicatorDrawable(d);
        });
        animator.start();
    }

    public Drawable getStyledDrawable(int index) {
        // Reads the cast route button style under CastRouteTheme; index selects the entry in
        // z1.a_2.a, and an undefined entry gives null.
        TypedArray styledAttrs = new ContextThemeWrapper(activity, R.style.CastRouteTheme)
                .obtainStyledAttributes(null, z1.a_2.a, R.attr.mediaRouteButtonStyle, 0);
        Drawable drawable = styledAttrs.getDrawable(index);
        // The TypedArray is recycled right after the one read; the returned Drawable stays usable
        // on its own.
        styledAttrs.recycle();
        return drawable;
    }

    @Override
    public void a(u3.g_2 session) {
        u3.d_2 castSession = (u3.d_2) session;
    }

    @Override
    public void b(u3.g_2 session, int i) {
        u3.d_2 castSession = (u3.d_2) session;
        // Shows the error without ending the session, posts the formatted status and reason text,
        // then hides the controller with an instant indicator reset.
        showMessage(R.string.cast_session_error, false);
        String err = formatErrorMessage(ConfigStrings.sessionStartFailedFormat, i);
        AppUtils.notifyStatus(activity, err);
        hideMiniController(true);
    }

    @Override
    public void c(u3.g_2 session, int i) {
        // Compares by identity so that a newer session already stored in castSession is not
        // cleared by an older one ending.
        if ((u3.d_2) session == castSession)
            castSession = null;
        AppUtils.notifyStatus(activity, ConfigStrings.sessionEndedMessage);
        hideMiniController(false);
    }

    @Override
    public void d(u3.g_2 session, int i) {
        u3.d_2 castSession = (u3.d_2) session;
        // Same as b but with the resume-failure format and no snackbar.
        String err = formatErrorMessage(ConfigStrings.sessionResumeFailedFormat, i);
        AppUtils.notifyStatus(activity, err);
        hideMiniController(true);
    }

    @Override
    public void e(u3.g_2 session, int i) {
        u3.d_2 castSession = (u3.d_2) session;
        // Hides the controller with the animated indicator and keeps castSession.
        AppUtils.notifyStatus(activity, ConfigStrings.sessionSuspendedMessage);
        hideMiniController(false);
    }

    @Override
    public void f(u3.g_2 session, String s) {
        u3.d_2 castSession = (u3.d_2) session;
    }

    @Override
    public void g(u3.g_2 session, String s) {
        u3.d_2 castSession = (u3.d_2) session;
        activity.invalidateOptionsMenu();
        AppUtils.notifyStatus(activity, ConfigStrings.sessionStartedMessage);
        // castSession must be stored before subscribeEpg and attachToSession, since both read the
        // field rather than this argument.
        this.castSession = castSession;
        String msg = null;
        try {
            JSONObject msgJson = new JSONObject();
            // Sends "el" when AppUtils.isGreek() is true and "em" otherwise.
            if (AppUtils.isGreek()) msgJson.put("lang", "el");
            else msgJson.put("lang", "em");
            msg = msgJson.toString();
        } catch (JSONException ignored) {}
        // msg is null only when building the JSON threw; the session is then ended through
        // showMessage and nothing is sent or attached.
        if (msg == null) {
            showMessage(R.string.cast_session_error, true);
        } else {
            // The init message's result goes to StatusResultListener in mode 0; EPG subscription
            // and callback attachment follow without waiting for that result.
            castSession.e("urn:x-cast:init", msg).c0(new StatusResultListener(this, 0));
            subscribeEpg();
            attachToSession();
        }
    }

    @Override
    public void h(u3.g_2 session) {
        u3.d_2 castSession = (u3.d_2) session;
    }

    @Override
    public void i(u3.g_2 session, boolean z) {
        u3.d_2 castSession = (u3.d_2) session;
        activity.invalidateOptionsMenu();
        // Stores the resumed session before subscribing and attaching, in the same order as g, but
        // sends no init message.
        this.castSession = castSession;
        AppUtils.notifyStatus(activity, ConfigStrings.sessionResumedMessage);
        subscribeEpg();
        attachToSession();
    }

    public void subscribeEpg() {
        try {
            u3.d_2 castSession = this.castSession;
            ChannelResponseListener channelResp = new ChannelResponseListener(this);
            Preconditions.checkMainThread("Must be called from the main thread.");
            E_2 apiClient = castSession.i;
            // The EPG receiver is registered only when the session's api client exists and its g0
            // equals 2; otherwise nothing happens and no message is shown.
            if (apiClient != null && apiClient.g0 == 2)
                apiClient.k("urn:x-cast:epg", channelResp);
        } catch (Exception e) {
            showMessage(R.string.cast_message_error, false);
        }
    }

    public void showMessage(int message, boolean endSession) {
        String text = activity.getString(message);
        // The session is ended before, and independently of, the snackbar, so it still ends while
        // MainActivity.paused suppresses the message.
        if (endSession) castContext.a().b(true);
        if (!MainActivity.paused) {
            // The snackbar is created in and anchored to the same coordinatorLayout view.
            Snackbar bar = Snackbar.make(activity.findViewById(R.id.coordinatorLayout), text);
            bar.setAnchorView(activity.findViewById(R.id.coordinatorLayout));
            bar.show();
        }
    }
}
