/*
 * Confirms that the main screen's saved-images button starts SuitFolderActivity. Robolectric
 * records the next activity instead of launching it, so only the started intent's component class
 * is compared.
 */
package lordatia.formeneditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuitOpen_Men_Blazer_Photo_SuitTest {

    @Test
    public void buttonOpensTheSavedImages() {
        SuitOpen_Men_Blazer_Photo_Suit main = Robolectric.buildActivity(SuitOpen_Men_Blazer_Photo_Suit.class).setup().get();
        main.findViewById(R.id.btn_saved).performClick();
        assertEquals(SuitFolderActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
