/*
 * Shows the posts of one category that have download records, as a vertical RecyclerView list of
 * post rows, and can also show native ad rows. loadCategory reads every download record on the IO
 * scheduler and keeps each distinct post of the category. On the main thread it swaps them into
 * the shared posts list, notifies the inner PostAdapter and switches the fragment from its state
 * view to the list. PostAdapter chooses a view type for each element of that same list: NativeAd
 * elements bind to AdViewHolder, and every other element is cast to Post and binds to
 * PostViewHolder. A tap on a post row passes the holder's bound post to postClickListener.
 */
package app.ui.downloaded

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarato.mod.master.craft.mine.App
import com.brarato.mod.master.craft.mine.R
import model.Category
import model.Post
import databinding.AdItemBinding
import databinding.PostItemBinding
import com.brarato.mod.master.craft.mine.ui.activity.main.fragment.downloaded.FragmentDownloaded
import prefs.ImageTransform
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import io.reactivex.disposables.CompositeDisposable
import com.brarato.mod.master.craft.mine.data.src.database.AppDatabase
import com.brarato.mod.master.craft.mine.util.ViewUtils
import databinding.FragmentDownloadedBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers

@SuppressLint("NotifyDataSetChanged")
class DownloadedPostList(
    private val fragment: FragmentDownloaded,
    view: RecyclerView,
    private val subscriptions: CompositeDisposable,
    private var postClickListener: ((Post) -> Unit)?
) : RecyclerView.OnScrollListener() {
    /**
     * Backing list read by PostAdapter and replaced by loadCategory's observer on the main thread.
     * It is typed Any so that Post and NativeAd elements can sit side by side.
     */
    private val posts: ArrayList<Any> = ArrayList()
    private val adapter: PostAdapter
    private val layoutManager: LinearLayoutManager

    private var category: Category? = null
    /**
     * Kept so the next loadCategory can dispose it, which stops an earlier category's result from
     * reaching posts after a newer load has started.
     */
    private var disposable: LambdaObserver<List<Post>>? = null

    init {
        adapter = PostAdapter(fragment.requireContext())
        layoutManager = LinearLayoutManager(fragment.requireContext())

        view.adapter = adapter
        view.layoutManager = layoutManager
        view.addOnScrollListener(this)
    }

    /**
     * Replaces the list with the posts of category that have a download record, each post once
     * however many of its files are recorded. The loading state is shown until the result or
     * error arrives; only the latest load's observer is kept.
     */
    fun loadCategory(category: Category) {
        this.category = category
        fragment.showLoading()
        disposable?.dispose()

        // fromCallable defers getAll until subscription, so the read runs on the io scheduler, and
        // a thrown exception goes to the error consumer. In the map step, records for posts 7, 7
        // and 9 of the category yield [7, 9], and distinctBy keeps each first occurrence in order.
        val source = Observable.fromCallable { AppDatabase.get().downloadsDao().getAll() }
            .subscribeOn(Schedulers.io())
            .map { records -> records.map { it.post }.filter { it.categoryCode == category.slug }.distinctBy { it.id } }
            .observeOn(AndroidSchedulers.mainThread())

        // The arguments are onNext, onError, onComplete and onSubscribe; completion and
        // subscription need no action. fromCallable emits once, so onNext runs at most once per
        // load.
        val observer = LambdaObserver<List<Post>>(
            { found: List<Post> ->
                posts.clear()
                posts.addAll(found)
                adapter.notifyDataSetChanged()

                val ui = fragment.binding as FragmentDownloadedBinding
                ViewUtils.hide(ui.svState)
                ViewUtils.show(ui.rvPosts)
                // Returns to the top so a newly loaded category starts at its first post instead
                // of the previous scroll offset.
                layoutManager.scrollToPosition(0)
            },
            { e: Throwable ->
                e.printStackTrace()
                // On error the list keeps its previous contents and the fragment switches to its
                // error state.
                fragment.showError()
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        source.subscribe(observer)
        // Adding to the shared CompositeDisposable means clearing it also stops a load still in
        // flight.
        subscriptions.add(observer)
        disposable = observer
    }

    inner class PostAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inflater: LayoutInflater = LayoutInflater.from(context)

        override fun getItemCount(): Int {
            return posts.size
        }

        /**
         * The view type depends only on the element's class, and onCreateViewHolder relies on it
         * to make a holder whose cast in onBindViewHolder succeeds.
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
                // The asset views are registered with the ad view before setNativeAd is called, so
                // it knows which children show the headline, body and call to action.
                adHolder.binding.layoutAd.adView.setCallToActionView(adHolder.binding.layoutAd.btnAction)
                adHolder.binding.layoutAd.adView.setHeadlineView(adHolder.binding.layoutAd.tvHeadline)
                adHolder.binding.layoutAd.adView.setBodyView(adHolder.binding.layoutAd.tvBody)
                adHolder.binding.layoutAd.tvHeadline.text = ad.headline
                adHolder.binding.layoutAd.tvBody.text = ad.body
                adHolder.binding.layoutAd.btnAction.text = ad.callToAction
                // Only the first ad image is shown. When the ad has no images, ivImage is emptied,
                // so a recycled holder shows no earlier ad's image.
                if (ad.images.isNotEmpty()) adHolder.binding.layoutAd.ivImage.setImageDrawable(
                    ad.images[0].drawable
                ) else adHolder.binding.layoutAd.ivImage.setImageDrawable(null)
                adHolder.binding.layoutAd.adView.setNativeAd(ad)
            } else {
                val postHolder = holder as PostViewHolder
                val post = (posts[position] as Post?)!!
                // The holder's click listener is set once in init and reads this field, so storing
                // the post here makes a tap act on the currently bound post.
                postHolder.post = post
                postHolder.binding.tvTitle.text = post.title
                postHolder.binding.tvDescription.text = post.description

                val name = post.previewName()

                // An empty preview name shows the placeholder drawable and starts no image load;
                // a load still running for the holder's previous post is cleared first.
                if (name.isEmpty()) {
                    Glide.with(App.Companion.getApp()).clear(postHolder.binding.ivPreview)
                    postHolder.binding.ivPreview.setImageResource(R.drawable.bg_image_rounded)
                } else {
                    // The name "skin.png" loads a fixed skin image under the post's category and
                    // id, with no transform. Any other name loads that file from the post's
                    // screens path with ImageTransform applied.
                    val request = if (name == "skin.png")
                        Glide.with(App.Companion.getApp())
                            .load("http://catalog.example/main_catalog/" + post.categoryCode + "/" + post.id + "/skinIMG.png")
                    else
                        Glide.with(App.Companion.getApp())
                            .load("http://catalog.example/main_catalog/" + post.categoryCode + "/" + post.id + "/screens/" + name)
                            .transform(ImageTransform())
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
