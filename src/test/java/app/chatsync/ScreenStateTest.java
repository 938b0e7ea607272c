/*
 * Checks the navigator's reload flag and its reset. back(true) raises a flag that isUpdateRequired
 * reports once, and reset returns title and page to the main screen.
 */
package app.chatsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quanedor.domain.data.entity.enums.FragmentName;
import com.quanedor.domain.data.entity.enums.Title;

import org.junit.Test;

/** The navigator rules the main screen and the menu's profile reload rest on. */
public class ScreenStateTest {

    @Test
    public void savedProfileAsksTheNextScreenToReloadOnce() {
        ScreenState navigator = new ScreenState();
        assertFalse(navigator.isUpdateRequired());
        navigator.back(false);
        // back(false) asks for no reload.
        assertFalse(navigator.shouldReload());
        navigator.back(true);
        assertTrue(navigator.isUpdateRequired());
        // The second read is false, so reading the flag clears it.
        assertFalse(navigator.isUpdateRequired());
    }

    @Test
    public void resetReturnsTitleAndPageToMain() {
        ScreenState navigator = new ScreenState();
        navigator.setTitle(Title.MENU);
        navigator.setFragmentName(FragmentName.MENU);
        navigator.reset();
        assertEquals(Title.MAIN, navigator.getTitle());
        assertEquals(FragmentName.MAIN, navigator.getFragmentName());
    }
}
