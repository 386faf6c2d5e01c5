/*
 * Runs the app's main guide screen. onCreate resets the shared static flags and session data,
 * applies the saved theme, installs the toolbar and decides whether cast is available. onStart
 * requests update info once, and other classes drive consent, ads and the guide list through this
 * activity's public methods and callbacks. Two timers share the lifecycle: an idle action posted
 * on handler after 120 s without interaction, and the adapter's EpgTimer scheduler. Both are
 * stopped in onPause and restarted in onResume, on each interaction and after each reload. Load
 * callbacks refresh the visible rows and report results in snackbars.
 */
package gr.dranedor.app.mobile.ui.main;

import A1.e0_2;

import S3.C_2;
import S3.P_2;
import S3.U_2;
import S3.X_2;
import S3.s_2;
import S3.t_2;

import T4.m_2;

import a3.C0_2;
import adsconfig.AdsClient;
import adsconfig.AdsRegistry;
import a3.r_2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.E_2;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cast.CastMiniControllerPresenter;
import app.checks.ConnectivityCheck;
import app.cast.ControllerTask;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Ca;
import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.ads.Ox;
import com.google.android.gms.internal.ads.U7;
import com.google.android.gms.internal.ads.t7;
import com.google.android.gms.internal.ads.w7;
import com.google.android.gms.internal.cast.v_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentPrompt;
import consent.ConsentStatusStore;

import data.AppData;

import decoration.DividerDecoration;
import decoration.SpacingDecoration;

import dialogs.OptionsDialog;

import download.DownloadCallback;

import e3.d_2;

import errors.ErrorReporter;

import g.A_2;
import g.I_2;
import g.O_2;
import g.n_2;
import g.o_2;

import gr.dranedor.app.R;
import gr.dranedor.app.common.DraneDorApplication;
import gr.dranedor.app.mobile.cast.DraneDorMiniController;

import handlers.HandlerUtils;

import app.guide2.ActivityAction;
import app.guide2.CategoryFilterListener;
import app.guide2.DialogClickListener;
import app.guide2.EpgAdapter;
import app.guide2.MainActivityCallbacks;
import app.guide2.MainActivityRefresher;
import home.MainAdListener;
import app.guide2.MainClickListener;
import app.guide2.ScheduledAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.Executor;

import app.epg.LoadCallback;

import m.e1_2;

import refresh.RefreshCallback;

import review.ReviewFlowListener;

import timing.EpgTimer;

import status.StatusCallback;

import u3.B_2;

import update.UpdateInfoListener;
import update.UpdateResultCallback;

import app.ui.AppUtils;
import app.ui.ConfigStrings;


/**
 * Implements four callback interfaces so loaders and download code can report back here. Most view
 * and helper fields are public, and no method in this class assigns them (recyclerView,
 * searchView, adContainer, consentForm, hideAction and others). They stay null until other code
 * sets them, and methods such as onLoaded and scheduleRefresh dereference them without a check.
 */
public class MainActivity extends AppCompatActivity implements RefreshCallback, DownloadCallback, LoadCallback, StatusCallback {

    /**
     * Static, so the value outlives any one instance; onCreate resets it to false each time an
     * activity is created.
     */
    public static boolean favouritesChecked = false;

    /**
     * Gate for loadBannerAd. It is reset to false in onCreate, so no banner loads until something
     * sets it true after creation.
     */
    public static boolean adsEnabled = false;

    /**
     * True between onPause and onResume. Because it is static, any code can read whether the
     * screen is in the background.
     */
    public static boolean paused = false;

    /**
     * True from onCreate until onDestroy, so it marks whether a main activity currently exists.
     */
    public static boolean alive = false;

    /**
     * Holds the scheduler that this class starts and stops. Stopping means cancelling its Timer
     * and clearing running, and the same two steps appear in onPause and onLoaded.
     */
    public EpgAdapter epgAdapter;

    public RecyclerView recyclerView;

    /**
     * Captured when the menu is inflated, so it is null before the first onCreateOptionsMenu.
     */
    public Menu optionsMenu;

    public SimpleSearchView searchView;

    /**
     * Read only while the menu is being inflated. Setting it later has no effect on the search
     * item until the menu is created again.
     */
    public boolean searchEnabled = false;

    public ChipGroup chipGroup;

    public LinearProgressIndicator progressIndicator;

    public LinearLayout filterContainer;

    public ShapeableImageView logoView;

    public TextView titleView;

    public FrameLayout adContainer;

    /**
     * Replaced by a new instance on every loadBannerAd call. The lifecycle methods call c() in
     * onPause, d() in onResume and a() in onDestroy on whichever instance is current.
     */
    public T2.f_2 adView;

    public ConsentStatusStore consentController;

    /**
     * Used by the privacy menu item. While it is null, that item only logs that the form is
     * unavailable.
     */
    public ConsentPrompt consentForm;

