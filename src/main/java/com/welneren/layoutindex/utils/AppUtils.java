package com.welneren.layoutindex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Small app-wide helpers: mobile number check and price text.
 */
public class AppUtils {

    /** A local mobile number: 07 and eight more digits, for example 0771234567. */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("07\\d{8}");
    }

    /** The amount shown after "Rs.", grouped with two decimals: 1250 gives "1,250.00". */
    public static String formatPrice(float price) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(price);
    }

    /** An amount without needless decimals, grouped: 1250 gives "1,250", 99.5 gives "99.5". */
    public static String formatAmount(float amount) {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(amount);
    }

    /** Minutes as display text: 45 gives "45 min", 90 gives "1 hr 30 min", 120 gives "2 hr". */
    public static String formatDuration(int minutes) {
        String hours = minutes >= 60 ? (minutes / 60) + " hr" : "";
        String rest = minutes % 60 > 0 || minutes == 0 ? (minutes % 60) + " min" : "";
        return (hours + " " + rest).trim();
    }

    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /** Keeps the screen density that dpToPx uses. */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** dp to pixels at the density init kept: 24 dp at density 3 gives 72. */
    public static int dpToPx(int dp) {
        return Math.round(dp * density);
    }

    /** The file's bytes as Base64 text without line breaks; "" when the file can't be read. */
    public static String encodeFileToBase64(String filePath) {
        File file = new File(filePath);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
