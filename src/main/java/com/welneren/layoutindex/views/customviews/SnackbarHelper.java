/*
 * Shows Material Snackbars on an activity's content view, coloured by a message type string. show
 * builds the Snackbar and compares the type with the four type constants to pick one of the static
 * style methods. Each style method sets the background of the Snackbar's view and returns the same
 * Snackbar, so show can chain the call.
 */
package com.welneren.layoutindex.views.customviews;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    /**
     * These are public, static and not final, and show compares against their current values with
     * equals, so reassigning one changes which type string matches.
     */
    public static String updateType = "update";
    public static String okType = "ok";
    public static String errorType = "error";
    public static String warningType = "warning";

    /**
     * Holds the most recent Snackbar; each show overwrites it.
     */
    private Snackbar snackbar;
    private Context context;


    public SnackbarHelper(Context context){
        this.context = context;
    }

    /**
     * Lets the style methods accept null: a null Snackbar gives null here and is returned
     * unchanged.
     */
    private static View getSnackbarView(Snackbar snackbar) {
        if (snackbar != null)
            return snackbar.getView();
        return null;
    }

    private static Snackbar setSnackbarColor(Snackbar snackbar, int color) {
        View view = getSnackbarView(snackbar);
        if (view != null)
            view.setBackgroundColor(color);
        return snackbar;
    }

    public static Snackbar styleWarning(Snackbar snackbar) {
        return setSnackbarColor(snackbar, 0xff36383a);
    }

    public static Snackbar styleError(Snackbar snackbar) {
        return setSnackbarColor(snackbar, 0xffef494e);
    }

    public static Snackbar styleOk(Snackbar snackbar) {
        return setSnackbarColor(snackbar, 0xff4dc0cc);
    }

    public static Snackbar styleUpdate(Snackbar snackbar) {
        return setSnackbarColor(snackbar, 0xff2d2d30);
    }

    public void show(String message,String type,int duration){
        // The context must be an Activity or the cast throws. setDuration replaces LENGTH_SHORT
        // with the given value, which Snackbar takes as a LENGTH constant or as milliseconds.
        snackbar = Snackbar.make(((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).setDuration(duration);
        View mainView = snackbar.getView();
        mainView.bringToFront();

        // Each type uses the style of its name. Unknown types fall back to styleUpdate, and a null
        // type throws at equals.
        if(type.equals(SnackbarHelper.updateType))
        {
            styleUpdate(snackbar).show();
        }
        else if(type.equals(SnackbarHelper.okType))
        {
            styleOk(snackbar).show();
        }
        else if(type.equals(SnackbarHelper.errorType))
        {
            styleError(snackbar).show();
        }
        else if(type.equals(SnackbarHelper.warningType))
        {
            styleWarning(snackbar).show();
        }
        else styleUpdate(snackbar).show();

    }
}
