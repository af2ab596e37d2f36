/*
 * Shows a web page whose address comes from the "url" intent extra, laid out behind the system
 * bars, with a close icon that finishes the activity.
 */
package com.welritec.anybuddy.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welritec.anybuddy.databinding.ActivityWebviewBinding;

public class WebViewActivity  extends AppCompatActivity {

    private void onCloseClicked(View view) {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebviewBinding binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // These flags let the layout extend under the status bar while keeping the insets stable.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The extras are used without a null check, so the starting intent must carry them.
        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        binding.webView.loadUrl(url);

        binding.closeImageView.setOnClickListener(
                view -> {
                    this.onCloseClicked(view);
                }
        );
    }
}
