package com.Ixlevia.wallpaper.materialimage.hdbackground.targettech;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Prompt shown before an interstitial. Shows the "travelers" text and counts down "cite" seconds,
 * then finishes with RESULT_OK so that glucose.onPromptResult shows the ad. Leaving early (back)
 * keeps RESULT_CANCELED.
 */
public class persons extends Activity {

    private CountDownTimer countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView message = new TextView(this);
        setContentView(message);
        final String travelers = getIntent().getStringExtra("travelers");
        long seconds = getIntent().getLongExtra("cite", 0);
        message.setText(travelers + " " + seconds);
        countdown = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                message.setText(travelers + " " + ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setResult(RESULT_OK);
                finish();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        countdown.cancel();
        super.onDestroy();
    }
}
