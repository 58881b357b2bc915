/*
 * Builds a tools screen inside a fragment: a horizontal strip of five tool entries with a moving
 * scroll indicator, two grids of scenic spots and a grid of countries, each grid filled from an
 * NRequestManager response. initData wires everything together. It first calls initViews, which
 * starts the three network loads, and initToolLine, then looks up the app-bar views that
 * onOffsetChanged later reads, so those fields hold values only once initData has run. The tool
 * strip and the collapsed toolbar open the same five screens, each behind checkGpsEnabled and a
 * permission request. Spot taps go through openScenicSpot, which may show a chain of VIP dialogs
 * instead of opening WebActivity322.
 */
package com.dalmelin.pj333.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.map.callback.PlaceListCallback;
import com.common.base.dialog.VipPayDialog;
import app.map.util.PermissionUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.adapters.DataListAdapter;
import com.dalmelin.pj333.adapters.LineIndicatorAdapter;
import com.dalmelin.pj333.adapters.ListTabCityAdapter;
import com.dalmelin.pj333.bean.ToolsBean;
import com.dalmelin.pj333.databinding.FragmentToollistBinding;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.dialog.DialogVipHint;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.NRequestManager;
import com.dalmelin.pj333.net.common.dto.SearchScenicSpotDto;
import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own AppBarLayout so that the collapse offset decides the mask colours and which
 * toolbar is visible; the public view fields below are assigned in initData and read in
 * onOffsetChanged.
 */
