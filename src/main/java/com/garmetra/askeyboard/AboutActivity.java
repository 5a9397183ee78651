package com.garmetra.askeyboard;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garmetra.asbarcode.AsBarcode;
import com.garmetra.asbarcode.StringDecoder;

public class AboutActivity extends AppCompatActivity {

    public void clickUrlButton(View v) {
        Resources resources = getResources();
        Uri parse;
        if (Integer.parseInt("0") != 0) {
            parse =null;
        } else {
            parse = Uri.parse(resources.getString(R.string.common_info_url));
        }
        startActivity(new Intent(StringDecoder.startsWith("", 135), parse));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AboutActivity startsWith = this;
        super.onCreate(savedInstanceState);

        if (Integer.parseInt("0") != 0) {
        } else {
            setContentView(R.layout.activity_xzy0700000_about);
        }

        setTitle(R.string.xzy0700000_title);
        View findViewById;
        if (Integer.parseInt("0") != 0) {
            findViewById = null;
        } else {
            findViewById = findViewById(R.id.version_textView);
        }
        TextView textView = (TextView) findViewById;
        Resources resources = getResources();
        if (Integer.parseInt("0") != 0) {
        } else {
            textView.setText(resources.getString(R.string.app_ver));
        }

        View findViewById1 = findViewById(R.id.build_textView);
        TextView textView1;
        Resources resources1;
        if (Integer.parseInt("0") != 0) {
            textView1 = null;
            resources1 = null;
        } else {
            textView1 = (TextView) findViewById1;
            resources1 = getResources();
        }
        textView1.setText(resources1.getString(R.string.app_build));

        View findViewById2;
        if (Integer.parseInt("0") != 0) {
            findViewById2 = null;
        } else {
            findViewById2 = findViewById(R.id.sdk_version_textView);
        }
        TextView textView2 = (TextView) findViewById2;
        AsBarcode instance = AsBarcode.getInstance();
        AboutActivity startsWith1 = this;

        if (Integer.parseInt("0") != 0) {
            startsWith = null;
        } else {
            textView2.setText(instance.getSDKVersion(startsWith1));
        }

        ((Button) startsWith.findViewById(R.id.url_button)).setAllCaps(false);
    }
}
