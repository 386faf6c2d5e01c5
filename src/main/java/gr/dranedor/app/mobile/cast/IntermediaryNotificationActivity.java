/*
 * Acts as the notification's target. It starts MainActivity, reordering an existing instance to
 * the front when MainActivity.alive is set, then finishes itself.
 */
package gr.dranedor.app.mobile.cast;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import gr.dranedor.app.mobile.ui.main.MainActivity;

public class IntermediaryNotificationActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        if (MainActivity.alive) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        startActivity(intent);
        finish();
    }
}
