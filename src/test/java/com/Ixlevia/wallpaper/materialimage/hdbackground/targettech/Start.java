/*
 * Runs the app in Robolectric from a script: each ';'-separated step in the "steps" property is a
 * command word with an optional argument applied to one Host, and the screen is printed after each
 * step.
 */
package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs it in Robolectric, step by step as the property "steps" says (steps
 * separated by ';', default "launch"), and prints the screen after each step. See README.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Host host = new Host();
        for (String step : System.getProperty("steps", "launch").split(";")) {
            // Splitting at the first space only keeps spaces inside the argument, which the node
            // JSON, install and pref steps rely on.
            String[] words = step.trim().split(" ", 2);
            String arg = words.length > 1 ? words[1].trim() : "";
            switch (words[0]) {
                case "launch": host.launch(); break;
                case "select": host.select(Integer.parseInt(arg)); break;
                case "click": host.click(arg); break;
                case "grant": host.answerPermissions(true); break;
                case "deny": host.answerPermissions(false); break;
                case "back": host.back(); break;
                case "wait": host.waitSeconds(Long.parseLong(arg)); break;
                case "tap": host.tapAd(arg); break;
                case "node": host.node(new Gson().fromJson(arg, band.class)); break;
                case "offline":
                    shadowOf((ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
                    break;
                case "install": {
                    // install needs two space-separated words; with only one, app[1] throws
                    // ArrayIndexOutOfBoundsException.
                    String[] app = arg.split(" ");
                    host.installOpener(app[0], app[1]);
                    break;
                }
                case "pref": {
                    String[] pair = arg.split(" ", 2);
                    SharedPreferences.Editor editor = host.prefs().edit();
                    // The value's form picks its type: "pref rebel 101" stores a long, "pref
                    // napoleon true" a boolean, and anything else, such as "1.5", a string.
                    if (pair[1].matches("-?\\d+")) {
                        editor.putLong(pair[0], Long.parseLong(pair[1]));
                    } else if (pair[1].matches("true|false")) {
                        editor.putBoolean(pair[0], Boolean.parseBoolean(pair[1]));
                    } else {
                        editor.putString(pair[0], pair[1]);
                    }
                    editor.apply();
                    break;
                }
                // An empty step, as in "launch;;back", also lands here and stops the run; a
                // trailing ';' does not, since split drops trailing empty strings.
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("> " + step.trim() + "\n" + host.screen());
        }
    }
}
