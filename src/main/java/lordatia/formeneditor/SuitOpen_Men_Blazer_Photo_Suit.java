/*
 * Inflates the main layout and wires its saved-images button to start SuitFolderActivity; it keeps
 * no state of its own.
 */
package lordatia.formeneditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Main screen that Splash opens; its button opens the saved images in SuitFolderActivity.
 */
public class SuitOpen_Men_Blazer_Photo_Suit extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suit_open);
        findViewById(R.id.btn_saved).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The outer this is needed because a plain this here would be the click listener,
                // not a Context.
                startActivity(new Intent(SuitOpen_Men_Blazer_Photo_Suit.this, SuitFolderActivity.class));
            }
        });
    }
}