public class ToolListFragment322 extends BaseFragment322<FragmentToollistBinding> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Entries for the horizontal tool strip; it starts empty in the constructor and is filled by
     * initToolLine, whose click handler tells entries apart only by their strImg text.
     */
    public List<ToolsBean> toolList;
    public LineIndicatorAdapter lineAdapter;
    public View toolbarSearchLayout;
    public View titleBigMask, toolbarSearchMask, smallToolbarMask;
    public View toolbarSmallLayout;
    /**
     * lineParent is the indicator track, and lineChild is the bar moved along it by translationX
     * while the tool strip scrolls.
     */
    public RelativeLayout lineParent;
    public View lineChild;
    public AppBarLayout appBarLayout;
    /**
     * Read once in initData; onOffsetChanged keeps its red, green and blue parts and replaces only
     * the alpha.
     */
    public int maskColor;

    /**
     * Listener for the login hint dialog; the passed string is not read, and each callback opens
     * LoginActivity322.
     */
    private void startLogin(String s) {
        startActivity(new Intent(requireActivity(), LoginActivity322.class));
    }

    /**
     * Result handler for DialogVipHint. Only the result "1" acts: if the cached user name is not
     * empty the pay dialog is shown, otherwise the login hint dialog is shown and its listener
     * leads to startLogin. Any other result does nothing.
     */
    private void handleLoginHintResult(String str) {
        if (str.equals("1")) {
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new VipPayDialog(requireActivity()) {
                }.show();
            } else {
                DialogLogHintNew dialog = DialogLogHintNew.newInstance();
                dialog.setListener(this::startLogin);
                dialog.show(getChildFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    /**
     * Both spot grids send taps through openScenicSpot, so the same VIP check applies to either
     * grid.
     */
    private void onTopSpotClicked(ScenicSpotVO scenicSpotVO) {
        openScenicSpot(scenicSpotVO);
    }

    private void onGridSpotClicked(ScenicSpotVO scenicSpotVO) {
        openScenicSpot(scenicSpotVO);
    }

    /**
     * Same target as the type-3 button in initViews but with type 1; -1L fills the place where
     * loadCountryTabs passes a country id.
     */
    private void onMoreClicked(View view) {
        DataLisActivity322.startIntent(requireActivity(), 1, -1L);
    }


    /**
     * toolList is created here so that initToolLine can append to it.
     */
    public ToolListFragment322() {
        toolList = new ArrayList<>();
    }

    /**
     * Takes no arguments; all state is built by the constructor and by initData.
     */
    public static ToolListFragment322 newInstance() {
        return new ToolListFragment322();
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_toollist;
    }


    @Override
    public boolean isUserEvent() {
        return false;
    }


    /**
     * Order matters here: initToolLine needs viewBinding.toolsLayout, and the views that
     * onOffsetChanged reads are looked up in the lines after the listener is registered, all
     * within this same call.
     */
    @Override
    public void initData() {
        initViews();
        initToolLine();
        appBarLayout = rootView.findViewById(R.id.abl_bar);
        appBarLayout.addOnOffsetChangedListener(this);
        toolbarSearchLayout = rootView.findViewById(R.id.include_toolbar_search);
        toolbarSmallLayout =  rootView.findViewById(R.id.includetoolbarsmall);
        toolbarSearchMask = rootView.findViewById(R.id.v_toolbar_search_mask);
        titleBigMask = rootView.findViewById(R.id.v_title_big_mask);
        smallToolbarMask = rootView.findViewById(R.id.v_toolbar_small_mask);

        // Only the RGB of this colour is used; each offset change computes its own alpha.
        maskColor = getResources().getColor(R.color.f2f2f2);

        // The five small-toolbar buttons share one pattern: checkGpsEnabled must return true, then
        // permissions are requested and the screen opens only in onGranted. A denial, or a false
        // result from the GPS check, leaves the user on this screen and shows nothing.
        toolbarSmallLayout.findViewById(R.id.tvhb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), GetJWDActivity322.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        // tvDl opens MJMeasureActivity332 with argument 0, the same target as the strip's "地理测绘"
        // entry.
        toolbarSmallLayout.findViewById(R.id.tvDl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            MJMeasureActivity332.startIntent(requireActivity(),0);
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        // tvDc opens MagneticActivity322, the same target as the strip's "电磁探测" entry.
        toolbarSmallLayout.findViewById(R.id.tvDc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), MagneticActivity322.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        // ivgps opens LeDaActivity322, the same target as the strip's "GPS雷达" entry.
        toolbarSmallLayout.findViewById(R.id.ivgps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), LeDaActivity322.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });
        // ivnorth opens SouthGActivity322, the same target as the strip's "指南针" entry.
        toolbarSmallLayout.findViewById(R.id.ivnorth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkGpsEnabled()) {
                    PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(requireActivity(), SouthGActivity322.class));
                        }

                        @Override
                        public void onDenied() {
                        }
                    });
                }
            }
        });

        // The search bar is the only control in this method with no GPS or permission gate.
        viewBinding.searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearAddressActivity322.startIntent(requireActivity());
            }
        });
    }

    /**
     * Attaches the "more" and tabs buttons, then starts three independent loads. Each load
     * attaches its adapter before its request is sent, so a response always reaches an adapter
     * that is already bound to its RecyclerView.
     */
    public final void initViews() {
        viewBinding.btnMoreTypeThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataLisActivity322.startIntent(requireActivity(), 3, -1L);
            }
        });
        viewBinding.btnMoreTypeOne.setOnClickListener(this::onMoreClicked);
        viewBinding.btnOpenTabs.setOnClickListener(view -> TaTabActivity322.startIntent(requireActivity()));

        loadBaiduStreets();
        loadCountryTabs();
        loadStreetTiles();
    }

    /**
     * Builds the five fixed tool entries in display order, attaches the adapter, and ties the
     * indicator to the strip's horizontal scroll position.
     */
    public final void initToolLine() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        // Horizontal, so the computeHorizontalScroll values read in the scroll listener describe
        // this strip.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        lineParent = viewBinding.toolsLayout.findViewById(R.id.rl_line_parent);
        lineChild = viewBinding.toolsLayout.findViewById(R.id.view_line_child);
        RecyclerView recyclerView = viewBinding.toolsLayout.findViewById(R.id.recyclerViewTool);

        ToolsBean toolsBean = new ToolsBean();
        toolsBean.strImg = "指南针";
        toolsBean.img = R.mipmap.norths_icon_tools;
        toolList.add(toolsBean);

        ToolsBean toolsBean1 = new ToolsBean();
        toolsBean1.strImg = "GPS雷达";
        toolsBean1.img = R.mipmap.gpsleida;
        toolList.add(toolsBean1);

        ToolsBean toolsBean2 = new ToolsBean();
        toolsBean2.strImg = "电磁探测";
        toolsBean2.img = R.mipmap.dc;
        toolList.add(toolsBean2);

        ToolsBean toolsBean3 = new ToolsBean();
        toolsBean3.strImg = "地理测绘";
        toolsBean3.img = R.mipmap.ceju;
        toolList.add(toolsBean3);

        ToolsBean toolsBean6 = new ToolsBean();
        toolsBean6.strImg = "经纬度";
        toolsBean6.img = R.mipmap.haiba;
        toolList.add(toolsBean6);




        // Dispatch goes by label text, so each branch must match a strImg set above exactly; a
        // label with no matching branch does nothing on click. Each branch mirrors one
        // small-toolbar button, including the GPS check and permission request.
        lineAdapter = new LineIndicatorAdapter(toolList, new LineIndicatorAdapter.LineIndicatorClickListener() {
            @Override
            public void onIndicatorClick(ToolsBean bean) {
                if(bean.strImg.equals("指南针")) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), SouthGActivity322.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                } else if(bean.strImg.equals("地理测绘")) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                MJMeasureActivity332.startIntent(requireActivity(),0);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                } else if(bean.strImg.equals("GPS雷达")) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), LeDaActivity322.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                } else if(bean.strImg.equals("电磁探测")) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), MagneticActivity322.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                } else if(bean.strImg.equals("经纬度")) {
                    if (checkGpsEnabled()) {
                        PermissionUtils.requestPermissionFromActivity(requireActivity(), PermissionUtils.permissionTip, PermissionUtils.permissions, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startActivity(new Intent(requireActivity(), GetJWDActivity322.class));
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                    }
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lineAdapter);


        //给RecyclerView添加滑动监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The position comes from the view's scroll metrics on each event rather than from
                // summing dx, so the bar lands in the same place however the scroll happened.
                int width = recyclerView.getWidth(); //每次列表可见宽度
                int contentWidth = recyclerView.computeHorizontalScrollRange(); //列表总宽度
                // When the items fit on screen, the range is raised to the view width. maxDistance
                // then becomes 0, and the indicator stays at the start.
                if (contentWidth <= width) {
                    contentWidth = width;
                }
                //最大左移距离就是列表总宽度-每次列表可见宽度
                int maxDistance = contentWidth - recyclerView.computeHorizontalScrollExtent();
                // Worked example: width 1000, range 1500 and extent 1000 give maxDistance 500; an
                // offset of 250 gives ratio 0.5; with a 60 px track and a 20 px bar the bar moves
                // 40 × 0.5 = 20 px.
                float offsetW = recyclerView.computeHorizontalScrollOffset();

                //计算比例
                float ratioW = maxDistance <= 0 ? 0 : (float) (offsetW * 1.0 / (maxDistance));

                //指示器左右移动距离
                float contentDistance = lineParent.getWidth() - lineChild.getWidth();

                //指示器移动计算
                lineChild.setTranslationX(contentDistance * ratioW);
            }
        });




    }

    /**
     * Loads the first page of up to eight spots tagged "720yun" into a two-column grid; unlike
     * loadBaiduStreets, this request does not call setInternational.
     */
    public void loadStreetTiles () {
        viewBinding.layout720yun.setVisibility(View.VISIBLE);
        viewBinding.rv720yun.setVisibility(View.VISIBLE);
        final DataListAdapter adapter = new DataListAdapter(this::onGridSpotClicked);
        viewBinding.rv720yun.setAdapter(adapter);
        viewBinding.rv720yun.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        SearchScenicSpotDto streetDto = new SearchScenicSpotDto();
        streetDto.setUserUpload(false);
        streetDto.setKeyword("");
        streetDto.setTag("720yun");
        streetDto.setPageIndex(0);
        streetDto.setPageSize(8);
        // Only onScenicSpots is used for this request; onCountries is left empty.
        NRequestManager.getStreetListNew(streetDto, new PlaceListCallback() {
            @Override
            public void onCountries(List<CountryVO> list) {

            }

            @Override
            public void onScenicSpots(List<ScenicSpotVO> list) {
                // Unlike the Baidu list, an empty non-null list is still passed to the adapter
                // here. Only null, or a fragment detached before the response, is skipped.
                if ((list != null) && getActivity() != null) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setItems(list);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Worked example with totalScrollRange 400: halfScrollRange is 200. At offset -150 the
        // search toolbar shows and its mask alpha is min(300, 255) = 255. At -250 the small
        // toolbar shows and its mask alpha is 0, because 200 - 250 < 0.
        int absValue = Math.abs(verticalOffset);
        int halfScrollRange = appBarLayout.getTotalScrollRange() / 2;
        // Alpha equals the collapse distance in pixels, so the large-title mask reaches full
        // 0xF2F2F2 opacity after 255 px of scroll and stays there.
        int titleBigMaskColor = Color.argb(Math.min(absValue, 255), Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
        // The search-bar mask fades twice as fast as the title mask: at 100 px of scroll its alpha
        // is 200, and from 128 px on it stays at 255.
        int toolbarSearchMaskColor = Color.argb(Math.min(absValue * 2, 255), Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
        // The small-toolbar mask fades as the bar collapses: with a range of 300 the small toolbar
        // appears past 150 px, and at 160 px its alpha is (200 - 160) × 2 = 80, falling to 0 from
        // 200 px on.
        int smallToolbarMaskColor = Color.argb((200 - absValue) < 0 ? 0 : (200 - absValue) * 2, Color.red(maskColor), Color.green(maskColor), Color.blue(maskColor));
        // Exactly one of the two toolbars is visible at a time; an offset exactly at the halfway
        // point keeps the search toolbar.
        if (absValue <= halfScrollRange) {
            toolbarSearchLayout.setVisibility(View.VISIBLE);
            toolbarSmallLayout.setVisibility(View.GONE);
            toolbarSearchMask.setBackgroundColor(toolbarSearchMaskColor);
        } else {
            toolbarSearchLayout.setVisibility(View.GONE);
            toolbarSmallLayout.setVisibility(View.VISIBLE);
            smallToolbarMask.setBackgroundColor(smallToolbarMaskColor);
        }
        // The large-title mask is updated in both branches, so it follows every offset.
        titleBigMask.setBackgroundColor(titleBigMaskColor);

    }

    /**
     * The VIP dialog is shown only when all three conditions hold: the spot is flagged VIP,
     * CacheUtils reports that payment is needed, and the MAP_VR feature cannot be used. In that
     * case nothing opens. In every other case the spot opens in WebActivity322.
     */
    public final void openScenicSpot(ScenicSpotVO scenicSpotVO) {
        if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint instance = DialogVipHint.newInstance(null);
            // The dialog's result goes to handleLoginHintResult, which picks between the pay
            // dialog and the login hint.
            instance.setListener(this::handleLoginHintResult);
            instance.show(getChildFragmentManager(), "DialogVipHint");
            return;
        }

        WebActivity322.startMe(requireActivity(), scenicSpotVO);
    }

    @Override
    public boolean isUserAdControl() {
        return false;
    }


    /**
     * Loads the first page of up to eight non-international spots tagged "baidu" into a two-column
     * grid; taps go through onTopSpotClicked.
     */
    public final void loadBaiduStreets() {
        viewBinding.layoutBaidu.setVisibility(View.VISIBLE);
        viewBinding.rvBaidu.setVisibility(View.VISIBLE);
        final DataListAdapter adapter = new DataListAdapter(this::onTopSpotClicked);
        viewBinding.rvBaidu.setAdapter(adapter);
        viewBinding.rvBaidu.setLayoutManager(new GridLayoutManager(requireActivity(), 2));

        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setUserUpload(false);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setInternational(false);
        searchScenicSpotDto.setPageIndex(0);
        searchScenicSpotDto.setPageSize(8);
        NRequestManager.getStreetListNew(searchScenicSpotDto, new PlaceListCallback() {
            @Override
            public void onCountries(List<CountryVO> list) {

            }

            @Override
            public void onScenicSpots(List<ScenicSpotVO> list) {
                // The callback may arrive off the main thread, so the adapter is updated on the UI
                // thread. A null or empty result leaves the grid as it was, and so does a fragment
                // that was detached before the response arrived.
                if (getActivity() == null) {
                    return;
                }
                requireActivity().runOnUiThread(() -> {
                    if ((list != null && !list.isEmpty())) {
                        adapter.setItems(list);
                    }
                });
            }
        });
    }

    /**
     * Four-column country grid; a tap opens the list screen with type 2 and the country's id and
     * name.
     */
    public final void loadCountryTabs() {
        viewBinding.layoutCountries.setVisibility(View.VISIBLE);
        viewBinding.rvCountries.setVisibility(View.VISIBLE);
        GridLayoutManager gm = new GridLayoutManager(requireActivity(), 4);
        final ListTabCityAdapter cityAdapter = new ListTabCityAdapter(new ListTabCityAdapter.CityClickListener() {
            @Override
            public void onCityClick(CountryVO countryVO) {
                DataLisActivity322.startIntent(requireActivity(), 2, countryVO.getId(), countryVO.getName());
            }
        });

        viewBinding.rvCountries.addItemDecoration(new SpacesItemDecoration(10));
        viewBinding.rvCountries.setLayoutManager(gm);
        viewBinding.rvCountries.setAdapter(cityAdapter);
        // Only onCountries is used for this request; onScenicSpots is left empty.
        NRequestManager.getCountryList(new PlaceListCallback() {
            @Override
            public void onCountries(final List<CountryVO> list) {
                // A fragment detached before the response arrived has nothing to show it in.
                if (getActivity() == null) {
                    return;
                }
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty response leaves the grid as it was.
                        if ((list != null && list.size() > 0)) {
                            // show at most the first 16 countries
                            List<CountryVO> countryVOS = new ArrayList<>();
                            // Worked example: with 20 countries the first 16 are kept in order;
                            // with 5, all 5 are copied as they are.
                            if (list.size() >= 16) {
                                for (int i = 0; i < 16; i++) {
                                    countryVOS.add(list.get(i));
                                }
                            } else {
                                countryVOS.addAll(list);
                            }
                            cityAdapter.setCities(countryVOS);
                        }
                    }
                });
            }

            @Override
            public void onScenicSpots(List<ScenicSpotVO> list) {

            }
        });
    }
}
