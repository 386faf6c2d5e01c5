/*
 * A mini controller bar for casting. It inflates main_mini_controller into itself and binds the
 * artwork, title, subtitle, buttons and progress indicator. The presenter's touch and cast-button
 * handlers exist only after setDraneDorCast is called. setId is what updates the bar for a new
 * item: it loads the artwork from the configured URL and points the previous and next buttons at
 * the neighbouring channels from AppData. Title and subtitle are set separately through their
 * setters.
 */
package gr.dranedor.app.mobile.cast;

import actions.ClickAction;

import handlers.ClickHandler;
import handlers.TouchHandler;

import app.cast.CastMiniControllerPresenter;
import app.ui.ConfigStrings;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.gms.internal.ads.Fj;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import gr.dranedor.app.R;

import java.util.Locale;

import imaging.ImageLoader;
import imaging.ImageLoaders;

import tasks.TaskExecutor;

import model.MediaItem;

import data.AppData;

import castsupport.TintHelper;

import requests.ImageRequestBuilder;

public class DraneDorMiniController extends FrameLayout {
    public final View rootView;
    public final ImageView artworkView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageButton previousButton;
    public final AppCompatImageButton castButton;
    public final AppCompatImageButton nextButton;
    /**
     * The constructor casts the given context, so the view must be inflated from an Activity or
     * construction fails with ClassCastException.
     */
    public final Activity hostActivity;
    public final Fj imageLoader;

    public String currentId;
    public CastMiniControllerPresenter draneDorCast;
    public float touchDownX, touchDownY;

    public static final int INITIAL_STATE = 0;

    public final CircularProgressIndicator progressIndicator;

    public DraneDorMiniController(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view itself, and the layout's children are
        // added under it.
        rootView = inflater.inflate(R.layout.main_mini_controller, this, true);

        hostActivity = (Activity) context;
        imageLoader = new Fj(hostActivity);
        artworkView = rootView.findViewById(R.id.artwork_view);
        titleView = rootView.findViewById(R.id.title_view);
        subtitleView = rootView.findViewById(R.id.subtitle_view);
        // Despite the play_pause_button id, setId enables this button and gives it the
        // previous-channel click action.
        previousButton = rootView.findViewById(R.id.play_pause_button);
        previousButton.setImageTintList(TintHelper.getTintList(getContext(), R.color.white));
        castButton = rootView.findViewById(R.id.cast_button);
        nextButton = rootView.findViewById(R.id.next_button);
        nextButton.setImageTintList(TintHelper.getTintList(getContext(), R.color.white));
        progressIndicator = rootView.findViewById(R.id.progress_indicator);
    }

    /**
     * Until this is called the view has no touch listener and the cast button has no click
     * handler.
     */
    public void setDraneDorCast(CastMiniControllerPresenter draneDorCast) {
        this.draneDorCast = draneDorCast;
        setOnTouchListener(new TouchHandler(this, 1));
        castButton.setOnClickListener(new ClickHandler(draneDorCast, 4));
    }

    /**
     * Does nothing when id equals the current id, so artwork is not requested again. A null id
     * throws NullPointerException at equals.
     */
    public void setId(String id) {
        if (!id.equals(currentId)) {
            currentId = id;
            ImageLoader loader = ImageLoaders.get(getContext());
            ImageRequestBuilder builder = new ImageRequestBuilder(getContext());
            // Locale.US keeps the formatted URL independent of the device locale; currentId fills
            // the format's placeholder.
            builder.data = String.format(Locale.US, ConfigStrings.artworkUrl, currentId);
            builder.memoryCachePolicy = 1;
            builder.diskCachePolicy = 1;
            builder.networkCachePolicy = 1;
            builder.applyDefaults();
            builder.into(artworkView);
            // The listener must be set before build(), because the request is built from the
            // builder's fields at that moment.
            builder.listener = new TaskExecutor(this, loader, 29, false);
            loader.enqueue(builder.build());

            if (currentId != null) {
                // With no previous channel the button is disabled, so any click action it was
                // given earlier no longer fires.
                MediaItem previousEntry = AppData.previousChannel(currentId);
                previousButton.setEnabled(previousEntry != null);
                if (previousEntry != null) {
                    previousButton.setOnClickListener(new ClickAction(this, 1, previousEntry));
                }
                // The same rule applies on the next side: a null neighbour disables the button.
                MediaItem nextEntry = AppData.nextChannel(currentId);
                nextButton.setEnabled(nextEntry != null);
                if (nextEntry != null) {
                    nextButton.setOnClickListener(new ClickAction(this, 1, nextEntry));
                }
            }
        }
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
