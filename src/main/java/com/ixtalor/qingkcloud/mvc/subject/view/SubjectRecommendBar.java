/*
 * Shows one recommendation group of a subject page as a titled grid and opens a detail page for a
 * tapped item. The three-argument constructor supplies the group and a load listener.
 * initRecommendBarsView then uses setAdapter to pick an adapter and column count from the group's
 * view style, shows any cached items and requests fresh ones by recomId. myLoadListCallBack caps
 * results at 18, fills the shared adapter, toggles the bar's visibility and reports complete,
 * empty or failed to the listener. refreshData repeats the request without the cache step, and
 * changeToPage routes a tapped item by its programType.
 */
package com.ixtalor.qingkcloud.mvc.subject.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.RecommendBar;
import com.ixtalor.qingkcloud.bean.RecommendContentBean;
import com.ixtalor.qingkcloud.bean.SubjectSubGroup;
import com.ixtalor.qingkcloud.general.baseactivity.BaseActivity;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.PureTextAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.SinglePicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.ThirdPicAdapter;
import com.ixtalor.qingkcloud.general.baseadpater.TwoPicAdapter;
import com.ixtalor.qingkcloud.general.commonview.NoScrollGridView;
import com.ixtalor.qingkcloud.general.callback.DataLoadCallback;
import com.ixtalor.qingkcloud.general.request.ApiRequest;
import com.ixtalor.qingkcloud.general.router.PageRouter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.ixtalor.qingkcloud.mvc.homepage.presenter.RecommendContentTitlePresenter;
import com.ixtalor.qingkcloud.mvc.subject.SubejectGroupListLoadBack;
import com.ixtalor.qingkcloud.mvc.webpage.CommonWebActivity;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SubjectRecommendBar extends RelativeLayout {
	/**
	 * Used by the adapters, the request and navigation; retLoad casts it to BaseActivity, so it
	 * must be one for the failure toast to work.
	 */
	Context context;
	private final int line_num = 6;

	IPullToRefreshListAdapter adapter;
	RecommendContentTitlePresenter recommendContentTitlePresenter;
	private LayoutInflater inflater;
	private String programType;
	private final String TAG = "SubjectRecommendBar";

	private NoScrollGridView gridView;
	private SubjectSubGroup subjectSubGroup;
	/**
	 * Replaced with a new request on every load. Its cache key joins model, method, programType
	 * and recomId, so the first load and refreshData share one key.
	 */
	private ApiRequest<RecommendContentBean> mDataSource;
	private String style,pageType;
	/**
	 * Set from the view style in initRecommendBarsView: 1 for Default or PureText, 2 for Double, 3
	 * for Three.
	 */
	private int column = 1;
	/**
	 * Told whether each network load produced items, produced none or failed; only the
	 * three-argument constructor sets it.
	 */
	SubejectGroupListLoadBack subejectGroupListLoadBack;

	public SubjectRecommendBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = LayoutInflater.from(context);
		initRecommendBarsView();
	}

	@SuppressLint("NewApi")
	public SubjectRecommendBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initRecommendBarsView();
	}
	

	public SubjectRecommendBar(Context context, SubjectSubGroup subjectSubGroup, SubejectGroupListLoadBack subejectGroupListLoadBack) {
		super(context);
		this.context = context;
		this.subjectSubGroup = subjectSubGroup;
		this.subejectGroupListLoadBack = subejectGroupListLoadBack;
		initRecommendBarsView();
	}

	public SubjectRecommendBar(Context context) {
		super(context);
		this.context = context;
		initRecommendBarsView();
	}

	/**
	 * Every constructor ends here. Only the three-argument constructor sets subjectSubGroup, so the
	 * others reach this with it null and only inflate the layout.
	 */
	private void initRecommendBarsView() {
	     // Inflating into this attaches the layout's views to the bar, so the findViewById calls
	     // below find them; AutoUtils.auto then scales them.
	     inflater = LayoutInflater.from(this.context);  
	     inflater.inflate(R.layout.index_recommendbar, this);
	     AutoUtils.auto(this);
		// The header stays hidden until a cached or loaded list has items, so a group that stays
		// empty shows no title.
		findViewById(R.id.title_presenter).setVisibility(View.GONE);
		recommendContentTitlePresenter = (RecommendContentTitlePresenter) findViewById(R.id.title_presenter);
		if (subjectSubGroup == null) {
			return;
		}
		RecommendBar recommendBar = new RecommendBar();
		recommendBar.setTitle(subjectSubGroup.getRecomTitle());
		recommendBar.setRecommendType("subject_detail");
		recommendBar.setMore("subject_detail");
		recommendContentTitlePresenter.setData(recommendBar, "0");
		gridView = (NoScrollGridView) findViewById(R.id.contentGridView);
		style = subjectSubGroup.getViewStyle();
		if ("Default".equals(style) || "PureText".equals(style)) {
			column = 1;
		}else if("Double".equals(style)){
			column = 2;
		}else if("Three".equals(style)){
			column = 3;
		}
		//设置适配器
		setAdapter(style);
		// Must follow setAdapter, because the cached list is pushed straight into the adapter that
		// setAdapter creates.
		requestRecommandRequest();
		// Clicks pass the bound item, expected to be a RecommendContentBean, to changeToPage; an
		// encoding failure there is only printed.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Object item = parent.getItemAtPosition(position);
				try {
					changeToPage(context, item);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		});
		
	}
		 
		 /**
		 * 
		 * 功能描述： 
		 *   初始化数据和 刷新 数据
		 */
		private void requestRecommandRequest() {
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("model", "subject");
			paramsMap.put("method", "recomList");
			paramsMap.put("recomId", subjectSubGroup.getRecomId());
			// RecommendContentTypeToken carries the List<RecommendContentBean> generic type, which
			// a plain class literal loses, for parsing the list response.
			Type type = new RecommendContentTypeToken().getType();

			mDataSource = new ApiRequest<RecommendContentBean>(
					paramsMap.get("model")
							+ paramsMap.get("method")+programType+subjectSubGroup.getRecomId(), true,
							true, paramsMap, context,
					RecommendContentBean.class, type);
			List<RecommendContentBean> cachedList = mDataSource.getCachedList();
			// The bar shows at most 18 items: with 25 cached, subList keeps indexes 0 to 17, as a
			// view over the cached list.
			if (cachedList.size() > 18) {
				cachedList = cachedList.subList(0, 18);
			}
			if (cachedList != null && cachedList.size() > 0) {
				adapter.setResultList(cachedList);
				adapter.notifyDataSetChanged();
				// Showing cached items does not notify the listener; only myLoadListCallBack does.
				recommendContentTitlePresenter.setVisibility(View.VISIBLE);
			}
			// Without a connection only the cache is shown, and the listener gets no callback.
			if (CommonUtils.isNetOk(context)) {
				mDataSource.loadMore(myLoadListCallBack);
			}
		}
		
		/**
		 * Reloads the group from the network on a new request with the same cache key, skipping
		 * the cache display and the connection check. It reads subjectSubGroup, so it applies only
		 * to a bar built with the three-argument constructor.
		 */
		public void refreshData() {
			Map<String, String> paramsMap = new HashMap<String, String>();
			paramsMap.put("model", "subject");
			paramsMap.put("method", "recomList");
			paramsMap.put("recomId", subjectSubGroup.getRecomId());
			Type type = new TypeToken<List<RecommendContentBean>>() {
			}.getType();

			mDataSource = new ApiRequest<RecommendContentBean>(
					paramsMap.get("model")
							+ paramsMap.get("method")+programType+subjectSubGroup.getRecomId(), true,
							true, paramsMap, context,
					RecommendContentBean.class, type);
			mDataSource.loadMore(myLoadListCallBack);
		}

		
		/**
		 * Shared by the first load and refreshData, so both update the same adapter and report to
		 * the same listener.
		 */
		private DataLoadCallback<RecommendContentBean> myLoadListCallBack = new DataLoadCallback<RecommendContentBean>() {
			@Override
			public void loadList(List<RecommendContentBean> resultList) {
				if (resultList.size() > 18) {
					resultList = resultList.subList(0, 18);
				}
				// A non-empty result replaces the adapter's list and shows the title and the bar;
				// an empty one hides the whole bar so the page shows no empty group.
				if (resultList != null && resultList.size() > 0) {
					adapter.setResultList(resultList);
					adapter.notifyDataSetChanged();
					subejectGroupListLoadBack.LoadGroupCompelete();
					recommendContentTitlePresenter.setVisibility(View.VISIBLE);
					SubjectRecommendBar.this.setVisibility(View.VISIBLE);
				} else {
					SubjectRecommendBar.this.setVisibility(View.GONE);
					subejectGroupListLoadBack.LoadEmptyGroupList();
				}
			}

			@Override
			public void loadString(String result) {
			}

			// Server-reported failure: shows msg as a centred toast, then reports failure. The
			// bar's visibility and any cached items stay as they were.
			@Override
			public void retLoad(String msg) {
				((BaseActivity) context).showToast(msg,
						R.mipmap.ic_launcher, Gravity.CENTER);
				subejectGroupListLoadBack.LoadGroupFailed();
			}

			// Request-level errors are only logged with the exception message before failure is
			// reported; no toast is shown.
			@Override
			public void systemError(Request request, String msg, Exception e) {
				PrintLog.printError("mDataSource  loadMoreDetail",
						msg + e.getMessage());
				subejectGroupListLoadBack.LoadGroupFailed();
			}
		};

		
		/**
		 * 设置适配器
		 * @param style 
		 */
		private void setAdapter(String style) {
			// Every adapter gets the same page type whatever the style.
			pageType="subjectRecommendList";
			PrintLog.printError(TAG, "pageType:"+pageType);

			int numColumns = 1;
			// Each style can be given by name or by numeric code "0" to "3"; for example "1" and
			// "Double" both give a two-column TwoPicAdapter. The style must match one of the
			// branches, since the adapter used after them is only created inside one.
			if ("Default".equals(style) || "0".equals(style)) {
				numColumns = 1;
				gridView.setNumColumns(numColumns);
				adapter = new SinglePicAdapter<RecommendContentBean>(context,
						pageType);
			} else if ("Double".equals(style) || "1".equals(style)) {
				numColumns = 2;
				gridView.setNumColumns(numColumns);
				// Multi-column grids get 7 dp between columns, converted to pixels for the screen
				// density.
				gridView.setHorizontalSpacing(CommonUtils.dip2px(context, 7));
				adapter = new TwoPicAdapter<RecommendContentBean>(context,
						pageType, gridView);
			} else if ("Three".equals(style) || "2".equals(style)) {
				PrintLog.printError(TAG, "pageType2:"+pageType);
				numColumns = 3;
				gridView.setNumColumns(numColumns);
				gridView.setHorizontalSpacing(CommonUtils.dip2px(context, 7));
				adapter = new ThirdPicAdapter<RecommendContentBean>(context,
						pageType, gridView, false);
			} else if ("PureText".equals(style) || "3".equals(style)) {
				numColumns = 1;
				gridView.setNumColumns(numColumns);
				adapter = new PureTextAdapter<RecommendContentBean>(context , pageType);
			}
			
			adapter.setListPosition("indexPage");
			List<String> keyList = new ArrayList<String>();
			PrintLog.printError(TAG, "programType:"+programType);

			//programName的key值
			 keyList.add("firstName_programName");
			//programImg key值
			keyList.add("img_programImg");
			adapter.setKeyList(keyList);
			gridView.setAdapter(adapter);
		}
		
		
		/**
		 * A named subclass fixes the generic argument so getType returns
		 * List<RecommendContentBean> at run time; refreshData gets the same result from an
		 * anonymous subclass.
		 */
		private  class RecommendContentTypeToken extends TypeToken<List<RecommendContentBean>> {
			}



	/**
	 * Opens the page for a tapped item, chosen by its programType. Each branch passes programId
	 * under a type-specific key and calls PageRouter.openPage with a page name. An unrecognised
	 * type opens nothing, and the item must be a RecommendContentBean or the cast fails.
	 */
	public void changeToPage(Context context,  Object item) throws UnsupportedEncodingException{
				Map<String, String> bundle = new HashMap<String, String>();
					RecommendContentBean newContentOne = (RecommendContentBean) item;
					String showType = newContentOne.getProgramType();
					HashMap<String, String> data = new HashMap<String, String>();
					
				if ("liveVideo".equals(showType)) {
						PrintLog.printError(TAG,"跳转到电视直播详情");
						data.put("videoType", "liveVideo");
						data.put("liveVideoID", newContentOne.getProgramId());
						PageRouter.openPage(context, "liveVideoDetail",data,true);
					} else if ("video".equals(showType)) {
						data.put("videoType", "video");
						data.put("videoID", newContentOne.getProgramId());
						PageRouter.openPage(context, "videoDetail",data,true);
					} else if ("liveAudio".equals(showType)) {
						PrintLog.printError(TAG,"跳转到广播直播详情");
						data.put("videoType", "liveAudio");
						data.put("liveVideoID", newContentOne.getProgramId());
						PageRouter.openPage(context, "liveAudioDetail",data,true);
					} else if ("audio".equals(showType)) {
						data.put("audioID", newContentOne.getProgramId());
						data.put("videoType", "audio");
						PageRouter.openPage(context, "audioDetail",data,true);
					} else if ("news".equals(showType)) {
						data.put("newsID", newContentOne.getProgramId());
						PageRouter.openPage(context, "newsDetail",data,true);
					} else if ("categoryVideo".equals(showType)) {
						data.put("videoType", "categoryVideo");
						data.put("categoryVideoID", newContentOne.getProgramId());
						PageRouter.openPage(context, "categoryVideoDetail",data,true);
					} else if ("modern".equals(showType)) {
						PrintLog.printError(TAG,"跳转到现场直播详情");
						data.put("liveVidoBroadId", newContentOne.getProgramId());
						PageRouter.openPage(context, "liveVideoBroadDetailPage",data,true);
					}  
					 else if ("questions".equals(showType) ||"vote".equals(showType) || "signup".equals(showType)||"activity".equals(showType)) {
						PrintLog.printError(TAG,"跳转到活动详情");
						data.put("activityId", newContentOne.getProgramId());
						data.put("pageType","campaignDetail");
						PageRouter.openPage(context, "campaignDetail", data, true);
					}else if("egg".equals(showType) ||"card".equals(showType) || "shake".equals(showType)||"lottery".equals(showType)||"answer".equals(showType)) {
						PrintLog.printError(TAG,"跳转到抽奖活动详情");
						data.put("activityId", newContentOne.getProgramId());
						PageRouter.openPage(context, "lotteryDetailPage", data, true);
					}else if ("snap".equals(showType)) {
						PrintLog.printError(TAG,"跳转到拍客活动详情");
						data.put("snapId", newContentOne.getProgramId());
						PageRouter.openPage(context, "snapDetailPage", data, true);
					}else if ("imageText".equals(showType)) {
						PrintLog.printError(TAG,"跳转到图文直播详情");
						data.put("activityId", newContentOne.getProgramId());
						data.put("pageType","newsPicDetail");
						PageRouter.openPage(context, "newsPicDetail",data,true);
					}else if("circel".equals(showType)) {
						data.put("topicId", newContentOne.getProgramId());
						data.put("pageType","topicDetailPage");
						PageRouter.openPage(context, "topicDetailPage", data, true);
					}else if("goods".equals(showType)) {//商品
						try {
							PrintLog.printDebug(TAG,"URL :"+newContentOne.getMallUrl());
							Intent intent = new Intent(context, CommonWebActivity.class);
							// The mall URL is URL-encoded before it goes to CommonWebActivity; for
							// example "a b/c" becomes "a+b%2Fc". Any exception in this branch,
							// including one from a null URL, is printed and no page opens.
							intent.putExtra("url", URLEncoder.encode(newContentOne.getMallUrl(),"utf-8"));
							context.startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else if("mixLive".equals(showType)) {
						// Uses the same id key as the modern branch but its own page name.
						data.put("liveVidoBroadId", newContentOne.getProgramId());
						PageRouter.openPage(context, "mixLive", data, true);
					}     
	}

}
