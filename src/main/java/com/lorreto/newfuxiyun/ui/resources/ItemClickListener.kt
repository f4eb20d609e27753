package com.lorreto.newfuxiyun.ui.resources

import android.content.Intent
import com.lorreto.newfuxiyun.ui.resources.activity.VideoPlayActivity
import com.lorreto.newfuxiyun.ui.resources.adapter.VideoResourceAdapter

/**
 * A tap on a showcase video of the data tab plays it: VideoPlayActivity looks the video up by the id
 * of the row.
 */
class ItemClickListener(private val fragment: DataResourcesFragment) : VideoResourceAdapter.onItemClickListener {
    override fun onItemClick(position: Int) {
        val video = fragment.mList?.getOrNull(position) ?: return
        val intent = Intent(fragment.requireContext(), VideoPlayActivity::class.java)
        intent.putExtra("resourceId", video.id)
        fragment.startActivity(intent)
    }
}
