package com.brimetra.ExoPlayerHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.brimetra.R;
import com.brimetra.compressttrim.BaseApplication;

/**
 * One ExoPlayer shown in a PlayerView. Media is read through the app's SimpleCache, so what
 * VideoPreLoadingService has fetched plays without going to the network again. Player events go
 * to an ExoPlayerListener. releasePlayer may be called any number of times; a later playerPlay
 * builds the player again at the position it had when released.
 */
public class ExoPlayerHelper implements Player.Listener {

    private static final String TAG = "ExoPlayerHelper";

    /**
     * The volume while not muted, 0 to 1. The reel screens set it and then call updateMutedStatus.
     */
    public float mTempCurrentVolume = 1f;

    private final Context mContext;
    private final PlayerView mPlayerView;
    private String[] mVideoUrls = new String[0];
    private ExoPlayerListener mExoPlayerListener = new ExoPlayerListener() {
    };
    private boolean mIsAutoPlayOn;
    private boolean mIsRepeatModeOn;
    private boolean mIsMuted;
    private int mArraylistPosition;
    private ImageView mMuteBtn;

    private SimpleExoPlayer mPlayer;
    private boolean isPlayerPrepared;
    private int mPreviousWindowIndex;
    private int mResumeWindow;
    private long mResumePosition;

    private ExoPlayerHelper(Context context, PlayerView playerView) {
        mContext = context;
        mPlayerView = playerView;
        // The mute and full-screen buttons of the controller show only when asked for.
        View fullScreenBtn = mPlayerView.findViewById(R.id.exo_fullscreen);
        if (fullScreenBtn != null) fullScreenBtn.setVisibility(View.GONE);
        View muteBtn = mPlayerView.findViewById(R.id.exo_mute);
        if (muteBtn != null) muteBtn.setVisibility(View.GONE);
    }

    /**
     * A player for the one video at videoUrl, which starts as soon as it is ready.
     */
    public ExoPlayerHelper(Context context, String videoUrl, PlayerView playerView) {
        this(context, playerView);
        mVideoUrls = new String[]{videoUrl};
        mIsAutoPlayOn = true;
        createExoPlayer(true);
    }

