/*
 * Listens to posted notifications, keeps those that are media-style and have a media session, and
 * feeds three RxJava pipelines that write into the shared view model. One pipeline writes the
 * track text and package name, one writes the playback state and position (also pushed to
 * PlayerController), and one writes a scaled album-art bitmap. Every notification enters through
 * notificationSubject, either from onNotificationPosted or from the active notifications replayed
 * once in onListenerConnected. The derived streams are cold, so each subscription made in
 * onListenerConnected runs its own chain with its own timer. onListenerDisconnected disposes all
 * three and sets notificationActive to false.
 */
package com.zenvonix.lwp.diffuse.service;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import app.diffuse2.PlayerController;
import app.diffuse2.ViewModelHolder;

import app.util.AppLog;

public class NotificationPeekService extends NotificationListenerService {

    /////////////////////////////////////////////////////////////////////////
    //////////////////////////////// variables //////////////////////////////
    /////////////////////////////////////////////////////////////////////////

    public static int albumArtSize = 512;

    /**
     * One subscription per pipeline; each is replaced on every connect and disposed on disconnect.
     */
    private Disposable playbackSubscription;
    private Disposable notificationSubscription;
    private Disposable albumArtSubscription;

    /**
     * Interval is cold, so each chain that includes it gets its own one-second timer; the ticks
     * only set the pace for re-emitting the latest values.
     */
    private final Observable<Long> tickObservable =
            Observable.interval(1000, TimeUnit.MILLISECONDS);

    /**
     * A PublishSubject keeps nothing, so a notification pushed while no chain is subscribed is
     * lost.
     */
    private final PublishSubject<StatusBarNotification> notificationSubject =
            PublishSubject.create();

    /**
     * combineLatest emits nothing until both a tick and a media notification have arrived, then
     * re-emits the newest media notification on every tick: a notification at 0.3 s is first
     * emitted at the 1.0 s tick and again at 2.0 s, 3.0 s and so on. Non-media notifications are
     * filtered before combining, so they never replace the latest media one.
     */
    private final Observable<StatusBarNotification> notificationStream =
            Observable.combineLatest(
                tickObservable,
                notificationSubject.filter(NotificationPeekService::isMediaNotification),
                NotificationPeekService::keepNotification
            ).doOnError(NotificationPeekService::logNotificationStreamError);

    /**
     * distinctUntilChanged on the token means a new controller is built only when the session
     * changes, not on every tick. A controller whose state or playback info is null is dropped.
     */
    private final Observable<MediaController> mediaControllerStream =
            notificationStream
                    .map(sbn -> NotificationPeekService.getSessionToken(sbn)).distinctUntilChanged()
                    .map(token -> createMediaController(token))
                    .filter(NotificationPeekService::hasActivePlayback)
                    .doOnError(NotificationPeekService::logMediaControllerError);

    /**
     * Pairs the latest controller with a second timer so the same controller's state is read again
     * each second; flatMap skips a null state, and a state equal to the previous one by
     * PlaybackState.equals is not passed on.
     */
    private final Observable<PlaybackState> playbackStateStream =
            Observable.combineLatest(
                    tickObservable,
                    mediaControllerStream,
                    NotificationPeekService::keepController
            )
                    .flatMap(NotificationPeekService::toPlaybackState)
                    .distinctUntilChanged(PlaybackState::equals)
                    .doOnError(NotificationPeekService::logPlaybackStateError);

    /**
     * Turns the notification's large icon into a bitmap of albumArtSize by albumArtSize pixels,
     * dropping empty results at each step. Repeats are suppressed at every stage, including
     * bitmaps with the same pixels, so the per-second re-emission of one notification does not
     * publish the same art again.
     */
    private final Observable<Optional<Bitmap>> albumArtStream =
            notificationStream
                    .map(NotificationPeekService::extractLargeIcon)
                    .filter(optional -> optional.isPresent())
                    .distinctUntilChanged(Optional::equals)
                    .map(optional -> loadAlbumIcon(optional))
                    .filter(optional -> optional.isPresent())
                    .distinctUntilChanged()
                    .map(NotificationPeekService::toAlbumBitmap)
                    .filter(optional -> optional.isPresent())
                    .distinctUntilChanged(NotificationPeekService::isSameBitmap)
                    .map(bitmap -> scaleAlbumArt(bitmap))
                    .distinctUntilChanged(NotificationPeekService::isSameAlbumArt)
                    .filter(optional -> optional.isPresent())
                    .distinctUntilChanged()
                    .doOnError(NotificationPeekService::logAlbumArtStreamError);


