/*
 * Tests NotificationPeekService, a notification listener that turns media-style notifications with
 * a media session into now-playing values in the shared view model and the libGDX player. Tests
 * post StatusBarNotifications directly and then tick. A TestScheduler stands in for the
 * computation scheduler, so the service's one-second interval fires only on demand, and the main
 * looper is then drained. A MediaController shadow lets each session token report a playback state
 * that the test puts in a static map, because the service builds its own controllers. Gdx.app is a
 * proxy that collects posted runnables instead of running them. The map, Gdx.app and the Rx hooks
 * are all reset after every test.
 */
package com.zenvonix.lwp.diffuse.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.zenvonix.lwp.diffuse.viewModel.DiffuseViewModel;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.PlaybackInfoBuilder;
import org.robolectric.shadows.ShadowMediaController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import app.diffuse.DiffusePlayer;
import app.diffuse2.PlayerController;
import app.diffuse2.ViewModelHolder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationPeekServiceTest.SessionPlaybackShadow.class)
public class NotificationPeekServiceTest {

    /**
     * The service makes its own MediaController from the token, and Robolectric's controller
     * reports only what is set on that instance. This one reports the playback state the test
     * gave the session's token, as a controller of a real session would.
     */
    @Implements(MediaController.class)
    public static class SessionPlaybackShadow extends ShadowMediaController {
        /**
         * Static because Robolectric creates a shadow for each controller and the test cannot
         * reach those instances; it is keyed by token, so every controller for one session sees
         * the same state.
         */
        static final Map<MediaSession.Token, PlaybackState> states = new ConcurrentHashMap<>();

        private MediaSession.Token token;

        @Implementation
        @Override
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            // Kept for the lookup in getPlaybackState.
            this.token = token;
            // Gives every controller the service makes a default playback info to return.
            setPlaybackInfo(PlaybackInfoBuilder.newBuilder().build());
        }

