/*
 * Lists countries in a four-column grid and opens a per-country data screen when one is tapped.
 * The list arrives through a NRequestManager callback and is applied on the UI thread. A search
 * icon appears only when CacheUtils reports that payment is needed. VIP-gated scenic spots go
 * through a hint dialog, which leads to a pay dialog or, when no user name is cached, to a login
 * prompt.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.common.base.dialog.VipPayDialog;
import app.map.callback.PlaceListCallback;

import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.adapters.ListTabCityAdapter;
import com.dalmelin.pj333.databinding.ActivityCTabBinding;
import com.dalmelin.pj333.dialog.DialogLogHintNew;
import com.dalmelin.pj333.dialog.DialogVipHint;
import com.dalmelin.pj333.net.CacheUtils;
import com.dalmelin.pj333.net.NRequestManager;
import com.dalmelin.pj333.net.common.vo.CountryVO;
import com.dalmelin.pj333.net.common.vo.ScenicSpotVO;
import com.dalmelin.pj333.net.constants.FeatureEnum;
import com.dalmelin.pj333.view.SpacesItemDecoration;

import java.util.List;

public class TaTabActivity322 extends BaseActivity322<ActivityCTabBinding> {
    private ListTabCityAdapter adapter;
    /**
     * Last non-null country list received. Each callback replaces it.
     */
    private List<CountryVO> dataAll;
    /**
     * Id of the most recently tapped country.
     */
    private long mId;


    private void openSpot(ScenicSpotVO mData) {
        // The VIP dialog shows only when all three conditions hold: the spot is marked VIP,
        // payment is required, and MAP_VR cannot be used. Otherwise the spot opens directly in
        // WebActivity322.
        if (mData.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
            DialogVipHint instance = DialogVipHint.newInstance(null);
            instance.setListener(this::onVipDialogChoice);
            instance.show(getSupportFragmentManager(), "DialogVipHint");
        } else {
            WebActivity322.startMe(this, mData);
        }
    }

    private void openLogin(String eventTag) {
        startActivity(new Intent(this, LoginActivity322.class));
    }

    private void loadCountries() {
        // Results are posted with runOnUiThread before the adapter is touched.
        NRequestManager.getCountryList(new PlaceListCallback() {

            @Override
            public void onScenicSpots(List<ScenicSpotVO> mData) {

            }

            @Override
            public void onCountries(final List<CountryVO> countries) {
                runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null list leaves dataAll unchanged. An empty list is stored
                                // but not passed to the adapter, so the grid keeps its previous
                                // contents.
                                if (countries != null) {
                                    dataAll = countries;
                                    if (dataAll.size() > 0) {
                                        adapter.setCities(dataAll);
                                    }
                                }
                            }
                        }
                );

            }
        });
    }

    private void onVipDialogChoice(String choice) {
        // Only the choice "1" does anything here. Any other value simply ends the handler.
        if (choice.equals("1")) {
            // A non-empty cached user name counts as logged in, which leads to the pay dialog.
            // Otherwise the login hint is shown, and confirming it opens LoginActivity322.
            if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                new VipPayDialog(this) {
                }.show();
            } else {
                DialogLogHintNew instance = DialogLogHintNew.newInstance();
                instance.setListener(this::openLogin);
                instance.show(getSupportFragmentManager(), "DialogLogHintNew");
            }
        }
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, TaTabActivity322.class));
    }

    @Override
    public void initView() {
        super.initView();
        setTitle322("选择国家");

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        adapter = new ListTabCityAdapter(new ListTabCityAdapter.CityClickListener() {
            @Override
            public void onCityClick(CountryVO country) {
                // Records the tapped country's id, then opens DataLisActivity322 with that id and
                // the country's name.
                mId = country.getId();
                DataLisActivity322.startIntent(TaTabActivity322.this, 2, mId, country.getName());
            }
        });

        // The search icon appears only when payment is needed. Tapping it opens
        // AddressLKSearchActivity322 through onRightImageClick.
        if (CacheUtils.isNeedPay())
            setRightImage(R.mipmap.search_right);
        // Adds 10 units of spacing between grid items before the adapter is attached.
        viewBinding.recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        viewBinding.recyclerView.setLayoutManager(layoutManager);
        viewBinding.recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, because the callback writes into it.
        loadCountries();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLayout, this);
    }

    @Override
    public void onRightImageClick(View v) {
        super.onRightImageClick(v);
        AddressLKSearchActivity322.startIntent(this, 2);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_c_tab;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }
}