    /////////////////////////////////////////////////////////////////////////
    ////////////////////////// NotificationListener /////////////////////////
    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();

        AppLog.logInfo("onListenerConnected");
        // notificationActive is set before the pipelines start, so it is true even if no media
        // notification exists yet.
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().notificationActive, true, false);

        // Any earlier subscription is disposed before being replaced, so a reconnect leaves one
        // chain per pipeline.
        if (albumArtSubscription != null && !albumArtSubscription.isDisposed())
            albumArtSubscription.dispose();
        albumArtSubscription =
                albumArtStream
                        .subscribe(
                                NotificationPeekService::handleAlbumArt,
                                NotificationPeekService::logAlbumArtSubscriptionError
                        );

        if (notificationSubscription != null && !notificationSubscription.isDisposed())
            notificationSubscription.dispose();
        notificationSubscription =
                notificationStream
                        .subscribe(
                                NotificationPeekService::updateMetadata,
                                NotificationPeekService::logNotificationSubscriptionError
                        );

        if (playbackSubscription != null && !playbackSubscription.isDisposed())
            playbackSubscription.dispose();
        playbackSubscription =
                playbackStateStream
                        .subscribe(
                                NotificationPeekService::updatePlaybackState,
                                NotificationPeekService::logPlaybackSubscriptionError
                        );

        try {
            // Replays the notifications already showing, so current media is picked up without
            // waiting for a new post; this must follow the three subscriptions because the subject
            // would drop anything sent earlier. Any exception from fetching or replaying is only
            // logged.
            Stream.of(getActiveNotifications()).forEach(this::processNotification);
        }
        catch (Exception e) {
            AppLog.logException(e);
        }
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Disposed without the isDisposed() check used in onListenerConnected.
        if (notificationSubscription != null)
            notificationSubscription.dispose();
        if (playbackSubscription != null)
            playbackSubscription.dispose();
        if (albumArtSubscription != null)
            albumArtSubscription.dispose();
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().notificationActive, false, false);
        AppLog.logInfo("onListenerDisconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        // Only posts feed the subject; removal below pushes nothing, so the last media
        // notification keeps being re-emitted on each tick after it is dismissed.
        notificationSubject.onNext(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }

    /////////////////////////////////////////////////////////////////////////
    ////////////////////////// Pipeline functions ///////////////////////////
    /////////////////////////////////////////////////////////////////////////

    private static boolean isMediaNotification(StatusBarNotification statusBarNotification) {
        // Both checks must pass for a notification to enter the combined stream.
        return AppLog.isMediaStyle(statusBarNotification) && AppLog.hasMediaSession(statusBarNotification);
    }

    /**
     * The tick value is ignored; it only causes the notification to be emitted again.
     */
    private static StatusBarNotification keepNotification(Long sharedTick, StatusBarNotification statusBarNotification) {
        return statusBarNotification;
    }

    private static MediaSession.Token getSessionToken(StatusBarNotification statusBarNotification) {
        Notification notification = statusBarNotification.getNotification();
        return notification.extras.getParcelable(Notification.EXTRA_MEDIA_SESSION);
    }

    private MediaController createMediaController(MediaSession.Token token) {
        // Each distinct session token gets a new controller bound to this service as its context.
        return new MediaController(this, token);
    }

    private static boolean hasActivePlayback(MediaController controller) {
        // Both values must be non-null; toPlaybackState relies on a state being present.
        return controller.getPlaybackState() != null && controller.getPlaybackInfo() != null;
    }

    /**
     * As with keepNotification, the tick only makes the same controller be read again.
     */
    private static MediaController keepController(Long sharedTick, MediaController controller) {
        return controller;
    }

    private static ObservableSource<PlaybackState> toPlaybackState(MediaController controller) {
        PlaybackState state = controller.getPlaybackState();
        // A null state yields Observable.empty() instead of wrapping null.
        if (state != null)
            return Observable.just(state);
        return Observable.empty();
    }

    private static Optional<Icon> extractLargeIcon(StatusBarNotification statusBarNotification) {
        Notification notification = statusBarNotification.getNotification();
        return Optional.ofNullable(notification.getLargeIcon());
    }

    private Drawable loadIconDrawable(Icon icon) {
        return icon.loadDrawable(this);
    }

    private Optional<Drawable> loadAlbumIcon(Optional<Icon> icon) {
        return icon.map(this::loadIconDrawable);
    }

    private static Optional<Bitmap> toAlbumBitmap(Optional<Drawable> drawable) {
        return drawable.map(AppLog::drawableToBitmap);
    }

    /**
     * Gives false when either side is empty, so two empty values never count as the same.
     */
    private static boolean isSameBitmap(Optional<Bitmap> bitmap, Optional<Bitmap> another) {
        return bitmap.isPresent() && another.isPresent() && bitmap.get().sameAs(another.get());
    }

    private static Bitmap scaleBitmap(Bitmap bitmap) {
        // The target is square, so the aspect ratio is not kept: a 300x200 icon becomes 512x512,
        // stretched vertically; the last argument turns on filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, albumArtSize, albumArtSize, true);
    }

    private static Optional<Bitmap> scaleAlbumArt(Optional<Bitmap> bitmap) {
        return bitmap.map(NotificationPeekService::scaleBitmap);
    }

    private static boolean isSameAlbumArt(Optional<Bitmap> bitmap, Optional<Bitmap> another) {
        return bitmap.isPresent() && another.isPresent() && bitmap.get().sameAs(another.get());
    }

    // Handler -------------------------------------------------------------

    private static void setAlbumArt(Bitmap bitmap) {
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().albumArt, bitmap, false);
    }

    private void processNotification(StatusBarNotification statusBarNotification) {
        notificationSubject.onNext(statusBarNotification);
    }

    private static void updateMetadata(StatusBarNotification statusBarNotification) {
        String packageName = statusBarNotification.getPackageName();
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().packageName, packageName, false);

        Notification n = statusBarNotification.getNotification();
        // Each extra becomes its text form, or "" when it is missing or null, so the view model
        // never gets null; EXTRA_TEXT goes to subtitle, EXTRA_SUB_TEXT to album and EXTRA_TITLE to
        // title.
        String subtitle =
                n.extras.containsKey(Notification.EXTRA_TEXT) &&
                        n.extras.getCharSequence(Notification.EXTRA_TEXT) != null ?
                        String.format("%s", n.extras.getCharSequence(Notification.EXTRA_TEXT)) : "";
        String subText =
                n.extras.containsKey(Notification.EXTRA_SUB_TEXT) &&
                        n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT) != null ?
                        String.format("%s", n.extras.getCharSequence(Notification.EXTRA_SUB_TEXT)) : "";
        String title =
                n.extras.containsKey(Notification.EXTRA_TITLE) &&
                        n.extras.getCharSequence(Notification.EXTRA_TITLE) != null ?
                        String.format("%s", n.extras.getCharSequence(Notification.EXTRA_TITLE)) : "";
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().album, subText, false);
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().subtitle, subtitle, false);
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().title, title, false);
    }

    private static void updatePlaybackState(PlaybackState state) {
        // Only STATE_PLAYING counts as playing; paused, buffering and every other state give
        // false. The position is the one recorded in this state snapshot, in milliseconds, and it
        // is given to PlayerController before the view model is updated.
        boolean isPlaying = state.getState() == PlaybackState.STATE_PLAYING;
        final long position = state.getPosition();
        PlayerController.INSTANCE.setPosition(position, isPlaying);
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().playing, isPlaying, false);
        AppLog.setValue(ViewModelHolder.INSTANCE.getViewModel().playbackPosition, position, false);
    }

    /////////////////////////////////////////////////////////////////////////
    ///////////////////////// Subscribers and logging ///////////////////////
    /////////////////////////////////////////////////////////////////////////

    private static void logAlbumArtStreamError(Throwable throwable) {
        // doOnError only logs and passes the error on, so the chain still ends and the
        // subscriber's handler logs the same error a second time.
        AppLog.logException(throwable);
    }

    private static void logNotificationStreamError(Throwable throwable) {
        AppLog.logException(throwable);
    }

    private static void logMediaControllerError(Throwable throwable) {
        AppLog.logException(throwable);
    }

    private static void logPlaybackStateError(Throwable throwable) {
        AppLog.logException(throwable);
    }

    /**
     * Empty values are already filtered upstream, so ifPresent sets the album art for each item
     * that reaches here.
     */
    private static void handleAlbumArt(Optional<Bitmap> albumArt) {
        AppLog.logInfo("albumArtObservable present -> " + albumArt.isPresent());
        albumArt.ifPresent(NotificationPeekService::setAlbumArt);
    }

    /**
     * After an error this subscription is finished; album art stays as last set until
     * onListenerConnected subscribes again.
     */
    private static void logAlbumArtSubscriptionError(Throwable throwable) {
        AppLog.logException(throwable);
    }

    private static void logNotificationSubscriptionError(Throwable throwable) {
        AppLog.logException(throwable);
    }

    private static void logPlaybackSubscriptionError(Throwable throwable) {
        AppLog.logException(throwable);
    }

}