        @Implementation
        @Override
        protected PlaybackState getPlaybackState() {
            // Null when the test never called play for this token; the replay test shows that a
            // null state does not stop the title from being taken.
            return states.get(token);
        }
    }

    /**
     * The same scheduler the Rx hook returns; tick advances it one second at a time.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Runnables passed to Gdx.app.postRunnable, in posting order; they run only if a test runs
     * them.
     */
    private final List<Runnable> gdxRunnables = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private final DiffuseViewModel model = ViewModelHolder.INSTANCE.getViewModel();

    @Before
    public void setUp() {
        // interval() takes the computation scheduler when the service is built.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Every Application method other than postRunnable does nothing and returns null through
        // this proxy.
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(),
                new Class<?>[] {Application.class}, (proxy, method, args) -> {
                    if (method.getName().equals("postRunnable")) {
                        gdxRunnables.add((Runnable) args[0]);
                    }
                    return null;
                });
        // Builds the player after Gdx.app has become the proxy, so the player exists before any
        // notification arrives.
        PlayerController.INSTANCE.getPlayer();
    }

    @After
    public void tearDown() {
        // The map, Gdx.app and the Rx hook are static and outlive the test instance, so each must
        // be cleared here.
        RxJavaPlugins.reset();
        Gdx.app = null;
        SessionPlaybackShadow.states.clear();
    }

    private NotificationPeekService connect() {
        NotificationPeekService service = Robolectric.setupService(NotificationPeekService.class);
        // Connecting is triggered by hand; the tests show it sets notificationActive and replays
        // notifications already showing.
        service.onListenerConnected();
        return service;
    }

    private void tick() {
        // One second on the TestScheduler fires the interval once, and draining the looper then
        // runs whatever that emission queued on the main thread.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MediaSession.Token session() {
        // A new session on each call, so its token is a distinct key in states.
        return new MediaSession(context, "player").getSessionToken();
    }

    private static void play(MediaSession.Token token, int state, long position) {
        // The position given here is what later appears as playbackPosition; the speed is 1.
        SessionPlaybackShadow.states.put(token, new PlaybackState.Builder().setState(state, position, 1f).build());
    }

    private static Bitmap cover(int color) {
        // 40x30, deliberately not square, so the 512x512 result in the first test shows the art
        // was rescaled.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private Notification media(MediaSession.Token token, String title, Bitmap cover) {
        Notification.MediaStyle style = new Notification.MediaStyle();
        // A null token leaves the style without a session, the case
        // onlyMediaStyleNotificationsWithASessionPass expects to be ignored.
        if (token != null) {
            style.setMediaSession(token);
        }
        // The title also gives the other texts: "Feed song" yields "Feed song artist" as content
        // text and "Feed song album" as sub text, which map to subtitle and album.
        return new Notification.Builder(context, "misc").setStyle(style).setContentTitle(title)
                .setContentText(title + " artist").setSubText(title + " album").setLargeIcon(cover).build();
    }

    private static StatusBarNotification sbn(String packageName, Notification notification) {
        // The package is used as both package and op package, and every notification has id 1.
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                Process.myUserHandle(), null, 0L);
    }

    /**
     * Reads private DiffusePlayer fields by reflection, so renaming them breaks these tests at run
     * time, not at compile time.
     */
    private static Object playerField(String name) throws Exception {
        Field field = DiffusePlayer.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(PlayerController.INSTANCE.getPlayer());
    }

    @Test
    public void mediaNotificationFillsNowPlayingAndPlayer() throws Exception {
        NotificationPeekService service = connect();
        // Connecting alone sets notificationActive, before any notification is posted.
        assertEquals(true, model.notificationActive.getValue());
        MediaSession.Token token = session();
        play(token, PlaybackState.STATE_PLAYING, 42000L);

        service.onNotificationPosted(sbn("com.example.player", media(token, "Feed song", cover(Color.RED))));
        tick();

        assertEquals("Feed song", model.title.getValue());
        assertEquals("Feed song artist", model.subtitle.getValue());
        assertEquals("Feed song album", model.album.getValue());
        assertEquals("com.example.player", model.packageName.getValue());
        Bitmap art = model.albumArt.getValue();
        // The 40x30 red cover comes back as 512x512 and is still red at the centre pixel (256,
        // 256).
        assertEquals(512, art.getWidth());
        assertEquals(512, art.getHeight());
        assertEquals(Color.RED, art.getPixel(256, 256));
        assertEquals(true, model.playing.getValue());
        assertEquals(42000L, (long) model.playbackPosition.getValue());

        // The texture uploads among the player's runnables need a GL context, which this host
        // lacks: without libGDX's natives they fail to link, with them Gdx.gl is null.
        for (Runnable runnable : gdxRunnables) {
            try {
                // Runnables run in posting order, and a failed upload is skipped, so state changes
                // posted after it still reach the player.
                runnable.run();
            } catch (LinkageError | NullPointerException noGl) {
                // texture upload
            }
        }
        assertEquals(true, playerField("playing"));
        // The player's duration field is expected to hold the session position of 42000; field.get
        // boxes it, so it compares as a Long.
        assertEquals(42000L, playerField("duration"));
    }

    @Test
    public void onlyMediaStyleNotificationsWithASessionPass() {
        // Set up without connect, so a notification can be made active before connecting.
        NotificationPeekService service = Robolectric.setupService(NotificationPeekService.class);
        MediaSession.Token token = session();
        // Notifications already showing are replayed on connect.
        shadowOf(service).addActiveNotification(sbn("com.example.replayed", media(token, "Replayed", null)));
        service.onListenerConnected();
        tick();
        assertEquals("Replayed", model.title.getValue());

        // MediaStyle without a session: ignored.
        service.onNotificationPosted(sbn("com.example.nosession", media(null, "No session", null)));
        Notification plain = new Notification.Builder(context, "misc").setContentTitle("Plain").build();
        plain.extras.putParcelable(Notification.EXTRA_MEDIA_SESSION, token);
        // A session in the extras but no MediaStyle: also ignored; both cases are shown by the
        // title and package still being those of the replayed notification.
        service.onNotificationPosted(sbn("com.example.plain", plain));
        tick();

        assertEquals("Replayed", model.title.getValue());
        assertEquals("com.example.replayed", model.packageName.getValue());
    }

    @Test
    public void albumArtIsSetAgainOnlyWhenItsPixelsChange() {
        NotificationPeekService service = connect();
        MediaSession.Token token = session();
        List<Bitmap> set = new ArrayList<>();
        model.albumArt.observeForever(set::add);
        // observeForever hands a new observer the current value if one is set, so this entry is
        // dropped before counting.
        set.clear();

        service.onNotificationPosted(sbn("com.example.player", media(token, "Blue", cover(Color.BLUE))));
        tick();
        service.onNotificationPosted(sbn("com.example.player", media(token, "Blue again", cover(Color.BLUE))));
        tick();
        // The second post uses a new Bitmap object of the same colour and a new title, yet
        // albumArt is set only once, so the art is compared by pixels rather than by identity.
        assertEquals(1, set.size());
        assertSame(set.get(0), model.albumArt.getValue());

        service.onNotificationPosted(sbn("com.example.player", media(token, "Green", cover(Color.GREEN))));
        tick();
        assertEquals(2, set.size());
        assertEquals(Color.GREEN, model.albumArt.getValue().getPixel(0, 0));
    }

    @Test
    public void playbackStateIsReadEachTickAndOnlyPlayingCounts() {
        NotificationPeekService service = connect();
        MediaSession.Token token = session();
        play(token, PlaybackState.STATE_PLAYING, 1000L);
        service.onNotificationPosted(sbn("com.example.player", media(token, "Paused song", null)));
        tick();
        assertEquals(true, model.playing.getValue());
        assertEquals(1000L, (long) model.playbackPosition.getValue());

        // Only the state changes, with no new notification, so the next tick must read it again
        // from the controller.
        play(token, PlaybackState.STATE_PAUSED, 61000L);
        tick();
        assertEquals(false, model.playing.getValue());
        // A paused state makes playing false, but the position still follows, 61000 here.
        assertEquals(61000L, (long) model.playbackPosition.getValue());
    }

    @Test
    public void disconnectingStopsEveryStream() {
        NotificationPeekService service = connect();
        MediaSession.Token token = session();
        play(token, PlaybackState.STATE_PLAYING, 5000L);
        service.onNotificationPosted(sbn("com.example.player", media(token, "Before", cover(Color.YELLOW))));
        tick();
        Bitmap art = model.albumArt.getValue();
        assertNotNull(art);

        service.onListenerDisconnected();
        // Disconnecting clears notificationActive at once, without a tick.
        assertEquals(false, model.notificationActive.getValue());

        model.title.setValue("Elsewhere");
        play(token, PlaybackState.STATE_PLAYING, 9000L);
        service.onNotificationPosted(sbn("com.example.player", media(token, "After", cover(Color.CYAN))));
        tick();

        // After the disconnect, neither a post nor a tick touches the model: the hand-set title
        // stays, the position stays at 5000 instead of 9000, and the art stays the same bitmap.
        assertEquals("Elsewhere", model.title.getValue());
        assertEquals(5000L, (long) model.playbackPosition.getValue());
        assertSame(art, model.albumArt.getValue());
    }
}
