/*
 * Search screen that shows hot keywords from an API in a KeywordsFlow, plus a search history kept
 * in shared preferences as one comma-separated string. The hot keywords come from the cache first
 * when it holds any, and are then refreshed. Every search path (search button, keyboard GO action,
 * tapping a hot keyword, tapping a history row) goes through addToHistory. That method moves or
 * prepends the keyword, redraws the history list, and navigates to the search result page.
 * onResume rebuilds the history adapter on each return, and a scan button starts a barcode scan
 * whose http or https result is opened natively or in a web page.
 */
package com.ixtalor.qingkcloud.mvc.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.CustomerSearch;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.helper.SharedPreUtils;
import com.ixtalor.qingkcloud.helper.StatusBarCompat;
import com.ixtalor.qingkcloud.helper.ToaskShow;
import com.ixtalor.qingkcloud.mvc.search.adapter.SearchHistoryAdapter;
import com.ixtalor.qingkcloud.mvc.search.views.KeywordsFlow;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity implements TextWatcher {

    private static final String TAGS = "SearchActivity";
    /**
     * 存储历史记录的key
     */
    private static final String KEY_TAG = "qkSearchHistory_arvuceavtadrsqoewwtfcobtofrbxtte";
    /**
     * 搜索按钮
     */
    @Bind(R.id.search_button)
    RelativeLayout searchButton;
    /**
     * 文本
     */
    @Bind(R.id.search_textView)
    TextView searchText;
    /**
     * 输入框
     */
    @Bind(R.id.search_inputView)
    AutoCompleteTextView searchInputView;
    /**
     * 热门流式布局
     */
    @Bind(R.id.search_hotKeyWords)
    KeywordsFlow hotFlow;
    /**
     * 搜索历史列表
     */
    @Bind(R.id.search_historyList)
    ListView searchHistoryList;
    /**
     * 热搜区块
     */
    @Bind(R.id.search_hotPart)
    LinearLayout searchHotPart;
    /**
     * 搜索历史区块
     */
    @Bind(R.id.search_historyPart)
    LinearLayout searchHistoryPart;
    /**
     * 删除搜索框按钮
     */
    @Bind(R.id.search_delInputImg)
    ImageView searchDelInputImg;
    /**
     * 内容区块
     */
    @Bind(R.id.search_contentPart)
    RelativeLayout searchContentPart;
    /**
     * 搜索区块
     */
    @Bind(R.id.search_inputPart)
    RelativeLayout searchInputPart;
    /**
     * 白板
     */
    @Bind(R.id.search_tabView)
    View searchTabView;
    /**
     * Second tab strip view. initView gives it the same background colour as searchTabView in both
     * colour branches.
     */
    @Bind(R.id.search_tabView_two)
    View searchTabViewTwo;
    /**
     * 扫一扫
     */
    @Bind(R.id.saoYiSao)
    View erWeiMa;



    /**
     * 键盘管理器
     */
    InputMethodManager imm;

    /**
     * 搜索历史数组列表
     */
    List<String> historyList = new ArrayList<>();

    /**
     * 历史列表适配器
     */
    SearchHistoryAdapter hisAdapter;

    /**
     * Keeps the clear-history footer from being added more than once. onResume builds a new
     * adapter but the ListView keeps its footers, so this flag is reset only when the footer is removed.
     */
    boolean hasAddFoot = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        pageCode = "search";
    }

    @Override
    protected boolean hasToolBar() {
        return false;
    }


    /**
     * 获取搜索历史
     */
    private void getHistoryList(String resultCachedStr) {
        // Rebuilds historyList from the stored string. split leaves empty pieces where commas are
        // doubled or trailing, for example "b,,a,c" gives b, "", a, c, and these are skipped so
        // only real keywords reach the adapter. It uses hisAdapter, which onResume creates before
        // any call here.
        searchHistoryPart.setVisibility(View.VISIBLE);
        PrintLog.printError(TAGS, "获取搜索历史");
        historyList = new ArrayList<String>();
        String[] strs = resultCachedStr.split(",");
        for (String str : strs) {
            if (str != null && !"".equals(str)) {
                historyList.add(str);
            }
        }
        hisAdapter.setResultList(historyList);
        hisAdapter.notifyDataSetChanged();
        // The footer acts as a clear-history button. The flag stops a second footer from being
        // added when this runs again after a search or another onResume.
        if (!hasAddFoot) {
            final View footView = LayoutInflater.from(this).inflate(R.layout.search_foot_view, null);
            searchHistoryList.addFooterView(footView);
            footView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the footer and resets the flag, so the next history load adds a
                    // fresh footer. It then calls setHistory with an empty string and hides the
                    // whole history section.
                    searchHistoryList.removeFooterView(footView);
                    hasAddFoot = false;
                    PrintLog.printError("删除历史  foo");
                    SharedPreUtils.setHistory("", SearchActivity.this);
                    searchHistoryPart.setVisibility(View.GONE);
                }
            });
            hasAddFoot = true;
        }
    }

    /**
     * Network result for the hot keywords: hides the loading view, feeds the returned list into
     * hotFlow and shows it from index 0.
     */
    private DataLoadCallback<CustomerSearch> hotListCallBack = new DataLoadCallback<CustomerSearch>() {

        @Override
        public void loadComplete(ArrayList list, Boolean fromSulte, ApiRequest.LoadFromType loadFromType) {
            showLoadingView(false);
            feedKeywordsFlow(hotFlow, list);
            hotFlow.go2Show(0);
        }
    };


    /**
     * 获取热门搜索
     */
    private void getHotKeyList() {
        PrintLog.printError(TAGS, "获取热门搜索数据");
        Map<String, Object> mapParams = new HashMap<>();
        mapParams.put("model", "search");
        mapParams.put("method", "hotWords");

        Type typeToken = new TypeToken<ArrayList<CustomerSearch>>() {
        }.getType();

        // Tapping a hot keyword is handled as a search for that word, including recording it in
        // the history and navigating.
        hotFlow.setOnItemClickListener(new KeywordsFlow.OnItemClickListener() {
            @Override
            public void onItemClick(View v, String keyword) {
                addToHistory(keyword);
            }
        });

        // The cache key is the model and method values joined with a fixed suffix, so the same
        // "search"/"hotWords" request always maps to one cache entry.
        ApiRequest apiRequestVer = new ApiRequest(mapParams.get("model") + "" + mapParams.get("method") + "searchListarvuceavtadrsqoewwtfcobtofrbxtte", false, false, mapParams, this, CustomerSearch.class, typeToken);
        PrintLog.printError(TAGS, "list:" + apiRequestVer.getCachedList().size() + "是否过期 ：" + apiRequestVer.isExpired());
        //如果缓存有，就从缓存中拿数据
        if (apiRequestVer.getCachedList() != null && !apiRequestVer.getCachedList().isEmpty()) {
            feedKeywordsFlow(hotFlow, apiRequestVer.getCachedList());
            hotFlow.go2Show(0);
            showLoadingView(false);
            apiRequestVer.refresh(hotListCallBack);
        } else {
            apiRequestVer.loadMore(hotListCallBack);
        }
    }

    /**
     * 数组装入SC
     */
    final void feedKeywordsFlow(KeywordsFlow wf, List<CustomerSearch> arr) {
        // The new list holds the same CustomerSearch objects as arr, so sorting it leaves arr's
        // order alone while setGrade below still changes the objects in arr.
        List<CustomerSearch> customerSearchList = new ArrayList<>();
        for (CustomerSearch customerSearch : arr) {
            customerSearchList.add(customerSearch);
        }
        Collections.sort(customerSearchList);
        if (!customerSearchList.isEmpty()) {
            // Splits the sorted list into up to three bands by rank. For 8 items, i = (8+2)%3 = 1
            // and j = (8-1)/2 = 3, so ranks 0–2 get "3", ranks 3–5 get "10" and ranks 6–7 get
            // "15". For 10 items, i = 0 and j = 5, so the list splits into two bands of five and
            // no item gets "15".
            int i = (customerSearchList.size() + 2) % 3;
            int j = (customerSearchList.size() - i) / 2;
            for (int k = 0; k < customerSearchList.size(); k++) {
                if (k < j) {
                    customerSearchList.get(k).setGrade("3");
                } else if (k < j * 2) {
                    customerSearchList.get(k).setGrade("10");
                } else {
                    customerSearchList.get(k).setGrade("15");
                }
            }
        }
        // Copies each grade into hotGrade by matching hotWords. When two items share the same
        // words, each takes the grade of the last match in arr.
        for (int i = 0; i < arr.size(); i++) {
            for (CustomerSearch customerSearch : arr) {
                if (customerSearch.getHotWords().equals(arr.get(i).getHotWords())) {
                    arr.get(i).setHotGrade(customerSearch.getGrade());
                }
            }
        }
        // The limit is set to the item count before feeding, and items are fed in arr's original
        // order, not the sorted order.
        wf.setSCMAX(arr.size());
        for (int i = 0; i < arr.size(); i++) {
            wf.feedSCKeyword(arr.get(i));
        }
    }

    public void initView() {
        showLoadingView(true, searchContentPart);

        // Only on API level 19, the status-bar filler view is shown and sized to the status bar's
        // height, then given the theme background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            View view = findViewById(R.id.searchLine_bar);
            view.setVisibility(View.VISIBLE);
            // 拿到状态栏高度，并根据状态栏高度调整视图区域
            int statusBarHeight = CommonUtils.getStatusBarHeight(this);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = statusBarHeight;
            view.setLayoutParams(layoutParams);
            CommonUtils.setThemeBackground(this, view);
        }
        // A stored value of 0 counts as no custom colour. Any other value tints the status bar,
        // the input area and both tab strips; otherwise the default status bar is used and the tab
        // strips get the selected-channel colour.
        int statusColor = SharedPreUtils.getPreIntInfo(this, "statusColor");
        if (statusColor != 0) {
            StatusBarCompat.compat(this, statusColor);
            searchInputPart.setBackgroundColor(statusColor);
            searchTabView.setBackgroundColor(statusColor);
            searchTabViewTwo.setBackgroundColor(statusColor);
        } else {
            StatusBarCompat.compat(this);
            searchTabView.setBackgroundColor(getResources().getColor(R.color.channel_color_selected));
            searchTabViewTwo.setBackgroundColor(getResources().getColor(R.color.channel_color_selected));
        }


        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        searchHistoryList.setDivider(null);
        // A history row tap re-runs that keyword, which also moves it to the front of the stored
        // history.
        searchHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addToHistory((String) hisAdapter.getItem(position));
            }
        });

        searchButton.setOnClickListener(this);
        searchInputView.addTextChangedListener(this);
        searchDelInputImg.setOnClickListener(this);
        searchInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the GO action with non-blank trimmed text is consumed. Other actions, or GO
                // on empty input, return false so the default editor handling still runs.
                boolean handled = false;
                // 搜索动作
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    CharSequence query = searchInputView.getText();
                    if (query != null && query.toString().trim().length() > 0) {
                        addToHistory(query.toString().trim());
                        handled = true;
                    }
                }
                return handled;
            }
        });

        erWeiMa.setOnClickListener(this);

    }

    public void initData() {
        getHotKeyList();
    }

    @Override
    protected void onResume() {
        PrintLog.printError(TAGS, "执行onResume....获取搜索历史");
        super.onResume();
        String resultCachedStr = SharedPreUtils.getPreStringInfo(this, KEY_TAG);
        hisAdapter = new SearchHistoryAdapter(this);
        searchHistoryList.setAdapter(hisAdapter);
        if (resultCachedStr != null && resultCachedStr.length() > 0) {
            getHistoryList(resultCachedStr);
        }
    }

    @Override
    public void onClick(View v) {
        // The label of searchText doubles as the button's mode: afterTextChanged sets "取消" for
        // empty input, which closes the screen, and "搜索" otherwise, which searches the trimmed
        // text. Blank input in search mode only shows a toast.
        switch (v.getId()) {
            case R.id.search_button:
                if ("取消".equals(searchText.getText().toString())) {
                    finish();
                } else {
                    CharSequence query = searchInputView.getText();
                    if (query != null && query.toString().trim().length() > 0) {
                        addToHistory(query.toString().trim());
                    } else {
                        ToaskShow.showToast(this, "请输入搜索关键词", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case R.id.search_delInputImg:
                // Clearing the text fires afterTextChanged, which hides this clear icon and
                // switches the label back to "取消".
                searchInputView.getEditableText().clear();
                break;
            case R.id.saoYiSao:
                // Starts a scan for all code types in CustomScanActivity with rotation allowed.
                // The result arrives in onActivityResult.
                IntentIntegrator integrator = new IntentIntegrator(SearchActivity.this);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt("将二维码/条码放入框内，即可自动扫描");
                integrator.setOrientationLocked(false);
                integrator.setCaptureActivity(CustomScanActivity.class);//设置启动类
                integrator.initiateScan();
                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // When checkIsNull returns false the clear icon shows and the button label becomes "搜索".
        // Otherwise the label becomes "取消" and the icon is hidden.
        if (!CommonUtils.checkIsNull(this, searchInputView, null)) {
            searchDelInputImg.setVisibility(View.VISIBLE);
            searchText.setText("搜索");
        } else {
            searchText.setText("取消");
            searchDelInputImg.setVisibility(View.GONE);
        }
    }

    final void addToHistory(String kw) {

        PrintLog.printError(TAG, "添加搜索历史记录  跳转页面");
        String oldHis = SharedPreUtils.getPreStringInfo(this, KEY_TAG);
        String nweHisStr = "";
        // 按完整条目判断是否已在历史中
        if (oldHis != null && ("," + oldHis + ",").contains("," + kw + ",")) {
            // The lookup wraps both sides in commas so only whole entries match; "ab" does not
            // match a stored "abc". When it matches, the keyword moves to the front. For example,
            // "a,b,c" with kw "b" becomes ",a", then "b,,a", then "b,,a,c". getHistoryList later
            // drops the empty piece.
            String oldArray[] = oldHis.split(",");
            for (String str : oldArray) {
                if (str.equals(kw)) {
                    nweHisStr = str + "," + nweHisStr;
                } else {
                    nweHisStr = nweHisStr + "," + str;
                }
            }
        } else {
            // A new keyword is put in front of the old string. With an empty stored string this
            // gives "kw,", whose trailing empty piece is skipped when the list is read.
            nweHisStr = kw + "," + oldHis;
        }
        // The new string is saved before the list is redrawn from it, so the screen and storage
        // hold the same order when the user comes back.
        SharedPreUtils.setStringToPre(this, KEY_TAG, nweHisStr);

        getHistoryList(nweHisStr);
        // Hides the keyboard and empties the input before navigating, so the screen shows the
        // cleared "取消" state on return.
        imm.hideSoftInputFromWindow(searchButton.getWindowToken(), 0);
        searchInputView.getEditableText().clear();
        //执行跳转操作
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", kw);
        if ("arvuceavtadrsqoewwtfcobtofrbxtte".equals("aoduawtvvuqcspcsbdcupprxxpprqbcu")) {
            params.put("isZhuZhan", "1");
        } else {
            params.put("isZhuZhan", "0");
        }
        // Opens the result page with the keyword and the isZhuZhan flag as parameters.
        PageRouter.navigate(this, "searchResultPage", params, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through the generated SearchActivity$$ViewBinder. Those fields
        // are null until this call has run.
        ButterKnife.bind(this);

    }

    /**
     * 二维码扫描结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for results that are not from the scanner; those go to
        // the superclass. A null content means the scan returned no content, and nothing is done.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String contentsStr = result.getContents();
                PrintLog.printDebug(TAG, "==二维码内容===" + contentsStr);
                // Only non-empty http or https addresses are followed. changeToActivity is tried
                // first, and only when it returns false is the address opened in
                // CommonWebActivity.
                if (!CommonUtils.isEmpty(contentsStr) && (contentsStr.startsWith("http://") || contentsStr.startsWith("https://"))) {
                    if (CommonUtils.changeToActivity(this, contentsStr)) {
                        PrintLog.printDebug(TAG, "直接跳转到了原生页面");
                    } else {
                        PrintLog.printDebug(TAG, "跳转到webview打开连接地址");
                        try {
                            Intent commonWebIntent = new Intent(this, CommonWebActivity.class);
                            // The whole address is URL-encoded as UTF-8 before it is passed as the
                            // "url" extra. UTF-8 is a charset every Java platform must support, so
                            // the catch below only logs.
                            commonWebIntent.putExtra("url", URLEncoder.encode(contentsStr, "utf-8"));
                            commonWebIntent.putExtra("page_style", "searchList");
                            startActivity(commonWebIntent);
                        } catch (UnsupportedEncodingException ex) {
                            PrintLog.printDebug("SearchActivity", ex.getMessage());
                        }
                    }
                } else {
                    PrintLog.printDebug(TAG, "非法的跳转地址");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
