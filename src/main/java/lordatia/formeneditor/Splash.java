/*
 * Shows the splash layout, then after a fixed delay opens the blazer photo suit screen and closes
 * itself, unless the activity is destroyed first.
 */
package lordatia.formeneditor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {

    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);



        // The runnable fires 4000 ms after onCreate unless onDestroy cancels it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, SuitOpen_Men_Blazer_Photo_Suit.class));

                // Finishing removes the splash from the back stack, so Back on the next screen
                // does not return here.
                finish();
            }
        }, 4000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null clears every pending callback on this handler, including the delayed screen
        // switch.
        handler.removeCallbacksAndMessages(null);
    }
}
