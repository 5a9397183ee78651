/*
 * Shows an about screen filled with the app version and build from string resources and the SDK
 * version reported by the AsBarcode singleton. Its URL button starts an activity for the info link
 * held in a resource.
 */
package com.garmetra.askeyboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garmetra.asbarcode.AsBarcode;
import com.garmetra.asbarcode.StringDecoder;

public class AboutActivity extends AppCompatActivity {

    /**
     * Takes the clicked View as its only parameter, the signature a layout onClick handler needs;
     * the view itself is not used.
     */
    public void clickUrlButton(View v) {
        Uri uri = Uri.parse(getResources().getString(R.string.common_info_url));
        // The action string comes from StringDecoder; startActivity throws
        // ActivityNotFoundException if no activity handles the resulting intent.
        startActivity(new Intent(StringDecoder.startsWith("", 135), uri));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xzy0700000_about);
        setTitle(R.string.xzy0700000_title);

        TextView versionTextView = findViewById(R.id.version_textView);
        versionTextView.setText(getResources().getString(R.string.app_ver));

        TextView buildTextView = findViewById(R.id.build_textView);
        buildTextView.setText(getResources().getString(R.string.app_build));

        TextView sdkVersionTextView = findViewById(R.id.sdk_version_textView);
        sdkVersionTextView.setText(AsBarcode.getInstance().getSDKVersion(this));

        ((Button) findViewById(R.id.url_button)).setAllCaps(false);
    }
}
