// Stand-in for appcompat's AlertController (as compat.DialogController): the parts of an
// AlertDialog that callers set or read. The dialog shows view as its custom content and keeps
// its choice list in listView.
package compat;

import android.view.View;
import android.widget.ListView;

public final class DialogController {
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;
    public ListView listView;
}
