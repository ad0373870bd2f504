/*
 * Base activity that gives every screen the same startup order and header handling. onCreate
 * applies the slide-in animation, takes the shared no-cache Volley queue, then calls the subclass
 * hooks initUIData, setEventListener and processAppLogic in that order. When a subclass calls
 * setContentView, the header views are looked up by id, the right text button is wired to
 * onHeaderRightTvClick, and the title is taken from the root view's tag. The showNoRecordStub
 * helpers inflate an empty-result placeholder into a container the caller names.
 */
package com.zentefen;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.zentefen.config.Config;
import com.zentefen.http.MyRequestQueue;

/**
 * 基类Activity
 */
public abstract class BaseActivity extends Activity{

	public static final String tag = "BaseActivity";
	//一行Header
	protected RelativeLayout rela_header;
	protected ImageView iv_leftButton;
	protected TextView tv_title;
	protected ImageButton iv_rightButton;
	protected TextView tv_rightButton;
	public RequestQueue requestQueue;
	protected ViewGroup containView;
	
	private View noRecordContent;
    private int noRecordContainId;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);// 页面进入效果
		// The queue is set before the hooks run, so subclass code and the BaseFragment instances
		// created during initUIData can read requestQueue.
		requestQueue=MyRequestQueue.getRequestQueue();
		initUIData(savedInstanceState);
		setEventListener();
		processAppLogic();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);// 页面退出效果
	}
	
	@Override
    protected void onResume() {
	    super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * 初始化UI和数据
	 * @param savedInstanceState
	 */
	public abstract void initUIData(Bundle savedInstanceState);

	/**
	 * 事件监听
	 */
	public abstract void setEventListener();
	
	/**
	 * 程序逻辑
	 */
	public abstract void processAppLogic();
	
	
	/**************************************协助方法***************************************************/
	@Override
	public void setContentView(int layoutResID) {
		// Inflating with no parent sends both overloads through setContentView(View), so header
		// binding happens in one place.
		View view=LayoutInflater.from(this).inflate(layoutResID, null);
		setContentView(view);
	}
	
	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		// The layout root must be a ViewGroup, or this cast throws ClassCastException.
		containView=(ViewGroup)view;
		// findViewById returns null for any header view the layout lacks. Of the buttons, only
		// tv_rightButton is null-checked before use.
		rela_header= (RelativeLayout) view.findViewById(R.id.rela_header);
		iv_leftButton=(ImageView) view.findViewById(R.id.iv_leftButton);
		tv_title=(TextView) view.findViewById(R.id.tv_title);
		iv_rightButton=(ImageButton) view.findViewById(R.id.iv_rightButton);
		tv_rightButton=(TextView) view.findViewById(R.id.tv_rightButton);
		if(tv_rightButton!=null){
			tv_rightButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					onHeaderRightTvClick(v);
				}
			});
		}
		// This must run after the lookups above, because it writes into tv_title.
		initHeader();
	}
	
	
	
	/**
	 * Uses the root view's tag as the title. For example, a root tagged "Orders" shows "Orders". A
	 * layout that sets a root tag must also contain tv_title, or setText throws
	 * NullPointerException.
	 */
	private void initHeader(){
		if(containView!=null){
			if(containView.getTag()!=null){
				tv_title.setText(containView.getTag().toString());
			}
		}
	}
	
	/**
	 * Empty by default; subclasses override it to react to the left header button.
	 */
	public void onHeaderLeftButtonClick(View view) {
		
	}
	
	public void onHeaderRightButtonClick(View view) {
		
	}
	
	/**
	 * By default the left text action closes the activity, acting as a back button.
	 */
	public void onHeaderLeftTvClick(View view){
		finish();
	}
	
	public void onHeaderRightTvClick(View view) {
		
	}
	
	
	
	protected void setHeaderTitle(String msg){
		
	}
	
	protected void  showToastMsg(String str){
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}
	protected void showDialogMsg(String str) {
	}
	
	/**
	 * 所有异常统一调用方法
	 * @param e
	 */
	public void showToastException(Exception e) {
		// Only prints the stack trace; nothing is shown to the user.
		e.printStackTrace();
	}
	
	
	/**
	 * 所有volleyerror调用的方法
	 * @param error
	 */
	public void showToastVolleyError(VolleyError error) {
		error.printStackTrace();
		// Config.isDebug() is fixed at true, so the toast currently always appears.
		if(Config.isDebug())	showToastMsg("网络连接失败!");
	}
	
	


    /**
     * 显示当查询无记录条时，默认的友好提示！
     * @param containId 容器id，必须是ViewGroup
     */
    public void showNoRecordStub(int containId,String msg) {
        // Acts only while noRecordContainId is 0. The first valid call stores the id, and every
        // later call, whatever its id, does nothing. An id that is missing or is not a ViewGroup
        // throws a RuntimeException.
        if(noRecordContainId==0){
        	View contain=findViewById(containId);
        	if(contain instanceof ViewGroup){
        		noRecordContainId=containId;
        		showNoRecordStub((ViewGroup)contain,msg);
        	}else{
        		throw new RuntimeException("显示当lieview列表没有查询到记录条时，默认的友好提示！(id设置有误。改View不是ViewGroup)");
        	}
        }
    } 
    

   
    public void showNoRecordStub(ViewGroup contain,String tip) {
    	Log.d(tag, "显示当lieview列表没有查询到记录条时，默认的友好提示");
    	// Every call inflates a new placeholder and replaces the noRecordContent reference, so
    	// calling this twice on one container adds two placeholders.
    	noRecordContent=LayoutInflater.from(this).inflate(R.layout.viewstub_norecord, null);
        LinearLayout.LayoutParams myLp= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        noRecordContent.setLayoutParams(myLp);
        TextView tv_notip=(TextView)noRecordContent.findViewById(R.id.tv_notip);
        
        // A null or empty tip keeps the text that viewstub_norecord defines.
        if(!TextUtils.isEmpty(tip))tv_notip.setText(tip);
         // Index 0 puts the placeholder first in the container. In a FrameLayout it is appended at
         // the end instead, so it is drawn above the earlier children; a FrameLayout with 2
         // children gets it at index 2.
         int index=0;
        if(contain instanceof FrameLayout){
        	index=contain.getChildCount();
        }
        
		contain.addView(noRecordContent, index);
    }

    
    public void showNoRecordStub(ViewGroup contain, String tip, int resId) {
    	Log.d(tag, "显示当lieview列表没有查询到记录条时，默认的友好提示");
    	  noRecordContent=LayoutInflater.from(this).inflate(R.layout.viewstub_norecord, null);
    	  LinearLayout.LayoutParams myLp= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
          noRecordContent.setLayoutParams(myLp);
          
        // Same as the two-argument version, but also sets the placeholder image to resId.
        ImageView iv_img = (ImageView) noRecordContent.findViewById(R.id.iv_img);
        iv_img.setImageResource(resId);
        TextView tv_notip=(TextView)noRecordContent.findViewById(R.id.tv_notip);
        
        if(!TextUtils.isEmpty(tip))tv_notip.setText(tip);
       int index=0;
        
        if(contain instanceof FrameLayout){
        	index=contain.getChildCount(); 
        }
        
		contain.addView(noRecordContent, index);
	}
    
}
