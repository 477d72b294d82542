package olx.com.delorean.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 65: the follow state kept on the device, with the two flags that track it on the server, and the wipe
 * that logging out (job 18) does.
 */
@RunWith(RobolectricTestRunner.class)
public class SQLiteFollowDAOTest {

    private SQLiteFollowDAO dao;

    @Before
    public void setUp() throws Exception {
        // The instance is kept for the life of the process; each test runs in a fresh application.
        Field instance = SQLiteFollowDAO.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        dao = SQLiteFollowDAO.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void followIsSavedThenConfirmedThenMarkedForRemoval() {
        dao.saveFollowing(Collections.singletonList("a"));
        assertTrue(dao.following("a"));
        assertFalse(dao.isFollowingOnServer("a"));

        dao.markFollowingOnServer("a");
        dao.markFollowingOnServer("unknown");
        assertTrue(dao.isFollowingOnServer("a"));
        assertEquals(1, dao.getFollowing().size());

        dao.markFollowingToRemove("a");
        assertFalse(dao.following("a"));
        assertTrue(dao.isFollowingOnServer("a"));
        assertEquals(0, dao.getFollowingActiveCount());
        assertTrue(dao.getFollowing().get(0).mustBeDelete());

        dao.saveFollowing(Collections.singletonList("a"));
        assertTrue(dao.following("a"));
        dao.removeFollowing("a");
        assertFalse(dao.following("a"));
        assertEquals(0, dao.getFollowing().size());
    }

    @Test
    public void followsFromTheServerCountUntilLogoutWipesThem() {
        dao.addFollowingFromServer(Arrays.asList("a", "b"));
        assertTrue(dao.isFollowingOnServer("b"));
        assertEquals(2, dao.getFollowingActiveCount());

        dao.clean();
        assertFalse(dao.following("a"));
        assertEquals(0, dao.getFollowing().size());
    }
}
