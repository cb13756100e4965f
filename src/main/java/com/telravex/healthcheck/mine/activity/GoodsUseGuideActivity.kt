/*
 * Offers two links to a device's guide pages, and each opens WebContentActivity with a page title
 * and an address. init and goWebActivity both read the "bundle" extra of the launching intent:
 * "title" names the toolbar and "id" selects the device's pair of addresses. getUrl then picks the
 * quick-start page or the other page by comparing the clicked title with the quick_start string.
 */
package com.telravex.healthcheck.mine.activity

import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.telravex.healthcheck.R
import com.telravex.healthcheck.base.BaseActivity
import com.telravex.healthcheck.base.turnTo
import com.telravex.healthcheck.databinding.ActivityGoodsUseGuideBinding

class GoodsUseGuideActivity : BaseActivity<ActivityGoodsUseGuideBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_goods_use_guide

    override fun init() {
        ImmersionBar.with(this).apply {
            titleBar(binding.tc.toolbar)
            statusBarDarkFont(true)
        }.init()

        // A missing bundle leaves the title null and makes the id null in goWebActivity as well.
        val bundle = intent.getBundleExtra("bundle")
        val title = bundle?.getString("title")
        binding.tc.title.text = title
        binding.tc.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        binding.userGuide.setOnClickListener {
            goWebActivity(getString(R.string.quick_start))
        }
        binding.goodsInfo.setOnClickListener {
            goWebActivity(getString(R.string.goods_info))
        }

    }

    private fun goWebActivity(pageTitle: String) {
        // The bundle is read again on each click instead of being cached, so the id comes from the
        // current intent.
        val bundle = intent.getBundleExtra("bundle")
        val id = bundle?.getInt("id")
        turnTo(WebContentActivity::class.java) {
            // WebContentActivity receives the visible title and the resolved address under "title"
            // and "url".
            bundleOf(
                Pair("title", pageTitle),
                Pair("url", getUrl(id, pageTitle))
            )
        }
    }

    // 根据设备类型和入口返回说明页地址
    private fun getUrl(id: Int?, pageTitle: String): String {
        // Ids 0 to 4 each map to two pages; a null id or any other number yields an empty string.
        // Bundle.getInt returns 0 when "id" is absent but the bundle exists, so that case falls
        // into branch 0. Example: id 2 with the quick-start title gives the first address of
        // branch 2, and any other title gives the second.
        return when (id) {
            4 -> {
                // Matching uses the localized text, so only a title equal to
                // getString(R.string.quick_start) selects the first address; goods_info and any
                // other title fall through to the second.
                if (pageTitle == getString(R.string.quick_start)) {
                    "https://www.guide-host.example:8102/yjjk/shuimingtiaodai/index.html"
                } else {
                    "https://www.guide-host.example:8102/yjjk/lichuangshuoming/index.html"
                }
            }
            3 -> {
                if (pageTitle == getString(R.string.quick_start)) {
                    "https://www.guide-host.example:8102/yjjk/huanban/index.html"
                } else {
                    "https://www.guide-host.example:8102/yjjk/xueyashuoming/index.html"
                }
            }
            2 -> {
                if (pageTitle == getString(R.string.quick_start)) {
                    "https://www.guide-host.example:8102/yjjk/xueyangcaozuo/index.html"
                } else {
                    "https://www.guide-host.example:8102/yjjk/xueyangshuoming/index.html"
                }
            }
            1 -> {
                if (pageTitle == getString(R.string.quick_start)) {
                    "https://www.guide-host.example:8102/yjjk/xindiancaozuo/index.html"
                } else {
                    "https://www.guide-host.example:8102/yjjk/xindianshuoming/index.html"
                }
            }
            0 -> {
                if (pageTitle == getString(R.string.quick_start)) {
                    "https://www.guide-host.example:8102/yjjk/shouMing/index.html"
                } else {
                    "https://www.guide-host.example:8102/yjjk/wendu/index.html"
                }
            }
            else -> {
                ""
            }
        }
    }


}
