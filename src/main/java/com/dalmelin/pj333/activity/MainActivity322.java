/*
 * Hosts four pages in a ViewPager2 with swiping turned off, so the four bottom tab layouts are the
 * only way to change page. Each tab click calls selectTab to swap the icons and then jumps
 * straight to that page. On first launch the current time is saved under "USE_TIME". Back press
 * opens an exit dialog whose callback finishes the activity, and every resume asks adControl to
 * show an ad in the container. The page list is built in initView and handed to MyPagerAdapter,
 * which serves entries by position.
 */
package com.dalmelin.pj333.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.databinding.ActivityMains323Binding;
import com.dalmelin.pj333.dialog.DialogExit272;
import com.dalmelin.pj333.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity322 extends BaseActivity322<ActivityMains323Binding> {

    /**
     * List order fixes the page indices 0 to 3 that the tab listeners and selectTab rely on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = {"地图", "街景", "水平校准", "设置"};

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_mains323;
    }

    @Override
    public void initView() {
        mFragments.add(MapFragment322.newInstance());
        mFragments.add(ToolListFragment322.newInstance());
        mFragments.add(new HorizontalActivity322());
        mFragments.add(MyMineFragment322.newInstance());

        // Record the time of the first launch
        if ((long) SharePreferenceUtils.get("USE_TIME", 0L) == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }

        MyPagerAdapter myFragAdapter = new MyPagerAdapter(MainActivity322.this);
        myFragAdapter.setFragments(mFragments);
        viewBinding.viewPager.setAdapter(myFragAdapter);
        // A limit of 4 covers all three pages beside the current one, so every page stays alive
        // once it has been created.
        viewBinding.viewPager.setOffscreenPageLimit(4);
        // With swiping off, the page can only change through the tab clicks, which keeps the icons
        // in step with the page.
        viewBinding.viewPager.setUserInputEnabled(false);
        viewBinding.viewPager.setCurrentItem(0);

        viewBinding.layoutMap.setOnClickListener(view -> {
            selectTab(0);
            // Passing false jumps to the page with no scroll animation.
            viewBinding.viewPager.setCurrentItem(0, false);
        });

        viewBinding.layoutTools.setOnClickListener(view -> {
            selectTab(1);
            viewBinding.viewPager.setCurrentItem(1, false);
        });

        viewBinding.layoutHorizontal.setOnClickListener(view -> {
            selectTab(2);
            viewBinding.viewPager.setCurrentItem(2, false);
        });

        viewBinding.layoutMine.setOnClickListener(view -> {
            selectTab(3);
            viewBinding.viewPager.setCurrentItem(3, false);
        });
    }

    /**
     * Each icon takes its selected image only when its index matches: position 2 gives north_s for
     * the horizontal tab and the plain image for the other three.
     */
    private void selectTab(int position) {
        viewBinding.ivMap.setImageResource(position == 0 ? R.mipmap.mainicon1_s : R.mipmap.mainicon1_n);
        viewBinding.ivTools.setImageResource(position == 1 ? R.mipmap.iconmain2_s : R.mipmap.iconmain2_n);
        viewBinding.ivHorizontal.setImageResource(position == 2 ? R.mipmap.north_s : R.mipmap.north_n);
        viewBinding.ivMine.setImageResource(position == 3 ? R.mipmap.iconmain4_s : R.mipmap.iconmain4_n);
    }

    @Override
    public void onBackPressed() {
        DialogExit272 dialog = DialogExit272.newInstance();
        // The dialog's listener hands over a String, which closeActivity ignores before finishing.
        dialog.setListener(this::closeActivity);
        dialog.show(getSupportFragmentManager(), "DialogExit272");
    }

    private void closeActivity(String string) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume, so the ad is requested again each time the activity returns to
        // the front.
        adControl.showAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

    public class MyPagerAdapter extends FragmentStateAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the instance built in initView at that index, so setFragments must run
            // before the adapter is attached.
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero pages, so nothing is created before setFragments runs.
            return fragments == null ? 0 : fragments.size();
        }
    }
}
