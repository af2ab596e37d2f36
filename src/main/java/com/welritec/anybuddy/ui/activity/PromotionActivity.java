/*
 * Full-screen promotion page that shows HTML text from the "contentHtml" intent extra. The
 * background comes from the optional "color" extra, or is yellow when that extra is missing, and
 * the status bar gets the same colour. The close button and the back key share onBackPressed. It
 * either goes back normally or, when this screen is alone in its task, starts Main2Activity with
 * flags that clear the task.
 */
package com.welritec.anybuddy.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welritec.anybuddy.MyApp;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.databinding.ActivityPromotionBinding;

public class PromotionActivity extends AppCompatActivity {

    private ActivityPromotionBinding binding;

    @Override
    public void onBackPressed() {
        // True when no other activity lies beneath this one in the task, so a plain back would
        // leave the app.
        if (isTaskRoot()) {
            // Create an Intent to start the target activity
            Intent intent = new Intent(this, Main2Activity.class);
            // Set the launch flags to clear the task and navigate to the target activity
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Start the target activity
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getAppComponent().inject(this);
        binding = ActivityPromotionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Without extras or a contentHtml string, neither colour nor text is set, and only the
        // close button is wired.
        if (getIntent().getExtras() != null
                && getIntent().getExtras().getString("contentHtml") != null) {

            getIntent().getExtras().getBoolean("have_parent", false);

            if(getIntent().getExtras().getString("color") != null) {
                String hexColor = getIntent().getExtras().getString("color");

                // Expects "#RRGGBB": characters 1-2, 3-4 and 5-6 are read as hex, so "#FF8000"
                // gives rgb(255, 128, 0). A shorter string throws StringIndexOutOfBoundsException,
                // and non-hex digits throw NumberFormatException.
                getWindow().setStatusBarColor(Color.rgb(Integer.valueOf( hexColor.substring( 1, 3 ), 16 ),
                        Integer.valueOf( hexColor.substring( 3, 5 ), 16 ),
                        Integer.valueOf( hexColor.substring( 5, 7 ), 16 )));
                binding.container.setBackgroundColor(Color.rgb(Integer.valueOf( hexColor.substring( 1, 3 ), 16 ),
                        Integer.valueOf( hexColor.substring( 3, 5 ), 16 ),
                        Integer.valueOf( hexColor.substring( 5, 7 ), 16 )));
            } else {
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.yellow));
                binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow));
            }

            String contentHtml = getIntent().getExtras().getString("contentHtml");
            if (contentHtml != null) {
                // ScrollingMovementMethod lets long HTML content scroll inside the text view.
                binding.contentTextView.setText(Html.fromHtml(contentHtml));
                binding.contentTextView.setMovementMethod(new ScrollingMovementMethod());

            }
        }
        binding.closeButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes the close button through the same task-root check as the back
                        // key.
                        onBackPressed();
                    }
                });

    }
}
