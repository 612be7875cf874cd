/*
 * Drives a RecyclerView list that mixes normal rows, header rows and ad slots, with subclasses
 * supplying the normal row layout and binding. Ad slots hold AdBean entries whose flags steer each
 * bind: a ready ad view is reattached, loaded ad data is rendered, and otherwise a single load is
 * started through AdManager. The shared adLoading flag and the visible flag keep a load from
 * starting while another load runs or while the user drags. refreshAdsInRange re-notifies ad slots
 * in a visible range that still need content, so binding can try again.
 */
package com.zalvenor.kreplacement.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ad.feed.DelayedAdTask
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvenor.kreplacement.ui.memo.TravelMemoAdapter
import com.csszx.swapout.R
import kotlin.jvm.internal.Ref
import app.ad.flow.AdFlowCallbacks
import app.ad.flow.AdFlowLogger
import app.ad.flow.AdManager
import ad.feed.FeedAd
import ad.feed.FeedAdGroup
import ad.feed.FeedAdGroupRenderer
import ad.feed.FeedAdBinder
import app.consent.AdBean
import app.consent.AdFailedCallback
import app.consent.AdLoadedCallback
import app.consent.AdViewHolder
import app.consent.ClearAdAction
import app.consent.EmptyViewHolder
import app.consent.HeaderItem
import app.consent.IgnoreAdLoaded
import app.consent.ItemViewHolder
import y4.AdPolicy

