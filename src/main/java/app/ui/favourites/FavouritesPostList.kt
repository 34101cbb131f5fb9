/*
 * Shows the stored posts of one category as a vertical RecyclerView list that can also hold native
 * ad rows. loadCategory first makes sure AppDatabase.INSTANCE exists, then subscribes to
 * postDao().getAll() on the IO scheduler and narrows each emitted list to the category. On the
 * main thread it copies the result into the shared posts list, notifies PostAdapter and shows the
 * list in place of the fragment's state view. PostAdapter binds NativeAd elements to AdViewHolder
 * and every other element, as a Post, to PostViewHolder, which loads a preview image. A tap passes
 * the holder's bound post to postClickListener.
 */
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
import model.Category
import model.Post
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase
import databinding.AdItemBinding
import databinding.PostItemBinding
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.favourites.FragmentFavourites
import prefs.ImageTransform
import com.brarato.mod.master.craft.mine.app.download.PreviewUrls
import com.brarato.mod.master.craft.mine.util.ViewUtils
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

@SuppressLint("NotifyDataSetChanged")
class FavouritesPostList(
    private val fragment: FragmentFavourites,
    view: RecyclerView,
    private val subscriptions: CompositeDisposable,
    private var postClickListener: ((Post) -> Unit)?
) : RecyclerView.OnScrollListener() {
    /**
     * Shared between the load observer, which replaces its contents, and PostAdapter, which reads
     * it. Elements are either NativeAd or Post.
     */
    private val posts: ArrayList<Any> = ArrayList()
    private val adapter: PostAdapter
    private val layoutManager: LinearLayoutManager

    @JvmField var category: Category? = null
    @JvmField var disposable: LambdaObserver<List<Post>>? = null

    init {
        adapter = PostAdapter(fragment.requireContext())
        layoutManager = LinearLayoutManager(fragment.requireContext())

        view.adapter = adapter
        view.layoutManager = layoutManager
        view.addOnScrollListener(this)
    }

    /**
     * Replaces the list with stored posts whose categoryCode equals category.slug. The loading
     * state is shown until the first result or error arrives.
     */
    fun loadCategory(category: Category) {
        this.category = category

        fragment.showLoading()

        // Only the latest load's observer is kept. The previous one is disposed before a
        // new query is subscribed.
        val previous = disposable
        if (previous != null) {
            previous.dispose()
        }

        // When nothing has set INSTANCE yet, the Room database named "APP_DATABASE" is built here.
        // allowMainThreadQueries turns off Room's check that throws when a query runs on the main
        // thread.
        if (AppDatabase.INSTANCE == null) {
            val builder = Room.databaseBuilder(
                App.Companion.getApp(),
                AppDatabase::class.java,
                "APP_DATABASE"
            )
            builder.allowMainThreadQueries()
            AppDatabase.INSTANCE = builder.build()
        }

        // Every list emitted by getAll becomes a filtered list. For example, posts with
        // categoryCode "a", "b" and "a" and a slug of "a" give the two "a" posts in their stored
        // order.
        val source = AppDatabase.INSTANCE!!.postDao()
            .getAll()
            .subscribeOn(Schedulers.io())
            .flatMap { posts: List<Post> ->
                Observable.fromIterable(posts).filter { post: Post -> post.categoryCode == category.slug }.toList().toObservable()
            }
            .observeOn(AndroidSchedulers.mainThread())

        // The arguments are onNext, onError, onComplete and onSubscribe. onNext runs once for each
        // list the query emits, and each run replaces the previous contents.
        val observer = LambdaObserver<List<Post>>(
            { posts: List<Post> ->
                this@FavouritesPostList.posts.clear()
                var i = 0
                // Every post of the emitted list is appended in its original order.
                for (post in posts) {
                    this@FavouritesPostList.posts.add(post)

                    if (i++ % 5 > 0)
                        continue
                }
                // Notifying the whole data set is needed because the entire list was replaced.
                adapter.notifyDataSetChanged()

                ViewUtils.hide(fragment.ui.svState)
                ViewUtils.show(fragment.ui.rvPosts)
                // Returns to the top so a newly loaded category starts at its first post.
                layoutManager.scrollToPosition(0)
            },
            { e: Throwable ->
                e.printStackTrace()
                // On error the list keeps its previous contents and the fragment shows its error
                // state.
                fragment.showError()
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        source.subscribe(observer)

        // Adding to the shared CompositeDisposable means clearing it also ends this subscription.
        subscriptions.add(observer)
        disposable = observer
    }

    inner class PostAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return posts.size
        }

        /**
         * The view type is decided by element class alone. onCreateViewHolder and the casts in
         * onBindViewHolder depend on this matching.
         */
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
                // The asset views are registered with the ad view before setNativeAd, so it knows
                // which children hold the headline, body and call to action.
                adHolder.binding.layoutAd.adView.setCallToActionView(adHolder.binding.layoutAd.btnAction)
                adHolder.binding.layoutAd.adView.setHeadlineView(adHolder.binding.layoutAd.tvHeadline)
                adHolder.binding.layoutAd.adView.setBodyView(adHolder.binding.layoutAd.tvBody)
                adHolder.binding.layoutAd.tvHeadline.text = ad.headline
                adHolder.binding.layoutAd.tvBody.text = ad.body
                adHolder.binding.layoutAd.btnAction.text = ad.callToAction
                // Only the first ad image is shown. An ad without images clears ivImage, so a
                // recycled holder shows no earlier image.
                if (ad.images.isNotEmpty()) adHolder.binding.layoutAd.ivImage.setImageDrawable(
                    ad.images[0].drawable
                ) else adHolder.binding.layoutAd.ivImage.setImageDrawable(null)
                adHolder.binding.layoutAd.adView.setNativeAd(ad)
            } else {
                val postHolder = holder as PostViewHolder
                val post = (posts[position] as Post?)!!
                // The click listener from the holder's init reads this field, so a tap always uses
                // the post bound last.
                postHolder.post = post
                postHolder.binding.tvTitle.text = post.title
                postHolder.binding.tvDescription.text = post.description

                val name = post.previewName()

                // Logs the preview address from PreviewUrls on every post bind, including when
                // name is empty.
                Log.d(
                    "develop",
                    "PostViewHolder: bind: preview = " + PreviewUrls.build(post.id, post.categoryCode, name)
                )

                // An empty name cancels any load still pending for the holder's previous post and
                // shows the placeholder drawable instead.
                if (name.isEmpty()) {
                    Glide.with(App.Companion.getApp()).clear(postHolder.binding.ivPreview)
                    postHolder.binding.ivPreview.setImageResource(R.drawable.bg_image_rounded)
                } else {
                    // For "skin.png" the address comes from PreviewUrls.build and no transform is
                    // used. Any other name loads from the post's screens path with ImageTransform.
                    val request = if (name == "skin.png")
                        Glide.with(App.Companion.getApp())
                            .load(PreviewUrls.build(post.id, post.categoryCode, name))
                    else
                        Glide.with(App.Companion.getApp())
                            .load("http://catalog.example/main_catalog/" + post.categoryCode + "/" + post.id + "/screens/" + name)
                            .transform(ImageTransform())
                    // Glide's into() replaces any earlier request on the same view, so a recycled
                    // holder ends up with this post's image.
                    request.into(postHolder.binding.ivPreview)
                }
            }
        }
    }

    inner class AdViewHolder(val binding: AdItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PostViewHolder(val binding: PostItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until the first bind; while it is null, taps do nothing.
         */
        var post: Post? = null

        init {
            binding.layoutPost.setOnClickListener {
                if (postClickListener != null && post != null) {
                    postClickListener!!.invoke(post!!)
                }
            }
        }
    }

    companion object {
        /**
         * These values only need to differ; they are used by getItemViewType and
         * onCreateViewHolder alone.
         */
        private const val TYPE_POST = 0
        private const val TYPE_AD = 1
    }
}
