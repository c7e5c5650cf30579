/*
 * A RecyclerView adapter that shows one auto-playing, looping video per URL, with a text label and
 * a cover overlay that a tap toggles. Each bind builds a new ExoPlayer whose media is read through
 * the app-wide SimpleCache, with HTTP used when the cache does not hold the bytes. The listener
 * inside each bind shows or hides the video views as the player buffers or becomes ready. Players
 * are torn down when a view is recycled or when the adapter leaves its RecyclerView. Cover state
 * lives in coverVisibleList, and each tap reports the clicked item's new cover state and position
 * to the two listeners.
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
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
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
import java.util.Collections

/**
 * Item count follows urls, and names may be shorter because labels are read with getOrNull.
 */
class VideoAdapter(
    private val urls: List<String>,
    private val names: List<String>,
    filters: List<List<String>>,
    private val context: Context,
    private val listener: OnItemClickListener,
    private val coverVisibilityListener: OnCoverVisibilityChangeListener
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    /**
     * Set while the adapter is attached and cleared to null on detach.
     */
    private var recyclerView: RecyclerView? = null
    private val filters: List<List<String>>
    /**
     * One flag per URL, indexed by adapter position; after any click at most one flag is true.
     */
    private val coverVisibleList: MutableList<Boolean>
    /**
     * Reassigned on every bind, so it refers only to the player made by the most recent bind.
     */
    private var exoPlayer: ExoPlayer? = null
    private val cache: SimpleCache
    private var mHttpDataSourceFactory: HttpDataSource.Factory? = null
    private var mDefaultDataSourceFactory: DefaultDataSourceFactory? = null
    private var mCacheDataSourceFactory: DataSource.Factory? = null

    init {
        this.filters = filters
        // Starting every flag at false means every cover begins hidden, and the list's size
        // matches urls so that bindingAdapterPosition is always a valid index.
        coverVisibleList = ArrayList(urls.size)
        for (i in urls.indices) {
            coverVisibleList.add(false)
        }
        // The cache is shared across the app, so bytes downloaded during one bind can be reused by
        // later binds.
        cache = ImageApplication.cache
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // A position past the end of names gives null, which leaves the label empty.
        val videoName = names.getOrNull(position)
        val videoUrl = urls[position]
        holder.filterDescription.text = videoName
        // With no controller, the player shows no playback controls.
        holder.playerView.useController = false
        mHttpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
        mDefaultDataSourceFactory = DefaultDataSourceFactory(
            ImageApplication.getApplicationContext(),
            mHttpDataSourceFactory!!
        )
        // Reads come from the cache first and from HTTP on a miss; when a cache read fails, the
        // request skips the cache instead of failing.
        mCacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(mHttpDataSourceFactory!!)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        exoPlayer = ExoPlayer.Builder(context)
            .setMediaSourceFactory(DefaultMediaSourceFactory(mCacheDataSourceFactory!!))
            .build()
        // Views are hidden while buffering so no partly loaded video shows, then shown when ready;
        // other states leave visibility unchanged.
        exoPlayer!!.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_BUFFERING) {
                    holder.playerView.visibility = View.INVISIBLE
                    holder.cardView.visibility = View.INVISIBLE
                } else if (playbackState == Player.STATE_READY) {
                    holder.playerView.visibility = View.VISIBLE
                    holder.cardView.visibility = View.VISIBLE
                }
            }
        })
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        // This progressive source reads through the same cache factory and is the media the player
        // actually plays.
        val videoSource = ProgressiveMediaSource.Factory(mCacheDataSourceFactory!!)
            .createMediaSource(mediaItem)
        holder.playerView.player = exoPlayer
        exoPlayer!!.playWhenReady = true
        exoPlayer!!.repeatMode = Player.REPEAT_MODE_ALL
        holder.playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        // setMediaSource with resetPosition true starts from the default position, then prepare
        // begins loading, and playWhenReady starts playback once enough has loaded.
        exoPlayer!!.seekTo(0, 0L)
        exoPlayer!!.setMediaSource(videoSource, true)
        exoPlayer!!.prepare()
    }

    /**
     * Tears down the holder's player and detaches it, so the recycled view holds no player when it
     * is bound again.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        super.onViewRecycled(holder)
        val player = holder.playerView.player
        if (player != null) {
            player.release()
            player.playWhenReady = false
            player.stop()
            player.release()
            player.clearVideoSurface()
        }
        holder.playerView.player = null
    }

    override fun getItemCount(): Int {
        return urls.size
    }

    /**
     * Runs the same teardown as onViewRecycled but leaves the player set on the view.
     */
    fun stopPlaying(holder: VideoViewHolder) {
        val player = holder.playerView.player
        if (player != null) {
            player.release()
            player.playWhenReady = false
            player.stop()
            player.release()
            player.clearVideoSurface()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Only children that are currently attached are visited, so only their players are
        // stopped.
        for (i in 0 until recyclerView.childCount) {
            val childView = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(childView)
            if (viewHolder is VideoViewHolder) {
                stopPlaying(viewHolder)
            }
        }
        this.recyclerView = null
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val playerView: PlayerView = itemView.findViewById(R.id.styledPlayerViewItem)
        val cardView: CardView = itemView.findViewById(R.id.cardView)
        val filterDescription: TextView = itemView.findViewById(R.id.filterDescription)
        val coverLayout: View = itemView.findViewById(R.id.coverLayout)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Toggle this item's cover; showing it hides every other cover
            if (coverVisibleList[bindingAdapterPosition]) {
                coverVisibleList[bindingAdapterPosition] = false
            } else {
                Collections.fill(coverVisibleList, false)
                coverVisibleList[bindingAdapterPosition] = true
            }
            for (i in coverVisibleList.indices) {
                // findViewHolderForAdapterPosition returns null for items that are not laid out,
                // so off-screen items are skipped.
                val holder = (itemView.parent as RecyclerView).findViewHolderForAdapterPosition(i)
                if (holder is VideoViewHolder) {
                    holder.coverLayout.visibility =
                        if (coverVisibleList[i]) View.VISIBLE else View.INVISIBLE
                }
            }
            // Reports the clicked item's new state: flags [false, true, false] and a tap on item 0
            // become [true, false, false] and report true, and a second tap on item 0 reports
            // false.
            coverVisibilityListener.onCoverVisibilityChange(coverVisibleList[bindingAdapterPosition])
            listener.onItemClick(bindingAdapterPosition)
        }
    }
}
