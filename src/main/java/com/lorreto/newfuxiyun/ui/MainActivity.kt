package com.lorreto.newfuxiyun.ui

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.luck.picture.lib.config.PictureConfig
import com.lorreto.newfuxiyun.App
import com.lorreto.newfuxiyun.LoginActivity
import com.lorreto.newfuxiyun.R
import com.lorreto.newfuxiyun.ui.mine.apk.UpdataApk as Dialog4ApkActivity
import com.lorreto.newfuxiyun.apk.DownBean
import com.lorreto.newfuxiyun.bean.BaseBean
import com.lorreto.newfuxiyun.base.XieYiBean
import com.lorreto.newfuxiyun.bean.CopyrightPriceListBean
import com.lorreto.newfuxiyun.bean.DownOpoBean
import com.lorreto.newfuxiyun.bean.StoreInfoBean
import com.lorreto.newfuxiyun.bean.UserInfoBean
import com.lorreto.newfuxiyun.event.LiveBus
import com.lorreto.newfuxiyun.network.Api
import com.lorreto.newfuxiyun.ui.ai.AIActivity
import com.lorreto.newfuxiyun.ui.community.Community36Fragment
import com.lorreto.newfuxiyun.ui.community.CommunityContentActivity
import com.lorreto.newfuxiyun.ui.community.ping.PingFragmentUtil
import com.lorreto.newfuxiyun.ui.home.HomeFragment
import com.lorreto.newfuxiyun.ui.my.MyCenterFragment
import com.lorreto.newfuxiyun.ui.resources.DataResourcesFragment
import com.lorreto.newfuxiyun.ui.shop.ShopHomeNewFragment
import com.lorreto.newfuxiyun.utils.NetworkUtil
import com.lorreto.newfuxiyun.utils.SpUtils
import com.lorreto.newfuxiyun.utils.ToastUtil
import com.lorreto.newfuxiyun.utils.http.HttpUtils
import com.lorreto.newfuxiyun.view.UserHttpsDialog
import com.lorreto.newfuxiyun.widget.CustomProgressDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import org.json.JSONObject

/**
 * Implements View.OnTouchListener so the activity itself can be the drag handler that onCreate
 * attaches to floading_rl.
 */
class MainActivity : AppCompatActivity(), View.OnTouchListener {
    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Read once, at the end of initView, to pick the starting tab: 1 home, 2 product, 3 shop cart,
     * 4 my. Any other value, including the initial 0, selects nothing, so the community tab shown
     * by the first transaction stays visible.
     */
    var default_p = 0;

    private var navController: NavController? = null;

    /**
     * The "isFirstRun" preferences file is read in onCreate into isFirstRun. editor is the writer
     * that showHttpsDialog uses to record the user's choice.
     */
    var sharedPreferences: SharedPreferences? = null;
    var editor: SharedPreferences.Editor? = null
    var isFirstRun = false;

    private var mfeatureName = "";
    private val MY_PERMISSIONS_REQUEST_CALL_PHONE = 10001
    /**
     * Created and registered in onCreate, then registered again each time the refresh broadcast
     * registered there arrives.
     */
    private var iwxapi: IWXAPI? = null
    val fadeInAnimation: Animation? = null;
    var userHttpsDialog: UserHttpsDialog? = null
    /**
     * Holds the "id" query parameter taken from the incoming link in onCreate. When it is
     * non-empty, CommunityContentActivity is opened with it.
     */
    private var id_2: String? = null
    /**
     * Assigned only inside updateApk, right before it is filled with extras and started. Reading
     * it before that call would throw because it is lateinit.
     */
    lateinit var update_intent: Intent
    /**
     * Body text of the consent dialog. The phrase 《隐私政策》 appears twice and 《隐私协议》 only once, in
     * the last sentence. showDialog searches for 《隐私协议》, so only that last occurrence becomes the
     * clickable link.
     */
    var txt =
        "(1)《隐私政策》中关于个人设备用户信息的收集和使用的说明。\n(2)《隐私政策》中与第三方SDK类服务商数据共享、相关信息收集和使用说明\n\n用户协议和隐私政策说明:\n\n阅读完整的《隐私协议》了解详细内容。"

