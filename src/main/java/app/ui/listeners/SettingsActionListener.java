/*
 * Handles a tap on one entry of an OptionsDialog menu. The action index fixed at construction
 * chooses between composing mail, opening one of two links through the host, showing a list dialog
 * fed by ItemsViewModel, or showing a RatingDialog. The host menu is dismissed after the chosen
 * action.
 */
package app.ui.listeners;

import observers.AdapterObserver;

import recycler.ViewScrap;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppUtils;

import com.google.android.material.button.MaterialButton;

import rating.RatingDialog;

import compat.DialogController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialogs.DialogBuilder;

import dialogs.OptionsDialog;

import gr.dranedor.app.R;

import lists.ItemsAdapter;
import lists.ItemsViewModel;

import java.util.ArrayList;

/**
 * Click listener for the settings menu entries; the action index selects
 * which entry was tapped. The menu is dismissed after every action.
 */
public final class SettingsActionListener implements View.OnClickListener {

    public final int    action;
    public final OptionsDialog host;
    public final Activity activity;

    public SettingsActionListener(OptionsDialog host, Activity activity, int action) {
        this.action   = action;
        this.host     = host;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            // Compose an e-mail through a chooser.
            case 0: {
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to apps that handle
                // mail; the recipient goes separately in EXTRA_EMAIL.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@app.example"});
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.send_mail)));
                break;
            }


            case 1: {
                // Actions 1 and 2 differ only in the string resource passed to host.openLink.
                host.openLink(activity.getString(R.string.link_privacy_url));
                break;
            }


            case 2: {
                host.openLink(activity.getString(R.string.link_terms_url));
                break;
            }


            // Dialog with a list fed by the view model.
            case 3: {
                DialogBuilder builder = new DialogBuilder(activity, R.style.ListDialogTheme);
                builder.setTitle(R.string.channel_list_title);
                // The close button's listener has mode 0, so DialogDismissListener itself does
                // nothing on that click.
                AlertDialog dialog = builder
                        .setButton(R.string.close,
                                new DialogDismissListener(0))
                        .create();
                View contentView = View.inflate(activity, R.layout.dialog_list, null);
                // The inflated layout is put straight into the dialog's controller after create()
                // and before show(), with layout id 0 and no spacing, so this view is used as
                // given.
                DialogController params = dialog.controller;
                params.view = contentView;
                params.viewLayoutResId = 0;
                params.viewSpacingSpecified = false;
                RecyclerView rv = contentView.findViewById(R.id.list_recycler);
                rv.setLayoutManager(new LinearLayoutManager(1));
                // Caps the recycled-view pool for view type 0 at 16 and drops any extra scrapped
                // holders from the end of its heap.
                ViewScrap scrap = rv.getRecycledViewPool().getScrapDataForType(0);
                scrap.maxScrap = 16;
                ArrayList list =
                        scrap.scrapHeap;
                while (list.size() > 16) {
                    list.remove(list.size() - 1);
                }
                ItemsAdapter adapter = new ItemsAdapter(activity);
                rv.setAdapter(adapter);
                // The cast throws ClassCastException unless the activity is an AppCompatActivity;
                // a new ItemsViewModel is built on every tap.
                AppCompatActivity owner = (AppCompatActivity) activity;
                ItemsViewModel viewModel = new ItemsViewModel(owner.getApplication());
                viewModel.items.observe(owner, new AdapterObserver(adapter, 21));
                dialog.show();
                // getButton(-1) is the positive button, which exists only after show(); the cast
                // assumes the theme inflates a MaterialButton.
                MaterialButton okButton =
                        (MaterialButton) dialog.getButton(-1);
                okButton.setTextColor(activity.getResources().getColor(R.color.dialog_button));
                okButton.setRippleColorResource(R.color.dialog_button);
                break;
            }

            default: {
                RatingDialog ratingDialog = new RatingDialog(activity);
                // Any action other than 0 to 3 lands here; when the activity is not alive the
                // rating dialog is skipped, yet the menu is still dismissed.
                if (AppUtils.isActivityAlive(activity)) {
                    ratingDialog.dialog.show();
                }
                break;
            }
        }
        host.dismiss();
    }
}
