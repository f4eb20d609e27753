/*
 * Turns the navigation list into pager pages. The page count and titles come from the list. For
 * each position, getItem picks a fragment class and passes it the entry's id, parsed as a long,
 * and its name. getTableView builds the custom tab view for a position and gives one exact title
 * an image background in place of plain text. getTableView uses getPageTitle, so tab labels and
 * page titles always agree.
 */
package com.lorreto.newfuxiyun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorreto.newfuxiyun.App;
import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.bean.NavigationBean;
import com.lorreto.newfuxiyun.fragment.ArtGalleryFragment;
import com.lorreto.newfuxiyun.fragment.BookFragment;
import com.lorreto.newfuxiyun.fragment.CloudMallFragment;
import com.lorreto.newfuxiyun.fragment.CultureFragment;
import com.lorreto.newfuxiyun.fragment.HomeFragment;
import com.lorreto.newfuxiyun.fragment.MuseumFragment;
import com.lorreto.newfuxiyun.fragment.RedFragment;
import com.lorreto.newfuxiyun.fragment.YaCultureFragment;

import java.util.List;

public class MainViewPagerAdapter extends FragmentPagerAdapter {

    private Context context;

    /**
     * Shared by getCount, getPageTitle, getItem and getTableView, so it must not be null. Each
     * entry's nav_id must parse as a long for every page except one built as CloudMallFragment.
     */
    List<NavigationBean.DataBean> navigationList;

    public MainViewPagerAdapter(@NonNull FragmentManager fm, Context context, List<NavigationBean.DataBean> navigationList) {
        super(fm);
        this.context = context;
        this.navigationList = navigationList;
    }

    public View getTableView(int position) {
        // Inflated with a null parent, so the caller has to attach the returned view, and layout
        // params from the root of the XML are not applied.
        View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.layout_tab, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_item_textview);
        // Exact match on that one title: its tab gets transparent text over the wenhuake_normal
        // image with extra side padding, so the image is what shows. All other tabs only get their
        // text.
        if((getPageTitle(position)).equals("文化课")){
            tv.setText(getPageTitle(position));
            tv.setTextColor(App.getAppContext().getResources().getColor(R.color.colorTransparent));
            tv.setBackgroundResource(R.mipmap.wenhuake_normal);
            tv.setPadding(10,0,20,0);
        }else{
            tv.setText(getPageTitle(position));
        }
        return view;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The name check runs before any position check. Any entry whose name contains that text
        // becomes a RedFragment at whatever position it sits. Example: such a name at position 3
        // gives a RedFragment, not a CultureFragment.
        if (navigationList.get(position).getNav_name().contains("红色")) {
            // Long.parseLong throws NumberFormatException if nav_id is null or not numeric, so a
            // bad id fails when the page is created, not when the adapter is built.
            return new RedFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        if (position == 1) {
            return new HomeFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        if(position ==2){
            return new ArtGalleryFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        if(position ==3){
            return new CultureFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        if (position == 4) {
            return new MuseumFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        if (position == 5) {
            return new BookFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        if (position == 6) {
            return new YaCultureFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());
        }
        // Position 7 takes neither id nor name, so its nav_id is never parsed. Position 0 and
        // positions 8 and above fall through to HomeFragment, just as position 1 does.
        if (position == 7) {
            return new CloudMallFragment();
        }
         else {
            return new HomeFragment(Long.parseLong(navigationList.get(position).getNav_id()), navigationList.get(position).getNav_name());

        }
    }

    @Override
    public int getCount() {
        return navigationList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return navigationList.get(position).getNav_name();
    }
}
