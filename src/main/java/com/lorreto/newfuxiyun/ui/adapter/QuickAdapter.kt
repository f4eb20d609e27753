/*
 * Binds list rows of several kinds through one generic adapter built on BaseQuickAdapter. The
 * integer type fixed at construction decides both the row geometry and how each bean is shown. For
 * every row, convert first sizes the layout_cover_title container and the cover image from the
 * current screen width for that type, and some types bind the item there too. It then binds the
 * item by its runtime class, often switching on the type again. For some bean classes the summary
 * is a URL: a background thread downloads that page with Jsoup and posts its body text to the
 * introduce view. The bound item is stored as a tag on tv_introduce, so a late download result is
 * dropped once the row has been rebound to another item.
 */
package com.lorreto.newfuxiyun.ui.adapter

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.bean.AllCollectBean
import com.lorreto.newfuxiyun.bean.AssetsContentBean
import com.lorreto.newfuxiyun.bean.ColumnContentBean
import com.lorreto.newfuxiyun.bean.CommonBean
import com.lorreto.newfuxiyun.bean.DataBean
import com.lorreto.newfuxiyun.bean.HomeColumnBean
import com.lorreto.newfuxiyun.bean.SearchContentBean
import com.lorreto.newfuxiyun.bean.ShowMoreBean
import com.lorreto.newfuxiyun.bean.homepage.NaviToContentBean
import com.lorreto.newfuxiyun.bean.library.LibraryHomeBean
import com.lorreto.newfuxiyun.bean.library.MenuLinkBean
import com.lorreto.newfuxiyun.config.Constant
import com.lorreto.newfuxiyun.utils.DisplayUtils
import com.google.gson.Gson
import org.jsoup.Jsoup
import java.util.Timer

/**
 * The row layout passed in must hold the views that convert looks up; most sizing branches
 * dereference the layoutParams of layout_cover_title and iv_cover with !!, so a layout without
 * them throws there. T is unconstrained: items are dispatched by runtime class, and a class
 * matched by no branch is sized but not bound.
 */
class QuickAdapter<T> : BaseQuickAdapter<T, BaseViewHolder> {
    lateinit var timer: Timer
    /**
     * Recomputed from DisplayUtils at the start of every convert, so each bind uses the width of
     * that moment; every size below is derived from it in pixels.
     */
    private var screenWidth = 0
    /**
     * Overwritten on every convert with the current row's layout_cover_title container, so between
     * binds it refers only to the row bound most recently.
     */
    private var layout: ViewGroup? = null
    var TAG = "QuickAdapter"
    /**
     * Row kind set by the constructor and read by both when blocks in convert; a value with no
     * matching branch leaves the views at their XML sizes.
     */
    private var mType: Int? = 0

    /**
     * type selects the sizing and binding branches in convert; layoutResId and list are passed to
     * BaseQuickAdapter as they are.
     */
    constructor(type: Int, layoutResId: Int, list: List<T>) : super(layoutResId, list) {
        mType = type
    }

