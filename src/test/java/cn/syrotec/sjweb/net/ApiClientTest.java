/*
 * Drives ApiClient's three calls against a local mock server that returns the same JSON body each
 * time, and checks that the expected value reaches one shared observer.
 */
package cn.syrotec.sjweb.net;

import static org.junit.Assert.assertEquals;

import cn.syrotec.sjweb.entity.Entity;
import cn.syrotec.sjweb.entity.Version;
import cn.syrotec.sjweb.entity.Welcome;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Holds the last value or error the observer received; result() clears it before it polls.
     */
    private Object got;

    private final ResultObserver observer = new ResultObserver() {
        @Override
        public void onNext(Object o) {
            got = o;
        }

        @Override
        public void onError(Throwable e) {
            got = e;
        }
    };

    private Object result() throws InterruptedException {
        // Sleeps 10 ms, then runs pending main-looper tasks, and repeats until the observer sets
        // got, with no timeout.
        for (got = null; got == null; ShadowLooper.idleMainLooper()) {
            Thread.sleep(10);
        }
        return got;
    }

    @Test
    public void jobs() throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 3; i++) {
            // One body serves all three calls: pic fills Welcome, version fills Version, and code
            // 7 is read from the raw Entity.
            server.enqueue(new MockResponse().setBody("{\"code\":7,\"data\":{\"pic\":\"a.png\",\"version\":\"1.2\"}}"));
        }
        server.start(8080);
        ApiClient client = ApiClient.getInstance(RuntimeEnvironment.getApplication());
        client.getBootPic("k", observer);
        // The cast means the observer gets the unwrapped payload here, not the Entity.
        assertEquals("a.png", ((Welcome) result()).getPic());
        // takeRequest returns the first queued request, so this checks the bootpic path and apikey
        // query.
        assertEquals("/bootpic?apikey=k", server.takeRequest().getPath());
        client.getVersion("k", observer);
        assertEquals("1.2", ((Version) result()).getVersion());
        client.setDownPv("a", "b", "c", "d", "e", observer);
        // The raw call delivers the whole Entity, so its code, 7, is what gets checked.
        assertEquals(7, ((Entity) result()).getCode());
    }
}
