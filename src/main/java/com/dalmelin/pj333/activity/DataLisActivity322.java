/*
 * Shows a two-column, paged grid of scenic spots fetched with NRequestManager.getStreetListNew.
 * The type extra chooses the query: type 3 uses tag 720yun, type 1 uses baidu with international
 * off, and type 2 uses google for one country id. onLoadMore advances pageIndex and fetches again.
 * Page 0 replaces the adapter's items and later pages append to them. Tapping an item opens
 * WebActivity322 unless a VIP gate applies, and a search icon leading to
 * AddressLKSearchActivity322 appears when CacheUtils.isNeedPay is true.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import app.map.callback.PlaceListCallback;
import com.common.base.dialog.VipPayDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.adapters.DataListAdapter;
import com.dalmelin.pj333.databinding.FragmentItemListTransBinding;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.dialog.DialogVipHint;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.NRequestManager;
import com.dalmelin.pj333.net.common.dto.SearchScenicSpotDto;
import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;

import java.util.List;

public class DataLisActivity322 extends BaseActivity322<FragmentItemListTransBinding> implements OnLoadMoreListener {
    /**
     * A zero-based page number that only onLoadMore increments. Page 0 fills the adapter and later
     * pages append.
     */
    public int pageIndex = 0;

    // 1 国内景点 2 国外景点 3 VR景观
    private int type = 1;
    private DataListAdapter adapter;
    /**
     * Country id sent with type 2 queries; it is -1 when the extra is missing.
     */
    private long id = -1;
    /**
     * Read only when type is not 1 or 3: it feeds the titles and the type 2 international check.
     */
    private String title;

    /**
     * Suits types 1 and 3, whose titles are fixed. Type 2 needs the overload that also passes a
     * title.
     */
    public static void startIntent(Context context, int type, long countryId) {
        Intent starter = new Intent(context, DataLisActivity322.class);
        starter.putExtra("type", type);
        starter.putExtra("id", countryId);
        context.startActivity(starter);
    }

    public static void startIntent(Context context, int type, long countryId, String title) {
        Intent starter = new Intent(context, DataLisActivity322.class);
        starter.putExtra("type", type);
        starter.putExtra("id", countryId);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_item_list_trans;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        if (getIntent() != null) {
            // Falls back to type 1 and id -1 when the extras are missing.
            type = getIntent().getIntExtra("type", 1);
            id = getIntent().getLongExtra("id", -1);
            title = getIntent().getStringExtra("title");
        }
        // Any type other than 1 or 3 builds the text from title. For example, type 2 with title
        // "日本" gives the toolbar "日本景点" and the heading "日本景点展示".
        setTitle322(type == 1 ? "国内景点" : (type == 3 ? "VR景观" : (title + "景点")));  //1 国内景点 2 国外各个地区景点
        viewBinding.titleText.setText(type == 1 ? "国内景点展示" : (type == 3 ? "VR景观" : (title + "景点展示")));
        // The icon goes through the base setRightImage, so its clicks reach onRightImageClick
        // below.
        if (CacheUtils.isNeedPay()) {//打开搜索
            setRightImage(R.mipmap.search_right);
        }
        inits();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on isUserAdControl returning true, otherwise adControl is null here.
        adControl.showAd(viewBinding.adLayout, this);
    }

    @Override
    public void onRightImageClick(View view) {
        super.onRightImageClick(view);
        AddressLKSearchActivity322.startIntent(this, type);
    }

    private void onItemClick(ScenicSpotVO model) {
        openSpot(model);
    }

    private void openSpot(ScenicSpotVO model) {
        // Only VIP spots are gated, and only when payment is needed and the MAP_VR feature is not
        // usable; everything else opens directly.
        if (model.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint dialog = DialogVipHint.newInstance(null);
            dialog.setListener(this::onVipHintResult);
            dialog.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            WebActivity322.startMe(this, model);
        }
    }

    /**
     * Same flow as the base class: "1" leads to payment for a logged-in user or to the login hint
     * otherwise, and every other result is ignored.
     */
    private void onVipHintResult(String s) {
        if (s.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                VipPayDialog dialog = new VipPayDialog(this) {};
                dialog.show();
            } else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setListener(this::onLoginHintResult);
                dialog.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    private void onLoginHintResult(String s) {
        startActivity(new Intent(this, LoginActivity322.class));
    }

    private void inits() {
        adapter = new DataListAdapter(this::onItemClick);
        viewBinding.recyclerView.setAdapter(adapter);
        // Two columns; pull-to-refresh is turned off below, so paging happens only through
        // load-more.
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(DataLisActivity322.this, 2));
        viewBinding.refreshLayout.setOnLoadMoreListener(this);
        viewBinding.refreshLayout.setEnableRefresh(false);
        getData();
    }

    /**
     * Each branch builds a SearchScenicSpotDto with an empty keyword and the current pageIndex.
     * Any type other than 1, 2 or 3 sends no request and leaves the list empty.
     */
    private void getData() {
        if (type == 3) {
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("720yun");
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new PlaceListCallback() {
                // A null or empty page leaves the items and the load-more switch unchanged but
                // still ends the spinner. A page of 20 or more keeps load-more on; a page of 7
                // turns it off as the last page.
                private void showList(List<ScenicSpotVO> scenicSpotVOList) {
                    if (null != scenicSpotVOList && !scenicSpotVOList.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setItems(scenicSpotVOList);
                        } else {
                            adapter.addItems(scenicSpotVOList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotVOList.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onScenicSpots(List<ScenicSpotVO> scenicSpotVOList) {
                    // Adapter and refresh-layout changes are routed to the UI thread, whichever
                    // thread delivers the callback.
                    runOnUiThread(() -> showList(scenicSpotVOList));
                }

                @Override
                public void onCountries(List<CountryVO> countryVOList) {

                }
            });
        } else if (type == 1) { //国内景区
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            searchScenicSpotDto.setTag("baidu");
            searchScenicSpotDto.setInternational(false);
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new PlaceListCallback() {
                private void showList(List<ScenicSpotVO> scenicSpotVOList) {
                    if (null != scenicSpotVOList && !scenicSpotVOList.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setItems(scenicSpotVOList);
                        } else {
                            adapter.addItems(scenicSpotVOList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotVOList.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onScenicSpots(List<ScenicSpotVO> scenicSpotVOList) {
                    runOnUiThread(() -> showList(scenicSpotVOList));
                }

                @Override
                public void onCountries(List<CountryVO> countryVOList) {

                }
            });
        } else if (type == 2) { //国外景区
            SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
            searchScenicSpotDto.setUserUpload(false);
            searchScenicSpotDto.setKeyword("");
            // The title must be non-null here, so type 2 has to be started with the four-argument
            // startIntent. The title "中国" leaves the international flag unset.
            if (!title.equals("中国")) {
                searchScenicSpotDto.setInternational(true);
            }
            searchScenicSpotDto.setCountryId(id);
            searchScenicSpotDto.setTag("google");
            searchScenicSpotDto.setPageIndex(pageIndex);
            NRequestManager.getStreetListNew(searchScenicSpotDto, new PlaceListCallback() {
                private void showList(List<ScenicSpotVO> scenicSpotVOList) {
                    if (null != scenicSpotVOList && !scenicSpotVOList.isEmpty()) {
                        if (pageIndex == 0) {
                            adapter.setItems(scenicSpotVOList);
                        } else {
                            adapter.addItems(scenicSpotVOList);
                        }
                        viewBinding.refreshLayout.setEnableLoadMore(scenicSpotVOList.size() >= 20);
                    }
                    viewBinding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onScenicSpots(List<ScenicSpotVO> scenicSpotVOList) {
                    runOnUiThread(() -> showList(scenicSpotVOList));
                }

                @Override
                public void onCountries(List<CountryVO> countryVOList) {

                }
            });
        }

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before fetching. For example, after page 0 has loaded, the first load-more
        // asks for page 1 and its items are appended.
        pageIndex++;
        getData();
    }
}
