package com.talvenix.youbates.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.talvenix.youbates.R;
import com.talvenix.youbates.base.UserManager;
import com.talvenix.youbates.stubserver.StubServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Host support for the app's tests: the stub server on the port that api_base_url names, fresh
 * for each test, and ARouter reset after it (its state is static within a sandbox).
 */
public abstract class AppTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
        server = StubServer.start(port, Paths.get("stubs/server/data/catalogue.json"));
    }

    @After
    public void stopServer() {
        server.stop();
        ARouter.getInstance().destroy();
    }

    /** Restarts the stub server on its port with the stub data as edit leaves it (users log in again). */
    protected void restartWith(Consumer<JSONObject> edit) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/catalogue.json")), StandardCharsets.UTF_8));
        edit.accept(data);
        Path file = Files.createTempFile("catalogue", ".json");
        file.toFile().deleteOnExit();
        Files.write(file, data.toJSONString().getBytes(StandardCharsets.UTF_8));
        int port = server.port();
        server.stop();
        server = StubServer.start(port, file);
    }

    /**
     * Loading more meets a failure on requests to path (this HTTP status, or 0 for a dropped
     * connection); once it is over, a tap on the failure footer brings the failed page: size rows.
     */
    protected void retryFailedPage(RecyclerView list, String path, int code, int size) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        server.fail(path, code);
        settle();
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Fail);
        server.fail(null, 0);
        list.scrollToPosition(adapter.getItemCount() - 1);
        settle();
        list.findViewHolderForAdapterPosition(adapter.getItemCount() - 1).itemView.performClick();
        waitFor(() -> adapter.getData().size() == size);
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds
     * (callbacks arrive from OkHttp's threads).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets pending requests and their callbacks finish. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started (ARouter starts them from its pool via the main looper). */
    public static Intent nextStarted() {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> next.updateAndGet(i -> i != null ? i
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next.get();
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up (if new) and logs in through UserManager, as the sign-up and login screens do. */
    public static void login(String email, String password) {
        AtomicReference<Boolean> signed = new AtomicReference<>();
        UserManager.getInstance().signup(RuntimeEnvironment.getApplication(), email, "测试用户", password, signed::set);
        waitFor(() -> signed.get() != null);
        AtomicReference<Boolean> ok = new AtomicReference<>();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), email, password, ok::set);
        waitFor(() -> ok.get() != null);
        assertTrue("login failed", ok.get());
    }
}
