/*
 * Lets the user type a place keyword, starts a search on every text change, on Done or Enter, or
 * on a button tap, and lists the results. search reads the field, skips blank input, shows
 * progress and calls SearchAPI with a new SearchDomesticListMessageEvent. The reply comes back
 * through processStreetViewListData on the main thread, which hides progress and switches between
 * the result list, the no-result panel and the title row. Tapping a result closes the keyboard and
 * opens SearchStrDetailsActivity322 for that PoiModel.
 */
package com.dalmelin.pj333.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.yangjiu.wexditu.R;
import com.dalmelin.pj333.adapters.SearchAddressResultAdapter;
import com.dalmelin.pj333.bean.PoiModel;
import com.dalmelin.pj333.bean.event.StreetMessageEvent;
import com.dalmelin.pj333.databinding.ActivitySearchAllBinding;
import com.dalmelin.pj333.net.SearchAPI;
import com.dalmelin.pj333.net.util.PublicUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearAddressActivity322 extends BaseActivity322<ActivitySearchAllBinding> implements View.OnClickListener {
    /**
     * Created in initRecyclerView and filled by processStreetViewListData, so initView has to
     * build it before any search result can arrive.
     */
    private SearchAddressResultAdapter searchAddressAdapter;

    private void initRecyclerView() {
        viewBinding.addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's click callback passes the tapped PoiModel to openPoiDetails.
        searchAddressAdapter = new SearchAddressResultAdapter(this::openPoiDetails);
        viewBinding.addressRecycler.setAdapter(searchAddressAdapter);
    }

    private void initSearchViews() {
        viewBinding.ivClear.setOnClickListener(this);
        viewBinding.tvSearchs.setOnClickListener(this);
        viewBinding.etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit that leaves text in the field starts a new search, so typing "abc"
                // sends three requests, one per character; each reply is handled when it arrives.
                viewBinding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                if (s.length() > 0) {
                    search();
                    viewBinding.tvSearchs.setVisibility(View.VISIBLE);
                }
                // Clearing the field hides the title, the empty panel and the result list. The
                // search button becomes INVISIBLE rather than GONE, so it keeps its space in the
                // layout.
                if (s.length() == 0) {
                    viewBinding.linVisibleTitle.setVisibility(View.GONE);
                    viewBinding.llNotSearchInfo.setVisibility(View.GONE);
                    viewBinding.llSearchResultContainer.setVisibility(View.GONE);
                    viewBinding.tvSearchs.setVisibility(View.INVISIBLE);
                }
            }
        });
        viewBinding.etAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the Done IME action or a hardware Enter key; event can be null
                // for IME actions, hence the null check. Returning true consumes the action so the
                // default handling does not run.
                if (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    PublicUtil.closeKeyboard(viewBinding.etAddress, SearAddressActivity322.this);
                    search();
                    return true;
                }
                return false;
            }
        });
    }


    private void openPoiDetails(PoiModel poiModel) {
        PublicUtil.closeKeyboard(viewBinding.etAddress, this);
        SearchStrDetailsActivity322.startIntent(this, poiModel);
    }

    private void search() {
        String keyword = viewBinding.etAddress.getText().toString();
        // Input made only of whitespace sends nothing, but the keyword sent is the untrimmed text.
        if (TextUtils.isEmpty(keyword.trim())) return;
        showProgress();
        // The event object passed here has the type that processStreetViewListData subscribes to,
        // which is how the reply is routed back to this screen.
        SearchAPI.searchBaiduWorldApi(false, keyword, "", new StreetMessageEvent.SearchDomesticListMessageEvent());
    }

    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, SearAddressActivity322.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search_all;
    }

    @Override
    public boolean isUserAdControl() {
        return true;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public void onRightImageClick(View view) {

    }

    @Override
    public void initView() {
        super.initView();
        initSearchViews();
        initRecyclerView();
        findViewById(R.id.imgBacks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublicUtil.closeKeyboard(viewBinding.etAddress, SearAddressActivity322.this);
                finish();
            }
        });
        // The user can neither pull to refresh nor load more; the layout only receives
        // finishRefresh and finishLoadMore calls from the result handler.
        viewBinding.addressRefreshLayout.setEnableLoadMore(false);
        viewBinding.addressRefreshLayout.setEnableRefresh(false);
        // A main-looper Handler delivers one message 300 ms later that opens the soft keyboard on
        // the address field, so the request happens after initView has returned; any exception is
        // printed and ignored.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.etAddress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                viewBinding.etAddress.setText("");
                break;
            case R.id.tvSearchs:
                PublicUtil.closeKeyboard(viewBinding.etAddress, this);
                search();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is closed here as well as on the back button, so leaving the screen by any
        // route also hides it.
        PublicUtil.closeKeyboard(viewBinding.etAddress, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is shown again into adLayout on every resume.
        adControl.showAd(viewBinding.adLayout, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void processStreetViewListData(StreetMessageEvent.SearchDomesticListMessageEvent event) {
        hideProgress();
        // A failed event and a successful reply with a null or empty list both end in the same
        // no-result layout. The failure branch also calls finishRefresh.
        if (event.success) {
            // getData is cast to List<PoiModel> without a type check.
            List<PoiModel> list = (List<PoiModel>) event.response.getData();
            if (list == null || list.isEmpty()) {
                viewBinding.llSearchResultContainer.setVisibility(View.GONE);
                viewBinding.llNotSearchInfo.setVisibility(View.VISIBLE);
                viewBinding.linVisibleTitle.setVisibility(View.GONE);
                viewBinding.addressRefreshLayout.finishLoadMore();

                return;
            }
            // setFlag(false) is applied to the adapter before the new items are set on every
            // non-empty result.
            searchAddressAdapter.setFlag(false);
            searchAddressAdapter.setItems(list);
            viewBinding.addressRefreshLayout.finishRefresh();
            viewBinding.llSearchResultContainer.setVisibility(View.VISIBLE);
            viewBinding.llNotSearchInfo.setVisibility(View.GONE);
            viewBinding.linVisibleTitle.setVisibility(View.VISIBLE);

        } else {
            viewBinding.llSearchResultContainer.setVisibility(View.GONE);
            viewBinding.llNotSearchInfo.setVisibility(View.VISIBLE);
            viewBinding.linVisibleTitle.setVisibility(View.GONE);
            viewBinding.addressRefreshLayout.finishRefresh();
            viewBinding.addressRefreshLayout.finishLoadMore();
        }
    }
}