abstract class BaseListAdAdapter(
  val activity: FragmentActivity,
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
  /**
   * Set when a bind starts a load, so while it stays true any other ad bind skips loading.
   */
  var adLoading = false
  
  val cachedItems = arrayListOf<Any>()  // 条目缓存
  
  val typeNormal = 1
  val typeAd = 2
  
  /**
   * Backing list for every row; the class of each element alone decides its view type.
   */
  val items = arrayListOf<Any>()
  
  abstract fun convert(
    holder: com.chad.library.adapter.base.viewholder.BaseViewHolder,
    item: Any,
  )
  
  abstract fun prepareAdView()
  
  /**
   * MemoSpanSizeLookup calls this each time it gives a row the full width, which can happen many
   * times per layout.
   */
  abstract fun onFullWidthSpan()
  
  abstract fun getLayoutId(): Int
  
  /**
   * Runs on every ad-row bind, before the adapter checks what the slot already holds.
   */
  abstract fun onAdLoadStart()
  
  /**
   * False while the user drags, so binds then show existing ad content but start no new load.
   */
  var visible = true
  
  override fun onBindViewHolder(
    holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
    position: Int,
  ) {
    // Header rows and unknown types use this holder; their container is emptied and nothing else
    // is bound.
    if (holder is EmptyViewHolder) {
      val container = holder.getViewOrNull<LinearLayout>(R.id.container)
      container?.removeAllViews()
      return
    }
    if (holder is ItemViewHolder) {
      convert(holder, items[position])
    } else if (holder is AdViewHolder) {
      val adBean = items[position] as AdBean
      onAdLoadStart()
      val container = holder.getViewOrNull<ViewGroup>(R.id.viewAd)
      container?.let {
        container.removeAllViews()
        if (adBean.data?.adView != null) {  // 原生广告优先
          // When AdPolicy is off, the emptied container stays blank.
          if (AdPolicy.isEnabled()) {
            // A view can have only one parent, so the ad view is detached from any earlier
            // container before it is added here; rebinding the same slot would otherwise throw.
            adBean.data?.adView?.let { adView ->
              val parent = adView.parent
              if (parent is ViewGroup) {
                parent.removeView(adView)
              }
            }
            container.addView(adBean.data?.adView)
          }
          
        } else if (adBean.data != null) {  // 已加载的广告数据
          if (AdPolicy.isEnabled()) {
            val adData = adBean.data!!
            val clearAction = ClearAdAction(adBean)
            val context = activity
            val logger = AdFlowLogger.default
            val session = AdManager.createSession(context)
            val callbacks = AdFlowCallbacks(logger, session, clearAction, 0)
            // Data of any other class is left unrendered.
            if (adData is FeedAd) {
              val renderer = FeedAdBinder(container,activity)
              renderer.bind(adData, callbacks)
            }else if(adData is FeedAdGroup){
              val renderer = FeedAdGroupRenderer(container,activity)
              renderer.bind(adData, callbacks)
            }
          }
          
        }
        else if (!adBean.loaded &&
            !adBean.loading &&
            !adBean.failed &&
            visible &&
            !adLoading
        ) {
          // Both flags are set before the call so that a rebind during loading cannot start a
          // second request.
          adBean.loading = true
          adLoading = true
          
          AdManager.load(
              activity,
              container,
              IgnoreAdLoaded,
              AdLoadedCallback(adBean, container, this),
              AdFailedCallback(adBean, container, this),
          )
        }
      }
    }
  }
  
  fun refreshAdsInRange(
    visibleFirst: Int,
    visibleLast: Int,
    visible: Boolean,
  ) {
    this.visible = visible
    // A hidden list or an unknown range of -1 only records visibility.
    if (!visible) return
    if (visibleFirst == -1) return
    if (visibleLast == -1) return
    val ret = arrayListOf<Int>()
    // Indices run over the whole list, and only those inside the inclusive range that hold an
    // empty, idle AdBean are kept. For example, range 3..8 with ad slots at 2, 5 and 9 notifies
    // only 5.
    items.foldIndexed(Unit) { index, _, item ->
      if (index in (visibleFirst)..(visibleLast)) {
        if (item is AdBean) {
          if (item.data == null && !item.loading && !item.loaded) {
            ret.add(index)
          }
        }
      }
    }
    ret.forEach {
      notifyItemChanged(it)
    }
  }
  
  override fun getItemCount(): Int = items.size
  
  override fun getItemViewType(position: Int): Int {
    if (items[position] is AdBean) {
      return typeAd
    } else if (items[position] is HeaderItem) {
      return 0
    } else {
      return typeNormal
    }
  }
  
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
    val viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder
    if (viewType == typeAd) {
      val inflater = LayoutInflater.from(parent.context)
      prepareAdView()
      val view = inflater.inflate(R.layout.item_channel_ad, parent, false)
      viewHolder = AdViewHolder(view)
    } else if (viewType == typeNormal) {
      val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
      viewHolder = ItemViewHolder(view)
    } else {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_ad, parent, false)
      viewHolder = EmptyViewHolder(view)
    }
    return viewHolder
  }
  
  /**
   * Recorded once on the first idle scroll with a GridLayoutManager; later scrolls leave these
   * values unchanged.
   */
  var firstVisiblePosition = -1
  var lastVisiblePosition = -1
  
  
  class MemoSpanSizeLookup(
    private val adapter: TravelMemoAdapter,
  ) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
      // Normal rows take one span; every other row takes two and notifies the adapter each time.
      return if (adapter.getItemViewType(position) == adapter.typeNormal) 1 else {
        adapter.onFullWidthSpan()
        2
      }
    }
  }
  
  class MemoScrollListener(
    private val adapter: TravelMemoAdapter,
    private val recyclerView: RecyclerView,
  ) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
      recyclerView: RecyclerView,
      newState: Int,
    ) {
      val firstVisibleItemPosition = Ref.IntRef()
      firstVisibleItemPosition.element = -1
      val lastVisibleItemPosition = Ref.IntRef()
      lastVisibleItemPosition.element = -1
      val scrollState = newState
      val that = adapter
      // The settling state is ignored, so visible stays false until the list is idle.
      when (scrollState) {
        RecyclerView.SCROLL_STATE_DRAGGING -> {
          // Marks the list hidden so that binds during the drag start no loads.
          that.refreshAdsInRange(-1, -1, false)  // 拖动时暂停广告加载
        }
        
        RecyclerView.SCROLL_STATE_IDLE -> {
          val layoutManager = recyclerView.layoutManager
          // With another layout manager both positions stay -1, but the delayed task is still
          // posted.
          if (layoutManager is GridLayoutManager) {
            firstVisibleItemPosition.element = layoutManager.findFirstVisibleItemPosition()
            lastVisibleItemPosition.element = layoutManager.findLastVisibleItemPosition()
            if (that.firstVisiblePosition == -1 &&
                that.lastVisiblePosition == -1
            ) { // 记录首次的可见范围
              that.firstVisiblePosition = firstVisibleItemPosition.element
              that.lastVisiblePosition = lastVisibleItemPosition.element
            }
          }
          // 延迟 1 秒执行
          this.recyclerView.postDelayed(
              DelayedAdTask(
                  7,
                  firstVisibleItemPosition,
                  that,
                  lastVisibleItemPosition
              ),
              1000
          )
        }
      }
    }
  }
  
}
