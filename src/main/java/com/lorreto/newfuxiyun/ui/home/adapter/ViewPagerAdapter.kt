package com.lorreto.newfuxiyun.ui.home.adapter

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * fm must not be null; the !! throws during construction otherwise.
 */
class ViewPagerAdapter(
        fm: FragmentManager?,
        /**
         * Page Fragment列表
         */
        var mFragmentList: List<Fragment>?,
        /**
         * 标题Title的内容
         */
        var titleArr: Array<String>
) : FragmentPagerAdapter(fm!!) {
    /**
     * 获取索引为position的Fragment
     * @param position
     * @return Fragment
     */
    override fun getItem(position: Int): Fragment {
        // Needs a non-null list; a null list gives a count of 0, so no page is requested.
        return mFragmentList!![position]
    }

    /**
     * 获取Fragment的个数
     * @return int
     */
    override fun getCount(): Int {
        return if (mFragmentList != null) mFragmentList!!.size else 0
    }

    /**
     * 重写父类的方法，获取每个Page的Title
     * @param position
     * @return CharSequence
     */
    override fun getPageTitle(position: Int): CharSequence? {
        // titleArr needs an entry for every page index, or this throws.
        return titleArr[position]
    }

    /**
     * 重写父类的方法，不销毁position位置的Fragment
     * @param container 容器
     * @param position 索引
     * @param obj 实例
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 保留Fragment，不做任何处理
    }
}