    public FrameLayout miniControllerContainer;

    public CastMiniControllerPresenter castPresenter;

    public DraneDorMiniController miniController;

    public AppBarLayout appBarLayout;

    public boolean filtersInitialized = false;

    /**
     * Latch for showDialog: once true, this instance shows no further dialog.
     */
    public boolean updatePromptShown = false;

    /**
     * Limits the update check in onStart to the first start of this instance, not every return to
     * the foreground.
     */
    public boolean started = false;

    /**
     * Kept so onDestroy can clear the registration stored in its D field.
     */
    public W3.a_2 resultLauncher;

    /**
     * Runnable posted on handler by resetIdleTimer. While it is null the idle timer does nothing.
     */
    public ScheduledAction hideAction;

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * the activity, and hideAction runs on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * Starts as ORIENTATION_UNDEFINED, so the first onConfigurationChanged with a real orientation
     * always rebuilds the list layout.
     */
    public int lastOrientation = Configuration.ORIENTATION_UNDEFINED;

    static {
        n_2 defaultNightModeHolder = o_2.C;
        int vectorResourcesFlag = e1_2.a;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The static flags survive activity recreation within the same process, so each new
        // instance starts them from a known state.
        favouritesChecked = false;
        adsEnabled = false;
        paused = false;
        alive = true;

        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new K.b_2(this) : new A4.f_2(this)).C();

        // The layout must be set before any findViewById call below, or those lookups return null.
        super.setContentView(R.layout.activity_main2);

        miniController = (DraneDorMiniController) findViewById(R.id.mini_controller);

        // Runs only when a "theme" preference exists. "auto", "dark" and "light" pass -1, 2 and 1
        // to o_2.m, and any other stored value leaves the mode unchanged.
        if (AppUtils.hasPreference(getApplicationContext(), "theme")) {
            String theme = getApplicationContext().getSharedPreferences("Prefs", MODE_PRIVATE).getString("theme", null);
            assert theme != null;
            switch (theme) {
                case "auto" ->
                    o_2.m(-1);
                case "dark" ->
                    o_2.m(2);
                case "light" ->
                    o_2.m(1);
                default -> {
                }
            }
        }

