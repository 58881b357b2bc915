/*
 * search trims the keyword, resets pageIndex to 0 and calls getData, which sends a request built
 * from type, keyword and pageIndex; the callback posts showList to the UI thread. showList sets
 * hasMore from the page size. The scroll listener clears that flag before each next-page request,
 * so at most one next page is asked for per full page received.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.callback.PlaceListCallback;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.adapters.DataListAdapter;
import com.dalmelin.pj333.databinding.ActivitySeaAddLkBinding;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.NRequestManager;
import com.dalmelin.pj333.net.common.dto.SearchScenicSpotDto;
import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.net.util.PublicUtil;

import java.util.List;

/**
 * Keyword search of the scenic spots of one list type (1 domestic, 2 foreign, 3 VR), paged like
 * DataLisActivity322: page 0 replaces the results, a scroll to the end asks for the next page.
 */
public class AddressLKSearchActivity322 extends BaseActivity322<ActivitySeaAddLkBinding> {
    public int pageIndex = 0;
    private int type = 1;
    private String keyword = "";
    /**
     * Set only when a page held 20 or more items. For example, 20 items give true, and a scroll to
     * the end loads page 1; 7 items give false, and paging stops.
     */
    private boolean hasMore = false;
    private DataListAdapter adapter;

    public static void startIntent(Context context, int type) {
        Intent starter = new Intent(context, AddressLKSearchActivity322.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_sea_add_lk;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // Without the extra, type stays 1.
            type = getIntent().getIntExtra("type", 1);
        }
        adapter = new DataListAdapter(this::openSpot);
        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down.
                if (hasMore && !recyclerView.canScrollVertically(1)) {
                    hasMore = false;
                    pageIndex++;
                    getData();
                }
            }
        });
        viewBinding.tvSearch.setOnClickListener(v -> search());
    }

    private void search() {
        keyword = viewBinding.etSearch.getText().toString().trim();
        // Trimming first makes a spaces-only entry count as empty, which only shows a toast.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入景点名称", Toast.LENGTH_SHORT).show();
            return;
        }
        PublicUtil.closeKeyboard(viewBinding.etSearch, this);
        pageIndex = 0;
        getData();
    }

    /**
     * Same dto as DataLisActivity322 for the type, with the keyword; type 2 searches every
     * country.
     */
    private void getData() {
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setUserUpload(false);
        searchScenicSpotDto.setKeyword(keyword);
        // Any type other than 1 or 3 takes the google branch, and only type 1 sets international
        // to false.
        if (type == 3) {
            searchScenicSpotDto.setTag("720yun");
        } else if (type == 1) {
            searchScenicSpotDto.setTag("baidu");
            searchScenicSpotDto.setInternational(false);
        } else {
            searchScenicSpotDto.setTag("google");
        }
        searchScenicSpotDto.setPageIndex(pageIndex);
        NRequestManager.getStreetListNew(searchScenicSpotDto, new PlaceListCallback() {
            @Override
            public void onScenicSpots(List<ScenicSpotVO> data) {
                // The callback thread is not assumed to be the UI thread, so adapter and view
                // updates are posted there.
                runOnUiThread(() -> showList(data));
            }

            @Override
            public void onCountries(List<CountryVO> data) {

            }
        });
    }

    private void showList(List<ScenicSpotVO> scenicSpotVOList) {
        if (pageIndex == 0) {
            adapter.setItems(scenicSpotVOList);
        } else {
            adapter.addItems(scenicSpotVOList);
        }
        // A null page counts as empty and ends paging.
        hasMore = scenicSpotVOList != null && scenicSpotVOList.size() >= 20;
        // The empty text depends on the adapter's total, so an empty later page keeps the earlier
        // results and hides it.
        viewBinding.tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a spot as DataLisActivity322 does, VIP gate included (the base class's VIP hint).
     */
    private void openSpot(ScenicSpotVO model) {
        // The VIP dialog appears only when all three hold: a VIP spot, payment required, and
        // MAP_VR not usable. Otherwise the spot opens.
        if (model.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            showVipDialog(0);
        } else {
            WebActivity322.startMe(this, model);
        }
    }
}
