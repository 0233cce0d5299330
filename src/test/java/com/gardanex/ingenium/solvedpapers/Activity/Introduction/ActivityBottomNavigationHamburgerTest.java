/*
 * Robolectric tests for the teacher home screen. They check the toolbar, the three bottom tabs,
 * and that each tab puts a FragmentAnalysisTeacher for its exam into the fragment frame. They also
 * check double back press to exit with its timeout, closing the drawer on a menu pick, and that
 * the static field fa is null after destroy.
 */
package com.gardanex.ingenium.solvedpapers.Activity.Introduction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.gardanex.ingenium.solvedpapers.Fragment.FragmentAnalysisTeacher;
import com.gardanex.ingenium.solvedpapers.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityBottomNavigationHamburgerTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets a freshly created and
     * resumed activity.
     */
    ActivityBottomNavigationHamburger activity = Robolectric.setupActivity(ActivityBottomNavigationHamburger.class);

    private void assertPage(String exam_type) {
        // Fragment commits run on the main looper, so it is drained before the lookup. The page's
        // TextView must then show the same text as its argument.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        assertTrue(fragment instanceof FragmentAnalysisTeacher);
        assertEquals(exam_type, fragment.getArguments().getString("exam_type"));
        assertEquals(exam_type, ((TextView) fragment.getView()).getText().toString());
    }

    @Test
    public void start_shows_toolbar_three_tabs_and_jee_mains() {
        assertTrue(activity.findViewById(R.id.toolbar) instanceof Toolbar);
        assertTrue(activity.getSupportActionBar() != null);
        BottomNavigationView navigation = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation_teacher);
        assertEquals(3, navigation.getMenu().size());
        assertEquals("JEE Mains", navigation.getMenu().getItem(0).getTitle());
        assertEquals("JEE Advance", navigation.getMenu().getItem(1).getTitle());
        assertEquals("NEET", navigation.getMenu().getItem(2).getTitle());
        // The first tab's page is expected at startup without any click.
        assertPage("JEE Mains");
    }

    @Test
    public void tabs_replace_the_page() {
        // performClick on each tab's item view goes through the navigation's own selection
        // handling, as a user tap would.
        activity.findViewById(R.id.bottom_navigation_advance).performClick();
        assertPage("JEE Advance");
        activity.findViewById(R.id.bottom_navigation_neet).performClick();
        assertPage("NEET");
    }

    @Test
    public void back_twice_exits_and_the_first_press_expires() {
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Waiting 2001 ms passes the two-second window, so the next press counts as a first press
        // again and does not finish. Only the immediate third press exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Exiting also starts the home screen, which the shadow records rather than launching.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void picking_profile_closes_the_drawer() {
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opening without animation makes the drawer open at once.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation_view = (NavigationView) activity.findViewById(R.id.navigation_view);
        navigation_view.getMenu().performIdentifierAction(R.id.hamburger_profile, 0);
        // Closing animates. Advancing the clock and calling computeScroll lets the drawer settle
        // to closed before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void a_destroyed_screen_is_not_kept() {
        // A separately built activity goes through its full lifecycle to destroy, and only then is
        // the static field checked.
        Robolectric.buildActivity(ActivityBottomNavigationHamburger.class).setup().destroy();
        assertNull(ActivityBottomNavigationHamburger.fa);
    }
}