        // The status bar is forced black only below API 23; newer devices keep the theme's color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(Color.BLACK);
        }

        // Likewise, the navigation bar is forced black only below API 27.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            getWindow().setNavigationBarColor(Color.BLACK);
        }

        // Installs the toolbar as the support action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        A_2 delegate = (A_2) getDelegate();
        // Runs only when the delegate's L host is an Activity. An existing bar of type O_2 causes
        // an IllegalStateException, because a window-decor bar and a toolbar cannot both be used.
        if (delegate.L instanceof Activity) {
            delegate.C();
            ActionBar currentActionBar = delegate.Q;
            if (currentActionBar instanceof O_2) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The old bar is destroyed and cleared before the replacement is installed, so only
            // one bar stays wired to the window callback.
            delegate.R = null;
            if (currentActionBar != null) {
                currentActionBar.onDestroy();
            }
            delegate.Q = null;
            if (toolbar != null) {
                Object host = delegate.L;
                // The title comes from the host Activity when the host is one, otherwise from the
                // delegate's S field.
                I_2 toolbarActionBar = new I_2(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.S, delegate.O);
                delegate.Q = toolbarActionBar;
                delegate.O.D = toolbarActionBar.e;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.O.D = null;
            }
            delegate.b();
        }

        // getSupportActionBar is read twice here, and after the toolbar install above it returns
        // the toolbar-backed bar.
        if (super.getSupportActionBar() != null) {
            super.getSupportActionBar().show();
        }

        AppUtils.analytics = FirebaseAnalytics.getInstance(getApplicationContext());

        // Clears the session values left in static AppData by an earlier instance. lastEpgFetch
        // uses -1L as its "not fetched" sentinel.
        AppData.token = null;
        AppData.session = null;
        AppData.region = null;
        AppData.lastEpgFetch = -1L;

        // Cast requires a device without the leanback feature and a result of 0 from the A3 check.
        // Both conditions are needed together with castSupported below.
        boolean castEnabled = !(getPackageManager().hasSystemFeature
                (PackageManager.FEATURE_LEANBACK)) && A3.e.d.c(this, A3.f_2.a) == 0;

        boolean castSupported = true;
        // Any exception from u3.b_2.b marks cast as unsupported instead of crashing onCreate.
        try {
            u3.b_2.b(this);
        } catch (Exception e) {
            castSupported = false;
        }

        // When cast is not used, castPresenter stays null. The menu, onPause and onResume all
        // check for that null before using it.
        if (castSupported && castEnabled) {
            castPresenter = new CastMiniControllerPresenter(this);
        } else {
            AppUtils.logScreen(this, ConfigStrings.eventCastUnavailable);
        }

        // The result is not kept; only the constructor's work is wanted.
        new F5.c_2(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = super.getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);

        optionsMenu = menu;

        // The search item is enabled here only if searchEnabled was already true when the menu was
        // built.
        if (searchEnabled) {
            menu.findItem(R.id.action_search).setEnabled(true);
        }

        // With a presenter, the media-route item, its MediaRouteButton and its action provider are
        // stored on the presenter. The provider is taken only when the item is a G.a_2; otherwise
        // a warning is logged and the provider is null.
        CastMiniControllerPresenter presenter = castPresenter;
        if (presenter != null) {
            presenter.mediaRouteButton = (MediaRouteButton) (presenter.mediaRouteMenuItem = u3.a_2.a(presenter.activity, menu)).getActionView();
            MenuItem mediaRouteItem = presenter.mediaRouteMenuItem;
            N.c_2 provider;
            if (mediaRouteItem instanceof G.a_2) {
                provider = ((G.a_2) mediaRouteItem).b();
            } else {
                Log.w("MenuItemCompat", "getActionProvider: item does not implement SupportMenuItem; returning null");
                provider = null;
            }
            presenter.mediaRouteActionProvider = (MediaRouteActionProvider) provider;
            // Without an action view the cast item is hidden. Otherwise the presenter's indicator
            // is updated from its controllerVisible state.
            if ((MediaRouteButton) presenter.mediaRouteMenuItem.getActionView() == null) {
                presenter.mediaRouteMenuItem.setVisible(false);
            } else {
                presenter.updateRemoteIndicator(presenter.controllerVisible, true);
            }
        } else {
            // Without cast support the media-route item is still created, but it is hidden, so no
            // cast button appears.
            MenuItem mediaRouteMenuItem = u3.a_2.a(this, menu);
            mediaRouteMenuItem.setVisible(false);
        }

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_theme) {
            final CharSequence[] items = {getString(R.string.white), getString(R.string.black), getString(R.string.summer_night)};

            int modeNight = o_2.D;
            // Maps the current mode to a checked index in the three choices. The values -100 and
            // -1 select index 0, and any other value is used directly: a mode of 2 preselects
            // index 2.
            int themeIndex = modeNight == -100 || modeNight == -1 ? 0 : modeNight;
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme_Primary);
            builder.setTitle(R.string.choose_theme);
            // Confirming is handled by DialogClickListener variant 0, while cancel has no listener
            // and simply closes the dialog.
            MaterialAlertDialogBuilder choiceBuilder = builder.setPositiveButton(R.string.ok, new DialogClickListener(this, 0))
                    .setNegativeButton(R.string.cancel, null);
            // The choice items and the preselected themeIndex are written straight into the
            // builder's params before create().
            g.d_2 params = choiceBuilder.a;
            params.m = items;
            params.o = null;
            params.r = themeIndex;
            params.q = true;

            choiceBuilder.create().show();

            return true;
        } else if (id == R.id.action_search) {
            searchView.b(true);
            return true;
        } else if (id == R.id.action_about) {
            // The dialog is built on every tap but shown only when the device is online, so
            // offline taps do nothing visible.
            OptionsDialog optionsDialog = new OptionsDialog(this);
            if (AppUtils.isOnline(this)) {
                ((g.h) optionsDialog.dialog).show();
            }

            return true;
        } else if (id == R.id.action_privacy) {
            // With no form available, the tap logs both a screen event and an analytics event
            // instead of showing anything.
            if (consentForm != null) {
                consentForm.show(this, new ActivityAction(this, 1));
            } else {
                AppUtils.logScreen(this, ConfigStrings.eventConsentFormUnavailable);
                AppUtils.logEvent(ConfigStrings.eventPrivacyOptionsUnavailable, null);
            }

            return true;
        }
        // Unhandled ids fall back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The idle timer is cancelled first so hideAction cannot fire while the screen is in the
        // background.
        cancelIdleTimer();

        paused = true;

        if (adView != null) {
            adView.c();
        }

        // Stops the guide scheduler by cancelling its Timer and clearing running. onResume calls
        // start() to restart it.
        if (epgAdapter != null && epgAdapter.scheduler != null) {
            ((Timer) epgAdapter.scheduler.timer).cancel();
            epgAdapter.scheduler.running = false;
        }

        CastMiniControllerPresenter presenter = castPresenter;
        if (presenter != null) {
            // Unregisters the cast state and session listeners
            u3.b_2 castContext = presenter.castContext;
            Preconditions.checkMainThread("Must be called from the main thread.");
            u3.h stateManager = castContext.c;
            // A RemoteException here is only logged, so the rest of onPause, including
            // super.onPause(), still runs.
            try {
                Q3.a_2 binder = stateManager.a;
                u3.k_2 stateListener = new u3.k_2(presenter);
                Parcel parcel = binder.W1();
                v_2.d(parcel, stateListener);
                binder.p4(parcel, 5);
            } catch (RemoteException e) {
                Object[] args = {"removeCastStateListener", u3.A_2.class.getSimpleName()};
                u3.h.c.a(e, "Unable to call %s on %s.", args);
            }
            u3.h sessionManager = castContext.a();
            Preconditions.checkMainThread("Must be called from the main thread.");
            try {
                Q3.a_2 binder = sessionManager.a;
                B_2 sessionListener = new B_2(presenter);
                Parcel parcel = binder.W1();
                v_2.d(parcel, sessionListener);
                binder.p4(parcel, 3);
            } catch (RemoteException e) {
                Object[] args = {"removeSessionManagerListener", u3.A_2.class.getSimpleName()};
                u3.h.c.a(e, "Unable to call %s on %s.", args);
            }
            // The media status callback is unregistered only when a session, its media client and
            // the callback all exist.
            u3.d_2 castSession = presenter.castSession;
            if (castSession != null) {
                RemoteMediaClient mediaClient = castSession.d();
                if (mediaClient != null) {
                    ControllerTask callback = presenter.mediaStatusListener;
                    if (callback != null) {
                        mediaClient.unregisterCallback(callback);
                    }
                }
            }
        }

        // super.onPause() is called last, after every listener and timer has been stopped.
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Cast listeners are registered again before super.onResume, mirroring their removal in
        // onPause.
        if (castPresenter != null) {
            castPresenter.registerListeners();
        }

        super.onResume();

        // Restarts the scheduler stopped in onPause. resetIdleTimer below calls start() on it
        // again.
        if (epgAdapter != null && epgAdapter.scheduler != null) {
            epgAdapter.scheduler.start();
        }

        resetIdleTimer();

        paused = false;

        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 is handled, and resultCode and data are not read for it.
        switch (requestCode) {
            case 10 -> {
                // The in-app review flow starts only when secondProbCache.shouldRequestReview
                // allows it.
                if (DraneDorApplication.secondProbCache.shouldRequestReview(this)) {
                    AppUtils.logScreen(this, ConfigStrings.eventReviewRequested);

                    // Falls back to the activity when no application context is available.
                    Context context = getApplicationContext();
                    if (context == null) {
                        context = this;
                    }

                    L4.f_2 reviewService = new L4.f_2(context);
                    Fj reviewManager = new Fj(reviewService);
                    L4.f_2 service = (L4.f_2) reviewManager.D;
                    review.TaggedLogger logger = L4.f_2.c;
                    logger.log("requestInAppReview (%s)", service.b);
                    Task reviewTask;
                    // With no service connection, the flow yields an already-failed task whose
                    // Status code is -1. The message includes the error name for key -1 when
                    // N4.a_2.a has one, and is empty otherwise.
                    if (service.a == null) {
                        Object[] args = new Object[0];
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore",
                                    review.TaggedLogger.formatMessage(logger.text, "Play Store app is either not installed or not the official version", args));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorNames = N4.a_2.a;
                        Integer errorKey = -1;
                        String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                !errorNames.containsKey(errorKey) ? ""
                                : (String) errorNames.get(errorKey)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) N4.a_2.b.get(errorKey) + ")");
                        Status status = new Status(-1, message, null, null);
                        reviewTask = H4.b_2.r(new B3.j_2(status));
                    } else {
                        // Otherwise the task source is added to the connection's callbacks under
                        // its lock, and a completion listener is attached. The counter is
                        // incremented, and the binding work is posted to the connection's handler,
                        // so the result arrives asynchronously.
                        TaskCompletionSource taskSource = new TaskCompletionSource();
                        review.ServiceBinder serviceConnection = service.a;
                        L4.d_2 request = new L4.d_2(service, taskSource, taskSource, 0);
                        synchronized (serviceConnection.lock) {
                            serviceConnection.callbacks.add(taskSource);
                            taskSource.getTask().addOnCompleteListener(new P3.e(serviceConnection, 14, taskSource));
                        }
                        synchronized (serviceConnection.lock) {
                            if (serviceConnection.counter.getAndIncrement() > 0) {
                                review.TaggedLogger connectionLogger = serviceConnection.logger;
                                Object[] args = new Object[0];
                                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                                    Log.d("PlayCore", review.TaggedLogger.formatMessage(connectionLogger.text, "Already connected to the service.", args));
                                }
                            }
                        }
                        L4.d_2 binding = new L4.d_2(serviceConnection, taskSource, request, 1);
                        serviceConnection.getHandler().post(binding);
                        reviewTask = taskSource.getTask();
                    }
                    // ReviewFlowListener receives completion for both the failed and the
                    // asynchronous task.
                    reviewTask.addOnCompleteListener(new ReviewFlowListener(this));
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The started guard makes this block run once per activity instance, even though onStart
        // runs on every return to the foreground.
        if (!started) {
            started = true;

            W3.a_2 launcher = new W3.a_2(7, false);
            E_2 contract = new E_2(3);
            UpdateResultCallback resultCallback = new UpdateResultCallback();
            // The registry key is "activity_rq#" followed by the next value of
            // nextLocalRequestCode, so each registration gets a distinct key.
            launcher.D = getActivityResultRegistry().register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, contract, resultCallback);

            // Requests the app update info from Play
            H4.d_2 updateComponent;
            // H4.b_2.C is created lazily under the class lock, so all callers share a single
            // instance.
            synchronized (H4.b_2.class) {
                if (H4.b_2.C == null) {
                    Context applicationContext = getApplicationContext();
                    H4.f_2 module = new H4.f_2(applicationContext == null ? this : applicationContext, 0);
                    H4.b_2.C = new H4.d_2(module);
                }
                updateComponent = H4.b_2.C;
            }
            H4.e updateManager = updateComponent.D.a_4();
            String packageName = updateManager.b.getPackageName();
            review.TaggedLogger logger = H4.j_2.e;
            H4.j_2 updateService = updateManager.a;
            I4.o_2 serviceConnection = updateService.a;
            Task info;
            // With no service connection, a failed task with code -9 is returned and the error is
            // logged. Otherwise the request is posted to the connection's handler.
            if (serviceConnection == null) {
                Object[] args = {-9};
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", review.TaggedLogger.formatMessage(logger.text, "onError(%d)", args));
                }
                info = H4.b_2.r(new B3.j_2(-9));
            } else {
                logger.log("requestUpdateInfo(%s)", packageName);
                TaskCompletionSource taskSource = new TaskCompletionSource();
                H4.h request = new H4.h(updateService, taskSource, packageName, taskSource);
                H4.h binding = new H4.h(serviceConnection, taskSource, taskSource, request);
                serviceConnection.a().post(binding);
                info = taskSource.getTask();
            }
            UpdateInfoListener listener = new UpdateInfoListener(launcher, this);
            // Only success is observed, and on the main thread, so a failed update check produces
            // no visible result.
            info.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
            resultLauncher = launcher;
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the launcher's registration reference so it is not held after destruction.
        if (resultLauncher != null && resultLauncher.D != null) {
            resultLauncher.D = null;
        }

        if (adView != null) {
            adView.a();
        }

        // hideAction must not fire after the activity is gone.
        cancelIdleTimer();

        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancelAll();

        // alive is cleared before super.onDestroy, so code that reads it sees false during the
        // rest of teardown.
        alive = false;

        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // A change that keeps the same orientation does no work here.
        if (newConfig.orientation == lastOrientation) {
            return;
        }

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (adView != null) {
                // When a banner exists, ScheduledAction variant 2 is posted 1000 ms later on the
                // ad container.
                adContainer.postDelayed(new ScheduledAction(this, 2), 1000);
            }

            if (recyclerView != null) {
                // Landscape uses a grid with spacing decoration. The loop calls b0() until
                // getItemDecorationCount() is 0, so exactly one decoration is attached afterwards.
                recyclerView.setLayoutManager(new GridLayoutManager());
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.b0();
                }
                recyclerView.g(createSpacingDecoration());
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (adView != null) {
                adContainer.postDelayed(new ScheduledAction(this, 2), 1000);
            }

            if (recyclerView != null) {
                // Portrait uses a vertical linear layout with the divider decoration, cleared the
                // same way first.
                recyclerView.setLayoutManager(new LinearLayoutManager(1));
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.b0();
                }
                recyclerView.g(createDividerDecoration());
            }
        }

        // Updated for every orientation value, including ones that match neither branch.
        lastOrientation = newConfig.orientation;
    }

    /**
     * Check changes go to CategoryFilterListener along with the tag. The chip is not added to any
     * group here, so the caller must add it.
     */
    public final Chip createChip(String text, String tag) {
        Chip chip = new Chip(this, null);
        chip.setText(text);
        chip.setCheckable(true);
        chip.setClickable(true);
        chip.setFocusable(true);
        chip.setCheckedIconVisible(false);
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(this, R.color.chip_background));
        chip.setOnCheckedChangeListener(new CategoryFilterListener(this, tag));
        return chip;
    }

    public final SpacingDecoration createSpacingDecoration() {
        TypedValue typedValue = new TypedValue();
        // The paint color comes from the theme's backgroundColor attribute, so borders follow the
        // active theme.
        getTheme().resolveAttribute(R.attr.backgroundColor, typedValue, true);
        int backgroundColor = typedValue.data;

        // Sizes in dp are turned into pixels by multiplying by density and truncating. At density
        // 2.75, 1, 10 and 5 dp become 2, 27 and 13 px.
        int spacing = (int) (1 * getResources().getDisplayMetrics().density);
        int edgeSpacing = (int) (10 * getResources().getDisplayMetrics().density);
        int cornerRadius = (int) (5 * getResources().getDisplayMetrics().density);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(backgroundColor);
        SpacingDecoration itemDecoratorObj = new SpacingDecoration(borderPaint, spacing, edgeSpacing, cornerRadius, new B0.a_2(18));

        return itemDecoratorObj;
    }

    public final DividerDecoration createDividerDecoration() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.backgroundColor, typedValue, true);
        int backgroundColor = typedValue.data;

        // Same truncating conversion: at density 1.5, 1, 5 and 10 dp become 1, 7 and 15 px.
        int spacing = (int) (1 * getResources().getDisplayMetrics().density);
        int edgeSpacing = (int) (5 * getResources().getDisplayMetrics().density);
        int horizontalSpacing = (int) (10 * getResources().getDisplayMetrics().density);
        int vgSpacing = (int) (5 * getResources().getDisplayMetrics().density);
        int vlSpacing = (int) (10 * getResources().getDisplayMetrics().density);
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setColor(backgroundColor);
        DividerDecoration dividerDecoration = new DividerDecoration();
        dividerDecoration.paint = borderPaint;
        dividerDecoration.spacing = spacing;
        dividerDecoration.edgeSpacing = edgeSpacing;
        dividerDecoration.horizontalSpacing = horizontalSpacing;
        dividerDecoration.vgSpacing = vgSpacing;
        dividerDecoration.vlSpacing = vlSpacing;
        // Uses orientation 1 with no first, last or side dividers, so lines appear only between
        // items.
        dividerDecoration.orientation = 1;
        dividerDecoration.showFirstDivider = false;
        dividerDecoration.showLastDivider = false;
        dividerDecoration.showSideDividers = false;

        return dividerDecoration;
    }

    @Override
    public final void onNotFound() {
        // A missing resource is reported exactly like a failed load without the too-many-requests
        // flag.
        onFailed(false);
    }

    @Override
    public final void onEpgLoaded(boolean loading, boolean error) {
        // Visible rows are refreshed before the snackbar, whether or not the load failed.
        if (epgAdapter != null) {
            epgAdapter.refreshVisibleItems();
        }

        // Shows the error text when error is set, otherwise the loaded text; onFailed always
        // shows the error text, with click listener variant 0.
        int text = error ? R.string.error_loading : R.string.epg_loaded;
        View coordinator = findViewById(R.id.coordinatorLayout);
        Snackbar snackbar = Snackbar.make(coordinator, coordinator.getResources().getText(text));
        snackbar.setAnchorView(findViewById(R.id.coordinatorLayout));
        // The snackbar action uses MainClickListener variant 1, unlike onFailed's variant 0.
        snackbar.setAction(new MainClickListener(this, 1));
        snackbar.show();
    }

    @Override
    public final void onDownloadStateChanged(boolean downloading) {
        // Rows are refreshed for both values of downloading.
        if (epgAdapter != null) {
            epgAdapter.refreshVisibleItems();
        }
    }

    @Override
    public final void onLoaded() {
        AppUtils.logScreen(this, ConfigStrings.eventDataReloaded);

        // Runs only once the list has an adapter, and assumes epgAdapter is set by then. Each
        // reload stops the scheduler and replaces it with a new one.
        if (recyclerView.getAdapter() != null) {
            epgAdapter.refreshing = true;
            epgAdapter.refreshVisibleItems();

            if (epgAdapter.scheduler != null) {
                ((Timer) epgAdapter.scheduler.timer).cancel();
                epgAdapter.scheduler.running = false;
            }
            // The new EpgTimer takes this activity as both of its constructor arguments.
            epgAdapter.scheduler = new EpgTimer(this, this);
            epgAdapter.scheduler.start();

            // Also reposts the idle action, so a reload counts as activity.
            resetIdleTimer();
        }
    }

    @Override
    public final void onError(Exception e) {
        // Errors are passed to ErrorReporter, and no message is shown here.
        ErrorReporter.report(this, e);
    }

    @Override
    public final void onFailed(boolean tooManyRequests) {
        // Every call is a failed load; the flag only says the server refused it (429).
        int text = R.string.error_loading;
        View coordinator = findViewById(R.id.coordinatorLayout);
        Snackbar snackbar = Snackbar.make(coordinator, coordinator.getResources().getText(text));
        snackbar.setAnchorView(findViewById(R.id.coordinatorLayout));
        // Variant 0 distinguishes this action's listener from the one used after a load in
        // onEpgLoaded.
        snackbar.setAction(new MainClickListener(this, 0));
        snackbar.show();
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();

        // Each touch or key event cancels and reposts hideAction, so the 120 s countdown restarts
        // from the latest interaction.
        cancelIdleTimer();
        resetIdleTimer();
    }

    public final void initMobileAds() {
        MainActivityRefresher listener = new MainActivityRefresher(this);
        AdsRegistry manager = AdsRegistry.getInstance();
        Object lock = manager.c;
        // Under lock c, three cases apply. When manager.a is true, the listener is only queued in
        // e. When manager.b is true, h() runs and the listener starts at once. Otherwise a is set
        // and the listener queued, so only that first caller reaches the setup below.
        synchronized (lock) {
            if (manager.a) {
                ((ArrayList) manager.e).add(listener);
                return;
            }
            if (manager.b) {
                manager.h();
                listener.startRefresh();
                return;
            }
            manager.a = true;
            ((ArrayList) manager.e).add(listener);
        }
        synchronized (manager.lock) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // A RemoteException from these client calls is logged, and initialization
                // continues with the thread selection below.
                manager.e(this);
                ((AdsClient) manager.client).b1(new C0_2(manager, 0));
                ((AdsClient) manager.client).P3(new Ca());
            } catch (RemoteException e) {
                e3.g_2.h("MobileAdsSettingManager initialization failed", e);
            }
            w7.a(this);
            // When U7.a and the S9 flag are both on, setup runs on e3.b_2.a and break skips the
            // rest. With U7.b on, S9 picks e3.b_2.b; otherwise setup runs on the calling thread.
            initialize: {
                if ((Boolean) U7.a.t()) {
                    t7 flag = w7.S9;
                    if ((Boolean) r_2.d.c.a(flag)) {
                        e3.g_2.b("Initializing on bg thread");
                        e3.b_2.a.execute(new Ox(manager, 18, this));
                        break initialize;
                    }
                }
                if ((Boolean) U7.b.t()) {
                    t7 flag = w7.S9;
                    if ((Boolean) r_2.d.c.a(flag)) {
                        e3.b_2.b.execute(new m_2(manager, 19, this));
                    } else {
                        e3.g_2.b("Initializing on calling thread");
                        manager.t(this);
                    }
                } else {
                    e3.g_2.b("Initializing on calling thread");
                    manager.t(this);
                }
            }
        }
    }

    public final void requestConsentInfo() {
        // The parameters are built from a builder whose D field is set to false.
        C2.j_2 builder = new C2.j_2(1);
        builder.D = false;
        C2.j_2 parameters = new C2.j_2(builder);

        ConsentStatusStore consentInformation = (ConsentStatusStore) ((P_2) S3.c_2.b(this).I).a_4();
        consentController = consentInformation;
        MainActivityCallbacks successListener = new MainActivityCallbacks(this);
        MainActivityCallbacks failureListener = new MainActivityCallbacks(this);
        // loaded is set under the store's lock before the request is queued.
        synchronized (consentInformation.lock) {
            consentInformation.loaded = true;
        }
        S3.c_2 consentComponent = consentInformation.b;
        // The request runs on the component's executor, so this method returns before either
        // listener is called.
        X_2 request = new X_2(consentComponent, this, parameters, successListener, failureListener, 0);
        ((Executor) ((P_2) consentComponent.E).a_4()).execute(request);
    }

    public final void loadBannerAd() {
        // Does nothing but log when ads are disabled, leaving any earlier adView in place.
        if (adsEnabled) {
            (adView = new T2.f_2(this)).setAdUnitId(ConfigStrings.bannerAdUnitId);

            // The container's contents are replaced, so repeated calls never stack banners.
            adContainer.removeAllViews();
            adContainer.addView(adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = adContainer.getWidth();

            // The container has width 0 before layout, so the screen width is used instead. Both
            // are divided by density to get dp.
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }

            int adWidth = (int) (adWidthPixels / density);

            // Computes the anchored adaptive banner size for the current screen
            T2.e invalidSize = T2.e.i;
            e0_2 deviceInfo = d_2.b;
            Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
            DisplayMetrics displayMetrics;
            int screenHeight;
            // Screen height in dp comes from the resources. If it is unavailable, the height is -1
            // and the fixed size T2.e.k is used.
            if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }
            T2.e adSize;
            if (screenHeight == -1) {
                adSize = T2.e.k;
            } else {
                // Height is tied to width and capped at the smaller of 90 and 15% of screen
                // height, with a floor of 50. At width 360 and screen 800: cap min(90, 120) = 90,
                // and round(360/320*50) = 56, so the size is 360x56. On a 300 dp screen the cap is
                // 45, and the floor still gives 50.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0F * 90.0F)
                        : adWidth > 632 ? 81
                        : adWidth > 526 ? Math.round(adWidth / 468.0F * 60.0F) : adWidth > 432 ? 68 : Math.round(adWidth / 320.0F * 50.0F),
                        maxHeight), 50);
                adSize = new T2.e(adWidth, adHeight);
            }
            adSize.d = true;
            adView.setAdSize(adSize);

            adView.setAdListener(new MainAdListener(this));

            F5.c_2 requestBuilder = new F5.c_2(28);
            T2.d_2 adRequest = new T2.d_2(requestBuilder);
            // The load uses a request built from a fresh F5.c_2(28), and its results go to
            // MainAdListener.
            adView.b(adRequest);
        } else {
            AppUtils.logScreen(this, ConfigStrings.eventAdsDisabled);
        }
    }

    public final void buildConsentForm() {
        MainActivityCallbacks successListener = new MainActivityCallbacks(this);
        MainActivityCallbacks failureListener = new MainActivityCallbacks(this);
        S3.l_2 formLoader = (S3.l_2) ((P_2) S3.c_2.b(this).G).a_4();
        Handler mainHandler = C_2.a;
        // Must run on the main thread; any other thread gets an IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        S3.m_2 formSource = formLoader.b.get();
        // With no form source, the failure listener is called with error code 3 and nothing is
        // loaded.
        if (formSource == null) {
            failureListener.onFormFailed(new U_2("No available form can be built.", 3).a());
        } else {
            S3.d_2 formFactory = (S3.d_2) formLoader.a.a_4();
            S3.c_2 component = formFactory.a;
            K2.c_2 applicationHolder = (K2.c_2) component.D;
            P_2 contextProvider = P_2.b(new s_2(applicationHolder));
            K2.c_2 sourceHolder = new K2.c_2(formSource);
            s_2 formProvider = new s_2();
            K2.c_2 componentApplication = (K2.c_2) component.D;
            P_2 executorProvider = (P_2) component.E;
            t_2 loaderFactory = new t_2(componentApplication, contextProvider, (P_2) component.H, (S3.e) component.J, formProvider, executorProvider);
            S3.q_2 bridge = new S3.q_2(contextProvider, loaderFactory);
            P_2 formImplProvider = P_2.b(new l5.b_2(componentApplication, (P_2) component.F, contextProvider, executorProvider, sourceHolder, bridge, 3));
            // formProvider.D may be assigned only once; a second assignment throws.
            if (formProvider.D != null) {
                throw new IllegalStateException();
            }
            formProvider.D = formImplProvider;
            ((ConsentPrompt) formProvider.a_4()).load(successListener, failureListener);
        }
    }

    public final void showDialog(int title, int message) {

        // An offline call returns without setting the latch, so a later call while online can
        // still show the dialog.
        if (updatePromptShown || !AppUtils.isOnline(this)) {
            return;
        }

        updatePromptShown = true;

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme_Primary);

        dialog.setTitle(title);
        dialog.a.k = false;

        // There is only a positive button, handled by DialogClickListener variant 1.
        MaterialAlertDialogBuilder messageDialog = dialog.setPositiveButton(R.string.ok, new DialogClickListener(this, 1));
        g.d_2 params = messageDialog.a;
        params.f = params.a.getText(message);

        messageDialog.create().show();
    }

    /**
     * Once the terms are accepted (now or on an earlier run): the connectivity check, then the
     * security provider update, then the consent request (ConnectivityCheck, NetworkTask kind 5).
     */
    public final void onTermsAccepted() {
        // Only the constructor is needed; the check object is not stored.
        new ConnectivityCheck(this);
    }

    public final void scheduleRefresh() {
        // Posted on the list's queue after 200 ms. Each call queues another action, and
        // recyclerView must already be set.
        recyclerView.postDelayed(new ScheduledAction(this, 1), 200);
    }

    public final void resetIdleTimer() {
        // A pending hideAction is removed before reposting, so exactly one copy waits 120000 ms
        // (two minutes) from this call.
        if (hideAction != null) {
            if (HandlerUtils.hasCallbacks(handler, hideAction)) {
                cancelIdleTimer();
            }

            handler.postDelayed(hideAction, 120000);
        }

        if (epgAdapter != null && epgAdapter.scheduler != null) {
            // A stopped scheduler is logged and the visible rows refreshed before restart. start()
            // is called whether or not the scheduler was running.
            if (!epgAdapter.scheduler.running) {
                AppUtils.logScreen(this, ConfigStrings.eventSchedulerStopped);
                epgAdapter.refreshVisibleItems();
            }

            epgAdapter.scheduler.start();
        }
    }

    public final void cancelIdleTimer() {
        // Removes hideAction only when it is pending. The guide scheduler is left running.
        if (hideAction != null) {
            if (HandlerUtils.hasCallbacks(handler, hideAction)) {
                handler.removeCallbacks(hideAction);
            }
        }
    }
}
