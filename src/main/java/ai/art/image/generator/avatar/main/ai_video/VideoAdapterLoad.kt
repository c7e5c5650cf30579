/*
 * Shows a list of video URLs in a RecyclerView, using a placeholder row for the marker string
 * "specialURL" and a looping PlayerView for every other entry. Each bind builds a new ExoPlayer
 * that reads through the application's shared SimpleCache. Players are released on rebind, on
 * recycle and when the lifecycle owner is destroyed. Each video holder subscribes to the owner's
 * lifecycle when created, so a resume starts playback. Row taps go to the item listener, and
 * download taps pass the row's URL.
 */
package ai.art.image.generator.avatar.main.ai_video

import ai.art.image.generator.avatar.ImageApplication
import ai.art.image.generator.avatar.R
import ai.art.image.generator.avatar.main.OnItemClickListener
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.OptIn
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView

class VideoAdapterLoad(
    private var urls: List<String>,
    private val context: Context,
    private val listener: OnItemClickListener,
    private val downloadClickListener: OnDownloadClickListener,
    private val lifecycleOwner: LifecycleOwner // Передайте lifecycleOwner (например, fragment)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the URL of the row whose download icon was tapped.
     */
    interface OnDownloadClickListener {
        fun onDownloadClick(url: String)
    }

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val VIDEO_ITEM = 1
    private val SOON_ITEM = 2
    /**
     * A single cache shared by every player, so bytes fetched for a URL can serve a later bind of
     * the same URL.
     */
    private val cache: SimpleCache = ImageApplication.cache


    /**
     * These factories are overwritten on every bind, so they only hold the latest bind's
     * instances.
     */
    private lateinit var mCacheDataSourceFactory: DataSource.Factory
    private var mDefaultDataSourceFactory: DefaultDataSourceFactory? = null
    private lateinit var mHttpDataSourceFactory: HttpDataSource.Factory

    override fun getItemViewType(position: Int): Int {
        // For example, urls ["a.mp4", "specialURL"] give VIDEO_ITEM at position 0 and SOON_ITEM at
        // position 1.
        return if (urls[position] == "specialURL") SOON_ITEM else VIDEO_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SOON_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_soon, parent, false)
            return SoonViewHolder(view)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_video_loaded, parent, false)
        val holder = VideoViewHolder(view)
        // The observer is added once per created holder, not once per bind, so a recycled holder
        // keeps a single subscription.
        lifecycleOwner.lifecycle.addObserver(holder) // Подписываем ViewHolder на жизненный цикл
        return holder
    }

    @OptIn(UnstableApi::class)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // SoonViewHolder rows need no binding.
        if (holder is VideoViewHolder) {
            holder.playerView.useController = false
            val videoUrl = urls[position]

            mHttpDataSourceFactory = DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
            mDefaultDataSourceFactory = DefaultDataSourceFactory(
                ImageApplication.getApplicationContext(), mHttpDataSourceFactory
            )

            // With FLAG_IGNORE_CACHE_ON_ERROR, a failed cache read falls back to the HTTP source
            // instead of failing playback.
            mCacheDataSourceFactory = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(mHttpDataSourceFactory)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            // A new ExoPlayer is built on every bind; a rebind without a recycle first releases the
            // previous one here.
            holder.playerView.player?.release()
            val player = ExoPlayer.Builder(context).setMediaSourceFactory(DefaultMediaSourceFactory(mCacheDataSourceFactory)).build()

            val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
            // A progressive source reads the single file through the cache-backed factory.
            val mediaSource = ProgressiveMediaSource.Factory(mCacheDataSourceFactory).createMediaSource(mediaItem)
            holder.playerView.player = player
            // REPEAT_MODE_ALL loops the one media item endlessly.
            player.repeatMode = Player.REPEAT_MODE_ALL
            holder.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
            player.seekTo(0, 0L)
            player.setMediaSource(mediaSource, true)
            // prepare only starts loading, because playWhenReady keeps ExoPlayer's default of
            // false; playback begins on ON_RESUME or on a row tap.
            player.prepare()
        }
    }


    override fun getItemCount(): Int {
        return urls.size
    }


    /**
     * Releasing here frees the decoder of an offscreen row, and the null stops a later rebind or
     * lifecycle callback from touching a released player.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is VideoViewHolder) {
            val player = holder.playerView.player
            if (player != null) {
                player.stop()
                player.release()
            }
            holder.playerView.player = null
        }

    }


    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, LifecycleObserver {
        val playerView: PlayerView = itemView.findViewById(R.id.styledPlayerViewItemVideo)
        val downloadImage: ImageView = itemView.findViewById(R.id.downloadItemVideo)


        init {
            itemView.setOnClickListener(this)
            downloadImage.setOnClickListener {
                // adapterPosition is read at click time, so the URL matches the row's current
                // position.
                downloadClickListener.onDownloadClick(urls[adapterPosition])
            }

        }

        /**
         * Only players attached at resume time start; rows bound afterwards stay paused until
         * tapped.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            playerView.player?.let {
                it.playWhenReady = true // начать воспроизведение при возобновлении
            }
        }

        /**
         * Rows still shown when the owner is destroyed are never recycled, so their players are
         * released here.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            playerView.player?.release()
            playerView.player = null
        }

        override fun onClick(v: View) {
            // The listener gets the binding position, and then this row's player starts playing.
            listener.onItemClick(bindingAdapterPosition)
            playerView.player?.let {
                it.playWhenReady = true
            }
        }
    }

    /**
     * Placeholder row with no player and no lifecycle subscription.
     */
    inner class SoonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