    /**
     * BaseQuickAdapter calls this for each row it binds, on the main thread as RecyclerView
     * binding is. It runs in two passes. First a when on mType writes new widths and heights into
     * the existing LayoutParams of the container and the cover. Then a when on the item's class
     * fills the cover, title, introduce and author views. helper is nullable, so most lookups are
     * null-safe, but branches using !! need helper and those views to exist.
     */
    override fun convert(helper: BaseViewHolder?, item: T) {
        screenWidth = DisplayUtils.getScreenWidth(mContext)
        layout = helper?.getView<ViewGroup>(R.id.layout_cover_title)
        val ivCover = helper?.getView<ImageView>(R.id.iv_cover)
        val tvTitle = helper?.getView<TextView>(R.id.tv_title)
        val tvIntroduce = helper?.getView<TextView>(R.id.tv_introduce)
        // Tags tv_introduce with the item being bound. The background summary downloads compare
        // this tag by identity before writing, so text fetched for an item whose view has since
        // been recycled for another row is discarded.
        tvIntroduce?.setTag(R.id.tv_introduce, item)
        val tvAuthor = helper?.getView<TextView>(R.id.tv_author)
        // These are the views' own LayoutParams objects, so the branches mutate them in place;
        // assigning them back to the views afterwards is what makes the new sizes take effect.
        val layoutParams = layout?.layoutParams
        val imageViewLayoutParams = ivCover?.layoutParams
        val titleLayoutParams = tvTitle?.layoutParams
        val introduceLayoutParams = tvIntroduce?.layoutParams
        // Scratch values in pixels for the branch that runs; some branches reuse width for another
        // quantity, such as the cover side in type 10.
        var width: Int
        var height: Int
        // Size the item layout and the cover for the list type
        when (mType) {
            // Two columns: the screen less four 15dp margins and a 5dp gap, halved. With a 1080 px
            // screen and 3 px per dp this is (1080 − 180 − 15) / 2 = 442, giving a 442 × 353 row
            // and a 442 × 265 cover.
            25 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 4 - DisplayUtils.dp2px(
                        mContext,
                        5f
                    )) / 2

                layoutParams!!.width = width
                // Multiplying before dividing truncates only once: 442 * 4 / 5 is 353, while 442 /
                // 5 * 4 would give 352.
                layoutParams.height = width * 4 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 3 / 5
                // Type 25 binds only LibraryHomeBean rows in this pass. The second pass reaches
                // the same class again through its else branch, which reloads the cover, shortens
                // the title and fetches the summary page.
                when (item) {
                    is LibraryHomeBean.DataBeanX.DataBean -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        tvTitle!!.text = item.title
                        // A click only stores a fixed label in the shared Constant.Log_Seconed.
                        layout?.setOnClickListener {
                            Constant.Log_Seconed = "内容推荐"
                        }
                    }
                }
            }
            // Types 4 and 1 share one two-column size with a 20dp middle gap: (1080 − 180 − 60) /
            // 2 = 420 at 3 px per dp, giving a 420 × 336 row and a 420 × 252 cover.
            4, 1 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 4 - DisplayUtils.dp2px(
                        mContext,
                        20f
                    )) / 2
                layoutParams!!.width = width
                layoutParams.height = width * 4 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 3 / 5
                // Each class matched here is bound again in the second pass. That pass reloads the
                // cover into the same ImageView, where Glide keeps the newer request, and may
                // overwrite the title with a shortened or differently sourced value.
                when (item) {
                    is HomeColumnBean.DataBeanX.DataBean -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .fitCenter()
                            .into(ivCover!!)
                        tvTitle?.text = item.title
                        layout?.setOnClickListener {
                            Constant.Log_Seconed = "内容推荐"
                        }
                    }
                    is LibraryHomeBean.DataBeanX.DataBean -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .fitCenter()
                            .into(ivCover!!)
                        tvTitle!!.text = item.title
                        layout?.setOnClickListener {

                        }
                    }
                    is ColumnContentBean.DataBean.PageDataListBean -> {
                        Log.e(TAG, "分类导航下的数据内容: " + Gson().toJson(item))
                        // The null check lets rows without iv_cover still receive a title, whereas
                        // the branches using ivCover!! make that view mandatory.
                        if (ivCover != null) {
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        tvTitle?.text = item.title
                        layout?.setOnClickListener {

                        }
                    }
                    is ShowMoreBean.DataBeanX.DataBean -> {
                        Log.e(TAG, "更多资产数据内容: " + Gson().toJson(item))
                        if (ivCover != null) {
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        tvTitle?.text = item.title
                        layout?.setOnClickListener {

                        }
                    }
                    is NaviToContentBean.DataBeanX.DataBean -> {
                        if (ivCover != null) {
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        tvTitle?.text = item.title
                        layout?.setOnClickListener {

                        }
                    }
                }
            }
            // Type 16 subtracts only two 15dp margins: (1080 − 90 − 60) / 2 = 465, so the row is
            // 465 × 372 and the cover 465 × 279. Nothing is bound in this pass.
            16 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 2 - DisplayUtils.dp2px(
                        mContext,
                        20f
                    )) / 2
                layoutParams!!.width = width
                layoutParams.height = width * 4 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 3 / 5
            }
            // Type 2 leaves the container at its XML size and sizes only the cover, to 3/10 by 1/5
            // of the screen width: 324 × 216 on a 1080 px screen, a 3:2 shape.
            2 -> {
                imageViewLayoutParams!!.width = screenWidth * 3 / 10
                imageViewLayoutParams.height = screenWidth / 5
                layout?.setOnClickListener {
                    Constant.Log_Seconed = "内容推荐"
                }
            }
            // Type 17 changes no sizes, so the later reassignment of the cover params leaves them
            // as they were. It only shows the chapter name as the title.
            17 -> {
                when (item) {
                    is AssetsContentBean.DataBean -> {
                        val position = helper?.adapterPosition!!
                        tvTitle?.text = item.chapt_name
                    }
                }
            }
            // Three columns: three 15dp margins and three 10dp gaps are subtracted and the rest is
            // divided by 3. At 1080 px and 3 px per dp, (1080 − 135 − 90) / 3 = 285, giving a 285
            // × 399 row and a 213 × 320 cover (285 * 3 / 4 and 285 * 9 / 8, truncated).
            3 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 3 - DisplayUtils.dp2px(
                        mContext,
                        10f
                    ) * 3) / 3

                layoutParams!!.width = width
                layoutParams.height = width * 7 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width * 3 / 4
                imageViewLayoutParams.height = width * 9 / 8
                layout!!.setOnClickListener {

                }
            }
            // Same arithmetic as type 3; the only difference is the click label.
            24 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 3 - DisplayUtils.dp2px(
                        mContext,
                        10f
                    ) * 3) / 3

                layoutParams!!.width = width
                layoutParams.height = width * 7 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width * 3 / 4
                imageViewLayoutParams.height = width * 9 / 8
                layout?.setOnClickListener {
                    Constant.Log_Seconed = "内容推荐"
                }
            }
            // Type 6: a third of the screen after two 15dp margins, (1080 − 90) / 3 = 330, with
            // row height 330 * 3 / 4 = 247. The cover is a square of width minus five 15dp, 330 −
            // 225 = 105; the side stays positive only while width exceeds 75dp.
            6 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 2) / 3
                height = width * 3 / 4
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams

                imageViewLayoutParams!!.width =
                    width - DisplayUtils.dp2px(
                        mContext,
                        15f
                    ) * 5
                imageViewLayoutParams.height =
                    width - DisplayUtils.dp2px(
                        mContext,
                        15f
                    ) * 5
            }
            // Type 20: (1080 − 180) / 3 = 300, a 300 × 450 row, and a square cover of 300 − 225 =
            // 75 px.
            20 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 4) / 3
                height = width * 3 / 2
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams

                imageViewLayoutParams!!.width =
                    width - DisplayUtils.dp2px(mContext, 15f) * 5
                imageViewLayoutParams.height =
                    width - DisplayUtils.dp2px(mContext, 15f) * 5
                // For MenuLinkBean an ad picture, when present, is loaded and the title is not
                // set. Otherwise the icon is loaded and nav_name becomes the title.
                when (item) {
                    is MenuLinkBean -> {
                        if (item.ad_pic != null) {
                            Glide.with(mContext)
                                .load(item.ad_pic)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover!!)
                        } else {
                            Glide.with(mContext)
                                .load(item.nav_icon)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover!!)
                            tvTitle!!.text = item.nav_name
                        }
                        layout?.setOnClickListener {

                        }
                    }
                }
            }
            // Type 15: quarter columns after two 15dp margins, (1080 − 90) / 4 = 247. The row is
            // 247 high but only 247 − 30 = 217 wide after two 5dp insets, and the cover is a
            // square of 247 − 90 = 157.
            15 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 2) / 4
                height = width
                layoutParams!!.width =
                    (width - DisplayUtils.dp2px(mContext, 5f) * 2)
                layoutParams.height = height
                layout?.layoutParams = layoutParams

                imageViewLayoutParams!!.width =
                    width - DisplayUtils.dp2px(mContext, 15f) * 2
                imageViewLayoutParams.height =
                    width - DisplayUtils.dp2px(mContext, 15f) * 2

                when (item) {
                    is CommonBean -> {
                        layout?.setOnClickListener {

                        }
                    }
                }
            }
            // Type 7: three columns after six 15dp margins, (1080 − 270) / 3 = 270, giving a 270 ×
            // 324 row and a 135 × 202 cover.
            7 -> {
                width = (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 6) / 3
                layoutParams!!.width = width
                layoutParams.height = width * 6 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width / 2
                imageViewLayoutParams.height = width * 3 / 4
            }
            // Types 8 and 18 use a wide row of 7/9 by 1/3 of the screen, 840 × 360 on 1080 px. The
            // cover height is the row height less two 10dp insets (300), and its width is 5/6 of
            // that here (250) and 5/8 for type 18 (187).
            8 -> {
                width = screenWidth * 7 / 9
                height = screenWidth / 3
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.height = height - DisplayUtils.dp2px(mContext, 10f) * 2
                // The height must already be set here, because the width is derived from it.
                imageViewLayoutParams.width = imageViewLayoutParams.height * 5 / 6
                val tvAuthor = helper?.itemView?.findViewById<TextView>(R.id.tv_author)
            }
            18 -> {
                width = screenWidth * 7 / 9
                height = (screenWidth / 3)
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.height = height - DisplayUtils.dp2px(mContext, 10f) * 2
                imageViewLayoutParams.width = imageViewLayoutParams.height * 5 / 8
                // Looks up tv_author from the item view again; inside this branch the name shadows
                // the outer tvAuthor.
                val tvAuthor = helper?.itemView?.findViewById<TextView>(R.id.tv_author)
                when (item) {
                    is CommonBean -> {
                        // Prefixes the author with a fixed label; by string concatenation, a null
                        // author appears as the text null.
                        tvAuthor?.text = "作者：" + item.author
                        layout?.setOnClickListener {

                        }
                    }
                }
            }
            // Type 9: a full-width strip 40dp high (120 px at 3 px per dp) with a 20dp square
            // cover.
            9 -> {
                width = screenWidth
                height = DisplayUtils.dp2px(mContext, 40f)
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                Log.e("TYPE_MY_MENU", "" + height)
                imageViewLayoutParams!!.height =
                    DisplayUtils.dp2px(mContext, 20f)
                imageViewLayoutParams.width = imageViewLayoutParams.height
            }
            // Type 10: the row is the screen less 80dp wide (840 px) and a third of the screen
            // high (360). width is then reused as the cover height, 360 − four 10dp = 240, and the
            // cover width is 240 * 5 / 6 = 200. INVISIBLE hides tv_free but keeps its space in the
            // layout.
            10 -> {
                width = screenWidth - DisplayUtils.dp2px(mContext, 80f)
                height = screenWidth / 3
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                Log.e("TYPE_SEARCH_RESULT", "" + height)
                val tvFree =
                    helper?.itemView?.findViewById<TextView>(R.id.tv_free)
                val tvAuthor =
                    helper?.itemView?.findViewById<TextView>(R.id.tv_author)
                tvFree?.visibility = View.INVISIBLE
                tvAuthor?.setTextColor(mContext.resources.getColor(R.color.introduce))
                tvTitle?.setTextColor(mContext.resources.getColor(R.color.tabLayoutSelected))
                width = height - DisplayUtils.dp2px(mContext, 10f) * 4
                imageViewLayoutParams!!.height = width
                imageViewLayoutParams.width = width * 5 / 6

                layout?.setOnClickListener {

                }
            }
            // Type 11: the width matches type 10, but the height is a fixed 100dp (300 px). The
            // cover depends on width alone: 840 / 5 = 168 wide and 840 * 9 / 34 = 222 high,
            // regardless of row height.
            11 -> {
                width = (screenWidth - DisplayUtils.dp2px(mContext, 80f))
                height = (DisplayUtils.dp2px(mContext, 100f))
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                Log.e("TYPE_SEARCH_RESULT", "" + height)
                val tvFree = helper?.itemView?.findViewById<TextView>(R.id.tv_free)
                val tvAuthor = helper?.itemView?.findViewById<TextView>(R.id.tv_author)
                tvFree?.visibility = View.INVISIBLE
                tvTitle?.setTextColor(mContext.resources.getColor(R.color.tabLayoutSelected))
                imageViewLayoutParams!!.width = width / 5
                imageViewLayoutParams.height = width * 9 / 34
                layout?.setOnClickListener {

                }
            }
            // Type 21 only computes and logs sizes; neither the row nor the cover params change,
            // so both keep their XML sizes.
            21 -> {
                width = (screenWidth) * 7 / 9
                height = (screenWidth) / 4
                Log.e("TYPE_COLLECT_RESULT", "width $width")
                Log.e("TYPE_COLLECT_RESULT", "height $height")

                layout?.setOnClickListener {

                }
            }
            // Type 12: four columns with four 15dp margins and three 10dp gaps, (1080 − 180 − 90)
            // / 4 = 202, giving a 202 × 323 row and a 151 × 227 cover.
            12 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 4 - DisplayUtils.dp2px(
                        mContext,
                        10f
                    ) * 3) / 4
                layoutParams!!.width = width
                layoutParams.height = width * 8 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width * 3 / 4
                imageViewLayoutParams.height = width * 9 / 8
            }
            // Types 13 and 22 are full-width strips 50dp high (150 px) and type 23 is 38dp high
            // (114 px); none of them resizes the cover.
            13 -> {
                width = screenWidth
                height = DisplayUtils.dp2px(mContext, 50f)
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                Log.e("TYPE_DETAIL_CATALOG", "" + height)
                layout?.setOnClickListener {

                }
            }
            22 -> {
                width = screenWidth
                height = DisplayUtils.dp2px(mContext, 50f)
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                layout?.setOnClickListener {

                }
            }
            23 -> {
                width = screenWidth
                height = DisplayUtils.dp2px(mContext, 38f)
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                Log.e("TYPE_DETAIL_CATALOG", "" + height)
                layout?.setOnClickListener {

                }
            }
            // Type 14 fits six cells across after two 15dp margins and one 10dp gap: (1080 − 90 −
            // 30) / 6 = 160 px wide and 50dp high, with the cover left unchanged.
            14 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 2 - DisplayUtils.dp2px(
                        mContext,
                        10f
                    )) / 6
                height = DisplayUtils.dp2px(mContext, 50f)
                layoutParams!!.width = width
                layoutParams.height = height
                layout?.layoutParams = layoutParams
                Log.e("TYPE_DETAIL_SERIES_ITEM", "" + height)
                layout?.setOnClickListener {

                }
            }
            // Same arithmetic as type 16: a 465 × 372 row and a 465 × 279 cover at 1080 px.
            105 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 2 - DisplayUtils.dp2px(
                        mContext,
                        20f
                    )) / 2
                layoutParams!!.width = width
                layoutParams.height = width * 4 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 3 / 5
                layout?.setOnClickListener {

                }
            }
            // Type 106 uses type 3's cell but gives the cover the full cell width: a 285 × 320
            // cover inside a 285 × 399 row at 1080 px.
            106 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 3 - DisplayUtils.dp2px(
                        mContext,
                        10f
                    ) * 3) / 3
                layoutParams!!.width = width
                layoutParams.height = width * 7 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 9 / 8
                layout?.setOnClickListener {

                }
            }
            // Types 107 and 108 repeat the type 4 and 1 sizes: a 420 × 336 row with a 420 × 252
            // cover at 1080 px.
            107 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 4 - DisplayUtils.dp2px(
                        mContext,
                        20f
                    )) / 2
                layoutParams!!.width = width
                layoutParams.height = width * 4 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 3 / 5
                layout?.setOnClickListener {

                }
            }
            108 -> {
                width =
                    (screenWidth - DisplayUtils.dp2px(mContext, 15f) * 4 - DisplayUtils.dp2px(
                        mContext,
                        20f
                    )) / 2
                layoutParams!!.width = width
                layoutParams.height = width * 4 / 5
                layout?.layoutParams = layoutParams
                imageViewLayoutParams!!.width = width
                imageViewLayoutParams.height = width * 3 / 5
                layout?.setOnClickListener {

                }
            }
        }

        // Reassigning the mutated params object makes the cover lay out again at its new size,
        // since setting layoutParams requests a layout; types that set no cover size reassign the
        // unchanged object.
        ivCover?.layoutParams = imageViewLayoutParams
        // Bind the item data
        when (item) {
            is DataBean.RecommendItem -> {
                // Each field is applied only when it is non-null, so a null field leaves whatever
                // the recycled view showed before.
                val cover = item.cover
                val title = item.title
                val introduce = item.introduce

                if (cover != null) {
                    if (ivCover != null) {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover)
                    }
                }
                if (title != null) {
                    tvTitle?.text = title
                }
                if (introduce != null) {
                    tvIntroduce?.text = introduce
                }
            }
            is String -> {
                // A plain String item becomes the title, whatever the type.
                tvTitle?.text = item
            }
            is CommonBean -> {
                // For CommonBean the image source depends on the type. Types 11, 16, 18 and 1 load
                // coverImageUrl and need iv_cover, and type 14 sets only the title. Other types
                // load coverImageRes when iv_cover exists.
                when (mType) {
                    14 -> {
                        val position = helper?.adapterPosition!!
                        tvTitle?.text = item.title
                    }
                    11, 16, 18, 1 -> {
                        Glide.with(mContext)
                            .load(item.coverImageUrl)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        tvTitle?.text = item.title
                        tvIntroduce?.text = item.introduce
                    }
                    else -> {
                        if (ivCover != null) {
                            Log.e("QuickAdapter", Gson().toJson(item))
                            Glide.with(mContext)
                                .load(item.coverImageRes)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        val title = item.title
                        if (title != null) {
                            tvTitle?.text = title
                        }
                        val introduce = item.introduce
                        if (introduce != null) {
                            tvIntroduce?.text = introduce
                        }
                    }
                }
            }
            is AssetsContentBean.DataBean -> {
                // For AssetsContentBean only type 14 binds here: it sets the chapter name and then
                // hides the title with GONE, so the cell shows no title text.
                when (mType) {
                    14 -> {
                        val position = helper?.adapterPosition!!
                        tvTitle?.text = item.chapt_name
                        tvTitle?.visibility = View.GONE
                        Log.e(
                            "TYPE_DETAIL_SERIES_ITEM",
                            "helper?.adapterPosition!! " + helper?.adapterPosition!!
                        )
                    }
                }
            }
            is SearchContentBean.DataBean.PageDataListBean -> {
                // Types 10 and 11 are search rows: they require iv_cover and write rights and
                // authors after fixed labels. Other types write authors without a label and apply
                // title and summary only when non-null.
                when (mType) {
                    10, 11 -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        tvTitle?.text = item.title
                        tvIntroduce?.text = "供应商：" + item.rights
                        tvAuthor?.text = "作者：" + item.authors
                    }
                    else -> {
                        if (ivCover != null) {
                            Log.e("QuickAdapter", Gson().toJson(item))
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        tvAuthor?.text = item.authors
                        val title = item.title
                        if (title != null) {
                            tvTitle?.text = title
                        }
                        val summary = item.summary
                        if (summary != null) {
                            tvIntroduce?.text = summary
                        }
                    }
                }
            }
            is ColumnContentBean.DataBean.PageDataListBean -> {
                // Types 11, 16, 18 and 1 set title and summary unconditionally, plus a labelled
                // author. Other types set only a non-null title and summary and leave the author
                // view as it is.
                when (mType) {
                    11, 16, 18, 1 -> {
                        if (ivCover != null) {
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        tvTitle?.text = item.title
                        tvIntroduce?.text = item.summary
                        tvAuthor?.text = "作者：" + item.authors
                        Log.e("QuickAdapter", "item.cover ${item.cover}")
                    }
                    else -> {
                        if (ivCover != null) {
                            Log.e("QuickAdapter", Gson().toJson(item))
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        val title = item.title
                        if (title != null) {
                            tvTitle?.text = title
                        }
                        val summary = item.summary
                        if (summary != null) {
                            tvIntroduce?.text = summary
                        }
                    }
                }
            }
            is ShowMoreBean.DataBeanX.DataBean -> {
                // Same rules as the ColumnContentBean branch above.
                when (mType) {
                    11, 16, 18, 1 -> {
                        if (ivCover != null) {
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        tvTitle?.text = item.title
                        tvIntroduce?.text = item.summary
                        tvAuthor?.text = "作者：" + item.authors

                        Log.e("QuickAdapter", "item.cover ${item.cover}")
                    }
                    else -> {
                        if (ivCover != null) {
                            Log.e("QuickAdapter", Gson().toJson(item))
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        val title = item.title
                        if (title != null) {
                            tvTitle?.text = title
                        }
                        val summary = item.summary
                        if (summary != null) {
                            tvIntroduce?.text = summary
                        }
                    }
                }
            }
            is NaviToContentBean.DataBeanX.DataBean -> {
                when (mType) {
                    3, 11, 16, 18, 4, 1 -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)

                        // Titles longer than 10 characters are cut to their first 10, followed by
                        // six dots. A 12-character title becomes 10 characters plus ......, while
                        // a 10-character title is shown whole.
                        if (item.title.length > 10) {
                            val s = item.title.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.title
                        }
                    }
                    // Type 2 also fills the introduce view from the page at the summary URL.
                    // Unlike the other fetches in this method, it writes only when the body text
                    // is non-empty, so an empty page keeps the previous text.
                    2 -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        if (item.title.length > 10) {
                            val s = item.title.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.title
                        }
                        // Load the summary page and show its body text
                        Thread(Runnable {
                            // The download runs on a new plain thread because Android rejects
                            // network access on the main thread; each bind starts its own thread,
                            // so rebinding a row starts another download.
                            try {
                                // item.summary is used as the URL. A malformed URL, an HTTP error
                                // status or a network failure throws into the catch, and the
                                // introduce text stays unchanged.
                                val h3 = Jsoup.connect(item.summary).get()
                                if (h3 != null) {
                                    val body = h3.getElementsByTag("body")
                                    if (body.text() != null && body.text() != "") {
                                        val text = body.text()
                                        // This !! runs on the worker thread; if tv_introduce is
                                        // missing, the NullPointerException is caught by the same
                                        // catch.
                                        val introduceView: TextView = tvIntroduce!!
                                        // post moves the write to the main thread. The identity
                                        // check against the tag drops the text if the view now
                                        // shows another item, since views are recycled while the
                                        // download runs.
                                        introduceView.post { if (introduceView.getTag(R.id.tv_introduce) === item) introduceView.text = text }
                                        Log.e("TYPE_LINEAR_PIC_NEWS", " h3.text():" + body.text())
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }).start()
                    }
                    else -> {
                        if (ivCover != null) {
                            Log.e(TAG, "else:" + item.cover)
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }

                        if (item.title.length > 10) {
                            val s = item.title.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.title
                        }
                        // Here the body text is posted even when empty, so a page without body
                        // text clears the introduce view for this item.
                        Thread(Runnable {
                            try {
                                val h3 = Jsoup.connect(item.summary).get()
                                val text = h3?.getElementsByTag("body")?.text() ?: ""
                                if (tvIntroduce != null) {
                                    tvIntroduce.post { if (tvIntroduce.getTag(R.id.tv_introduce) === item) tvIntroduce.text = text }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }).start()
                    }
                }
            }
            is HomeColumnBean.DataBeanX.DataBean -> {
                when (mType) {
                    // These types require iv_cover, shorten the title and fetch the summary page;
                    // every other type binds nothing for this class in this pass.
                    3, 24, 11, 16, 18, 4, 1 -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        Log.e(TAG, "if:" + item.cover)
                        if (item.title.length > 10) {
                            val s = item.title.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.title
                        }
                        // Same background fetch as above: the body text, or an empty string when
                        // there is none, is posted to tv_introduce only while its tag is still
                        // this item.
                        Thread(Runnable {
                            try {
                                val h3 = Jsoup.connect(item.summary).get()
                                val text = h3?.getElementsByTag("body")?.text() ?: ""
                                if (tvIntroduce != null) {
                                    tvIntroduce.post { if (tvIntroduce.getTag(R.id.tv_introduce) === item) tvIntroduce.text = text }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }).start()
                    }
                    else -> {

                    }
                }
            }
            is LibraryHomeBean.DataBeanX.DataBean -> {
                // For LibraryHomeBean the listed types require iv_cover, and other types load the
                // cover only when the view exists. Both paths shorten the title and fetch the
                // summary page the same way.
                when (mType) {
                    3, 11, 16, 18, 4, 1 -> {
                        Glide.with(mContext)
                            .load(item.cover)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        Log.e(TAG, "if:" + item.cover)
                        if (item.title.length > 10) {
                            val s = item.title.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.title
                        }
                        Thread(Runnable {
                            try {
                                val h3 = Jsoup.connect(item.summary).get()
                                val text = h3?.getElementsByTag("body")?.text() ?: ""
                                if (tvIntroduce != null) {
                                    tvIntroduce.post { if (tvIntroduce.getTag(R.id.tv_introduce) === item) tvIntroduce.text = text }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }).start()
                    }
                    else -> {
                        if (ivCover != null) {
                            Log.e(TAG, "else:" + item.cover)
                            Glide.with(mContext)
                                .load(item.cover)
                                .error(R.mipmap.zhanwei)
                                .into(ivCover)
                        }
                        if (item.title.length > 10) {
                            val s = item.title.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.title
                        }
                        Thread(Runnable {
                            try {
                                val h3 = Jsoup.connect(item.summary).get()
                                val text = h3?.getElementsByTag("body")?.text() ?: ""
                                if (tvIntroduce != null) {
                                    tvIntroduce.post { if (tvIntroduce.getTag(R.id.tv_introduce) === item) tvIntroduce.text = text }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }).start()
                    }
                }
            }
            is AllCollectBean.DataBean.PageDataListBean -> {
                // AllCollectBean is bound only for type 21: a white title, contentImg as the cover
                // (iv_cover required) and contentName shortened by the same 10-character rule.
                when (mType) {
                    21 -> {
                        tvTitle?.setTextColor(mContext.resources.getColor(R.color.white))
                        Glide.with(mContext)
                            .load(item.contentImg)
                            .error(R.mipmap.zhanwei)
                            .into(ivCover!!)
                        Log.e("QuickAdapter", "我的收藏:" + item.contentImg)
                        if (item.contentName.length > 10) {
                            val s = item.contentName.subSequence(0, 10)
                            tvTitle?.text = "$s......"
                        } else {
                            tvTitle?.text = item.contentName
                        }
                    }
                }
            }
        }
    }
}