    /**
     * The order matters here. initView must run before the CHANGE_BOTTOM_NAVIGATION observer,
     * because that observer uses bottomNavigationView, which initView assigns. The network calls
     * started here run asynchronously and report back on callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
        getXie()
        findViewById<RelativeLayout>(R.id.floading_rl).setOnTouchListener(this)
        // The observer is registered with this activity as lifecycle owner, so it stops receiving
        // values once the activity is destroyed; its onChanged does nothing with the value.
        LiveBus.getDefault().subscribe("finalRight", Boolean::class.java)
            .observe(this, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    // 仅订阅，不做处理
                }

            })

        selectPriceList()
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (iwxapi != null) {
            iwxapi!!.registerApp("YOUR_WECHAT_APP_ID")
        };
        // The receiver registers the app with the messaging SDK again whenever the SDK's refresh
        // broadcast arrives, which keeps the registration done just above current.
        registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                iwxapi?.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        sharedPreferences = getSharedPreferences("isFirstRun", Context.MODE_PRIVATE)
        isFirstRun = sharedPreferences!!.getBoolean("isFirstRun", true)
        editor = sharedPreferences!!.edit()
        // Whatever Int is posted on this channel, the value is ignored and the shop tab is
        // selected. Setting selectedItemId runs the item-selected listener set in initView, which
        // performs the fragment switch.
        LiveBus.getDefault().subscribe("CHANGE_BOTTOM_NAVIGATION", Int::class.java).observe(this, {
            bottomNavigationView.selectedItemId = R.id.destination_shop_cart
        })
        // Same login gate as the floating button tap: when IS_LOGIN_3 is true the AI screen opens,
        // otherwise the login screen opens.
        findViewById<ImageView>(R.id.AI_xiaoxi).setOnClickListener {
            if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                startActivity(Intent(this@MainActivity, AIActivity::class.java))
            } else {
                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
            }
        }
        val uri = this.intent.data
        Log.i("TTTA", "分享uri：$uri")
        // Runs the update check now, before consent is known. updateApk itself only opens the
        // update screen when XIEYI_OK is already true, and showDialog calls down() again after the
        // user agrees.
        down()
        try {
            if (uri != null) {
                val url_a = uri.toString()
                val res = url_a.split("Url=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val uri_b = Uri.parse(res[1])
                id_2 = uri_b.getQueryParameter("id")
            }
            if (!TextUtils.isEmpty(id_2)) {
                val intent = Intent()
                intent.putExtra("id", id_2)
                intent.setClass(this@MainActivity, CommunityContentActivity::class.java)
                startActivity(intent)
            }
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }

    /**
     * True during the 2-second window after the first back press; a second press inside that
     * window exits.
     */
    private var isExit = false

    /**
     * 按两次返回键退出
     */
    private fun exitBy2Click() {
        // A new Handler is created on every call, bound to the calling thread's looper (the main
        // thread here). The delayed runnable clears isExit after 2000 ms, so two presses more than
        // 2 s apart only show the toast again.
        val tExit: Handler = Handler()
        if (!isExit) {
            isExit = true
            ToastUtil.showToast("再按一次返回键退出伏羲云")

            tExit.postDelayed(Runnable() { isExit = false }, 2000)
        } else {
            finish()
            // finish() closes the activity, then System.exit(0) ends the whole process, including
            // any other activities and services in it.
            System.exit(0)
        }
    }

    /**
     * Back presses are routed to exitBy2Click. super is not called, and false is returned for
     * every key code.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click()
        }
        return false
    }

    /**
     * Runs on every return to the screen. The width comes from the resources' display metrics, and
     * the density DPI from the default display through the window manager. Both are stored as
     * strings for other screens to read, and the cached profile is refreshed only for logged-in
     * users.
     */
    override fun onResume() {
        super.onResume()
        var dm = this.getResources().displayMetrics
        var w = dm.widthPixels //宽

        var h = dm.heightPixels //高
        var dpi = 0
        val windowManager = this.windowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        dpi = displayMetrics.densityDpi
        SpUtils.getInstance().put("SAVE_SCREEN_WIDTH", w.toString())
        SpUtils.getInstance().put("SAVE_SCREEN_DPI", dpi.toString())
        val userToken = SpUtils.getInstance().getBoolean("IS_LOGIN_3")
        if (userToken) {
            getUserInfo()
        }
    }

