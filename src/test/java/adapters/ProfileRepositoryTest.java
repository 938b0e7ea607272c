package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.quanedor.domain.data.entity.main.RequestBody;
import com.quanedor.domain.data.entity.main.profile.ProfileData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.auth.TestServer;
import app.profile.ApiService;
import app.profile.AppComponent;
import backend.BackendServer;

/**
 * The data layer as the app builds it (AppComponent.Holder.instance.getApiService(), i.e.
 * ProfileRepository), against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryTest {
    private BackendServer server;
    private ApiService store;

    @Before
    public void signIn() throws Exception {
        server = TestServer.start();
        TestServer.signInAsIvan();
        store = AppComponent.Holder.instance.getApiService();
    }

    private List<ProfileData> people(int offset, String search) {
        return store.searchProfiles().execute(new RequestBody("1", offset, search, "", false)).blockingGet();
    }

    @Test
    public void listCallWithPagingParamsReturnsWhatTheServerHolds() {
        assertEquals(5, people(0, "").size());
        assertEquals(0, people(25, "").size());
        List<ProfileData> found = people(0, "мари");
        assertEquals(1, found.size());
        assertEquals("Мария", found.get(0).getFirstName());
    }

    @Test
    public void anExpiredTokenIsRenewedAndTheCallRepeated() {
        String before = AppComponent.Holder.instance.getSettings().getToken();
        server.expireSessions();
        assertEquals(5, people(0, "").size());
        assertNotEquals(before, AppComponent.Holder.instance.getSettings().getToken());
    }
}
