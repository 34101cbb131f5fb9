package app.ui.favourites

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.brarato.mod.master.craft.mine.App
import com.brarato.mod.master.craft.mine.R
import com.brarato.mod.master.craft.mine.data.model.Category
import com.brarato.mod.master.craft.mine.data.model.Post
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase
import com.brarato.mod.master.craft.mine.databinding.AdItemBinding
import com.brarato.mod.master.craft.mine.databinding.PostItemBinding
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites.FragmentFavourites
import prefs.ImageTransform
import com.brarato.mod.master.craft.mine.app.download.PreviewUrls
import com.brarato.mod.master.craft.mine.util.ViewUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.disposables.CompositeDisposable

@SuppressLint("NotifyDataSetChanged")
class FavouritesPostList(
    private val fragment: FragmentFavourites,
    view: RecyclerView,
    private val subscriptions: CompositeDisposable,
    private var postClickListener: ((Post) -> Unit)?
) : RecyclerView.q_2() {
    /**
     * Holds both Post and NativeAd items. The view type is chosen by runtime class, so any item
     * that is not a NativeAd is cast to Post when bound.
     */
    private val posts: ArrayList<Any> = ArrayList()
    private val adapter: PostAdapter
    private val layoutManager: LinearLayoutManager

    private var category: Category? = null
    private var disposable: gb.d<List<Post>>? = null

    init {
        adapter = PostAdapter(fragment.requireContext())
        layoutManager = LinearLayoutManager(fragment.requireContext())

        view.adapter = adapter
        view.layoutManager = layoutManager
        view.h(this)
    }

    /**
     * Replaces the list with stored posts whose categoryCode equals category.code. The loading
     * state is shown until the first result or error arrives.
     */
    fun loadCategory(category: Category) {
        this.category = category

        fragment.showLoading()

        // Only the latest load's observer is kept. The previous one is handed to db.a_2.a before a
        // new query is subscribed.
        val previous = disposable
        if (previous != null) {
            db.a_2.a(previous)
        }

        // The shared database is built lazily, named "APP_DATABASE", on the first load that finds
        // no instance.
        if (AppDatabase.instance == null) {
            val builder = Room.databaseBuilder(
                App.getApp(),
                AppDatabase::class.java,
                "APP_DATABASE"
            )
            builder.h = true
            AppDatabase.instance = builder.build()
        }

        // The filter runs on every emitted list and compares against the category parameter
        // captured by this lambda.
        val source = AppDatabase.instance!!.postDao()
            .getAll()
            .k(pb.a_2.c)
            .e { posts: List<Post> ->
                jb.h_2(za.f_2.f(posts), { post: Post -> post.categoryCode == category.code }).l().b()
            }
            .h(ya.b_2.a())

        // On success the adapter contents are replaced, the state view is hidden, the list is
        // shown and scrolled to the top. On failure the stack trace is printed and the fragment
        // shows its error state.
        val observer = gb.d<List<Post>>(
            { posts: List<Post> ->
                this@FavouritesPostList.posts.clear()
                var i = 0
                for (post in posts) {
                    this@FavouritesPostList.posts.add(post)

                    if (i++ % 5 > 0)
                        continue
                }
                // The whole list changes at once, hence a full refresh rather than per-item
                // notifications.
                adapter.notifyDataSetChanged()

                ViewUtils.hide(fragment.ui.svState)
                ViewUtils.show(fragment.ui.rvPosts)
                layoutManager.scrollToPosition(0)
            },
            { e: Throwable ->
                e.printStackTrace()
                fragment.showError()
            },
            eb.a_2.b
        )
        source.b(observer)

        // Adding the observer to subscriptions ends it when that composite is disposed. Keeping it
        // in disposable as well lets the next loadCategory call hand it over.
        subscriptions.add(observer)
        disposable = observer
    }

    inner class PostAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return posts.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (posts[position] is NativeAd) {
                TYPE_AD
            } else {
                TYPE_POST
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == TYPE_AD) {
                AdViewHolder(AdItemBinding.inflate(inflater))
            } else PostViewHolder(PostItemBinding.inflate(inflater))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (posts[position] is NativeAd) {
                val adHolder = holder as AdViewHolder
                val ad = (posts[position] as NativeAd?)!!
                adHolder.binding.layoutAd.adView.setCallToActionView(adHolder.binding.layoutAd.btnAction)
                adHolder.binding.layoutAd.adView.setHeadlineView(adHolder.binding.layoutAd.tvHeadline)
                adHolder.binding.layoutAd.adView.setBodyView(adHolder.binding.layoutAd.tvBody)
                adHolder.binding.layoutAd.tvHeadline.text = ad.headline
                adHolder.binding.layoutAd.tvBody.text = ad.body
                adHolder.binding.layoutAd.btnAction.text = ad.callToAction
                if (ad.images.isNotEmpty()) adHolder.binding.layoutAd.ivImage.setImageDrawable(
                    ad.images[0].drawable
                )
                adHolder.binding.layoutAd.adView.setNativeAd(ad)
            } else {
                val postHolder = holder as PostViewHolder
                val post = (posts[position] as Post?)!!
                postHolder.post = post
                postHolder.binding.tvTitle.text = post.title
                postHolder.binding.tvDescription.text = post.description

                val name = post.previewName()

                // Logs the URL from PreviewUrls on every bind, including when the name is empty.
                Log.d(
                    "develop",
                    "PostViewHolder: bind: preview = " + PreviewUrls.build(post.postId, post.categoryCode, name)
                )

                if (name.isEmpty()) {
                    postHolder.binding.ivPreview.setImageResource(R.drawable.bg_image_rounded)
                } else {
                    // "skin.png" is loaded from the URL PreviewUrls builds, with no transform.
                    // Other names load from categoryCode/postId/screens/name through
                    // ImageTransform.
                    val request = if (name == "skin.png")
                        Glide.with(App.getApp())
                            .load(PreviewUrls.build(post.postId, post.categoryCode, name))
                    else
                        Glide.with(App.getApp())
                            .load("http://catalog.example/main_catalog/" + post.categoryCode + "/" + post.postId + "/screens/" + name)
                            .transform(ImageTransform(), true)
                    request.into(postHolder.binding.ivPreview)
                }
            }
        }
    }

    inner class AdViewHolder(val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PostViewHolder(val binding: PostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var post: Post? = null

        init {
            binding.layoutPost.setOnClickListener {
                // A click is ignored when no listener is set or the holder has not been bound yet.
                if (postClickListener != null && post != null) {
                    postClickListener!!.invoke(post!!)
                }
            }
        }
    }

    companion object {
        private const val TYPE_POST = 0
        private const val TYPE_AD = 1
    }
}