    /**
     * Builds all five tabs at once and attaches the tab-switching listener. navHostFragment!!
     * throws if the layout has no mainNavFragment.
     */
    private fun initView() {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.mainNavFragment) as NavHostFragment?
        bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        HomeFragment.getInstance()
        // Because the bar keeps a single item-selected listener, the one set further down replaces
        // the listener NavigationUI installs here. Tab changes therefore happen through the
        // hide/show transactions below, not through NavController navigation.
        NavigationUI.setupWithNavController(
            bottomNavigationView,
            navHostFragment!!.getNavController()
        )
        // Passing null removes the tint, so menu icons are drawn in their own colors, including
        // selected-state drawables.
        bottomNavigationView.setItemIconTintList(null);
        // With a reselect listener present, tapping the tab that is already selected calls this
        // empty block instead of the selected listener, so nothing is reloaded or switched.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            .setOnNavigationItemReselectedListener {
        }

        // 添加fragment
        val transaction1 = supportFragmentManager.beginTransaction()
        // All five fragments are added to the same container in one transaction, with only the
        // community fragment left visible. The listener below hides and shows the instances
        // returned by each getInstance() call. That works only if getInstance() returns the same
        // object that was added here.
        transaction1.add(
            R.id.mainNavFragment,
            Community36Fragment.getInstance()
        )
        transaction1.add(R.id.mainNavFragment, HomeFragment.getInstance())
        transaction1.add(
            R.id.mainNavFragment,
            DataResourcesFragment.getInstance()
        )
        transaction1.add(
            R.id.mainNavFragment,
            ShopHomeNewFragment.getInstance()
        )
        transaction1.add(R.id.mainNavFragment, MyCenterFragment.getInstance())
        // 隐藏相应的fragment
        transaction1.hide(HomeFragment.getInstance())
        transaction1.hide(ShopHomeNewFragment.getInstance())
        transaction1.hide(DataResourcesFragment.getInstance())
        transaction1.hide(MyCenterFragment.getInstance())
        // 显示当前页面的fragment
        transaction1.show(Community36Fragment.getInstance())
        // 提交事务
        transaction1.commit()
        // Each branch hides the other four fragments, shows one, and commits. Only the product tab
        // swaps resource_ll for resource_select_ll; every other tab restores resource_ll.
        // Returning true marks the tapped item as selected in the bar.
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            .setOnNavigationItemSelectedListener {
                // fragmenttransaction事务
                val transaction = supportFragmentManager.beginTransaction()
                var itemId = it.itemId
                when (itemId) {
                    R.id.destination_home -> {
                        Log.i("TTTA", "首页点击：home")
                        // 隐藏相应的fragment
                        transaction.hide(Community36Fragment.getInstance())
                        transaction.hide(DataResourcesFragment.getInstance())
                        transaction.hide(ShopHomeNewFragment.getInstance())
                        transaction.hide(MyCenterFragment.getInstance())
                        // 显示当前页面的fragment
                        transaction.show(HomeFragment.getInstance())
                        // 提交事务
                        transaction.commit()
                        findViewById<LinearLayout>(R.id.resource_ll).visibility = View.VISIBLE;
                        findViewById<LinearLayout>(R.id.resource_select_ll).visibility =
                            View.GONE;
                    }
                    R.id.destination_my -> {
                        Log.i("TTTA", "首页点击：my")
                        // 隐藏相应的fragment
                        transaction.hide(Community36Fragment.getInstance())
                        transaction.hide(HomeFragment.getInstance())
                        transaction.hide(ShopHomeNewFragment.getInstance())
                        transaction.hide(DataResourcesFragment.getInstance())
                        transaction.show(MyCenterFragment.getInstance())
                        // 提交事务
                        transaction.commit()
                        findViewById<LinearLayout>(R.id.resource_ll).visibility = View.VISIBLE;
                        findViewById<LinearLayout>(R.id.resource_select_ll).visibility =
                            View.GONE;
                    }
                    R.id.destination_shop_cart -> {
                        Log.i("TTTA", "首页点击：shop")
                        // 隐藏相应的fragment
                        transaction.hide(Community36Fragment.getInstance())
                        transaction.hide(HomeFragment.getInstance())
                        transaction.hide(MyCenterFragment.getInstance())
                        transaction.hide(DataResourcesFragment.getInstance())
                        transaction.show(ShopHomeNewFragment.getInstance())
                        // setSize is called on the shop fragment while the show transaction is
                        // still uncommitted; commit() itself only schedules the change.
                        ShopHomeNewFragment.getInstance().setSize()
                        // 提交事务
                        transaction.commit()
                        findViewById<LinearLayout>(R.id.resource_ll).visibility = View.VISIBLE;
                        findViewById<LinearLayout>(R.id.resource_select_ll).visibility =
                            View.GONE;
                    }
                    R.id.destination_product -> {
                        Log.i("TTTA", "首页点击：data")
                        // 隐藏相应的fragment
                        transaction.hide(Community36Fragment.getInstance())
                        transaction.hide(HomeFragment.getInstance())
                        transaction.hide(MyCenterFragment.getInstance())
                        transaction.hide(ShopHomeNewFragment.getInstance())
                        transaction.show(DataResourcesFragment.getInstance())
                        // 提交事务
                        transaction.commit()
                        // showGuide runs after commit() has been called for the product tab.
                        DataResourcesFragment.getInstance().showGuide()
                        findViewById<LinearLayout>(R.id.resource_ll).visibility = View.GONE;
                        findViewById<LinearLayout>(R.id.resource_select_ll).visibility =
                            View.VISIBLE;
                    }
                    R.id.destination_community -> {
                        Log.i("TTTA", "首页点击：shequ")
                        // 隐藏相应的fragment
                        transaction.show(Community36Fragment.getInstance())
                        transaction.hide(HomeFragment.getInstance())
                        transaction.hide(MyCenterFragment.getInstance())
                        transaction.hide(ShopHomeNewFragment.getInstance())
                        transaction.hide(DataResourcesFragment.getInstance())

                        // 提交事务
                        transaction.commit()
                        findViewById<LinearLayout>(R.id.resource_ll).visibility = View.VISIBLE;
                        findViewById<LinearLayout>(R.id.resource_select_ll).visibility =
                            View.GONE;
                    }
                }
                true
            }
        // The starting visibility matches the community tab, which the first transaction leaves
        // showing.
        findViewById<LinearLayout>(R.id.resource_ll).visibility = View.VISIBLE;
        findViewById<LinearLayout>(R.id.resource_select_ll).visibility =
            View.GONE;
        // Assigning selectedItemId here goes through the listener above, so the chosen tab's
        // fragment is shown just as if it had been tapped.
        when (default_p) {
            1 -> {
                bottomNavigationView.selectedItemId = R.id.destination_home
            }
            2 -> {
                bottomNavigationView.selectedItemId =
                    R.id.destination_product
            }
            3 -> {
                bottomNavigationView.selectedItemId =
                    R.id.destination_shop_cart
            }
            4 -> {
                bottomNavigationView.selectedItemId = R.id.destination_my
            }
        }

    }

    /**
     * Animates the view's left edge from its current position to the left edge (0) or the right
     * edge. For screenWidth 1080 and a 200 px wide view, targetX is 880. ObjectAnimator finds the
     * property "x" through DragWrapper.setX(Int), which re-lays out the view on each frame.
     */
    private fun snapToEdge(v: View, screenWidth: Int, toRight: Boolean) {
        val targetX = if (toRight) screenWidth - v.width else 0
        val animator =
            ObjectAnimator.ofInt(DragWrapper(v), "x", v.left, targetX)
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Animates the left edge back to originalX over 300 ms. OvershootInterpolator(1.5f) carries
     * the view past the target before it settles.
     */
    private fun snapBackToOriginalPosition(v: View, originalX: Int) {
        val animator =
            ObjectAnimator.ofInt(DragWrapper(v), "x", v.left, originalX)
        animator.duration = 300 // 动画持续时间
        animator.interpolator = OvershootInterpolator(1.5f) // 添加回弹效果
        animator.start()
    }

    /**
     * How close, in dp, the button's right side must be to the screen's right edge on release for
     * it to snap there. dpToPx uses the system density: at density 3.0, 100 dp is 300 px.
     */
    val SNAP_THRESHOLD_DP = 100f // 定义边缘感应的阈值（以dp为单位）
    private fun dpToPx(dp: Float): Float {
        return dp * Resources.getSystem().displayMetrics.density
    }

    /**
     * Touch state recorded on ACTION_DOWN: press time, the view's starting left/top, and the raw
     * finger position. MOVE uses these as drag offsets, and handleAnimationAndNavigation uses them
     * to tell a tap from a drag.
     */
    private var lastDownTime: Long = 0
    private var initialX = 0f
    private var initialY = 0f
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /**
     * Which of two looks the floating button has. true means the icon_xiaoxi_new background with
     * floading_default hidden. false means the bg_main_xixoxi background with floading_default
     * visible.
     */
    var isShowXiaoxi = false

    /**
     * Created when the activity is constructed, so it runs on the main thread and may touch views.
     * Message 1000 plays a slide-out/slide-in sequence, while 2000 and 3000 set isShowXiaoxi to
     * true or false, apply the matching look and fade it in. Returning false lets the Handler's
     * own handleMessage run afterwards as well.
     */
    var mHnadler: Handler = Handler(Handler.Callback {
        when (it.what) {
            1000 -> {
                // Glide loads bg_main_xixoxi1 into floading_default before the slide starts.
                Glide.with(App.appContext).load(R.mipmap.bg_main_xixoxi1)
                    .into(findViewById<ImageView>(R.id.floading_default))
                // Slides floading_rl right by its own full width (RELATIVE_TO_SELF 0 to 1) over
                // 800 ms. The listener waits for the end of that slide before swapping images.
                val animation0 = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 1f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f,
                    TranslateAnimation.RELATIVE_TO_SELF, 0f
                )
                val accelerator = AccelerateInterpolator()
                animation0.interpolator = accelerator
                animation0.duration = 800
                findViewById<RelativeLayout>(R.id.floading_rl).startAnimation(animation0)
                animation0.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    // Once the slide-out ends, the look is switched to the icon_xiaoxi_new state
                    // and the panel slides back from one width to the right to its place in 600
                    // ms. isShowXiaoxi was already set to true by handleAnimationAndNavigation
                    // before message 1000 was sent.
                    override fun onAnimationEnd(animation: Animation?) {
                        findViewById<ImageView>(R.id.floading_default).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.floading_rl).setBackgroundResource(R.mipmap.icon_xiaoxi_new)
                        val animation1 = TranslateAnimation(
                            TranslateAnimation.RELATIVE_TO_SELF, 1f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0f
                        )
                        animation1.interpolator = accelerator
                        animation1.duration = 600
                        findViewById<RelativeLayout>(R.id.floading_rl).startAnimation(animation1)
                        Log.e("动画", "动画结束: ")

                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                        Log.e("动画", "动画持续: ")
                    }

                })
            }

            2000 -> {
                this.isShowXiaoxi = true
                findViewById<ImageView>(R.id.floading_default).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.floading_rl).setBackgroundResource(R.mipmap.icon_xiaoxi_new)
                var accelerator = AccelerateInterpolator()
                val animation1 = AlphaAnimation(0f, 1f)
                animation1.setInterpolator(accelerator)
                animation1.duration = 1000
                findViewById<RelativeLayout>(R.id.floading_rl).startAnimation(animation1)

            }

            3000 -> {
                this.isShowXiaoxi = false
                findViewById<ImageView>(R.id.floading_default).setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.floading_rl).setBackgroundResource(R.mipmap.bg_main_xixoxi)
                val accelerator = AccelerateInterpolator()
                val animation1 = AlphaAnimation(0f, 1f)
                animation1.setInterpolator(accelerator)
                animation1.duration = 1000
                findViewById<RelativeLayout>(R.id.floading_rl).startAnimation(animation1)

            }
        }
        return@Callback false
    });

    /**
     * Moves floading_rl with the finger, keeping it in the right half of the screen, and decides
     * on release whether the gesture counts. The screen width is read again on every event.
     * Returning true for DOWN, MOVE and UP keeps the whole gesture coming to this listener; every
     * other action returns false.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val metrics=DisplayMetrics()
        (view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        val width = metrics.widthPixels
        when (event.getAction()) {

            MotionEvent.ACTION_DOWN -> {
                // 记录按下时的时间
                lastDownTime = System.currentTimeMillis()
                initialX = view.getLeft().toFloat()
                initialY = view.getTop().toFloat()
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                Log.e("动画", "ACTION_DOWN: ")
                return true;
            }
            MotionEvent.ACTION_MOVE -> {
                // The new position is the start position plus how far the finger has travelled in
                // raw screen coordinates, so it does not depend on the view's own moving frame.
                var dx = event.getRawX() - initialTouchX
                var dy = event.getRawY() - initialTouchY

                var newX = (initialX + dx).toInt()
                var newY = (initialY + dy).toInt()

                // The left edge is clamped to at least half the screen width. With width 1080 and
                // newX 300, the view is laid out at left 540. The vertical position is not
                // clamped.
                view.layout(
                    (Math.max(newX, width / 2)).toInt(),
                    newY,
                    (Math.max(newX, width / 2) + view.getWidth()), (newY + view.getHeight())
                );
                Log.e("动画", "ACTION_MOVE: ")
                return true;
            }
            MotionEvent.ACTION_UP -> {
                val leftEdge = view.left
                 val screenWidth = metrics.widthPixels
                // Compares the gap between the view's right side and the screen edge with the
                // threshold. With screen 1080, view width 200, left 820 and density 3, the gap is
                // 60 px, which is within 300 px, so the view snaps to left 880. A release farther
                // out leaves the view where it was dropped and runs no tap or state change.
                if (screenWidth - (leftEdge + view.width) <= dpToPx(SNAP_THRESHOLD_DP)) {
                    val targetX = screenWidth - view.width
                    view.layout(
                        targetX,
                        view.top,
                        targetX + view.width,
                        view.bottom
                    )
                    handleAnimationAndNavigation(event)
                }
                return true
            }
        }
        return false;
    }

    /**
     * Called only after a release that snapped the button to the right edge. From the collapsed
     * state (isShowXiaoxi false), any such release expands the button. From the expanded state, a
     * quick tap opens the AI or login screen, and anything else collapses it back.
     */
    private fun handleAnimationAndNavigation(event: MotionEvent) {

        if (this.isShowXiaoxi) {
            var currentTime: Long = System.currentTimeMillis()
            var duration = currentTime - lastDownTime;
            var moveX = event.getRawX()
            var moveY = event.getRawY()
            var moveDistance = Math.hypot(moveX.toDouble() - initialTouchX, moveY.toDouble() - initialTouchY);
            // 检测是否为点击操作
            if (duration < 300 && moveDistance < 10) { // 点击时间小于300毫秒且移动距离小于10认为是点击
                // 执行点击事件
                if (SpUtils.getInstance().getBoolean("IS_LOGIN_3")) {
                    // 已登录，启动AIActivity
                    val intent = Intent(this, AIActivity::class.java);
                    startActivity(intent);
                } else {
                    // 未登录，启动LoginActivity
                    val intent = Intent(this, LoginActivity::class.java);
                    startActivity(intent);
                }
            } else {
                // Collapsing restores the default look and fades it in. The layout call re-applies
                // the view's current bounds without moving it.
                this.isShowXiaoxi = false;
                // 显示背景图
                findViewById<ImageView>(R.id.floading_default).setVisibility(View.VISIBLE)
                findViewById<RelativeLayout>(R.id.floading_rl).setBackgroundResource(R.mipmap.bg_main_xixoxi)
                Log.e("动画", "ACTION_UP:三角 ")
                // 淡入动画
                applyFadeAnimation(findViewById<RelativeLayout>(R.id.floading_rl))
                findViewById<RelativeLayout>(R.id.floading_rl).layout(
                    findViewById<RelativeLayout>(R.id.floading_rl).left,
                    findViewById<RelativeLayout>(R.id.floading_rl).top,

                    findViewById<RelativeLayout>(R.id.floading_rl).left + findViewById<RelativeLayout>(
                        R.id.floading_rl
                    ).getWidth(), findViewById<RelativeLayout>(
                        R.id.floading_rl
                    ).top + findViewById<RelativeLayout>(R.id.floading_rl).height
                );
            }
        } else {
            // Sets the expanded state at once, so the next qualifying release is tested as a tap.
            // The visual change is delayed: bg_main_xixoxi2 is shown first, and message 1000
            // starts the slide sequence one second later.
            this.isShowXiaoxi = true;
            Log.e("动画", "ACTION_UP: 头像")

            findViewById<RelativeLayout>(R.id.floading_rl).layout(
                findViewById<RelativeLayout>(R.id.floading_rl).left,
                findViewById<RelativeLayout>(R.id.floading_rl).top,

                findViewById<RelativeLayout>(R.id.floading_rl).left + findViewById<RelativeLayout>(
                    R.id.floading_rl
                ).getWidth(), findViewById<RelativeLayout>(
                    R.id.floading_rl
                ).top + findViewById<RelativeLayout>(R.id.floading_rl).height
            );
            // 显示小息
            Glide.with(App.appContext).load(R.mipmap.bg_main_xixoxi2)
                .into(findViewById<ImageView>(R.id.floading_default))
            mHnadler.sendEmptyMessageDelayed(1000, 1000)
        }
    }

    /**
     * Gives ObjectAnimator an Int "x" setter that moves a view horizontally by re-laying it out at
     * the new left edge, keeping its top, bottom and width.
     */
    class DragWrapper(private val mView: View) {
        fun setX(x: Int) {
            mView.layout(x, mView.top, x + mView.width, mView.bottom)
        }

    }

    /**
     * 应用渐变动画
     */
    private fun applyFadeAnimation(view: View) {
        // Fades the view from fully transparent to opaque over 1000 ms, accelerating.
        val fadeInAnimation = AlphaAnimation(0f, 1f)
        fadeInAnimation.duration = 1000 // 动画持续时间
        val accelerator = AccelerateInterpolator()
        fadeInAnimation.setInterpolator(accelerator)
        view.startAnimation(fadeInAnimation)
    }

    /**
     * Fetches the agreement record. On resultCode "00000000" it stores the document's downUrl in
     * yinsiUrl and shows the consent dialog if XIEYI_OK is not yet true. A failed request or
     * unparseable response shows no dialog, and parse errors are only printed.
     */
    private fun getXie() {
        HttpUtils.getRequestData4get(
            "apk/agreement-manage/v1/getAppProtocolById?id=1021786124995137562&prodCode=fxcloud2.0"
        ) { aBoolean, result ->
            Logger.i("获取用户协议：" + result)
            if (aBoolean) {
                try {
                    val data = Gson().fromJson<XieYiBean>(result, XieYiBean::class.java)
                    if (data.resultCode == "00000000") {
                        yinsiUrl = data.data.downUrl;
                        var xieyienbe = SpUtils.getInstance().getBoolean("XIEYI_OK");
                        if (!xieyienbe) {
                            showDialog()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 显示隐私协议弹窗
    private var yinsiUrl: String? = null
    /**
     * yinsiUrl is set in getXie just before this is called, so the link span has a URL to open.
     * The clickable span and the colour span cover the same range: the index of 《隐私协议》 in txt plus
     * its 6 characters. NormalDialog is non-cancelable, so the user must pick one of the two
     * buttons.
     */
    private fun showDialog() {
        val style = SpannableStringBuilder(txt)
        //设置部分文字点击事件
        val start = txt.indexOf("《隐私协议》", 0)

        val clickableSpan: ClickableSpan = TextClick()
        style.setSpan(clickableSpan, start, start + "《隐私协议》".length, SPAN_EXCLUSIVE_EXCLUSIVE)

        //设置部分文字颜色
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#F8A05C"))
        style.setSpan(
            foregroundColorSpan,
            start,
            start + "《隐私协议》".length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val dialog = NormalDialog(this@MainActivity)
        dialog.setCancelable(false)
        dialog.init(
            style,
            "不同意",
            "同意并使用",
            2,
            object : NormalDialog.DialogOnClickListener {
                // Agreeing stores XIEYI_OK = true before calling down(). updateApk checks that
                // flag, so the update check that was blocked in onCreate can now open the update
                // screen.
                override fun sureOnclick(dialog: NormalDialog) {
                    try {
                        SpUtils.getInstance().put("XIEYI_OK", true);
                        dialog.dismiss()
                        down()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Declining only finishes this activity; XIEYI_OK stays false, so the dialog
                // appears again on the next launch.
                override fun cancelOnclick(dialog: NormalDialog) {
                    finish()
                }

                override fun onDismiss() {}
            }, 0.4f
        )

        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("TTTA", "requestCode:" + requestCode)
        // Picture picker results are forwarded to PingFragmentUtil only when they succeed;
        // cancelled results are dropped.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                PingFragmentUtil.getInstance(this, getSupportFragmentManager())
                    .onActivityResultReceived(resultCode, data)
            }
        }
    }

    /**
     * Records the first-run choice in the "isFirstRun" preferences file through editor. Declining
     * stores true, closes the activity and ends the process; agreeing stores false and dismisses
     * the dialog. editor must already be set, which onCreate does.
     */
    private fun showHttpsDialog() {
        userHttpsDialog = UserHttpsDialog(this@MainActivity)
        userHttpsDialog!!.setCancelable(false)
        userHttpsDialog!!.init(
            "服务协议和隐私政策",
            object : UserHttpsDialog.DialogOnClickListener {
                override fun cancelOnclick(dialog: UserHttpsDialog) {
                    editor!!.putBoolean("isFirstRun", true)
                    editor!!.apply()
                    editor!!.commit()
                    finish()
                    System.exit(0)
                }

                override fun suerOnclick(dialog: UserHttpsDialog) {
                    editor!!.putBoolean("isFirstRun", false)
                    editor!!.apply()
                    editor!!.commit()
                    dialog.dismiss()
                }

                override fun onDismiss() {}
            },
            0.3f
        ).show()
    }

    /**
     * From API 21 it clears the translucent-status flag and lets the window draw the bar
     * background. LAYOUT_STABLE plus LAYOUT_FULLSCREEN let content extend under the status bar.
     * The bar colour is fully transparent from API 23 and a tinted colour on API 21–22. Below API
     * 21 the translucent-status flag is used instead.
     */
    private fun makeStatusBarTransparent(activity: Activity) {
        val window: Window = activity.getWindow()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) { // 21表示5.0
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            )
            var option = window.getDecorView().getSystemUiVisibility() or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView()
                .setSystemUiVisibility(option)
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                window.setStatusBarColor(Color.parseColor("#00000000"))
            } else {
                window.setStatusBarColor(Color.parseColor("#20000000"))
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    /**
     * An inner class, so the click can read the activity's yinsiUrl and call its startActivity. It
     * opens CommunityWebActivity with that URL under the "URL" extra.
     */
    inner class TextClick : ClickableSpan() {
        override fun onClick(widget: View) {
            val i = Intent(App.appContext, CommunityWebActivity::class.java)
            i.putExtra("URL", yinsiUrl)
            startActivity(i)
        }
    }

    // 版权价格
    private val compositeDisposable = CompositeDisposable()
    /**
     * Requests the price list on an IO thread and handles it on the main thread. Each resourceType
     * "1" to "6" writes its ownershipPrice to a PRICE_* key and its copyPrice to the matching
     * *_CUN key in SpUtils. Other types are skipped, and a later entry with the same type
     * overwrites an earlier one. On error only a log line is written, and prices stored earlier
     * stay as they were.
     */
    private fun selectPriceList() {
        val resultObservable: io.reactivex.Observer<CopyrightPriceListBean> =
            object : io.reactivex.Observer<CopyrightPriceListBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(data: CopyrightPriceListBean) {
                    Log.i("TTTA", "版权价格列表: " + Gson().toJson(data))
                    if (data.resultCode == "00000000") {
                        // The field is replaced by the latest response's list on every successful
                        // call.
                        copyrightPriceList = data.data
                        for (dto in copyrightPriceList) {
                            if (dto.resourceType == "1") {
                                SpUtils.getInstance().put("PRICE_IMAGE", dto.ownershipPrice)
                                SpUtils.getInstance().put("PRICE_IMAGE_CUN", dto.copyPrice)
                            } else if (dto.resourceType == "2") {
                                SpUtils.getInstance().put("PRICE_VOICE", dto.ownershipPrice)
                                SpUtils.getInstance().put("PRICE_VOICE_CUN", dto.copyPrice)
                            } else if (dto.resourceType == "3") {
                                SpUtils.getInstance().put("PRICE_VIDEO", dto.ownershipPrice)
                                SpUtils.getInstance().put("PRICE_VIDEO_CUN", dto.copyPrice)
                            } else if (dto.resourceType == "4") {
                                SpUtils.getInstance().put("PRICE_EBOOK", dto.ownershipPrice)
                                SpUtils.getInstance().put("PRICE_EBOOK_CUN", dto.copyPrice)
                            } else if (dto.resourceType == "5") {
                                SpUtils.getInstance().put("PRICE_D3D", dto.ownershipPrice)
                                SpUtils.getInstance().put("PRICE_D3D_CUN", dto.copyPrice)
                            } else if (dto.resourceType == "6") {
                                SpUtils.getInstance().put("PRICE_OTHER", dto.ownershipPrice)
                                SpUtils.getInstance().put("PRICE_OTHER_CUN", dto.copyPrice)
                            }
                        }
                    }
                }

                override fun onComplete() {}
                override fun onError(e: Throwable) {
                    Log.e("数据确权", "onError: " + e.message)
                }
            }
        Api.getApiService().selectPriceList()
            .subscribeOn(Schedulers.io()) //在IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
            .subscribe(resultObservable)
    }

    // 版权价格集合
    private var copyrightPriceList: List<CopyrightPriceListBean.DataDTO> = ArrayList()

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    /**
     * 获取版本信息
     */
    private fun getapk() {
        // Without a network, only a message dialog is shown. Otherwise the current and server
        // version names are compared as integers after the dots are removed. "2.1.0" becomes 210
        // and "2.0.9" becomes 209, so 210 > 209 opens the update screen. A version containing
        // anything but digits and dots makes parseInt throw.
        if (NetworkUtil.isNetwork(this)) {
            HttpUtils.getAPKDetail { aBoolean, result ->
                if (aBoolean) {
                    val jsonObject = JSONObject(
                        result
                    )
                    val resultCode = jsonObject.getString("resultCode")
                    if (resultCode == "00000000") {
                        val packageInfo = getPackageManager().getPackageInfo(
                            getPackageName(), 0
                        )
                        val currentVersion = packageInfo.versionName
                        // The installed version name is cached under APK_CURRENT_VERSION before
                        // the comparison, whatever its result.
                        SpUtils.getInstance()
                            .put("APK_CURRENT_VERSION", currentVersion)
                        val bean = Gson().fromJson<DownBean>(result, DownBean::class.java)
                        val newVersion = bean.data.versionNumber
                        if (Integer.parseInt(
                                newVersion.replace(
                                    ".",
                                    ""
                                )
                            ) > Integer.parseInt(packageInfo.versionName.replace(".", ""))
                        ) {
                            val intent = Intent(this@MainActivity, Dialog4ApkActivity::class.java)
                            startActivity(intent)
                        }
                    }
                }
            }
        } else {
            CustomProgressDialog(this, "请检查是否连接到网络！").show()
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo() {
        // Called from onResume for logged-in users. On resultCode "00000000" it caches the avatar
        // URL under both USER_AVATAR and USER_IMG and the nickname under USER_NICK_NAME_3. On a
        // failed request nothing is written, and the previous values stay.
        HttpUtils.getRequestData4get(
            "userInfo/user-basic-info/getUserInfo?prodCode=fxcloud2.0"
        ) { isSuccess, result ->
            if (isSuccess) {
                val basicBean = Gson().fromJson<UserInfoBean>(
                    result,
                    UserInfoBean::class.java
                )
                Log.i("拦截","查看用户资料 "+Gson().toJson(basicBean));
                if (basicBean.resultCode == "00000000") {
                    SpUtils.getInstance()
                        .put("USER_AVATAR", basicBean.data.imgUrl)
                    SpUtils.getInstance()
                        .put("USER_NICK_NAME_3", basicBean.data.nickName)
                    SpUtils.getInstance().put("USER_IMG", basicBean.data.imgUrl)
                }
            }
        }
    }

    /**
     * Asks for the camera permission with request code 15. The request is made only on API 23 and
     * above, and only when the check does not report it as granted.
     */
    private fun getPrimission() {
        val permissionCheck: Int
        val packageManager: PackageManager = getPackageManager()
        // 检查相机权限是否已授予
        permissionCheck = packageManager.checkPermission(Manifest.permission.CAMERA, "com.lorreto.ibookapp")
        if (permissionCheck != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permissions = arrayOf<String>(
                Manifest.permission.CAMERA
            )
            // 申请
            requestPermissions(permissions, 15)
        }
    }

    /**
     * 获取用户是否是联通用户状态
     */
    private fun getIsLian() {
        // IS_LIAN is set to true only when the response parses and has resultCode "00000000". It
        // is set to false for any other code or a failed request. If parsing throws, the exception
        // is printed and the stored value is left unchanged.
        HttpUtils.getRequestData4ChinaUnicomAndNoToast { aBoolean, result ->
            Log.i("TTTA", "查询是否是联通用户：" + result)
            try {
                if (aBoolean) {
                    val bean = Gson().fromJson<BaseBean>(
                        result,
                        BaseBean::class.java
                    )
                    if (bean.resultCode == "00000000") {
                        SpUtils.getInstance().put("IS_LIAN", true)
                    } else {
                        SpUtils.getInstance().put("IS_LIAN", false)
                    }
                } else {
                    SpUtils.getInstance().put("IS_LIAN", false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //是否开通店铺
    private fun selectByStoreStatus() {
        // Queries store status by the phone number cached under LOGIN_PHONE_NUMBER_3, using an
        // empty string if none is stored. resultCode "store-00000005" stores the store name, and
        // any other code stores an empty STORE_NAME. Errors are ignored, so the previous
        // STORE_NAME stays.
        Api.getApiService().selectByStoreStatus(
            SpUtils.getInstance().getString("LOGIN_PHONE_NUMBER_3", "")
        ).subscribeOn(Schedulers.io()) //在IO线程进行网络请求
            .observeOn(AndroidSchedulers.mainThread()) //回到主线程去处理请求结果
            .subscribe(object : io.reactivex.Observer<StoreInfoBean> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(storeInfoBean: StoreInfoBean) {
                    Log.e(
                        "mainactivity",
                        "storeInfoBean: " + Gson().toJson(storeInfoBean)
                    )
                    if (storeInfoBean.resultCode == "store-00000005") {
                        SpUtils.getInstance().put(
                            "STORE_NAME",
                            storeInfoBean.data.storeName
                        )
                    } else {
                        SpUtils.getInstance().put("STORE_NAME", "")
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Reads the installed version name and passes it to updateApk with phoneType and apkType both
     * "1". A missing package is caught and printed, and then no check is sent. Called from
     * onCreate and again after the user agrees in showDialog.
     */
    private fun down() {
        val packageManager: PackageManager
        var versionName: String? = ""
        try {
            packageManager = getPackageManager()
            val packInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = packInfo.versionName
            updateApk(versionName!!, "1", "1")
            Logger.i("获取当前版本信息：" + packageManager.getPackageInfo(packageName, 0).versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }


    private fun updateApk(
        apkVersion: String,
        phoneType: String,
        apkType: String
    ) {
        // The version and type values are concatenated into the query string as given, without URL
        // encoding.
        HttpUtils.getRequestData4get(
            "apk/apk-manage/v1/checkVersion?version=" + apkVersion + "&phoneType=" + phoneType + "&apkType=" + apkType + "&prodCode=fxcloud2.0"
        ) { aBoolean, result ->
            if (aBoolean) {
                Logger.i("获取APK信息：" + result)
                val data = Gson().fromJson<DownOpoBean>(
                    result,
                    DownOpoBean::class.java
                )
                // The update screen opens only when all of these hold: the request succeeded,
                // resultCode is "00000000", XIEYI_OK is true, and the server's msg equals the
                // exact upgrade text below. Any other combination does nothing.
                if (data.resultCode == "00000000") {
                    if (SpUtils.getInstance().getBoolean("XIEYI_OK")) {
                        if (data.data.msg == "请升级版本") {
                            update_intent = Intent(
                                this@MainActivity,
                                Dialog4ApkActivity::class.java
                            )
                            // The update screen receives the target version, the download URL, the
                            // server message, the file size as a Long, and defaultUpdate, under
                            // the extra names it reads.
                            update_intent.putExtra("versionName", data.data.version)
                            update_intent.putExtra("mVersion_path", data.data.downloadUrl)
                            update_intent.putExtra("upDesc", data.data.msg)
                            update_intent.putExtra("fileSize", data.data.fileSize.toLong());
                            update_intent.putExtra("default_update", data.data.defaultUpdate);

                            startActivity(update_intent)
                        }
                    }
                }
            }
        }
    }

}
