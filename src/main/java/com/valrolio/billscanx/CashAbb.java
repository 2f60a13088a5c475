/*
 * Sets up a portrait-locked screen that shows the installed app version and gives each of five
 * layout areas its own MultiTouchListener, built with an index from 0 to 4 and this activity.
 */
package com.valrolio.billscanx;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.n_2;

import app.colorpicker.MultiTouchListener;

public class CashAbb extends n_2 {

    public String youtubeUrl; public String versionName; public TextView versionText;
    public RelativeLayout  mailLayout; public RelativeLayout shareLayout;
    public RelativeLayout  tubeLayout; public RelativeLayout adsLayout; public RelativeLayout webLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.cashscnxabb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        youtubeUrl = getString(R.string.strtub);

        // These lookups depend on setContentView having run first; a view missing from cashscnxabb
        // comes back null and its setOnTouchListener call below throws.
        mailLayout = this.findViewById(R.id.laymail);
        shareLayout = this.findViewById(R.id.layshare);
        tubeLayout = this.findViewById(R.id.laytube);
        adsLayout = this.findViewById(R.id.layads);
        webLayout = this.findViewById(R.id.layweb);
        versionText = this.findViewById(R.id.txtvers);

        // On NameNotFoundException only the stack trace is printed, so versionName stays null and
        // versionText keeps the text from the layout.
        try {versionName = getPackageManager().getPackageInfo
                (this.getPackageName(), 0).versionName;
            versionText.setText("V " + versionName);
        }
        catch (PackageManager.NameNotFoundException e)
        { e.printStackTrace(); }

        // The index is the only argument that differs between the five listeners: webLayout 0,
        // adsLayout 1, tubeLayout 2, shareLayout 3, mailLayout 4.
        webLayout.setOnTouchListener(new MultiTouchListener(0, this));
        adsLayout.setOnTouchListener(new MultiTouchListener(1, this));
        tubeLayout.setOnTouchListener(new MultiTouchListener(2, this));
        shareLayout.setOnTouchListener(new MultiTouchListener(3, this));
        mailLayout.setOnTouchListener(new MultiTouchListener(4, this));
    }
    public final String proPackageName = "com.valrolio.billscanxpro";
    @Override
    public final void onBackPressed() {super.onBackPressed(); finish();}
}
