/*
 * Lazily created singleton that loads four TrueType fonts from the app's assets. getInstance
 * builds the instance without synchronization. init must store the Context before loadTypefaces
 * reads it, and each call reloads all four fonts. Typeface.createFromAsset throws if an asset file
 * is missing.
 */
package com.welritec.anybuddy.tools;

import android.content.Context;
import android.graphics.Typeface;

public class Fonts {
    private static Fonts instance;
    private Context context;
    private Typeface orevRegular, orevBlack, helveticaNeue, pantonExtraBold;

    private Fonts() {
    }

    public static Fonts getInstance() {
        if (instance == null) {
            instance = new Fonts();
        }
        return instance;
    }

    private void loadTypefaces() {
        orevRegular = Typeface.createFromAsset(context.getResources().getAssets(), "Orev Regular.ttf");
        orevBlack = Typeface.createFromAsset(context.getResources().getAssets(), "Orev Black.ttf");
        helveticaNeue = Typeface.createFromAsset(context.getResources().getAssets(), "HelveticaNeue.ttf");
        pantonExtraBold = Typeface.createFromAsset(context.getResources().getAssets(), "Panton-ExtraBold.ttf");
    }

    public void init(Context context) {
        this.context = context;
        instance.loadTypefaces();
    }
}