    private void createExoPlayer(boolean isToPrepare) {
        DataSource.Factory dataSourceFactory = new CacheDataSource.Factory()
                .setCache(BaseApplication.Companion.getSimpleCache())
                .setUpstreamDataSourceFactory(new DefaultDataSourceFactory(mContext))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        mPlayer = new SimpleExoPlayer.Builder(mContext)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory))
                .build();
        mPlayer.addListener(this);
        mPlayerView.setPlayer(mPlayer);
        for (String videoUrl : mVideoUrls) {
            mPlayer.addMediaItem(MediaItem.fromUri(videoUrl));
        }
        mPlayer.setRepeatMode(mIsRepeatModeOn ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        mPlayer.setPlayWhenReady(mIsAutoPlayOn);
        updateMutedStatus();
        mExoPlayerListener.createExoPlayerCalled(isToPrepare);
        if (isToPrepare) mPlayer.prepare();
    }

    public SimpleExoPlayer getmPlayer() {
        return mPlayer;
    }

    /**
     * True once the player has reached the ready state; false again after releasePlayer.
     */
    public boolean isPlayerPrepared() {
        return isPlayerPrepared;
    }

    public void playerPlay() {
        if (mPlayer == null) {
            createExoPlayer(true);
            mPlayer.seekTo(mResumeWindow, mResumePosition);
            mExoPlayerListener.onVideoResumeDataLoaded(mResumeWindow, mResumePosition, true);
        }
        mPlayer.play();
    }

    public void playerPause() {
        if (mPlayer != null) mPlayer.pause();
    }

    /**
     * Keeps the window and position for a later playerPlay and frees the player. Does nothing
     * when there is no player.
     */
    public void releasePlayer() {
        if (mPlayer == null) return;
        mResumeWindow = mPlayer.getCurrentWindowIndex();
        mResumePosition = Math.max(0, mPlayer.getContentPosition());
        mPlayer.removeListener(this);
        mPlayer.release();
        mPlayerView.setPlayer(null);
        mPlayer = null;
        isPlayerPrepared = false;
        mExoPlayerListener.releaseExoPlayerCalled();
    }

    /**
     * Applies the mute state to the player and the mute button: volume 0 when muted, otherwise
     * mTempCurrentVolume.
     */
    public void updateMutedStatus() {
        if (mPlayer != null) mPlayer.setVolume(mIsMuted ? 0f : mTempCurrentVolume);
        if (mMuteBtn != null) mMuteBtn.setImageResource(mIsMuted ? R.drawable.volumemute : R.drawable.volumeunmute);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        int window = mPlayer.getCurrentWindowIndex();
        if (state == Player.STATE_IDLE) {
            mExoPlayerListener.onPlayerStateIdle(window);
        } else if (state == Player.STATE_BUFFERING) {
            mExoPlayerListener.onPlayerBuffering(window);
        } else if (state == Player.STATE_READY) {
            isPlayerPrepared = true;
        } else if (state == Player.STATE_ENDED) {
            mExoPlayerListener.onPlayerStateEnded(window);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            mExoPlayerListener.onPlayerPlaying(mPlayer.getCurrentWindowIndex());
        } else if (mPlayer.getPlaybackState() == Player.STATE_READY) {
            mExoPlayerListener.onPlayerPaused(mPlayer.getCurrentWindowIndex());
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        mExoPlayerListener.onLoadingStatusChanged(isLoading, mPlayer.getBufferedPosition(), mPlayer.getBufferedPercentage());
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        int window = mPlayer.getCurrentWindowIndex();
        mExoPlayerListener.onTracksChanged(window, mPreviousWindowIndex, mPlayer.getPlaybackState() == Player.STATE_READY);
        mPreviousWindowIndex = window;
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.e(TAG, "item " + mArraylistPosition + ": " + error.getMessage());
        mExoPlayerListener.onPlayerError(error.getMessage());
    }

    public static class Builder {

        private final ExoPlayerHelper mExoPlayerHelper;

        public Builder(Context context, PlayerView playerView) {
            mExoPlayerHelper = new ExoPlayerHelper(context, playerView);
        }

        public Builder setVideoUrls(String... videoUrls) {
            mExoPlayerHelper.mVideoUrls = videoUrls;
            return this;
        }

        /**
         * The caller's list position of this video, used in the error log.
         */
        public Builder setArraylistPosition(int position) {
            mExoPlayerHelper.mArraylistPosition = position;
            return this;
        }

        public Builder setUiControllersVisibility(boolean visible) {
            mExoPlayerHelper.mPlayerView.setUseController(visible);
            return this;
        }

        /**
         * Also routes taps on the video and on the controller's play and pause buttons to the
         * listener; play and pause run unless the listener's hook returns true.
         */
        public Builder setExoPlayerEventsListener(ExoPlayerListener listener) {
            ExoPlayerHelper helper = mExoPlayerHelper;
            helper.mExoPlayerListener = listener;
            helper.mPlayerView.setOnClickListener(v -> listener.onVideoTapped());
            View playBtn = helper.mPlayerView.findViewById(R.id.exo_play);
            if (playBtn != null) playBtn.setOnClickListener(v -> {
                if (!listener.onPlayBtnTap()) helper.playerPlay();
            });
            View pauseBtn = helper.mPlayerView.findViewById(R.id.exo_pause);
            if (pauseBtn != null) pauseBtn.setOnClickListener(v -> {
                if (!listener.onPauseBtnTap()) helper.playerPause();
            });
            return this;
        }

        public Builder setAutoPlayOn(boolean isAutoPlayOn) {
            mExoPlayerHelper.mIsAutoPlayOn = isAutoPlayOn;
            return this;
        }

        public Builder setRepeatModeOn(boolean isRepeatModeOn) {
            mExoPlayerHelper.mIsRepeatModeOn = isRepeatModeOn;
            return this;
        }

        /**
         * Starts muted or not and shows the controller's mute button, which toggles the state.
         */
        public Builder addMuteButton(boolean isMuted, boolean isMuteBtnVisible) {
            ExoPlayerHelper helper = mExoPlayerHelper;
            helper.mIsMuted = isMuted;
            helper.mMuteBtn = helper.mPlayerView.findViewById(R.id.exo_mute);
            if (helper.mMuteBtn != null) {
                helper.mMuteBtn.setVisibility(isMuteBtnVisible ? View.VISIBLE : View.GONE);
                helper.mMuteBtn.setOnClickListener(v -> {
                    helper.mIsMuted = !helper.mIsMuted;
                    helper.updateMutedStatus();
                    helper.mExoPlayerListener.onMuteStateChanged(helper.mIsMuted);
                });
            }
            return this;
        }

        public Builder setFullScreenBtnVisible() {
            ExoPlayerHelper helper = mExoPlayerHelper;
            View fullScreenBtn = helper.mPlayerView.findViewById(R.id.exo_fullscreen);
            if (fullScreenBtn != null) {
                fullScreenBtn.setVisibility(View.VISIBLE);
                fullScreenBtn.setOnClickListener(v -> helper.mExoPlayerListener.onFullScreenBtnTap());
            }
            return this;
        }

        public ExoPlayerHelper createAndPrepare() {
            mExoPlayerHelper.createExoPlayer(true);
            return mExoPlayerHelper;
        }
    }
}
