/*
 * Runs one of several background jobs, chosen by an integer kind and an owner object given to the
 * constructor. The jobs are: syncing a folder of downloaded certificates and rebuilding the trust
 * store, loading the channel and category list, fetching program guides, checking connectivity,
 * and resolving a channel's stream address in steps. doInBackground does the network and parsing
 * work and returns a Boolean, an HTTP status code, a string or a string array. onPostExecute reads
 * that value under the same kind and updates the owner's views, the shared AppData lists or a
 * callback, while onError routes exceptions per kind. String results use the sentinels "error" and
 * "offline" for failure, and several kinds continue by executing a new task or a new ResolveStep,
 * so one kind's result feeds the next.
 */
package app.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickAction;

import app.checks.ConnectivityCheck;

import app.crashlytics.CrashReporter;

import data.AppData;

import app.dialogs.DialogBuilder;

import app.epg.BulkEpgLoader;
import app.epg.ChannelsEpgLoader;
import app.epg.LoadCallback;
import app.epg.ProgramLoader;

import app.guide.ProgramItem;

import app.guide2.CustomItemAnimator;
import app.guide2.DialogClickListener;
import app.guide2.DiffChunk;
import app.guide2.EpgAdapter;
import app.guide2.LayoutListener;
import app.guide2.MainActivityCallbacks;
import app.guide2.ScheduledAction;

import okhttp3.Request;

import app.listeners.ClickListener;

import app.loaders.TaskExecutor;

import model.Category;
import model.ContentEntry;
import model.MediaItem;
import model.Program;
import model.StreamSource;

import callback.ResolveCallback;

import resolve.Resolver;

import app.stream.CaptchaDialog;
import app.stream.ResolveStep;

import app.search.MainHolder;

import app.tutorial.TutorialDialog;

import app.ui.AppUtils;
import app.ui.ConfigStrings;

import app.ui.listeners.TrustStoreBuilder;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import gr.dranedor.app.R;
import gr.dranedor.app.common.DraneDorApplication;
import gr.dranedor.app.mobile.cast.DraneDorMiniController;
import gr.dranedor.app.mobile.ui.main.MainActivity;
import gr.dranedor.app.mobile.ui.main.MainBackPressedCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.X509TrustManager;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.platform.Platform;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

import tasks.BackgroundTask;

/**
 * Every callback casts target according to kind, so a task built with a target of the wrong type
 * for its kind fails with ClassCastException when that branch runs.
 */
public final class NetworkTask extends BackgroundTask {
    /**
     * Selects the branch in all three callbacks: 0 and 1 handle startup data, 2 to 4 program
     * guides, 5 connectivity, 6 the captcha form lookup, and 7, 8, 9, 10 and any other value the
     * stream resolution steps.
     */
    public final int kind;
    /**
     * The owner the task reads from and writes back to; its runtime type depends on kind, for
     * example ProgramLoader for 2, BulkEpgLoader for 4 and ResolveStep for 7 through the default.
     */
    public final Object target;

