/*
 * Runs ApiClient's token and heartbeat flow against an in-process BackendServer, with
 * ApiConfig.BASE_URL pointed at it before each test and the server stopped after. Each test passes
 * a callback that stores either the StatusResponse2 or the error code in one shared
 * AtomicReference, then pumps the main looper until that reference is set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import backend.BackendServer;

import com.welneren.layoutindex.utils.ApiConfig;
import com.welneren.layoutindex.utils.AppPreferences;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The client token and heartbeat calls of ApiClient against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
  private BackendServer server;
  private Context context;
  private final AtomicReference<Object> result = new AtomicReference<>();

  @Before
  public void startServer() {
    // Port 0 lets the system pick a free port, and baseUrl reports the port actually bound.
    server = BackendServer.start(0);
    ApiConfig.BASE_URL = server.baseUrl();
    context = RuntimeEnvironment.getApplication();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  /** Runs the main looper, where Retrofit delivers its callbacks, until one has answered. */
  static Object await(AtomicReference<Object> result) throws InterruptedException {
    // Ten-second limit: on timeout the result stays null, so the test fails instead of hanging.
    long end = System.currentTimeMillis() + 10000;
    while (result.get() == null && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      // The short sleep gives the request's worker threads time to finish before the looper is
      // idled again.
      Thread.sleep(5);
    }
    return result.get();
  }

  private ApiClient.TokenCallback.ResponseCallback heartbeat() {
    return new ApiClient.TokenCallback.ResponseCallback() {
      @Override
      public void onSuccess(StatusResponse2 response) {
        result.set(response);
      }

      @Override
      public void onError(String message, int code) {
        // The code is boxed to Integer, so assertEquals(500, ...) compares it as an object equal
        // to 500.
        result.set(code);
      }
    };
  }

  @Test
  public void staleTokenIsReplacedAndTheVersionComesFromTheServer() throws Exception {
    server.setAppVersion("4.2", 2);
    // The server accepts only bearer tokens it issued itself, so "Bearer stale" is refused with
    // 401 and a new token has to be fetched and stored.
    new ApiClient(context).requestWithRetry("Bearer stale", heartbeat());

    StatusResponse2 response = (StatusResponse2) await(result);
    assertEquals("4.2", response.getData().getAndroid());
    assertEquals(2, response.getData().getStatus().intValue());
    String stored = new AppPreferences(context).getToken();
    assertTrue(stored.startsWith("Bearer "));
    assertNotEquals("Bearer stale", stored);
  }

  @Test
  public void refusedClientCredentialsEndInError500() throws Exception {
    String credentials = ApiConfig.BASIC_AUTH_CREDENTIALS;
    // The credentials live in a static field, so finally restores them for later tests in the same
    // process.
    ApiConfig.BASIC_AUTH_CREDENTIALS = "d3Xefdh1k0Ptquk=";
    try {
      new ApiClient(context).requestWithRetry(null, heartbeat());
      assertEquals(500, await(result));
    } finally {
      ApiConfig.BASIC_AUTH_CREDENTIALS = credentials;
    }
  }

  @Test
  public void offlineGivesCode199() throws Exception {
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, the client is expected to report code 199.
    shadowOf(manager).setActiveNetworkInfo(null);
    new ApiClient(context).requestWithRetry(null, heartbeat());
    assertEquals(199, await(result));
  }
}
