/*
 * Checks two rules of BasePresenter: how a failure becomes the text shown to the user, and that
 * results arriving after onDestroy are dropped. setUp installs a proxy AppComponent before any
 * presenter is built. Its StateFlows answers every call with the trampoline scheduler, so
 * subscriptions complete on the test thread without waiting.
 */
package app.mvp.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.profile.AppComponent;
import app.profile.StateFlows;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.SingleSubject;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

/** The rules every presenter's requests rest on: what an error shows, and no result after onDestroy. */
public class BasePresenterTest {

    /**
     * Minimal concrete presenter whose onCreate does nothing, so only base-class behaviour is
     * exercised.
     */
    static final class TestPresenter extends BasePresenter<BaseView> {
        @Override
        public Unit onCreate() {
            return Unit.INSTANCE;
        }
    }

    @Before
    public void setUp() {
        StateFlows flows = (StateFlows) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StateFlows.class}, (proxy, method, args) -> Schedulers.trampoline());
        // getStateFlows is the only method that returns something; every other component method
        // returns null.
        AppComponent.Holder.instance = (AppComponent) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AppComponent.class}, (proxy, method, args) -> method.getName().equals("getStateFlows") ? flows : null);
    }

    /**
     * Status 422 with a JSON body, so extraction reads the server's error structure rather than a
     * bare status.
     */
    private static HttpException serverError(String json) {
        return new HttpException(Response.error(422, ResponseBody.create(MediaType.get("application/json"), json)));
    }

    @Test
    public void serverErrorsAreJoinedByLineOrFallBackToTheMessage() {
        TestPresenter presenter = new TestPresenter();
        // Both field messages are non-empty, so they are joined in order with a newline.
        assertEquals("Email is already taken\nPasswords differ", presenter.extractErrorMessage(serverError(
                "{\"code\":\"422\",\"message\":\"Validation failed\",\"errors\":[{\"name\":\"email\",\"message\":\"Email is already taken\"},"
                        + "{\"name\":\"password\",\"message\":\"Passwords differ\"}]}")));
        // The only field message is empty, so the top-level message is used instead.
        assertEquals("Wrong credentials", presenter.extractErrorMessage(serverError(
                "{\"code\":\"401\",\"message\":\"Wrong credentials\",\"errors\":[{\"name\":\"email\",\"message\":\"\"}]}")));
        // A non-HTTP failure yields the exception's own message.
        assertEquals("timeout", presenter.getErrorMessage(new java.io.IOException("timeout")));
    }

    @Test
    public void resultsStopReachingThePresenterAfterOnDestroy() {
        TestPresenter presenter = new TestPresenter();
        List<String> seen = new ArrayList<>();
        SingleSubject<String> first = SingleSubject.create();
        SingleSubject<String> second = SingleSubject.create();
        presenter.subscribeSimple(first, value -> { seen.add(value); return Unit.INSTANCE; }, error -> Unit.INSTANCE);
        presenter.subscribeSimple(second, value -> { seen.add(value); return Unit.INSTANCE; }, error -> Unit.INSTANCE);
        first.onSuccess("loaded");
        presenter.onDestroy();
        // The second subscription was made before onDestroy, yet its later value must not reach
        // the callback.
        second.onSuccess("late");
        assertEquals(List.of("loaded"), seen);
        // No observer left shows onDestroy disposed the subscription.
        assertFalse(second.hasObservers());
    }
}
