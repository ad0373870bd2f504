/*
 * Base fragment that ties fragments to their host BaseActivity. onCreate keeps the host and its
 * request queue. onCreateView then runs initUIData, setEventListener and processLogic in that
 * order, and returns the view initUIData built. A host that is not a BaseActivity leaves
 * baseActivity null, which the inflation helper depends on.
 */
package com.zentefen.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.RequestQueue;
import com.zentefen.BaseActivity;
import com.zentefen.config.Config;
import com.zentefen.http.MyRequestQueue;

/**
 * 类特别说明：
 * onCreate主要是初始化，初始化某些不能初始化在ui中的变量
 * onCreateView：主要是 initUIData(inflater,baseActivity,savedInstanceState); setEventListener(view); processLogic(view);
 */
public abstract class BaseFragment extends Fragment{
	public static final String TAG = "BaseFragment";
	protected RequestQueue requestQueue;
	protected BaseActivity baseActivity;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getActivity() instanceof BaseActivity){
			baseActivity=(BaseActivity)getActivity();
			this.requestQueue=baseActivity.requestQueue;
		} 
		// Both paths end with the shared no-cache queue from MyRequestQueue. A fragment restored in
		// the activity's super.onCreate finds its queue still null.
		if(requestQueue==null){
			requestQueue=MyRequestQueue.getRequestQueue();
		}
		
	}
	
	public BaseActivity getBaseActivity(){
		return baseActivity;
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view from initUIData is passed to both later hooks and returned to the framework, so
		// subclasses must build and return it here.
		View view = initUIData(inflater ,baseActivity, savedInstanceState);
		setEventListener(view);
		processLogic(view);
		return view;
	}
	
	/*********协助方法*********/
	public View  LayoutInflaterView(int LayoutId){
		// Inflates using baseActivity as the context and with no parent. It therefore needs a
		// BaseActivity host, and the root's layout params come from the container that later adds
		// the view.
		return LayoutInflater.from(baseActivity).inflate(LayoutId, null);
	}

	/**
	 * 界面数据初始化
	 * 
	 * @param savedInstanceState
	 */
	public abstract View initUIData(LayoutInflater inflater,  BaseActivity baseActivity,
			Bundle savedInstanceState);
	
	
	/**
	 * 功能描述： 设置事件监听器
	 *  @param contentView
	 */
	public abstract void setEventListener(View contentView);

	/**
	 * 功能描述：处理应用程序的逻辑代码
	 *  @param contentView
	 */
	public abstract void processLogic(View contentView);
	
	@Override
	public void onResume() {
		super.onResume();
		if(Config.isDebug())Log.v(TAG, "onResume...");
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if(Config.isDebug())Log.v(TAG, "onStop...");
	}
	
}