    /**
     * Only stores the pair; no work starts until execute is called on the task, as the retry
     * branches below do with a fresh instance.
     */
    public NetworkTask(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // v3.Task
    public final void onError(Exception exception) {
        // Kinds 0 and 1 record the exception with the crash reporter and tell the user, the
        // loaders and resolve steps pass it to their callback, and kind 5 only shows the provider
        // dialog without recording it.
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) ((Fj) this.target).E;
                CrashReporter.getInstance().recordException(exception);
                // Uses the same toast text as a FALSE result in onPostExecute, so a thrown
                // exception and an unsuccessful certificate response look the same to the user.
                AppUtils.showToast(activity, ConfigStrings.loadErrorMessage);
                return;
            }
            case 1: {
                MainActivity activity = ((TaskExecutor) this.target).listener;
                CrashReporter.getInstance().recordException(exception);
                // Same error dialog as a FALSE channel list result, so an exception and a bad HTTP
                // response are reported alike.
                activity.showDialog(R.string.error, R.string.error_msg);
                return;
            }
            case 2:
                ((ProgramLoader) this.target).callback.onError(exception);
                return;
            case 3:
                ((ChannelsEpgLoader) this.target).callback.onError(exception);
                return;
            case 4:
                ((BulkEpgLoader) this.target).callback.onError(exception);
                return;
            case 5:
                ((ConnectivityCheck) this.target).listener.showDialog(R.string.provider_error, R.string.provider_error_message);
                return;
            case 6:
                ((ResolveCallback) ((CaptchaDialog) this.target).callback).onError(exception);
                return;
            case 7:
                ((ResolveCallback) ((ResolveStep) this.target).callback).onError(exception);
                return;
            case 8:
                ((ResolveCallback) ((ResolveStep) this.target).callback).onError(exception);
                return;
            case 9:
                ((ResolveCallback) ((ResolveStep) this.target).callback).onError(exception);
                return;
            case 10:
                ((ResolveCallback) ((ResolveStep) this.target).callback).onError(exception);
                return;
            default:
                ((ResolveCallback) ((ResolveStep) this.target).callback).onError(exception);
                return;
        }
    }

    @Override // v3.Task
    public final void onPostExecute(Object result) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // TRUE only when the certificate list was fetched, the folder synced and the trust
                // store rebuilt; a failed folder creation or a bad response gives FALSE.
                boolean success = (Boolean) result;
                Fj fj = (Fj) target;
                if (success) {
                    MainActivity activity = (MainActivity) fj.E;
                    // The activity's view fields are looked up here, after the certificate sync,
                    // and kind 1 relies on recyclerView, chipGroup, searchView and
                    // progressIndicator already being set.
                    activity.recyclerView = (RecyclerView) activity.findViewById(R.id.drawer_list);
                    activity.searchView = (SimpleSearchView) activity.findViewById(R.id.searchView);
                    activity.progressIndicator = (LinearProgressIndicator) activity.findViewById(R.id.spinner);
                    activity.chipGroup = (ChipGroup) activity.findViewById(R.id.categories);
                    activity.adContainer = (FrameLayout) activity.findViewById(R.id.app_container);
                    activity.filterContainer = (LinearLayout) activity.findViewById(R.id.no_items);
                    activity.logoView = (ShapeableImageView) activity.findViewById(R.id.no_items_icon);
                    activity.titleView = (TextView) activity.findViewById(R.id.no_items_text);
                    activity.miniControllerContainer = (FrameLayout) activity.findViewById(R.id.mini_controller_container);
                    activity.appBarLayout = (AppBarLayout) activity.findViewById(R.id.app_bar_layout);
                    activity.miniController.setDraneDorCast(activity.castPresenter);
                    View categoriesContainer = (LinearLayout) activity.findViewById(R.id.categories_container);
                    // getHeight gives 0 if the categories bar has not been laid out yet, in which
                    // case the list's bottom margin starts at 0.
                    int height = categoriesContainer.getHeight();
                    View channelList = activity.recyclerView;
                    if (channelList != null) {
                        // Keep the list clear of the categories bar at the bottom
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) channelList.getLayoutParams();
                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, height);
                        activity.recyclerView.setLayoutParams(layoutParams);
                    }
                    categoriesContainer.addOnLayoutChangeListener(new LayoutListener(activity, 0));
                    // Defaults to true so a first run with no stored key shows the terms dialog;
                    // once the key exists, a stored false still shows it and a stored true skips
                    // it.
                    boolean showTerms = true;
                    if (AppUtils.hasPreference(activity.getApplicationContext(), "termsPrivacyAccepted")) {
                        showTerms = !activity.getApplicationContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("termsPrivacyAccepted", false);
                    }
                    // The back handler is registered whether or not the terms are accepted, before
                    // any dialog is shown.
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    MainBackPressedCallback backCallback = new MainBackPressedCallback(activity);
                    dispatcher.addCallback(backCallback);
                    // If the terms are still pending but the activity is no longer alive, neither
                    // branch runs: no dialog appears and the channel load is not started.
                    if (showTerms && AppUtils.isActivityAlive(activity)) {
                        DialogBuilder builder = new DialogBuilder(activity, R.style.Theme_DialogRounded_ClickableLinks);
                        builder.setTitle(R.string.privacy_title);
                        // Marks the dialog not cancelable, leaving the accept and deny buttons as
                        // the ways to close it.
                        builder.params.cancelable = false;
                        DialogBuilder buttonsBuilder = builder.setPositiveButton(R.string.ok, new DialogClickListener(activity, 2))
                                .setNegativeButton(R.string.deny, new DialogClickListener(activity, 3));
                        // A placeholder message is set before create; the linked privacy text
                        // replaces it in the message view once the dialog is shown.
                        buttonsBuilder.params.message = "";
                        AlertDialog dialog = buttonsBuilder.create();
                        dialog.show();
                        // -2 and -1 are the negative and positive button ids of DialogInterface;
                        // both labels are shown without forced capitals, which only works after
                        // show has built the buttons.
                        dialog.getButton(-2).setAllCaps(false);
                        dialog.getButton(-1).setAllCaps(false);
                        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                        if (messageView != null) {
                            // getText keeps the resource's spans, unlike getString, and
                            // LinkMovementMethod lets taps on the links inside them be followed.
                            messageView.setText(new SpannableString(activity.getApplicationContext().getText(R.string.privacy_dialog_full)));
                            messageView.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else if (!showTerms) {
                        // With terms already accepted, startup goes on at once: the activity is
                        // notified and a TaskExecutor is built from the application context and
                        // the activity, the same pair kind 1 reads back as context and listener.
                        activity.onTermsAccepted();
                        new TaskExecutor(activity.getApplicationContext(), activity);
                    }
                } else {
                    MainActivity activity = (MainActivity) fj.E;
                    // A FALSE result only shows a toast; nothing after the certificate step is
                    // started.
                    AppUtils.showToast(activity, ConfigStrings.loadErrorMessage);
                }
                return;
            }
            case 1: {
                boolean success = (Boolean) result;
                TaskExecutor taskExecutor = (TaskExecutor) target;
                if (success) {
                    MainActivity activity = taskExecutor.listener;
                    // The whole setup is skipped when the activity is no longer alive, since the
                    // load can finish after the screen has gone.
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.epgAdapter = new EpgAdapter(activity, activity.castPresenter);
                        activity.epgAdapter.setClickListener(new ClickListener(activity, 3));
                        // The layout is chosen once from the orientation at load time: a grid with
                        // spacing in landscape, a vertical list with dividers in portrait.
                        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            activity.recyclerView.setLayoutManager(new GridLayoutManager());
                            activity.recyclerView.g(activity.createSpacingDecoration());
                        } else {
                            activity.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                            activity.recyclerView.g(activity.createDividerDecoration());
                        }
                        CustomItemAnimator customItemAnimator = new CustomItemAnimator();
                        activity.recyclerView.setItemAnimator(customItemAnimator);
                        activity.recyclerView.setAdapter(activity.epgAdapter);
                        // Fills the adapter with the list that doInBackground stored in
                        // AppData.allChannels during this same kind.
                        activity.epgAdapter.setItems(AppData.allChannels);
                        // The two fixed chips use ids 998 and 999 with the keys fav and all; one
                        // chip per category follows, keyed by the category id.
                        Chip favChip = activity.createChip("", "fav");
                        favChip.setText(R.string.fav_only);
                        favChip.setChecked(false);
                        favChip.setId(998);
                        activity.chipGroup.addView(favChip);
                        Chip allChip = activity.createChip("", "all");
                        allChip.setText(R.string.category_all);
                        // All starts checked, matching the adapter holding every channel.
                        allChip.setChecked(true);
                        allChip.setId(999);
                        activity.chipGroup.addView(allChip);
                        for (Category category : (ArrayList<Category>) AppData.categories) {
                            // The label follows the device language, the Greek name when
                            // AppUtils.isGreek is true and the English name otherwise, the same
                            // test used when channel names were parsed.
                            Chip chip = AppUtils.isGreek() ? activity.createChip(category.greekName, category.id) : activity.createChip(category.englishName, category.id);
                            activity.chipGroup.addView(chip);
                        }
                        // Selection required stops the last checked chip from being unchecked, so
                        // one filter is always active.
                        activity.chipGroup.setSelectionRequired(true);
                        activity.chipGroup.setOnCheckedStateChangeListener(new MainActivityCallbacks(activity));
                        // Search becomes usable only once channels exist; if the options menu is
                        // already built its search item is enabled directly.
                        activity.searchEnabled = true;
                        Menu menu = activity.optionsMenu;
                        if (menu != null) {
                            menu.findItem(R.id.action_search).setEnabled(true);
                        }
                        activity.searchView.setOnQueryTextListener(new MainHolder(activity, 23));
                        activity.searchView.setOnSearchViewListener(new DiffChunk(activity));
                        // Hides the loading indicator now that the list is in place.
                        activity.progressIndicator.setVisibility(View.GONE);
                        // The tutorial shows when the tutorialSeen key is missing or stored as
                        // false, and only while the activity is alive.
                        if (!AppUtils.hasPreference(activity.getApplicationContext(), "tutorialSeen") || !activity.getApplicationContext().getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("tutorialSeen", false)) {
                            TutorialDialog tutorialDialog = new TutorialDialog(activity);
                            if (AppUtils.isActivityAlive(activity)) {
                                tutorialDialog.dialog.show();
                            }
                        }
                        AppUtils.logEvent(ConfigStrings.channelsLoadedEvent, null);
                        // After the list is shown a BulkEpgLoader is created for the activity;
                        // kind 4 is the task that works on that loader type.
                        activity.hideAction = new ScheduledAction(activity, 0);
                        new BulkEpgLoader(activity);
                        // The leanback system feature is present on TV devices; there
                        // AppUtils.showOnce is called with the tvShown key.
                        if (activity.getApplicationContext().getPackageManager().hasSystemFeature("android.software.leanback")) {
                            AppUtils.showOnce(activity, R.string.tv_support, R.string.tv_support_long, "tvShown");
                        }
                        DraneDorMiniController miniController = activity.miniController;
                        // If something is already playing when the list arrives, the previous and
                        // next buttons are recomputed from AppData; a null neighbour disables its
                        // button and leaves any old listener in place.
                        String currentId = miniController.currentId;
                        if (currentId != null) {
                            View previousButton = miniController.previousButton;
                            MediaItem previousChannel = AppData.previousChannel(currentId);
                            boolean hasPrevious = previousChannel != null;
                            previousButton.setEnabled(hasPrevious);
                            if (hasPrevious) {
                                previousButton.setOnClickListener(new ClickAction(miniController, 1, previousChannel));
                            }
                            View nextButton = miniController.nextButton;
                            MediaItem nextChannel = AppData.nextChannel(miniController.currentId);
                            boolean hasNext = nextChannel != null;
                            nextButton.setEnabled(hasNext);
                            if (hasNext) {
                                nextButton.setOnClickListener(new ClickAction(miniController, 1, nextChannel));
                            }
                        }
                    }
                } else {
                    // A FALSE result means the channel list response was unsuccessful or had no
                    // body.
                    taskExecutor.listener.showDialog(R.string.error, R.string.error_msg);
                }
                return;
            }
            case 2: {
                // The HTTP status of the program request, returned even for unsuccessful
                // responses.
                Integer code = (Integer) result;
                ProgramLoader programLoader = (ProgramLoader) target;
                // The request is logged under one of two event names chosen by
                // programLoader.primary before the status is examined.
                AppUtils.logRequest(programLoader.primary, ConfigStrings.programsPrimaryEvent, ConfigStrings.programsSecondaryEvent);
                LoadCallback loadCallback = programLoader.callback;
                // Three outcomes: 200 is loaded, 404 is not found, and any other code is a failure
                // whose flag is true only for 429; for example 500 gives onFailed(false).
                if (code == 200) {
                    loadCallback.onLoaded();
                } else if (code == 404) {
                    loadCallback.onNotFound();
                } else {
                    loadCallback.onFailed(code == 429);
                }
                return;
            }
            case 3: {
                Integer code = (Integer) result;
                ChannelsEpgLoader channelsEpgLoader = (ChannelsEpgLoader) target;
                // A code of 0 comes from doInBackground finding an expired program and falls into
                // the retry branch like any other code that is neither 200 nor 429.
                if (code == 200) {
                    AppUtils.logEvent(ConfigStrings.epgLoadedEvent, null);
                    channelsEpgLoader.callback.onLoaded();
                } else if (code == 429) {
                    // A 429 fails at once with the flag set and is never retried.
                    channelsEpgLoader.callback.onFailed(true);
                } else {
                    // When retries is already 1 the loader gives up; otherwise it is incremented
                    // and a new task of the same kind runs, so starting from 0 one retry happens
                    // and a second failure calls onFailed(false).
                    int retries = channelsEpgLoader.retries;
                    if (retries == 1) {
                        channelsEpgLoader.callback.onFailed(false);
                    } else {
                        channelsEpgLoader.retries = retries + 1;
                        new NetworkTask(channelsEpgLoader, 3).execute(null);
                    }
                }
                return;
            }
            case 4: {
                Integer code = (Integer) result;
                // Logged as an update when a previous fetch time exists and as a full fetch when
                // lastEpgFetch is -1, the same value that makes doInBackground request the full
                // guide.
                AppUtils.logRequest(AppData.lastEpgFetch != -1L, ConfigStrings.epgUpdateEvent, ConfigStrings.epgFullEvent);
                BulkEpgLoader bulkEpgLoader = (BulkEpgLoader) target;
                if (code == 200) {
                    // The fetch time is stored in seconds only after a 200, so the next request
                    // asks for changes since now; on failure the old value stays and the next
                    // attempt covers the same span.
                    AppData.lastEpgFetch = System.currentTimeMillis() / 1000L;
                    bulkEpgLoader.callback.onLoaded();
                } else if (code == 429) {
                    bulkEpgLoader.callback.onFailed(true);
                } else {
                    // Same retry rule as kind 3: with retries at 1 the loader fails with false,
                    // otherwise it counts up and executes a fresh kind 4 task.
                    int retries = bulkEpgLoader.retries;
                    if (retries == 1) {
                        bulkEpgLoader.callback.onFailed(false);
                    } else {
                        bulkEpgLoader.retries = retries + 1;
                        new NetworkTask(bulkEpgLoader, 4).execute(null);
                    }
                }
                return;
            }
            case 5: {
                boolean connected = (Boolean) result;
                ConnectivityCheck connectivityCheck = (ConnectivityCheck) target;
                if (connected) {
                    MainActivity activity = connectivityCheck.listener;
                    MainActivityCallbacks callbacks = new MainActivityCallbacks(activity);
                    // On success the activity callbacks and the activity are handed to a further
                    // task; Preconditions.checkMainThread throws IllegalStateException if this
                    // runs off the main thread.
                    I1_2 installListener = new I1_2(callbacks, activity, 12, false);
                    A3.f_2 availability = Y3.a_2.a;
                    Preconditions.checkMainThread("Must be called on the UI thread");
                    new Y3.b_2(activity, installListener).execute(new Void[0]);
                } else {
                    // A FALSE result shows the same provider dialog as an exception in kind 5.
                    connectivityCheck.listener.showDialog(R.string.provider_error, R.string.provider_error_message);
                }
                return;
            }
            case 6: {
                // Either a single error element or the page URL followed by the form action, in
                // that order.
                String[] parts = (String[]) result;
                CaptchaDialog captchaDialog = (CaptchaDialog) target;
                // A page with no matching form ends with onFailed, while an exception thrown while
                // showing the dialog goes to onError.
                if (parts[0].equals("error")) {
                    ((ResolveCallback) captchaDialog.callback).onFailed();
                } else {
                    String pageUrl = parts[0];
                    String formAction = parts[1];
                    try {
                        CaptchaDialog.showDialog(captchaDialog, pageUrl, formAction);
                    } catch (Exception exception) {
                        ((ResolveCallback) captchaDialog.callback).onError(exception);
                    }
                }
                return;
            }
            case 7: {
                // The HLS address or one of the sentinels error and offline, which are checked
                // before the string is used as an address.
                String url = (String) result;
                Resolver resolver = (ResolveStep) target;
                if (url.equals("error")) {
                    ((ResolveCallback) resolver.callback).onFailed();
                } else if (url.equals("offline")) {
                    ((ResolveCallback) resolver.callback).onOffline();
                } else {
                    // The found address replaces the source's url and resolution continues with a
                    // new ResolveStep of kind 2, which receives the same callback.
                    StreamSource source = (StreamSource) resolver.stream;
                    source.url = url;
                    new ResolveStep(2).resolve(source, (ResolveCallback) resolver.callback);
                }
                return;
            }
            case 8: {
                // Holds the stream address and the page it was found on; the page becomes the
                // referer that kind 9 sends as the Referer header.
                String[] parts = (String[]) result;
                Resolver resolver = (ResolveStep) target;
                if (parts[0].equals("error")) {
                    ((ResolveCallback) resolver.callback).onFailed();
                } else {
                    StreamSource source = (StreamSource) resolver.stream;
                    source.url = parts[0];
                    source.referer = parts[1];
                    new ResolveStep(2).resolve(source, (ResolveCallback) resolver.callback);
                }
                return;
            }
            case 9: {
                // Anything other than a 200, including any exception while connecting, ends as
                // onOffline rather than onError.
                boolean reachable = (Boolean) result;
                Resolver resolver = (ResolveStep) target;
                if (reachable) {
                    ((ResolveCallback) resolver.callback).onResolved((StreamSource) resolver.stream);
                } else {
                    ((ResolveCallback) resolver.callback).onOffline();
                }
                return;
            }
            case 10: {
                String url = (String) result;
                Resolver resolver = (ResolveStep) target;
                if (url.equals("error")) {
                    ((ResolveCallback) resolver.callback).onFailed();
                } else if (url.equals("offline")) {
                    ((ResolveCallback) resolver.callback).onOffline();
                } else {
                    StreamSource source = (StreamSource) resolver.stream;
                    if (source.proxied) {
                        source.url = "https://hls-eu.nightdev.com/get/files/" + url.replace("https://", "");
                        new ResolveStep(2).resolve((StreamSource) resolver.stream, (ResolveCallback) resolver.callback);
                    } else {
                        source.url = url;
                        ((ResolveCallback) resolver.callback).onResolved(source);
                    }
                }
                return;
            }
            default: {
                // Same sentinel handling as kind 10 without the proxy case: any other string
                // becomes the source url and is reported as resolved.
                String url = (String) result;
                Resolver resolver = (ResolveStep) target;
                if (url.equals("error")) {
                    ((ResolveCallback) resolver.callback).onFailed();
                } else if (url.equals("offline")) {
                    ((ResolveCallback) resolver.callback).onOffline();
                } else {
                    StreamSource source = (StreamSource) resolver.stream;
                    source.url = url;
                    ((ResolveCallback) resolver.callback).onResolved(source);
                }
                return;
            }
        }
    }

    @Override // v3.Task
    public final Object doInBackground(Object param) throws IOException, URISyntaxException, KeyStoreException,
            NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException, JSONException {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                // Certificates live in a certificates folder under the app files directory; if it
                // is missing and cannot be created the kind returns FALSE before any request.
                File directory = new File(((Context) ((Fj) target).D).getFilesDir(), "certificates");
                ArrayList<String> localNames = new ArrayList<>();
                ArrayList<String> remoteNames = new ArrayList<>();
                // When the folder exists its file names are the local set; a newly created folder
                // leaves that set empty, so every listed certificate is downloaded.
                if (directory.exists() && directory.isDirectory()) {
                    File[] files = directory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            localNames.add(file.getName());
                        }
                    }
                } else if (!directory.mkdirs()) {
                    return Boolean.FALSE;
                }
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(ConfigStrings.certificatesUrl);
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                Boolean loaded;
                try {
                    ResponseBody responseBody = response.body();
                    // An unsuccessful or bodiless response returns FALSE and leaves both the
                    // folder and the current trust store as they were.
                    if (!response.isSuccessful() || responseBody == null) {
                        loaded = Boolean.FALSE;
                    } else {
                        // The body must be an object with a certificates array of names; a missing
                        // key or malformed JSON throws JSONException, which propagates after the
                        // response is closed.
                        JSONArray jsonArray = new JSONObject(responseBody.string()).getJSONArray("certificates");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            remoteNames.add(jsonArray.getString(i));
                        }
                        // Download the certificates listed remotely but missing locally
                        ArrayList<String> missingNames = new ArrayList<>(remoteNames);
                        // For remote [a, b] and local [b, c], the missing list is [a] and the
                        // stale list below is [c], so a is downloaded, c deleted and b kept.
                        missingNames.removeAll(localNames);
                        for (String name : missingNames) {
                            File certificateFile = new File(directory, name);
                            // A name whose canonical path falls outside the folder, such as ../x,
                            // is skipped without any request.
                            if (!isInsideDirectory(directory, certificateFile)) {
                                continue;
                            }
                            OkHttpClient certificateClient = new OkHttpClient();
                            Request.Builder certificateRequestBuilder = new Request.Builder();
                            // The name is put into the URL format with Locale.US.
                            certificateRequestBuilder.url(String.format(Locale.US, ConfigStrings.certificateUrlFormat, name));
                            Response certificateResponse = certificateClient.newCall(certificateRequestBuilder.build()).execute();
                            try {
                                ResponseBody certificateBody = certificateResponse.body();
                                if (certificateResponse.isSuccessful() && certificateBody != null) {
                                    // The file is written only for a successful response with a
                                    // body; any other response is closed and the name stays
                                    // missing locally, so it is requested again on the next run.
                                    OutputStream outputStream = new FileOutputStream(certificateFile);
                                    try {
                                        InputStream inputStream = certificateBody.byteStream();
                                        // Copies the body in 2048-byte chunks until read returns
                                        // -1; on a write or read failure the file stream is closed
                                        // and the error rethrown.
                                        byte[] buffer = new byte[2048];
                                        while (true) {
                                            int read = inputStream.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            outputStream.write(buffer, 0, read);
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            outputStream.close();
                                        } catch (Throwable suppressed) {
                                            th.addSuppressed(suppressed);
                                        }
                                        throw th;
                                    }
                                    outputStream.close();
                                }
                            } catch (Throwable th) {
                                try {
                                    certificateResponse.close();
                                } catch (Throwable suppressed) {
                                    th.addSuppressed(suppressed);
                                }
                                throw th;
                            }
                            certificateResponse.close();
                        }
                        // Drop the local certificates that are no longer listed
                        ArrayList<String> staleNames = new ArrayList<>(localNames);
                        staleNames.removeAll(remoteNames);
                        for (String name : staleNames) {
                            // Stale files are removed before the rebuild so they are not loaded
                            // into the new trust store.
                            new File(directory, name).delete();
                        }
                        // The store is rebuilt after both sync steps and published in a static
                        // field on DraneDorApplication, which kind 9 reads for HTTPS checks.
                        DraneDorApplication.trustStore = loadTrustStore(directory);
                        loaded = Boolean.TRUE;
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return loaded;
            }
            case 1: {
                TaskExecutor taskExecutor = (TaskExecutor) target;
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(ConfigStrings.channelsUrl);
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                Boolean loaded;
                try {
                    ResponseBody responseBody = response.body();
                    if (!response.isSuccessful() || responseBody == null) {
                        loaded = Boolean.FALSE;
                    } else {
                        // The body is read fully as text before any parsing.
                        String json = responseBody.string();
                        ArrayList<String> favorites = new ArrayList<>();
                        ArrayList<Category> categories = new ArrayList<>();
                        ArrayList<MediaItem> channels = new ArrayList<>();
                        // A missing fav preference is first stored as an empty string so the
                        // lookup below finds a value; the comma-separated ids are split and empty
                        // pieces dropped, for example a,,b gives a and b.
                        boolean hasFavorites = AppUtils.hasPreference(taskExecutor.context, "fav");
                        Context context = taskExecutor.context;
                        if (!hasFavorites) {
                            AppUtils.putString(context, "fav", "");
                        }
                        for (String favoriteId : context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("fav", null).split(",")) {
                            if (!favoriteId.isEmpty()) {
                                favorites.add(favoriteId);
                            }
                        }
                        // Missing keys such as categories, channels, id or content throw
                        // JSONException, so the task fails through onError rather than returning
                        // FALSE.
                        JSONObject jsonObject = new JSONObject(json);
                        JSONArray categoriesArray = jsonObject.getJSONArray("categories");
                        for (int i = 0; i < categoriesArray.length(); i++) {
                            JSONObject categoryObject = categoriesArray.getJSONObject(i);
                            Category category = new Category();
                            // Category strings are trimmed and both language names are kept, since
                            // the chip label is picked later.
                            category.id = categoryObject.getString("id").trim();
                            category.englishName = categoryObject.getString("en").trim();
                            category.greekName = categoryObject.getString("el").trim();
                            categories.add(category);
                        }
                        JSONArray channelsArray = jsonObject.getJSONArray("channels");
                        for (int i = 0; i < channelsArray.length(); i++) {
                            JSONObject channelObject = channelsArray.getJSONObject(i);
                            MediaItem channel = new MediaItem();
                            channel.id = channelObject.getString("id").trim();
                            // Channel names, unlike categories, are stored in one language chosen
                            // at load time.
                            if (AppUtils.isGreek()) {
                                channel.name = channelObject.getString("name-el").trim();
                            } else {
                                channel.name = channelObject.getString("name-en").trim();
                            }
                            channel.category = channelObject.getString("category").trim();
                            channel.hasEpg = channelObject.getBoolean("hasEpg");
                            // Favourite flags come from the stored id list; a stored id that no
                            // longer appears in the response matches nothing.
                            if (favorites.contains(channel.id)) {
                                channel.favorite = true;
                            }
                            JSONArray contentArray = channelObject.getJSONArray("content");
                            for (int j = 0; j < contentArray.length(); j++) {
                                JSONObject contentObject = contentArray.getJSONObject(j);
                                // Each content entry's type and data are passed through
                                // AppUtils.decode before being stored with the channel.
                                String type = AppUtils.decode(contentObject.getString("type").trim());
                                String data = AppUtils.decode(contentObject.getString("data").trim());
                                channel.streams.add(new ContentEntry(type, data));
                            }
                            channels.add(channel);
                        }
                        // The lists are published only after the whole response parsed, so a parse
                        // error leaves the previous channels and categories in AppData.
                        AppData.allChannels = channels;
                        AppData.allChannels = channels;
                        AppData.categories = categories;
                        loaded = Boolean.TRUE;
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return loaded;
            }
            case 2: {
                String deviceId = AppUtils.deviceId();
                // The default time zone id is Base64-encoded with flag 0 and turned back into
                // UTF-8 text for the URL.
                byte[] encodedTimeZone = Base64.encode(TimeZone.getDefault().getID().getBytes(), 0);
                String timeZone = new String(encodedTimeZone, "UTF-8");
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                // Bypasses the HTTP cache so the guide request always reaches the network.
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                ProgramLoader programLoader = (ProgramLoader) target;
                requestBuilder.url(String.format(Locale.US, ConfigStrings.programsUrlFormat, deviceId, programLoader.channelId, timeZone, programLoader.day));
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                Integer code;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            // Programs are appended to the loader's list in response order, each
                            // wrapped in a collapsed ProgramItem; the list is not cleared here.
                            JSONArray jsonArray = new JSONArray(responseBody.string());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject programObject = jsonArray.getJSONObject(i);
                                Program program = new Program();
                                program.title = programObject.getString("title");
                                program.startTime = programObject.getLong("start_time");
                                program.endTime = programObject.getLong("end_time");
                                program.description = programObject.getString("description");
                                ProgramItem programItem = new ProgramItem();
                                programItem.expanded = false;
                                programItem.program = program;
                                programLoader.programs.add(programItem);
                            }
                        }
                    }
                    // The status is returned for any response, so onPostExecute can tell 404 and
                    // 429 apart; a 200 without a body returns 200 with nothing added.
                    code = response.code();
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return code;
            }
            case 3: {
                String deviceId = AppUtils.deviceId();
                ChannelsEpgLoader channelsEpgLoader = (ChannelsEpgLoader) target;
                // The requested ids are joined with a vertical bar in iteration order, for example
                // a, b, c becomes a|b|c; an empty collection gives an empty string.
                Iterable channelIds = channelsEpgLoader.channelIds;
                StringBuilder joinedIds = new StringBuilder();
                Iterator iterator = channelIds.iterator();
                while (iterator.hasNext()) {
                    joinedIds.append((CharSequence) iterator.next());
                    if (iterator.hasNext()) {
                        joinedIds.append((CharSequence) "|");
                    }
                }
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                requestBuilder.url(String.format(Locale.US, ConfigStrings.channelsEpgUrlFormat, deviceId, joinedIds.toString()));
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                Integer code = null;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // For each requested channel found in AppData, an id absent from the
                            // reply turns hasEpg off, and a present id overwrites the fields of
                            // the existing currentProgram in place.
                            for (String channelId : (ArrayList<String>) channelsEpgLoader.channelIds) {
                                MediaItem channel = AppData.findChannel(channelId);
                                if (channel != null) {
                                    if (!jsonObject.has(channelId)) {
                                        channel.hasEpg = false;
                                        continue;
                                    }
                                    JSONObject programObject = jsonObject.getJSONObject(channelId);
                                    Program program = channel.currentProgram;
                                    program.title = programObject.getString("title");
                                    program.startTime = programObject.getLong("start_time");
                                    program.endTime = programObject.getLong("end_time");
                                    // An expired program stops the loop and makes the result 0
                                    // instead of the status, which onPostExecute treats as a
                                    // retryable failure; channels after it are left unchanged.
                                    if (program.isExpired()) {
                                        code = 0;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // code stays null unless an expired program was found, so usually the HTTP
                    // status is returned.
                    if (code == null) {
                        code = response.code();
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return code;
            }
            case 4: {
                String deviceId = AppUtils.deviceId();
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                // A lastEpgFetch of -1 asks for the full guide; otherwise the since format
                // receives the last fetch time in seconds, which onPostExecute sets after a 200.
                requestBuilder.url(AppData.lastEpgFetch == -1L ? String.format(Locale.US, ConfigStrings.epgUrlFormat, deviceId)
                        : String.format(Locale.US, ConfigStrings.epgSinceUrlFormat, deviceId, Long.valueOf(AppData.lastEpgFetch)));
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                Integer code = null;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            // Only channels with hasEpg are considered; one missing from the reply
                            // keeps its program while it is valid and unexpired, and loses hasEpg
                            // otherwise.
                            for (MediaItem channel : (ArrayList<MediaItem>) AppData.allChannels) {
                                if (channel.hasEpg) {
                                    if (jsonObject.has(channel.id)) {
                                        JSONObject programObject = jsonObject.getJSONObject(channel.id);
                                        Program program;
                                        // A valid current program is updated in place and an
                                        // invalid one replaced by a new Program; either way it is
                                        // assigned back to the channel.
                                        if (channel.currentProgram.isValid()) {
                                            program = channel.currentProgram;
                                        } else {
                                            program = new Program();
                                        }
                                        program.title = programObject.getString("title");
                                        program.startTime = programObject.getLong("start_time");
                                        program.endTime = programObject.getLong("end_time");
                                        channel.currentProgram = program;
                                        // As in kind 3, an expired program stops the loop and
                                        // returns 0 so the load is retried; channels after it keep
                                        // their old programs.
                                        if (program.isExpired()) {
                                            code = 0;
                                            break;
                                        }
                                    } else if (!channel.currentProgram.isValid() || channel.currentProgram.isExpired()) {
                                        channel.hasEpg = false;
                                    }
                                }
                            }
                        }
                    }
                    if (code == null) {
                        code = response.code();
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return code;
            }
            case 5: {
                // Connectivity check
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                // A fixed endpoint that answers 204 with an empty body when the internet is
                // reachable; any other code, such as a 200 page served by a captive portal, counts
                // as not connected.
                requestBuilder.url("http://clients3.google.com/generate_204");
                Request request = requestBuilder.build();
                Response response = okHttpClient.newCall(request).execute();
                Boolean connected;
                try {
                    connected = response.code() == 204 && request.body() == null;
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return connected;
            }
            case 6: {
                // The page address comes in as param; this kind uses AppUtils.httpClient, unlike
                // the startup kinds, which build a plain OkHttpClient.
                String pageUrl = (String) param;
                String formAction = null;
                OkHttpClient okHttpClient = AppUtils.httpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                requestBuilder.url(pageUrl);
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                String[] parts;
                try {
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            // Every form in the body is scanned and the last one whose action
                            // contains the page's host wins; forms posting to other hosts are
                            // ignored, and a form without action reads as an empty string.
                            AbstractCollection forms = Jsoup.parse(responseBody.string()).body().select("form");
                            String host = new URI(pageUrl).getHost();
                            for (Element form : (AbstractCollection<Element>) forms) {
                                if (form.attributes().get("action").contains(host)) {
                                    formAction = form.attributes().get("action");
                                }
                            }
                            parts = formAction == null ? new String[]{"error"} : new String[]{pageUrl, formAction};
                        } else {
                            parts = new String[]{"error"};
                        }
                    } else {
                        parts = new String[]{"error"};
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return parts;
            }
            case 7: {
                // The video id comes in as param and is placed into the embed query with fixed
                // extra parameters, sent with the app's User-Agent.
                String videoId = (String) param;
                OkHttpClient okHttpClient = AppUtils.httpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                requestBuilder.url("https://rumble.com/embedJS/u3/?request=video&ver=2&v=" + videoId
                        + "&ext={\"ad_count\":null}&ad_wt=0");
                requestBuilder.addHeader("User-Agent", AppUtils.userAgent());
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                String streamUrl;
                try {
                    ResponseBody responseBody = response.body();
                    if (!response.isSuccessful() || responseBody == null) {
                        streamUrl = "error";
                    } else {
                        String text = responseBody.string();
                        // A literal false body maps to offline; a JSON object without u, or whose
                        // u lacks hls, maps to error, and otherwise hls.url is returned.
                        if (text.equals("false")) {
                            streamUrl = "offline";
                        } else {
                            JSONObject jsonObject = new JSONObject(text);
                            if (!jsonObject.has("u")) {
                                streamUrl = "error";
                            } else {
                                JSONObject urls = jsonObject.getJSONObject("u");
                                streamUrl = urls.has("hls") ? urls.getJSONObject("hls").getString("url") : "error";
                            }
                        }
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return streamUrl;
            }
            case 8:
                return resolveSource(param);
            case 9: {
                // The stream address comes in as param; a malformed address throws from new URL
                // before the try, so it reaches onError instead of counting as offline.
                String streamUrl = (String) param;
                Resolver resolver = (ResolveStep) target;
                URL url = new URL(streamUrl);
                Boolean reachable;
                try {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    String referer = ((StreamSource) resolver.stream).referer;
                    // The referer stored by kind 8, if any, is sent with the request.
                    if (referer != null) {
                        connection.setRequestProperty("Referer", referer);
                    }
                    if (url.getProtocol().equals("https")) {
                        HttpsURLConnection secureConnection = (HttpsURLConnection) connection;
                        // HTTPS requests use the socket factory from the trust store rebuilt in
                        // kind 0, which holds the platform issuers plus the downloaded
                        // certificates; plain HTTP uses the connection as it is.
                        secureConnection.setSSLSocketFactory(DraneDorApplication.trustStore.v());
                        // Only a 200 counts as reachable; every other code gives FALSE.
                        reachable = secureConnection.getResponseCode() == 200;
                    } else {
                        reachable = connection.getResponseCode() == 200;
                    }
                } catch (Exception exception) {
                    reachable = Boolean.FALSE;
                }
                return reachable;
            }
            case 10:
                return fetchStreamUrl(param);
            default: {
                // Same request shape as fetchStreamUrl but with streamUrlFormat: a 404 maps to
                // offline, a successful JSON body with stream to that value, and anything else to
                // error.
                String channelId = (String) param;
                String deviceId = AppUtils.deviceId();
                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
                requestBuilder.url(String.format(Locale.US, ConfigStrings.streamUrlFormat, deviceId, channelId));
                Response response = okHttpClient.newCall(requestBuilder.build()).execute();
                String streamUrl;
                try {
                    ResponseBody responseBody = response.body();
                    if (response.code() == 404) {
                        streamUrl = "offline";
                    } else {
                        streamUrl = "error";
                        if (response.isSuccessful() && responseBody != null) {
                            JSONObject jsonObject = new JSONObject(responseBody.string());
                            if (jsonObject.has("stream")) {
                                streamUrl = jsonObject.getString("stream");
                            }
                        }
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable suppressed) {
                        th.addSuppressed(suppressed);
                    }
                    throw th;
                }
                response.close();
                return streamUrl;
            }
        }
    }

    /**
     * Loads a page and returns its first source element's src together with the page URL, or a
     * single error element; the page text must contain x-mpegurl before sources are looked for.
     * For example, a page whose first source has src a.m3u8 gives a.m3u8 and the page URL.
     */
    private final Object resolveSource(Object obj) throws IOException {
        String pageUrl = (String) obj;
        OkHttpClient okHttpClient = AppUtils.httpClient();
        String userAgent = AppUtils.userAgent();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        // header replaces any earlier User-Agent value instead of adding a second one.
        requestBuilder.header("User-Agent", userAgent);
        requestBuilder.url(pageUrl);
        Response response = okHttpClient.newCall(requestBuilder.build()).execute();
        String[] parts;
        try {
            ResponseBody responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                String text = responseBody.string();
                if (!text.contains("x-mpegurl")) {
                    parts = new String[]{"error"};
                } else {
                    Elements sources = Jsoup.parse(text).body().select("source");
                    if (sources.isEmpty()) {
                        parts = new String[]{"error"};
                    } else {
                        Node source = sources.isEmpty() ? null : sources.get(0);
                        // src is read with attr, which gives an empty string when the attribute is
                        // missing.
                        parts = source == null ? new String[]{"error"} : new String[]{source.attr("src"), pageUrl};
                    }
                }
            } else {
                parts = new String[]{"error"};
            }
        } catch (Throwable th) {
            try {
                response.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
        response.close();
        return parts;
    }

    /**
     * Requests the live stream record for a channel and returns its stream field, offline for a
     * 404, or error for other failures and for a body without stream; each early return closes the
     * response itself, and the catch closes it only when an exception escapes.
     */
    private final Object fetchStreamUrl(Object obj) throws IOException, NoSuchAlgorithmException, JSONException {
        String channelId = (String) obj;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
        requestBuilder.url(String.format(Locale.US, ConfigStrings.liveStreamUrlFormat, AppUtils.deviceId(), channelId));
        Response response = okHttpClient.newCall(requestBuilder.build()).execute();
        try {
            ResponseBody responseBody = response.body();
            // 404 is checked before isSuccessful, so a missing channel maps to offline rather than
            // error.
            if (response.code() == 404) {
                response.close();
                return "offline";
            }
            if (!response.isSuccessful() || responseBody == null) {
                response.close();
                return "error";
            }
            // A body that is not JSON throws JSONException, which is rethrown after closing and
            // reaches onError.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.has("stream")) {
                String streamUrl = jsonObject.getString("stream");
                response.close();
                return streamUrl;
            }
            response.close();
            return "error";
        } catch (Throwable th) {
            try {
                response.close();
            } catch (Throwable suppressed) {
                th.addSuppressed(suppressed);
            }
            throw th;
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, and appends the separator so
     * a sibling such as certificates2 does not count as inside certificates. For example, folder
     * /files/certificates and name ../x give /files/x, which lacks the /files/certificates/ prefix
     * and returns false.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Builds the trust store from the platform's accepted issuers plus every file in the given
     * folder; each file must hold an X.509 certificate, and one that fails to parse throws
     * CertificateException and stops the whole build.
     */
    public static I1_2 loadTrustStore(File file) throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        TrustStoreBuilder trustStoreBuilder = new TrustStoreBuilder();
        // Start from the platform's trusted issuers, then add the downloaded certificates
        X509TrustManager trustManager = Platform.Companion.get().platformTrustManager();
        ArrayList certificates = (ArrayList) trustStoreBuilder.certificates;
        X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
        // A copy of the issuer array is added to the builder's list ahead of the downloaded
        // certificates.
        Collections.addAll(certificates, Arrays.copyOf(acceptedIssuers, acceptedIssuers.length));
        // A missing folder, or a path that is not a folder, gives a store with the platform
        // issuers only.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File certificateFile : files) {
                    InputStream inputStream = new FileInputStream(certificateFile);
                    // A new factory is made for each file, and the stream is closed in finally
                    // even when parsing fails.
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    X509Certificate certificate;
                    try {
                        certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
                    } finally {
                        inputStream.close();
                    }
                    ((ArrayList) trustStoreBuilder.certificates).add(certificate);
                }
            }
        }
        // Turns the collected certificates into the store object that kind 0 publishes on
        // DraneDorApplication.
        return trustStoreBuilder.build();
    }
}
